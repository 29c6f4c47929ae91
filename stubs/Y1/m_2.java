/** Stand-in for the position listener. */
package Y1;

import android.location.Location;

public interface m_2 {
    void a(Location location);
}
