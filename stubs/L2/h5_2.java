/** Stand-in for the ML Kit log event types. */
package L2;

public enum h5_2 {
    ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE
}
