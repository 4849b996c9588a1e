/*
 * Holds one base version string, null until setBaseVersions assigns it.
 */
package com.zalratec.nativelibrary.entity;

/**
 * 获取基座版本信息
 */
public class AppGetBaseVersion {
    private String baseVersions;

    public String getBaseVersions() {
        return baseVersions;
    }

    public void setBaseVersions(String baseVersions) {
        this.baseVersions = baseVersions;
    }
}
