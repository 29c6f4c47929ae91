/** Stand-in for Flutter's engine: the messenger towards Dart and the platform-view registry. */
package io.flutter.embedding.engine;

import io.flutter.plugin.platform.PlatformViewRegistry;

public final class FlutterEngine {
    public final M4.f_2 messenger = new M4.f_2();
    public final PlatformViewRegistry registry = new PlatformViewRegistry();

    public M4.f_2 getDartExecutor() {
        return messenger;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return registry;
    }
}
