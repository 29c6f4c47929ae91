/** Condition a capture result must meet; {@code awaitedStates} names the 3A states it waits for. */
package app.messaging.queue;

public final class CaptureResultCondition {
    public final int awaitedStates;

    public CaptureResultCondition(int awaitedStates) {
        this.awaitedStates = awaitedStates;
    }
}
