/*
 * Stand-in for CameraX (androidx.camera.core), a device: the analysis use case, which hands each
 * frame to its analyzer on the analyzer's executor.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Hands the frame on, or closes it at once when no analyzer is set. */
    void deliver(ImageProxy frame) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        if (executor == null || analyzer == null) {
            frame.close();
        } else {
            executor.execute(() -> analyzer.analyze(frame));
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
