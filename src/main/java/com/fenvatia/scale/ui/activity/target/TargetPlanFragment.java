/*
 * Shows the summary step of a weight-goal plan: how much to lose or gain, the amount per week, the
 * number of weeks, the target weight, and diet and exercise hints. The owner must call setData
 * before the view is created. onCreateView inflates the layout, initViews looks up every view, and
 * fillData fills them from the stored target and start weight. Weights pass through convertUnit
 * into the current user's unit before they are shown. The confirm button hands the target back
 * through the callback given to setData.
 */
package com.fenvatia.scale.ui.activity.target;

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
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.view.CustomMultiTextView;

import timber.log.Timber;

public class TargetPlanFragment extends AbstractBaseFragment {
    /**
     * Root of the inflated layout; every findViewById in initViews searches under it.
     */
    private View rootView12;

    /**
     * Weight the plan starts from; it is subtracted from the target weight to get the headline
     * difference.
     */
    private float startWeight;
    private ScalesSetTarget target;
    private UserTargetActivity.TargetCallback listener;

    private TextView diffReviewUnit;
    private TextView reviewWeekUnit;
    private TextView reviewView;
    private TextView reviewTime;              // 达成目标时间
    private TextView reviewBtn;

    private int x;

    private TextView reviewTimeWeek = null;
    private TextView reviewTimeWeekUnit = null;
    private CustomMultiTextView diffReview = null;
    private Typeface typeface = null;
    private int secondsPerDay = 24 * 60 * 60;

    private View weekTimeLine = null;                 //每周时长分隔线
    private LinearLayout weekTimeLayout = null;       //每周时长

    private LinearLayout targetWeightLayout = null;   //目标体重
    private LinearLayout targetTimeLayout = null;     //目标时间

    private TextView reachCycleTv = null;           //达成周期标签
    private TextView reachCycleTimeTv = null;       //达成周期时间

    private TextView foodTv = null;
    private TextView sportTv = null;
    /**
     * Only stores the plan inputs and draws nothing, so it has to run before onCreateView for
     * fillData to see them.
     */
    public void setData(float startWeight, ScalesSetTarget scalesTarget, UserTargetActivity.TargetCallback listener) {
        this.startWeight = startWeight;
        this.target = scalesTarget;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView12 = inflater.inflate(R.layout.fragment_user_target_plan, container, false);
        initViews();
        fillData();
        return rootView12;
    }

    private void initViews() {
        diffReview = rootView12.findViewById(R.id.target_diff_review);
        diffReviewUnit = rootView12.findViewById(R.id.target_diff_review_unit);
        reviewView = rootView12.findViewById(R.id.target_review);
        reviewWeekUnit = rootView12.findViewById(R.id.target_review_week_unit);
        reviewTime = rootView12.findViewById(R.id.target_review_time);
        reviewBtn = rootView12.findViewById(R.id.target_review_btn);

        reviewTimeWeek = rootView12.findViewById(R.id.target_review_time_week);
        reviewTimeWeekUnit = rootView12.findViewById(R.id.target_review_time_week_unit);

        weekTimeLine = rootView12.findViewById(R.id.id_week_time_line);
        weekTimeLayout = rootView12.findViewById(R.id.id_week_time_layout);

        reachCycleTv = rootView12.findViewById(R.id.id_reach_cycle_tv);
        reachCycleTimeTv = rootView12.findViewById(R.id.id_reach_cycle_time_tv);

        targetWeightLayout = rootView12.findViewById(R.id.id_target_weight_layout);
        targetTimeLayout = rootView12.findViewById(R.id.id_target_time_layout);

        foodTv = rootView12.findViewById(R.id.tv_food);
        sportTv = rootView12.findViewById(R.id.tv_sport);
    }

