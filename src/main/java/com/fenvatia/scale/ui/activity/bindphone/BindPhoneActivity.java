/*
 * Screen where the user types a phone number and a six-digit SMS code to bind or change the
 * account's phone, with its behaviour set by the formType extra read in initView. Text watchers
 * keep the send-code and confirm controls enabled only for an 11-digit number (spaces stripped)
 * and a 6-character code. The CountDownView listener restyles the send button through its
 * countdown. Clicks hand the number to the presenter, which calls back through the PhoneBindView
 * methods to drive the countdown, the progress bar, the dialogs and the final bindSucc or
 * toMainActivity step. In registration mode the back key is blocked, and the title's right text
 * opens a two-step confirm for skipping.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.common.DensityUtil2;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.logic.bean.UserBase;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import com.fenvatia.scale.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessages;

public class BindPhoneActivity extends BaseMVPActivity implements BindPhoneContract.PhoneBindView {

    /**
     * onActivityResult checks both the request code and the result code, and the screen finishes
     * only when both equal this value.
     */
    public static final int JUMP_RESULT = 0x1;

    /**
     * Entry-point values passed as the "formType" extra. Registration (1) hides back, blocks the
     * back key and adds a skip action. Setting (3) is the default and leads to
     * BindPhoneSetPasswordActivity after success. Change-phone (5) swaps the title and shows a
     * toast instead of completing the points task.
     */
    public static final int FORM_REGIST_TYPE = 1; // 从注册进来
    public static final int FORM_HOME_DIALOG = 2; // 从首页弹窗进入
    public static final int FORM_SETTING = 3;     // 从设置进入
    public static final int FORM_INTEGRAL = 4;    // 从积分进入
    public static final int FORM_CHANGE_PHONE = 5;// 更换手机号
    public static final int FORM_OTHER = 6;       // 其他情况
    public static final int FORM_LOGOUT = 7;      // 登出

    @BindView(R.id.ed_phone)
    EditText mEdPhone;

    @BindView(R.id.title)
    CustomTitleView mTitleLayout;

    @BindView(R.id.tv_send_sms)
    CountDownView mTvSendSms;

    @BindView(R.id.iv_phone_clear)
    ImageView mIvPhoneClear;

    @BindView(R.id.edt_sms_code)
    EditText mEdtSmsCode;

    @BindView(R.id.tv_sure)
    TextView mTvSure;

    @BindView(R.id.fl_sure)
    LinearLayout mFlSure;

    @BindView(R.id.pb_next_loading)
    ProgressBar progressBar;

    private BindPhoneContract.PhoneBindPresenter presenter;

    private UserBase userBase;
    /**
     * Read once in initView; getFromType and isRegister expose it to the presenter.
     */
    private int formType;   // 从何入

    /**
     * Set from the phone field on each confirm click, then passed to BindPhoneSetPasswordActivity
     * in bindSucc for the setting entry.
     */
    private String bindPhoneNumber;

    /**
     * Rejects only an empty string, showing the enter-mobile toast; it does not check the number's
     * format.
     */
    private boolean isPhoneValid(String phone) {
        if (DensityUtil.isEmpty(phone)) {
            showToast(getString(R.string.guideRegTipEnterMobile));
            return false;
        }
        return true;
    }

    /**
     * Checks the given phone number's format with DensityUtil.isValidPhone. On failure it shows
     * the guideRegTipPwdError string as a toast and returns false. The send-code click is gated on
     * this check.
     */
    private boolean isPasswordValid(String phone) {
        if (!DensityUtil.isValidPhone(phone)) {
            showToast(getString(R.string.guideRegTipPwdError));
            return false;
        }
        return true;
    }


    /**
     * Strips only ASCII spaces, turning the 13-character spaced form shown in the field into the
     * 11 digits used by the length checks and the API calls.
     */
    private String removeSpaces(String str) {
        return str.replaceAll(" ", "");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


    private void initView() {
        StatusBarUtil.setStatusBarStyle(this, true);
        // Send-code and confirm both start disabled; the text watchers below enable them once the
        // input is long enough.
        mTvSendSms.setEnabled(false);
        mTvSendSms.setTextEnable(false);
        mFlSure.setEnabled(false);
        showLoadProgress(false);


        // Missing extras fall back to FORM_SETTING and a null userBase; userBase is read only on
        // the registration paths.
        formType = getIntent().getIntExtra("formType", FORM_SETTING);
        userBase = (UserBase) getIntent().getSerializableExtra("userBase");

        mTitleLayout.setTitleBgColor(getResources().getColor(R.color.white));

        // Registration mode hides the back icon and puts the skip text on the right, whose click
        // opens jumpBindPhone. Every other mode clears the right text and shows back.
        if (formType == FORM_REGIST_TYPE) {
            mTitleLayout.setBackIconVisibility(View.GONE);
            mTitleLayout.setRightText(getResources().getString(R.string.jump));
            mTitleLayout.setRightTextColor(getResources().getColor(R.color.black_dark));
            mTitleLayout.getRightTextView().setOnClickListener(view -> jumpBindPhone());
        } else {
            mTitleLayout.setRightText("");
            mTitleLayout.setBackIconVisibility(View.VISIBLE);
            mTitleLayout.setBackIconDrawable(getResources().getDrawable(R.drawable.btn_title_g_back));

        }
        if(formType == FORM_CHANGE_PHONE){
            mTitleLayout.setTitleText(getResources().getString(R.string.change_phone));
        }

        // Only afterTextChanged does work: each edit of the code rechecks the confirm button.
        mEdtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSureButton();
            }
        });

        mEdPhone.addTextChangedListener(new TextWatcher() {

            // Snapshot of the field taken before each edit, passed together with the new text to
            // handlePhoneTextChange.
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DensityUtil2.handlePhoneTextChange(mEdPhone, s.toString(), previousText);
                DensityUtil2.formatPhoneNumber(mEdPhone, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Works on the digits only, so a spaced 13-character entry gives length 11. That
                // enables send-code unless a countdown is running, so editing never re-enables the
                // button mid-countdown.
                String text = removeSpaces(mEdPhone.getText().toString());
                boolean phoneFlag = (text.length() == 11);
                mIvPhoneClear.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                mTvSendSms.setEnabled(!mTvSendSms.isCounting() && phoneFlag);
                mTvSendSms.setTextEnable(!mTvSendSms.isCounting() && phoneFlag);

                updateSureButton();
                // Moves the cursor to the end after every change.
                mEdPhone.setSelection(mEdPhone.getText().length());
            }
        });
        // The CountDownView reports its state changes here. onReset re-enables sending only if the
        // field still holds a full number, checked on the raw spaced text.
        mTvSendSms.setCountStateListener(new CountDownView.CountDownListener() {
            @Override
            public void onReset(CountDownView view) {
                // 带空格的完整手机号长度为 13
                view.setEnabled(mEdPhone.getText().toString().length() == 13);
                view.setTextEnable(mEdPhone.getText().toString().length() == 13);
            }

            @Override
            public void onDisabled(CountDownView view) {
                // The disabled and counting states both keep a transparent background and differ
                // only in text colour; onTick does nothing.
                view.setTextColor(ResourceUtils.getColor(R.color.selector_login_custom_text_color));
                view.setBackgroundColor(Color.TRANSPARENT);

            }

            @Override
            public void onCountStart(CountDownView view) {
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setTextColor(ResourceUtils.getColor(R.color.menstrual_desc_color_60));
            }

            @Override
            public void onTick(CountDownView view) {

            }
        });
    }

    /**
     * Confirm is enabled only for 11 digits after removing spaces and exactly 6 characters of
     * code. For example, an 11-digit number with a 5-character code stays disabled until a sixth
     * character is typed.
     */
    private void updateSureButton() {
        mFlSure.setEnabled(new StringBuilder(removeSpaces(mEdPhone.getText().toString())).length() == 11 && mEdtSmsCode.length() == 6);
    }

    /**
     * Starts from the current top activity when it exists and is not finishing. Otherwise it uses
     * the given context with FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
     * activity from a non-Activity context.
     */
    public static void to(Context context, int formType, UserBase userBase) {

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, BindPhoneActivity.class);
            intent.putExtra("formType", formType);
            intent.putExtra("userBase", userBase);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(context, BindPhoneActivity.class);
            intent.putExtra("formType", formType);
            intent.putExtra("userBase", userBase);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JUMP_RESULT && resultCode == JUMP_RESULT) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        if (formType == FORM_REGIST_TYPE) {
            // 从注册进入时需要强制绑定,屏蔽返回键

        } else {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.iv_phone_clear, R.id.tv_send_sms, R.id.fl_sure})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            // 清除输入框内容
            case R.id.iv_phone_clear:
                clearEdtPhone();
                break;
            // 发送验证码
            case R.id.tv_send_sms:
                // Spaces are removed before validation and before the number reaches the
                // presenter.
                String phone = removeSpaces(mEdPhone.getText().toString());
                if (isPasswordValid(phone)) {
                    // Clears any old code and toggles input to the code field before the request
                    // goes out.
                    mEdtSmsCode.getText().clear();
                    DensityUtil2.toggleSoftInput(mEdtSmsCode, 1);
                    SensorsTracker.getInstance().trackSmsCodeClick("绑定手机号","手机号");
                    presenter.sendSmsCode(phone);
                }
                break;
            case R.id.fl_sure:
                // Stored in a field because bindSucc, called later by the presenter, needs the
                // same number. Nothing is validated here; the button can only be clicked under
                // updateSureButton's length rules.
                bindPhoneNumber = removeSpaces(mEdPhone.getText().toString());
                DensityUtil2.toggleSoftInput(mEdtSmsCode, 1);
                String smsCode = mEdtSmsCode.getText().toString();
                presenter.submitPhone(bindPhoneNumber,smsCode);
                break;
        }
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
        // The binding's unbind nulls this field, and the presenter's callback may arrive after
        // that.
        if(mTvSendSms == null)return;
        mTvSendSms.stopCountDown();
    }

    /**
     * Called with toMain false from the direct bind and true from the register callback. It first
     * posts PhoneBindSuccess; every mode except change-phone then completes the bind-phone points
     * task, and the setting mode also opens the password screen. The activity finishes in every
     * case.
     */
    @Override
    public void bindSucc(boolean toMain) {
        EventBus.getDefault().post(new EventMessages.PhoneBindSuccess());
        if (formType != FORM_CHANGE_PHONE) {
            IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_BIND_PHONE);
            if (formType == FORM_SETTING) {
                BindPhoneSetPasswordActivity.to(this, toMain,false,bindPhoneNumber);
            }
        } else {
            showToast(R.string.change_phone_succ);
        }
        finish();
    }


    /**
     * Clearing the number makes the watcher hide the clear icon and disable both buttons; the
     * keyboard is then toggled for the phone field.
     */
    public void clearEdtPhone() {
        mEdPhone.getText().clear();
        DensityUtil2.toggleSoftInput(mEdPhone, 1);
    }

    @Override
    public BasePresenter createPresenter() {
        // The only assignment of presenter; the click handlers and dialogs call it without a null
        // check.
        presenter = new BindPhonePresenter(this);
        return presenter;
    }

    /**
     * First dialog of the skip flow: continue only dismisses, while the yes button opens
     * showJumpSureDialog.
     */
    public void jumpBindPhone() {
        new ConfirmDialog(this,
                StringUtils.getString(R.string.jump_bind_phone_dialog_title, this),
                StringUtils.getString(R.string.jump_bind_phone_dialog_message, this))
                .setCancelOutside(true)
                .setConfirmTextColor(getResources().getColor(R.color.tab_bottom_text_uncheck))
                .setConfirmButton(StringUtils.getString(R.string.jump_bind_phone_dialog_yes, this), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    showJumpSureDialog();
                }).setCancelTextColor(getResources().getColor(R.color.title_green))
                .setCancelButton(StringUtils.getString(R.string.jump_bind_phone_dialog_continue, this), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).show();
    }


    /**
     * Second confirm, which an outside touch cannot dismiss. In registration mode, confirming
     * calls bindOrRegister with a null number and code, so the copied user's fields stay
     * unchanged, and with toMain true, so success opens the main screen.
     */
    public void showJumpSureDialog() {
        ConfirmDialog sureDialog = new ConfirmDialog(this,
                StringUtils.getString(R.string.jump_tips_dialog_message, this));
        sureDialog.setCancelOutside(false);
        sureDialog.setConfirmButton(StringUtils.getString(R.string.sure, this), (dialog, which) -> {
            dialog.dismiss();
            if (formType == FORM_REGIST_TYPE) {
                presenter.bindOrRegister(userBase,null,null,true);
            }
        });

        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            sureDialog.show();
        }
    }

    @Override
    public int getFromType() {
        return formType;
    }

    @Override
    public boolean isRegister() {
        return formType == FORM_REGIST_TYPE;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showPhoneHasBind() {
        BindPhoneChecker.showPhoneHasBindDialog(this);
    }

    @Override
    public UserBase getUserBase() {
        return userBase;
    }

    @Override
    public void toMainActivity() {
        // Finishes the activities tracked by ActivityStack before opening NewMainActivity.
        ActivityStack.getInstance().finishAllActivities();
        Intent intent = new Intent(BindPhoneActivity.this,NewMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void showLoadProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
