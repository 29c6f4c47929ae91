/** Stand-in for a media format: sample MIME type {@code n}, codecs {@code j}, width {@code u}, height {@code v}. */
package t0;

public final class q_2 {
    public String n;
    public String j;
    public int u;
    public int v;
}
