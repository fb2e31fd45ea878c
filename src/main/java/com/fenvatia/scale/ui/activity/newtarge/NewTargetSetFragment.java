/*
 * Drives one step of setting a weight target: it loads the current user's latest weight record,
 * shows that weight and the healthy range, and offers a ruler wheel of whole-number weights
 * starting at a recommended value. Each ruler change runs refreshState, which updates the
 * difference text, the recommended badge, the next button and a warning tip from the shared fields
 * selectedWeight, currentWeight and recommendWeight. Tapping next runs submitTarget, which fills
 * the NewTargetBean given to setTargetData and either hands it to the callback or asks for
 * confirmation first. setTargetData must run before the view is created, because initData reads
 * hasPlan and submitTarget uses targetBean and callback. A FinishInputWeightEvent carrying a
 * different weight marks weightChanged and rebuilds the screen.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.database.WeightDataHelper;
import com.fenvatia.haoqing.common.ClickUtils;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.HeightWeightUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.event.CommonEvents;
import com.fenvatia.scale.component.RulerWheel;
import unnamed.EventMessages;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.share.ShareAppChecker.ShareTracker;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDbHelper;
import com.fenvatia.scale.ui.activity.newtarge.help.PlanCalcUtils;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.CommonDialog;
import app.registry.ServiceRegistry;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTargetSetFragment extends BaseFragment {
    @BindView(R.id.target_weight_unit)
    TextView mSelectWeightUnitTv;
    @BindView(R.id.weight_num)
    TextView mWeightNumTv;
    @BindView(R.id.target_ruler)
    RulerWheel mTargetRuler;
    @BindView(R.id.id_recommend_tv)
    TextView mRecommendTv;
    @BindView(R.id.tv_left_unit)
    TextView mWeightUnitTv;
    @BindView(R.id.tv_is_up)
    TextView mIsUpTv;//显示文字变多/变少
    @BindView(R.id.tv_up_weight)
    TextView mWeightUpTv;//显示变动
    @BindView(R.id.recommend_weight)
    TextView mRecommendWeightTv;//显示理论范围
    @BindView(R.id.bt_next)
    TextView mNextTv;
    @BindView(R.id.tv_tips)
    TextView mTipsTv;
    @BindView(R.id.tips_layout)
    LinearLayout arrowRoundRectView;
    @BindView(R.id.recommend_line)
    View mRecommendLine;
    @BindView(R.id.target_current_weight_tv)
    TextView currentWeightTv;
    @BindView(R.id.target_current_weight_edit)
    ImageView weightEditIv;
    private Typeface typeface = null;
    private String weightUnit = null;
    /**
     * Labels for the ruler wheel, one per whole weight from 0 upward, each suffixed with the unit
     * name.
     */
    private List<String> rulerLabels;
    /**
     * Maps each label index to its weight; because labels start at 0, each index equals its value.
     */
    private SparseIntArray labelValues;
    /**
     * Holds an int from PlanCalcUtils, so it can match a whole-number ruler value exactly.
     */
    private float recommendWeight = 0;//推荐体重
    /**
     * Latest recorded weight converted to the user's unit with one decimal.
     */
    private float currentWeight;
    /**
     * Starts at recommendWeight; after any scroll it holds the wheel's integer value.
     */
    private float selectedWeight;
    private boolean hasPlan = false;
    private float healthMinWeight;
    private float healthMaxWeight;
    /**
     * Set by submitTarget to 0 when the selection is above the current weight and 1 otherwise;
     * buildTargetBean reads it.
     */
    private int targetType;
    /**
     * Set in refreshState and used as the format argument of the over-30% tip, so it must be set
     * before updateTips runs.
     */
    private String detailText;
    private NewTargetBean targetBean;
    private NewTragetSetActivity.TargetStepListener callback;
    private UserBase userBase;
    private WeightChart weightChart;
    /**
     * Posted in a RequestCodeEvent when the edit icon is tapped.
     */
    public static int REQUEST_CODE_EDIT_WEIGHT = 998;
    /**
     * Becomes true once an input event brings a different weight; it switches the change dialog's
     * message, makes its cancel finish the activity, and forces that dialog in submitTarget.
     */
    private boolean weightChanged = false;

    public NewTargetSetFragment() {
    }

    /**
     * The null check covers calls made while the views are unbound; float concatenation shows, for
     * example, "65.0".
     */
    private void showWeightNum(float weight) {
        if (mWeightNumTv != null) {
            mWeightNumTv.setText(weight + "");
        }
    }

    /**
     * Runs from onCreateView and again after a weight edit; the isRegistered check keeps a rerun
     * from registering twice. With no current user or no weight record it returns early and leaves
     * the ruler unset.
     */
    private void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        weightUnit = UserManager.getInstance().getWeightUnitName();
        rulerLabels = new ArrayList<>();
        labelValues = new SparseIntArray();
        typeface = FontUtils.getTypeface(getContext());
        mWeightNumTv.setTypeface(typeface);

        userBase = UserManager.getInstance().getCurrentUser();
        if (userBase == null) {
            return;
        }
        weightChart = new WeightDataHelper(getContext()).getLastWeight(userBase.getUserId());
        if (weightChart == null) {
            return;
        }

        // Must run after weightChart is loaded, since calcRecommendWeight reads its BMI and
        // weight.
        recommendWeight = calcRecommendWeight();
        currentWeight = roundWeight(weightChart.getWeight());
        currentWeightTv.setText(currentWeight + weightUnit);

        // These converted bounds are the thresholds updateTips tests against.
        healthMinWeight = roundWeight(HeightWeightUtils.getMinHealthWeight(userBase.getHeight()));
        healthMaxWeight = roundWeight(HeightWeightUtils.getMaxHealthWeight(userBase.getHeight()));
        mRecommendWeightTv.setText(getString(R.string.bestdesc, HeightWeightUtils
                .getHealthWeightRange(userBase.getHeight(), userBase
                .getUnit(), "~"))+weightUnit);

        // Starting on the recommendation makes the recommended badge visible at first.
        selectedWeight = recommendWeight;
        mSelectWeightUnitTv.setText(weightUnit);
        mWeightUnitTv.setText(weightUnit);
        mTargetRuler.setmAddHeight(DensityUtils.dpToPx(6));

        mTargetRuler.setData(NumberUtils.roundToInt(selectedWeight), buildRulerLabels(), (int) Math.ceil(roundWeight(5))
                );

        mTargetRuler.setScrollingListener(new RulerWheel.RulerWheelListener<Integer>() {
                                              @Override
                                              public void onScrollingStarted(RulerWheel wheel) {
                                              }

                                              @Override
                                              public void onScrollingFinished(RulerWheel wheel) {
                                              }

                                              @Override
                                              public void onChanged(RulerWheel rulerView, Integer oldValue, Integer newValue) {
                                                  // The wheel reports integers, so the selection is
                                                  // always a whole number after scrolling.
                                                  selectedWeight = newValue.intValue();
                                                  // A change can arrive while the activity is
                                                  // finishing; refreshing then is skipped.
                                                  if (getActivity() != null && !getActivity().isFinishing()) {
                                                      refreshState();
                                                  }
                                              }
                                          }
        );
        // Runs once so the labels, button and tips match the starting selection.
        refreshState();
        // The edit icon appears only when a plan exists; its click posts the request code, and a
        // later FinishInputWeightEvent is handled by onFinishInputWeight.
        if (hasPlan) {
            weightEditIv.setVisibility(View.VISIBLE);
            weightEditIv.setOnClickListener(v -> {
                EventBus.getDefault().post(new EventMessages.RequestCodeEvent(REQUEST_CODE_EDIT_WEIGHT));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }


    /**
     * Builds labels for every whole number from 0 to 150 converted to the user's unit and rounded
     * up, inclusive; if the conversion gives 150, that is 151 labels. Both collections are cleared
     * first because initData can run again, and the builder is reset with setLength(0) for reuse.
     */
    private List<String> buildRulerLabels() {
        rulerLabels.clear();
        labelValues.clear();
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (int value = 0; value <= (int) Math.ceil(roundWeight(150)); value++) {
            builder.append(value);
            builder.append(weightUnit);
            rulerLabels.add(builder.toString());
            labelValues.put(index++, value);
            builder.setLength(0);
        }
        return rulerLabels;
    }


    /**
     * Uses exact float equality, which works because both sides hold whole numbers; INVISIBLE
     * keeps the badge's space in the layout.
     */
    private void updateRecommendVisibility() {
        if (mRecommendTv == null) {
            return;
        }
        if (selectedWeight == recommendWeight) {
            mRecommendTv.setVisibility(View.VISIBLE);
        } else {
            mRecommendTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Requires weightChart to be non-null.
     */
    private int calcRecommendWeight() {
        return PlanCalcUtils.getRecommendWeight(weightChart.getBmi(), roundWeight(weightChart.getWeight()));
    }

    /**
     * Disables next when the selection is more than 30% above or below the last weight, or when it
     * rounds to the current weight. With a current weight of 60.0, values from 42 to 78 are
     * allowed, 79 is refused, and 60 is refused because the difference rounds to 0. A disabled
     * button is dimmed to half opacity.
     */
    private void updateNextButton() {
        if (mNextTv == null) {
            return;
        }
        boolean hasChage = true;
        if (selectedWeight > roundWeight(weightChart.getWeight()) * 1.3f
                || selectedWeight < roundWeight(weightChart.getWeight()) * 0.7f) {
            hasChage = false;
        }
        if (NumberUtils.roundToInt(Math.abs(selectedWeight - currentWeight)) == 0) {
            hasChage = false;
        }
        mNextTv.setEnabled(hasChage);
        mNextTv.setAlpha(hasChage ? 1.0f : 0.5f);
    }


    /**
     * Order matters: detailText is chosen before updateTips uses it. An equal selection takes the
     * "down" branch. The shown difference is rounded to one decimal; for example, 65 against 60.4
     * shows 4.6.
     */
    private void refreshState() {
        updateNextButton();
        showWeightNum(selectedWeight);
        updateRecommendVisibility();
        if (selectedWeight > currentWeight) {
            detailText = getString(R.string.new_target_detail_up);
            mIsUpTv.setText(getString(R.string.targetchangeOne));
        }else {
            detailText = getString(R.string.new_target_detail_down);
            mIsUpTv.setText(getString(R.string.targetchangeTwo));
        }
        mWeightUpTv.setText(NumberUtils.round(Math.abs(selectedWeight - currentWeight), 1) + "");
        updateTips();
    }

    /**
     * 弹窗显示 计划发生变化
     */
    private void showPlanChangeDialog() {
        // The message depends on weightChanged. Cancel finishes the activity only when the weight
        // was changed. Confirm marks the old plan to be kept and advances with a fresh bean from
        // buildTargetBean. The dialog is shown only while the activity is alive.
        CommonDialog d2 = new CommonDialog(getContext());
        d2.setTitle("计划发生变化").setMessage(weightChanged ?
                        getResources().getString(R.string.new_target_change_initialWeight_type_dialog_message) :
                        getResources().getString(R.string.new_target_change_weight_type_dialog_message))
                .setCancelText(getResources().getString(R.string.new_target_change_weight_type_dialog_reture))
                .setConfirmText(getResources().getString(R.string.new_target_change_weight_type_dialog_yes))
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCancel() {
                        if (weightChanged && getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        callback.setKeepOldPlan(true);
                        callback.onStepAdvance(buildTargetBean(targetBean));
                    }
                });
        if (getActivity() != null && !getActivity().isFinishing()) {
            d2.show();
        }
    }

    /**
     * 弹窗显示是否重新制定计划
     */
    private void showNewPlanDialog() {
        // Cancel leaves the user on this step. Confirm behaves like the plan-change dialog's
        // confirm.
        CommonDialog d2 = new CommonDialog(getContext());
        d2.setTitle("计划调整").setMessage(getResources().getString(R.string.new_target_change_new_plan_dialog_message))
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.sure))
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        callback.setKeepOldPlan(true);
                        callback.onStepAdvance(buildTargetBean(targetBean));
                    }
                });
        if (getActivity() != null && !getActivity().isFinishing()) {
            d2.show();
        }
    }


    /**
     * Picks at most one tip, in priority order: a change above 30% of the current weight, then a
     * loss below the healthy minimum less 2.5 converted, then a gain above the healthy maximum
     * plus 2.5 converted. A selection equal to the recommendation never gets a health-range tip.
     * Each shown tip also sends a tracking event.
     */
    private void updateTips() {
        String tips = null;
        float changeWeight = selectedWeight - currentWeight;
        String[] tipsStr = getResources().getStringArray(R.array.new_target_set_weight_tips);

        // Example: current 60 and selected 80 gives a change of 20, which exceeds 18, so array
        // entry 2 is used with detailText filled in twice.
        if (Math.abs(changeWeight) > currentWeight * 0.3f) {
            tips = String.format(tipsStr[2], detailText, detailText);
            ShareTracker.trackEvent("s_changeweight_settingtips_show", "超过体重30%");
        } else if (selectedWeight < healthMinWeight - roundWeight(2.5f)
                && recommendWeight != selectedWeight && currentWeight > selectedWeight) {
            tips = tipsStr[0];
            ShareTracker.trackEvent("s_changeweight_settingtips_show", "超过健康范围");
        } else if (selectedWeight > healthMaxWeight + roundWeight(2.5f)
                && currentWeight < selectedWeight && recommendWeight != selectedWeight) {
            tips = tipsStr[1];
            ShareTracker.trackEvent("s_changeweight_settingtips_show", "超过健康范围");
        }
        // The tip box and the recommend line replace each other, so exactly one of them is
        // visible.
        if (StringUtils.isNotEmpty(tips)) {
            arrowRoundRectView.setVisibility(View.VISIBLE);
            mRecommendLine.setVisibility(View.GONE);
            mTipsTv.setText(tips);
        } else {
            arrowRoundRectView.setVisibility(View.GONE);
            mRecommendLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the latest weight, BMI and end weight into targetBean before any check, so these
     * fields are updated even when a dialog follows. The checks run in order: a pending type-2
     * plan in storage, then no plan, then conflicts with the existing plan's direction, then a
     * changed weight. Only when none applies does it advance with targetBean.
     */
    private void submitTarget() {
        float changeWeight = selectedWeight - currentWeight;

        if (changeWeight > 0) {
            targetType = 0;
        } else {
            targetType = 1;
        }
        targetBean.setCurrWeight(weightChart.getWeight());
        targetBean.setCurrBmi(weightChart.getBmi());

        // Scale 2 keeps two decimals in the stored end weight.
        targetBean.setPlanEndWeight(formatWeight(selectedWeight, 2));

        // Queries the user's most recent stored plan; only a type-2 plan with status 0 diverts to
        // the change dialog.
        NewTargetBean dbBean = new NewTargetDbHelper(getContext(), 0,
                new Object[]{UserManager.getInstance().getUserId()}).queryLast(NewTargetBean.class);
        if (dbBean != null && dbBean.getTargetType() == 2 && dbBean.getStatus() == 0) {
            //1.最近的计划类型为2且状态为0时,弹窗提示
            showPlanChangeDialog();
            return;
        }

        if (!hasPlan) {
            //2.没有进行目标时,直接下一步
            targetBean.setTargetType(targetType);
            targetBean.setStartWeight(weightChart.getWeight());
            targetBean.setBmi(weightChart.getBmi());

            targetBean.setPlanStartDate(DateUtil.getDateNum(new Date()));
            targetBean.setPlanEndWeight(formatWeight(selectedWeight, 2));
            callback.onStepAdvance(targetBean);
            return;
        }

        boolean newPlan = false;
        //3.根据变化条件判断是否需要弹出dialog
        if (targetBean.getTargetType() == 1) {
            // Type 1 is the value this fragment gives to targets at or below the current weight.
            // Example: with a start of 70 converted, selecting 70 opens the new-plan dialog;
            // selecting 65 while at 63 marks a new plan; selecting 60 while at 63 continues.
            if (selectedWeight >= DensityUtils.toUnitWeight(targetBean.getStartWeight())) {
                showNewPlanDialog();
                return;
            }
            if (selectedWeight > currentWeight) {
                newPlan = true;
            }
        } else if (targetBean.getTargetType() == 0) {
            // Mirror of the type-1 check for type 0: a selection at or below the start weight
            // opens the new-plan dialog, and one below the current weight marks a new plan.
            if (selectedWeight <= DensityUtils.toUnitWeight(targetBean.getStartWeight())) {
                showNewPlanDialog();
                return;
            }
            if (selectedWeight < currentWeight) {
                newPlan = true;
            }
        }

        //4.目标类型为2时,需要弹出给用户决策
        if (targetBean.getTargetType() == 2) {
            newPlan = true;
        }
        if (newPlan) {
            showPlanChangeDialog();
            return;
        }
        // Reached only when no new plan is needed; an edited weight still requires confirmation.
        if (weightChanged) {
            showPlanChangeDialog();
        } else {
            //5.直接下一步
            callback.onStepAdvance(targetBean);
        }
    }

    @OnClick({R.id.bt_next,R.id.ll_to_keep})
    public void onClickEvent(View v) {
        // A next tap is passed to submitTarget only when ClickUtils allows it for this id. The
        // keep entry opens the weight-preference screen and closes the host activity.
        switch (v.getId()) {
            case R.id.bt_next:
                if (!ClickUtils.canClick(v.getId())) {
                    return;
                }
                submitTarget();
                break;
            case R.id.ll_to_keep:
                //进入体重偏好设置页面
                ShareTracker.trackClick("c_weightprefer_change_click");
                NewTargetSetKeepActivity.startActivity(getContext());
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_target_set, container, false);
        // Binding has to come before initData, because initData writes to the bound views.
        bindButterknife(view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus does not keep this fragment after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishInputWeight(CommonEvents.FinishInputWeightEvent event) {
        // Events are ignored until a weight record is loaded or when they carry no chart; only a
        // differing weight, compared exactly, triggers a rebuild.
        if (event.getWeightChart() != null && weightChart != null) {
            if (weightChart.getWeight() != event.getWeightChart().getWeight()) {
                weightChanged = true;
                // 1. 记录新体重的日期
                ServiceRegistry.getInstance().getAppConfig().setInputWeightDate(DateUtil.toDateNum(event.getWeightChart().getCreateTime()));
                // 2. 重置界面
                ActivityStackManager.getInstance().postDelayed(() -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        initData();
                    }
                }, 200);
            }
        }
    }


    /**
     * Converts to the current user's unit with one decimal. It needs a current user, since it
     * calls getUnit on getCurrentUser directly.
     */
    private float roundWeight(float weight) {
        EnumWeightUnit unit = EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit());
        return NumberUtils.convertWeight(unit, weight, 1);
    }

    /**
     * hasPlan is true when the bean has a nonzero plan id or is type 2.
     */
    public void setTargetData(NewTargetBean targetBean, NewTragetSetActivity.TargetStepListener callback) {
        this.callback = callback;
        this.targetBean = targetBean;
        //已有计划id或目标类型为2时视为已有计划
        this.hasPlan = targetBean.getPlanId() != 0
                || targetBean.getTargetType() == 2;
    }

    /**
     * Fills only the fields set here, from the latest weight record, the targetType from the last
     * submitTarget, and today's date, so the new plan starts now.
     */
    private NewTargetBean buildTargetBean(NewTargetBean targetBean) {
        NewTargetBean newBean = new NewTargetBean();
        newBean.setBmi(weightChart.getBmi());
        newBean.setTargetType(targetType);
        newBean.setStartWeight(weightChart.getWeight());

        newBean.setCurrWeight(weightChart.getWeight());
        newBean.setCurrBmi(weightChart.getBmi());

        newBean.setPlanStartDate(DateUtil.getDateNum(new Date()));
        newBean.setPlanEndWeight(formatWeight(selectedWeight, 2));
        return newBean;
    }

    /**
     * Same conversion as roundWeight, but with a scale chosen by the caller.
     */
    private float formatWeight(float weight, int scal) {
        EnumWeightUnit unit = EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit());
        return NumberUtils.convertWeight(unit, weight, scal);
    }
}
