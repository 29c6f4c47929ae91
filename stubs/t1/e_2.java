/** Stand-in for the subtitle decoder: a(position), c() input, d(input) queue, e(start), b() output, flush, release. */
package t1;

public interface e_2 {
    void a(long positionUs);

    i_2 c();

    void d(i_2 input);

    void e(long startTimeUs);

    j_2 b();

    void flush();

    void release();
}
