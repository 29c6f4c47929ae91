/** Stand-in for the event store's event side (the store itself is SQLiteEventStore, its events kept per backend). */
package app.store;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public interface EventLog {}
