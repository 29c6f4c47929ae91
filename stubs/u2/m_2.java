/** Stand-in for an ML Kit log event: payload holder {@code a}. */
package u2;

public final class m_2 {
    public final z.h_2 a;

    public m_2(z.h_2 holder) {
        this.a = holder;
    }
}
