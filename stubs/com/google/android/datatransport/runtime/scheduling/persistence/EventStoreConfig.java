/** Stand-in for the event store config: the age in ms after which events are cleaned up, and how long a locked database is waited for. */
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class EventStoreConfig {
    public final long eventCleanUpAgeMs;
    public final long lockTimeoutMs;

    public EventStoreConfig(long cleanUpAgeMs, long lockTimeoutMs) {
        eventCleanUpAgeMs = cleanUpAgeMs;
        this.lockTimeoutMs = lockTimeoutMs;
    }
}
