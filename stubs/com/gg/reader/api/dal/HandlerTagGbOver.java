/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: receives the reader's LogBaseGbOver
 * reports; the first argument is the reader's name.
 */
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseGbOver;

public interface HandlerTagGbOver {
    void log(String readerName, LogBaseGbOver msg);
}
