/*
 * Connects a ResetPasswordActivity to its two password inputs, their tip texts and clear icons,
 * the reset button, a progress bar and the title view. The constructor assigns each to a field of
 * the activity. The two clear icons and the reset button also get debounced listeners that forward
 * to the activity's one onViewClicked method, which must therefore tell them apart by the clicked
 * view. Those three views are kept here so that unbind, which may run only once, can take the
 * listeners off again after nulling every bound field.
 */
package com.fenvatia.scale.ui.activity.resetpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept for unbind, which nulls the activity's fields first and then still needs this view, and
   * the two below, to remove their listeners.
   */
  private View viewIvPassword1Clear;

  private View viewIvPassword2Clear;

  private View viewBtnResetPassword;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Binds against the decor view, which holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPassword1 = Utils.c(source, R.id.edt_password1, "field 'mEdtPassword1'", EditText.class);
    target.mTvPassword1Tips = Utils.c(source, R.id.tv_password1_tips, "field 'mTvPassword1Tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_password1_clear, "field 'mIvPassword1Clear' and method 'onViewClicked'");
    target.mIvPassword1Clear = Utils.a(view, R.id.iv_password1_clear, "field 'mIvPassword1Clear'", ImageView.class);
    viewIvPassword1Clear = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until the main thread re-enables it after the current click, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPassword2 = Utils.c(source, R.id.edt_password2, "field 'mEdtPassword2'", EditText.class);
    target.mTvPassword2Tips = Utils.c(source, R.id.tv_password2_tips, "field 'mTvPassword2Tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_password2_clear, "field 'mIvPassword2Clear' and method 'onViewClicked'");
    target.mIvPassword2Clear = Utils.a(view, R.id.iv_password2_clear, "field 'mIvPassword2Clear'", ImageView.class);
    viewIvPassword2Clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'mBtnResetPassword' and method 'onViewClicked'");
    target.mBtnResetPassword = Utils.a(view, R.id.btn_reset_password, "field 'mBtnResetPassword'", TextView.class);
    viewBtnResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPbResetPasswordLoading = Utils.c(source, R.id.pb_reset_password_loading, "field 'mPbResetPasswordLoading'", ProgressBar.class);
    target.mTitleView = Utils.c(source, R.id.rl_title, "field 'mTitleView'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Fails fast on a second call, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPassword1 = null;
    target.mTvPassword1Tips = null;
    target.mIvPassword1Clear = null;
    target.mEdtPassword2 = null;
    target.mTvPassword2Tips = null;
    target.mIvPassword2Clear = null;
    target.mBtnResetPassword = null;
    target.mPbResetPasswordLoading = null;
    target.mTitleView = null;

    viewIvPassword1Clear.setOnClickListener(null);
    viewIvPassword1Clear = null;
    viewIvPassword2Clear.setOnClickListener(null);
    viewIvPassword2Clear = null;
    viewBtnResetPassword.setOnClickListener(null);
    viewBtnResetPassword = null;
  }
}
