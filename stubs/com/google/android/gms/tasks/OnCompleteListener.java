/** Stand-in for the task's completion listener. */
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
