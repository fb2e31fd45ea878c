/*
 * Lets the current user pick a lower and an upper weight bound for a keep plan, then submits it
 * either as a new target or as a change to the last one. initData loads the latest weight record
 * and the last stored target, derives a recommended range, and starts both bounds there. The
 * RulerWheel then edits whichever bound setSelectedSide marked, through onRulerValueChanged, which
 * re-checks the next button and the tip. Pressing next picks a dialog or saves directly, depending
 * on the last target. saveTarget sends the bounds in kilograms, stores the server reply locally,
 * records tracking events, opens the plan home screen and closes this one.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.data.BodyIndexCalculator;
import com.fenvatia.scale.data.WeightDataHelper;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.HeightWeightUtils;
import app.date.DensityUtils;
import com.fenvatia.scale.common.HttpSubscriber;
import com.fenvatia.scale.common.StatusBarUtil;
import logging.AppLogger;
import com.fenvatia.scale.common.event.CommonEvents;
import com.fenvatia.scale.component.RulerWheel;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightInfo;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.share.tracking.ShareTracker;
import com.fenvatia.scale.prefs.UserSettings;
import app.registry.ServiceRegistry;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetType;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetRequest;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDbHelper;
import com.fenvatia.scale.ui.activity.newtarge.home.NewTargetHomeActivity;
import com.fenvatia.scale.ui.activity.medal.utils.MedalUtils;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.TwoButtonDialog;
import com.fenvatia.scale.ui.dialog.CommonDialog;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：新版维持计划设置界面
 */

public class NewTargetSetKeepActivity extends BaseMVPActivity {
    /**
     * Codes telling the target setting screen where it was opened from; FROM_CHANGE_TARGAET is
     * passed when the user switches to setting a weight target.
     */
    public final static int FROM_SET_TARGAET = 1;
    public final static int FROM_CHANGE_TARGAET = 2;

    public final static int FROM_CHANGE_KEEP = 3;


    @BindView(R.id.tv_min_weight)
    TextView mMinWeightTv;
    @BindView(R.id.tv_max_weight)
    TextView mMaxWeightTv;
    @BindView(R.id.tips_layout)
    LinearLayout arrowRoundRectView;
    @BindView(R.id.tv_tips)
    TextView mTipsTv;
    @BindView(R.id.target_ruler)
    RulerWheel mTargetRuler;
    @BindView(R.id.target_weight_unit)
    TextView mSelectWeightUnitTv;
    @BindView(R.id.id_recommend_tv)
    TextView mRecommendTv;
    @BindView(R.id.iv_select_min)
    ImageView mSelectMinIv;
    @BindView(R.id.iv_select_max)
    ImageView mSelectMaxIv;
    @BindView(R.id.target_current_weight_tv)
    TextView currentWeightTv;
    @BindView(R.id.target_no_weight)
    LinearLayout mNoVelroNoLayout;
    @BindView(R.id.layout_target_keep)
    NestedScrollView mTargetSetLayout;

