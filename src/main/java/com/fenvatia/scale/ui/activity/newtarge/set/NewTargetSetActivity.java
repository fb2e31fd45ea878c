/*
 * Runs a multi-step wizard for setting or changing a weight target, then reports the outcome to
 * analytics and moves on. onCreate loads the user's last plan, shows the first step fragment in
 * the container and registers on EventBus. The listener then advances through the time, thing,
 * confidence and slogan steps, hiding each one behind the next on the back stack, while
 * onBackPressed walks currentStep back down. submitTarget hands the bean to NewTargetPostActivity,
 * and a later TargetCreateEvent triggers reportTargetCreated, opens the home screen and finishes.
 * currentStep, fromType, currentPlan, newPlanFlag and targetWeightChanged are shared state that
 * these paths read and write.
 */
package com.fenvatia.scale.ui.activity.newtarge.set;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.sensors.SensorsManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.newtarge.NewTargetDetailActivity;
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetSetSourceEnum;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetType;
import com.fenvatia.scale.ui.activity.newtarge.help.TargetCalculator;
import com.fenvatia.scale.ui.activity.newtarge.home.NewTargetHomeActivity;
import com.fenvatia.scale.ui.activity.newtarge.set.step.NewTargetConfidenceFragment;
import com.fenvatia.scale.ui.activity.newtarge.set.step.NewTargetSetFragment;
import com.fenvatia.scale.ui.activity.newtarge.set.step.NewTargetSloganFragment;
import com.fenvatia.scale.ui.activity.newtarge.set.step.NewTargetThingFragment;
import com.fenvatia.scale.ui.activity.newtarge.set.step.NewTargetTimeFragment;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.registry.ServiceRegistry;
import unnamed.AppPreferences;
import unnamed.BodyIndexCalculator2;
import unnamed.EventMessages;
import unnamed.WeightChartDao2;

public class NewTargetSetActivity extends BaseMVPActivity {
    /**
     * Values for fromType. Only 0 leads to the set-plan analytics event, and onCreate falls back
     * to 1 when the intent carries no type.
     */
    public static final int FROM_TYPE_CHANGE = 1;
    public static final int FROM_TYPE_KEEP = 2;
    public static final int FROM_TYPE_SET = 0;
    /**
     * startActivity writes the literal "fromType", which equals KEY_FROM_TYPE, and onCreate reads
     * the same literal back.
     */
    public static final String KEY_FROM_SOURCE = "fromSource";
    public static final String KEY_FROM_TYPE = "fromType";
    private NewTargetConfidenceFragment confidenceFragment;
    public int fromType;
    private FragmentTransaction fragmentTransaction;

    @BindView(R.id.target_no_weight)
    LinearLayout mNoVelroNoLayout;

    @BindView(R.id.user_target_fragment)
    FrameLayout mTargetSetLayout;
    private NewTargetSetFragment setFragment;
    private NewTargetSloganFragment sloganFragment;

