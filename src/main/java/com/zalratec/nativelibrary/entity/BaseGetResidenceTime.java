/*
 * Antenna and frequency-group residence times as boxed Long values, null until set. Left unset,
 * they are skipped by BeanPropertiesUtil's copy methods instead of being written as zero.
 */
package com.zalratec.nativelibrary.entity;

public class BaseGetResidenceTime {
    /**
     * 天线驻留时间   0-200000   只针对自动跳频有效     0 就是全跳
     */
    private Long antResidenceTime;
    /**
     * 跳频组驻留时间   0-200000 只针对自动跳频有效    0 全跳
     */
    private Long frqResidenceTime;

    public Long getAntResidenceTime() {
        return antResidenceTime;
    }

    public void setAntResidenceTime(Long antResidenceTime) {
        this.antResidenceTime = antResidenceTime;
    }

    public Long getFrqResidenceTime() {
        return frqResidenceTime;
    }

    public void setFrqResidenceTime(Long frqResidenceTime) {
        this.frqResidenceTime = frqResidenceTime;
    }
}
