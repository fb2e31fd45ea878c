/*
 * Shows a weight target for review before it is confirmed, or as a reset view of an existing
 * target. setData supplies the mode, the current weight, the target and the listener, and must be
 * called before onCreateView, which binds the views and then fills them. fillData shows the target
 * weight in large custom type, the absolute gap to the current weight, the average change per week
 * and the duration; updateVisibility then rearranges the layout for the mode. The confirm button
 * calls onResetTarget in reset mode and onCompleteTarget with the target otherwise, while the back
 * button always asks for a reset.
 */
package com.fenvatia.scale.ui.activity.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.UnitUtils;
import app.date.DensityUtils;
import com.fenvatia.scale.lib.util.NumberUtils;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.scale.ui.activity.target.UserTargetActivity;
import com.fenvatia.scale.ui.view.CustomMultiTextView;

public class TargetReviewFragment extends AbstractBaseFragment {
    private View               contentView;
    private com.fenvatia.scale.ui.view.CustomMultiTextView reviewView;
    private android.widget.TextView                      diffUnitView;
    private android.widget.TextView                      diffView;
    private android.widget.TextView                      weekUnitView;
    private android.widget.TextView                      timeView;
    private android.widget.TextView                      confirmButton;

    private android.widget.TextView                                    timeWeekView = null;
    private android.widget.TextView                                    timeWeekUnitView = null;

    private com.fenvatia.scale.ui.activity.target.UserTargetActivity.OnTargetListener listener;

    /**
     * 重置目标
     */
    private boolean resetMode;
    /**
     * 当前体重
     */
    private float currentWeight;
    /**
     * 目标
     */
    private ScalesSetTarget target;

    private Typeface typeface = null;

    /**
     * One day in the units DateUtil.toSeconds returns, used to turn the remaining time into days.
     */
    private int DAY_SECONDS = 86400;

    private View         weekTimeLine = null;
    private LinearLayout weekTimeLayout = null;
    private LinearLayout weightLayout = null;
    private LinearLayout timeLayout = null;

    private android.widget.TextView reachCycleView = null;
    private android.widget.TextView reachCycleTimeView = null;
    private android.widget.TextView resetView = null;


