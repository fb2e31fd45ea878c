/*
 * Binds the seven view fields of ActiviesShareView to children of a source view by id, and clears
 * them again in unbind.
 */
package com.fenvatia.scale.ui.activities;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ActiviesShareView_ViewBinding implements Unbinder {
  private ActiviesShareView target;

  @UiThread
  public ActiviesShareView_ViewBinding(ActiviesShareView target) {
    // Uses the target view itself as the place to search for the children.
    this(target, target);
  }

  @UiThread
  public ActiviesShareView_ViewBinding(ActiviesShareView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.mDateDayTv = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'mDateDayTv'", TextView.class);
    target.mDateMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'mDateMonthTv'", TextView.class);
    target.mCardTpisTv = Utils.findRequiredViewAsType(source, R.id.tv_card_tips, "field 'mCardTpisTv'", TextView.class);
    target.mCardBgTv = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'mCardBgTv'", ImageView.class);
    target.mDays5Tv = Utils.findRequiredViewAsType(source, R.id.tv_days_5_tip, "field 'mDays5Tv'", TextView.class);
    target.mDays7Tv = Utils.findRequiredViewAsType(source, R.id.tv_days_7_tip, "field 'mDays7Tv'", TextView.class);
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'mQrIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiviesShareView target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateDayTv = null;
    target.mDateMonthTv = null;
    target.mCardTpisTv = null;
    target.mCardBgTv = null;
    target.mDays5Tv = null;
    target.mDays7Tv = null;
    target.mQrIv = null;
  }
}
