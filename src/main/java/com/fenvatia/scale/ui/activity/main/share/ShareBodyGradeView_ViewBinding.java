/*
 * Implements ButterKnife's Unbinder for ShareBodyGradeView. ButterKnife.bind(target, source) finds
 * this class by name and calls the two-argument constructor. That constructor looks up each of the
 * twelve required child views by resource id under the source view, checks its type and assigns it
 * to the matching package-private field of the target. unbind clears the same twelve fields
 * exactly once.
 */
package com.fenvatia.scale.ui.activity.main.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;

public class ShareBodyGradeView_ViewBinding implements Unbinder {
    private ShareBodyGradeView target;

    @UiThread
    public ShareBodyGradeView_ViewBinding(ShareBodyGradeView shareBodyGradeView) {
        // Uses the target view itself as the root in which child views are searched.
        this(shareBodyGradeView, shareBodyGradeView);
    }

    @UiThread
    public ShareBodyGradeView_ViewBinding(ShareBodyGradeView target2, View source) {
        // The target is kept so unbind can later clear its fields. Each description string names
        // the field in the exception thrown when a view is missing or has the wrong type.
        this.target = target2;
        target2.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar_new, "field 'mUserAvatarIv'", AvatarView.class);
        target2.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        target2.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target2.mBodyGradeTv = Utils.findRequiredViewAsType(source, R.id.tv_body_grade, "field 'mBodyGradeTv'", TextView.class);
        target2.bodyBmiItemView = Utils.findRequiredViewAsType(source, R.id.body_bmi, "field 'bodyBmiItemView'", BodyCompositionProgress.class);
        target2.bodyParamFatItemView = Utils.findRequiredViewAsType(source, R.id.body_param_fat, "field 'bodyParamFatItemView'", BodyCompositionProgress.class);
        target2.bodyCompositionMucleItemView = Utils.findRequiredViewAsType(source, R.id._body_composition_muscle, "field 'bodyCompositionMucleItemView'", BodyCompositionProgress.class);
        target2.visceralfatItemView = Utils.findRequiredViewAsType(source, R.id.visceral_bone, "field 'visceralfatItemView'", BodyCompositionProgress.class);
        target2.waterItemView = Utils.findRequiredViewAsType(source, R.id.water, "field 'waterItemView'", BodyCompositionProgress.class);
        target2.proteinItemView = Utils.findRequiredViewAsType(source, R.id.protein, "field 'proteinItemView'", BodyCompositionProgress.class);
        target2.boneItemView = Utils.findRequiredViewAsType(source, R.id.bone, "field 'boneItemView'", BodyCompositionProgress.class);
        target2.bmrItemView = Utils.findRequiredViewAsType(source, R.id.basic_metabolism, "field 'bmrItemView'", BodyCompositionProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and then nulling target makes this a one-shot operation: the first call clears
        // every bound field, and any later call reaches the exception below.
        ShareBodyGradeView target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mUserAvatarIv = null;
            target2.mNickNameTv = null;
            target2.mDateTv = null;
            target2.mBodyGradeTv = null;
            target2.bodyBmiItemView = null;
            target2.bodyParamFatItemView = null;
            target2.bodyCompositionMucleItemView = null;
            target2.visceralfatItemView = null;
            target2.waterItemView = null;
            target2.proteinItemView = null;
            target2.boneItemView = null;
            target2.bmrItemView = null;
            return;
        }
        // Reached only on a repeated unbind, since target was nulled by the first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
