/*
 * Carries an RS485 address and baud rate. The address starts at zero and the baud rate at
 * Integer.MAX_VALUE, so an unset baud rate reads differently from an explicit 0.
 */
package com.zalratec.nativelibrary.entity;

public class AppGetRs485 {
    /**
     * RS485 地址
     */
    private int address;
    /**
     * RS485 波特率
     */
    private int baudRate=Integer.MAX_VALUE;

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }
}
