/** Stand-in for the fused location client: its location options; requestPositionUpdates(options) starts position updates. */
package com.baseflow.geolocator.location;

public abstract class FusedLocationClient {
    public Object locationOptions;

    public abstract void requestPositionUpdates(Object options);
}
