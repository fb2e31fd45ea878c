/*
 * Maps command tags to integer codes; the codes do not follow declaration order, since Scan is 99
 * and Default is 200.
 */
package com.fenvatia.scale.scale.api.ble.scale.factory;

/**
 * 指令tag
 */
public enum ScaleTag {
    Scan(99),
    Default(200),
    Weight(100),
    Wifi(101),
    Clock(102),
    Userbase(103),
    Other(104),//其他;
    ;

    ScaleTag(int val) {
        this.val = val;
    }

    private int val;

    public int getVal() {
        return val;
    }

}
