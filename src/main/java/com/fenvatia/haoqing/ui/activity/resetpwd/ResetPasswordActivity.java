/*
 * Runs the second step of the reset flow: it takes the phone and SMS code passed in by
 * ForgetPasswordActivity, collects a new password twice and asks ResetPasswordPresenter to apply
 * it. Text watchers enable the reset button once both fields reach the minimum length, and focus
 * changes show inline hints under each field. Full validation runs only when reset is tapped. The
 * presenter answers through showResetPasswordLoading and startLoginActivity.
 */
package com.fenvatia.haoqing.ui.activity.resetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityResetPasswordBinding;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TextFormatUtils;
import app.util7.UserInfoUtil;
import app.account.login.EmojiTextFilter;
import app.date.KeyboardUtil;

public class ResetPasswordActivity
    extends BaseMVPViewBindingActivity<ResetPasswordPresenter, ActivityResetPasswordBinding>
    implements ResetPasswordContract2.View2, View.OnClickListener {
    /**
     * The minimum length comes from an integer resource and is read when the activity object is
     * constructed. The button, the hints and final validation all compare against it.
     */
    public final int LENGTH_PASSWORD_MIN = ResourceUtils.getInteger2(R.integer.length_password_min);
    public ResetPasswordPresenter mPresenter;
    public EditText password1Edit;
    public TextView password1TipsView;
    public ImageView password1ClearIcon;
    public EditText password2Edit;
    public TextView password2TipsView;
    public ImageView password2ClearIcon;
    public TextView resetButton;
    public ProgressBar resetLoading;

    /**
     * Filled by initData from the extras written in start, and passed unchanged to the presenter.
     */
    public String phone;
    public String smsCode;
    public CustomTitleView titleView;

    /**
     * Binds the views and starts with reset disabled and both clear icons hidden.
     */
    private void initView() {
        password1Edit = binding.edtPassword1;
        password1TipsView = binding.tvPassword1Tips;
        password1ClearIcon = binding.ivPassword1Clear;
        password2Edit = binding.edtPassword2;
        password2TipsView = binding.tvPassword2Tips;
        password2ClearIcon = binding.ivPassword2Clear;
        resetButton = binding.btnResetPassword;
        resetLoading = binding.pbResetPasswordLoading;
        titleView = binding.rlTitle;

        password1ClearIcon.setOnClickListener(this);
        password2ClearIcon.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        password1ClearIcon.setVisibility(View.GONE);
        password2ClearIcon.setVisibility(View.GONE);
        password1TipsView.setText("");
        password1TipsView.setText("");
        resetButton.setEnabled(false);

        password1Edit.addTextChangedListener(new TextWatcher() {
            // Filled in beforeTextChanged so the emoji filter can compare the new text with the
            // text before the edit.
            private String previousText = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EmojiTextFilter.setTextIfNoEmoji(password1Edit, s.toString(), previousText);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear icon, but enabling the button also needs the
                // minimum length, which updateResetButton checks.
                boolean hasPassword = s.toString().length() > 0;

                password1ClearIcon.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
                updateResetButton();
            }
        });

        password2Edit.addTextChangedListener(new TextWatcher() {
            private String previousText = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EmojiTextFilter.setTextIfNoEmoji(password2Edit, s.toString(), previousText);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasPassword = s.toString().length() > 0;

                password2ClearIcon.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
                updateResetButton();
            }
        });

        // The hints are recomputed when focus is gained and when it is lost. On gaining focus they
        // clear, because each check requires hasFocus to be false.
        password1Edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updatePassword1Tips(hasFocus);
            }
        });

        password2Edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updatePassword2Tips(hasFocus);
            }
        });
    }

    /**
     * Must run after initView, because initTitle writes into views bound there.
     */
    private void initData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        smsCode = intent.getStringExtra("smsCode");
        initTitle();
    }

    /**
     * When isSetPassword is 1, both the title and the first field's label switch to the change
     * wording; any other value gets the set wording.
     */
    private void initTitle() {
        UserInfoUtil util = UserInfoUtil.getInstance();
        if (util.getCurrentUser().getIsSetPassword() == 1) {
            titleView.setTitleText(getResources().getString(R.string.set_password_change));
            binding.tvPasswordTitle1.setText(getResources().getString(R.string.set_password_new_password));
        } else {
            titleView.setTitleText(getResources().getString(R.string.set_password_set));
            binding.tvPasswordTitle1.setText(getResources().getString(R.string.password));
        }
    }

    /**
     * Checks run in a fixed order: the first password's length, then equality, then the
     * letter-and-digit rule on the second password, which by then equals the first. Only the first
     * failure is reported, so a short pair that also differs gets only the length toast.
     */
    private boolean validatePasswords(String password1, String password2) {
        if (password1.length() < LENGTH_PASSWORD_MIN) {
            showToast(getString(R.string.new_password_toast_tips_least_length_6));
            return false;
        }
        if (password1.equals(password2)) {
            if (TextFormatUtils.containsLetterAndDigit(password2)) {
                return true;
            } else {
                showToast(getString(R.string.new_password_tips_rule_invalid));
                return false;
            }
        } else {
            showToast(getString(R.string.new_password_toast_tips_twice_not_same));
            return false;
        }
    }

    /**
     * Only lengths are checked here. Two different passwords that are long enough enable the
     * button and are then rejected by validatePasswords.
     */
    private void updateResetButton() {
        boolean password1InputValid = password1Edit.length() >= LENGTH_PASSWORD_MIN;
        boolean password2InputValid = password2Edit.length() >= LENGTH_PASSWORD_MIN;

        // 启用或禁用重置按钮
        resetButton.setEnabled(password1InputValid && password2InputValid);
    }

    private void updatePassword1Tips(boolean hasFocus) {
        String password1 = "";

        // Guards against getText returning null; an empty string leaves the hint cleared.
        if (password1Edit.getText() != null) {
            password1 = password1Edit.getText().toString();
        }
        // 检查密码长度是否小于最小长度
        boolean isPasswordTooShort = !hasFocus && !password1.isEmpty() && password1.length() < LENGTH_PASSWORD_MIN;
        // 检查密码是否包含字母和数字
        boolean isPasswordInvalid = !hasFocus && !password1.isEmpty() && !TextFormatUtils.containsLetterAndDigit(
            password1);

        if (isPasswordTooShort) {
            password1TipsView.setText(getString(R.string.new_password_tips_least_length_6));
        } else if (isPasswordInvalid) {
            password1TipsView.setText(getString(R.string.new_password_tips_rule_invalid));
        } else {
            password1TipsView.setText("");
        }
    }

    private void updatePassword2Tips(boolean hasFocus) {
        // Runs only on focus changes of the second field. The mismatch hint shows only after focus
        // leaves a non-empty second field whose text differs from the first.
        boolean password2Empty = password2Edit.length() == 0;

        String password1 = password1Edit.getText().toString();
        String password2 = password2Edit.getText().toString();
        boolean password1Same = password1.equals(password2);

        if (hasFocus || password2Empty || password1Same) {
            password2TipsView.setText("");
        } else {
            password2TipsView.setText(getString(R.string.new_password_tips_twice_not_same));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 清空密码1
        if (v.getId() == R.id.iv_password1_clear) {
            clearPassword1();
            // 清空密码2
        } else if (v.getId() == R.id.iv_password2_clear) {
            clearPassword2();
            // 重置密码
        } else if (v.getId() == R.id.btn_reset_password) {
            String password1 = password1Edit.getText().toString();
            String password2 = password2Edit.getText().toString();

            // The keyboard is hidden before validation, so it closes even when a toast reports a
            // rule failure.
            hideSoftInput();
            if (validatePasswords(password1, password2)) {
                // The reset runs only after the public key fetch emits; the key itself is not
                // passed on. On error the network-failure toast shows.
                new AccountService(this).fetchPublicKeyObservable()
                                        .subscribe(new SimpleDisposableObserver<String>(
                                            getApplicationContext()) {
                                            @Override
                                            public void onNext(String key) {
                                                // password2 is sent; validation has already ensured
                                                // that it equals password1.
                                                mPresenter.resetPassword(phone, smsCode, password2);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                showToast(getString(R.string.request_fail_check_network));
                                            }
                                        });
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkText(this, -1, true);

        initView();
        initData();
    }

    /**
     * Clearing focus on ACTION_DOWN fires that field's focus listener with hasFocus false, so
     * tapping empty space also brings up its hints.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击屏幕任意位置，退出键盘并清除光标焦点
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
            hideSoftInput();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Also keeps the presenter in mPresenter for the reset click.
     */
    @Override
    @Nullable
    public ResetPasswordPresenter createPresenter() {
        mPresenter = new ResetPasswordPresenter(this);
        return mPresenter;
    }

    /**
     * Swaps the button for the spinner during a request, so reset cannot be tapped twice.
     */
    @Override
    public void showResetPasswordLoading(boolean isShow) {
        if (isShow) {
            resetLoading.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.GONE);
        } else {
            resetLoading.setVisibility(View.GONE);
            resetButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the text fires the watcher, which hides the clear icon and disables the reset
     * button.
     */
    @Override
    public void clearPassword1() {
        password1Edit.getText().clear();
        KeyboardUtil.showKeyboardWithFlags(password1Edit, 1);
    }

    @Override
    public void clearPassword2() {
        password2Edit.getText().clear();
        KeyboardUtil.showKeyboardWithFlags(password2Edit, 1);
    }

    /**
     * Finishing means Back from the login screen does not return to this form.
     */
    @Override
    public void startLoginActivity() {
        LoginMvvmActivity.Companion.start(this, 5);
        finish();
    }

    /**
     * The "phone" and "smsCode" keys must match the ones initData reads.
     */
    public static void start(Context context, String phone, String smsCode) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        context.startActivity(intent);
    }

    @Override
    public void hideSoftInput() {
        KeyboardUtil.hideKeyboard(this);
    }
}
