/** Stand-in for the holder of a logged event's payload. */
package com.google.mlkit.common;

public final class LogEventHolder {
    public LogEventPayload payload;
}
