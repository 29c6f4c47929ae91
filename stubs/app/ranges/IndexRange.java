/** Stand-in for Kotlin's IntRange. */
package app.ranges;

public final class IndexRange extends IndexProgression {
    public IndexRange(int first, int last) {
        super(first, last);
    }
}
