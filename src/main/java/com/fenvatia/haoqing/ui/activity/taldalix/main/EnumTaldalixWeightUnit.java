/*
 * Maps stored weight-unit codes to units and their display string resources. Codes 1, 2 and 3 give
 * KG, LB and JING, and get also returns JING for any other code.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.main;

import com.fenvatia.haoqing.taldalix.R;

public enum EnumTaldalixWeightUnit {

    /**
     * Shares code 3 with UNIT_JING, so get never returns this constant.
     */
    UNIT_NO(3, R.string.orioir_kg),
    UNIT_KG(1, R.string.orioir_kg), // KG (千克)
    UNIT_LB(2, com.fenvatia.maiutils.R.string.setting_lb),
    UNIT_JING(3, com.fenvatia.maiutils.R.string.setting_jin); // 斤

    private int val;
    private int resname;

    EnumTaldalixWeightUnit(int val, int resname) {
        this.val = val;
        this.resname = resname;
    }

    public int getVal() {
        return val;
    }

    public int getName() {
        return resname;
    }

    public static EnumTaldalixWeightUnit get(int id) {
        switch (id) {
            case 1:
                return EnumTaldalixWeightUnit.UNIT_KG;
            case 2:
                return EnumTaldalixWeightUnit.UNIT_LB;
            case 3:
                return EnumTaldalixWeightUnit.UNIT_JING;
            default:
                return EnumTaldalixWeightUnit.UNIT_JING;
        }
    }
}
