package com.fenvatia.utils.common;

import com.fenvatia.maiutils.R;

/**
 * Weight units. val is the stored code (1 kg, 2 lb, 3 jin), name the label's string resource.
 */
public enum EnumWeightUnit {
    UNIT_KG(1, R.string.setting_kg),
    UNIT_LB(2, R.string.setting_lb),
    UNIT_JING(3, R.string.setting_jin);

    private final int val;
    private final int name;

    EnumWeightUnit(int val, int name) {
        this.val = val;
        this.name = name;
    }

    public int getName() {
        return name;
    }

    public int getVal() {
        return val;
    }

    /** Code to unit: 1 kg, 2 lb, anything else jin. */
    public static EnumWeightUnit get(int value) {
        switch (value) {
            case 1:
                return UNIT_KG;
            case 2:
                return UNIT_LB;
            default:
                return UNIT_JING;
        }
    }

    public static EnumWeightUnit get(short value) {
        return get((int) value);
    }
}
