/*
 * Changes the phone without SMS: the user types the phone number and the password, and
 * VerifyPhonePresenter.verifyPhone checks them. Each phone edit goes through EmojiTextFilter and
 * TextFormatUtils.setFormattedText, and spaces are stripped wherever the number is measured or
 * sent. Confirm is enabled only for 11 characters after stripping and a password of at least 6. A
 * click re-checks an empty password and then runs TextFormatUtils.isMobileNumber before the
 * request. On checkSucc it opens BindPhoneActivity with 5 and finishes, and a
 * BindPhoneSuccessEvent from EventBus also finishes it. The no-password link only shows an
 * information dialog with one button.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityChangePhonePasswordBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import com.fenvatia.haoqing.account.export.AccountEvents;

import app.account.login.EmojiTextFilter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.date.KeyboardUtil;
import app.date.StringUtil;

import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.TextFormatUtils;

public class ChangePhonePasswordActivity extends BaseMVPViewBindingActivity<VerifyPhonePresenter, ActivityChangePhonePasswordBinding> implements VerifyPhoneContract.View2 {

    public CustomTitleView titleView;
    public EditText phoneEdit;
    public ImageView clearPhoneView;
    public EditText passwordEdit;
    public TextView sureText;
    public LinearLayout sureLayout;
    public ProgressBar loadingBar;
    public VerifyPhonePresenter presenter;

    /**
     * Set only when confirm is clicked, with spaces removed, just before validation and the
     * request.
     */
    public String phone; //手机号


    public static void to(Context context) {
        context.startActivity(new Intent(context, ChangePhonePasswordActivity.class));
    }

    private void initView() {
        phoneEdit = getBinding().edPhone;
        titleView = getBinding().title;
        clearPhoneView = getBinding().ivPhoneClear;
        passwordEdit = getBinding().edPassword;
        sureText = getBinding().tvSure;
        sureLayout = getBinding().flSure;
        loadingBar = getBinding().pbNextLoading;

        getBinding().tvNoPassword.setOnClickListener(this::onClickEvent);
        sureLayout.setOnClickListener(this::onClickEvent);
        clearPhoneView.setOnClickListener(this::onClickEvent);
        // Disabled until updateSureButton sees a valid phone length and password length.
        sureLayout.setEnabled(false);
        showLoadProgress(false);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            // A snapshot of the field before each edit, passed to EmojiTextFilter.setTextIfNoEmoji
            // as the previous value.
            public String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EmojiTextFilter.setTextIfNoEmoji(phoneEdit, s.toString(), previousText);
                TextFormatUtils.setFormattedText(phoneEdit, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed before measuring, so the clear icon appears only when real
                // characters remain.
                String phoneText = removeSpaces(phoneEdit.getText().toString());
                if (phoneText.length() > 0) {
                    clearPhoneView.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneView.setVisibility(View.GONE);
                }
                updateSureButton();
                // Moves the cursor to the end after every change, including an edit in the middle
                // of the number.
                phoneEdit.setSelection(phoneEdit.getText().length());
            }
        });


        passwordEdit.addTextChangedListener(new TextWatcher() {
            public String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The password gets only the emoji filter; no formatting or space removal is
                // applied.
                EmojiTextFilter.setTextIfNoEmoji(passwordEdit, s.toString(), previousText);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSureButton();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarUtils.setFullScreenTransparent(this, true);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void updateSureButton() {
        boolean enable = true;
        // Example: "138 1234 5678" counts as 11 after stripping, but with a 5-character password
        // confirm stays disabled. The password length counts raw characters.
        if (removeSpaces(phoneEdit.getText().toString()).length() != 11 || passwordEdit.length() < 6) {
            enable = false;
        }
        sureLayout.setEnabled(enable);
    }


    @Override
    public void showLoadProgress(boolean show) {

        if (show) {
            loadingBar.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.GONE);
        }

    }


    @Override
    public void checkSucc() {
        BindPhoneActivity.to(this, 5, UserInfoUtil.getInstance().getCurrentUser());
        finish();
    }


    @Subscribe
    public void onBindPhoneSucc(AccountEvents.BindPhoneSuccessEvent bindPhoneSuccEvent) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public VerifyPhonePresenter createPresenter() {
        presenter = new VerifyPhonePresenter(this);
        return presenter;
    }


    @SensorsDataInstrumented
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_no_password) {
            showNoPasswordDialog();
        } else if (id == R.id.fl_sure) {
            String passWord = passwordEdit.getText().toString();
            // The keyboard call runs before any validation, whatever the outcome.
            KeyboardUtil.showKeyboardWithFlags(phoneEdit, 1);
            // The early return records the click itself, so tracking happens exactly once, as it
            // does on the other paths.
            if (StringUtil.isNullOrEmpty(passWord)) {
                showToast(getResources().getString(R.string.change_phone_not_input_password));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                phone = phoneEdit.getText().toString();
                phone = removeSpaces(phone);
                // Despite its name, isPasswordValid checks the phone number; on failure it shows a
                // toast and no request is sent.
                if (isPasswordValid(phone)) {
                    presenter.verifyPhone(phone, passWord);
                }
            }

        } else if (id == R.id.iv_phone_clear) {
            clearEdtPhone();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Returns false and shows guideRegTipPwdError when TextFormatUtils.isMobileNumber rejects the
     * stripped number.
     */
    public final boolean isPasswordValid(String phone) {

        if (!TextFormatUtils.isMobileNumber(phone)) {
            showToast(getString(R.string.guideRegTipPwdError));
            return false;
        }
        return true;
    }

    public final String removeSpaces(String str) {
        // Removes only plain space characters; tabs and other whitespace remain.
        return str.replaceAll(" ", "");
    }

    /**
     * 清空手机号
     */
    public void clearEdtPhone() {
        // Clearing runs the phone watcher, which hides the clear icon and disables confirm.
        phoneEdit.getText().clear();
        KeyboardUtil.showKeyboardWithFlags(phoneEdit, 1);
    }


    public final void showNoPasswordDialog() {
        YmDialogYesNo dialog = new YmDialogYesNo(this, getResources().getString(R.string.change_phone_not_password_dialog_message));
        // The yes button only dismisses and tracks the click, and the no button is hidden, so the
        // dialog is purely informational.
        dialog.setBtnYesText(StringUtil.getStringRes(com.fenvatia.haoqing.base.view.R.string.sure, this), (dialog1, which) -> {
            dialog1.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).setBtnNoVisible(false);
        // Not shown while the activity is finishing, because the dialog would need a live activity
        // window.
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
