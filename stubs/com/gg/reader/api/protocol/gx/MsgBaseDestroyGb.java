/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: kills a GB/T 29768 tag.
 * It carries the same fields as MsgBaseDestroyEpc.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseDestroyGb extends MsgBaseDestroyEpc {
}
