/** Stand-in for the video-player plugin: its players {@code T} by id. */
package u1;

import android.util.LongSparseArray;

public final class g_2 {
    public final LongSparseArray<X4.m_2> T = new LongSparseArray<>();
}
