/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: receives the reader's LogAppGpiOver
 * reports; the first argument is the reader's name.
 */
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogAppGpiOver;

public interface HandlerGpiOver {
    void log(String readerName, LogAppGpiOver msg);
}
