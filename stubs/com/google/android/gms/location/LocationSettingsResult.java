/** Stand-in for the location-settings result: its states, null when unknown. */
package com.google.android.gms.location;

public final class LocationSettingsResult {
    public final LocationSettingsStates locationSettingsStates;

    public LocationSettingsResult(LocationSettingsStates states) {
        locationSettingsStates = states;
    }
}
