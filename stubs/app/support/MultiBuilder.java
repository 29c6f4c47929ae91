/** Stand-in for a builder that also serves as a future's holder: {@code value} is the held future. */
package app.support;

import app.cameraconfig.MutableOptions;
import app.cameraconfig.PreviewSettings;

public final class MultiBuilder {
    public final MutableOptions options = new MutableOptions();
    public Object value;

    public MultiBuilder(int kind) {
    }

    public PreviewSettings build() {
        return new PreviewSettings(options);
    }
}
