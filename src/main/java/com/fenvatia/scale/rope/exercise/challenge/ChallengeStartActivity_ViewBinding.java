/*
 * Binds ChallengeStartActivity's view fields to the decor view or a given root, and wires the
 * banner and go views to the activity's click(View). The two clickable views are kept in fields so
 * unbind() can remove their listeners. unbind() nulls the target first, so a second call throws,
 * and then clears all seven fields.
 */
package com.fenvatia.scale.rope.exercise.challenge;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeStartActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;

public class ChallengeStartActivity_ViewBinding implements Unbinder {
  private ChallengeStartActivity target;

  /**
   * Held only so unbind() can detach the click listener set on it.
   */
  private View bleLayoutView;

  private View btnGoView;

  @UiThread
  public ChallengeStartActivity_ViewBinding(ChallengeStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeStartActivity_ViewBinding(final ChallengeStartActivity target, View source) {
    this.target = target;

    target.mMainTitleLayout = Utils.f(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
    View view;
    view = Utils.e(source, R.id.ll_ble, "field 'bleLayout' and method 'click'");
    target.bleLayout = Utils.c(view, R.id.ll_ble, "field 'bleLayout'", LinearLayout.class);
    bleLayoutView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives right after another,
    // so a quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.e(source, R.id.btn_go, "field 'btnGo' and method 'click'");
    target.btnGo = Utils.c(view, R.id.btn_go, "field 'btnGo'", RelativeLayout.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.targetTypeTv = Utils.f(source, R.id.tv_target_type, "field 'targetTypeTv'", TextView.class);
    target.challengeTitleTv = Utils.f(source, R.id.tv_challenge_title, "field 'challengeTitleTv'", TextView.class);
    target.bleConnectTv = Utils.f(source, R.id.ll_ble_tv, "field 'bleConnectTv'", TextView.class);
    target.bleConnectImg = Utils.f(source, R.id.ll_ble_img, "field 'bleConnectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTitleLayout = null;
    target.bleLayout = null;
    target.btnGo = null;
    target.targetTypeTv = null;
    target.challengeTitleTv = null;
    target.bleConnectTv = null;
    target.bleConnectImg = null;

    // Detaching the listeners drops their references to the target activity.
    bleLayoutView.setOnClickListener(null);
    bleLayoutView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