    /**
     * 设置参数
     * @param resetMode 重置目标
     * @param currentWeight 当前体重
     * @param target 期望值
     * @param listener
     */
    public void setData(boolean resetMode, float currentWeight, ScalesSetTarget target,
            UserTargetActivity.OnTargetListener listener) {
        this.resetMode = resetMode;
        this.currentWeight = currentWeight;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_user_target_review, container, false);
        bindViews();
        fillData();
        return contentView;
    }

    private void bindViews() {
        reviewView = (com.fenvatia.scale.ui.view.CustomMultiTextView)contentView.findViewById(R.id.target_review);
        diffUnitView = (android.widget.TextView)contentView.findViewById(R.id.target_diff_review_unit);
        diffView = (android.widget.TextView)contentView.findViewById(R.id.target_diff_review);
        weekUnitView = (android.widget.TextView)contentView.findViewById(R.id.target_review_week_unit);
        timeView = (android.widget.TextView)contentView.findViewById(R.id.target_review_time);
        confirmButton = (android.widget.TextView)contentView.findViewById(R.id.target_review_btn);
        timeWeekView = (android.widget.TextView)contentView.findViewById(R.id.target_review_time_week);
        timeWeekUnitView = (android.widget.TextView)contentView.findViewById(R.id.target_review_time_week_unit);
        weekTimeLine = contentView.findViewById(R.id.id_week_time_line);
        weekTimeLayout = (LinearLayout)contentView.findViewById(R.id.id_week_time_layout);
        reachCycleView = (android.widget.TextView)contentView.findViewById(R.id.id_reach_cycle_tv);
        reachCycleTimeView = (android.widget.TextView)contentView.findViewById(R.id.id_reach_cycle_time_tv);

        weightLayout = (LinearLayout)contentView.findViewById(R.id.id_target_weight_layout);
        timeLayout = (LinearLayout)contentView.findViewById(R.id.id_target_time_layout);

        resetView = (TextView)contentView.findViewById(R.id.id_reset_tv);
    }

    private void fillData() {
        // Without a target nothing is filled and no click handlers are attached, so the layout
        // keeps its default text.
        if(target == null){
            return ;
        }
        // The font is loaded from assets on every fill and is applied only to the large
        // target-weight text.
        typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/DINCond-Medium.otf");

        /**
         * 体重差 targetWeight - currentWeight
         */
        float diffValue = NumberUtils.round(convertWeight(target.getTargetWeight() - currentWeight,1),1);
        /**
         *  体重差绝对值
         */
        String targetWeightString = String.valueOf(Math.abs(diffValue));
        // diffValue converts target minus current weight to the user's unit and rounds it to one
        // decimal. Only its absolute value is shown, so a target of 60 against a current weight of
        // 65 gives -5.0 and displays 5.0 (values before conversion). The large number here is the
        // converted target weight itself, not the gap.
        com.fenvatia.scale.ui.view.CustomMultiTextView builder = reviewView.textSize(70).textColor(Color.parseColor("#4a4a5b")).typeface(typeface).bold(true);
        builder.text(
                String.valueOf(convertWeight(target.getTargetWeight(),1)))
                .letterSpacing(0).lineSpacing(0).centered(true).apply();

        // The same unit label goes beside the difference, the weekly change and the week-unit
        // view.
        String unitString = UnitUtils.getUnitString(getContext());
        diffUnitView.setText(unitString);
        timeWeekUnitView.setText(unitString);
        weekUnitView.setText(unitString);

        /**
         * 周减轻
         */
        float timeweekReduce = (target.getTargetDays() != 0 ? NumberUtils.round((float) (target.getTargetDiff() / Math.ceil(target
                .getTargetDays() / 7.0f)), 1) : 0);
        // timeweekReduce spreads targetDiff over whole weeks and rounds it to one decimal; it is 0
        // when targetDays is 0, which avoids dividing by zero. E.g. a diff of 5 over 30 days gives
        // 5 / ceil(4.29) = 5 / 5 = 1.0 per week before conversion.
        timeWeekView.setText(String.valueOf(convertWeight(timeweekReduce,1)));

        int titleId = resetMode?R.string.reset_target:R.string.btnComplete;

        /**
         * Target update time
         */
        if(target.getTargetUpdateTime()!=null && target.getTargetUpdateTime().getTime()!=0){
            // The remaining time runs from now to the last target day: update time plus
            // (targetDays − 1) days, minus now. E.g. a target updated 10 days ago with 30 target
            // days gives 19 days; ceil turns any partial day into a whole one.
            float finishTime = (long)(DateUtil.toSeconds(target.getTargetUpdateTime()) - DateUtil.toSeconds(DateUtil.now()) + (target.getTargetDays() - 1) * DAY_SECONDS);
            int finishDays = (int)Math.ceil(finishTime / DAY_SECONDS);
            if((float)Math.ceil(finishTime / DAY_SECONDS) % finishDays > 0){
                finishDays += 1;
            }
            // Outside reset mode the days are shown as whole weeks by integer division, so 19 days
            // shows 2; reset mode shows the days themselves.
            if (!resetMode) {
                timeView.setText(String.valueOf(finishDays / 7));
            } else {
                timeView.setText(String.valueOf(finishDays));
            }
        }else{
            // E.g. 30 target days shows ceil(4.29) = 5 weeks; reset mode shows the 30 days.
            timeView.setText(String.valueOf(resetMode ? target.getTargetDays() : (int)Math
                    .ceil(target.getTargetDays() / 7.0f)));
        }
        diffView.setText(targetWeightString);
        confirmButton.setText(getString(titleId));

        updateVisibility();

        /**
         * 确认,重新设置目标
         */
        confirmButton.setOnClickListener(new View.OnClickListener() {
            // listener must be set through setData, since this handler calls it without a null
            // check; the back button below does check it.
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(resetMode){
                    listener.onResetTarget();
                }else{
                    listener.onCompleteTarget(target);
                }
            }
        });

        /**
         * 上一步
         */
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener == null){
                    return ;
                }
                listener.onResetTarget();
            }
        });
        // The back button appears only outside reset mode.
        resetView.setVisibility(resetMode?View.GONE:View.VISIBLE);


    }

    /**
     * 根据resetMode 修改UI
     */
    private void updateVisibility() {
        // Reset mode hides the weekly-change row and its divider, labels the duration in days
        // instead of weeks, and widens the weight and time columns from 100 dp to 150 dp.
        weekTimeLine.setVisibility(resetMode?View.GONE:View.VISIBLE);
        weekTimeLayout.setVisibility(resetMode?View.GONE:View.VISIBLE);
        reachCycleView.setText(resetMode?R.string.target_time3:R.string.target_time_new);
        reachCycleTimeView.setText(resetMode ?R.string.day:R.string.week);
        LinearLayout.LayoutParams wPm = new LinearLayout.LayoutParams(resetMode?DensityUtils.dpToPx(150.0f):DensityUtils
                .dpToPx(100.0f),ViewGroup.LayoutParams.WRAP_CONTENT);
        weightLayout.setLayoutParams(wPm);

        LinearLayout.LayoutParams wPm2 = new LinearLayout.LayoutParams(resetMode?DensityUtils.dpToPx(150.0f):DensityUtils.dpToPx(100.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        timeLayout.setLayoutParams(wPm2);
    }

    /**
     * 单位转换
     */
    private float convertWeight(float weight,int xxx){
        // Reads the current user's unit from UserManager on every call; the second argument goes
        // to NumberUtils.convertUnit unchanged.
        EnumWeightUnit unit = EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit());
        return NumberUtils.convertUnit(unit,weight,xxx);
    }
}
