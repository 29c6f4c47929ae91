/** Stand-in for the document scanner's failure reasons. */
package L2;

public enum g5_2 {
    LOW_MEMORY,
    GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD,
    UNKNOWN_ERROR
}
