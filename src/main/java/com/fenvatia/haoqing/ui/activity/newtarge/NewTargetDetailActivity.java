/*
 * Shows the detail of one weight target plan passed in as the newTargetBean extra. init reads the
 * user's unit settings and loads the weight records between the plan's start and end dates. It
 * takes the last sorted record as the latest weight, or the plan's start weight when there is
 * none, then asks the presenter for recommended goods and calls updateChart. updateChart builds a
 * plan line and an actual line for the chart, then fills in the planned and actual weekly rates
 * and an estimated finish date. The presenter replies through refreshGoodView and showLoading, and
 * any ModeHolder event posted on EventBus closes the screen.
 */
package com.fenvatia.haoqing.ui.activity.newtarge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.app.databinding.ActivityNewTargetDetailBinding;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.ViewClickKt;

import app.date.DateUtils2;
import app.date.NumberUtils;

import app.util7.DisplayUtils;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import app.mall.MallManager;

import analytics2.SensorsTracker;

import app.logging.FileLogger;

import app.share.ShareHolders;

import targetplan.NewTargetHelper;

public class NewTargetDetailActivity extends BaseMVPViewBindingActivity<NewTargetPresenterImpl, ActivityNewTargetDetailBinding> implements NewTargetContract.NewTargetView {
    /**
     * Set from hasTwoDecimalPrecision() and not from the unit itself; it is passed to every weight
     * conversion and format call.
     */
    public boolean imperialUnit = false;
    public WeightChart latestWeightChart;
    /**
     * Raw weight before display conversion; the projection adds a kg-converted daily change to it,
     * so it is handled as a kg value.
     */
    public float latestWeight;
    public NewTargetBean targetBean;
    public String unitLabel;
    public EnumWeightUnit weightUnit;
    public String speedLabel;
    /**
     * Records that fall inside the plan dates, sorted in WeightChart's natural order; the code
     * takes the last entry as the latest one.
     */
    public List<WeightChart> weightChartList;

    /**
     * The bean travels as an extra that init reads back with getSerializableExtra, so
     * NewTargetBean has to stay serializable.
     */
    public static void to(Context context, NewTargetBean newTargetBean) {
        Intent intent = new Intent(context, NewTargetDetailActivity.class);
        intent.putExtra("newTargetBean", newTargetBean);
        context.startActivity(intent);
    }

    private void init() {
        this.weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        this.unitLabel = UserInfoUtil.getInstance().getWeightUnitName();
        this.imperialUnit = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        NewTargetBean newTargetBean = (NewTargetBean) getIntent().getSerializableExtra("newTargetBean");
        this.targetBean = newTargetBean;
        // Without a bean the screen keeps its layout defaults: no goods request is made and no
        // chart is drawn.
        if (newTargetBean == null) {
            return;
        }
        // targetType 1 is the downward target, which is the same test isDown() uses; every other
        // type is treated as upward.
        if (newTargetBean.getTargetType() == 1) {
            this.speedLabel = getResources().getString(com.fenvatia.scale.R.string.new_target_detail_down) + "速度";
        } else {
            this.speedLabel = getResources().getString(com.fenvatia.scale.R.string.new_target_detail_up) + "速度";
        }
        // Plan dates are epoch seconds; they are turned into millis and then into DATE_NUM
        // integers that bound the database query.
        int startDateNum = DateUtils2.formatAsInt(new Date(this.targetBean.getPlanStartDate() * 1000L), EnumDateFormatter.DATE_NUM);
        int endDateNum = DateUtils2.formatAsInt(new Date(this.targetBean.getPlanEndDate() * 1000L), EnumDateFormatter.DATE_NUM);
        List<WeightChart> query = new WeightChartDBManager(getContext(), 11, new Object[]{UserInfoUtil.getInstance().getStoredUId(), Integer.valueOf(startDateNum), Integer.valueOf(endDateNum)}).query(WeightChart.class);
        this.weightChartList = query;
        if (query != null) {
            Collections.sort(query);
        }
        List<WeightChart> list = this.weightChartList;
        // With no records, the plan's start weight stands in as the latest weight, so both the
        // goods request and the chart still get a value.
        if (list == null || list.size() == 0) {
            this.latestWeight = this.targetBean.getStartWeight();
        } else {
            WeightChart weightChart = this.weightChartList.get(this.weightChartList.size() - 1);
            this.latestWeightChart = weightChart;
            this.latestWeight = weightChart.getWeight();
        }
        getMPresenter().fetchRecommendGoods(this.latestWeight);
        updateChart();
    }

