/*
 * Connects each view field of ShareWeightComparChangeView to its child view, and clears those
 * fields again. The constructor looks up thirteen required views by id in the source view and
 * assigns them straight into the target's package-visible fields. unbind drops the target and
 * nulls the same thirteen fields. One binding object serves one bind and one unbind.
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

public class ShareWeightComparChangeView_ViewBinding implements Unbinder {
    private ShareWeightComparChangeView target;

    /**
     * Uses the target itself as the source, so ids are looked up among its own children.
     */
    @UiThread
    public ShareWeightComparChangeView_ViewBinding(ShareWeightComparChangeView target) {
        this(target, target);
    }

    @UiThread
    public ShareWeightComparChangeView_ViewBinding(ShareWeightComparChangeView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error.
        target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar_new, "field 'mUserAvatarIv'", AvatarView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mStratTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStratTimeTv'", TextView.class);
        target.mStratWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_start_weight, "field 'mStratWeightTv'", TextView.class);
        target.mStratUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_start_unit, "field 'mStratUnitTv'", TextView.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeTv'", TextView.class);
        target.mEndWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_end_weight, "field 'mEndWeightTv'", TextView.class);
        target.mEndUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_end_unit, "field 'mEndUnitTv'", TextView.class);
        target.mComplarWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_complar_weight, "field 'mComplarWeightTv'", TextView.class);
        target.mComplarArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_complar_arrow, "field 'mComplarArrowIv'", ImageView.class);
        target.mComplarDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_complar_days, "field 'mComplarDaysTv'", TextView.class);
        target.mComplarUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_complar_days_unit, "field 'mComplarUnitTv'", TextView.class);
    }

    /**
     * Subclasses that override this must call it through super.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareWeightComparChangeView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the view.
        this.target = null;

        target.mUserAvatarIv = null;
        target.mNickNameTv = null;
        target.mDateTv = null;
        target.mStratTimeTv = null;
        target.mStratWeightTv = null;
        target.mStratUnitTv = null;
        target.mEndTimeTv = null;
        target.mEndWeightTv = null;
        target.mEndUnitTv = null;
        target.mComplarWeightTv = null;
        target.mComplarArrowIv = null;
        target.mComplarDaysTv = null;
        target.mComplarUnitTv = null;
    }
}
