/*
 * Shows the detail of a weight target plan whose NewTargetBean arrives in the launching Intent.
 * onCreate picks the current weight, draws a bar chart of the plan start weight followed by each
 * stored weight record since the plan start, then asks the presenter for goods for that weight.
 * The presenter answers through showLoading and refreshGoodView, which builds one clickable row
 * per item. The activity stays registered with EventBus from onCreate to onDestroy and closes
 * itself when a ShareHolders.ModeHolder event arrives.
 */
package com.fenvatia.haoqing.ui.activity.newtarge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.app.databinding.ActivityNewTargetKeepDetailBinding;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.logging.FileLogger;
import app.mall.MallManager;
import app.share.ShareHolders;
import app.ui.ViewClickKt;
import app.util7.DisplayUtils;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import analytics2.SensorsTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewTargetKeepDetailActivity extends BaseMVPViewBindingActivity<NewTargetPresenterImpl, ActivityNewTargetKeepDetailBinding> implements NewTargetContract.NewTargetView {

    /**
     * Read from the "newTargetBean" extra; if it is null, onCreate returns before drawing the
     * chart or fetching goods.
     */
    public NewTargetBean targetBean;
    /**
     * Latest stored record for the user; stays null when the user has none.
     */
    public WeightChart weightChart;
    /**
     * Latest recorded weight, or the plan start weight when no record exists; sent to the
     * presenter as the weight for goods.
     */
    public float currentWeight;

    /**
     * The extra key must match the one read in onCreate, where the bean is cast back from a
     * Serializable extra.
     */
    public static void to(Context context, NewTargetBean targetBean){
        Intent mIntent = new Intent(context, NewTargetKeepDetailActivity.class);
        mIntent.putExtra("newTargetBean", targetBean);
        context.startActivity(mIntent);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setFullScreenTransparent(this, true);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ViewClickKt.setThrottledClickListener(getBinding().includeRecommendGoods.llRecommendGoYouzan, 1000L, view -> {
            MallManager.getInstance().openPage(getContext(),
                    "https://shop.example/v2/showcase/homepage?alias=SHOP_ALIAS",
                    2);
            // Returns null to satisfy the Kotlin function type that setThrottledClickListener expects.
            return null;
        });

        targetBean = (NewTargetBean) getIntent().getSerializableExtra("newTargetBean");

        WeightBaseService weightBaseService  = new WeightBaseService(this);
        // Loaded before the targetBean check, so weightChart is set even when the screen then
        // shows nothing.
        WeightChart latestChart = weightBaseService.getLatestChart(UserInfoUtil.getInstance().getStoredUId());
        weightChart = latestChart;
        if (targetBean == null)
            return;
        // Example: with no stored record and a start weight of 70, currentWeight is 70; with a
        // latest record of 68.5 it is 68.5.
        if (latestChart == null){
            currentWeight = targetBean.getStartWeight();
        }else {
            currentWeight = latestChart.getWeight();
        }
        showPlanData();
        getMPresenter().fetchRecommendGoods(currentWeight);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any ModeHolder event closes the screen; the event's contents are not read.
     */
    @Subscribe
    public void onNewTargetStatusRefreshvent(ShareHolders.ModeHolder themeHolder) {
        this.finish();
    }


    private void showPlanData() {
        if (targetBean == null)
            return;
        // planStartDate is multiplied by 1000L to turn seconds into the milliseconds Date expects,
        // and the long literal keeps the product out of int range: 1700000000 seconds becomes
        // 1700000000000 ms.
        getBinding().tvStartDate.setText(DateUtils2.format2(new Date(targetBean.getPlanStartDate() * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY));

        int startDateNum = DateUtils2.formatAsInt(new Date(targetBean.getPlanStartDate() * 1000L), EnumDateFormatter.DATE_NUM);
        // Both bounds are DATE_NUM ints, the same form as the dateNum each WeightChart carries.
        int endDateNum = DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_NUM);
        // charts of the user between the plan start date and today
        List<WeightChart> charts = new WeightChartDBManager(this,
                11,
                new Object[]{UserInfoUtil.getInstance().getStoredUId(), startDateNum, endDateNum
                }).query(WeightChart.class);

        // Sorting uses WeightChart's own compareTo; a null result becomes an empty list so the
        // chart still gets the start bar.
        if (charts != null) {
            Collections.sort(charts);
        } else {
            charts = new ArrayList<>();
        }

        FileLogger.debug("wenny", "newTarget showPlanData charts = " + charts.toString());

        List<ReportBarBean> reportBarBeans = new ArrayList<>();
        // The first bar is always the plan start weight at the plan start date; each record adds
        // one bar after it, so two records give three bars.
        ReportBarBean startReportBar = new ReportBarBean();
        startReportBar.setDate(new Date(targetBean.getPlanStartDate() * 1000L));
        startReportBar.setValuesF((float)targetBean.getStartWeight());
        reportBarBeans.add(startReportBar);

        if (charts.size() > 0) {
            for (int i = 0; i < charts.size(); i++) {
                // dateNum is turned back into a Date by parsing its string with the DATE_NUM
                // pattern, then formatted with DATE_MONTH_NUM_1 as the bar's label.
                Date date = DateUtils2.parse2(String.valueOf(charts.get(i).getDateNum()), EnumDateFormatter.DATE_NUM);

                String dateStr = DateUtils2.formatWithPattern(date, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter());
                ReportBarBean reportBarBean = new ReportBarBean(dateStr, charts.get(i).getWeight());
                reportBarBean.setDate(date);
                reportBarBeans.add(reportBarBean);
            }
        }
        // The chart's value range comes from the plan's min and max weight, not from the plotted
        // data.
        getBinding().chartView.setData(reportBarBeans, (float)targetBean.getMinWeight(), (float) targetBean.getMaxWeight());
    }


    @Override
    public void refreshGoodView(List<NewTargetRecommendBean.GoodsBean> goodsBeanList) {
        // A null or empty list hides the whole recommendation block and adds no rows.
        if (goodsBeanList == null || goodsBeanList.size() == 0){
            getBinding().includeRecommendGoods.llRecommendGoods.setVisibility(View.GONE);
            return;
        }

        FileLogger.debug("wenny", " refreshGoodView = " + goodsBeanList);

        // Rows are appended to llGoodContent; earlier children are not removed first.
        for (int i = 0; i < goodsBeanList.size(); i++) {
            final NewTargetRecommendBean.GoodsBean bean = goodsBeanList.get(i);
            // Inflated with a null parent, so the item layout's root layout params are dropped;
            // rows get params only from the code below or from addView's defaults.
            View goodView = LayoutInflater.from(this).inflate(R.layout.item_new_target_recommend_good, null);
            ImageDraweeView imageView = goodView.findViewById(R.id.image_view);
            TextView tvName = goodView.findViewById(R.id.tv_name);
            TextView tvDesc = goodView.findViewById(R.id.tv_desc);

            imageView.loadImage(bean.getImgUrl());
            tvName.setText(bean.getName());
            tvDesc.setText(bean.getDesc());

            // Every row except the last gets a 47dp height and a 14dp bottom margin; with three
            // goods, rows 0 and 1 get the gap and row 2 keeps the container default.
            if (i != goodsBeanList.size() - 1) {
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(47.0f));
                params.setMargins(0, 0, 0, DisplayUtils.dpToPx(14.0f));
                goodView.setLayoutParams(params);
            }

            // bean is final per iteration, so each row's click opens its own redirect URL and
            // tracks its own name.
            goodView.setOnClickListener(view -> {
                MallManager.getInstance().openPage(NewTargetKeepDetailActivity.this,
                        bean.getRedirectUrl(),
                        23);

                SensorsTracker.getInstance().trackViewItems("计划详情",
                        bean.getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            getBinding().includeRecommendGoods.llGoodContent.addView(goodView);

        }
    }

    @Override
    public void showLoading(boolean show) {
        if (show){
            showLoadDialog(false);
        }else {
            hideLoadDialog();
        }
    }

    @Override
    public NewTargetPresenterImpl createPresenter() {
        return new NewTargetPresenterImpl(this);
    }


}
