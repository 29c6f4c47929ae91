/** Stand-in for the messaging entry point: counts the token syncs it starts. */
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public int syncsStarted;

    /** Starts a token sync. */
    public synchronized void startSync() {
        syncsStarted++;
    }
}
