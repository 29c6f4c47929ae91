/*
 * Answers a channel result when run, so the reply can be posted to another thread: types 0 and 1
 * both fail it with INVALID_IMAGE and differ only in the name passed to the null check, and any
 * other type reports notImplemented.
 */
package app.kyc;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

/** Sends a fixed reply to a channel result; {@code type} selects which one. */
public final class ReplyRunnable implements Runnable {
    public final int type;
    public final MethodChannel.Result reply;

    public ReplyRunnable(MethodChannel.Result reply, int type) {
        this.type = type;
        this.reply = reply;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.reply, "$reply");
                this.reply.error("INVALID_IMAGE", null, null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.reply, "$result");
                this.reply.error("INVALID_IMAGE", null, null);
                return;
            default:
                this.reply.notImplemented();
                return;
        }
    }
}
