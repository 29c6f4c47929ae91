/** Stand-in for a stored entry handed to a transformation. */
package model;

public class Entry {
}
