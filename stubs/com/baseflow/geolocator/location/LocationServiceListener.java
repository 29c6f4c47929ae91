/** Stand-in for the location-service listener: onLocationServiceError() answers an error on the channel result. */
package com.baseflow.geolocator.location;

import io.flutter.plugin.common.MethodChannel;

public final class LocationServiceListener {
    public final MethodChannel.Result result;

    public LocationServiceListener(MethodChannel.Result result) {
        this.result = result;
    }

    public void onLocationServiceError() {
        result.error("LOCATION_SERVICES_ERROR", "Location settings could not be checked", null);
    }
}
