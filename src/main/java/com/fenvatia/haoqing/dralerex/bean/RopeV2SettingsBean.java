/*
 * Holds two int heart-rate settings, heartRateTopLimit and heartRateWarn. Both are 0 until their
 * setters are called, and no ordering or range between them is checked.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;

public class RopeV2SettingsBean implements Serializable {

    /**
     * heartRateTopLimit : 0
     * heartRateWarn : 0
     */

    private int heartRateTopLimit;
    private int heartRateWarn;

    public int getHeartRateTopLimit() {
        return heartRateTopLimit;
    }

    public int getHeartRateWarn() {
        return heartRateWarn;
    }

    public void setHeartRateTopLimit(int heartRateTopLimit) {
        this.heartRateTopLimit = heartRateTopLimit;
    }

    public void setHeartRateWarn(int heartRateWarn) {
        this.heartRateWarn = heartRateWarn;
    }

    @Override
    public String toString() {
        return "RopeV2SettingsBean{" +
                "heartRateTopLimit=" + heartRateTopLimit +
                ", heartRateWarn=" + heartRateWarn +
                '}';
    }
}
