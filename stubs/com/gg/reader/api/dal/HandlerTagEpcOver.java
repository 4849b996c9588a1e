/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: receives the reader's LogBaseEpcOver
 * reports; the first argument is the reader's name.
 */
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseEpcOver;

public interface HandlerTagEpcOver {
    void log(String readerName, LogBaseEpcOver msg);
}
