/*
 * A Kotlin no-argument lambda whose kind selects one action, performed by run() through invoke().
 * Kind 0 logs the start of an animation when verbose logging is enabled for FragmentManager, then
 * throws. Any other kind unregisters the stored consumer from the layout-info source held by a
 * window callback adapter. invoke() returns Unit only when run() finishes without throwing.
 */
package app.callbacks;

import android.util.Log;

import app.util.ValueConsumer;
import app.window.WindowCallbackAdapter;
import app.windowbridge.LayoutInfoSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OperationAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public OperationAction(int kind, Object target, Object argument) {
        // Arity 0 for the Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (kind) {
            case 0:
                // The verbose log is written only when the FragmentManager tag is loggable at
                // VERBOSE.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                // Both dereferences of the fragment throw NullPointerException first if the target
                // is null.
                HostFragment fragment = (HostFragment) target;
                fragment.getClass();
                fragment.getClass();
                // non-null assertion on a value that is always null here
                throw new NullPointerException();
            default:
                ((LayoutInfoSource) ((WindowCallbackAdapter) target).delegate).removeListener((ValueConsumer) this.argument);
                return;
        }
    }

    /**
     * Every kind runs run() and returns Unit.
     */
    @Override
    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        switch (kind) {
            case 0:
                run();
                return done;
            default:
                run();
                return done;
        }
    }
}
