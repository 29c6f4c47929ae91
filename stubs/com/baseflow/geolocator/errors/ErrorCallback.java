/** Stand-in for the geolocator's error callback: onError(code). */
package com.baseflow.geolocator.errors;

public interface ErrorCallback {
    void onError(int code);
}
