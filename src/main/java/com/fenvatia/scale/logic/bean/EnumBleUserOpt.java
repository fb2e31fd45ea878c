/*
 * Three user operations, each carrying a byte from getVal: 1, 3 and 2, so the codes differ from
 * declaration order.
 */
package com.fenvatia.scale.logic.bean;

public enum EnumBleUserOpt {
    // 添加或者修改用户
    USER_ADD_OR_UPDATE((byte) 1),
    // 添加时先查询，如存在则修改，没有则添加
    USER_ADD_OR_QUERY((byte) 3),
    // 删除用户
    USER_DELETE((byte) 2),;


    private final byte val;

    EnumBleUserOpt(byte val) {
        this.val = val;
    }

    public byte getVal() {
        return this.val;
    }
}
