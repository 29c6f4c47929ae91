/** Stand-in for Flutter's PlatformViewFactory: builds a view for a view id and creation arguments. */
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public final M4.u_2 codec;

    protected PlatformViewFactory(M4.u_2 codec) {
        this.codec = codec;
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
