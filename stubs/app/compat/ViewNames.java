/** Stand-in for ViewCompat's transition-name reader. */
package app.compat;

import android.view.View;

public final class ViewNames {
    public static String transitionName(View view) {
        return view.getTransitionName();
    }
}
