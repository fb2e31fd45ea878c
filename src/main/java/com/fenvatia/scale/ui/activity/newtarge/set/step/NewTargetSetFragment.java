/*
 * Lets the user choose a target weight on a ruler wheel, which starts at a recommended value taken
 * from their latest weight record, and hands the finished plan bean to the host activity's
 * listener. setTarget supplies the existing plan and the callback. It should run before the view
 * is created, because initData reads hasExistingPlan and submitTarget uses both values. initData
 * loads the user and weight, sets up the ruler and calls refreshWeightView, which updates the next
 * button, the labels and the warning tip on every ruler change. A weight-input event reloads all
 * of this, and submitTarget either advances at once or first asks for confirmation in one of two
 * dialogs.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.HeightFormatter;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.component.RulerWheel;
import com.fenvatia.scale.lib.util.BodyIndexUtil;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao;
import com.fenvatia.scale.ui.activity.newtarge.help.TargetCalculator;
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetKeepActivity;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.scale.ui.view.BubbleLayout;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import app.registry.ServiceRegistry;
import unnamed.EventMessages;
import unnamed.WeightChartDao2;

/**
 * @描述 设置目标
 */

public class NewTargetSetFragment extends BaseFragment {

    @BindView(R.id.target_current_weight_edit)
    ImageView weightEditIv;

    @BindView(R.id.tv_is_up)
    TextView mIsUpTv;

    @BindView(R.id.tv_up_weight)
    TextView mWeightUpTv;

    @BindView(R.id.recommend_weight)
    TextView mRecommendWeightTv;

    @BindView(R.id.target_weight_unit)
    TextView mSelectWeightUnitTv;

    @BindView(R.id.weight_num)
    TextView mWeightNumTv;

    @BindView(R.id.target_ruler)
    RulerWheel mTargetRuler;

    @BindView(R.id.id_recommend_tv)
    TextView mRecommendTv;

    @BindView(R.id.tv_next)
    TextView mNextTv;

    @BindView(R.id.tips_layout)
    View arrowRoundRectView;

    @BindView(R.id.tv_tips)
    TextView mTipsTv;

    @BindView(R.id.target_current_weight_tv)
    TextView currentWeightTv;

    @BindView(R.id.bubble_target_set_tip)
    BubbleLayout bubbleTargetSetTip;

    @BindView(R.id.tv_left_unit)
    TextView mWeightUnitTv;

    @BindView(R.id.tv_to_keep)
    TextView tvToKeep;

    @BindView(R.id.layout_cur_weight)
    View layoutCurWeight;

    /**
     * Set by setTarget. submitTarget and both dialogs call it to set the new-plan flag and move
     * on, so it must be set before the next button can be used.
     */
    private NewTargetSetActivity.NewTargetSetListener targetCallback;

    private Typeface typeface = null;

    private String weightUnit = null;

    private List<String> weightTexts = null;

    /**
     * Maps each ruler label index to its whole weight. buildWeightTexts fills it together with
     * weightTexts.
     */
    private SparseIntArray indexMap = null;

    /**
     * 是否已有计划
     */
    private boolean hasExistingPlan = false;

    /**
     * Kept in display units. After the first ruler scroll it holds a whole number, because
     * onChanged stores the wheel's Integer value.
     */
    private float targetWeight; // 目标体重
    private float currentWeight; // 当前体重
    /**
     * A whole number from calcRecommendWeight, so it can equal targetWeight exactly;
     * updateRecommendVisibility depends on that.
     */
    private float recommendedWeight = 0;      // 推荐体重
    private float minHealthyWeight; // 最小体重
    private float maxHealthyWeight; // 最大体重
    private UserBase userBase;

