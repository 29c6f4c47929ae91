/*
 * Groups unrelated platform helpers behind one class: static utilities that decode and grade
 * photos, filter audio input devices, detect the system photo picker and marshal bundles into
 * bytes, plus instance methods for several interfaces. Most interface methods return fixed values
 * or pass straight through to MediaCodecList or KeyPairGenerator. The only per-instance state is
 * type, and only transform reads it. No call order is needed between any of the methods.
 */
package heartbeat;

import core.StateEvent;
import core.StateInfo;
import core.StateListener;

import util.MultiFunction;
import kotlin.NoWhenBranchMatchedException;

import sdkext.SdkExtensionCompat;

import codec.CodecList;

import selection.ModuleSelection;

import com.google.common.collect.ImmutableList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import crypto.EngineFactory;

import layout.BoundsSource;

import loader.VersionPolicy;
import loader.VersionSource;

import picker.ImageAndVideoType;
import picker.ImageType;
import picker.VideoType;
import picker.VisualMediaType;

import supply.ValueSupplier;

import transform.Transformer;

public class CompatHelper implements StateListener, CodecList, Transformer, ValueSupplier, VersionPolicy, BoundsSource, EngineFactory {
    public static CompatHelper instance;
    public int type;

    public CompatHelper() {
        // Delegates with type 10, which transform treats as its default branch and so returns its
        // input cast to byte[].
        this(10, null);
    }

    public CompatHelper(final int type) {
        this.type = type;
    }

    /**
     * type is normalized here: 1 stays 1 and any other value becomes 0.
     */
    public CompatHelper(final int type, final int variant) {
        this.type = type;
        if (type != 1) {
            this.type = 0;
        } else {
            this.type = 1;
        }
    }

    public CompatHelper(final int type, final Object argument) {
        this.type = type;
    }

