package A0;

/** Stand-in for the media player: a plain player object the host registers under an id. */
public class K_2 {
    public static int g0;
    public t0.H_2 K;
}
