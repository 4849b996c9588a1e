/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: told when a TCP reader drops
 * its link; the argument is the reader's name.
 */
package com.gg.reader.api.dal;

public interface HandlerTcpDisconnected {
    void log(String readerName);
}
