/*
 * Lists data-source kinds, each with a short code from 0 to 5 and a label; no lookup from a code
 * is provided here.
 */
package com.fenvatia.haoqing.common;

/**
 * @Description: 数据来源
 */

public enum EnumDataSource {

    /**
     * The casts are required because an int literal argument is not narrowed to short implicitly.
     */
    TYPE_DEFAULT((short)0, "正常数据"),
    TYPE_RESISTANCE_ZERO((short)1, "电阻抗为0"),
    TYPE_YOUNG((short)2, "未成年人"),
    TYPE_MANUALLY_ADD((short)3, "手动添加"),
    TYPE_REPAIR_ADD((short)4, "补记体重"),
    TYPE_HEALTH_SYNC_ADD((short)5, "导入记录");

    private short val;
    private String name;

    EnumDataSource(short val, String name) {
        this.val = val;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public short getVal() {
        return val;
    }
}
