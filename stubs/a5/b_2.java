/** Stand-in for a view matcher. */
package a5;

import android.view.View;

public interface b_2 {
    boolean b(View view);
}
