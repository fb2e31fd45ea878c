/*
 * Defines confidence grades 1 to 5, each tying a label string resource to a color resource for its
 * selected background.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.fenvatia.scale.R

/**
 * Grades rise with declaration order, so each ordinal plus one equals its grade.
 */
enum class NewTargetConfidenceEnum(val grade : Int, @StringRes val gradeDesc : Int, @ColorRes val gradeSelectBg : Int) {
    GRADE_1(1,R.string.new_target_set_confidence_grade_1,R.color.new_theme_blue_25),
    GRADE_2(2,R.string.new_target_set_confidence_grade_2,R.color.new_theme_blue_45),
    GRADE_3(3,R.string.new_target_set_confidence_grade_3,R.color.new_theme_blue_55),
    GRADE_4(4,R.string.new_target_set_confidence_grade_4,R.color.new_theme_blue_70),
    GRADE_5(5,R.string.new_target_set_confidence_grade_5,R.color.new_theme_blue),
}
