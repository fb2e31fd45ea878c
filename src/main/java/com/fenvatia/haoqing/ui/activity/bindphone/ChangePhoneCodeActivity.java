/*
 * Verifies the account's current phone by SMS code before it is changed. onCreate registers with
 * EventBus, binds the views, and shows the current user's phone through
 * TextFormatUtils.maskMiddleDigits. A send-code click calls ChangePhonePresenter.sendSmsCode, and
 * the View2 callbacks preSendSmsCountDown, startSendSmsCountDown and stopSendSmsCountDown move the
 * send button through its loading, counting and stopped states. Confirm is enabled only at six
 * typed characters and submits the stored phone with the code. On checkSucc, or on a
 * BindPhoneSuccessEvent, the screen closes; the no-phone link goes to ChangePhonePasswordActivity.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import com.fenvatia.haoqing.account.export.AccountEvents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityChangePhoneCodeBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import analytics2.SensorsTracker;

import app.date.KeyboardUtil;

import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.TextFormatUtils;
import app.util7.ResourceUtils;

public class ChangePhoneCodeActivity extends BaseMVPViewBindingActivity<ChangePhonePresenter, ActivityChangePhoneCodeBinding> implements BindPhoneContract2.View2 {

    public CustomTitleView titleView;
    public TextView phoneView;
    public CountDownView sendSmsView;
    public TextView sureText;
    public LinearLayout sureLayout;

    /**
     * Read once in onCreate from the current user and reused for both sending and submitting; the
     * user never edits it here.
     */
    public String phone; //手机号

    public EditText smsCodeEdit;

    public ProgressBar loadingBar;

    /**
     * Assigned inside createPresenter so that onClickEvent can call the same instance the base
     * class holds.
     */
    public ChangePhonePresenter presenter;


    public static void to(Context context) {
        context.startActivity(new Intent(context, ChangePhoneCodeActivity.class));
    }

    private void initView() {
        phoneView = getBinding().tvPhone;
        titleView = getBinding().title;
        sendSmsView = getBinding().tvSendSms;
        sureText = getBinding().tvSure;
        sureLayout = getBinding().flSure;
        smsCodeEdit = getBinding().edtSmsCode;
        loadingBar = getBinding().pbNextLoading;

        getBinding().tvNoPhone.setOnClickListener(this::onClickEvent);
        sendSmsView.setOnClickListener(this::onClickEvent);
        sureLayout.setOnClickListener(this::onClickEvent);
        // The send button starts usable and confirm starts disabled until six code characters are
        // typed.
        sendSmsView.setEnabled(true);
        sendSmsView.setTextEnable(true);
        sureLayout.setEnabled(false);
        showLoadProgress(false);

        // Only afterTextChanged acts, re-checking the confirm button after every edit, including
        // deletions.
        smsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSureButton();
            }
        });


        sendSmsView.setCountStateListener(new CountDownView.CountStateListener() {
            @Override
            public void onTick(CountDownView view) {

            }

            @Override
            public void onCountStart(CountDownView view) {
                // Colour 0 clears the background, and the text is dimmed while the countdown runs.
                view.setBackgroundColor(0);
                view.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_60));
            }

            @Override
            public void onCountReset(CountDownView view) {

            }

            @Override
            public void onLoadingStart(CountDownView view) {
                // The loading state uses the selector text colour and also clears the background.
                view.setTextColor(ResourceUtils.getAppColor(R.color.selector_login_custom_text_color));
                view.setBackgroundColor(0);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // Registration must stay paired with the unregister call in onDestroy, or EventBus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        initView();
        // getCurrentUser() is dereferenced directly, so this screen expects a logged-in user.
        phone = UserInfoUtil.getInstance().getCurrentUser().getPhoneNo();
        phoneView.setText(TextFormatUtils.maskMiddleDigits(phone));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void preSendSmsCountDown() {
        sendSmsView.startLoading();
    }

    @Override
    public void startSendSmsCountDown() {
        sendSmsView.startCountDown();
    }

    @Override
    public void stopSendSmsCountDown() {
        // Returns quietly if the send view has not yet been assigned in initView.
        if (sendSmsView == null) {
            return;
        }
        sendSmsView.stopCountDown();
    }


    public final void updateSureButton() {
        // The length must be exactly 6: a 5-character entry disables confirm, and so would a
        // 7-character one.
        sureLayout.setEnabled(smsCodeEdit.length() == 6 ? true : false);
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
        // Passes 5 and the current user to BindPhoneActivity, then finishes so that back does not
        // return to this step.
        BindPhoneActivity.to(this, 5, UserInfoUtil.getInstance().getCurrentUser());
        finish();
    }


    @Subscribe
    public void onBindPhoneSucc(AccountEvents.BindPhoneSuccessEvent bindPhoneSuccEvent) {
        // Closes this screen when a phone binding succeeds while it is still open.
        finish();
    }


    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public ChangePhonePresenter createPresenter() {
        presenter = new ChangePhonePresenter(this);
        return presenter;
    }

    /**
     * Dispatches on view id; ids other than the three handled only fall through to tracking.
     */
    @SensorsDataInstrumented
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_no_phone) {
            ChangePhonePasswordActivity.to(this);
        } else if (id == R.id.tv_send_sms) {
            SensorsTracker.getInstance().trackGetCode("更换手机号", "手机号");
            // Sends the code to the stored current phone, not to anything typed.
            presenter.sendSmsCode(phone);
        } else if (id == R.id.fl_sure) {
            KeyboardUtil.showKeyboardWithFlags(smsCodeEdit, 1);
            String smsCode = smsCodeEdit.getText().toString();
            // The code is passed as typed; the only check on it is the length test that enables
            // the button.
            presenter.submitNewPhone(phone, smsCode);

        }
        // Tracking runs once for every click, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
