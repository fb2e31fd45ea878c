/*
 * Runs a step-by-step wizard for setting a weight target, stacking up to five fragments in one
 * container and tracking the visible one in currentStep. onCreate loads the user's last stored
 * target or a fresh bean, then opens the weight step, or the recipe step for a downgraded basic
 * weight target, or a no-weight view when no weight chart exists. Each fragment advances through
 * targetCallback.onNextStep, which hides the current fragment, adds the next one on the back stack
 * and raises currentStep. onBackPressed undoes one step or finishes the activity. A
 * TargetCreateEvent delivered on the main thread reports progress, saves through TargetSaveActions
 * and closes the activity.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.scale.databinding.ActivitySetTargetNewBinding;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import app.newtarget.NewTargetConfidenceFragment;
import app.newtarget.NewTargetSetFragment;
import app.newtarget.NewTargetThingFragment;
import app.newtarget.TargetSloganFragment;
import app.newtarget.TargetTimeFragment;

import java.util.ArrayList;
import java.util.List;

import app.scale.config.ScaleModels;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import target.TargetCreateEvent;
import app.meal.MealNavigator;

import app.locator.AppRouter;

import app.util7.TouchAreaHelper;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import analytics2.ToggleState;

import app.target.save.TargetSaveActions;

/**
 * Registered with ARouter under this path, so callers open the activity by route path instead of
 * by class.
 */
@Route(path = "/appmodule/activity/targetset")
public class NewTargetSetActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivitySetTargetNewBinding> {
    public NewTargetSetFragment weightFragment;
    public TargetTimeFragment planFragment;
    public NewTargetThingFragment recipeFragment;
    public NewTargetConfidenceFragment syncFoodFragment;
    public TargetSloganFragment confirmFragment;
    /**
     * Shared by beginFragmentTransaction and setTransitionAnimations; each step must begin a new
     * transaction before setting animations, because a committed transaction cannot be committed
     * again.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Read from the intent with a default of 1; it is only ever passed on as the boolean fromType
     * == 0.
     */
    public int fromType;
    public final int stepFirst = 0;
    public final int stepSecond = 1;
    public final int stepThird = 2;
    public final int stepFourth = 3;
    public final int stepFifth = 4;
    /**
     * Index of the visible step, from 0 (weight) to 4 (slogan); onNextStep and onBackPressed
     * switch on the same literal values as the step constants above.
     */
    public int currentStep = 0;
    /**
     * Target loaded in onCreate; onTargetCreateEvent passes it to reportPlanProgress beside the
     * newly created target.
     */
    public NewTargetBean savedTarget = null;
    /**
     * Set only through onIgnoreOriginalChanged and reported when the target is created.
     */
    public boolean targetChanged = false;
    /**
     * Stays true once any recorded weight differs from startWeight.
     */
    public boolean weightChanged = false;
    /**
     * Latest chart weight from onCreate; stays 0 when no chart exists, so any non-zero recorded
     * weight then counts as a change.
     */
    public float startWeight = 0.0F;
    /**
     * Replaced by the key_from_source extra when present; its enter mode is sent with the progress
     * report.
     */
    public NewTargetSetSourceEnum fromSource = NewTargetSetSourceEnum.WEIGHT_TARGET;
    
    /**
     * 是否是创建专属计划
     */
    public boolean createAiTarget = false;
    
    /**
     * 是否去除原来的计划的数据
     */
    public boolean ignoreOriginalTarget = false;
    
    /**
     * 是否是降级的体重计划
     */
    public boolean downgradeBasicWeight = false;
    
