/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: receives the reader's LogBaseGJbOver
 * reports; the first argument is the reader's name.
 */
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseGJbOver;

public interface HandlerTagGJbOver {
    void log(String readerName, LogBaseGJbOver msg);
}
