/*
 * Maps three user operations to byte codes that differ from their ordinals, so read getVal rather
 * than ordinal().
 */
package com.fenvatia.haoqing.logic.bean;

public enum EnumBleUserOpt {
    USER_ADD_OR_UPDATE((byte) 1),
    USER_ADD_OR_QUERY((byte) 3),
    USER_DELETE((byte) 2);
    
    private final byte val;

    EnumBleUserOpt(byte val) {
        this.val = val;
    }

    public byte getVal() {
        return this.val;
    }
}
