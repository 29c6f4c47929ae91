/** Stand-in for the primary key entry of a key set. */
package crypto;

public final class KeyEntry {}
