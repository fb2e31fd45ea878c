/*
 * Shows the detail screen of a weight-keeping plan. onCreate reads the plan passed in by to(),
 * draws the plan's start date and a weight chart running from the plan start to today, and asks
 * the presenter for recommended goods based on the current weight. The presenter answers through
 * refreshGoodView, which fills the goods list and records show and click analytics. The activity
 * stays registered on the default EventBus from onCreate to onDestroy, and it closes itself when a
 * plan status refresh event arrives.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.youzan.YouzanHelper;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.expendfunction.ViewClickKt;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetKeepCharView;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import logging.Logger;
import unnamed.WeightChartDao;
import unnamed.WeightChartDao2;

/**
 * 维持计划
 *
 */
public class NewTargetKeepDetailActivity extends BaseMVPActivity<NewTargetDetailPresenter> implements NewTargetDetailContract.NewTargetDetailView {

    @BindView(R.id.target_title)
    CustomTitleView customTitleView;
    @BindView(R.id.ll_plan)
    LinearLayout mPlanLayout;
    @BindView(R.id.ll_good_content)
    LinearLayout mGoodsContentLl;
    @BindView(R.id.ll_recommend_goods)
    LinearLayout mRecommendGoodsLl;
    @BindView(R.id.tv_start_date)
    TextView mStartDateTv;
    @BindView(R.id.chartView)
    NewTargetKeepCharView charView;
    @BindView(R.id.ll_recommend_go_youzan)
    View mRecommendGoYouZan;

    /**
     * Weight sent to the presenter for recommendations. It is the current user's latest recorded
     * weight, or the plan start weight when the user has no record.
     */
    private float goalWeight;
    private WeightChart latestChart;

    /**
     * Plan read from the launching intent. When it is null, no plan data is drawn and no goods are
     * requested.
     */
    private NewTargetBean newTargetBean;

