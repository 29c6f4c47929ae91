/** Stand-in for the Play services task: outcome under lock {@code a}; {@code c} complete, {@code d} canceled, {@code e} result, {@code f} failure. */
package V2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class r_2 extends i_2 {
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public Object e;
    public Exception f;
    private final List<Runnable> waiting = new ArrayList<>();

    public final void setResult(Object result) {
        finish(result, null);
    }

    public final void setException(Exception failure) {
        finish(null, failure);
    }

    /** Completes with a value unless already complete; true when this call completed it. */
    public final boolean d(Object result) {
        return finish(result, null);
    }

    private boolean finish(Object result, Exception failure) {
        List<Runnable> run;
        synchronized (a) {
            if (c) {
                return false;
            }
            e = result;
            f = failure;
            c = true;
            a.notifyAll();
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        run.forEach(Runnable::run);
        return true;
    }

    private void whenComplete(Runnable action) {
        synchronized (a) {
            if (!c) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    @Override
    public final i_2 b(Executor executor, f_2 listener) {
        whenComplete(() -> {
            if (f()) {
                executor.execute(() -> listener.e(e));
            }
        });
        return this;
    }

    @Override
    public final i_2 i(e_2 listener) {
        whenComplete(() -> {
            Exception failure = c();
            if (failure != null) {
                k_2.a.execute(() -> listener.k(failure));
            }
        });
        return this;
    }

    @Override
    public final Exception c() {
        synchronized (a) {
            return f;
        }
    }

    /** The result; throws while incomplete, when canceled, or (wrapped) when failed. */
    @Override
    public final Object d() {
        synchronized (a) {
            if (!c) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (d) {
                throw new CancellationException("Task is already canceled.");
            }
            if (f != null) {
                throw new g_2(f);
            }
            return e;
        }
    }

    @Override
    public final boolean f() {
        synchronized (a) {
            return c && !d && f == null;
        }
    }
}
