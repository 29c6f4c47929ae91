/** Stand-in for the Play services task: outcome under lock {@code a}; {@code c} complete, {@code d} canceled, {@code e} result, {@code f} failure. */
package V2;

public class r_2 {
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public Object e;
    public Exception f;

    public final void setResult(Object result) {
        synchronized (a) {
            e = result;
            c = true;
        }
    }

    public final void setException(Exception failure) {
        synchronized (a) {
            f = failure;
            c = true;
        }
    }

    public final Object d() {
        synchronized (a) {
            return e;
        }
    }
}
