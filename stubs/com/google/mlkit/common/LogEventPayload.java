/** Stand-in for an ML Kit log event payload: its details. */
package com.google.mlkit.common;

import app.plugin.ValueBuilder;

public final class LogEventPayload {
    public final ValueBuilder details;

    public LogEventPayload(ValueBuilder details) {
        this.details = details;
    }
}
