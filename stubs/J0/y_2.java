/** Stand-in for a codec scorer: d(codec) rates one codec for a format. */
package J0;

public interface y_2 {
    int d(Object codec);
}
