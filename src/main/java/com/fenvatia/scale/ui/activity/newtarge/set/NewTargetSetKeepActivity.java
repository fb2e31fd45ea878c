/*
 * Lets the user choose a weight range to keep, made of a minimum and a maximum, on a ruler.
 * initData loads the current user, the latest weight record and the latest target, then sets a
 * default range. If there is no weight record, it shows the empty layout and stops. Each ruler
 * move updates whichever bound is selected and rechecks the Next button and the tip. Next leads,
 * sometimes through a dialog, to NewTargetPostActivity with the chosen bounds. The activity is
 * registered on EventBus from onCreate to onDestroy, and a TargetCreateEvent sends tracking
 * events, opens the target home screen and finishes this one.
 */
package com.fenvatia.scale.ui.activity.newtarge.set;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.HeightFormatter;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.component.RulerWheel;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightInfo;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.medal.utils.MedalChecker;
import com.fenvatia.scale.ui.activity.newtarge.NewTargetDetailActivity;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetType;
import com.fenvatia.scale.ui.activity.newtarge.home.NewTargetHomeActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import unnamed.AppManager;
import unnamed.AppPreferences;
import unnamed.BodyIndexCalculator2;
import unnamed.EventMessages;
import logging.Logger;
import unnamed.WeightChartDao2;

