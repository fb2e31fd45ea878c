/*
 * Fixed set of app-use targets, each pairing a numeric id with a title string resource, a
 * description string resource and an introduction background drawable. getEntries returns the
 * constants in declaration order from a list built once when the enum loads.
 */
package com.fenvatia.haoqing.ui.activity.main.usetarget;

import androidx.annotation.DrawableRes;

import com.fenvatia.scale.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum UseAppTargetEnum {

    /**
     * Ids run from 1 to 5 in declaration order, and the introduction backgrounds alternate between
     * two drawables. APP_TARGET_OTHER uses 0, which is not a valid Android resource id, so callers
     * must check for 0 before loading its background.
     */
    APP_TARGET_WEIGHT(1, R.string.collect_use_app_target_weight, R.string.collect_use_app_target_weight_desc, R.drawable.new_user_introduce_bg_1),
    APP_TARGET_DIET(2, R.string.collect_use_app_target_diet, R.string.collect_use_app_target_diet_desc, R.drawable.new_user_introduce_bg_2),
    APP_TARGET_SPORT(3, R.string.collect_use_app_target_sport, R.string.collect_use_app_target_sport_desc, R.drawable.new_user_introduce_bg_1),
    APP_TARGET_PRODUCT(4, R.string.collect_use_app_target_product, R.string.collect_use_app_target_product_desc, R.drawable.new_user_introduce_bg_2),
    APP_TARGET_OTHER(5, R.string.collect_use_app_target_other, R.string.collect_use_app_target_other_desc, 0);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    UseAppTargetEnum(int itemId,int target,int targetDesc,@DrawableRes int introduceBg) {
        this.itemId = itemId;
        this.target = target;
        this.targetDesc = targetDesc;
        this.introduceBg = introduceBg;
    }

    private final int itemId;
    private final int target;
    private final int targetDesc;
    private final int introduceBg;

    @NonNull
    public static EnumEntries<UseAppTargetEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getIntroduceBg() {
        return introduceBg;
    }

    public final int getItemId() {
        return itemId;
    }

    public final int getTarget() {
        return target;
    }

    public final int getTargetDesc() {
        return targetDesc;
    }
}
