/** Stand-in for the completer of a pending camera-control result: the completer Q.i_2 under another name; fail(cause) fails its future. */
package futures;

public final class ResultCompleter extends Q.i_2 {
    public boolean fail(Throwable cause) {
        return c(cause);
    }
}