    /**
     * The single callback handed to every step fragment, so each fragment drives navigation,
     * preview and the ignore-original choice through this one object.
     */
    public NewTargetSetCallback targetCallback = new NewTargetSetCallback() {
        // Separate from the activity's ignoreOriginalTarget; only onIgnoreOriginalChanged sets it,
        // and it decides whether a copy is sent onward.
        private boolean ignoreOriginal = false;
        
        @Override
        public void onNextStep(NewTargetBean bean) {
            // Each case builds the next fragment from the bean produced by the current step. It
            // hides the current fragment instead of removing it and adds the new one with
            // addToBackStack, so popping the stack shows the hidden fragment again. Step 4 has no
            // successor, so calls from the slogan step do nothing.
            switch (currentStep) {
                case 0:
                    planFragment = new TargetTimeFragment();
                    planFragment.bindTarget(bean, NewTargetSetActivity.this.targetCallback);
                    planFragment.setSourceFlags(createAiTarget, ignoreOriginalTarget);
                    // Must come before setTransitionAnimations, which works on the transaction
                    // this call stores.
                    beginFragmentTransaction();
                    setTransitionAnimations();
                    fragmentTransaction.hide(weightFragment);
                    // Tagged with the class simple name, the same tag removeSavedFragments looks
                    // up after recreation.
                    fragmentTransaction.add(com.fenvatia.scale.R.id.user_target_fragment, planFragment,
                            TargetTimeFragment.class.getSimpleName()).addToBackStack(null).commit();
                    currentStep = 1;
                    return;
                case 1:
                    // An AI target is saved right after the plan step
                    if (createAiTarget) {
                        // The callback's ignoreOriginal flag becomes saveTargetByFlag's copy
                        // switch, so a stripped copy is sent only when the user dropped the
                        // original plan; currentStep stays at 1.
                        saveTargetByFlag(bean, ignoreOriginal);
                        return;
                    }
                    recipeFragment = new NewTargetThingFragment();
                    recipeFragment.setTargetAndListener(bean, NewTargetSetActivity.this.targetCallback);
                    beginFragmentTransaction();
                    setTransitionAnimations();
                    fragmentTransaction.hide(planFragment);
                    fragmentTransaction.add(com.fenvatia.scale.R.id.user_target_fragment, recipeFragment,
                            NewTargetThingFragment.class.getSimpleName()).addToBackStack(null).commit();
                    currentStep = 2;
                    return;
                case 2:
                    syncFoodFragment = new NewTargetConfidenceFragment();
                    syncFoodFragment.setTargetAndListener(bean, NewTargetSetActivity.this.targetCallback);
                    beginFragmentTransaction();
                    setTransitionAnimations();
                    // In downgrade mode this recipe fragment was added first by onCreate, so
                    // hiding it still leaves only the new fragment visible.
                    fragmentTransaction.hide(recipeFragment);
                    fragmentTransaction.add(com.fenvatia.scale.R.id.user_target_fragment, syncFoodFragment,
                            NewTargetConfidenceFragment.class.getSimpleName()).addToBackStack(null).commit();
                    currentStep = 3;
                    return;
                case 3:
                    confirmFragment = new TargetSloganFragment();
                    confirmFragment.setTargetData(bean, NewTargetSetActivity.this.targetCallback);
                    beginFragmentTransaction();
                    setTransitionAnimations();
                    fragmentTransaction.hide(syncFoodFragment);
                    fragmentTransaction.add(com.fenvatia.scale.R.id.user_target_fragment, confirmFragment,
                            TargetSloganFragment.class.getSimpleName()).addToBackStack(null).commit();
                    currentStep = 4;
                    return;
                default:
                    return;
            }
        }
        
        @Override
        public void showTargetPreview(NewTargetBean bean) {
            if (bean == null) {
                return;
            }
            // When the original is ignored, only the copied plan values go to the preview, not the
            // stored bean.
            NewTargetBean target = ignoreOriginal ? copyBean(bean) : bean;
            // A plan counts as new when it has no id, has target type 2, or is a downgraded basic
            // target. For example, planId 5 with type 1 and no downgrade gives false, so the third
            // argument below is true.
            boolean isNewPlan = target.getPlanId() == 0 || target.getTargetType() == 2 || downgradeBasicWeight;
            AppRouter.openTargetSetPost(NewTargetSetActivity.this, target, !isNewPlan, fromType == 0,
                    downgradeBasicWeight, fromSource);
        }
        
        @Override
        public void onIgnoreOriginalChanged(boolean ignoreOriginalTarget) {
            // Also records the choice in targetChanged, which the progress report reads later.
            ignoreOriginal = ignoreOriginalTarget;
            targetChanged = ignoreOriginalTarget;
        }
    };
    
