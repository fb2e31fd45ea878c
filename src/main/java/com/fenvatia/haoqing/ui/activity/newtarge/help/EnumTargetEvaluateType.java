/*
 * Lists the three target evaluation modes, each pairing a stored int code with string resource ids
 * for its title and description; the codes 0 to 2 follow declaration order.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import com.fenvatia.scale.R;

/**
 * 目标评估方式
 */

public enum EnumTargetEvaluateType {
    TARGET_EVALUATE_HEALTH(0, R.string.new_target_evaluate_type_health, R.string.new_target_evaluate_type_health_desc),
    TARGET_EVALUATE_NORMAL(1, R.string.new_target_evaluate_type_normal, R.string.new_target_evaluate_type_normal_desc),
    TARGET_EVALUATE_TONIC(2, R.string.new_target_evaluate_type_tonic, R.string.new_target_evaluate_type_tonic_desc);

    private int type;//评估方式,0：健康，1：正常，2：滋补
    private int title;//标题
    private int desc;//内容

    /**
     * The code is passed in explicitly rather than taken from ordinal(), so reordering the
     * constants leaves each stored code unchanged.
     */
    EnumTargetEvaluateType(int type, int title, int desc) {
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    public int getDesc() {
        return desc;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
