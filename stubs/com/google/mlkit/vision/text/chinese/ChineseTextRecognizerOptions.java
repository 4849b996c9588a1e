/*
 * Stand-in for ML Kit's Chinese text recognition options (com.google.mlkit.vision.text.chinese).
 */
package com.google.mlkit.vision.text.chinese;

public final class ChineseTextRecognizerOptions {
    private ChineseTextRecognizerOptions() {
    }

    public static final class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
