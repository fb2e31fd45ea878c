/*
 * Tags where a weight record came from with a short code from 0 to 4 and a label; there is no
 * lookup from code back to constant.
 */
package com.fenvatia.scale.common;

public enum EnumDataSource {

    TYPE_DEFAULT((short) 0, "正常数据"),

    TYPE_RESISTANCE_ZERO((short) 1, "电阻抗为0"),

    TYPE_YOUNG((short) 2, "未成年人"),

    TYPE_MANUALLY_ADD((short) 3, "手动添加"),

    TYPE_REPAIR_ADD((short)4,"补记体重");


    EnumDataSource(short val, String name) {
        this.val = val;
        this.name = name;
    }

    private short val;
    private String name;


    public String getName() {
        return name;
    }

    public short getVal() {
        return val;
    }
}
