/** Stand-in for the store's event side. */
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore extends app.store.EventLog {
}
