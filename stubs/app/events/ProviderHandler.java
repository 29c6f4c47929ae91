/** Stand-in for the handler told when a deferred provider becomes available. */
package app.events;

public interface ProviderHandler {
}