    /**
     * Returns null when the bounds pass reports no positive width or height, for example for bytes
     * that are not a decodable image.
     */
    public static Bitmap decodeSampledBitmap(final byte[] bytes) {
        final BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, boundsOptions);
        if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
            // Halve the size until the longest side is at most 2400 pixels
            int sampleSize = 1;
            // For a 6000x4000 image: 6000/1 and 6000/2 both exceed 2400, but 6000/4 = 1500 does
            // not, so sampleSize ends at 4 and the decode is about 1500x1000.
            while (Math.max(boundsOptions.outWidth, boundsOptions.outHeight) / sampleSize > 2400) {
                sampleSize *= 2;
            }
            final BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = sampleSize;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, sampleOptions);
        }
        return null;
    }

    /**
     * Each item is converted to a Bundle by the converter and collected under key "c", with value
     * under key "d"; the bundle is written to a Parcel and the marshalled bytes are returned.
     */
    public static byte[] serializeBundles(final long value, final ImmutableList items) {
        final MultiFunction converter = new MultiFunction(11);
        final ArrayList list = new ArrayList(items.size());
        final Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            list.add((Bundle) converter.apply(iterator.next()));
        }
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", (ArrayList)list);
        bundle.putLong("d", value);
        final Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        final byte[] bytes = parcel.marshall();
        // The Parcel is recycled only after marshall has copied its contents into the returned
        // array.
        parcel.recycle();
        return bytes;
    }

    /**
     * Each element must be an AudioDeviceInfo, or the cast throws ClassCastException; output
     * devices are dropped by the isSource check.
     */
    public static ArrayList filterInputDevices(final List list) {
        final Iterable iterable = (Iterable)list;
        final ArrayList<Object> devices = new ArrayList<Object>();
        for (final Object next : iterable) {
            final AudioDeviceInfo info = (AudioDeviceInfo) next;
            // Sources other than telephony, remote submix and echo reference
            if (info.isSource() && info.getType() != 18 && info.getType() != 25 && info.getType() != 28) {
                devices.add(next);
            }
        }
        return devices;
    }

    public static ResolveInfo resolvePickImagesActivity(final Activity activity) {
        // Matching only default-category system activities means an app-supplied handler for this
        // action is ignored; resolveActivity returns null when nothing matches.
        return activity.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), PackageManager.MATCH_DEFAULT_ONLY | PackageManager.MATCH_SYSTEM_ONLY);
    }

    /**
     * Images and videos map to wildcard MIME types, the combined type maps to null, and any other
     * subtype throws.
     */
    public static String getMimeType(final VisualMediaType input) {
        if (input instanceof ImageType) {
            return "image/*";
        }
        if (input instanceof VideoType) {
            return "video/*";
        }
        if (!(input instanceof ImageAndVideoType)) {
            throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    public static boolean isPhotoPickerAvailable() {
        // True on API 33 and later, or on API 30 to 32 when the SDK extension version is at least
        // 2.
        if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensionCompat.getExtensionVersion() >= 2)) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and the first failure wins: resolution, then darkness, then brightness,
     * then blur; relaxed lowers the resolution and darkness limits but raises the blur limit.
     */
    public static String checkImageQuality(final Bitmap bitmap, final boolean relaxed) {
        if (Math.min(bitmap.getWidth(), bitmap.getHeight()) < (relaxed ? 160 : 600)) {
            return "LOW_RESOLUTION";
        }
        // Scales to 240 pixels wide and keeps the aspect ratio: a 4000x3000 bitmap becomes
        // 240x180. The height never drops below 2.
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 240, Math.max(2, bitmap.getHeight() * 240 / bitmap.getWidth()), true);
        final int width = scaledBitmap.getWidth();
        final int height = scaledBitmap.getHeight();
        final int pixelCount = width * height;
        final int[] pixels = new int[pixelCount];
        scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        final double[] luminance = new double[pixelCount];
        for (int i = 0; i < pixelCount; ++i) {
            final int pixel = pixels[i];
            // getPixels yields packed ARGB ints, so blue, green and red are the low, middle and
            // high bytes, weighted 0.114, 0.587 and 0.299.
            luminance[i] = 0.114 * (pixel & 0xFF) + (0.587 * (pixel >> 8 & 0xFF) + 0.299 * (pixel >> 16 & 0xFF));
        }
        // createScaledBitmap can return the source bitmap itself when the size already matches;
        // recycling only a distinct copy keeps the caller's bitmap usable.
        if (scaledBitmap != bitmap) {
            scaledBitmap.recycle();
        }
        double luminanceSum = 0.0;
        double laplacianSquareSum = 0.0;
        int count = 0;
        for (int j = 0; j < pixelCount; ++j) {
            luminanceSum += luminance[j];
            ++count;
        }
        double mean;
        if (count == 0) {
            mean = Double.NaN;
        } else {
            mean = luminanceSum / count;
        }
        // A mean of 35 is TOO_DARK in strict mode (below 38) but passes in relaxed mode (not below
        // 30).
        if (mean < (relaxed ? 30 : 38)) {
            return "TOO_DARK";
        }
        if (mean > 250.0) {
            return "TOO_BRIGHT";
        }
        // Sharpness is judged by the variance of the Laplacian over the inner pixels
        int laplacianCount = 0;
        double laplacianSum = 0.0;
        // Edge pixels are skipped so every neighbour index stays inside the array; with a height
        // of 2 there are no inner rows, the variance is NaN, no comparison holds and the result is
        // CLEAR.
        for (int y = 1, maxY = height - 1; y < maxY; ++y) {
            for (int x = 1, maxX = width - 1; x < maxX; ++x) {
                final int index = y * width + x;
                final double laplacian = luminance[index - 1] + luminance[index + 1] + luminance[index - width] + luminance[index + width] - 4 * luminance[index];
                laplacianSum += laplacian;
                laplacianSquareSum += laplacian * laplacian;
                ++laplacianCount;
            }
        }
        final double samples = laplacianCount;
        final double laplacianMean = laplacianSum / samples;
        double blurry = 0.0;
        // Variance is computed as the mean of squares minus the square of the mean; low variance
        // means few sharp edges.
        if (laplacianSquareSum / samples - laplacianMean * laplacianMean < (relaxed ? 32 : 24)) {
            blurry = 1.0;
        }
        if (blurry != 0) {
            return "BLURRY";
        }
        return "CLEAR";
    }

    @Override
    public boolean isFeatureRequired(final String feature, final MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public Object transform(final Object o) {
        switch (type) {
            default: {
                return (byte[]) o;
            }
            case 4: {
                ((model.Entry) o).getClass();
                throw null;
            }
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public StateInfo getState() {
        return null;
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(final int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public Object getInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider search rather than a specific
        // provider.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public Rect createBounds() {
        return new Rect();
    }

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    @Override
    public void setMode(final int mode) {
    }

    @Override
    public void setState(final StateInfo state) {
    }

    @Override
    public void onEvent(final StateEvent event) {
    }

    @Override
    public boolean isFeatureSupported(final String feature, final String mimeType, final MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Reports support only for the secure-playback feature on video/avc; every other pair is
        // false.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public boolean hasExplicitSecureDecoders() {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public ModuleSelection selectModule(final Context context, final String moduleName, final VersionSource versionSource) {
        final ModuleSelection selection = new ModuleSelection(1);
        // remoteVersion keeps the value reported by versionSource; choice is 0 when that version
        // is 0 and 1 otherwise.
        selection.choice = (selection.remoteVersion = versionSource.getRemoteVersion(context, moduleName, false)) == 0 ? 0 : 1;
        return selection;
    }

    public void setActive(final boolean b) {
    }

    public void setEnabled(final boolean b) {
    }
}
