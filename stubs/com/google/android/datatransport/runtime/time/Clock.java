/** Stand-in for the store clock: getTime() in ms; it is also the guard's clock. */
package com.google.android.datatransport.runtime.time;

public interface Clock extends app.time.TimeSource {
    long getTime();

    @Override
    default long now() {
        return getTime();
    }
}
