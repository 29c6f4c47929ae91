/*
 * Runnable that does nothing for kinds 0, 1 and 2; any other kind only reads a static field of the
 * alarm scheduler broadcast receiver class.
 */
package app.messaging.queue;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class ScheduledRunnable implements Runnable {
    public final int kind;

    public ScheduledRunnable(int n) {
        this.kind = n;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // Kinds 0 to 2 share this break and have no effect.
                break;
            default:
                {
                    // The value is read but not used.
                    int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                    break;
                }
        }
    }
}
