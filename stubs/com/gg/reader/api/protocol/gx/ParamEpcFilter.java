/*
 * Stand-in for the GReader API (com.gg.reader.api), a reader device: picks tags by the data in one of their banks.
 * It holds only the fields that the stand-in reader acts on or that an entity copies.
 */
package com.gg.reader.api.protocol.gx;

public class ParamEpcFilter {
    private int area;
    private int bitStart;
    private int bitLength;
    private String hexData;

    public ParamEpcFilter() {
    }

    public ParamEpcFilter(int area, int bitStart, int bitLength, String hexData) {
        this.area = area;
        this.bitStart = bitStart;
        this.bitLength = bitLength;
        this.hexData = hexData;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getBitStart() {
        return bitStart;
    }

    public void setBitStart(int bitStart) {
        this.bitStart = bitStart;
    }

    public int getBitLength() {
        return bitLength;
    }

    public void setBitLength(int bitLength) {
        this.bitLength = bitLength;
    }

    public String getHexData() {
        return hexData;
    }

    public void setHexData(String hexData) {
        this.hexData = hexData;
    }
}
