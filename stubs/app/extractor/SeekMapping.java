/** Stand-in for an extractor's seek map. */
package app.extractor;

public interface SeekMapping {
    long getDurationUs();

    boolean isSeekable();
}
