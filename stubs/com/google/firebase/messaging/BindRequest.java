/** Stand-in for a bound service request: its task, finished when the work is done. */
package com.google.firebase.messaging;

public final class BindRequest {
    public final com.google.android.gms.tasks.TaskImpl task = new com.google.android.gms.tasks.TaskImpl();
}
