/** Stand-in for a camera's characteristics. */
package compat;

public final class CharacteristicsCompat {}
