/** Stand-in for FLAC stream metadata: sample rate {@code e}, total samples {@code j}. */
package Y0;

public final class v_2 {
    public final int e;
    public final long j;

    public v_2(int sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
