/** Stand-in for the capture node ({@code T_3} the request in progress), also holding a logged event's payload {@code W}. */
package z;

public final class h_2 {
    public L2.O5 W;
    public Object T_3;
}
