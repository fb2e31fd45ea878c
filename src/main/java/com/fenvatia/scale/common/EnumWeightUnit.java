/*
 * Weight units, each pairing a stored numeric code with a display string resource.
 */
package com.fenvatia.scale.common;

import com.fenvatia.scale.R;

public enum EnumWeightUnit {
    /**
     * Shares code 3 and the same resource with UNIT_JING, so get(3) never returns this constant.
     */
    UNIT_NO(3, R.string.setting_jin),
    UNIT_KG(1, R.string.setting_kg),
    UNIT_LB(2, R.string.setting_lb),
    UNIT_JING(3, R.string.setting_jin),;
    private int val;
    private int resname;

    private EnumWeightUnit(int val, int name) {
        this.val = val;
        this.resname = name;
    }

    public int getName() {
        return resname;
    }

    public int getVal() {
        return val;
    }


    /**
     * Maps a code to a unit. Codes 1 and 2 map directly, and any other value, including 0 or a
     * negative, falls through to UNIT_JING.
     */
    public static EnumWeightUnit get(int value) {

        switch (value) {
            case 1:
                return UNIT_KG;
            case 2:
                return UNIT_LB;
            default:
            case 3:
                return UNIT_JING;

        }

    }


}
