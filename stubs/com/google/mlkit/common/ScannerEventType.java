/** Stand-in for the ML Kit log event types. */
package com.google.mlkit.common;

public enum ScannerEventType {
    ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE
}
