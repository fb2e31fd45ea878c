/*
 * Lets the user choose a target weight on a ruler, in the user's own weight unit, and hands the
 * resulting plan to the host activity's step listener. initData loads the user's latest weight
 * chart, works out the recommended and healthy weights, fills the ruler and starts it at the
 * recommendation. Each ruler change stores the value in current, and refreshInfo then redraws the
 * number, the difference, the Next button state and the tip bubble. On Next, confirmTarget fills
 * mNewTargetBean and either moves on or asks through a dialog whether to start a new plan.
 * setTargetData must run before Next is clicked, because confirmTarget and the dialog use the bean
 * and listener it stores.
 */
package com.fenvatia.scale.ui.activity.newtrage;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ClickUtil;
import display.DensityUtil;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.HeightUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.component.RulerWheel;
import com.fenvatia.scale.database.WeightChartDao;
import com.fenvatia.scale.lib.util.DateUtil;
import com.fenvatia.scale.lib.util.NumberFormatUtil;
import com.fenvatia.scale.lib.util.StringUtil;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.statistics.sensors.event.StatisticsTracker;
import com.fenvatia.scale.ui.activity.newtrage.help.EvaluateTypeParser;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetDao;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.AlertDialogBuilder;
import com.fenvatia.scale.ui.view.ArrowRoundRectView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
    TextView mIsUpTv;
    @BindView(R.id.tv_up_weight)
    TextView mWeightUpTv;

    @BindView(R.id.recommend_weight)
    TextView mRecommendWeightTv;

    @BindView(R.id.tv_next)
    TextView mNextTv;

    @BindView(R.id.tv_tips)
    TextView mTipsTv;

    @BindView(R.id.tips_layout)
    ArrowRoundRectView arrowRoundRectView;

    @BindView(R.id.recommend_line)
    View mRecommendLine;

    /**
     * Loaded from the app assets in initData and used only for the big weight number.
     */
    private Typeface numberTypeface = null;

    private String unitText = null;
    private UserBase user;
    private WeightChart weightChart;
    /**
     * Filled by buildLabels: entry i is the text of the number i followed by the unit.
     */
    private List<String> numberLabels = null;
    /**
     * Maps each ruler index to its number; because the range starts at 0, each index maps to
     * itself.
     */
    private SparseIntArray indexToNumberMap = null;

    /**
     * All weight fields below are in the user's display unit, not in stored raw weight.
     */
    private float recommendWeight = 0.0f; // 推荐体重
    private float current = 0.0f;
    private float weight = 0.0f;
    private float healthMaxWeight = 0;
    private float healthMinWeight = 0;

    /**
     * Written by confirmTarget as 1 when the target is at or below the current weight, otherwise
     * 0; 2 is never assigned here but is read from beans.
     */
    private int targetType; // 0增加 1降低 2保持

    private String detailText;

    /**
     * Set by setTargetData when the passed bean has a plan id or type 2, so the Next path adjusts
     * that plan instead of creating one.
     */
    private boolean hasTarget = false;

    private NewTragetSetActivity.TargetSetStepListener mTargetSetListener;

    private NewTargetBean mNewTargetBean;

    public NewTargetSetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_target_set, container, false);
        // Views must be bound before initData, which writes to them straight away.
        bindButterknife(view);
        initData();
        return view;
    }

    private void initData() {
        unitText = UserManager.getInstance().getUnitText();
        numberLabels = new ArrayList<String>();
        indexToNumberMap = new SparseIntArray();
        numberTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/DINCond-Medium.otf");
        mWeightNumTv.setTypeface(numberTypeface);

        user = UserManager.getInstance().getUser();
        // With no user or no weight chart the ruler gets no data and refreshInfo never runs, so
        // the fields stay 0.
        if (user == null) {
            return;
        }
        weightChart = new WeightChartDao(getContext()).queryWeightChart(user.getUserId());
        if (weightChart == null) {
            return;
        }

        recommendWeight = getBmiIndex();
        weight = toUnitWeight(weightChart.getWeight());
        // healthMaxWeight takes the converted getMinHealthyWeight value and healthMinWeight the
        // converted getMaxHealthyWeight value; updateTips reads them in that sense.
        healthMaxWeight = toUnitWeight(HeightUtil.getMinHealthyWeight(user.getHeight()));
        healthMinWeight = toUnitWeight(HeightUtil.getMaxHealthyWeight(user.getHeight()));

        mRecommendWeightTv.setText(getString(R.string.bestdesc, "" + HeightUtil.getHealthyWeightRange(user.getHeight(), user.getUnit(), "~")) + unitText);

        // Starting at the recommendation makes isRecommend show the recommend label on first
        // display.
        current = recommendWeight;
        mSelectWeightUnitTv.setText(unitText);
        mWeightUnitTv.setText(unitText);

        mTargetRuler.setmAddHeight(DensityUtil.dpToPx(6f));
        // The ruler starts at the rounded recommendation over labels from 0 to the converted 150;
        // the third argument is the rounded-up conversion of 5.
        mTargetRuler.setData(NumberFormatUtil.roundToInt(current), buildLabels(), (int) Math.ceil(toUnitWeight(5)));

        mTargetRuler.setScrollingListener(new RulerWheel.OnWheelScrollListener<Integer>() {
            @Override
            public void onChanged(RulerWheel frameView, Integer oldValue, Integer newValue) {
                // The ruler reports whole numbers, so after any scroll current has no fraction.
                current = newValue;
                refreshInfo();
            }

            @Override
            public void onScrollingStarted(RulerWheel frameView) {
            }

            @Override
            public void onScrollingFinished(RulerWheel frameView) {
            }
        });

        refreshInfo();

    }


    /**
     * Clears both collections first so repeated calls don't append duplicates; the loop is
     * inclusive, so a bound of 150 gives 151 labels, "0" through "150" with the unit.
     */
    private List<String> buildLabels() {
        numberLabels.clear();
        indexToNumberMap.clear();
        StringBuilder sb = new StringBuilder();
        int arrayIndex = 0;
        for (int num = 0; num <= (int) Math.ceil(toUnitWeight(150.0f)); num++) {
            sb.append(num);
            sb.append(unitText);
            numberLabels.add(sb.toString());
            indexToNumberMap.put(arrayIndex, num);
            sb.setLength(0);
            arrayIndex++;
        }
        return numberLabels;
    }

    // 是否显示推荐
    private void isRecommend() {
        // Exact float comparison works because recommendWeight holds a whole number and the ruler
        // also sets current to whole numbers.
        if (current == recommendWeight) {
            mRecommendTv.setVisibility(View.VISIBLE);
        } else {
            mRecommendTv.setVisibility(View.INVISIBLE);
        }
    }

    // 推荐
    private int getBmiIndex() {
        // Passes the BMI and the converted weight; the int result makes the recommendation a whole
        // number in the user's unit.
        return EvaluateTypeParser.calculateRecommendWeight(weightChart.getBmi(), toUnitWeight(weightChart.getWeight()));
    }

    private void updateNextBtn() {
        // mNextTv is null once the view binding is cleared, so nothing is updated then.
        if (mNextTv == null) {
            return;
        }
        // Targets outside 70% to 130% of the measured weight are refused; for 60 the allowed span
        // is 42 to 78, so 80 disables Next.
        boolean isOverLimit = (current > toUnitWeight(weightChart.getWeight()) * 1.30f || current < toUnitWeight(weightChart.getWeight()) * 0.7f);

        // A change that rounds to zero is also refused, for example weight 60.3 and target 60 give
        // 0.3, which rounds to 0.
        boolean isLess05 = NumberFormatUtil.roundToInt(Math.abs(current - weight)) == 0;

        boolean canClick = true;
        if (isOverLimit || isLess05) {
            canClick = false;
        }

        mNextTv.setEnabled(canClick);
        mNextTv.setAlpha(canClick ? 1f : 0.5f);
    }

    @OnClick({R.id.tv_next, R.id.ll_to_keep})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_to_keep:
                // Opens the keep-weight screen and closes the host activity so this screen is not
                // returned to.
                StatisticsTracker.trackEvent("c_weightprefer_change_click");
                NewTargetSetKeepActivity.startActivity(getContext());
                getActivity().finish();
                break;
            case R.id.tv_next: // 下一步
                // Repeated taps that ClickUtil rejects for this view id are dropped.
                if (!ClickUtil.isValidClick(view.getId())) {
                    return;
                }
                confirmTarget();
                break;
        }
    }

    private void refreshInfo() {
        if (mNextTv == null) {
            return;
        }
        updateNextBtn();

        showWeightNum(current);

        isRecommend();

        // A target equal to the current weight is shown as a decrease.
        if (current <= weight) {
            mIsUpTv.setText(getString(R.string.targetchangeTwo));
            detailText = getString(R.string.new_target_detail_down);
        } else {
            mIsUpTv.setText(getString(R.string.targetchangeOne));
            detailText = getString(R.string.new_target_detail_up);
        }

        // Shows the size of the change only, rounded to one decimal; the text above gives its
        // direction.
        mWeightUpTv.setText("" + NumberFormatUtil.roundToScale(Math.abs(current - weight), 1));

        // Must follow the branch above, because the over-30% tip is formatted with detailText.
        updateTips();
    }

    /**
     * The negative button closes the host activity; the positive button marks the plan editable
     * and moves on with a fresh bean from createBean, not mNewTargetBean.
     */
    private void showChangeDialog() {
        Dialog dialog = new AlertDialogBuilder(getContext(), getResources().getString(R.string.new_target_change_weight_type_dialog_message))
                .setNegativeButton(getResources().getString(R.string.new_target_change_weight_type_dialog_reture), (dialog1, which) -> {
                    dialog1.dismiss();
                    getActivity().finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                })
                .setPositiveButton(getResources().getString(R.string.new_target_change_weight_type_dialog_yes), (dialog1, which) -> {
                    dialog1.dismiss();
                    mTargetSetListener.setEditable(true);
                    mTargetSetListener.goToNextStep(createBean(mNewTargetBean));
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                }).create();

        // Showing a dialog on a finishing activity is skipped.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    private void updateTips() {
        float changeValue = current - weight;
        String tip = null;
        String[] tips = getResources().getStringArray(R.array.new_target_set_weight_tips);
        // Only the first matching case applies; for weight 60 and target 80 the change of 20
        // exceeds 18, so tips[2] is shown with detailText filled into both placeholders.
        if (Math.abs(changeValue) > weight * 0.3f) {
            tip = String.format(tips[2], detailText, detailText);
            StatisticsTracker.trackEventWithValue("s_changeweight_settingtips_show", "超过体重30%");
        } else if (current < healthMaxWeight - toUnitWeight(2.5f) && recommendWeight != current && weight > current) {
            tip = tips[0];
            StatisticsTracker.trackEventWithValue("s_changeweight_settingtips_show", "超过健康范围");
        } else if (current > healthMinWeight + toUnitWeight(2.5f) && weight < current && recommendWeight != current) {
            tip = tips[1];
            StatisticsTracker.trackEventWithValue("s_changeweight_settingtips_show", "超过健康范围");
        }

        // With no tip the bubble is hidden and the recommend line shown in its place.
        if (StringUtil.isNotEmpty(tip)) {
            arrowRoundRectView.setVisibility(View.VISIBLE);
            mRecommendLine.setVisibility(View.GONE);
            mTipsTv.setText(tip);
            arrowRoundRectView.refresh();
        } else {
            arrowRoundRectView.setVisibility(View.GONE);
            mRecommendLine.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置体重事件
     */
    private void confirmTarget() {
        float changeValue = current - weight;

        targetType = changeValue <= 0 ? 1 : 0;

        // The current weight, BMI and end weight are written to the passed bean before the branch
        // below, so they are on it even when a dialog follows.
        mNewTargetBean.setCurrWeight(weightChart.getWeight());
        mNewTargetBean.setCurrBmi(weightChart.getBmi());

        // The end weight is stored at two decimals through the same unit conversion.
        mNewTargetBean.setPlanEndWeight(roundingWeight(current, 2));

        // Loads the most recently stored target for the current user id.
        NewTargetBean newTargetBeanDemo = new NewTargetDao(getContext(), 0, new Object[]{UserManager.getInstance().getUserId()})
                .queryLast(NewTargetBean.class);

        // An unfinished keep-weight plan (type 2, status 0) always leads to the dialog, whatever
        // hasTarget is.
        if (newTargetBeanDemo != null && newTargetBeanDemo.getTargetType() == 2 && newTargetBeanDemo.getStatus() == 0) {  // 有未完成的计划
            showChangeDialog();
        } else {
            // With no earlier plan the bean is filled as a new plan starting today from the latest
            // measurement.
            if (!hasTarget) { // 没有计划 直接去新建计划
                mNewTargetBean.setTargetType(targetType);
                mNewTargetBean.setStartWeight(weightChart.getWeight());
                mNewTargetBean.setBmi(weightChart.getBmi());
                mNewTargetBean.setPlanStartDate(DateUtil.toDateNum(new Date()));
                mNewTargetBean.setPlanEndWeight(roundingWeight(current, 2));

                mTargetSetListener.goToNextStep(mNewTargetBean);
            } else { // 有计划, 调整计划
                boolean isNeedDialog = false;
                // A target in the opposite direction to the existing plan needs the dialog, for
                // example plan type 1 (decrease) with weight 60 and target 65.
                if (mNewTargetBean.getTargetType() == 1 && current > weight) {
                    isNeedDialog = true;
                } else if (mNewTargetBean.getTargetType() == 0 && current < weight) {
                    isNeedDialog = true;
                }

                // An existing type 2 plan always needs the dialog, overriding the direction check
                // above.
                if (mNewTargetBean.getTargetType() == 2) { // 保持体重→目标非保持体重
                    isNeedDialog = true;
                }

                if (isNeedDialog) {
                    showChangeDialog();
                } else {
                    // Same direction: the adjusted bean goes on unchanged apart from the fields
                    // set above.
                    mTargetSetListener.goToNextStep(mNewTargetBean);
                }
            }
        }
    }

    // 转化为当前单位
    private float toUnitWeight(float weight) {
        // Reads the unit from the current user on every call and converts with one decimal place.
        return NumberFormatUtil.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getUser().getUnit()), weight, 1);
    }

    // 四舍五入
    private float roundingWeight(float w, int scale) {
        // Same conversion as toUnitWeight, but with the decimal places chosen by the caller.
        return NumberFormatUtil.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getUser().getUnit()), w, scale);
    }

    private void showWeightNum(float num) {
        // Uses float-to-string, so a whole target such as 65 shows as "65.0".
        mWeightNumTv.setText(num + "");
    }

    public void setTargetData(NewTargetBean targetBean, NewTragetSetActivity.TargetSetStepListener listener) {
        mTargetSetListener = listener;
        mNewTargetBean = targetBean;
        // Either a saved plan id or a keep-weight type counts as having a target.
        hasTarget = (mNewTargetBean.getPlanId() != 0) || (mNewTargetBean.getTargetType() == 2); // 有过目标
    }

    /**
     * 根据当前体重数据新建目标，不沿用传入的目标
     */
    private NewTargetBean createBean(NewTargetBean targetBean) {

        NewTargetBean bean = new NewTargetBean();
        bean.setBmi(weightChart.getBmi());
        bean.setTargetType(targetType);
        bean.setStartWeight(weightChart.getWeight());
        bean.setCurrBmi(weightChart.getBmi());
        bean.setCurrWeight(weightChart.getWeight());
        bean.setPlanStartDate(DateUtil.toDateNum(new Date()));
        bean.setPlanEndWeight(roundingWeight(current, 2));

        return bean;
    }
}
