/*
 * Connects each view field of ShareWeightComparView to its child view and clears those fields
 * again. The constructor looks up sixteen required views by id in the source view, including the
 * body-composition comparison list, and assigns them into the target's package-visible fields.
 * unbind drops the target and nulls the same sixteen fields. The BMI slot's right arrow has no
 * field; ShareWeightComparView hides it through its own findViewById.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompoentComplarListLayout;

public class ShareWeightComparView_ViewBinding implements Unbinder {
    private ShareWeightComparView target;

    /**
     * Passing the target as the source makes the lookups search the target's own children.
     */
    @UiThread
    public ShareWeightComparView_ViewBinding(ShareWeightComparView target) {
        this(target, target);
    }

    @UiThread
    public ShareWeightComparView_ViewBinding(ShareWeightComparView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or its view has another type. The quoted text
        // names the field in that message. The lookups do not depend on each other, so their order
        // does not matter.
        target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar_new, "field 'mUserAvatarIv'", AvatarView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mWeightChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'mWeightChangeTv'", TextView.class);
        target.mWeightChangeUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mWeightChangeUnitTv'", TextView.class);
        target.mWeightChangeBottomTv = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'mWeightChangeBottomTv'", TextView.class);
        target.mWeightChangeArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow_l, "field 'mWeightChangeArrowIv'", ImageView.class);
        target.mBmiChangeBottomTv = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'mBmiChangeBottomTv'", TextView.class);
        target.mBmiChangeValueTv = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'mBmiChangeValueTv'", TextView.class);
        target.mBmiChangeArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow_l, "field 'mBmiChangeArrowIv'", ImageView.class);
        // The comparison list is bound as its own custom type, so a layout that puts another kind
        // of view under this id fails here.
        target.compoentComplarListLayout = Utils.findRequiredViewAsType(source, R.id.body_composition_complar, "field 'compoentComplarListLayout'", BodyCompoentComplarListLayout.class);
        target.mStratDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStratDateTv'", TextView.class);
        target.mStratTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStratTimeTv'", TextView.class);
        target.mEndDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mEndDateTv'", TextView.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeTv'", TextView.class);
        target.mComplarDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_complar_days, "field 'mComplarDaysTv'", TextView.class);
    }

    /**
     * Overrides must call this through super.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareWeightComparView target = this.target;
        // Calling unbind twice throws rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is released before its fields are cleared.
        this.target = null;

        target.mUserAvatarIv = null;
        target.mNickNameTv = null;
        target.mDateTv = null;
        target.mWeightChangeTv = null;
        target.mWeightChangeUnitTv = null;
        target.mWeightChangeBottomTv = null;
        target.mWeightChangeArrowIv = null;
        target.mBmiChangeBottomTv = null;
        target.mBmiChangeValueTv = null;
        target.mBmiChangeArrowIv = null;
        target.compoentComplarListLayout = null;
        target.mStratDateTv = null;
        target.mStratTimeTv = null;
        target.mEndDateTv = null;
        target.mEndTimeTv = null;
        target.mComplarDaysTv = null;
    }
}
