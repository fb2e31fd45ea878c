/*
 * Update kinds, each carrying the integer code returned by getVal: 0 none, 1 normal, 2 forced.
 */
package com.fenvatia.scale.logic.httpmanager.appupdate;

/**
 * 更新类型
 */
public enum EnumUpdateType {
    NORMAL(1), //普通更新
    FORCE(2), //强制更新
    NOUPDATE(0);//无更新
    private int val;


    EnumUpdateType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }


}
