/** The precondition checks under another name. */
package b4;

public final class a_2 extends B.i_2 {
}
