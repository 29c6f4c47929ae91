package app.callbacks;

import android.content.IntentSender;
import android.view.View;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import app.collections.BaseCollection;
import app.collections.CollectionOps;
import app.compat.ViewNames;
import app.functions.Callback0;
import app.functions.Callback1;
import app.kyc.KycCapturePlugin;
import app.lambdas.ArityLambda;
import app.outcomes.Failures;
import app.ranges.IndexProgression;
import app.ranges.IndexRange;
import app.results.Done;
import app.results.Failed;
import app.support.TextJoin;
import app.sync.PendingAction;
import app.sync.StateWatcher;
import app.tasks.TaskHandle;
import app.tasks.TaskHandleImpl;

import io.flutter.plugin.common.MethodChannel;

/**
 * A one-argument function whose behavior is chosen by kind. argument is the captured value that
 * each branch casts.
 */
public final class ResultMapper extends ArityLambda implements Callback1 {
    public final int kind;
    public final Object argument;

    public ResultMapper(int kind, Object argument) {
        super(1);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object input) {
        Done done = Done.INSTANCE;
        int mode = kind;
        Object captured = argument;
        switch (mode) {
            case 0:
                {
                    Map.Entry entry = (Map.Entry) input;
                    Iterable names = (Iterable) ((Collection) captured);
                    View view = (View) entry.getValue();
                    // True when the entry's view has a transition name listed in the captured
                    // names.
                    return CollectionOps.contains(names, ViewNames.transitionName(view));
                }
            case 1:
                {
                    IntentSender intentSender = (IntentSender) input;
                    // A failed launch replies SCANNER_UNAVAILABLE instead of propagating; Done is
                    // returned either way.
                    try {
                        ((KycCapturePlugin) captured).activity.startIntentSenderForResult(intentSender, ((KycCapturePlugin) captured).requestCode, null, 0, 0, 0);
                    } catch (Exception e) {
                        ((KycCapturePlugin) captured).replyError("SCANNER_UNAVAILABLE");
                    }
                    return done;
                }
            case 2:
                ((MethodChannel.Result) captured).success((String) input);
                return done;
            case 3:
                // Prints a marker when an element is the collection itself, so printing a
                // collection that contains itself does not recurse.
                return input == ((BaseCollection) captured) ? "(this Collection)" : String.valueOf(input);
            case 4:
                return ((Callback0) captured).call();
            case 5:
                {
                    String line = (String) input;
                    return TextJoin.join(new StringBuilder(), (String) captured, line);
                }
            case 6:
                {
                    IndexProgression range = (IndexRange) input;
                    CharSequence charSequence = (CharSequence) captured;
                    // range.last is inclusive, so end is one past it. Example: first 2, last 4
                    // gives subSequence(2, 5), three characters.
                    int end = range.last + 1;
                    return charSequence.subSequence(range.first, end).toString();
                }
            case 7:
                {
                    Throwable cause = (Throwable) input;
                    ((TaskHandleImpl) ((TaskHandle) captured)).complete(done);
                    return done;
                }
            case 8:
                {
                    Throwable original = (Throwable) input;
                    Callback1 copier = (Callback1) captured;
                    Object fallback = null;
                    Object result;
                    try {
                        Throwable copy = (Throwable) copier.apply(original);
                        result = copy;
                        // The copy is kept only if its message equals the original's message or
                        // original.toString(); otherwise the result is null. A copier that throws
                        // yields Failed, which also maps to null.
                        if (!Objects.equals(original.getMessage(), copy.getMessage()) && !Objects.equals(copy.getMessage(), original.toString())) {
                            result = null;
                        }
                    } catch (Throwable error) {
                        result = Failures.of(error);
                    }
                    return (Throwable) (!(result instanceof Failed) ? result : fallback);
                }
            default:
                {
                    boolean enabled = (Boolean) input;
                    StateWatcher watcher = (StateWatcher) captured;
                    // true runs the pending action if one exists; false resets the watcher.
                    if (enabled) {
                        PendingAction pending = watcher.pending;
                        if (pending != null) {
                            pending.execute();
                        }
                    } else {
                        watcher.reset();
                    }
                    return done;
                }
        }
    }
}
