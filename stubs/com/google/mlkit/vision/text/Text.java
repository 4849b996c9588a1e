/*
 * Stand-in for ML Kit's recognized text (com.google.mlkit.vision.text): blocks of lines.
 */
package com.google.mlkit.vision.text;

import java.util.List;

public final class Text {
    private final List<TextBlock> textBlocks;

    Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static final class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /**
     * Holds only text, unlike ML Kit's Line, which also gives bounding box and elements.
     */
    public static final class Line {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
