/** Stand-in for Flutter's PlatformViewFactory: builds a view for a view id and creation arguments. */
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PlatformViewFactory {
    public final StandardMessageCodec codec;

    protected PlatformViewFactory(StandardMessageCodec codec) {
        this.codec = codec;
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
