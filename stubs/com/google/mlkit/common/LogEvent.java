/** Stand-in for an ML Kit log event: its payload holder. */
package com.google.mlkit.common;

public final class LogEvent {
    public final LogEventHolder holder;

    public LogEvent(LogEventHolder holder) {
        this.holder = holder;
    }
}
