/*
 * Final guide step: the user picks a birth year and month on two wheel scrollers, and the screen
 * keeps an age and a yyyyMMdd-style birthday int on the shared user object, then submits that
 * object. The activity is given to both wheels as their handler, and handleMessage reads each
 * picked year or month from a message's obj and rebuilds the birthday every time. Next shows a
 * loading dialog and calls submitAge. AgeSubmitCallback hides the dialog, and on server code 0 it
 * stores the user locally and calls enterMainPage, which clears the activity stack and opens the
 * main screen.
 */
package com.fenvatia.scale.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.scale.storage.SessionHelper;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.scale.component.AgeMonthScroller;
import com.fenvatia.scale.component.AgeYearScroller;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

import java.io.IOException;

import java.util.Date;

public class GuideSetAgeActivity extends FenvatiaBaseActivity implements ActivityStack.HandlerCallback {

    private TextView backTextView;
    private Button nextButton;
    private AgeMonthScroller monthScroller;
    private AgeYearScroller yearScroller;
    /**
     * User object loaded in onCreate; handleMessage changes it, submitAge sends it and
     * AgeSubmitCallback stores it.
     */
    UserBase userBean;

    /**
     * Written only in onCreate; later age changes go straight to userBean.
     */
    private int selectedAge;
    private int defaultAge = 24; // 默认24岁
    private int currentYear;
    /**
     * Overwritten in onCreate with currentYear minus defaultAge, so 1988 is never used as is.
     */
    private int birthYear = 1988;
    /**
     * Stays 1 until the month wheel reports a pick through handleMessage.
     */
    private int birthMonth = 1;
    MainApplication application;
    /**
     * Computed only for phone registrations; for every other register type it stays false.
     */
    boolean phoneRegister = false;//是否是手机号注册

    protected static final String TAG = "GuideSetAgeActivity";

