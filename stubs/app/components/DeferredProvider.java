/** Stand-in for an optional provider whose delegate is supplied once. */
package app.components;

import app.events.ProviderHandler;
import app.inject.ValueProvider;

public final class DeferredProvider {
    public static final ValueProvider NOT_PROVIDED = () -> null;
    public ProviderHandler handler = new ProviderHandler() {};
    public volatile Object delegate = NOT_PROVIDED;
}
