/** Stand-in for the image-analysis builder: options, then the built configuration. */
package app.builder;

import app.cameraconfig.AnalysisSettings;
import app.cameraconfig.MutableOptions;

public final class OptionsBuilder {
    public final MutableOptions options = new MutableOptions();

    public OptionsBuilder(int kind) {
    }

    public AnalysisSettings build() {
        return new AnalysisSettings(options);
    }
}
