/*
 * Update kinds mapped to integer codes: none is 0, normal 1, forced 2.
 */
package com.fenvatia.haoqing.logic.httpmanager.appupdate;

public enum EnumUpdateType {
    NORMAL(1),
    FORCE(2),
    NOUPDATE(0);
    private int val;

    EnumUpdateType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
