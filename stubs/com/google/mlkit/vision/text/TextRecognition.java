/*
 * Stand-in for ML Kit text recognition (com.google.mlkit.vision.text): hands out recognizers that
 * read with Debian's Tesseract.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(ChineseTextRecognizerOptions options) {
        // Tesseract's simplified Chinese model reads Latin letters and digits too.
        return new TextRecognizer("chi_sim");
    }
}
