/** Stand-in for the messaging plugin's registry of live handlers. */
package app.plugin;

import java.util.HashMap;

public final class HandlerRegistry {
    public static final HashMap handlers = new HashMap();
}
