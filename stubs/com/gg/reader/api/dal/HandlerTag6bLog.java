/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: receives the reader's LogBase6bInfo
 * reports; the first argument is the reader's name.
 */
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBase6bInfo;

public interface HandlerTag6bLog {
    void log(String readerName, LogBase6bInfo msg);
}
