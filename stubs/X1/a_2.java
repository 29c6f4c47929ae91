/** Stand-in for the geolocator's error callback: b(code). */
package X1;

public interface a_2 {
    void b(int code);
}
