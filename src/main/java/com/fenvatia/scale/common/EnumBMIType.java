/*
 * BMI categories from 0 (slim) through 4 (extremely obese), each with a Chinese label; val equals
 * the declaration order.
 */
package com.fenvatia.scale.common;

public enum  EnumBMIType {
    BMI_SLIM(0, "偏瘦"), BMI_NORMAL(1, "正常"), BMI_FAT_MINI(2, "偏胖"), BMI_FAT(3, "肥胖"),BMI_FAT_MAX(4, "极胖");

    EnumBMIType(int v, String n) {
        val = v;
        name = n;
    }
    private int val;
    private String name;

    /**
     * Unknown values, including negatives, fall back to BMI_SLIM instead of throwing.
     */
    public static EnumBMIType get(int bmiType) {
        EnumBMIType type = BMI_SLIM;
        switch (bmiType) {
            case 0:
                type = BMI_SLIM;
                break;
            case 1:
                type = BMI_NORMAL;
                break;
            case 2:
                type = BMI_FAT_MINI;
                break;
            case 3:
                type = BMI_FAT;
                break;
            case 4:
                type = BMI_FAT_MAX;
                break;
        }
        return type;
    }

    public int getVal() {
        return val;
    }

    public String getName() {
        return name;
    }

}