    private WeightChart weightChart;
    /**
     * Set by submitTarget from the sign of the change. A rise gives 0, while no change or a fall
     * gives 1. buildTargetBean copies it.
     */
    private int targetType; //目标类型 0增重 1减重
    /**
     * Set by refreshWeightView before updateTips formats it into the tip and the keep-weight
     * label.
     */
    private String changeDesc; //描述
    /**
     * Set by onFinishInputWeight. It changes the dialog message and the cancel behaviour, and it
     * forces confirmation in submitTarget.
     */
    private boolean weightChanged = false;
    private NewTargetBean targetBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_target_set, container, false);
        // Views are bound before initData because initData writes to the bound text views and the
        // ruler at once.
        bindViews(view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the top of initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishInputWeight(EventMessages.WeightInputEvent event) {
        // Reacts only when both records exist and the weight differs, for example 65.0 replaced by
        // 64.2. Re-entering the same weight leaves all state unchanged.
        if (event.getWeightChart() != null && weightChart != null
                && weightChart.getWeight() != event.getWeightChart().getWeight()) {
            weightChanged = true;
            ServiceRegistry.getInstance().getUserConfig().setLastWeightDate(DateUtils2.toDateNum(event
                    .getWeightChart()
                    .getCreateTime()));
            // Reloads after 200 ms, and only while the host activity is alive. initData then
            // recomputes the current, recommended and target weights from the newest record and
            // rebuilds the ruler.
            ActivityStack.getInstance().postDelayed(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    initData();
                }
            }, 200);
        }
    }

    private void initData() {
        // The check is needed because initData also runs again from onFinishInputWeight, and the
        // fragment must not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        weightUnit = UserManager.getInstance().getUnitName();
        weightTexts = new ArrayList<>();
        indexMap = new SparseIntArray();
        typeface = FontUtils.getTypeface(getContext());
        mWeightNumTv.setTypeface(typeface);
        userBase = UserManager.getInstance().getCurrentUser();
        // The bubble is styled before either early return, so it keeps its look even without a
        // user or a weight record.
        initBubbleTip();
        // Without a user or a weight record the method stops here, so the ruler and the weight
        // fields keep their previous or default values.
        if (userBase == null) {
            return;
        }
        //获取用户最新的一条体重信息
        weightChart = new WeightChartDao2(getContext()).getLatestWeight(userBase.getUserId());
        if (weightChart == null) {
            return;
        }
        recommendedWeight = calcRecommendWeight();
        // Both currentWeight and the recommendation come from the same latest record, converted to
        // display units.
        currentWeight = toUnitWeight(weightChart.getWeight());
        currentWeightTv.setText(currentWeight + weightUnit);

        // These health bounds come from the user's height and are used only by updateTips.
        minHealthyWeight = toUnitWeight(HeightFormatter.getMinWeight(userBase.getHeight()));
        maxHealthyWeight = toUnitWeight(HeightFormatter.getMaxWeight(userBase.getHeight()));
        mRecommendWeightTv.setText(getString(R.string.bestdesc, HeightFormatter.getWeightRange(userBase.getHeight(),
                userBase.getUnit(), " ~ ") + "") + weightUnit);
        // The target starts at the recommendation, so the recommend badge is visible on first
        // display.
        targetWeight = recommendedWeight;

        mSelectWeightUnitTv.setText(weightUnit);
        mWeightUnitTv.setText(weightUnit);

        mTargetRuler.setmAddHeight(DensityUtil2.dpToPx(6.0f));
        // The wheel starts at the rounded target and uses the labels from buildWeightTexts. The
        // last argument is the display value of 5, rounded up.
        mTargetRuler.init(NumberUtils.roundToInt(targetWeight), buildWeightTexts(), (int) Math.ceil(toUnitWeight(
                5.0f)));

        mTargetRuler.setScrollingListener(new RulerWheel.RulerScrollListener<Integer>() {
            @Override
            public void onChanged(RulerWheel view, Integer oldValue, Integer newValue) {
                // The integer wheel value replaces targetWeight. The refresh is skipped once the
                // activity is finishing.
                targetWeight = newValue;
                if (getActivity() != null && !getActivity().isFinishing()) {
                    refreshWeightView();
                }
            }

            @Override
            public void onScrollingStarted(RulerWheel wheel) {

            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {

            }


        });
        refreshWeightView();
        // Only when a plan already exists, the current-weight row and the edit icon appear.
        // Tapping the icon posts a CodeEvent carrying 998 on EventBus.
        if (hasExistingPlan) {
            layoutCurWeight.setVisibility(View.VISIBLE);
            weightEditIv.setVisibility(View.VISIBLE);
            weightEditIv.setOnClickListener(v -> {
                EventBus.getDefault()
                        .post(new BodyIndexUtil.CodeEvent(998));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private List<String> buildWeightTexts() {
        // Both collections are cleared so that a repeated initData does not add duplicate labels.
        weightTexts.clear();
        indexMap.clear();

        int index = 0;
        StringBuilder builder = new StringBuilder();
        // If the display value of 150 is 150, this yields 151 labels, "0"+unit through "150"+unit,
        // and index i maps to weight i.
        for (int i = 0; i <= (int) Math.ceil(toUnitWeight(150.0f)); i++) {
            builder.append(i);
            builder.append(weightUnit);
            weightTexts.add(builder.toString());

            indexMap.put(index, i);
            builder.setLength(0);
            index++;
        }
        return weightTexts;
    }

    //计算体重推荐
    private int calcRecommendWeight() {
        // Derives an int recommendation from the record's BMI and its weight in display units.
        return TargetCalculator.getRecommendWeight(weightChart.getBmi(), toUnitWeight(weightChart.getWeight()));
    }

    /**
     * Converts a stored weight to the current user's display unit with 1 decimal. It reads
     * UserManager's current user on each call, so it may only run once a user exists.
     */
    private float toUnitWeight(float weight) {
        return NumberUtils.toDisplayWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()),
                weight, 1);
    }

    private float toStorageWeight(float weight, int num) {
        // The reverse of toUnitWeight. num is passed through unchanged, and callers here pass 2.
        return NumberUtils.toStorageWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()),
                weight, num);
    }

    private void initBubbleTip() {
        Activity activity = ActivityStack.getInstance()
                .getCurrentActivity();
        // With no current activity the bubble keeps its default styling.
        if (activity == null) {
            return;
        }

        // The 10 dp radius is also used as the arrow width below.
        int radius = DensityUtil.dip2px(activity, 10);
        int length = DensityUtil.dip2px(activity, 8);
        bubbleTargetSetTip.setBubbleColor(ContextCompat.getColor(activity, R.color.color_E3F2FF));
        bubbleTargetSetTip.setBubbleRadius(radius);
        bubbleTargetSetTip.setLook(BubbleLayout.Look.TOP);
        bubbleTargetSetTip.setLookPositionCenter(true);
        bubbleTargetSetTip.setLookLength(length);
        bubbleTargetSetTip.setLookWidth(radius);
    }

    @OnClick({R.id.tv_next, R.id.tv_to_keep})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // A per-id throttle stops repeated taps from submitting more than once.
                if (!ClickUtils.isClickAllowed(view.getId())) {
                    return;
                }
                submitTarget();
                break;
            case R.id.tv_to_keep:
                AnalyticsTracker.trackClick("c_weightprefer_change_click");
                // Switches to the keep-weight flow and closes the host activity.
                NewTargetSetKeepActivity
                        .startActivity(getContext());
                getActivity()
                        .finish();
                break;
            default:
                break;
        }
    }

    private void updateNextButton() {
        if (mNextTv == null) {
            return;
        }
        // Allowed range is 70% to 130% of the latest weight, for example 42 to 78 when the weight
        // is 60; a target of 80 disables the button.
        boolean enabled = !(this.targetWeight > 1.3f * toUnitWeight(weightChart.getWeight()) || this.targetWeight
                < 0.7f * toUnitWeight(weightChart.getWeight()));
        // A target that rounds to the current weight, such as 60.3 against 60, also disables the
        // button.
        enabled = enabled && NumberUtils.roundToInt(Math.abs(targetWeight - currentWeight)) != 0;
        mNextTv.setEnabled(enabled);
        mNextTv.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private NewTargetBean buildTargetBean(NewTargetBean bean) {
        // Builds a fresh bean from the latest record. Start and current weight are both that
        // record's weight, the plan starts today, and the end weight is the target converted back
        // to storage with 2 decimals. targetType must already be set by submitTarget.
        NewTargetBean newTargetBean = new NewTargetBean();
        newTargetBean.setBmi(weightChart.getBmi());
        newTargetBean.setTargetType(targetType);
        newTargetBean.setStartWeight(weightChart.getWeight());
        newTargetBean.setCurrWeight(weightChart.getWeight());
        newTargetBean.setCurrBmi(weightChart.getBmi());
        newTargetBean.setPlanStartDate(DateUtils2.getDateNum(new Date()));
        newTargetBean.setPlanEndWeight(toStorageWeight(targetWeight, 2));
        return newTargetBean;
    }

    private void refreshWeightView() {
        // changeDesc must be set before updateTips runs, and the branch below does that first.
        updateNextButton();
        showWeightNum(targetWeight);
        updateRecommendVisibility();
        // An equal target counts as a decrease.
        if (targetWeight <= currentWeight) {
            mIsUpTv.setText(getString(R.string.targetchangeTwo));
            changeDesc = getString(R.string.new_target_detail_down);
        } else {
            mIsUpTv.setText(getString(R.string.targetchangeOne));
            changeDesc = getString(R.string.new_target_detail_up);
        }

        // Shows the absolute gap rounded to 1 decimal, for example 60 to 55 shows 5.0.
        mWeightUpTv.setText(NumberUtils.roundTo(Math.abs(targetWeight - currentWeight),
                1) + "");
        updateTips();
    }

    private void showWeightNum(float weight) {
        if (mWeightNumTv != null) {
            mWeightNumTv.setText(weight + "");
        }
    }

    private void updateRecommendVisibility() {
        if (mRecommendTv == null) {
            return;
        }
        // Exact float equality works here because both values are whole numbers.
        if (targetWeight == recommendedWeight) {
            mRecommendTv.setVisibility(View.VISIBLE);
        } else {
            mRecommendTv.setVisibility(View.INVISIBLE);
        }
    }

    private void showChangeWeightDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(getContext());
        // The message depends on whether the weight was re-entered during this session.
        confirmDialog.setTitleText(ResourceUtils.getString(R.string.new_target_change_confirm_title))
                .setMessageText(weightChanged ? getResources().getString(R.string
                        .new_target_change_initialWeight_type_dialog_message) : getResources()
                        .getString(R.string
                                .new_target_change_weight_type_dialog_message))
                .setCancelText(getResources().getString(R.string.new_target_change_weight_type_dialog_reture))
                .setConfirmText(getResources().getString(R.string.new_target_change_weight_type_dialog_yes)).setListener(new
                                                                                                          ConfirmDialog2
                                                                                                          .ConfirmDialogListener() {
            @Override
            public void onCancel() {
                // After a weight change, cancelling closes the activity; otherwise only the dialog
                // closes.
                if (weightChanged && getActivity() != null) {
                    getActivity()
                            .finish();
                }
            }

            @Override
            public void onConfirm() {
                // Confirming starts a new plan from a freshly built bean instead of the passed
                // one.
                targetCallback.setNewPlanFlag(true);
                targetCallback.goToNextStep(buildTargetBean(targetBean));
            }
        });
        // Shown only while the host activity is still alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * 弹框提示
     */
    private void showNewPlanDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(getContext());
        confirmDialog.setTitleText(getResources().getString(R.string.new_target_change_title))
                .setMessageText(getResources().getString(R.string.new_target_change_new_plan_dialog_message))
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.sure)).setListener(new
                                                                      ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Confirming discards the existing plan and starts a new one built from the latest
                // record.
                targetCallback.setNewPlanFlag(true);
                targetCallback.goToNextStep(buildTargetBean(targetBean));
            }
        });
        if (getActivity() != null && !getActivity().isFinishing()) {
            confirmDialog.show();
        }
    }

    private void updateTips() {
        float changeWeight = targetWeight - currentWeight; // 变化的体重
        String tips = null;
        String[] weightTips = getResources().getStringArray(R.array.new_target_set_weight_tips);
        // A change above 30% of the current weight wins over the health checks. For example,
        // current 60 and target 40 gives a gap of 20, which exceeds 18, so tip index 2 is used.
        if (Math.abs(changeWeight) > 0.3f * currentWeight) {   // 目标调节过大
            AnalyticsTracker.trackEvent("s_changeweight_settingtips_show",
                    "超过体重30%");
            tips = String.format(weightTips[2], changeDesc, changeDesc);
        } else if (targetWeight < minHealthyWeight - toUnitWeight(2.5f) && recommendedWeight != targetWeight
                && currentWeight > targetWeight) {
            AnalyticsTracker.trackEvent("s_changeweight_settingtips_show",
                    "超过健康范围");
            tips = weightTips[0];
        } else if (targetWeight > maxHealthyWeight + toUnitWeight(
                2.5f) && currentWeight < targetWeight && recommendedWeight != targetWeight) {
            AnalyticsTracker.trackEvent("s_changeweight_settingtips_show",
                    "超过健康范围");
            tips = weightTips[1];
        }
        // With no tip chosen, the tip layout is removed.
        if (StringUtils.isNotEmpty(tips)) {
            arrowRoundRectView.setVisibility(View.VISIBLE);
            mTipsTv.setText(tips);
        } else {
            arrowRoundRectView.setVisibility(View.GONE);
        }
        tvToKeep.setText(getString(R.string.new_target_set_to_keep_weight, changeDesc));
    }

    private void submitTarget() {
        float changeWeight = targetWeight - currentWeight; // 变化的体重
        // A rise gives 0, and zero or a fall gives 1.
        targetType = changeWeight > 0 ? 0 : 1;
        // The existing bean gets the latest weight and the target before branching, so the direct
        // paths below pass on these values.
        targetBean.setCurrWeight(weightChart.getWeight());
        targetBean.setCurrBmi(weightChart.getBmi());
        targetBean.setPlanEndWeight(toStorageWeight(targetWeight, 2));

        NewTargetDao targetDao = new NewTargetDao(getContext(), 0,
                new Object[]{Integer.valueOf(UserManager.getInstance().getUserId())});
        NewTargetBean lastTarget = targetDao.queryLast(NewTargetBean.class);
        // When the last stored target has type 2 and status 0, confirmation is always required,
        // before any plan check.
        if (lastTarget != null && lastTarget.getTargetType() == 2
                && lastTarget.getStatus() == 0) { //保持体重 目标
            //变化体重提示
            showChangeWeightDialog();
        } else if (!hasExistingPlan) {
            // With no existing plan, the bean is filled as a new plan and the flow advances
            // without a dialog.
            targetBean.setTargetType(targetType);
            targetBean.setStartWeight(weightChart.getWeight());
            targetBean.setBmi(weightChart.getBmi());
            targetBean.setPlanStartDate(DateUtils2.getDateNum(new Date()));
            targetBean.setPlanEndWeight(toStorageWeight(targetWeight, 2));
            targetCallback.goToNextStep(targetBean);
        } else {
            boolean isConfirmDialog = false;
            boolean isNewPlanDialog = false;
            // For a type 1 plan started at 80 with current 70: a target of 82 asks for a new plan,
            // 72 asks for confirmation, and 65 goes straight on unless weightChanged.
            if (targetBean.getTargetType() == 1) {
                if (targetWeight >= DensityUtil2.toDisplayWeight(targetBean.getStartWeight())) {
                    isNewPlanDialog = true;
                } else if (targetWeight > currentWeight) {
                    isConfirmDialog = true;
                }
            } else if (targetBean.getTargetType() == 0) {
                if (targetWeight <= DensityUtil2.toDisplayWeight(targetBean.getStartWeight())) {
                    isNewPlanDialog = true;
                } else if (targetWeight < currentWeight) {
                    isConfirmDialog = true;
                }
            }
            // A type 2 plan always asks for confirmation.
            if (targetBean.getTargetType() == 2) {
                isConfirmDialog = true;
            }
            // The new-plan dialog takes priority over confirmation, and a re-entered weight forces
            // confirmation even when the target is consistent.
            if (isNewPlanDialog) {
                showNewPlanDialog();
            } else if (isConfirmDialog) {
                showChangeWeightDialog();
            } else if (weightChanged) {
                showChangeWeightDialog();
            } else {
                targetCallback.goToNextStep(targetBean);
            }
        }
    }

    public void setTarget(NewTargetBean targetBean, NewTargetSetActivity.NewTargetSetListener listener) {
        this.targetCallback = listener;
        this.targetBean = targetBean;
        // A plan counts as existing when it has a plan id or has type 2.
        hasExistingPlan = targetBean.getPlanId() != 0 || targetBean.getTargetType() == 2;
    }

}
