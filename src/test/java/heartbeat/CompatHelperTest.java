/*
 * Checks CompatHelper's helpers under Robolectric: bundle serialization to parcel bytes, the
 * image-quality verdicts with their size, light and sharpness limits, sampled decoding, picker
 * MIME types, module choice, codec feature checks, getInstance and the type its constructors set.
 * Test images are built in memory as flat gray bitmaps, vertical stripes and lossless PNGs.
 */
package heartbeat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.media.MediaCodecInfo;
import com.google.common.collect.ImmutableList;
import picker.ImageAndVideoType;
import picker.ImageType;
import picker.VideoType;
import selection.ModuleSelection;
import kotlin.NoWhenBranchMatchedException;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {
    /** Vertical stripes of width {@code w}, alternating gray {@code a} and the color {@code b}. */
    private static Bitmap stripes(int size, int w, int a, int b) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                bitmap.setPixel(x, y, (x / w) % 2 == 0 ? Color.rgb(a, a, a) : b);
            }
        }
        return bitmap;
    }

    private static Bitmap gray(int w, int h, int g) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(g, g, g));
        return bitmap;
    }

    private static String verdicts(Bitmap bitmap) {
        // Joins the verdict with flag true and then the verdict with flag false, e.g. "BLURRY
        // TOO_DARK".
        return CompatHelper.checkImageQuality(bitmap, true) + " " + CompatHelper.checkImageQuality(bitmap, false);
    }

    @Test
    public void bundleListRoundTripsThroughAParcel() {
        Bundle first = new Bundle();
        first.putString("k", "v");
        // A plain string in the list comes back as a bundle holding it under "text".
        byte[] bytes = CompatHelper.serializeBundles(42L, ImmutableList.of(first, "line"));
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data, so it must be rewound before
        // reading.
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        assertEquals(42L, bundle.getLong("d"));
        ArrayList<Bundle> items = bundle.getParcelableArrayList("c", Bundle.class);
        assertEquals("v", items.get(0).getString("k"));
        assertEquals("line", items.get(1).getCharSequence("text").toString());
    }

    @Test
    public void qualityVerdictThresholdsRelaxedAndStrict() {
        // Heights 159 and 160 bracket the size limit for flag true; for flag false, 599 by 800
        // still fails while 600 by 600 passes, and a flat gray image that passes size and light is
        // judged blurry.
        assertEquals("LOW_RESOLUTION LOW_RESOLUTION", verdicts(gray(800, 159, 128)));
        assertEquals("BLURRY LOW_RESOLUTION", verdicts(gray(800, 160, 128)));
        assertEquals("BLURRY LOW_RESOLUTION", verdicts(gray(599, 800, 128)));
        assertEquals("BLURRY BLURRY", verdicts(gray(600, 600, 128)));
        // Gray 29 is too dark with either flag, 30 only with flag false, and 38 with neither; 251
        // is too bright for both.
        assertEquals("TOO_DARK TOO_DARK", verdicts(gray(600, 600, 29)));
        assertEquals("BLURRY TOO_DARK", verdicts(gray(600, 600, 30)));
        assertEquals("BLURRY BLURRY", verdicts(gray(600, 600, 38)));
        assertEquals("TOO_BRIGHT TOO_BRIGHT", verdicts(gray(600, 600, 251)));
        assertEquals("CLEAR CLEAR", verdicts(stripes(720, 3, 100, Color.rgb(140, 140, 140))));
        // Stripes 2.587 apart in luminance: Laplacian variance about 26.8, between 24 and 32.
        assertEquals("BLURRY CLEAR", verdicts(stripes(720, 3, 128, Color.rgb(130, 131, 130))));
        // One-pixel stripes on a 240-pixel square pass the size check for flag true, yet are
        // judged blurry.
        assertEquals("BLURRY", CompatHelper.checkImageQuality(stripes(240, 1, 128, Color.rgb(130, 131, 130)), true));
    }

    private static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG keeps exact dimensions and levels, so decoding sees the sizes asked for.
        gray(w, h, 90).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void decodeHalvesUntilTheLongestSideIsAtMost2400() {
        Bitmap kept = CompatHelper.decodeSampledBitmap(png(2400, 40));
        Bitmap halved = CompatHelper.decodeSampledBitmap(png(40, 4800));
        Bitmap quartered = CompatHelper.decodeSampledBitmap(png(4804, 40));
        // 2400 is kept; 4800 halves once to 2400, giving 20 by 2400; 4804 halved is 2402, still
        // over, so it is quartered to 1201 by 10.
        assertArrayEquals(new int[] {2400, 40, 20, 2400, 1201, 10},
                new int[] {kept.getWidth(), kept.getHeight(), halved.getWidth(), halved.getHeight(), quartered.getWidth(), quartered.getHeight()});
    }

    @Test
    public void pickerModuleCodecKeyAndTypeRules() throws Exception {
        assertEquals("image/*", CompatHelper.getMimeType(new ImageType()));
        assertEquals("video/*", CompatHelper.getMimeType(new VideoType()));
        assertNull(CompatHelper.getMimeType(new ImageAndVideoType()));
        // A null type matches no branch of the Kotlin when and throws instead of returning null.
        assertThrows(NoWhenBranchMatchedException.class, () -> CompatHelper.getMimeType(null));
        CompatHelper helper = new CompatHelper();
        ModuleSelection remote = helper.selectModule(null, "m", (c, name, staging) -> 7);
        ModuleSelection none = helper.selectModule(null, "m", (c, name, staging) -> 0);
        // A remote version of 7 gives choice 1 and keeps the 7, while a version of 0 gives choice
        // 0.
        assertArrayEquals(new int[] {1, 7, 0, 0}, new int[] {remote.choice, remote.remoteVersion, none.choice, none.remoteVersion});
        MediaCodecInfo.CodecCapabilities caps = new MediaCodecInfo.CodecCapabilities();
        // With default capabilities, secure playback is reported for video/avc but not for
        // video/hevc.
        assertTrue(helper.isFeatureSupported("secure-playback", "video/avc", caps));
        assertFalse(helper.isFeatureSupported("secure-playback", "video/hevc", caps));
        assertEquals("RSA", ((java.security.KeyPairGenerator) helper.getInstance("RSA", null)).getAlgorithm());
        // The no-argument constructor gives type 10, (1, 5) gives 1 and (4, 5) gives 0.
        assertArrayEquals(new int[] {10, 1, 0}, new int[] {helper.type, new CompatHelper(1, 5).type, new CompatHelper(4, 5).type});
    }
}