    /**
     * Stores the plan as a Serializable extra under the same key that onCreate reads back, so the
     * two keys must stay equal.
     */
    public static void to(Context context, NewTargetBean newTargetBean) {
        Intent intent = new Intent(context, NewTargetKeepDetailActivity.class);
        intent.putExtra("newTargetBean", newTargetBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this, true);
        // The isRegistered check prevents a double registration, and onDestroy unregisters with
        // the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A click within 1000 ms of the previous one is ignored, so a quick double tap opens the
        // shop page only once.
        ViewClickKt.singleClick(mRecommendGoYouZan, 1000L, view -> {
            YouzanHelper.getInstance().openUrl(getContext(),
                    "https://shop.example/v2/showcase/homepage?alias=SHOP_ALIAS_PLACEHOLDER", 2);
            return null;
        });
        newTargetBean = (NewTargetBean) getIntent().getSerializableExtra("newTargetBean");
        latestChart = new WeightChartDao2(this).queryLatestByUser(UserManager.getInstance().getUserId());
        // This runs before the null check, so the title colour is set even when no plan was
        // passed.
        customTitleView.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.menstrual_text_color));

        // Without a plan, the analytics event, the chart and the recommendation request below are
        // all skipped.
        if (newTargetBean == null) {
            return;
        }

        // Example: a plan started at 60 kg with a latest record of 58 kg gives a goalWeight of 58.
        // With no record, goalWeight stays at 60.
        if (latestChart == null) {
            goalWeight = newTargetBean.getStartWeight();
        } else {
            goalWeight = latestChart.getWeight();
        }

        AnalyticsTracker.trackEvent("s_weightgoal_detail_show","维持计划详情");
        showPlanData();

        // The recommended goods reach the screen through refreshGoodView.
        mPresenter.loadRecommendGoods(goalWeight);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_target_keep_detail;
    }

    @Override
    public NewTargetDetailPresenter createPresenter() {
        return new NewTargetDetailPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    //-----------------------------------------------------------------------------
    // 刷新页面
    //-----------------------------------------------------------------------------

    private void showPlanData() {
        if (newTargetBean == null) {
            return;
        }
        // The plan start date is held in seconds. Multiplying by 1000L converts it to the
        // milliseconds Date expects and keeps the product in long arithmetic.
        mStartDateTv.setText(DateUtils2.formatDate(new Date(newTargetBean.getPlanStartDate() * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY));

        int startDate = DateUtils2.toDateNum(new Date(newTargetBean.getPlanStartDate() * 1000L), EnumDateFormatter.DATE_NUM);
        int endDate = DateUtils2.toDateNum(new Date(), EnumDateFormatter.DATE_NUM);

        // Loads the current user's weight records between the plan start date number and today's
        // date number.
        List<WeightChart> charts = new WeightChartDao(this, 11, new Object[]{UserManager.getInstance().getUserId(), startDate, endDate}).query(WeightChart.class);
        if (charts != null) {
            // Records are put in WeightChart's natural order before they are turned into chart
            // points.
            Collections.sort(charts);
        }

        Logger.debug("mira", "newTarget showPlanData charts = " + charts);

        // The first point is always the plan start weight at the plan start date, and it has no
        // label. Each record then adds one point labelled with its month and day, so a plan with
        // two records gives three points.
        List<ReportBarBean> list = new ArrayList<>();
        ReportBarBean reportBarBeanFirst = new ReportBarBean();
        reportBarBeanFirst.setDate(new Date(newTargetBean.getPlanStartDate() * 1000L));
        reportBarBeanFirst.setValuesF(newTargetBean.getStartWeight());
        list.add(reportBarBeanFirst);
        if (charts != null && charts.size() > 0) {
            for (int i = 0; i < charts.size(); i++) {
                Date date = DateUtils2.parseDate(String.valueOf(charts.get(i).getDateNum()), EnumDateFormatter.DATE_NUM);
                String con = DateUtils2.formatDateByPattern(date, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter());
                float values = charts.get(i).getWeight();
                ReportBarBean reportBarBean = new ReportBarBean(con, values);
                reportBarBean.setDate(date);
                list.add(reportBarBean);
            }
        }

        // The plan's minimum and maximum weights are passed along with the points as the chart's
        // bounds.
        charView.setData(list, newTargetBean.getMinWeight(), newTargetBean.getMaxWeight());
    }

    @Override
    public void refreshGoodView(List<NewTargetRecommendBean.GoodsBean> goodsBeanList) {
        // A null or empty list hides the whole recommendation section instead of showing an empty
        // block.
        if (goodsBeanList == null || goodsBeanList.size() == 0) {
            mRecommendGoodsLl.setVisibility(View.GONE);
            return;
        }
        Logger.debug("mira", " refreshGoodView = " + goodsBeanList);
        int goodCount = 0;
        for (int i = 0; i < goodsBeanList.size(); i++) {
            NewTargetRecommendBean.GoodsBean good = goodsBeanList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_new_target_recommend_good, null);
            ImageDraweeView imageView = view.findViewById(R.id.image_view);
            TextView nameTv = view.findViewById(R.id.tv_name);
            TextView descTv = view.findViewById(R.id.tv_desc);
            imageView.setImageUrl(good.getImgUrl());
            nameTv.setText(good.getName());
            descTv.setText(good.getDesc());

            // Every item except the last gets a fixed 47 dp height and a 14 dp bottom margin, so
            // the gap only appears between items. The last item keeps the params that addView
            // gives it.
            if (i != goodsBeanList.size() - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(47.0F));
                layoutParams.setMargins(0, 0, 0, DensityUtil2.dpToPx(14.0F));
                view.setLayoutParams(layoutParams);
            }

            // A click opens the good's own redirect link and reports the click with the good's
            // name.
            view.setOnClickListener(v -> {
                YouzanHelper.getInstance().openUrl(NewTargetKeepDetailActivity.this,
                        good.getRedirectUrl(), 23);

                SensorsTracker.getInstance().trackRecommendGoodsClick("计划详情",good.getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // only the first recommended good is reported as shown
            if(goodCount < 1){
                SensorsTracker.getInstance().trackRecommendGoodsShow("计划详情",good.getName());
                goodCount++;
            }
            // Items are appended after any children the container already holds.
            mGoodsContentLl.addView(view);
        }
    }

    //-----------------------------------------------------------------------------
    // event
    //-----------------------------------------------------------------------------

    @Subscribe
    public void onNewTargetStatusRefreshvent(EventMessages.NewTargetStatusRefreshEvent event) {
        // Any plan status refresh closes this screen, whatever the event carries.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding on to and delivering events to the destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
