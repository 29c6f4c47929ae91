package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for Flutter's PlatformView: a native view shown inside the Flutter content. */
public interface PlatformView {
    View getView();

    void dispose();
}
