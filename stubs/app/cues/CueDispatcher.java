/** Stand-in for the text renderer's output side: hands cues to its output. */
package app.cues;

import java.util.List;

import app.util.ValueConsumer;

public final class CueDispatcher {
    public final ValueConsumer output;

    public CueDispatcher(ValueConsumer output) {
        this.output = output;
    }

    public static void deliver(CueDispatcher dispatcher, List cues) {
        dispatcher.output.accept(cues);
    }
}
