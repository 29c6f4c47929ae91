/** Stand-in for the Play services task: b(executor, l) success listener, i(l) failure listener, c() failure, d() result, f() success. */
package V2;

import java.util.concurrent.Executor;

public abstract class i_2 {
    public abstract i_2 b(Executor executor, f_2 listener);

    public abstract i_2 i(e_2 listener);

    public abstract Exception c();

    public abstract Object d();

    public abstract boolean f();
}
