/*
 * Lets the user set a login password after a phone bind. The two entries must match, meet the
 * minimum length from resources and contain letters and digits. They are then sent with the phone
 * number and the stored code through AccountApi.updatePassword2. Inline tips appear when a field
 * loses focus, while the toast checks in validatePasswords run on submit. A public-key fetch must
 * emit before the update request is made. On success the screen either opens main with a cleared
 * stack or finishes, logging out as well when the static jumpRegister flag set by to() is true.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.login.AccountSync2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityBindPhoneSetPasswordBinding;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.lib.application.BaseApplication;

import app.account.login.EmojiTextFilter;
import api.AccountApi;

import app.logging.FileLogger;
import app.storage.UserDataFacade;
import app.locator.AppRouter;
import app.util7.StatusBarUtils;
import app.util7.TextFormatUtils;
import app.date.KeyboardUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * 修改密码：
 * 1.输入密码 - 密码格式验证
 * 2.再次输入密码 - 两次密码是否一致
 */

public class BindPhoneSetPasswordActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityBindPhoneSetPasswordBinding> {

    /**
     * Static, so it holds the value from the most recent to() call and is read by whichever
     * instance completes a bind.
     */
    public static boolean jumpRegister;
    public EditText password1Edit;
    public TextView password1Tips;
    public ImageView password1Clear;
    public EditText password2Edit;
    public TextView password2Tips;
    public ImageView password2Clear;
    public TextView resetButton;
    public ProgressBar loadingBar;
    /**
     * Comes from the intent and decides whether both "not set" and success open main or just
     * finish.
     */
    public boolean isToMainActivity;
    public String phone;
    /**
     * Read from UserDataFacade on create rather than from the intent, and passed unchanged to
     * updatePassword2.
     */
    public String validCode;

    /**
     * Read through the application context when the instance is constructed, so both limits are
     * set before onCreate runs.
     */
    public final int minPasswordLength = BaseApplication.mContext.getResources().getInteger(R.integer.length_password_min);
    public final int maxPasswordLength = BaseApplication.mContext.getResources().getInteger(R.integer.length_password_max);


    /**
     * Sets the static flag before starting. No NEW_TASK flag is added, so the screen starts within
     * the caller's task.
     */
    public static void to(Context context, boolean isToMainActivity, boolean jump, String phone) {
        jumpRegister = jump;
        Intent intent = new Intent(context, BindPhoneSetPasswordActivity.class);
        intent.putExtra("isToMainActivity", isToMainActivity);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // There is no presenter; network calls are made directly from this activity.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        isToMainActivity = this.getIntent().getBooleanExtra("isToMainActivity", false);
        phone = this.getIntent().getStringExtra("phone");
        validCode = UserDataFacade.getBindPhonePassword();
        // Logs only whether the code exists, never its value.
        FileLogger.error("mira", "  ValidCode present = " + (validCode != null));
        initView();
    }