    public NewTargetSetActivity() {
        super();
    }
    
    /**
     * Removes fragments restored by the system so that the flow starts from a clean state.
     */
    private void removeSavedFragments(Bundle savedInstanceState) {
        // Nothing was restored on a first launch, so there is nothing to remove.
        if (savedInstanceState == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment weight = getSupportFragmentManager().findFragmentByTag(NewTargetSetFragment.class.getSimpleName());
        if (weight != null) {
            transaction.remove(weight);
        }
        Fragment plan = getSupportFragmentManager().findFragmentByTag(TargetTimeFragment.class.getSimpleName());
        if (plan != null) {
            transaction.remove(plan);
        }
        Fragment recipe = getSupportFragmentManager().findFragmentByTag(NewTargetThingFragment.class.getSimpleName());
        if (recipe != null) {
            transaction.remove(recipe);
        }
        Fragment syncFood = getSupportFragmentManager().findFragmentByTag(NewTargetConfidenceFragment.class.getSimpleName());
        if (syncFood != null) {
            transaction.remove(syncFood);
        }
        Fragment confirm = getSupportFragmentManager().findFragmentByTag(TargetSloganFragment.class.getSimpleName());
        if (confirm != null) {
            transaction.remove(confirm);
        }
        // commitAllowingStateLoss avoids the exception commit throws after state is saved. The
        // removal is queued before onCreate queues the fresh fragment, so the stale ones are gone
        // before the new one appears.
        transaction.commitAllowingStateLoss();
    }
    
    private void beginFragmentTransaction() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
    }
    
    private void setTransitionAnimations() {
        // The first pair animates forward steps and the second pair animates back-stack pops, so
        // going back slides the opposite way.
        fragmentTransaction.setCustomAnimations(com.fenvatia.scale.R.anim.slide_right_in, com.fenvatia.scale.R.anim.slide_left_out,
                com.fenvatia.scale.R.anim.slide_left_in, com.fenvatia.scale.R.anim.slide_right_out);
    }
    
    /**
     * Copies the plan values of the given target into a new bean, keeping only the latest adjust record.
     */
    public final NewTargetBean copyBean(NewTargetBean bean) {
        NewTargetBean copy = new NewTargetBean();
        copy.setEvaluateType(bean.getEvaluateType());
        // The current weight and BMI become the copy's starting values. planId and status are not
        // set, so they keep NewTargetBean's defaults.
        copy.setStartWeight(bean.getCurrWeight());
        copy.setBmi(bean.getCurrBmi());
        // A null or empty record list leaves the copy's records unset; records [a, b, c] become
        // [c].
        if (bean.getAjustRecord() != null && bean.getAjustRecord().size() > 0) {
            NewTargetBean.AjustRecordBean lastRecord = (NewTargetBean.AjustRecordBean) bean.getAjustRecord()
                    .get(bean.getAjustRecord().size() - 1);
            List<NewTargetBean.AjustRecordBean> records = new ArrayList<>();
            records.add(lastRecord);
            copy.setAjustRecord(records);
        }
        copy.setTotalWeek(bean.getTotalWeek());
        copy.setWeeklySubWeight(bean.getWeeklySubWeight());
        copy.setDailySubWeight(bean.getDailySubWeight());
        copy.setTargetType(bean.getTargetType());
        copy.setPlanEndDate(bean.getPlanEndDate());
        copy.setPlanEndWeight(bean.getPlanEndWeight());
        copy.setBmiLevel(bean.getBmiLevel());
        copy.setBmr(bean.getBmr());
        copy.setFat(bean.getFat());
        copy.setMuscle(bean.getMuscle());
        copy.setFatLevel(bean.getFatLevel());
        copy.setThing(bean.getThing());
        copy.setConfidenceGrade(bean.getConfidenceGrade());
        copy.setSlogan(bean.getSlogan());
        return copy;
    }
    
