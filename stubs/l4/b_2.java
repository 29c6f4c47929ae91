package l4;

/** Stand-in for Flutter's MethodChannel.Result under a second name; the members are M4.p_2's. */
public interface b_2 extends M4.p_2 {
}
