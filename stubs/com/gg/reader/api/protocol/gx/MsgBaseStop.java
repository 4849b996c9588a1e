/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: stops the inventory under way.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseStop extends Message {
}
