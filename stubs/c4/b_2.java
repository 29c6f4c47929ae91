/** Stand-in for the location-service listener: e0() answers an error on the channel result. */
package c4;

import io.flutter.plugin.common.MethodChannel;

public final class b_2 {
    public final MethodChannel.Result result;

    public b_2(MethodChannel.Result result) {
        this.result = result;
    }

    public void e0() {
        result.error("LOCATION_SERVICES_ERROR", "Location settings could not be checked", null);
    }
}
