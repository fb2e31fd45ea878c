/*
 * Five confidence grades, each tying its number 1 to 5 to a string resource for its label and a
 * color resource for its selected background.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.fenvatia.scale.R;

public enum NewTargetConfidenceEnum {

    /**
     * 等级 1
     */
    GRADE_1(1, R.string.new_target_set_confidence_grade_1,
            R.color.new_theme_blue_25),
    /**
     * 等级 2
     */
    GRADE_2(2,
            R.string.new_target_set_confidence_grade_2,
            R.color.new_theme_blue_45),
    /**
     * 等级 3
     */
    GRADE_3(3,
            R.string.new_target_set_confidence_grade_3,
            R.color.new_theme_blue_55),
    /**
     * 等级 4
     */
    GRADE_4(4, R.string.new_target_set_confidence_grade_4,
            R.color.new_theme_blue_70),
    /**
     * 等级 5
     */
    GRADE_5(5, R.string.new_target_set_confidence_grade_5,
            R.color.new_theme_blue);

    private final int grade;

    private final int gradeDesc;

    private final int gradeSelectBg;

    /**
     * The resource ids are stored as plain ints, and the annotations let lint check that each
     * constant passes a string id and a color id. Declaration order matches the grade, so
     * ordinal() is grade minus one; for example, GRADE_3 has ordinal 2.
     */
    NewTargetConfidenceEnum(int level, @StringRes int gradeDesc,
                            @ColorRes int gradeSelectBg) {
        this.grade = level;
        this.gradeDesc = gradeDesc;
        this.gradeSelectBg = gradeSelectBg;
    }

    public final int getGrade() {
        return grade;
    }


    public final int getGradeDesc() {
        return gradeDesc;
    }


    public final int getGradeSelectBg() {
        return gradeSelectBg;
    }
}
