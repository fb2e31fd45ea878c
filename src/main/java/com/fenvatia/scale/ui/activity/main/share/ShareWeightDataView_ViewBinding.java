/*
 * Binds and releases the view fields of ShareWeightDataView. The constructor looks up each id
 * inside the source view and stores the cast result in the matching field, and unbind sets them
 * all back to null. findRequiredViewAsType fails when an id is missing or has the wrong type,
 * naming the quoted field in its message, so the layout must contain every id listed here. unbind
 * works once; a second call throws.
 */
package com.fenvatia.scale.ui.activity.main.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.BodyCompositionItemView;

public class ShareWeightDataView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private ShareWeightDataView target;

    @UiThread
    public ShareWeightDataView_ViewBinding(ShareWeightDataView target) {
        // Uses the target as its own source, because the inflated layout is attached directly to
        // this FrameLayout.
        this(target, target);
    }

    @UiThread
    public ShareWeightDataView_ViewBinding(ShareWeightDataView target, View source) {
        this.target = target;

        // Each lookup is independent, so their order does not matter. The quoted field name only
        // labels the error when the id is missing or has the wrong type.
        target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar_new, "field 'mUserAvatarIv'", AvatarView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mBodyGradeTv = Utils.findRequiredViewAsType(source, R.id.tv_body_grade, "field 'mBodyGradeTv'", TextView.class);
        target.mBmiTv = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'mBmiTv'", TextView.class);
        target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'mWeightTv'", TextView.class);
        target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mUnitTv'", TextView.class);
        target.mLastDateTv = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'mLastDateTv'", TextView.class);
        target.mWeightChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'mWeightChangeTv'", TextView.class);
        target.mUpOrDowmIv = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow_r, "field 'mUpOrDowmIv'", ImageView.class);
        target.bodyShapeItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_bodyshape, "field 'bodyShapeItemView'", BodyCompositionItemView.class);
        target.bodyBmiItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_bmi, "field 'bodyBmiItemView'", BodyCompositionItemView.class);
        target.bodyParamFatItemView = Utils.findRequiredViewAsType(source, R.id.body_param_fat, "field 'bodyParamFatItemView'", BodyCompositionItemView.class);
        // The id begins with an underscore and must match the layout exactly.
        target.bodyCompositionMucleItemView = Utils.findRequiredViewAsType(source, R.id._body_composition_muscle, "field 'bodyCompositionMucleItemView'", BodyCompositionItemView.class);
        target.visceralfatItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_visceralfat, "field 'visceralfatItemView'", BodyCompositionItemView.class);
        target.fatIndexItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_fatindex, "field 'fatIndexItemView'", BodyCompositionItemView.class);
        target.fatLevelItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_fatlevel, "field 'fatLevelItemView'", BodyCompositionItemView.class);
        target.bmrItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_bmr, "field 'bmrItemView'", BodyCompositionItemView.class);
        target.waterItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_water, "field 'waterItemView'", BodyCompositionItemView.class);
        target.fatMassItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_fat, "field 'fatMassItemView'", BodyCompositionItemView.class);
        target.proteinItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_protein, "field 'proteinItemView'", BodyCompositionItemView.class);
        target.boneItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_bone, "field 'boneItemView'", BodyCompositionItemView.class);
        target.bodyAgeItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_age, "field 'bodyAgeItemView'", BodyCompositionItemView.class);
        target.normalWeightItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_normalweight, "field 'normalWeightItemView'", BodyCompositionItemView.class);
        target.lessFatMassItemView = Utils.findRequiredViewAsType(source, R.id.itemview_body_normalweight_fat, "field 'lessFatMassItemView'", BodyCompositionItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and this.target cleared before any fields are nulled, so a repeated
        // call throws IllegalStateException instead of clearing twice.
        ShareWeightDataView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments, the null checks in ShareWeightDataView's WeightCompare callback
        // make a late result return without touching any view.
        target.mUserAvatarIv = null;
        target.mNickNameTv = null;
        target.mDateTv = null;
        target.mBodyGradeTv = null;
        target.mBmiTv = null;
        target.mWeightTv = null;
        target.mUnitTv = null;
        target.mLastDateTv = null;
        target.mWeightChangeTv = null;
        target.mUpOrDowmIv = null;
        target.bodyShapeItemView = null;
        target.bodyBmiItemView = null;
        target.bodyParamFatItemView = null;
        target.bodyCompositionMucleItemView = null;
        target.visceralfatItemView = null;
        target.fatIndexItemView = null;
        target.fatLevelItemView = null;
        target.bmrItemView = null;
        target.waterItemView = null;
        target.fatMassItemView = null;
        target.proteinItemView = null;
        target.boneItemView = null;
        target.bodyAgeItemView = null;
        target.normalWeightItemView = null;
        target.lessFatMassItemView = null;
    }
}