    @BindView(R.id.target_title)
    CustomTitleView titleView;
    private NewTargetTimeFragment timeFragment;
    private NewTargetThingFragment thingFragment;
    private final int stepTime = 0;
    private final int stepThing = 1;
    private final int stepConfidence = 2;
    private final int stepSlogan = 3;
    private final int stepFinal = 4;
    /**
     * Index of the visible step, from 0 through 4. The listener raises it by one per step and
     * onBackPressed lowers it, so both must agree on which fragment field belongs to each value.
     */
    private int currentStep = 0;
    /**
     * onCreate sets this to the last stored plan when that plan's status is 0, otherwise to an
     * empty bean, so it is non-null once onCreate has run.
     */
    private NewTargetBean currentPlan = null;
    /**
     * Mirrors the listener's planFlag. Analytics is the only reader here, where it picks between
     * the continue-old-plan and new-plan labels.
     */
    private boolean newPlanFlag = false;
    /**
     * Becomes true once an entered weight differs from lastWeight, and is sent with the set-plan
     * event.
     */
    private boolean targetWeightChanged = false;
    /**
     * Weight from the stored chart at startup; it stays 0 when no chart exists.
     */
    private float lastWeight = 0.0f;
    private NewTargetSetSourceEnum sourceEnum = NewTargetSetSourceEnum.WEIGHT_TARGET;
    /**
     * Callback shared by every step fragment; each fragment receives this same instance through
     * setTargetData.
     */
    NewTargetSetListener listener = new NewTargetSetListener() {
        // Local copy of the new-plan choice. submitTarget uses it to decide whether to submit a
        // trimmed copy of the bean.
        boolean planFlag = false;

        @Override
        public void setNewPlanFlag(boolean isNewPlan) {
            this.planFlag = isNewPlan;
            NewTargetSetActivity.this.newPlanFlag = isNewPlan;
        }

        @Override
        public void goToNextStep(NewTargetBean bean) {
            // Each branch builds the next step's fragment, opens a new transaction, sets the slide
            // animations, hides the current fragment, adds the new one under its class-name tag
            // with a back-stack entry, and bumps currentStep. A call at step 4 matches no branch
            // and is ignored.
            int step = NewTargetSetActivity.this.currentStep;
            if (step == 0) {
                NewTargetSetActivity.this.timeFragment = new NewTargetTimeFragment();
                NewTargetSetActivity.this.timeFragment.setTargetData(bean, NewTargetSetActivity.this.listener);
                // The transaction must be recreated before playSlideAnimation, because the
                // animations are set on the fragmentTransaction field and a committed transaction
                // cannot be reused.
                NewTargetSetActivity.this.refreshFragmentTransaction();
                NewTargetSetActivity.this.playSlideAnimation();
                NewTargetSetActivity.this.fragmentTransaction.hide(NewTargetSetActivity.this.setFragment);
                // The class simple name is the tag that removeRestoredFragments searches for, and
                // addToBackStack records the hide and the add as one entry.
                NewTargetSetActivity.this.fragmentTransaction.add(R.id.user_target_fragment, NewTargetSetActivity.this.timeFragment, NewTargetTimeFragment.class.getSimpleName()).addToBackStack(null).commit();
                NewTargetSetActivity.this.currentStep = 1;
            } else if (step == 1) {
                NewTargetSetActivity.this.thingFragment = new NewTargetThingFragment();
                NewTargetSetActivity.this.thingFragment.setTargetData(bean, NewTargetSetActivity.this.listener);
                NewTargetSetActivity.this.refreshFragmentTransaction();
                NewTargetSetActivity.this.playSlideAnimation();
                NewTargetSetActivity.this.fragmentTransaction.hide(NewTargetSetActivity.this.timeFragment);
                NewTargetSetActivity.this.fragmentTransaction.add(R.id.user_target_fragment, NewTargetSetActivity.this.thingFragment, NewTargetThingFragment.class.getSimpleName()).addToBackStack(null).commit();
                NewTargetSetActivity.this.currentStep = 2;
            } else if (step == 2) {
                NewTargetSetActivity.this.confidenceFragment = new NewTargetConfidenceFragment();
                NewTargetSetActivity.this.confidenceFragment.setTargetData(bean, NewTargetSetActivity.this.listener);
                NewTargetSetActivity.this.refreshFragmentTransaction();
                NewTargetSetActivity.this.playSlideAnimation();
                NewTargetSetActivity.this.fragmentTransaction.hide(NewTargetSetActivity.this.thingFragment);
                NewTargetSetActivity.this.fragmentTransaction.add(R.id.user_target_fragment, NewTargetSetActivity.this.confidenceFragment, NewTargetConfidenceFragment.class.getSimpleName()).addToBackStack(null).commit();
                NewTargetSetActivity.this.currentStep = 3;
            } else if (step == 3) {
                NewTargetSetActivity.this.sloganFragment = new NewTargetSloganFragment();
                NewTargetSetActivity.this.sloganFragment.setTargetData(bean, NewTargetSetActivity.this.listener);
                NewTargetSetActivity.this.refreshFragmentTransaction();
                NewTargetSetActivity.this.playSlideAnimation();
                NewTargetSetActivity.this.fragmentTransaction.hide(NewTargetSetActivity.this.confidenceFragment);
                NewTargetSetActivity.this.fragmentTransaction.add(R.id.user_target_fragment, NewTargetSetActivity.this.sloganFragment, NewTargetSloganFragment.class.getSimpleName()).addToBackStack(null).commit();
                NewTargetSetActivity.this.currentStep = 4;
            }
        }

        @Override
        public void submitTarget(NewTargetBean bean) {
            if (bean == null) {
                return;
            }
            // When a new plan was chosen, only selected fields are carried over through
            // copyPlanForRetry, with the current weight and BMI becoming the start values.
            if (this.planFlag) {
                bean = NewTargetSetActivity.this.copyPlanForRetry(bean);
            }
            // Example: planId 15 with targetType 1 gives isNewPlan false, so the third argument is
            // true; planId 0 or targetType 2 makes it false. The last argument is true only for
            // fromType 0.
            boolean isNewPlan = bean.getPlanId() == 0 || bean.getTargetType() == 2;
            NewTargetSetActivity newTargetSetActivity = NewTargetSetActivity.this;
            NewTargetPostActivity.startWithSetTarget(newTargetSetActivity, bean, !isNewPlan, newTargetSetActivity.fromType == 0);
        }
    };