    private void fillData() {
        // Without a target from setData, the views keep their layout defaults and the confirm
        // button gets no listener.
        if (target == null) {
            return;
        }
        // The condensed font is loaded from assets on each fillData call, kept in the typeface
        // field and used for the difference text.
        Typeface typeFaceCond = Typeface.createFromAsset(getResources().getAssets(), "fonts/DINCond-Medium.otf");
        Typeface type = typeFaceCond;
        typeface = type;

        // The difference is converted, rounded to one place and made positive, so a loss and a
        // gain both show an unsigned amount. For example, a target of 65 against a start of 70
        // gives -5, which is shown without its sign.
        String temp = String.valueOf(Math.abs(NumberUtils.round(convertUnit(target.getTargetWeight() - startWeight, 1), 1)));
        diffReview.withTextSize(70)
                    .withTextColor(Color.parseColor("#4a4a5b"))
                    .withTypeface(type)
                    .withDecimalEnabled(true)
                    .withText(temp)
                    .withBottomPadding(0)
                    .withTopPadding(0)
                    .withCentered(true)
                    .apply();

        // One unit label is shared by the difference, the weekly amount and the target weight.
        String unit = UnitUtils.getUnitName(getContext());
        diffReviewUnit.setText(unit);
        reviewTimeWeekUnit.setText(unit);
        reviewWeekUnit.setText(unit);
        // The weekly amount is targetDiff divided by the number of weeks rounded up, and zero days
        // gives 0 instead of a division by zero. For example, 6 over 30 days is 6 / ceil(4.29) = 6
        // / 5 = 1.2. Unlike the difference above, targetDiff is converted into the user's unit
        // only afterwards, when the text is set.
        float week = (target.getTargetDays() != 0 ? NumberUtils.round((float) (target.getTargetDiff()/ Math.ceil((float)(target.getTargetDays())/7)) ,1) : 0f);
        reviewTimeWeek.setText(String.valueOf(convertUnit((float) week, 1)));
        // Partial weeks count as a whole week, so 30 days shows 5 here, as the weekly amount
        // above used 5.
        reviewTime.setText(String.valueOf((target.getTargetDays() + 6) / 7));
        // The converted target weight is cast to int, which drops the fraction, so 65.8 shows as
        // 65.
        reviewView.setText(String.valueOf((int) convertUnit(target.getTargetWeight(), 1)));

        fillPlanTexts();

        reviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Passes back the same target object that setData stored.
                listener.onTargetConfirm(target);
            }
        });

    }

    /**
     * Shows the weekly row, sets the reach-cycle labels, fixes the target weight and time blocks
     * at 100dp wide, and picks the diet and exercise texts by goal type.
     */
    private void fillPlanTexts() {
        weekTimeLine.setVisibility(View.VISIBLE);
        weekTimeLayout.setVisibility(View.VISIBLE);
        reachCycleTv.setText(R.string.target_time_new);
        reachCycleTimeTv.setText(R.string.week);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DensityUtils.dip2px(100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        targetWeightLayout.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DensityUtils.dip2px(100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        targetTimeLayout.setLayoutParams(params2);

        Timber.d(" 目标时长 " + target.getTargetDays());

        // Type 1 selects the minus strings and any other value selects the add strings. The week
        // count put into the text uses integer division, so 30 days gives 4 here, while the count
        // shown in fillData rounds up to 5.
        if (target.getTargetType() == 1) {
            sportTv.setText(String.format(getString(R.string.target_plan_sport_minus),String.valueOf(target.getTargetDays()/7)));
            foodTv.setText(getString(R.string.target_plan_food_minus));
        } else {
            sportTv.setText(String.format(getString(R.string.target_plan_sport_add),String.valueOf(target.getTargetDays()/7)));
            foodTv.setText(getString(R.string.target_plan_food_add));
        }
    }


    /**
     * Reads the current user's unit on every call and converts the value with
     * NumberUtils.convertWeight, passing patch boxed as an Integer.
     */
    private float convertUnit(float value, int patch) {
        return NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), value, Integer.valueOf(patch));
    }
}