    private void initView() {
        password1Edit = getBinding().edtPassword1;
        password1Tips = getBinding().tvPassword1Tips;
        password1Clear = getBinding().ivPassword1Clear;

        password2Edit = getBinding().edtPassword2;
        password2Tips = getBinding().tvPassword2Tips;
        password2Clear = getBinding().ivPassword2Clear;

        resetButton = getBinding().btnResetPassword;
        loadingBar = getBinding().pbResetPasswordLoading;

        getBinding().tvNotSet.setOnClickListener(this::onClickEvent);
        password1Clear.setOnClickListener(this::onClickEvent);
        password2Clear.setOnClickListener(this::onClickEvent);
        resetButton.setOnClickListener(this::onClickEvent);

        // Starts clean: clear icons hidden, no tips, and submit disabled until both fields have
        // text.
        password1Clear.setVisibility(View.GONE);
        password2Clear.setVisibility(View.GONE);
        password1Tips.setText("");
        password2Tips.setText("");
        resetButton.setEnabled(false);

        password1Edit.addTextChangedListener(new TextWatcher() {

            // Text before each edit, given to the emoji filter for comparison.
            private String oldStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                EmojiTextFilter.setTextIfNoEmoji(password1Edit, s.toString(), oldStr);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    password1Clear.setVisibility(View.VISIBLE);
                } else {
                    password1Clear.setVisibility(View.GONE);
                }
                updateResetButton();
            }
        });

        password2Edit.addTextChangedListener(new TextWatcher() {

            private String oldStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EmojiTextFilter.setTextIfNoEmoji(password2Edit, s.toString(), oldStr);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    password2Clear.setVisibility(View.VISIBLE);
                } else {
                    password2Clear.setVisibility(View.GONE);
                }
                updateResetButton();
            }
        });


        // Tips are computed on focus change, so they show after leaving a field and clear when
        // that field regains focus.
        password1Edit.setOnFocusChangeListener((v, hasFocus) -> checkPassword1Tips(hasFocus));

        password2Edit.setOnFocusChangeListener((v, hasFocus) -> checkPassword2Tips(hasFocus));

    }


    public final void updateResetButton() {
        // Only presence is checked here; length, match and character rules wait for
        // validatePasswords on click.
        boolean buttonEnabled =
                password1Edit.getText().length() > 0
                        && password2Edit.getText().length() > 0;
        resetButton.setEnabled(buttonEnabled);
    }


    @SensorsDataInstrumented
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_not_set) {
            // Skipping password setup follows the same exit rule as success, but without the
            // logout.
            if (isToMainActivity) {
                toMainActivity();
            } else {
                finish();
            }
        } else if (id == R.id.iv_password1_clear) {
            clearPassword1();
        } else if (id == R.id.iv_password2_clear) {
            clearPassword2();
        } else if (id == R.id.btn_reset_password) {
            String newPassword1 = password1Edit.getText().toString();
            String newPassword2 = password2Edit.getText().toString();
            KeyboardUtil.hideKeyboard(BindPhoneSetPasswordActivity.this);
            // Checks run in order, and the first failure shows a toast and stops the submit.
            if (validatePasswords(newPassword1, newPassword2)) {
                // 保存新密码
                AccountService accountService = new AccountService(this);

                // bindPhone runs only after the key fetch emits. The emitted value is not used,
                // and a failed fetch shows a generic message.
                accountService.fetchPublicKeyObservable().subscribe(new SimpleDisposableObserver<String>(getApplicationContext()) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast(getString(R.string.something_wrong));
                    }

                    @Override
                    public void onNext(String s) {
                        bindPhone(phone, newPassword2, validCode);
                    }
                });

            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void toMainActivity() {
        ActivityStack.getInstance().finishAllActivities();
        AppRouter.openMainWithFlags(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }


    /**
     * 校验密码1 正确性提示
     */
    public final void checkPassword1Tips(boolean hasFocus) {
        Editable s = password1Edit.getText();
        String pwd1Str = "";
        if (s != null) {
            pwd1Str = s.toString();
        }
        String tipsStr = "";
        if (!hasFocus) {
            // With a minimum of 6, "abc1" shows the length tip, "abcdef" passes length but shows
            // the rule tip, and an empty field shows nothing.
            if (!pwd1Str.isEmpty() && pwd1Str.length() < minPasswordLength) {
                tipsStr = getString(R.string.new_password_tips_least_length_6);
            } else if (!pwd1Str.isEmpty() && !TextFormatUtils.containsLetterAndDigit(pwd1Str)) {
                tipsStr = getString(R.string.new_password_tips_rule_invalid);
            }
        }
        password1Tips.setText(tipsStr);
    }

    /**
     * 校验密码2 正确性提示
     */
    public final void checkPassword2Tips(boolean hasFocus) {
        boolean hasContent = password2Edit.getText().length() != 0;
        // Recomputed only when field 2 loses focus, so editing field 1 afterwards does not refresh
        // this tip until field 2 is focused and left again.
        boolean isSame = password1Edit.getText().toString().equals(password2Edit.getText().toString());
        String tipsStr = "";
        if (!hasFocus && hasContent && !isSame) {
            tipsStr = getString(R.string.new_password_tips_twice_not_same);
        }
        password2Tips.setText(tipsStr);
    }

    /**
     * 验证两次密码的合法性
     */
    public final boolean validatePasswords(String newPassword1, String newPassword2) {
        // Order matters: a short first password reports length even if the two differ. The
        // letter-and-digit rule is checked last, on the second value, which by then equals the
        // first.
        if (newPassword1.length() < minPasswordLength) {
            showToast(getString(R.string.new_password_toast_tips_least_length_6));
            return false;
        }
        if (!newPassword1.equals(newPassword2)) {
            showToast(getString(R.string.new_password_toast_tips_twice_not_same));
            return false;
        }
        if (!TextFormatUtils.containsLetterAndDigit(newPassword2)) {
            showToast(getString(R.string.new_password_tips_rule_invalid));
            return false;
        }
        return true;
    }

    /**
     * 绑定手机号
     */
    public final void bindPhone(String phone, String password2, String validCode) {
        new AccountApi().updatePassword2(phone, password2, validCode).subscribe(new SimpleDisposableObserver<HttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse s) {
                super.onNext(s);
                // Success needs a non-null result with code 0. Otherwise the server's msgcn is
                // shown, or a generic message when the result is null.
                if (s.getResult() != null && s.getResult().getCode() == 0) {
                    showToast(getString(R.string.bind_success));
                    BindPhoneTipHelper.markPasswordSet();
                    if (isToMainActivity) {
                        toMainActivity();
                    } else {
                        finish();
                        // finish() comes first; the logout then runs only when to() was called
                        // with jump true, and the call in BindPhoneActivity passes false.
                        if (isJumpRegister()) {
                            AccountSync2.logout2();
                        }
                    }
                } else {
                    showToast(s.getResult() != null ? s.getResult().getMsgcn() : getString(R.string.something_wrong));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(getString(R.string.something_wrong));
            }
        });
    }


    /**
     * Clearing triggers the text watcher, which hides the clear icon and disables submit.
     */
    public void clearPassword1() {
        password1Edit.getText().clear();
        KeyboardUtil.showKeyboardWithFlags(password1Edit, InputMethodManager.SHOW_IMPLICIT);
    }

    public void clearPassword2() {
        password2Edit.getText().clear();
        KeyboardUtil.showKeyboardWithFlags(password2Edit, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isJumpRegister() {
        return jumpRegister;
    }
}
