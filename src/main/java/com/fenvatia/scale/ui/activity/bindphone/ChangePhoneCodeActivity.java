/*
 * Verifies the user's current phone number with an SMS code and, once the code is accepted, opens
 * BindPhoneActivity. onCreate registers with EventBus, reads the number from UserManager and shows
 * it formatted. Taps go to a ChangePhoneCodePresenter, which calls back through the View2 methods
 * to drive the countdown button, the progress bar and, on success, checkSucc. checkSucc opens
 * BindPhoneActivity and finishes this screen, and a BindPhoneSucc event also finishes it. The
 * no-phone link opens ChangePhonePasswordActivity instead.
 */
package com.fenvatia.scale.ui.activity.bindphone;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.EventMessages;

public class ChangePhoneCodeActivity extends BaseMVPActivity implements ChangePhoneContract.View2 {

    @BindView(R.id.tv_phone)
    TextView mPhoneTv;

    @BindView(R.id.title)
    CustomTitleView mTitleLayout;

    @BindView(R.id.tv_send_sms)
    CountDownView mTvSendSms;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.fl_sure)
    LinearLayout mFlSure;
    @BindView(R.id.edt_sms_code)
    EditText mEdtSmsCode;

    @BindView(R.id.pb_next_loading)
    ProgressBar progressBar;

    /**
     * Set inside createPresenter; every click path uses this field directly.
     */
    ChangePhoneContract.Presenter presenter;

    private String phoneNo;

    /**
     * The confirm area is enabled only when exactly 6 characters are entered; 5 or 7 characters
     * keep it disabled.
     */
    private void updateSureButton() {
        mFlSure.setEnabled(mEdtSmsCode.length() == 6);
    }


    /**
     * Initially the send-SMS button is enabled, confirm is disabled and the progress bar is
     * hidden.
     */
    private void initView() {

        mTvSendSms.setEnabled(true);
        mTvSendSms.setTextEnable(true);
        mFlSure.setEnabled(false);
        showLoadProgress(false);

        mEdtSmsCode.addTextChangedListener(new TextWatcher() {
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

        // Only start and stop change the styling. Both set a transparent background; start
        // switches to the dimmed text color, and stop restores the selector color.
        mTvSendSms.setCountStateListener(new CountDownView.CountStateListener() {
            @Override
            public void onLoading(CountDownView countDownView) {

            }

            @Override
            public void onStop(CountDownView countDownView) {
                countDownView.setTextColor(ResourceUtils.getColor(R.color.selector_login_custom_text_color));
                countDownView.setBackgroundColor(0);
            }

            @Override
            public void onCounting(CountDownView countDownView) {

            }

            @Override
            public void onStart(CountDownView countDownView) {
                countDownView.setBackgroundColor(0);
                countDownView.setTextColor(ResourceUtils.getColor(R.color.menstrual_desc_color_60));
            }
        });
    }


    public static void to(Context context) {
        Intent intent = new Intent(context, ChangePhoneCodeActivity.class);
        context.startActivity(intent);
    }


    /**
     * The presenter calls this once the server accepts the code; it passes 5 and the current user
     * to BindPhoneActivity, then this screen finishes.
     */
    @Override
    public void checkSucc() {
        // 去绑定手机号
        BindPhoneActivity.to(this, 5, UserManager.getInstance().getUserBase());
        finish();
    }

    /**
     * Returns null to the base class and keeps the presenter in the field instead.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new ChangePhoneCodePresenter(this);
        return null;
    }

    /**
     * Delivered only while this activity is registered, that is, between onCreate and onDestroy.
     */
    @Subscribe
    public void onBindPhoneSucc(EventMessages.BindPhoneSucc bindPhoneSucc) {
        finish();
    }

    @OnClick({R.id.tv_send_sms, R.id.fl_sure, R.id.tv_no_phone})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                // Records a tracking event, then asks the presenter to send a code for the stored
                // number.
                SensorsTracker.getInstance().trackEvent("\u66f4\u6362\u624b\u673a\u53f7", "\u624b\u673a\u53f7");
                presenter.sendSmsCode(phoneNo);
                break;

            case R.id.fl_sure:
                // Passes 1 to setSoftInputState, then submits the stored number and the typed code
                // for verification.
                DensityUtil2.setSoftInputState(mEdtSmsCode, 1);
                String code = mEdtSmsCode.getText().toString();
                presenter.verifyCode(phoneNo, code);
                break;

            case R.id.tv_no_phone:
                ChangePhonePasswordActivity.to(this);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this, true);
        EventBus.getDefault().register(this);

        // The number comes from the logged-in user held by UserManager, not from the Intent, so
        // getUserBase must return a user here.
        phoneNo = UserManager.getInstance().getUserBase().getPhoneNo();
        mPhoneTv.setText(DensityUtil2.formatPhone(phoneNo));

        initView();
    }


    @Override
    public void onDestroy() {
        // Unregistering stops BindPhoneSucc events from reaching this activity after it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void preSendSmsCountDown() {
        mTvSendSms.showLoading();
    }

    @Override
    public void startSendSmsCountDown() {
        mTvSendSms.startCountDown();
    }

    @Override
    public void stopSendSmsCountDown() {

        // Returns without doing anything if the view binding has already been cleared.
        if (mTvSendSms == null) {
            return;
        }
        mTvSendSms.stopCountDown();
    }

    @Override
    public void showLoadProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter uses this as the Context for its observers and for LoginLogic.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_code;
    }


}
