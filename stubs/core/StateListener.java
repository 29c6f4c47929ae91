/** Stand-in for a component that follows a state: mode, state, events, reset and release. */
package core;

public interface StateListener {
    void reset();

    StateInfo getState();

    void setMode(int mode);

    void setState(StateInfo state);

    void onEvent(StateEvent event);

    void release();
}
