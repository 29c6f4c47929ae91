/** Stand-in for the location-service listener: e0() answers an error on the channel result {@code T_3}. */
package c4;

public final class b_2 {
    public final Object T_3;

    public b_2(M4.p_2 result) {
        T_3 = result;
    }

    public void e0() {
        ((M4.p_2) T_3).a("LOCATION_SERVICES_ERROR", "Location settings could not be checked", null);
    }
}
