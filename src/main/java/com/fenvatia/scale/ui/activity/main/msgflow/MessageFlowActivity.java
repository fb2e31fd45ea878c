/*
 * Hosts MessageFlowFragment as a full screen with a light status bar and records a page-view
 * event. When the launch intent carries fromType 1024, it logs the account out, but only on first
 * creation and not after a restore. On destroy it clears request 44, resets the measure state, and
 * may post a logout event. The back button closes the fragment and records a close event,
 * throttled through ClickUtils.
 */
package com.fenvatia.scale.ui.activity.main.msgflow;

import android.os.Bundle;
import android.view.View;

import com.fenvatia.scale.R;
import app.date.StringUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.app.student.common.OrderEvents;
import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.ui.activity.main.measure.MeasureState;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.utils.common.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageFlowActivity extends FenvatiaBaseActivity {


    private MessageFlowFragment messageFlowFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        setContentView(R.layout.activity_messageflow);
        messageFlowFragment = new MessageFlowFragment();
        // This replace also runs on recreation, so a new fragment takes the place of any one
        // restored in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.message_flow_content, messageFlowFragment).commit();
        // The savedInstanceState check stops the logout from running again when the activity is
        // recreated, for example after rotation.
        if (savedInstanceState == null && getIntent() != null && getIntent().hasExtra("fromType")) { //fromType 为 1024 时，执行logout操作
            if (getIntent().getIntExtra("fromType", 0) == 1024) {
                AccountLogicManager.getInstance().logout();
            }
        }
        AnalyticsTracker.onEvent("c_info_pv");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppOkHttpManager.getInstance().clear(44);
        // Sets the shared measure state back to 0 whenever this screen goes away.
        MeasureState.currentState = 0;
        // A UserLogoutEvent with code 2 is posted only when the user id, turned into a string, is
        // not empty.
        if(!StringUtil.isEmpty(String.valueOf(UserManager.getInstance().getUserId())))
            EventBus.getDefault().post(new EventMessages.UserLogoutEvent(2));
    }

    @Override
    public void onBackPressed() {
        // Closing the fragment and tracking are throttled by ClickUtils. super.onBackPressed runs
        // either way, so back always leaves.
        if (ClickUtils.isValidClick(44)) {
            if (messageFlowFragment != null)
                messageFlowFragment.close();
            AnalyticsTracker.onEvent("c_info_close");
        }
        super.onBackPressed();
    }


    public void onCoursePurchaseSuccess(OrderEvents.PaySuccessEvent event){
        // Closes the screen once a course purchase is reported as paid.
        finish();
    }

    @Override
    public void onBackClick(View v) {
        // The toolbar back button follows the same path as the system back key, including the
        // throttled close and tracking.
        onBackPressed();
    }



}
