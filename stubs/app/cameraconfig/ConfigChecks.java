/** Stand-in for the use-case configuration check: refuses values the camera cannot honour. */
package app.cameraconfig;

import android.util.Size;

public final class ConfigChecks {
    public static void validate(UseCaseSettings settings) {
        Size resolution = (Size) settings.options.get(OutputOptions.TARGET_RESOLUTION);
        Object strategy = settings.options.getOrDefault(AnalysisSettings.BACKPRESSURE_STRATEGY, 0);
        Object format = settings.options.getOrDefault(AnalysisSettings.OUTPUT_IMAGE_FORMAT, 1);
        if ((resolution != null && (resolution.getWidth() <= 0 || resolution.getHeight() <= 0))
                || !(strategy.equals(0) || strategy.equals(1)) || !(format.equals(1) || format.equals(2))) {
            throw new IllegalArgumentException("Unsupported use case configuration: " + settings.options);
        }
    }
}
