package app.kyc;

/** Sends a fixed reply to a channel result; {@code type} selects which one. */
public final class ReplyRunnable implements Runnable {
    public final int type;
    public final M4.p_2 reply;

    public ReplyRunnable(M4.p_2 reply, int type) {
        this.type = type;
        this.reply = reply;
    }

    @Override
    public final void run() {
        // Cases 0 and 1 send the same INVALID_IMAGE error. They differ only in the name passed to
        // the null check.
        switch (this.type) {
            case 0:
                L2.k_2.j(this.reply, "$reply");
                ((l4.b_2) this.reply).a("INVALID_IMAGE", null, null);
                return;
            case 1:
                L2.k_2.j(this.reply, "$result");
                ((l4.b_2) this.reply).a("INVALID_IMAGE", null, null);
                return;
            default:
                ((l4.b_2) this.reply).b();
                return;
        }
    }
}
