/*
 * Measurement-type tags, each holding a fixed int code.
 */
package com.fenvatia.haoqing.scale.api.ble.scale.factory;

/**
 * 测量类型
 */
public enum ScaleTag {

    /**
     * The codes do not follow declaration order: Scan is 99 and Default is 200.
     */
    Scan(99), Default(200), Weight(100), Wifi(101), Clock(102), Userbase(103), Other(104), HeartRate(105);

    private int val;

    private ScaleTag(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
