/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: receives the reader's LogBase6bOver
 * reports; the first argument is the reader's name.
 */
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBase6bOver;

public interface HandlerTag6bOver {
    void log(String readerName, LogBase6bOver msg);
}
