/** Stand-in for a camera use case; {@code j} its close future. */
package y;

public final class s_2 {
    public final c3.b_2 j = new c3.b_2();
}
