/*
 * Lists five app targets, each pairing a numeric itemId with string resource ids for a title and a
 * description. The itemIds run from 1 to 5 and are set explicitly, so reordering the entries keeps
 * them.
 */
package com.fenvatia.scale.ui.activity.main.usetarget

import com.fenvatia.scale.R

/**
 * 功能：用户想通过APP达成的目标 枚举
 */
enum class UseAppTargetEnum(val itemId: Int, val target: Int, val targetDesc: Int) {

    APP_TARGET_WEIGHT(1, R.string.collect_use_app_target_weight, R.string.collect_use_app_target_weight_desc),
    APP_TARGET_DIET(2, R.string.collect_use_app_target_diet, R.string.collect_use_app_target_diet_desc),
    APP_TARGET_SPORT(3, R.string.collect_use_app_target_sport, R.string.collect_use_app_target_sport_desc),
    APP_TARGET_PRODUCT(4, R.string.collect_use_app_target_product, R.string.collect_use_app_target_product_desc),
    APP_TARGET_OTHER(5, R.string.collect_use_app_target_other, R.string.collect_use_app_target_other_desc)
}
