/** Stand-in for the image-analysis configuration and its option keys. */
package app.cameraconfig;

public final class AnalysisSettings extends UseCaseSettings {
    public static final String BACKPRESSURE_STRATEGY = "imageAnalysis.backpressureStrategy";
    public static final String OUTPUT_IMAGE_FORMAT = "imageAnalysis.outputImageFormat";

    public AnalysisSettings(MutableOptions options) {
        super(options);
    }
}
