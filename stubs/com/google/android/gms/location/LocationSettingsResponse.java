/** Stand-in for the location-settings response: its result. */
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    public final LocationSettingsResult result;

    public LocationSettingsResponse(LocationSettingsResult result) {
        this.result = result;
    }
}
