/** Stand-in for the image-analysis use case: the analyzer and its executor, active once subscribed. */
package app.camera;

import java.util.concurrent.Executor;

import app.cameraconfig.AnalysisSettings;

public final class AnalysisUseCase {
    public final Object analysisLock = new Object();
    public final Holder analyzerHolder = new Holder();
    public y.z_2 subscribedAnalyzer;
    public volatile boolean active;

    public AnalysisUseCase(AnalysisSettings settings) {
    }

    public void notifyActive() {
        active = true;
    }

    public static final class Holder {
        public volatile Executor executor;
        public volatile y.z_2 analyzer;

        public void setAnalyzer(Executor executor, y.z_2 analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }
}
