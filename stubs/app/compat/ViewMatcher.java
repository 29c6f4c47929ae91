/** Stand-in for a view matcher. */
package app.compat;

import android.view.View;

public interface ViewMatcher {
    boolean matches(View view);
}
