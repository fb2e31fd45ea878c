/*
 * Keeps only the heart-rate top limit and warning values as ints, the same two field names
 * RopeV2PreferenceBean carries; both start at 0, and the setters store any int.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;

public class RopeV2SettingsBean implements Serializable {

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
