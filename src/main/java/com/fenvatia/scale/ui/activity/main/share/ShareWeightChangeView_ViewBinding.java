/*
 * Implements ButterKnife's Unbinder for ShareWeightChangeView. The two-argument constructor, which
 * ButterKnife.bind calls, looks up nine required child views by resource id under the source view
 * and assigns them with a type check to the target's package-private fields. unbind nulls those
 * same nine fields and may run only once.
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

public class ShareWeightChangeView_ViewBinding implements Unbinder {
    private ShareWeightChangeView target;

    @UiThread
    public ShareWeightChangeView_ViewBinding(ShareWeightChangeView shareWeightChangeView) {
        // The view itself serves as the root in which child views are searched.
        this(shareWeightChangeView, shareWeightChangeView);
    }

    @UiThread
    public ShareWeightChangeView_ViewBinding(ShareWeightChangeView target2, View source) {
        // The target is stored for unbind. If a view is missing or has the wrong type, the
        // exception message names the field from the description string.
        this.target = target2;
        target2.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar_new, "field 'mUserAvatarIv'", AvatarView.class);
        target2.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        target2.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target2.mBmiTv = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'mBmiTv'", TextView.class);
        target2.mWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'mWeightTv'", TextView.class);
        target2.mUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mUnitTv'", TextView.class);
        target2.mLastDateTv = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'mLastDateTv'", TextView.class);
        target2.mWeightChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'mWeightChangeTv'", TextView.class);
        target2.mUpOrDowmIv = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow_r, "field 'mUpOrDowmIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target on the first call is what makes a second call throw. Clearing the fields
        // also makes ShareWeightChangeView's comparison callback skip its updates.
        ShareWeightChangeView target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mUserAvatarIv = null;
            target2.mNickNameTv = null;
            target2.mDateTv = null;
            target2.mBmiTv = null;
            target2.mWeightTv = null;
            target2.mUnitTv = null;
            target2.mLastDateTv = null;
            target2.mWeightChangeTv = null;
            target2.mUpOrDowmIv = null;
            return;
        }
        // Reached only when unbind is called again after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
