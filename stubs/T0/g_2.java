/** Stand-in for one track's info: renderer {@code a}, group {@code b}, track {@code c}, parameters {@code d}, support {@code e}. */
package T0;

public final class g_2 {
    public final int a;
    public final t0.Z_2 b;
    public final int c;
    public final j_2 d;
    public final int e;

    public g_2(int rendererIndex, t0.Z_2 group, int trackIndex, j_2 parameters, int support) {
        this.a = rendererIndex;
        this.b = group;
        this.c = trackIndex;
        this.d = parameters;
        this.e = support;
    }
}
