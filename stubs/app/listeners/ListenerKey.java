/** Stand-in for the auto-init event subscriber. */
package app.listeners;

import app.compat.AutoInitState;

public final class ListenerKey {
    public final AutoInitState state;

    public ListenerKey(AutoInitState state) {
        this.state = state;
    }
}
