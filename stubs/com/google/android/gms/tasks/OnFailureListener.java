/** Stand-in for the task's failure listener. */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception failure);
}