    /**
     * Local store that AgeSubmitCallback writes the accepted user into.
     */
    AccountDBManager userService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidesetageactivity);
        ActivityStack.getInstance().addActivity(this);
        backTextView = (TextView) findViewById(R.id.guide_age_back_textview);
        nextButton = (Button) findViewById(R.id.guide_age_next_btn);
        monthScroller = (AgeMonthScroller) findViewById(R.id.mWheelViewMonth);
        yearScroller = (AgeYearScroller) findViewById(R.id.mWheelViewYear);
        userService = new AccountDBManager(this);
        // The result is dereferenced on the next line, so a user must already be stored.
        userBean = UserManager.getUser(this);
        Logger.e("setage", userBean.toString());
        //判断手机注册第一次 还是根据user数据来区分
        if (userBean.getRegisterType() == EnumRegisterType.PHONE_REGITSTER.getVal()) {
            phoneRegister = UserManager.isPhoneRegister(this);
        }

        // Today's year sets the year wheel's upper bound and is the base for every age computed
        // here.
        currentYear = DateUtils2.getDateValue(new Date(), EnumDateFormatter.DATE_YEAR_NUM);
        yearScroller.setmHandler(this);
        yearScroller.setMaxValue(currentYear); // 注册时最大的年龄只能是当前年份
        // A span of 100 years back, so the selectable ages run from 0 to 100.
        yearScroller.setMinValue(currentYear - 100);

        monthScroller.setmHandler(this);
        monthScroller.setMaxValue(12);
        monthScroller.setMinValue(1);

        boolean isMale = userBean.getSex() == 1 ? true : false; // ture男false女
        String mTitle = isMale ? getString(R.string.guideBodyAgeBrother) : getString(R.string.guideBodyAgeSister);
        selectedAge = defaultAge;
        // The age is preset so that pressing Next without touching a wheel still submits an age of
        // 24.
        userBean.setAge(selectedAge);

        birthYear = currentYear - defaultAge;
        //默认出生日期
        int birthday = Integer.parseInt(birthYear + "0" + birthMonth + "01");
        userBean.setBirthday(birthday);

        // Both wheels start on the default birth year and on January, matching the birthday just
        // stored.
        yearScroller.setCurrentPosition(birthYear);
        monthScroller.setCurrentPosition(birthMonth);

        yearScroller.setFocusable(true);
        yearScroller.setFocusableInTouchMode(true);

        monthScroller.setFocusable(true);
        monthScroller.setFocusableInTouchMode(true);

        backTextView.setOnClickListener(new AgeBackClickListener(this));
        nextButton.setOnClickListener(new AgeNextClickListener(this));
    }

    //提交
    final void submitAge() {
        // The reply arrives in AgeSubmitCallback. The loading dialog was already shown by
        // AgeNextClickListener, and the callback hides it on every path.
        AppOkHttpManager.getInstance().send(0, new AgeSubmitCallback(this), 8, userBean);
    }

    //进入主界面
    final void enterMainPage() {
        // Every guide screen adds itself to ActivityStack in onCreate, so finishAll clears the
        // whole guide. It runs both before and after the main screen is started.
        ActivityStack.getInstance().finishAll();
        SessionHelper.saveGuideState(false, this);
        // 进入主界面
        Intent intent = new Intent(GuideSetAgeActivity.this, NewMainActivity.class);
        startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }

    public void gotoGuidSetAge(View view) {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }


    public void preMessage(Message msg) {

    }

    @Override
    public void handleMessage(Message msg) {
        // A year message also recomputes the age. For example, a birth year 30 before currentYear
        // gives age 30. A month message leaves the age unchanged.
        if (msg.what == 4097) {
            birthYear = Integer.parseInt(msg.obj.toString());
            int age = currentYear - birthYear;
            userBean.setAge(age);
        } else if (msg.what == 4098) {
            birthMonth = Integer.parseInt(msg.obj.toString());
        }
        int birthday = 0;
        // The month is padded to two digits and the day is always 01. Month 7 of year Y gives
        // Y0701, and month 11 gives Y1101.
        if (birthMonth < 10) {
            birthday = Integer.parseInt(birthYear + "0" + birthMonth + "01");
        } else {
            birthday = Integer.parseInt(birthYear + "" + birthMonth + "01");
        }

        userBean.setBirthday(birthday);
    }

    // The listeners and the request callback below are the older version's helpers that stand
    // nowhere else; written from their calls in this screen.

    static final class AgeBackClickListener implements View.OnClickListener {
        private final GuideSetAgeActivity activity;

        AgeBackClickListener(GuideSetAgeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }

    /** Sends the user the guide filled in. */
    static final class AgeNextClickListener implements View.OnClickListener {
        private final GuideSetAgeActivity activity;

        AgeNextClickListener(GuideSetAgeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The dialog is shown before the request and is hidden only by AgeSubmitCallback.
            activity.showLoadDialog(false);
            activity.submitAge();
        }
    }

    /** Once the server takes the user (code 0) it is stored and the main screen opens. */
    static final class AgeSubmitCallback extends HttpCallback {
        private final GuideSetAgeActivity activity;

        AgeSubmitCallback(GuideSetAgeActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            activity.hideLoadDialog();
            // A transport result other than Succeed gets the generic toast. A successful transport
            // with a nonzero server code shows the server's own message instead.
            if (response.getResponseCode() != ResponseCode.Succeed) {
                activity.showToast(activity.getString(R.string.bindactivity_bind_action_went_wrong));
            } else if (response.getCode() == 0) {
                // The user is written locally before enterMainPage finishes the guide screens.
                activity.userService.createOrUpdate(activity.userBean);
                activity.enterMainPage();
            } else {
                activity.showToast(response.getMessage());
            }
        }

        @Override
        protected void onFailure(IOException exception) {
            super.onFailure(exception);
            activity.hideLoadDialog();
            // An IOException gets the same generic toast as a failed response code.
            activity.showToast(activity.getString(R.string.bindactivity_bind_action_went_wrong));
        }
    }
}
