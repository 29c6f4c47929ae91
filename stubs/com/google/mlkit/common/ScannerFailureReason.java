/** Stand-in for the document scanner's failure reasons. */
package com.google.mlkit.common;

public enum ScannerFailureReason {
    LOW_MEMORY,
    GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD,
    UNKNOWN_ERROR
}
