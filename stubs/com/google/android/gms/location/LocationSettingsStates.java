/** Stand-in for the location-settings states: whether GPS and network location are usable. */
package com.google.android.gms.location;

public final class LocationSettingsStates {
    public final boolean gpsUsable;
    public final boolean networkLocationUsable;

    public LocationSettingsStates(boolean gps, boolean network) {
        gpsUsable = gps;
        networkLocationUsable = network;
    }
}
