/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: starts a GB/T 29768 inventory (mode 0 single, 1 continuous).
 * It carries the same fields as MsgBaseInventoryEpc.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseInventoryGb extends MsgBaseInventoryEpc {
}
