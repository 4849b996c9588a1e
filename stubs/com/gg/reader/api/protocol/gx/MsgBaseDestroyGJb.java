/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: kills a GJB 7383.1 tag.
 * It carries the same fields as MsgBaseDestroyEpc.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseDestroyGJb extends MsgBaseDestroyEpc {
}
