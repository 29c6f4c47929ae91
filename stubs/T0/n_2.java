/** Stand-in for the track info factory: k() gives one info per track of a group. */
package T0;

public interface n_2 {
    com.google.common.collect.ImmutableList k(int rendererIndex, t0.Z_2 group, int[] support);
}
