/*
 * Connects each annotated field of ShareWeightNoFatView to its child view by resource id, and
 * later clears those links. The two-argument constructor looks up each id under source and casts
 * the result to the field's type. The one-argument form searches the target itself. unbind
 * releases the target, nulls every field, and can succeed only once.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;

public class ShareWeightNoFatView_ViewBinding implements Unbinder {
  private ShareWeightNoFatView target;

  @UiThread public ShareWeightNoFatView_ViewBinding(ShareWeightNoFatView target) {
    // The target is also the search root, because the card inflates its layout into itself.
    this(target, target);
  }

  @UiThread public ShareWeightNoFatView_ViewBinding(ShareWeightNoFatView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error message.
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar_new, "field 'mUserAvatarIv'", AvatarView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    target.mWeightBottomv = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'mWeightBottomv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'mWeightTv'", TextView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mUnitTv'", TextView.class);
    target.mBmiBottomTv = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'mBmiBottomTv'", TextView.class);
    target.mBmiTv = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'mBmiTv'", TextView.class);
    target.mUpOrDowmIv = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow_r, "field 'mUpOrDowmIv'", ImageView.class);
  }

  @Override @CallSuper
  public void unbind() {
    ShareWeightNoFatView target = this.target;
    // The target reference is cleared first, so a second unbind call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the card's references to its child views. After this, bindData or
    // any other field use would fail.
    target.mUserAvatarIv = null;
    target.mNickNameTv = null;
    target.mDateTv = null;
    target.mWeightBottomv = null;
    target.mWeightTv = null;
    target.mUnitTv = null;
    target.mBmiBottomTv = null;
    target.mBmiTv = null;
    target.mUpOrDowmIv = null;
  }
}
