/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: receives the reader's LogAppGpiStart
 * reports; the first argument is the reader's name.
 */
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogAppGpiStart;

public interface HandlerGpiStart {
    void log(String readerName, LogAppGpiStart msg);
}
