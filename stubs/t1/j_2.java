/** Stand-in for the subtitle decoder's output: time {@code U}, subtitle {@code W}, offset {@code X}; j() hands it back. */
package t1;

public abstract class j_2 extends Buffer {
    public long U;
    public d_2 W;
    public long X;

    public abstract void j();

    @Override
    public void i() {
        super.i();
        W = null;
    }
}
