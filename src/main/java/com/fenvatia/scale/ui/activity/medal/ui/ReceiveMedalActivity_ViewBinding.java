/*
 * Binds the single-medal page's six views from a root view and routes clicks on the content area
 * to onClickEvent, then undoes both on unbind. The one-argument constructor binds against the
 * window's decor view. A missing id or wrong view type fails at lookup with an exception naming
 * the field.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;

public class ReceiveMedalActivity_ViewBinding implements Unbinder {
  private ReceiveMedalActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View contentView;

  @UiThread
  public ReceiveMedalActivity_ViewBinding(ReceiveMedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveMedalActivity_ViewBinding(final ReceiveMedalActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'mLinearLayoutContent' and method 'onClickEvent'");
    target.mLinearLayoutContent = Utils.castView(view, R.id.ll_content, "field 'mLinearLayoutContent'", LinearLayout.class);
    contentView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so rapid taps
    // reach onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mImageDraweeViewMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'mImageDraweeViewMedal'", ImageDraweeView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewLabel = Utils.findRequiredViewAsType(source, R.id.tv_medal_label, "field 'mTextViewLabel'", TextView.class);
    target.receiveTv = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'receiveTv'", TextView.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", CustomLottieView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveMedalActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutContent = null;
    target.mImageDraweeViewMedal = null;
    target.mTextViewName = null;
    target.mTextViewLabel = null;
    target.receiveTv = null;
    target.ivCircle = null;

    // Removing the listener drops the reference to the activity that it captures through target.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