public class NewTargetSetKeepActivity extends BaseMVPActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewTargetSetKeepActivity.class));
    }

    @BindView(R.id.tv_next)
    TextView mNextTv;
    @BindView(R.id.tv_tips)
    TextView mTipsTv;

    @BindView(R.id.tips_layout)
    View arrowRoundRectView;

    @BindView(R.id.tv_min_weight)
    TextView mMinWeightTv;
    @BindView(R.id.tv_max_weight)
    TextView mMaxWeightTv;
    @BindView(R.id.target_ruler)
    RulerWheel mTargetRuler;
    @BindView(R.id.target_weight_unit)
    TextView mSelectWeightUnitTv;

    @BindView(R.id.iv_select_min)
    ImageView mSelectMinIv;
    @BindView(R.id.iv_select_max)
    ImageView mSelectMaxIv;

    @BindView(R.id.target_no_weight)
    LinearLayout mNoVelroNoLayout;

    @BindView(R.id.layout_target_keep)
    NestedScrollView mTargetSetLayout;

    /**
     * Latest weight record of the current user. When it is null, updateNextButton and goToPost
     * return at once and updateTipsText shows no tip.
     */
    private WeightChart weightChart;
    /**
     * Latest target from NewTargetDao, or null. Its type and status choose the button text and
     * which dialog Next opens.
     */
    private NewTargetBean currentTarget;
    private UserBase userBase;

    /**
     * Ruler labels, rebuilt in place by getRulerValues each time a bound is selected.
     */
    private List<String> rulerValues = null;

    /**
     * Filled alongside rulerValues with index-to-weight pairs, where the index and the weight are
     * always equal.
     */
    private SparseIntArray valueIndexMap = null;

    private Typeface typeface = null;

    private String weightUnit = null;

    /**
     * Default range in whole display units. trackSetKeepTarget also uses it to report whether the
     * user kept the default.
     */
    private int minIdealWeight = 0;
    private int maxIdealWeight = 0;

    /**
     * Chosen bounds in whole display units. The ruler writes to one of them, depending on
     * minSelected.
     */
    private int keepMin = 0;
    private int keepMax = 0;

    private boolean minSelected = true;

    /**
     * Set by goToPost. saveTargetChange reads it to pick the plan label it sends.
     */
    private boolean changedPlan = false;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_target_set_keep;
    }

    /**
     * Must run after the view fields are bound. It returns early when there is no current user or
     * no weight record, so the ruler is not set up in those cases.
     */
    public void initData() {
        userBase = UserManager.getInstance().getCurrentUser();
        if (userBase == null) {
            return;
        }

        weightChart = new WeightChartDao2(this).queryLastWeightChart(userBase.getUserId());
        if (weightChart == null) {
            mNoVelroNoLayout.setVisibility(View.VISIBLE);
            mTargetSetLayout.setVisibility(View.GONE);
            return;
        } else {
            mNoVelroNoLayout.setVisibility(View.GONE);
            mTargetSetLayout.setVisibility(View.VISIBLE);
        }

        weightUnit = UserManager.getInstance().getWeightUnitText();
        rulerValues = new ArrayList<>();
        valueIndexMap = new SparseIntArray();
        typeface = FontUtils.getTypeface(this);

        mMinWeightTv.setTypeface(typeface);
        mMaxWeightTv.setTypeface(typeface);

        // The DAO is built with the current user id, and queryLast returns that user's most recent
        // target or null.
        NewTargetDao dao = new NewTargetDao(this, 0, new Object[]{Integer.valueOf(UserManager.getInstance().getCurrentUserId())});
        currentTarget = dao.queryLast(NewTargetBean.class);

        mSelectWeightUnitTv.setText(weightUnit);

        // With a normal BMI the default range is the height's normal-weight bounds. Otherwise it
        // is the latest weight plus or minus 2.5: a stored weight of 70 gives 67.5 and 72.5, which
        // are then converted to the display unit and made whole by NumberUtils.toInt.
        if (new BodyIndexCalculator2(weightChart, userBase).getBodyIndex().bmiIsNormal()) {
            minIdealWeight = NumberUtils.toInt(toDisplayWeight(HeightFormatter.getMinNormalWeight(userBase.getHeight())));
            maxIdealWeight = NumberUtils.toInt(toDisplayWeight(HeightFormatter.getMaxNormalWeight(userBase.getHeight())));
        } else {
            minIdealWeight = NumberUtils.toInt(toDisplayWeight(weightChart.getWeight() - 2.5f));
            maxIdealWeight = NumberUtils.toInt(toDisplayWeight(weightChart.getWeight() + 2.5f));
        }

        // Both bounds start at the default range, so the first ruler position and the
        // trackSetKeepTarget comparison begin from it.
        keepMin = minIdealWeight;
        keepMax = maxIdealWeight;

        mMinWeightTv.setText(keepMin + "");
        mMaxWeightTv.setText(keepMax + "");

        // 初始化称重尺
        mTargetRuler.setScrollingListener(new RulerWheel.RulerScrollListener<Integer>() {
            @Override
            public void onScrollingStarted(RulerWheel spinnedWheel) {

            }

            @Override
            public void onChanged(RulerWheel spinnedWheel, Integer oldValue, Integer newValue) {
                onRulerValueChanged(newValue);
            }

            @Override
            public void onScrollingFinished(RulerWheel spinnedWheel) {
            }
        });

        // An active target (status 0) of type 2 shows the change-confirm text on the button; every
        // other case shows the plain next text.
        if (currentTarget != null && currentTarget.getTargetType() == 2
                && currentTarget.getStatus() == 0) {
            mNextTv.setText(R.string.new_target_change_confirm_text);
        } else {
            mNextTv.setText(R.string.next);
        }

        // Starts with the minimum selected, which also fills and positions the ruler for the first
        // time.
        selectBound(true);
    }

    /**
     * Builds one label per whole display unit, from 0 up to the ceiling of 150 converted to the
     * display unit, each followed by weightUnit. For example, if the conversion leaves 150
     * unchanged, this gives 151 labels. Because the index equals the weight, a ruler value can be
     * stored directly as a bound.
     */
    private List<String> getRulerValues() {
        // The lists are reused across calls, so they are cleared first to avoid duplicate labels.
        rulerValues.clear();
        valueIndexMap.clear();
        int maxV = 150;

        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (int i = 0; i <= (int) Math.ceil(toDisplayWeight(maxV)); i++) {
            builder.append(i);
            builder.append(weightUnit);
            rulerValues.add(builder.toString());
            valueIndexMap.put(index, i);
            builder.setLength(0);
            index++;
        }

        return rulerValues;
    }

    /**
     * The ruler is positioned at the current value of the selected side. keepMin and keepMax keep
     * whatever was last scrolled. Any shown tip is hidden until the ruler moves again.
     */
    private void selectBound(boolean isMin) {
        minSelected = isMin;
        arrowRoundRectView.setVisibility(View.GONE);

        mSelectMinIv.setVisibility(isMin ? View.VISIBLE : View.GONE);
        mSelectMaxIv.setVisibility(!isMin ? View.VISIBLE : View.GONE);

        // The unselected bound is dimmed to 20% opacity.
        mMinWeightTv.setAlpha(isMin ? 1 : 0.2f);
        mMaxWeightTv.setAlpha(isMin ? 0.2f : 1);

        mTargetRuler.setRulerData(isMin ? keepMin : keepMax, getRulerValues(), DensityUtil2.dpToPx(5.0f));
    }

    /**
     * Converts a stored weight to the user's unit through NumberUtils.convertWeight. It reads the
     * current user on every call instead of using userBase.
     */
    private float toDisplayWeight(float value) {
        EnumWeightUnit weightUnit = EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit());
        return NumberUtils.convertWeight(weightUnit, value, 1);
    }

    /**
     * Next is enabled only if the bounds differ, the minimum is not above the maximum, and both
     * lie within 70% to 130% of the latest weight in display units. For example, a latest weight
     * shown as 60 allows 42 to 78, so 50 and 55 pass, while 50 and 50 or 40 and 55 fail.
     */
    private void updateNextButton() {
        if (weightChart == null) {
            return;
        }

        boolean bound = keepMin != keepMax;
        bound = (bound && keepMin <= keepMax && keepMax >= keepMin);

        bound = bound && !(keepMin > toDisplayWeight(weightChart.getWeight()) * 1.3f);
        bound = bound && !(keepMin < toDisplayWeight(weightChart.getWeight()) * 0.7f);
        bound = bound && !(keepMax > toDisplayWeight(weightChart.getWeight()) * 1.3f);
        bound = bound && !(keepMax < toDisplayWeight(weightChart.getWeight()) * 0.7f);

        // A disabled button is shown at half opacity.
        mNextTv.setEnabled(bound);
        mNextTv.setAlpha(bound ? 1.0f : 0.5f);
    }

    /**
     * Ordering between the bounds is not enforced here. A minimum moved above the maximum only
     * disables Next through updateNextButton.
     */
    private void onRulerValueChanged(Integer newValue) {
        if (minSelected) {
            keepMin = newValue;
            mMinWeightTv.setText("" + keepMin);
        } else {
            keepMax = newValue;
            mMaxWeightTv.setText("" + keepMax);
        }
        updateNextButton();
        updateTipsText(minSelected);
    }

    /**
     * isKeep is true only from the confirm choice in the change-plan dialog. Otherwise an existing
     * target is switched to type 2 in place before it is passed on with the chosen bounds.
     */
    private void goToPost(boolean isKeep) {
        if (weightChart == null) {
            return;
        }

        changedPlan = !isKeep;
        if (changedPlan && currentTarget != null) {
            currentTarget.setTargetType(2);
        }

        NewTargetPostActivity.startWithSetKeep(this, currentTarget, isKeep, weightChart, keepMin, keepMax);
    }

    /**
     * Tapping either bound's text selects it for the ruler. The set-weight link replaces this
     * screen with NewTargetSetActivity.
     */
    @OnClick({R.id.tv_to_set_weight, R.id.tv_next, R.id.tv_min_weight, R.id.tv_max_weight})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_max_weight:
                selectBound(false);
                break;
            case R.id.tv_min_weight:
                selectBound(true);
                break;
            case R.id.tv_to_set_weight:
                AnalyticsTracker.onEvent("c_weightprefer_change_click");
                NewTargetSetActivity.startActivity(this, 2);
                finish();
                break;
            case R.id.tv_next:
                AnalyticsTracker.onEvent("c_weightprefer_newplan_click");

                // For Next, an active target of another type asks first whether to change type. An
                // active type-2 target asks whether to keep the plan. With no target, or one not
                // at status 0, the flow goes straight on as a new plan.
                if (currentTarget != null
                        && currentTarget.getTargetType() != 2
                        && currentTarget.getStatus() == 0) {
                    showChangeWeightTypeDialog();
                } else {
                    if (currentTarget != null
                            && currentTarget.getTargetType() == 2
                            && currentTarget.getStatus() == 0) {
                        showChangePlanDialog();
                    } else {
                        goToPost(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarStyle(this, true);
        // setNavigationBarColor exists only from API 21 (Lollipop), hence the version check.
        if (getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_F5FAFF));
        }

        // Registration happens before initData so that onTargetCreateEvent can be received. The
        // check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * The positive button goes on as a new plan and the negative button closes the screen. The
     * dialog is not shown while the activity is finishing, since showing one then can fail on a
     * window token that is no longer valid.
     */
    private void showChangeWeightTypeDialog() {
        Dialog dialog = new ConfirmDialog(this, getResources().getString(R.string.new_target_change_weight_type_dialog_message))
                .setPositiveButton(getResources().getString(R.string.new_target_change_plan_dialog_no), (dialog2, which) -> {
                    dialog2.dismiss();
                    goToPost(false);
                }).setNegativeButton(getResources().getString(R.string.new_target_change_weight_type_dialog_reture), (dialog2, which) -> {
                    dialog2.dismiss();
                    finish();
                })
                .create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Cancel posts a new plan (isKeep false) and confirm keeps the old plan (isKeep true).
     */
    private void showChangePlanDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setTitleText(getResources().getString(R.string.health_sign_in_tips_title))
                .setMessageText(getResources().getString(R.string.new_target_change_plan_dialog_message))
                .setCancelText(getResources().getString(R.string.new_target_change_plan_dialog_no))
                .setConfirmText(getResources().getString(R.string.new_target_change_plan_dialog_yes))
                .setListener(new ConfirmDialog2.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        goToPost(false);
                    }

                    @Override
                    public void onConfirm() {
                        goToPost(true);
                    }
                });

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Only the selected side is checked. A latest weight below the chosen minimum, or above the
     * chosen maximum, shows the matching tip. For example, a weight shown as 60 with a minimum of
     * 62 shows the out-max tip while the minimum is selected.
     */
    private void updateTipsText(boolean isMinWeight) {
        Logger.debug("dana", " showTipsText mKeepMin = " + keepMin + " mKeepMax = " + keepMax);

        String tips = null;
        if (weightChart != null) {
            if (isMinWeight && toDisplayWeight(weightChart.getWeight()) < keepMin) {
                tips = getResources().getString(R.string.new_target_set_keep_out_max_tips);
            } else if (!isMinWeight && toDisplayWeight(weightChart.getWeight()) > keepMax) {
                tips = getResources().getString(R.string.new_target_set_keep_out_min_tips);
            }
        }
        if (StringUtils.isNotEmpty(tips)) {
            arrowRoundRectView.setVisibility(View.VISIBLE);
            mTipsTv.setText(tips);
        } else {
            arrowRoundRectView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends tracking events for a created target and does nothing when bean is null. startWeight
     * holds the new target's type name.
     */
    private void saveTargetChange(NewTargetBean bean, boolean isChange) {
        if (bean == null)
            return;

        String startWeight = NewTargetType.getNewTargetType(bean.getTargetType()).getTargetTypeStr();

        String change = "开启新计划";
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        WeightInfo info = new WeightChartDao2(this).queryLastWeightInfo(userBase.getUserId());
        String bmi = "";
        String fat = "";
        if (info != null) {
            BodyIndexCalculator2 bodyIndexCalculator2 = new BodyIndexCalculator2(info, userBase);
            bmi = bodyIndexCalculator2.getBodyIndex().getIndexBmiName();
            if (info.getFat() > 0)
                fat = bodyIndexCalculator2.getBodyIndex().getIndexFatName();
        }

        // For a change event, nothing is sent without a previous target. The label becomes the
        // continue-old-plan text when changedPlan is false.
        if (isChange) {
            if (currentTarget == null)
                return;

            change = !changedPlan ? "延续旧计划" : change;

            SensorsTracker.getInstance().trackAdjustPlan(
                    "" + bean.getPlanId(),
                    change,
                    currentTarget.getTargetType() == bean.getTargetType(),
                    startWeight);
        } else {
            // For a new target that replaces an active one, an adjust event is sent along with a
            // plan-end event naming the old target's type.
            if (currentTarget != null && currentTarget.getStatus() == 0) {
                change = !changedPlan ? "延续旧计划" : change;
                SensorsTracker.getInstance().trackAdjustPlan(
                        "" + bean.getPlanId(),
                        change,
                        currentTarget.getTargetType() == bean.getTargetType(),
                        startWeight);
                SensorsTracker.getInstance().trackPlanEnd("" + bean.getPlanId(), "调整计划开启新计划结束", 0,
                        NewTargetType.getNewTargetType(currentTarget.getTargetType()).getTargetTypeStr());
            } else {
                //新设置目标事件
                SensorsTracker.getInstance().trackSetKeepTarget(
                        "" + bean.getPlanId(),
                        (float) keepMin,
                        (float) keepMax,
                        keepMin == minIdealWeight && keepMax == maxIdealWeight);
            }
        }
    }

    /**
     * Runs on the main thread after a target is created. It sends tracking, marks the first
     * target, awards the task and medal for new targets only, opens the home screen, broadcasts an
     * update and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetCreateEvent(EventMessages.TargetCreateEvent createEvent) {
        boolean isChange = createEvent.isChange();
        if (createEvent.getTarget() != null) {
            saveTargetChange(createEvent.getTarget(), isChange);
        }

        // The preference flag makes FirstTargetEvent fire only once per install.
        if (!AppPreferences.isTargetFlagSet()) {
            AppPreferences.setTargetFlag(true);
            EventBus.getDefault().post(new EventMessages.FirstTargetEvent());
        }

        if (!isChange) {
            IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_SET_WEIGHT_TARGET);
        }

        int formType = isChange ? NewTargetDetailActivity.FORM_CHANGE_PLAN : NewTargetDetailActivity.FORM_SET_PLAN;

        if (!isChange) {
            MedalChecker medalChecker = new MedalChecker();
            medalChecker.check(6);
        }

        // The full home view is requested only when formType is not 0 and an earlier target
        // existed.
        boolean showAll = !(formType == 0 || currentTarget == null);

        NewTargetHomeActivity.start(this, formType, showAll);

        EventBus.getDefault().post(new EventMessages.TargetUpdateEvent(EventMessages.TargetUpdateEvent.DEFAULT_TYPE));
        if (!isChange) {
            AppManager.getInstance().getPreferences().setNewTargetFlag(Boolean.FALSE);
        }
        finish();
    }
}
