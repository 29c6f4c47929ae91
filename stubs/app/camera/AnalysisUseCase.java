/** Stand-in for the image-analysis use case: the analyzer and its executor, active once subscribed. */
package app.camera;

import java.util.concurrent.Executor;

import app.cameraconfig.AnalysisSettings;

public final class AnalysisUseCase {
    public static final Defaults DEFAULT_CONFIG = new Defaults();

    public final Object analysisLock = new Object();
    public final Holder analyzerHolder = new Holder();
    public Analyzer subscribedAnalyzer;
    public volatile boolean active;

    public AnalysisUseCase(AnalysisSettings settings) {
    }

    public void notifyActive() {
        active = true;
    }

    public static final class Holder {
        public volatile Executor executor;
        public volatile Analyzer analyzer;

        public void setAnalyzer(Executor executor, Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    /** The use case's default configuration. */
    public static final class Defaults {
    }

    /** Receives each camera frame. */
    public interface Analyzer {
        void analyze(ImageProxy frame);
    }
}
