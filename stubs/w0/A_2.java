/** Stand-in for the media utilities: {@code a} SDK level, k(value, min, max) clamp. */
package w0;

public final class A_2 {
    public static final int a = android.os.Build.VERSION.SDK_INT;

    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
