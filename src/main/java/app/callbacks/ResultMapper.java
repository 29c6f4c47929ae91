/*
 * A one-argument Kotlin lambda whose kind selects a mapping from the input to a result, using one
 * captured argument. The kinds cover: matching view entries by transition name, launching a
 * scanner intent for a capture plugin, replying on a method channel, rendering collection
 * elements, calling a supplier, prefixing a line, cutting a substring by range, completing a task,
 * copying a throwable, and reacting to an enabled flag. Kinds 1, 2, 7 and the default return Unit.
 */
package app.callbacks;

import android.content.IntentSender;
import android.view.View;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import app.compat.ViewNames;
import app.kyc.KycCapturePlugin;
import app.sync.PendingAction;
import app.sync.StateWatcher;
import app.tasks.TaskHandleImpl;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class ResultMapper extends Lambda implements Function1 {
    public final int kind;
    public final Object argument;

    public ResultMapper(int kind, Object argument) {
        // Arity 1 for the Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        Unit done = Unit.INSTANCE;
        int mode = kind;
        Object captured = argument;
        switch (mode) {
            case 0:
                {
                    Map.Entry entry = (Map.Entry) input;
                    Iterable names = (Collection) captured;
                    View view = (View) entry.getValue();
                    // True when the view's transition name is among the captured names, so this
                    // kind acts as a predicate over name-to-view entries.
                    return CollectionsKt.contains(names, ViewNames.transitionName(view));
                }
            case 1:
                {
                    IntentSender intentSender = (IntentSender) input;
                    // A failed launch replies SCANNER_UNAVAILABLE instead of propagating; Unit is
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
                // Guards against self-reference: a collection that contains itself renders that
                // element as "(this Collection)" instead of recursing.
                return input == ((AbstractCollection) captured) ? "(this Collection)" : String.valueOf(input);
            case 4:
                return ((Function0) captured).invoke();
            case 5:
                {
                    String line = (String) input;
                    // Prefixes the line with the captured string. For example, prefix "> " and
                    // line "a" give "> a".
                    return (String) captured + line;
                }
            case 6:
                {
                    IntRange range = (IntRange) input;
                    CharSequence charSequence = (CharSequence) captured;
                    // IntRange is inclusive, so last + 1 gives the exclusive end that subSequence
                    // needs. For example, range 2..4 of "abcdef" gives "cde".
                    int end = range.getLast() + 1;
                    return charSequence.subSequence(range.getFirst(), end).toString();
                }
            case 7:
                {
                    Throwable cause = (Throwable) input;
                    ((TaskHandleImpl) captured).complete(done);
                    return done;
                }
            case 8:
                {
                    Throwable original = (Throwable) input;
                    Function1 copier = (Function1) captured;
                    Object fallback = null;
                    Object result;
                    try {
                        // Example: if the original's message is "x", a copy whose message is "x"
                        // is returned, while a copy whose message is "y" gives null unless "y"
                        // equals original.toString().
                        Throwable copy = (Throwable) copier.invoke(original);
                        result = copy;
                        // The copy is kept only if its message equals the original's message or
                        // original.toString(); otherwise the result is null. A copier that throws
                        // yields a failure, which also maps to null.
                        if (!Objects.equals(original.getMessage(), copy.getMessage()) && !Objects.equals(copy.getMessage(), original.toString())) {
                            result = null;
                        }
                    } catch (Throwable error) {
                        // Wrapping the thrown error as a Result failure lets the return step map
                        // it to the null fallback.
                        result = ResultKt.createFailure(error);
                    }
                    return (Throwable) (!(result instanceof Result.Failure) ? result : fallback);
                }
            default:
                {
                    // Unboxes the input, so a null input throws NullPointerException.
                    boolean enabled = (Boolean) input;
                    StateWatcher watcher = (StateWatcher) captured;
                    // When enabled, runs the watcher's pending action if there is one. When
                    // disabled, resets the watcher.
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