    /**
     * The parameter createAiTarget shadows the field of the same name, and onNextStep passes the
     * callback's ignoreOriginal here; when it is true, a copy is sent.
     */
    public final void saveTargetByFlag(NewTargetBean bean, boolean createAiTarget) {
        if (bean == null) {
            return;
        }
        NewTargetBean target = createAiTarget ? copyBean(bean) : bean;
        // The fourth argument is true only for an existing plan, meaning a non-zero planId and a
        // target type other than 2. Unlike showTargetPreview, the downgrade state is not
        // considered and false is always passed in that slot.
        MealNavigator.openNewTargetSet(this, target, false,
                !(target.getPlanId() == 0 || target.getTargetType() == 2), fromType == 0, false, fromSource);
    }
    
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }
    
    @Override
    public void onBackPressed() {
        // Walks the wizard backwards: it pops one back-stack entry and lowers currentStep, or
        // finishes when that step's fragment or its manager is gone.
        switch (currentStep) {
            case 0:
                // The first fragment is also on the back stack, so popping it would leave an empty
                // container; finishing avoids that.
                finish();
                return;
            case 1:
                if (planFragment != null && planFragment.getFragmentManager() != null) {
                    planFragment.getFragmentManager().popBackStack();
                    currentStep = 0;
                    return;
                }
                finish();
                return;
            case 2:
                // In downgrade mode the recipe step is the first one and no plan step exists to
                // return to, so back finishes instead.
                if (recipeFragment != null && recipeFragment.getFragmentManager() != null && !downgradeBasicWeight) {
                    recipeFragment.getFragmentManager().popBackStack();
                    currentStep = 1;
                    return;
                }
                finish();
                return;
            case 3:
                if (syncFoodFragment != null && syncFoodFragment.getFragmentManager() != null) {
                    syncFoodFragment.getFragmentManager().popBackStack();
                    currentStep = 2;
                    return;
                }
                finish();
                return;
            case 4:
                if (confirmFragment != null && confirmFragment.getFragmentManager() != null) {
                    confirmFragment.getFragmentManager().popBackStack();
                    currentStep = 3;
                    return;
                }
                finish();
                return;
            default:
                return;
        }
    }
    
    /**
     * Uses EventBus's default posting thread. An exact float comparison against startWeight
     * decides whether the weight changed.
     */
    @Subscribe
    public void onClickInputWeightSuccess(ScaleModels.WeightRecord event) {
        if (event.getWeightInfo() != null && startWeight != event.getWeightInfo().getWeight()) {
            weightChanged = true;
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run right after super.onCreate and before new fragments are added, or the restored
        // and new fragments would overlap.
        removeSavedFragments(savedInstanceState);
        ignoreOriginalTarget = getIntent().getBooleanExtra("key_is_ignore_original_target", false);
        downgradeBasicWeight = getIntent().getBooleanExtra("key_is_downgrade_basic_weight_target", false);
        NewTargetBean bean = new NewTargetDBManager(this, 0,
                new Object[]{Integer.valueOf(UserInfoUtil.getInstance().getUserId())}).queryLast(NewTargetBean.class);
        // Ignoring the original discards the loaded bean, which the next check replaces with a
        // fresh one.
        if (ignoreOriginalTarget) {
            bean = null;
        }
        // Only a stored target with status 0 is carried into the flow; for example, a last target
        // with status 1 gives an empty bean.
        if (bean == null || bean.getStatus() != 0) {
            bean = new NewTargetBean();
        }
        // savedTarget is the same object handed to the first fragment below.
        savedTarget = bean;
        StatusBarUtils.setLightStatusBar(this, true);
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, com.fenvatia.scale.R.color.color_F5FAFF));
        }
        fromType = getIntent().getIntExtra("key_from_type", 1);
        if (getIntent().hasExtra("key_from_source")) {
            fromSource = (NewTargetSetSourceEnum) getIntent().getSerializableExtra("key_from_source");
        }
        createAiTarget = getIntent().getBooleanExtra("key_is_create_ai_target", false);
        // onBackPressed runs only when tryAcquireDefault returns true for this view id, while the
        // click is tracked either way.
        binding.targetTitle.setBackOnClickListener(view -> {
            if (TouchAreaHelper.tryAcquireDefault(view.getId())) {
                onBackPressed();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        WeightChart chart = new WeightBaseService(this).getLatestChart(UserInfoUtil.getInstance().getUserId());
        // Without a chart no fragment is added and currentStep stays 0, so back simply finishes.
        if (chart == null) {
            binding.targetNoWeight.setVisibility(View.VISIBLE);
            binding.userTargetFragment.setVisibility(View.GONE);
        } else {
            binding.targetNoWeight.setVisibility(View.GONE);
            binding.userTargetFragment.setVisibility(View.VISIBLE);
            if (downgradeBasicWeight) {
                // A downgraded weight target starts directly at the recipe step
                bean.setCurrBmi(chart.getBmi());
                recipeFragment = new NewTargetThingFragment();
                recipeFragment.setTargetAndListener(bean, targetCallback);
                beginFragmentTransaction();
                fragmentTransaction.add(com.fenvatia.scale.R.id.user_target_fragment, recipeFragment,
                        NewTargetThingFragment.class.getSimpleName()).addToBackStack(null).commit();
                currentStep = 2;
            } else {
                weightFragment = new NewTargetSetFragment();
                weightFragment.setTargetData(bean, targetCallback);
                weightFragment.setFlags(createAiTarget, ignoreOriginalTarget);
                beginFragmentTransaction();
                fragmentTransaction.add(com.fenvatia.scale.R.id.user_target_fragment, weightFragment,
                        NewTargetSetFragment.class.getSimpleName()).addToBackStack(null).commit();
                currentStep = 0;
            }
            // Taken in both branches so weight events can be compared against the latest chart.
            startWeight = chart.getWeight();
        }
        // EventBus throws if an already registered subscriber registers again, so registration is
        // checked first.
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
        // Re-enables the toggle that onResume disables, but only when the activity is destroyed,
        // not when it is paused.
        ToggleState.getInstance().setEnabled(true);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ToggleState.getInstance().setEnabled(false);
    }
    
    /**
     * Delivered on the main thread because the handler reads the database and finishes the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetCreateEvent(TargetCreateEvent targetCreateEvent) {
        NewTargetBean bean = targetCreateEvent.getTargetBean();
        if (bean != null) {
            UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
            WeightInfo weightInfo = new WeightBaseService(this).getLatestWeightInfo(userBase.getUserId());
            // The same placeholder text stands in for the BMI and fat names when no measurement
            // supplies them.
            String noneText = "\u65e0";
            String bmiName;
            String fatName;
            if (weightInfo != null) {
                WeightScoreCalculator calculator = new WeightScoreCalculator(weightInfo, userBase);
                bmiName = calculator.getReport().getIndexBmiName();
                // A fat value of 0 or less means no fat reading, so the fat name falls back to the
                // placeholder.
                fatName = weightInfo.getFat() > 0.0F ? calculator.getReport().getIndexFatName() : noneText;
            } else {
                bmiName = "\u65e0";
                fatName = "\u65e0";
            }
            // Reporting happens only when the event carries a target bean.
            TargetSaveActions.reportPlanProgress(bean, savedTarget, targetCreateEvent.hasTarget(), targetChanged,
                    fromType, weightChanged, fromSource.getEnterMode(), bmiName, fatName);
        }
        // Saving and finishing run even when the event has no target bean.
        TargetSaveActions.saveTargetByFlag(targetCreateEvent, false);
        finish();
    }
    
    /**
     * The three calls step fragments make back into the activity: advance to the next step, open a
     * preview, or change the ignore-original choice.
     */
    public interface NewTargetSetCallback {
        
        void onNextStep(NewTargetBean bean);
        
        void showTargetPreview(NewTargetBean bean);
        
        void onIgnoreOriginalChanged(boolean ignoreOriginalTarget);
    }
}
