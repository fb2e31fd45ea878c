/*
 * Connects the six view fields of ShareWeightFatView to their child views and clears them again.
 * The constructor looks each one up by id, and unbind drops the target and nulls the same fields.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompositionListLayout;

public class ShareWeightFatView_ViewBinding implements Unbinder {
    private ShareWeightFatView target;

    /**
     * Uses the target as its own source of child views.
     */
    @UiThread
    public ShareWeightFatView_ViewBinding(ShareWeightFatView target) {
        this(target, target);
    }

    @UiThread
    public ShareWeightFatView_ViewBinding(ShareWeightFatView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view type differs. The quoted text names
        // the field in the error.
        target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar_new, "field 'mUserAvatarIv'", AvatarView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'mWeightTv'", TextView.class);
        target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mUnitTv'", TextView.class);
        target.bodyCompositionListLayout = Utils.findRequiredViewAsType(source, R.id.body_composition, "field 'bodyCompositionListLayout'", BodyCompositionListLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareWeightFatView target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is released before the fields are nulled.
        this.target = null;

        target.mUserAvatarIv = null;
        target.mNickNameTv = null;
        target.mDateTv = null;
        target.mWeightTv = null;
        target.mUnitTv = null;
        target.bodyCompositionListLayout = null;
    }
}
