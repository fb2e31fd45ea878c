/*
 * Indicator types, each with a numeric code and a label. Codes are not unique: TYPE_FAT and
 * TYPE_GETMAXVISCERAL both use 2, and TYPE_BODY_FAT_INDEX (11) is declared before 9 and 10, so
 * neither val nor ordinal alone identifies a constant.
 */
package com.fenvatia.scale.common;

public enum EnumStandardDateType {
    TYPE_BMI(1, "BMI"),
    TYPE_FAT(2, "脂肪"),
    TYPE_WATER(3, "水分"),
    TYPE_MUSCLE(4, "肌肉"),
    TYPE_BONE(5, "骨量"),
    TYPE_BMR(6, "基础代谢率"),
    TYPE_VISCERAL(7, "内脏脂肪"),
    TYPE_PROTEIN(8, "蛋白质"),
    TYPE_BODY_FAT_INDEX(11, "体脂指数"),
    TYPE_FAT_LEVEL(9, "脂肪等级"),
    TYPE_NORMAL_WEIGHT(10, "正常体重"),
    TYPE_GETMAXVISCERAL(2, "内脏脂肪获取最大值");


    EnumStandardDateType(int v, String n) {
        val = v;
        name = n;
    }


    private int val;
    private String name;


    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }


}
