/** Stand-in for the annotations attached to a key-set's entries. */
package annotations;

public final class EntryAnnotations {}
