/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: receives the reader's LogBaseGJbInfo
 * reports; the first argument is the reader's name.
 */
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseGJbInfo;

public interface HandlerTagGJbLog {
    void log(String readerName, LogBaseGJbInfo msg);
}
