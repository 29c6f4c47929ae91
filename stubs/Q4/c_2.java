/** Stand-in for the messaging plugin's registry of live handlers. */
package Q4;

import java.util.HashMap;

public final class c_2 {
    public static final HashMap U = new HashMap();
}
