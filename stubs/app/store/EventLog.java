/** Stand-in for the event store's event side (the store itself is l2.j_2, its events kept per backend). */
package app.store;

public interface EventLog {}
