/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: writes words of a bank of a GJB 7383.1 tag.
 * It carries the same fields as MsgBaseWriteEpc.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseWriteGJb extends MsgBaseWriteEpc {
}
