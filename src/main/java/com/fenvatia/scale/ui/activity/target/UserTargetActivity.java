/*
 * Hosts the weight target flow and chooses its first screen from the user, weight and target
 * cached in TargetDataLoader: without a weight a placeholder shows, without a usable target the
 * set-target fragment starts a step sequence, an unfinished target the loader rejects with status
 * 0 gets the reset fragment, and otherwise the report fragment shows. Fragments call back through
 * targetListener, which advances the steps, saves a confirmed target or opens other screens.
 * stepIndex tracks the visible step and onBackPressed steps it back. beginFragmentTransaction must
 * run before each use of fragmentTransaction.
 */
package com.fenvatia.scale.ui.activity.target;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.data.target.TargetDataLoader;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.prefs.AlertPrefs;
import com.fenvatia.scale.prefs.LocationSettings;
import com.fenvatia.scale.sync.TargetSaver;
import com.fenvatia.scale.ui.activity.main.TargetPlanFragment;
import com.fenvatia.scale.ui.activity.main.ResetTargetFragment;
import com.fenvatia.scale.ui.activity.main.TargetReportFragment;
import com.fenvatia.scale.ui.activity.main.TargetSetFragment;
import app.locator.AppRouter;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.haoqing.integral.IntegralTaskHelper;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class UserTargetActivity extends FenvatiaBaseActivity {

    /**
     * Step values for stepIndex: set target, plan, calendar.
     */
    private final int STATE_INIT = 0;
    private final int STATE_ONE = 1;
    private final int STATE_TWO = 2;

    private int stepIndex = 0;
    private UserBase user;
    private float weight;
    /**
     * Read from the launching intent and passed to the report fragment as an argument.
     */
    private int shapeImage = 0;
    /**
     * Intent extra, default 1, handed on to PlanCalendarActivity.
     */
    private int type = 1;
    private ScalesSetTarget target;
    private TargetSetFragment targetFragment;
    private TargetPlanFragment planFragment;
    private TargetCalendarFragment calendarFragment;
    private TargetReportFragment reportFragment;
    private ResetTargetFragment resetFragment;
    private FragmentTransaction fragmentTransaction;
    private CustomTitleView titleView;
    private TargetDataLoader dataLoader;

    private void init() {
        shapeImage = getIntent().getIntExtra("shapeImg", 0);
        type = getIntent().getIntExtra("type",1);
        titleView = (CustomTitleView) findViewById(R.id.user_target_title);

        dataLoader = TargetDataLoader.getInstance(UserTargetActivity.this);
        dataLoader.prepare();
        dataLoader.load();

        // Falls back to the user from UserManager when the loader has none.
        user = dataLoader.user;
        if(user==null){
            user = UserManager.getInstance().getUser();
        }

        WeightChart weightInfo = dataLoader.weightChart;
        // Without a weight, the fragment area is hidden in favour of the no-weight layout and init
        // stops, leaving target and all fragments null.
        if(weightInfo==null){
            ((FrameLayout)findViewById(R.id.user_target_fragment)).setVisibility(View.GONE);
            ((LinearLayout)findViewById(R.id.target_no_weight)).setVisibility(View.VISIBLE);
            return;
        }
        weight = weightInfo.getWeight();
        target = dataLoader.target;

        // A new target must be set when there is none, when it has no days or no update time, or
        // when its type is 2.
        if (target == null || target.getTargetDays() <= 0 || null == target.getTargetUpdateTime()
                || target.getTargetType() == 2) {
            targetFragment = new TargetSetFragment();
            targetFragment.setData(user, target, targetListener);
            beginFragmentTransaction();
            fragmentTransaction.add(R.id.user_target_fragment, targetFragment).addToBackStack((String) null).commit();
            titleView.setTitleText(getString(R.string.main_title_target));
        } else {
            boolean isFinish = target.getStatus() == 1 ? true : false;
            // A missing finish weight is filled with the current weight so the difference below
            // has a value.
            if (target.getFinishWeight() <= 0) {
                target.setFinishWeight(weight);
            }
            // E.g. start 70 and finish 65 give diffWeight 5, whatever the direction.
            float diffWeight = Math.abs(target.getFinishWeight() - target.getStartWeight());
            boolean isDecrease = false;
            // A finished target takes its direction from targetType 1; an open one compares
            // weights, so start 70 against 65 counts as a decrease.
            if (isFinish) {
                isDecrease = target.getTargetType() == 1 ? true : false;
            } else {
                float targetWeight = (target.getFinishWeight() > 0 ? target.getFinishWeight() : weight);
                isDecrease = (target.getStartWeight() - targetWeight) > 0 ? true : false;
            }
            // The reset screen shows only when the loader reports the target as neither valid nor
            // completed and its status is 0; returning here skips the report, the loader release
            // and the user sync.
            if(!dataLoader.hasValidTarget() &&!dataLoader.isTargetCompleted()){
                if(dataLoader.target.getStatus() == 0){
                    resetFragment = new ResetTargetFragment();
                    resetFragment.setData(true, weight, target, targetListener);
                    titleView.setTitleText(getString(R.string.reset_target_title));
                    beginFragmentTransaction();
                    fragmentTransaction.add(R.id.user_target_fragment, resetFragment).commit();
                    return;
                }
            }
            showTargetReport(isFinish, isDecrease ? R.string.targettype_decrease : R.string.targettype_increase, diffWeight);
            dataLoader.release();
            AlertPrefs.setShowAlert(false);
            AccountLogicManager.getInstance().syncUserInfo();
        }
    }

    TargetListener targetListener = new TargetListener() {

        @Override
        public void onTargetSelected(ScalesSetTarget setTarget) {
            // The target from each step replaces the stored one before the next fragment receives
            // it.
            target = setTarget;
            switch (stepIndex) {
                case STATE_INIT:
                    planFragment = new TargetPlanFragment();
                    planFragment.setData(weight, target, targetListener);
                    beginFragmentTransaction();
                    // Animations are set before hide and add so they apply to those operations;
                    // the previous step's fragment is hidden, not removed, and the transaction
                    // goes on the back stack.
                    playSlideAnimation();
                    fragmentTransaction.hide(targetFragment);
                    fragmentTransaction.add(R.id.user_target_fragment, planFragment).addToBackStack((String) null).commit();

                    break;
                case STATE_ONE:
                    calendarFragment = new TargetCalendarFragment();
                    calendarFragment.setData(weight, target, targetListener);
                    beginFragmentTransaction();
                    playSlideAnimation();
                    fragmentTransaction.hide(planFragment);
                    fragmentTransaction.add(R.id.user_target_fragment, calendarFragment).addToBackStack((String) null).commit();
                default:
            }
            // stepIndex rises on every selection, even past STATE_TWO where no fragment is added.
            titleView.setTitleText(getString(R.string.main_title_target));
            stepIndex++;
        }

        @Override
        public void openNewTargetSet() {
            AppRouter.openTargetSetDefault(UserTargetActivity.this, 0);
            finish();
        }

        @Override
        public void onTargetConfirmed(ScalesSetTarget target) {
            UserTargetActivity.this.target = target;
            // A confirmed target is saved with difficulty 1, then the location reminders are
            // switched off and committed.
            UserTargetActivity.this.target.setDifficulty(1);
            saveNewTarget();
            LocationSettings.setNeedRemind(false);
            LocationSettings.setTypeRemind(false, 2);
            LocationSettings.commit();

        }

        @Override
        public void openPlanCalendar(ScalesSetTarget target) {
            // The target is dropped, the calendar screen opens with the intent's type and this
            // activity finishes.
            UserTargetActivity.this.target = null;
            PlanCalendarActivity.startActivity(UserTargetActivity.this,type);
            finish();
        }
    };

    /**
     * Callbacks the target fragments receive through setData; targetListener implements them.
     */
    public static interface TargetListener {
        void onTargetSelected(ScalesSetTarget target);

        void openNewTargetSet();

        void openPlanCalendar(ScalesSetTarget target);

        void onTargetConfirmed(ScalesSetTarget target);
    }

    /**
     * Extras use the same keys that init reads, "shapeImg" and "type".
     */
    public static void startActivity(Context context, int shapeImage, int type) {
        Intent intent = new Intent(context, UserTargetActivity.class);
        intent.putExtra("shapeImg", shapeImage);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    private void playSlideAnimation() {
        // The enter and exit pair slides forward; the pop pair slides back when returning through
        // the back stack.
        fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
                R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        // At the first step back leaves the activity; at later steps it calls the fragment manager
        // of the current step's fragment. stepIndex then drops by one but never below 0.
        switch (stepIndex) {
            case STATE_INIT:
                finish();
                break;
            case STATE_ONE:
                planFragment.getFragmentManager().i();
                break;
            case STATE_TWO:
                calendarFragment.getFragmentManager().i();
                break;
            default:
        }
        if (stepIndex > 0) {
            stepIndex--;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, and init needs the inflated
        // layout for findViewById.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除系统头部标题
        setContentView(R.layout.activity_user_target);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void saveNewTarget() {
        // Needs user, which init fills from the loader or UserManager. Start and update time are
        // now and the end lies targetDays ahead, e.g. 30 days from now for a 30-day target.
        target.setUserId(user.getUserId());
        target.setTargetUpdateTime(DateUtil.now());
        target.setTargetTime(DateUtil.daysFromNow(target.getTargetDays()));
        target.setStatus(0);
        target.setStartTime(DateUtil.now());
        // The loader's cached target, if any, also gets status 0 before the new target is saved.
        if( null != TargetDataLoader.getInstance(this).target ){
            TargetDataLoader.getInstance(this).target.setStatus(0);
        }
        target.setDetailId(0);
        new TargetSaver(getBaseContext()).saveTarget(target, 1);

        // Setting a target also completes the matching integral task.
        IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_SET_WEIGHT_TARGET);
    }

    private void showTargetReport(boolean isFinish, int typeId, float diffWeight) {
        reportFragment = new TargetReportFragment();
        beginFragmentTransaction();
        // commit() schedules the transaction instead of running it at once, so the arguments and
        // data set below are in place before the fragment is attached.
        fragmentTransaction.add(R.id.user_target_fragment, reportFragment).commit();

        Bundle bundle = new Bundle();
        bundle.putBoolean("target_report_type", isFinish);
        bundle.putInt("target_report_shape", shapeImage);
        reportFragment.setArguments(bundle);

        reportFragment.setData(user, typeId, diffWeight, target, targetListener);
    }

    private void beginFragmentTransaction() {
        fragmentTransaction = getSupportFragmentManager().a();
    }
}
