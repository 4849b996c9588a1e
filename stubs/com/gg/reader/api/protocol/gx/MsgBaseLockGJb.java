/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: locks an area of a GJB 7383.1 tag.
 * It carries the same fields as MsgBaseLockGb.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseLockGJb extends MsgBaseLockGb {
}