    public interface NewTargetSetListener {
        void goToNextStep(NewTargetBean newTargetBean);

        void setNewPlanFlag(boolean isNewPlan);

        void submitTarget(NewTargetBean newTargetBean);
    }

    private void playSlideAnimation() {
        // The first pair is for forward adds and the second for back-stack pops. This must run
        // after refreshFragmentTransaction and before add so the animations apply to the new step.
        this.fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Sends one of three analytics reports: an adjust event when isChange is true, a set-plan
     * event for fromType 0, and otherwise an adjust event plus an end-plan event that carries the
     * old plan's progress.
     */
    private void reportTargetCreated(NewTargetBean newTargetBean, boolean isChange) {
        String bmiName;
        String fatName;
        if (newTargetBean == null) {
            return;
        }
        String targetTypeStr = NewTargetType.getNewTargetType(newTargetBean.getTargetType()).getTargetTypeStr();
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        WeightInfo weightInfo = new WeightChartDao2(this).getWeightInfo(userBase.getUserId());
        // The BMI and body-fat labels fall back to a placeholder string. Both do so when there is
        // no weight record, and the fat label alone does so when the recorded fat is 0 or below.
        if (weightInfo != null) {
            BodyIndexCalculator2 bodyIndexCalculator = new BodyIndexCalculator2(weightInfo, userBase);
            String indexBmiName = bodyIndexCalculator.getBodyIndex().getIndexBmiName();
            if (weightInfo.getFat() > 0.0f) {
                fatName = bodyIndexCalculator.getBodyIndex().getIndexFatName();
                bmiName = indexBmiName;
            } else {
                fatName = "无";
                bmiName = indexBmiName;
            }
        } else {
            bmiName = "无";
            fatName = bmiName;
        }
        String newPlanText = "开启新计划";
        if (isChange) {
            if (this.currentPlan == null) {
                return;
            }
            SensorsTracker tracker = SensorsTracker.getInstance();
            // The new-plan label is chosen when newPlanFlag is set, and the continue-old-plan
            // label otherwise. The boolean reports whether the target type stayed the same.
            tracker.trackAdjustPlan("" + newTargetBean.getPlanId(), !this.newPlanFlag ? "延续旧计划" : newPlanText, this.currentPlan.getTargetType() == newTargetBean.getTargetType(), targetTypeStr);
        } else if (this.fromType == 0) {
            // Inclusive day count: a plan that starts and ends on the same day counts as 1 day.
            int planDays = DateUtils2.daysBetween(newTargetBean.getPlanStartDate(), newTargetBean.getPlanEndDate()) + 1;
            SensorsTracker setTracker = SensorsTracker.getInstance();
            // The end weight is formatted in UNIT_JING to one decimal. The payload also carries
            // the BMI and fat labels from above, whether the weight changed during the flow, and
            // sourceEnum's enter mode.
            setTracker.trackSetPlan("" + newTargetBean.getPlanId(), targetTypeStr, NumberUtils.formatWeight(EnumWeightUnit.UNIT_JING, newTargetBean.getPlanEndWeight(), 1), planDays, isWeightMatchBmi(newTargetBean.getPlanEndWeight()), isEndDateToday(newTargetBean.getStartWeight(), newTargetBean.getPlanEndWeight(), newTargetBean.getPlanEndDate()), bmiName, fatName, this.targetWeightChanged, this.sourceEnum.getEnterMode(), newTargetBean.getThing(), newTargetBean.getConfidenceGrade());
        } else if (this.currentPlan == null) {
        } else {
            SensorsTracker adjustTracker = SensorsTracker.getInstance();
            adjustTracker.trackAdjustPlan("" + newTargetBean.getPlanId(), !this.newPlanFlag ? "延续旧计划" : newPlanText, this.currentPlan.getTargetType() == newTargetBean.getTargetType(), targetTypeStr);
            int progressPercent = 0;
            // Progress is computed only for target types other than 2, so type 2 reports 0. Type 1
            // counts weight lost, and any other type counts weight gained.
            if (this.currentPlan.getTargetType() != 2) {
                boolean isLoseType = this.currentPlan.getTargetType() == 1;
                float startWeight = DensityUtil2.convertWeight(this.currentPlan.getStartWeight());
                float currWeight = DensityUtil2.convertWeight(this.currentPlan.getCurrWeight());
                float endWeight = DensityUtil2.convertWeight(this.currentPlan.getPlanEndWeight());
                float doneWeight = isLoseType ? startWeight - currWeight : currWeight - startWeight;
                float totalWeight = isLoseType ? startWeight - endWeight : endWeight - startWeight;
                // Example for type 1: start 80, current 77 and end 70 give done 3 and total 10, so
                // 30. The next line clamps the result into 0 through 100, so a current weight
                // above the start reports 0.
                int progress = NumberUtils.roundToInt(NumberUtils.round((doneWeight / totalWeight) * 100.0f, 3));
                progressPercent = progress > 100 ? 100 : progress > 0 ? progress : 0;
            }
            SensorsTracker endTracker = SensorsTracker.getInstance();
            endTracker.trackEndPlan("" + newTargetBean.getPlanId(), "调整计划开启新计划结束", progressPercent, NewTargetType.getNewTargetType(this.currentPlan.getTargetType()).getTargetTypeStr());
        }
    }

    /**
     * Acts only when state is being restored. Every step fragment found under its class-name tag
     * is removed in a single transaction, so onCreate can add a fresh first step with no leftovers
     * in the container. commitAllowingStateLoss lets the commit go through even if state has
     * already been saved.
     */
    private void removeRestoredFragments(Bundle bundle) {
        if (bundle != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment setStep = getSupportFragmentManager().g(NewTargetSetFragment.class.getSimpleName());
            if (setStep != null) {
                transaction.remove(setStep);
            }
            Fragment timeStep = getSupportFragmentManager().g(NewTargetTimeFragment.class.getSimpleName());
            if (timeStep != null) {
                transaction.remove(timeStep);
            }
            Fragment thingStep = getSupportFragmentManager().g(NewTargetThingFragment.class.getSimpleName());
            if (thingStep != null) {
                transaction.remove(thingStep);
            }
            Fragment confidenceStep = getSupportFragmentManager().g(NewTargetConfidenceFragment.class.getSimpleName());
            if (confidenceStep != null) {
                transaction.remove(confidenceStep);
            }
            Fragment sloganStep = getSupportFragmentManager().g(NewTargetSloganFragment.class.getSimpleName());
            if (sloganStep != null) {
                transaction.remove(sloganStep);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private void refreshFragmentTransaction() {
        this.fragmentTransaction = getSupportFragmentManager().beginTransaction();
    }

    // Whether the end date equals the date suggested for losing 0.3 per week
    private boolean isEndDateToday(float startWeight, float endWeight, int endDate) {
        // Example: start 61 and end 60 give 1 / 0.3 ≈ 3.33 weeks. If ceilToInt returns 4, that is
        // 28 days, and the end date must equal today plus 27, because the count includes today.
        int days = NumberUtils.ceilToInt(Math.abs(startWeight - endWeight) / 0.3f) * 7;
        return endDate == DateUtils2.addDays(days + (-1), DateUtils2.toDateNum(new Date()));
    }

    public static void startActivity(Context context, int fromType) {
        // Defaults the entry source to WEIGHT_TARGET.
        startActivity(context, fromType, NewTargetSetSourceEnum.WEIGHT_TARGET);
    }

    private boolean isWeightMatchBmi(float weight) {
        // Returns false when the user has no weight chart. Otherwise it compares the target that
        // TargetCalculator derives from the latest BMI and converted weight with the given weight,
        // after that weight is converted and rounded to a whole number.
        WeightChart weightChart = new WeightChartDao2(this).getWeightChart(UserManager.getInstance().getUserId());
        return weightChart != null && TargetCalculator.calculateTargetWeight(weightChart.getBmi(), DensityUtil2.convertWeight(weightChart.getWeight())) == NumberUtils.roundToInt(DensityUtil2.convertWeight(weight));
    }

    private NewTargetBean copyPlanForRetry(NewTargetBean newTargetBean) {
        // Builds a fresh bean instead of editing the given one. planId is not copied, the copy
        // takes the current weight and BMI as its start, and only the final adjust record is kept.
        NewTargetBean copiedBean = new NewTargetBean();
        copiedBean.setEvaluateType(newTargetBean.getEvaluateType());
        copiedBean.setStartWeight(newTargetBean.getCurrWeight());
        copiedBean.setBmi(newTargetBean.getCurrBmi());
        // The last adjust record is wrapped in a new single-item list. An empty or null list
        // leaves the copy's record list unset.
        if (newTargetBean.getAjustRecord() != null && newTargetBean.getAjustRecord().size() > 0) {
            NewTargetBean.AjustRecordBean ajustRecordBean = (NewTargetBean.AjustRecordBean) newTargetBean.getAjustRecord().get(newTargetBean.getAjustRecord().size() - 1);
            List<NewTargetBean.AjustRecordBean> recordList = new ArrayList<>();
            recordList.add(ajustRecordBean);
            copiedBean.setAjustRecord(recordList);
        }
        copiedBean.setTotalWeek(newTargetBean.getTotalWeek());
        copiedBean.setWeeklySubWeight(newTargetBean.getWeeklySubWeight());
        copiedBean.setDailySubWeight(newTargetBean.getDailySubWeight());
        copiedBean.setTargetType(newTargetBean.getTargetType());
        copiedBean.setPlanEndDate(newTargetBean.getPlanEndDate());
        copiedBean.setPlanEndWeight(newTargetBean.getPlanEndWeight());
        copiedBean.setThing(newTargetBean.getThing());
        copiedBean.setConfidenceGrade(newTargetBean.getConfidenceGrade());
        copiedBean.setSlogan(newTargetBean.getSlogan());
        return copiedBean;
    }

    @Override
    public void onBackPressed() {
        // Mirrors goToNextStep in reverse: each step calls q on its own fragment's manager and
        // lowers currentStep by one, and if that fragment or its manager is missing the activity
        // closes instead. Step 0 closes the activity, and a value outside 0 to 4 does nothing.
        int step = this.currentStep;
        if (step != 0) {
            if (step == 1) {
                Fragment fragment = this.timeFragment;
                if (fragment == null || fragment.getFragmentManager() == null) {
                    finish();
                    return;
                }
                this.timeFragment.getFragmentManager().q();
                this.currentStep = 0;
            } else if (step == 2) {
                Fragment fragment2 = this.thingFragment;
                if (fragment2 == null || fragment2.getFragmentManager() == null) {
                    finish();
                    return;
                }
                this.thingFragment.getFragmentManager().q();
                this.currentStep = 1;
            } else if (step == 3) {
                Fragment fragment3 = this.confidenceFragment;
                if (fragment3 == null || fragment3.getFragmentManager() == null) {
                    finish();
                    return;
                }
                this.confidenceFragment.getFragmentManager().q();
                this.currentStep = 2;
            } else if (step != 4) {
            } else {
                Fragment fragment4 = this.sloganFragment;
                if (fragment4 != null && fragment4.getFragmentManager() != null) {
                    this.sloganFragment.getFragmentManager().q();
                    this.currentStep = 3;
                    return;
                }
                finish();
            }
            return;
        }
        finish();
    }

    @Subscribe
    public void onClickInputWeightSuccess(EventMessages.WeightInputEvent weightInputEvent) {
        // Ignores events with no weight data or with the same weight as at startup. Once set, the
        // flag is not reset here.
        if (weightInputEvent.getWeightData() == null || this.lastWeight == weightInputEvent.getWeightData().getWeight()) {
            return;
        }
        this.targetWeightChanged = true;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, so the logic runs directly in the activity.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the first step is added, so that fragments restored from the bundle do
        // not sit alongside the new one.
        removeRestoredFragments(bundle);
        NewTargetDao newTargetDao = new NewTargetDao(this, 0, new Object[]{Integer.valueOf(UserManager.getInstance().getUserId())});
        NewTargetBean newTargetBean = newTargetDao.queryLast(NewTargetBean.class);
        // The last plan is reused as starting data only when its status is 0; any other status, or
        // no plan at all, starts from an empty bean.
        if (newTargetBean == null || newTargetBean.getStatus() != 0) {
            newTargetBean = new NewTargetBean();
        }
        this.currentPlan = newTargetBean;
        StatusBarUtil.setLightStatusBar(this, true);
        if (getWindow() != null && Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_F5FAFF));
        }
        // Defaults to 1, FROM_TYPE_CHANGE, when the caller gave no type.
        this.fromType = getIntent().getIntExtra("fromType", 1);
        if (getIntent().hasExtra(KEY_FROM_SOURCE)) {
            this.sourceEnum = (NewTargetSetSourceEnum) getIntent().getSerializableExtra(KEY_FROM_SOURCE);
        }
        // Clicks that ClickUtils rejects are still tracked by analytics but do not go back.
        this.titleView.setBackOnClickListener(view -> {
            if (!ClickUtils.isValidClick(view.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        WeightChart weightChart = new WeightChartDao2(this).getWeightChart(UserManager.getInstance().getUserId());
        // Without a stored weight chart, the empty layout is shown (0 is VISIBLE, 8 is GONE) and
        // no step fragment is created. currentStep then stays 0 and back simply finishes.
        if (weightChart == null) {
            this.mNoVelroNoLayout.setVisibility(0);
            this.mTargetSetLayout.setVisibility(8);
        } else {
            this.mNoVelroNoLayout.setVisibility(8);
            this.mTargetSetLayout.setVisibility(0);
            this.setFragment = new NewTargetSetFragment();
            this.setFragment.setTargetData(newTargetBean, this.listener);
            refreshFragmentTransaction();
            this.fragmentTransaction.add(R.id.user_target_fragment, this.setFragment, NewTargetSetFragment.class.getSimpleName()).addToBackStack(null).commit();
            this.currentStep = 0;
            // Baseline that onClickInputWeightSuccess compares against.
            this.lastWeight = weightChart.getWeight();
        }
        // The check keeps this instance from registering a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Marks the page as finished for SensorsManager; onResume clears the mark.
        SensorsManager.getInstance().setPageFinished(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsManager.getInstance().setPageFinished(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetCreateEvent(EventMessages.TargetCreateEvent event) {
        // Runs on the main thread. Analytics are sent first, while currentPlan and newPlanFlag
        // still hold this session's values; then the flow moves to the home screen, and this
        // activity finishes in every case.
        if (event.getTargetBean() != null) {
            reportTargetCreated(event.getTargetBean(), event.isChange());
        }
        if (event.isChange()) {
            NewTargetHomeActivity.start(this, NewTargetDetailActivity.FORM_CHANGE_PLAN);
            EventBus.getDefault().post(new EventMessages.TargetChangeEvent(EventMessages.TargetChangeEvent.TYPE_REFRESH));
        } else {
            // The first-target preference and event fire only while that preference is still
            // unset.
            if (!AppPreferences.hasSetTarget()) {
                AppPreferences.setHasSetTarget(true);
                EventBus.getDefault().post(new EventMessages.FirstTargetSetEvent());
            }
            IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_SET_WEIGHT_TARGET);
            EventBus.getDefault().post(new EventMessages.TargetChangeEvent(EventMessages.TargetChangeEvent.TYPE_REFRESH));
            // The extra flag is true only when fromType is not 0 and currentPlan is non-null.
            NewTargetHomeActivity.start(this, NewTargetDetailActivity.FORM_SET_PLAN, (this.fromType == 0 || this.currentPlan == null) ? false : true);
            ServiceRegistry.getInstance().getUserConfig().setNeedSetTarget(false);
        }
        finish();
    }

    public static void startActivity(Context context, int fromType, NewTargetSetSourceEnum newTargetSetSourceEnum) {
        // Both extras are always written here, so onCreate's defaults apply only to intents built
        // elsewhere.
        Intent intent = new Intent(context, NewTargetSetActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra(KEY_FROM_SOURCE, newTargetSetSourceEnum);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_target_new;
    }
}
