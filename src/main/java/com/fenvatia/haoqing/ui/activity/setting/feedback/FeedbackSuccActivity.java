/*
 * Confirmation screen opened through to() with a module tag; the system back press is swallowed,
 * so the screen closes through its throttled back button. When the tag is "sport", the button text
 * is replaced with a return-to-course string.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.app.databinding.ActivityFeedbackSuccBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.R;

import app.ui.ViewClickKt;

import app.date.StringUtil;

import app.util7.StatusBarUtils;

public class FeedbackSuccActivity   extends
    BaseMVPViewBindingActivity<BasePresenter2, ActivityFeedbackSuccBinding> {

  public static void to(Context context,String module) {
    Intent intent = new Intent(context, FeedbackSuccActivity.class);
    intent.putExtra("module",module);
    context.startActivity(intent);
  }

  @Override
  public BasePresenter2 createPresenter() {
    return null;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setStatusBarTransparent(this);
    StatusBarUtils.setLightStatusBarMode(this, true);
    String module = getIntent().getStringExtra("module");

    // hasValue guards against a null extra before equals is called, and any other module keeps the
    // layout's default label.
    if(StringUtil.hasValue(module) && module.equals("sport")){
      binding.tvBack.setText( getResources().getString(R.string.feedback_return_course));
    }
    // Taps within 1000 ms of the previous one are ignored, and finish() closes the screen because
    // system back is disabled.
    ViewClickKt.setThrottledClickListener(binding.llBack, 1000L, view -> {
      finish();
      return null;
    });

  }

  /**
   * This empty override consumes the system back press.
   */
  @Override public void onBackPressed() {
  }
}
