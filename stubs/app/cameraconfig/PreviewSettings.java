/** Stand-in for the preview configuration. */
package app.cameraconfig;

public final class PreviewSettings extends UseCaseSettings {
    public PreviewSettings(MutableOptions options) {
        super(options);
    }
}
