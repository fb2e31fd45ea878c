/*
 * Fills the two @BindView fields of HabitBulletView. The constructor finds each view by ID in the
 * source view and assigns it to the target, and unbind sets both fields back to null.
 */
package com.fenvatia.scale.ui.activity.habit.view.habitBulletView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HabitBulletView_ViewBinding implements Unbinder {
  private HabitBulletView target;

  @UiThread
  public HabitBulletView_ViewBinding(HabitBulletView target) {
    // Searches inside the target view itself, which holds its own inflated layout.
    this(target, target);
  }

  @UiThread
  public HabitBulletView_ViewBinding(HabitBulletView target, View source) {
    this.target = target;

    target.mSinginPeopleNumTv = Utils.findRequiredViewAsType(source, R.id.tv_singin_people_num, "field 'mSinginPeopleNumTv'", TextView.class);
    target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'mAvatarLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitBulletView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSinginPeopleNumTv = null;
    target.mAvatarLayout = null;
  }
}
