/*
 * Maps each target evaluation level to a numeric type code and the string resource ids of its
 * title and description. Constructor arguments come in the order type, title, desc, even though
 * the fields declare desc before title.
 */
package com.fenvatia.scale.ui.activity.newtarge.help;

import com.fenvatia.scale.R;

/**
 * 目标评估
 */
public enum EnumTargetEvaluateType {
    TARGET_EVALUATE_HEALTH(0, R.string.new_target_evaluate_type_health, R.string.new_target_evaluate_type_health_desc),
    TARGET_EVALUATE_NORMAL(1, R.string.new_target_evaluate_type_normal, R.string.new_target_evaluate_type_normal_desc),
    TARGET_EVALUATE_TONIC(2, R.string.new_target_evaluate_type_tonic, R.string.new_target_evaluate_type_tonic_desc);


    private int type;
    private int desc;
    private int title;


    EnumTargetEvaluateType(int type, int title, int desc) {
        this.type = type;
        this.title = title;
        this.desc = desc;
    }


    public int getType() {
        return type;
    }

    public int getTitle() {
        return title;
    }

    public int getDesc() {
        return desc;
    }
}