    public final void updateChart() {
        List<WeightChart> list;
        if (this.targetBean == null) {
            return;
        }
        // These three are in display units. weightChange is signed and is negative for a loss,
        // while plannedChange is a magnitude.
        float currentWeight = NumberUtils.weightToFloat(this.weightUnit, this.latestWeight, this.imperialUnit);
        float startWeight = NumberUtils.weightToFloat(this.weightUnit, this.targetBean.getStartWeight(), this.imperialUnit);
        float endWeight = NumberUtils.weightToFloat(this.weightUnit, this.targetBean.getPlanEndWeight(), this.imperialUnit);
        float weightChange = currentWeight - startWeight;
        float plannedChange = Math.abs(startWeight - endWeight);
        // Both ends are counted, so a plan that starts and ends on the same day gives 1.
        int totalDays = DateUtils2.daysBetween(new Date(this.targetBean.getPlanStartDate() * 1000L), new Date(this.targetBean.getPlanEndDate() * 1000L)) + 1;
        // State 0 takes the first branch below, which shows no actual rate and no date.
        int targetState = NewTargetHelper.getTargetState(this.targetBean);
        getBinding().tvPlanWeightTitle.setText(getResources().getString(com.fenvatia.scale.R.string.new_target_detail_plan_text) + this.speedLabel);
        // The daily plan step times 7, converted for display; for example, 0.1 per day gives 0.7
        // per week. It is reused in the equality check near the end.
        float planWeeklyWeight = NumberUtils.weightToFloat(this.weightUnit, this.targetBean.getDailySubWeight() * 7.0f, this.imperialUnit);
        getBinding().tvPlanWeight.setText(planWeeklyWeight + this.unitLabel + "/" + getResources().getString(com.fenvatia.scale.R.string.week));
        getBinding().tvPlanDate.setText(DateUtils2.format2(new Date(this.targetBean.getPlanEndDate() * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY));
        getBinding().tvActualWeightStatus.setText(getResources().getString(com.fenvatia.scale.R.string.new_target_detail_actual_text) + this.speedLabel);
        List<ReportBarBean> planList = new ArrayList<>();
        // Each adjustment record adds a plan point at its start date and start weight, and the
        // plan end point is appended last. The plan start appears only if an adjustment record
        // carries it.
        List<NewTargetBean.AjustRecordBean> ajustRecord = this.targetBean.getAjustRecord();
        if (ajustRecord != null) {
            for (NewTargetBean.AjustRecordBean next : ajustRecord) {
                ReportBarBean reportBarBean = new ReportBarBean();
                reportBarBean.setDate(new Date(next.getStartDate() * 1000L));
                reportBarBean.setValuesF(next.getStartWeight());
                planList.add(reportBarBean);
            }
        }
        ReportBarBean planEndBean = new ReportBarBean();
        planEndBean.setDate(new Date(this.targetBean.getPlanEndDate() * 1000L));
        planEndBean.setValuesF(this.targetBean.getPlanEndWeight());
        planList.add(planEndBean);
        List<ReportBarBean> actualList = new ArrayList<>();
        // The actual line always begins at the plan start weight on the plan start date, followed
        // by every record labelled by month and day.
        ReportBarBean startBean = new ReportBarBean();
        startBean.setDate(new Date(this.targetBean.getPlanStartDate() * 1000L));
        startBean.setValuesF(this.targetBean.getStartWeight());
        actualList.add(startBean);
        List<WeightChart> chartList = this.weightChartList;
        if (chartList != null && chartList.size() > 0) {
            for (int i = 0; i < this.weightChartList.size(); i++) {
                Date date = DateUtils2.parse2(String.valueOf(this.weightChartList.get(i).getDateNum()), EnumDateFormatter.DATE_NUM);
                ReportBarBean weightBean = new ReportBarBean(DateUtils2.formatWithPattern(date, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), this.weightChartList.get(i).getWeight());
                weightBean.setDate(date);
                actualList.add(weightBean);
            }
        }
        // Three cases follow. State 0 shows dashes and no dotted projection. With records, the
        // real rate is computed. Otherwise the dotted line runs flat from the latest weight to the
        // plan end.
        if (targetState == 0) {
            getBinding().tvActualDate.setText("--");
            getBinding().tvActualWeight.setText("--");
            getBinding().chartView.setNeedDrawDotted(false);
            getBinding().chartView.setData(planList, actualList, this.targetBean.getTotalWeek(), totalDays);
        } else if ((list = this.weightChartList) != null && list.size() != 0) {
            // Days since the plan start, counting today, so a plan started today divides by 1 and
            // not by 0. For example, a change of -1.4 over 14 days gives -0.1 per day and -0.7 per
            // week.
            int elapsedDays = DateUtils2.daysBetween(this.targetBean.getPlanStartDate(), DateUtils2.todaySeconds()) + 1;
            float dailyChange = weightChange / elapsedDays;
            FileLogger.debug("devlog", " daysWeekWeight = " + dailyChange + " days = " + elapsedDays);
            float weeklyChange = dailyChange * 7.0f;
            String weeklyText = NumberUtils.formatWeightDisplay(this.weightUnit, Math.abs(weeklyChange), this.imperialUnit);
            // A change against the target direction is shown as negative
            if (!((isDown() && weeklyChange <= 0.0f) || (!isDown() && weeklyChange >= 0.0f))) {
                weeklyText = "-" + weeklyText;
            }
            getBinding().tvActualWeight.setText(weeklyText + this.unitLabel + "/" + getResources().getString(com.fenvatia.scale.R.string.week));
            // A trend of exactly zero, or one that runs the wrong way, gives no finish date. The
            // dotted line then ends at the latest weight on the plan end date, and the method
            // returns.
            if ((isDown() && weeklyChange >= 0.0f) || ((!isDown() && weeklyChange <= 0.0f) || dailyChange == Float.NaN || weeklyChange == Float.NaN)) {
                getBinding().tvActualDate.setText("--");
                ReportBarBean currentBean = new ReportBarBean();
                currentBean.setDate(new Date(this.targetBean.getPlanEndDate() * 1000L));
                currentBean.setValuesF(this.latestWeight);
                actualList.add(currentBean);
                getBinding().chartView.setNeedDrawDotted(true);
                getBinding().chartView.setData(planList, actualList, this.targetBean.getTotalWeek(), totalDays);
                return;
            }
            // Project the end weight from the current daily trend, clamped to 70%..130% of the start weight
            float remainingDays = (float) DateUtils2.daysBetween(new Date(), new Date(this.targetBean.getPlanEndDate() * 1000L));
            // dailyChange is in display units, so it is converted to kg before being added to the
            // raw latest weight. For example, a latest weight of 80, a daily change of -0.1 kg and
            // 30 days left give 77.
            float predictedWeight = this.latestWeight + remainingDays * com.fenvatia.utils.common.NumberUtils.toKg(this.weightUnit, dailyChange);
            // For a start weight of 80, the limits are 56 and 104, rounded half up to two
            // decimals.
            float minWeight = NumberUtils.roundHalfUp(this.targetBean.getStartWeight() * 0.7f, 2);
            float maxWeight = NumberUtils.roundHalfUp(this.targetBean.getStartWeight() * 1.3f, 2);
            if (predictedWeight <= minWeight) {
                predictedWeight = minWeight;
            } else if (predictedWeight >= maxWeight) {
                predictedWeight = maxWeight;
            }
            // Days still needed at the current pace: the remaining planned change divided by the
            // daily rate, rounded up. For example, a planned change of 10, a change so far of 3
            // and a rate of 0.1 per day give 70. If the change so far already exceeds the plan,
            // the count is negative and the date falls before today.
            int actualDays = NumberUtils.ceilToInt((plannedChange - Math.abs(weightChange)) / Math.abs(dailyChange));
            Date date = new Date(DateUtils2.plusDaysSeconds(actualDays, DateUtils2.startOfDaySeconds(new Date())) * 1000L);
            // When the actual weekly rate, put through the same conversion as planWeeklyWeight,
            // equals the plan exactly, the plan's own end weight and end date are shown instead of
            // the projection.
            if (NumberUtils.weightToFloat(this.weightUnit, com.fenvatia.utils.common.NumberUtils.toKg(this.weightUnit, Math.abs(weeklyChange)), this.imperialUnit) == planWeeklyWeight) {
                predictedWeight = this.targetBean.getPlanEndWeight();
                date = new Date(this.targetBean.getPlanEndDate() * 1000L);
            }
            FileLogger.debug("devlog", " actualDays = " + actualDays);
            getBinding().tvActualDate.setText(DateUtils2.format2(date, EnumDateFormatter.DATE_YEAR_MONTH_DAY));
            ReportBarBean predictedBean = new ReportBarBean();
            predictedBean.setDate(new Date(this.targetBean.getPlanEndDate() * 1000L));
            predictedBean.setValuesF(predictedWeight);
            actualList.add(predictedBean);
            getBinding().chartView.setNeedDrawDotted(true);
            getBinding().chartView.setData(planList, actualList, this.targetBean.getTotalWeek(), totalDays);
        } else {
            ReportBarBean currentBean = new ReportBarBean();
            currentBean.setDate(new Date(this.targetBean.getPlanEndDate() * 1000L));
            currentBean.setValuesF(this.latestWeight);
            actualList.add(currentBean);
            getBinding().tvActualDate.setText("--");
            getBinding().tvActualWeight.setText("--");
            getBinding().chartView.setNeedDrawDotted(true);
            getBinding().chartView.setData(planList, actualList, this.targetBean.getTotalWeek(), totalDays);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public boolean isDown() {
        return this.targetBean.getTargetType() == 1;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // The isRegistered check avoids the error EventBus raises when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Taps are throttled to 1000 ms, and the lambda returns null to satisfy the listener's
        // return type.
        ViewClickKt.setThrottledClickListener(getBinding().includeRecommendGoods.llRecommendGoYouzan, 1000L, view -> {
            MallManager.getInstance().openPage(getContext(), "https://shop.mall.example/v2/showcase/homepage?alias=STORE_ALIAS", 2);
            return null;
        });
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onNewTargetStatusRefreshvent(ShareHolders.ModeHolder event) {
        finish();
    }

    /**
     * Rows are appended to llGoodContent without clearing it first, so a second call adds to the
     * rows already there.
     */
    @Override
    public void refreshGoodView(List<NewTargetRecommendBean.GoodsBean> list) {
        FileLogger.debug("devlog", " refreshGoodView = " + list.toString());
        // An empty list hides the whole recommendation block.
        if (list.size() == 0) {
            getBinding().includeRecommendGoods.llRecommendGoods.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            NewTargetRecommendBean.GoodsBean goodsBean = list.get(i);
            // The row is inflated with no parent, so the item XML's layout params are not applied.
            // Every row except the last gets explicit params below, while the last keeps whatever
            // addView assigns.
            View itemView = LayoutInflater.from(getContext()).inflate(com.fenvatia.scale.R.layout.item_new_target_recommend_good, null);
            ImageDraweeView imageDraweeView = (ImageDraweeView) itemView.findViewById(com.fenvatia.scale.R.id.image_view);
            TextView nameView = (TextView) itemView.findViewById(com.fenvatia.scale.R.id.tv_name);
            TextView descView = (TextView) itemView.findViewById(com.fenvatia.scale.R.id.tv_desc);
            imageDraweeView.loadImage(goodsBean.getImgUrl());
            nameView.setText(goodsBean.getName());
            descView.setText(goodsBean.getDesc());
            // Every row except the last is full width and 47 dp tall, with a 14 dp gap beneath it.
            if (i != list.size() - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(47.0f));
                layoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(14.0f));
                itemView.setLayoutParams(layoutParams);
            }
            // goodsBean is captured fresh on each pass of the loop, so each row opens its own
            // redirect URL and tracks its own name.
            itemView.setOnClickListener(view -> {
                MallManager.getInstance().openPage(getContext(), goodsBean.getRedirectUrl(), 23);
                SensorsTracker.getInstance().trackViewItems("计划详情", goodsBean.getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            getBinding().includeRecommendGoods.llGoodContent.addView(itemView);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public NewTargetPresenterImpl createPresenter() {
        return new NewTargetPresenterImpl(this);
    }
}
