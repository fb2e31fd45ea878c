/*
 * Lists body-composition measurement kinds, each carrying an int code (getVal) and a Chinese
 * display name (getName); nothing else is stored.
 */
package com.fenvatia.haoqing.common;

/**
 * 体重标准的模块类型
 */
public enum EnumStandardDateType {

    TYPE_BMI(1, "BMI"),  // BMI
    TYPE_FAT(2, "脂肪"),  // 脂肪
    TYPE_WATER(3, "水分"), // 水分
    TYPE_MUSCLE(4, "肌肉"), // 肌肉
    TYPE_BONE(5, "骨量"), // 骨量
    TYPE_BMR(6, "基础代谢率"), // 基础代谢率
    TYPE_VISCERAL(7, "内脏脂肪"), // 内脏脂肪
    TYPE_PROTEIN(8, "蛋白质"), // 蛋白质
    /**
     * Code 11 is declared before codes 9 and 10, so the order of values() and ordinal() does not
     * follow getVal.
     */
    TYPE_BODY_FAT_INDEX(11, "体脂指数"), // 体脂指数
    TYPE_FAT_LEVEL(9, "脂肪等级"), // 脂肪等级
    TYPE_NORMAL_WEIGHT(10, "正常体重"), // 正常体重

    /**
     * Shares code 2 with TYPE_FAT, so getVal alone does not identify one constant.
     */
    TYPE_GETMAXVISCERAL(2,"内脏脂肪获取最大值");
    private String name;
    private int val;

    EnumStandardDateType(int value, String name) {
        this.val = value;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getVal() {
        return this.val;
    }


}
