/** Stand-in for the document scanner options builder. */
package g4;

public final class a_2 {
    public boolean a;
    public int b;
    public int[] c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean g;
}
