/*
 * Screen where the user enters a phone number and a six-character SMS code to bind a phone; it
 * sends requests to BindPhonePresenter and implements the contract's view callbacks. The fromType
 * intent extra, defaulting to FORM_SETTING, sets the entry source. That source decides whether
 * back leaves directly or asks to skip, and what follows a successful bind. Text watchers enable
 * the send and bind buttons only once the input is complete. Hiding the loading dialog waits 350
 * ms, and the timer subscription is kept so onDestroy can dispose it.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityNewBindPhoneBinding;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.logging.FileLogger;

import app.account.login.EmojiTextFilter;

import analytics2.SensorsTracker;

import app.locator.AppRouter;

import app.date.KeyboardUtil;
import app.date.StringUtil;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TextFormatUtils;

import schedulers.RxSchedulers;

import dagger.hilt.android.AndroidEntryPoint;

import com.fenvatia.haoqing.account.export.AccountEvents;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.haoqing.ui.ActivityStack;

@Route(path = "/account/activity/newbindphone")
@AndroidEntryPoint
public class NewBindPhoneActivity extends Hilt_NewBindPhoneActivity<BindPhonePresenter, ActivityNewBindPhoneBinding>
        implements BindPhoneContract.ViewApi {
    /**
     * 注册
     */
    public static final int FORM_REGIST_TYPE = 1;
    /**
     * 首页弹窗
     */
    public static final int FORM_HOME_DIALOG = 2;
    /**
     * 设置
     */
    public static final int FORM_SETTING = 3;
    /**
     * 积分中心
     */
    public static final int FORM_INTEGRAL = 4;
    /**
     * 更换手机号码
     */
    public static final int FORM_CHANGE_PHONE = 5;
    public static final int FORM_OTHER = 6;

    public static final int FORM_LOGOUT = 7;

    /**
     * Used as both request code and result code; onActivityResult closes this screen only when
     * both match it.
     */
    public static final int JUMP_RESULT = 1;

    public TextView jumpBindPhoneView;
    public EditText phoneEdit;
    public CountDownView sendSmsButton;
    public EditText smsCodeEdit;
    public TextView bindPhoneButton;
    public ImageView backImage;
    /**
     * Assigned in createPresenter; the click handler and onDestroy use it.
     */
    public BindPhonePresenter presenter;
    /**
     * Space-free number captured when bind is tapped, later passed to BindPhoneSetPasswordActivity
     * for the settings entry.
     */
    public String phone;

    public int fromType;

    public UserBase userBase;
    public FrameLayout phoneClearLayout;
    /**
     * Latest delayed-hide subscription from showLoadProgress(false), disposed in onDestroy if
     * still active.
     */
    public Disposable disposable = null;

    @Override
    public void toMainActivity() {
        AppRouter.openMain(this);
    }

    private void initView() {
        StatusBarUtils.setFullScreenTransparent(this, true);
        backImage = getBinding().ivBack;
        backImage.setOnClickListener(v -> onBackPressed());
        jumpBindPhoneView = getBinding().tvJumpBindPhone;
        jumpBindPhoneView.setOnClickListener(v -> jumpBindPhone());
        phoneEdit = getBinding().etPhone;
        sendSmsButton = getBinding().tvSendSms;
        sendSmsButton.setOnClickListener(this::onClickEvent);
        phoneClearLayout = getBinding().layoutPhoneClear;
        phoneClearLayout.setOnClickListener(this::onClickEvent);
        smsCodeEdit = getBinding().etSmsCode;
        bindPhoneButton = getBinding().tvBindPhone;
        bindPhoneButton.setOnClickListener(this::onClickEvent);

        // Both action buttons start disabled; the text watchers enable them once the input is
        // complete.
        sendSmsButton.setEnabled(false);
        sendSmsButton.setTextEnable(false);

        bindPhoneButton.setEnabled(false);

        // Schedules the delayed hide, so no loading dialog is left showing on entry.
        showLoadProgress(false);

        fromType = getIntent().getIntExtra("fromType", FORM_SETTING);
        userBase = (UserBase) getIntent().getSerializableExtra("userBase");
        FileLogger.logError("========fromType" + fromType);
        // From registration the back arrow shows and the skip link is hidden; every other source
        // shows the skip link instead.
        if (fromType == FORM_REGIST_TYPE) {
            jumpBindPhoneView.setVisibility(View.GONE);
            backImage.setVisibility(View.VISIBLE);
        } else {
            backImage.setVisibility(View.GONE);
            jumpBindPhoneView.setVisibility(View.VISIBLE);
        }

        smsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            // Text before the edit, which the emoji filter uses to restore the field.
            public String prevTxt = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevTxt = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters emoji against the previous text, then reformats the number in the field
                // using the edit's start and removed length.
                EmojiTextFilter.setTextIfNoEmoji(phoneEdit, s.toString(), prevTxt);
                TextFormatUtils.setFormattedText(phoneEdit, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before counting, so a 13-character text with two spaces
                // still counts as 11 digits.
                boolean isPhoneReady = removeSpaces(phoneEdit.getText().toString()).length() == 11;
                phoneClearLayout.setVisibility(removeSpaces(phoneEdit.getText().toString()).length() > 0 ? View.VISIBLE : View.GONE);
                // While a countdown runs, the send button stays disabled even for a valid number.
                sendSmsButton.setEnabled(!sendSmsButton.isCounting() && isPhoneReady);
                sendSmsButton.setTextEnable(!sendSmsButton.isCounting() && isPhoneReady);
                updateButtonState();
                // Puts the cursor at the end after formatting may have changed the text.
                phoneEdit.setSelection(phoneEdit.getText().length());
            }
        });
        sendSmsButton.setCountStateListener(new CountDownView.CountStateListener() {
            @Override
            public void onCountStart(CountDownView view) {
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_60));
            }

            @Override
            public void onCountReset(CountDownView view) {
                // Unlike the watcher, this checks the raw length, so 13 characters (11 digits plus
                // two separators) re-enables sending.
                view.setEnabled(phoneEdit.getText().toString().length() == 13);
                view.setTextEnable(phoneEdit.getText().toString().length() == 13);
            }

            @Override
            public void onTick(CountDownView view) {

            }

            @Override
            public void onLoadingStart(CountDownView view) {
                view.setTextColor(ResourceUtils.getAppColor(R.color.selector_login_custom_text_color));
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    /**
     * Called from both watchers. For example, 11 digits with a 5-character code leave bind
     * disabled, and a sixth character enables it.
     */
    private void updateButtonState() {
        boolean enabled = removeSpaces(phoneEdit.getText().toString()).length() == 11 &&
                smsCodeEdit.length() == 6;
        bindPhoneButton.setEnabled(enabled);
    }

    /**
     * Removes only plain spaces, since the pattern is a single space character.
     */
    private String removeSpaces(String str) {
        return str.replaceAll(" ", "");
    }

    /**
     * Shared by the skip link and back. Yes dismisses and opens showJumpSureDialog; no only
     * dismisses, so the user stays on the screen.
     */
    public void jumpBindPhone() {
        YmDialogYesNo dialog = new YmDialogYesNo(this, StringUtil.getStringRes(R.string.jump_bind_phone_dialog_title, this), StringUtil.getStringRes(R.string.jump_bind_phone_dialog_message, this));
        dialog.setBtnNoVisible(true)

                .setBtnYesTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.tab_bottom_text_uncheck))
                .setBtnYesText(StringUtil.getStringRes(R.string.jump_bind_phone_dialog_yes, this), new DialogInterface.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showJumpSureDialog();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })

                .setBtnNoTextColor(getResources().getColor(R.color.title_green))
                .setBtnNoText(StringUtil.getStringRes(R.string.jump_bind_phone_dialog_continue, this),
                        (dialog1, which) -> {
                            dialog1.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                        })
                .show();
    }

    /**
     * One-button notice. Confirming posts SkipBindPhoneEvent on EventBus only for the FORM_LOGOUT
     * source, then closes the screen.
     */
    public void showJumpSureDialog() {
        YmDialogYesNo dialog = new YmDialogYesNo(this, StringUtil.getStringRes(R.string.jump_tips_dialog_message, this));
        dialog.setBtnNoVisible(false)
                .setBtnYesText(StringUtil.getStringRes(com.fenvatia.haoqing.base.view.R.string.sure, this), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (FORM_LOGOUT == fromType) {
                            EventBus.getDefault().post(new AccountEvents.SkipBindPhoneEvent());

                        }
                        NewBindPhoneActivity.this.finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        if (!this.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Starts from ActivityStack's top activity when it is alive and not finishing. Otherwise it
     * starts from the given context with FLAG_ACTIVITY_NEW_TASK, which Android requires when the
     * context is not an activity.
     */
    public static void to(Context activity, int type, UserBase userBase) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            Intent intent = new Intent(topActivity, NewBindPhoneActivity.class);
            intent.putExtra("fromType", type);
            intent.putExtra("userBase", userBase);
            topActivity.startActivity(intent);
            return;
        }
        Intent intent = new Intent(activity, NewBindPhoneActivity.class);
        intent.putExtra("fromType", type);
        intent.putExtra("userBase", userBase);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JUMP_RESULT && resultCode == JUMP_RESULT) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public void startSendSmsCountDown() {
        sendSmsButton.startCountDown();
    }

    @Override
    public void preSendSmsCountDown() {
        sendSmsButton.startLoading();
    }

    @Override
    public void stopSendSmsCountDown() {
        // Guards calls that arrive before initView has assigned the button.
        if (sendSmsButton == null) return;
        sendSmsButton.stopCountDown();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadProgress(boolean show) {
        // Showing is immediate. Hiding is deferred 350 ms through an Rx timer observed on the main
        // thread, and its subscription is stored for onDestroy.
        if (show) {
            showLoadDialog(false);
        } else {
            Observable.timer(350L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(RxSchedulers.io())
                    .subscribe(new HttpObserver<Long>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            NewBindPhoneActivity.this.disposable = disposable;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            hideLoadDialog();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    @Override
    public void bindSucc(boolean isRegister) {
        // The success event is posted before any source-specific step, and every case then
        // finishes the screen.
        EventBus.getDefault().post(new AccountEvents.BindPhoneSuccessEvent());

        switch (fromType) {
            case FORM_REGIST_TYPE:
            case FORM_HOME_DIALOG:
            case FORM_INTEGRAL:
                break;
            case FORM_CHANGE_PHONE:
                showToast(R.string.change_phone_succ);
                break;
            case FORM_SETTING:
                // Only the settings entry continues to the password screen, passing the flag and
                // the number captured at bind time.
                BindPhoneSetPasswordActivity.to(this, isRegister, false, phone);
                break;
            default:
                break;
        }
        this.finish();
    }

    @Override
    public UserBase getUserBase() {
        return userBase;
    }

    @Override
    public int getFromType() {
        return fromType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null unless createPresenter ran.
        if (presenter != null) {
            presenter.clear();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public BindPhonePresenter createPresenter() {
        // Stores the new presenter in the field so the click handler and onDestroy can reach it.
        return presenter = new BindPhonePresenter(this);
    }

    @Override
    public boolean isRegister() {
        return fromType == FORM_REGIST_TYPE;
    }

    @Override
    public void onBackPressed() {
        // From registration, back leaves directly; every other source opens the skip confirmation
        // instead of closing.
        if (fromType == FORM_REGIST_TYPE) {
            super.onBackPressed();
            return;
        }
        jumpBindPhone();
    }

    private boolean checkPhoneNotEmpty(String phone) {
        if (StringUtil.isNullOrEmpty(phone)) {
            showToast(getString(R.string.guideRegTipEnterMobile));
            return false;
        }
        return true;
    }

    /**
     * Shows a toast and returns false when TextFormatUtils does not accept the text as a mobile
     * number.
     */
    private boolean isPasswordValid(String phoneS) {
        if (!TextFormatUtils.isMobileNumber(phoneS)) {
            showToast(getString(R.string.guideRegTipPwdError));
            return false;
        }
        return true;
    }

    public void clearEdtPhone() {
        // Clearing fires the phone watcher, which hides the clear button and disables both action
        // buttons.
        phoneEdit.getText().clear();
        KeyboardUtil.showKeyboardWithFlags(phoneEdit, 1);
    }

    @Override
    public void showPhoneHasBind() {
        BindPhoneTipHelper.showPhoneHasBindDialog(this);
    }

    @SensorsDataInstrumented
    public void onClickEvent(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_send_sms) {
            // The number is checked only after spaces are stripped.
            String phone = removeSpaces(phoneEdit.getText().toString());
            if (isPasswordValid(phone)) {
                // Any old code is cleared and the code field is focused before a new code is
                // requested.
                smsCodeEdit.getText().clear();
                KeyboardUtil.showKeyboardWithFlags(smsCodeEdit, 1);

                SensorsTracker.getInstance().trackGetCode("绑定手机号", "手机号");
                presenter.sendSmsCode(phone);
            }
        } else if (viewId == R.id.tv_bind_phone) {
            // Stored in the field for bindSucc; the code is sent as typed, and the enabled state
            // already required six characters.
            phone = removeSpaces(phoneEdit.getText().toString());
            KeyboardUtil.hideKeyboard(this);

            String smsCode = smsCodeEdit.getText().toString();
            presenter.bindPhone(phone, smsCode);
        } else if (viewId == R.id.layout_phone_clear) {
            clearEdtPhone();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
