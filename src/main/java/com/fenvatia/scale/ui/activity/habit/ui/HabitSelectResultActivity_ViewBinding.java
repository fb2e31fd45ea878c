/*
 * Binds HabitSelectResultActivity's annotated fields to views found by id and sends taps on the
 * finish button, the weight view and the edit icon to onClickEvent through debouncing listeners.
 * The one-argument constructor searches from the window's decor view. The clicked views are also
 * kept in fields so unbind can detach their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;

public class HabitSelectResultActivity_ViewBinding implements Unbinder {
  private HabitSelectResultActivity target;

  private View view2131299283;

  private View view2131299914;

  private View view2131297707;

  @UiThread
  public HabitSelectResultActivity_ViewBinding(HabitSelectResultActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the activity; a
    // missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitSelectResultActivity_ViewBinding(final HabitSelectResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayoutr = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleLayoutr'", CustomTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mFinishTV' and method 'onClickEvent'");
    target.mFinishTV = Utils.castView(view, R.id.tv_finish, "field 'mFinishTV'", TextView.class);
    view2131299283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_num, "field 'magicWeightViewNew' and method 'onClickEvent'");
    target.magicWeightViewNew = Utils.castView(view, R.id.weight_num, "field 'magicWeightViewNew'", MagicWeightViewNew.class);
    view2131299914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mWeightTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'mWeightTitleTv'", TextView.class);
    // The edit icon has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClickEvent'");
    view2131297707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitSelectResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the null check and throws.
    this.target = null;

    target.mTitleLayoutr = null;
    target.mFinishTV = null;
    target.magicWeightViewNew = null;
    target.mWeightTitleTv = null;

    // Detaching each listener drops the views' references back to the activity before the fields
    // are nulled.
    view2131299283.setOnClickListener(null);
    view2131299283 = null;
    view2131299914.setOnClickListener(null);
    view2131299914 = null;
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
  }
}