    /**
     * Chosen bounds as whole numbers in the user's display unit; they are converted to kilograms
     * only when sent.
     */
    private int mKeepMax;
    private int mKeepMin;
    /**
     * Ruler labels and a map from ruler index to value. Both are created in initData and refilled
     * in place by buildRulerValues, and both stay null when there is no weight record.
     */
    private List<String> rulerValues = null;
    private SparseIntArray rulerIndexMap = null;
    private Typeface typeface = null;
    /**
     * Recommended bounds in display units. The ruler is reset to one of them whenever the selected
     * side changes, and tracking compares the chosen bounds against them.
     */
    private int recommendMin;
    private int recommendMax;
    private String weightUnit = null;
    /**
     * True while the ruler edits the lower bound, false while it edits the upper one.
     */
    private boolean minSelected = true;
    /**
     * Latest weight record; when it is null, the empty layout is shown and saving and the button
     * check do nothing.
     */
    private WeightChart weightChart;
    private UserBase userBase;
    /**
     * Most recent target stored locally for this user, or null. It decides which dialog next
     * shows, and it is edited in place when an existing plan is changed.
     */
    private NewTargetBean lastTarget = null;
    /**
     * Copy of the isChange flag from the last saveTarget call, read later by trackTargetSaved to
     * label change events.
     */
    private boolean isChanged = false;
    @BindView(R.id.tv_next)
    TextView mNextTv;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewTargetSetKeepActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        // Reads the bound views, so it runs after super.onCreate.
        initData();
    }

    public void initData() {
        userBase = UserManager.getInstance().getCurrentUser();
        // Without a user nothing is set up, and the screen keeps its layout defaults.
        if (null == userBase) {
            return;
        }
        WeightDataHelper weightDataHelper = new WeightDataHelper(NewTargetSetKeepActivity.this);
        weightChart = weightDataHelper.getLastWeightChart(userBase.getUserId());
        // No weight record: show the empty state and stop before any range or ruler setup.
        if (null == weightChart) {
            mNoVelroNoLayout.setVisibility(View.VISIBLE);
            mTargetSetLayout.setVisibility(View.GONE);
            return;
        }
        mNoVelroNoLayout.setVisibility(View.GONE);
        mTargetSetLayout.setVisibility(View.VISIBLE);
        weightUnit = UserManager.getInstance().getWeightUnitName();
        rulerValues = new ArrayList<>();
        rulerIndexMap = new SparseIntArray();
        typeface = FontUtils.getTypeface(NewTargetSetKeepActivity.this);
        mMinWeightTv.setTypeface(typeface);
        mMaxWeightTv.setTypeface(typeface);

        // The helper is built with the current user id as its argument, and queryLast returns that
        // user's latest stored target.
        lastTarget = new NewTargetDbHelper(NewTargetSetKeepActivity.this, 0,
                new Object[]{UserManager.getInstance().getCurrentUserId()}).queryLast(NewTargetBean.class);

        mSelectWeightUnitTv.setText(weightUnit);
        currentWeightTv.setText(convertToDisplayUnit(weightChart.getWeight()) + weightUnit);

        // A normal BMI recommends the height-based range. Otherwise the range is the current
        // weight plus or minus 2.5 kg: 60 kg gives 57.5 and 62.5, which are converted to display
        // units and then passed through NumberUtils.toInt.
        if (new BodyIndexCalculator(weightChart, userBase).getBodyIndex().bmiIsNormal()) {
            recommendMin = NumberUtils.toInt(convertToDisplayUnit(HeightWeightUtils.getMinWeight(userBase.getHeight())));
            recommendMax = NumberUtils.toInt(convertToDisplayUnit(HeightWeightUtils.getMaxWeight(userBase.getHeight())));
        } else {
            recommendMin = NumberUtils.toInt(convertToDisplayUnit(weightChart.getWeight() - 2.5f));
            recommendMax = NumberUtils.toInt(convertToDisplayUnit(weightChart.getWeight() + 2.5f));
        }
        // Both bounds start at the recommendation.
        mKeepMin = recommendMin;
        mKeepMax = recommendMax;

        mMinWeightTv.setText(mKeepMin + "");
        mMaxWeightTv.setText(mKeepMax + "");

        // Only value changes matter; each new ruler value goes to whichever bound is selected.
        mTargetRuler.setScrollingListener(new RulerWheel.RulerWheelListener<Integer>() {
            @Override
            public void onScrollingStarted(RulerWheel wheel) {

            }

            @Override
            public void onChanged(RulerWheel wheel, Integer oldValue, Integer newValue) {
                onRulerValueChanged(newValue);
            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {

            }
        });
        // Starts with the lower bound selected, which also fills and positions the ruler.
        setSelectedSide(true);
    }

    /**
     * 将底层单位为KG的算法与单位换算成正常单位KG\斤\LB等
     */
    private float convertToDisplayUnit(float value) {
        // Converts with one decimal place and reads the unit from the current user on every call,
        // so it follows the user's unit without any cached state.
        return NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), value, 1);
    }

    /**
     * 按当前用户单位换算体重，digits 为精度
     */
    private float formatWeight(float value, int digits) {
        return NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), value, digits);
    }

    /**
     * 将当前用户单位的体重换算回KG，保留两位小数
     */
    private float displayToKg(int value) {
        // formatWeight(1f, 4) is the number of display units in one kilogram, so dividing by it
        // gives kilograms; multiplying by 100, rounding and dividing by 100 keeps two decimals. If
        // one kilogram were 2.0 display units, 115 would give 57.5.
        return Math.round(value / formatWeight(1f, 4) * 100) / 100f;
    }

    @OnClick({R.id.tv_max_weight, R.id.tv_min_weight,
            R.id.tv_next, R.id.tv_to_set_weight})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_min_weight:
                setSelectedSide(true);
                break;
            case R.id.tv_max_weight:
                setSelectedSide(false);
                break;
            case R.id.tv_next: //点击下一步
                ShareTracker.onEvent("c_weightprefer_newplan_click");
                // A last target with status 0 and a type other than 2 asks before replacing it
                // with this plan. Status 0 with type 2 offers a choice between changing that plan
                // and starting a new one. Any other case, including no last target, saves a new
                // plan directly.
                if (lastTarget != null
                        && lastTarget.getTargetType() != 2
                        && lastTarget.getStatus() == 0) {
                    showChangeWeightTypeDialog(); // 更改体重目标
                } else if (lastTarget != null
                        && lastTarget.getTargetType() == 2
                        && lastTarget.getStatus() == 0) {
                    showChangePlanDialog();  // 更改计划
                } else {
                    saveTarget(false);
                }
                break;
            case R.id.tv_to_set_weight:
                ShareTracker.onEvent("c_weightprefer_change_click");
                // Hands over to the target setting screen and closes this one, so it is not left
                // behind it.
                NewTragetSetActivity.startActivity(NewTargetSetKeepActivity.this, NewTargetSetKeepActivity.FROM_CHANGE_TARGAET);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 开始、维持或结束上一个体重目标
     */
    private void saveTarget(final boolean isChange) {
        // Guards the empty state, where there is no current weight or BMI to send.
        if(null == weightChart ){
            return ;
        }
        // Stored for trackTargetSaved, which runs later inside onNext.
        isChanged = isChange;
        showLoadDialog(true);
        AppLogger.debug("wenny", " saveKeepTarget isChange " + isChange);
        final NewTargetRequest request = new NewTargetRequest();
        Observable<HttpResponse<NewTargetBean>> observable = null;
        // A new plan sends the current weight, the BMI and both bounds in kilograms.
        if (!isChange) {
            observable = request.saveKeepTarget(weightChart.getWeight(),
                    weightChart.getBmi(),
                    displayToKg(mKeepMin),
                    displayToKg(mKeepMax));
        } else {
            // A change is requested only from showChangePlanDialog, which is shown only when
            // lastTarget is non-null. The stored target is updated in place and sent whole.
            lastTarget.setCurrWeight(weightChart.getWeight());
            lastTarget.setCurrBmi(weightChart.getBmi());
            lastTarget.setMinWeight(displayToKg(mKeepMin));
            lastTarget.setMaxWeight(displayToKg(mKeepMax));
            observable = request.changeTarget(lastTarget);
        }
        observable.subscribe(new HttpSubscriber<HttpResponse<NewTargetBean>>(this) {
            @Override
            public void onNext(HttpResponse<NewTargetBean> weightHttpResponse) {
                AppLogger.debug("wenny", " NewTargetSetKeepActivity saveTarget onNext " + weightHttpResponse.toString());
                // A reply without data does nothing here; onComplete still hides the loading
                // dialog, and the screen stays open.
                if (weightHttpResponse != null && weightHttpResponse.getData() != null) {
                    // The bean returned by saveToLocal drives the profile and tracking updates.
                    NewTargetBean bean = request.saveToLocal(NewTargetSetKeepActivity.this, weightHttpResponse.getData());
                    if (bean != null) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            // Target types 0, 1 and 2 each map to their own fitness_goal label;
                            // any other type sends an empty profile object.
                            if (bean.getTargetType() == 0) {
                                jsonObject.put("fitness_goal", "增肌");
                            } else if (bean.getTargetType() == 1) {
                                jsonObject.put("fitness_goal", "减脂");
                            } else if (bean.getTargetType() == 2) {
                                jsonObject.put("fitness_goal", "维持");
                            }
                            SensorsTracker.getInstance().setUserProfile(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        trackTargetSaved(bean, isChange);
                    }

                    // The first target ever set flips the flag and announces the goal change once.
                    if (!UserSettings.hasSetTarget()) {
                        UserSettings.setHasSetTarget(true);
                        EventBus.getDefault().post(new CommonEvents.FitnessGoalChangeEvent());
                    }

                    // The task completion and the medal check below run only for a newly created
                    // plan, not for a change.
                    if (!isChange) {
                        IntegralTaskHelper.completeTask(NewTargetSetKeepActivity.this, EnumIntegralTask.TASK_SET_WEIGHT_TARGET);
                    }
                    int type = isChange ? NewTargetDetailActivity.FORM_CHANGE_PLAN : NewTargetDetailActivity.FORM_SET_PLAN;
                    if(!isChange){
                        MedalUtils medalUtils = new MedalUtils();
                        medalUtils.checkMedal(6);
                    }
                    // This local variable hides the field. It is false when type is 0 or there was
                    // no previous target, otherwise true, and it is passed to the home screen.
                    boolean isChanged = type == 0 || lastTarget == null ? false : true;
                    NewTargetHomeActivity.start(NewTargetSetKeepActivity.this, type, isChanged);
                    EventBus.getDefault().post(new CommonEvents.PlanChangeEvent(CommonEvents.PlanChangeEvent.DEFAULT_TYPE));
                    if (!isChange) ServiceRegistry.getInstance().getTargetConfig().setValue(false);
                    hideLoadDialog();
                    // The screen closes only after a reply with data; an error leaves it open.
                    finish();
                }
            }

            @Override
            public void onError(Throwable t) {
                AppLogger.error("wenny", " NewTragetSetActivity saveTarget onError " + t.toString());
                // The base subscriber handles the error first; the loading dialog is hidden
                // afterwards.
                super.onError(t);

                hideLoadDialog();
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
            }
        });
    }

    /**
     * 是否显示提示？显示的文字
     */
    private void showTipsText(boolean isMin) {
        AppLogger.debug("wenny", " showTipsText mKeepMin = " + mKeepMin + " mKeepMax = " + mKeepMax);
        String showTipsString = null;
        // Only the side being edited is checked. The lower side warns when the current weight is
        // below the lower bound, and the upper side warns when it is above the upper bound; with a
        // current weight of 60, a lower bound of 62 shows a tip.
        if (weightChart != null) {
            if (isMin && convertToDisplayUnit(weightChart.getWeight()) < mKeepMin) {
                showTipsString = getResources().getString(R.string.new_target_set_keep_out_max_tips);

            } else if (!isMin && convertToDisplayUnit(weightChart.getWeight()) > mKeepMax) {
                showTipsString = getResources().getString(R.string.new_target_set_keep_out_min_tips);
            }
        }
        if (StringUtils.isNotEmpty(showTipsString)) {
            arrowRoundRectView.setVisibility(View.VISIBLE);
            mTipsTv.setText(showTipsString);
        } else {
            // INVISIBLE keeps the tip's space in the layout, so the views around it do not shift.
            arrowRoundRectView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置下一步按钮是否可以点击
     */
    private void updateNextButtonState() {
        if(null == weightChart){
            return ;
        }
        boolean enable = true;
        // Next is disabled when the bounds are equal or inverted, or when either bound falls
        // outside 70% to 130% of the current weight in display units. At 60 that window is 42 to
        // 78, so a lower bound of 40 disables next.
        if (mKeepMin == mKeepMax
                || mKeepMin > mKeepMax
                || mKeepMax < mKeepMin
                || mKeepMin > (convertToDisplayUnit(weightChart.getWeight()) * 1.3f)
                || mKeepMin < (convertToDisplayUnit(weightChart.getWeight()) * 0.7f)
                || mKeepMax > (convertToDisplayUnit(weightChart.getWeight()) * 1.3f)
                || mKeepMax < (convertToDisplayUnit(weightChart.getWeight()) * 0.7f)
                ) {
            enable = false;
        }
        mNextTv.setEnabled(enable);
        // The disabled state is also shown by half opacity.
        mNextTv.setAlpha(enable ? 1.0f : 0.5f);
    }

    /**
     * 设置选择的start\end
     */
    private void setSelectedSide(boolean isSelectedMin) {
        minSelected = isSelectedMin;
        // Any tip from the other side stays hidden until the ruler moves again.
        arrowRoundRectView.setVisibility(View.INVISIBLE);
        mSelectMinIv.setVisibility(isSelectedMin == true ? View.VISIBLE : View.GONE);
        mSelectMaxIv.setVisibility(isSelectedMin == true ? View.GONE : View.VISIBLE);
        mMinWeightTv.setAlpha(isSelectedMin == true ? 1.0f : 0.2f);
        mMaxWeightTv.setAlpha(isSelectedMin == true ? 0.2f : 1.0f);
        // The ruler is refilled and placed at the recommended value of the selected side, not at
        // the bound already chosen.
        mTargetRuler.setData(isSelectedMin ? recommendMin : recommendMax, buildRulerValues(), DensityUtils.dpToPx(5.0f));
    }

    /**
     * 弹出更改体重计划设置框
     */
    private void showChangeWeightTypeDialog() {
        // The positive button saves this keep plan as a new target; the negative button closes the
        // screen without saving.
        Dialog dialog = new TwoButtonDialog(this, getResources().getString(R.string.new_target_change_weight_type_dialog_message))
                .setPositiveButton(getResources().getString(R.string.new_target_change_plan_dialog_no), (dialog1, which) -> {
                    dialog1.dismiss();
                    saveTarget(false);
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                })
                .setNegativeButton(getResources().getString(R.string.new_target_change_weight_type_dialog_reture), (dialog12, which) -> {
                    dialog12.dismiss();
                    finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
                })
                .build();
        // Skips showing while the activity is finishing, so no dialog is attached to a closing
        // window.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 弹出更改计划设置框
     */
    private void showChangePlanDialog() {
        // Negative saves a new plan; positive changes the last stored target, which is non-null
        // whenever this dialog is shown.
        final CommonDialog dialog = new CommonDialog(NewTargetSetKeepActivity.this);
        dialog
                .setTitleText(getResources().getString(R.string.health_sign_in_tips_title))
                .setMessageText(getResources().getString(R.string.new_target_change_plan_dialog_message))
                .setNegativeText(getResources().getString(R.string.new_target_change_plan_dialog_no))
                .setPositiveText(getResources().getString(R.string.new_target_change_plan_dialog_yes))
                .setOnButtonClickListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        saveTarget(false);
                    }

                    @Override
                    public void onPositiveClick() {
                        saveTarget(true);
                    }
                });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen calls NewTargetRequest directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_target_set_keep;
    }

    /**
     * Stores the ruler value in the selected bound and its label, then re-runs the next button
     * check and the tip for that side.
     */
    private void onRulerValueChanged(Integer rulerValue) {
        if (minSelected) {
            mKeepMin = rulerValue;
            mMinWeightTv.setText(mKeepMin + "");
            if (mKeepMin == recommendMin) {
                mRecommendTv.setVisibility(View.GONE);
            } else {
                mRecommendTv.setVisibility(View.GONE);
            }
        } else {
            mKeepMax = rulerValue;
            mMaxWeightTv.setText(mKeepMax + "");
            if (mKeepMax == recommendMax) {
                mRecommendTv.setVisibility(View.GONE);
            } else {
                mRecommendTv.setVisibility(View.GONE);
            }
        }
        updateNextButtonState();
        showTipsText(minSelected);
    }

    private List<String> buildRulerValues() {
        // Refills the same list and map instances rather than replacing them.
        rulerValues.clear();
        rulerIndexMap.clear();

        float minValue = 0; //kg
        float maxValue = 150; //kg
        StringBuilder stringBuilder = new StringBuilder();
        int counter = 0;
        // Labels run from 0 up to 150 kg in the display unit, rounded up, with both ends included;
        // each label is the number followed by the unit name. In kilograms that gives 151 entries,
        // 0 to 150, and index and value are always equal because both start at 0 and step by 1.
        for (int i = (int) minValue; i <= (int) Math.ceil(convertToDisplayUnit(maxValue)); i++) {
            stringBuilder.append(i);
            stringBuilder.append(weightUnit);
            rulerValues.add(stringBuilder.toString());
            rulerIndexMap.put(counter++, i);
            stringBuilder.setLength(0);
        }
        return rulerValues;
    }

    private void trackTargetSaved(NewTargetBean bean, boolean change) {
        if (bean == null) {
            return;
        }
        // The plan name comes from the saved bean's type and is used by the change events.
        final String planName = NewTargetType.getNewTargetType(bean.getTargetType()).getTargetTypeStr();
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        WeightInfo weightInfo = new WeightDataHelper(this).getLastWeightInfo(userBase.getUserId());
        if (null != weightInfo) {
            final BodyIndexCalculator calculator = new BodyIndexCalculator(weightInfo, userBase);
            calculator.getBodyIndex().getIndexBmiName();
            if (weightInfo.getFat() > 0) {
                calculator.getBodyIndex().getIndexFatName();
            }
        }

        // For a change, the label comes from the isChanged field, and the flag says whether the
        // plan type stayed the same.
        if (change) {
            if (lastTarget == null) {
                return;
            }
            final String preString = isChanged ? "延续旧计划" : "开启新计划";
            SensorsTracker.getInstance().trackChangePlan(bean.getPlanId() + "", preString, lastTarget.getTargetType() == bean.getTargetType(), planName);
        } else {
            // A first plan records its bounds and whether both equal the recommendation. Replacing
            // an earlier target records both the change and the end of the old plan's type.
            if (lastTarget == null) {
                SensorsTracker.getInstance().trackKeepPlan(bean.getPlanId() + "", formatWeight(mKeepMin, 2), formatWeight(mKeepMax, 2), mKeepMin == recommendMin && mKeepMax == recommendMax);
            } else {
                final String preString = isChanged ? "延续旧计划" : "开启新计划";
                SensorsTracker.getInstance().trackChangePlan(bean.getPlanId() + "", preString, lastTarget.getTargetType() == bean.getTargetType(), planName);
                SensorsTracker.getInstance().trackEndPlan(bean.getPlanId() + "", "调整计划开启新计划结束", 0, NewTargetType.getNewTargetType(lastTarget.getTargetType()).getTargetTypeStr());
            }
        }
    }
}
