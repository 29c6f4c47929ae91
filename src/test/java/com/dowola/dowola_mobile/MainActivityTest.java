/*
 * Starts MainActivity from its manifest and checks that it registers exactly the two method
 * channels and four platform view factories listed. It then checks that getInstalledBuild answers
 * a map with keys in the order version, build, abi, where build is a long and abi is the first ABI
 * the device supports.
 */
package com.dowola.dowola_mobile;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import io.flutter.embedding.engine.DartReply;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsFromManifestAndReportsInstalledBuild() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        io.flutter.plugin.common.BinaryMessenger messenger = activity.flutterEngine.getDartExecutor();
        assertEquals(new HashSet<>(Arrays.asList("dowola/kyc_capture", "dowola/build_info")), messenger.handlers.keySet());
        assertEquals(new HashSet<>(Arrays.asList("dowola/payment_webview", "dowola/tiktok_player", "dowola/html_video",
                "dowola/video_player")), activity.flutterEngine.getPlatformViewRegistry().factories.keySet());

        DartReply build = messenger.call("dowola/build_info", "getInstalledBuild", null);
        Map<?, ?> info = (Map<?, ?>) build.value;
        assertEquals("success", build.outcome);
        assertEquals(Arrays.asList("version", "build", "abi"), Arrays.asList(info.keySet().toArray()));
        assertEquals("1.0.0", info.get("version"));
        assertEquals(1L, info.get("build"));
        assertEquals(Build.SUPPORTED_ABIS[0], info.get("abi"));

        // A method the build_info channel does not know is answered as notImplemented rather than
        // as an error.
        assertEquals("notImplemented", messenger.call("dowola/build_info", "getVersion", null).outcome);
    }
}
