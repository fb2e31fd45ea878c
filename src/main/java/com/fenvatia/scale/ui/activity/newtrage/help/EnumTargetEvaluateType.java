/*
 * Defines three evaluation choices. Each choice pairs an int code from 0 to 2 with Android string
 * resource ids for a title and a description.
 */
package com.fenvatia.scale.ui.activity.newtrage.help;

import com.fenvatia.scale.R;

public enum EnumTargetEvaluateType {
    TARGET_EVALUATE_HEALTH(0, R.string.new_target_evaluate_type_health,R.string.new_target_evaluate_type_health_desc),
    TARGET_EVALUATE_NORMAL(1, R.string.new_target_evaluate_type_normal,R.string.new_target_evaluate_type_normal_desc),
    TARGET_EVALUATE_TONIC(2, R.string.new_target_evaluate_type_tonic,R.string.new_target_evaluate_type_tonic_desc);
    /**
     * The type code matches declaration order here but is stored separately, so read getType()
     * rather than ordinal() if entries are ever reordered.
     */
    private int type;
    private int title;
    private int desc;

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
