/*
 * Builds a shareable summary card for one weight plan from a NewTargetBean. The constructor stores
 * the bean and inflates and binds the layout, then fills every view in one pass. Status 1 selects
 * the success styling and any other value the failure styling; this choice sets the arc colours
 * and the trophy image, and shows either the actual finish date or the gap left to the goal.
 * initChart builds two chart series: the plan's adjust records with the planned end point, and the
 * user's stored weights between the plan's start and end dates. setAvatarInfo then sets the
 * nickname and loads the avatar.
 */
package com.fenvatia.scale.ui.activity.newtrage.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import display.DensityUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.data.db.DbQuery;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.ui.activity.newtrage.charview.ArcGradualView;
import com.fenvatia.scale.ui.activity.newtrage.charview.NewTargetDetailCharView;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The bean is read only in the constructor and no setter replaces it, so each plan needs a new
 * view.
 */
public class TargetShareView extends FrameLayout {


    @BindView(R.id.share_user_img)
    RoundAvatarImageView userImage;
    @BindView(R.id.share_user_nickname)
    TextView nickname_tv;
    @BindView(R.id.share_time)
    TextView sharetime_tv;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.share_circle_layout)
    ArcGradualView arcgradualView;
    @BindView(R.id.share_trophy_img)
    ImageView trophyImage;
    //计划历史的数据
    @BindView(R.id.share_plan_reduceweight_tv)
    TextView share_plan_reduceweight_tv;
    @BindView(R.id.share_plan_finishday_tv)
    TextView share_plan_finishday_tv;
    @BindView(R.id.share_plan_realfinishday_tv)
    TextView share_plan_realfinishday_tv;
    @BindView(R.id.hare_plan_realfinishday_layout)
    LinearLayout hare_plan_realfinishday_layout;
    @BindView(R.id.share_plan_startweight_tv)
    TextView share_plan_startweight_tv;
    @BindView(R.id.share_plan_nowweight_tv)
    TextView share_plan_nowweight_tv;
    @BindView(R.id.share_plan_gotarget_tv)
    TextView share_plan_gotarget_tv;
    @BindView(R.id.share_plan_gotarget_layout)
    LinearLayout share_plan_gotarget_layout;
    @BindView(R.id.share_plan_lostweight_value_tv)
    TextView share_plan_lostweight_value_tv;
    @BindView(R.id.share_plan_lostweight_tv)
    TextView share_plan_lostweight_tv;
    @BindView(R.id.qrcode_layout)
    LinearLayout qrcode_layout;
    @BindView(R.id.share_plan_reduceweight_value)
    TextView share_plan_reduceweight_value;
    @BindView(R.id.share_plan_result_chartview)
    NewTargetDetailCharView chartView;
    /**
     * Read once from the user's settings and appended after each converted weight.
     */
    String weightUnit;

    private Context context;

    private View rootView;
    private NewTargetBean targetBean;

    /**
     * targetBean and its adjust record list must be non-null, because initViews and initChart
     * dereference both without checks. context must be assigned before initViews runs, because
     * inflation uses it.
     */
    public TargetShareView(@NonNull Context context, NewTargetBean targetBean) {
        super(context);
        this.context = context;
        this.targetBean = targetBean;
        initViews();
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout and returns the root, so rootView
        // is this share view itself.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_share_new_target_dialog, this);
        // Must run before any field below is used. Binding rootView, which is this
        // TargetShareView, fills the @BindView fields through TargetShareView_ViewBinding.
        ButterKnife.bind(rootView);
        // The share time is the current moment, not any of the plan's dates.
        sharetime_tv.setText(DateUtil.formatDate(new Date(), EnumDateFormatter.DATE_DOT_YEAR));
        Boolean isFinish = false;
        // Only status 1 counts as finished. Every other value, including 0, takes the failure
        // branch.
        if (targetBean.getStatus() == 1) {
            isFinish = true;
        }

        String str = null;
        // Type 1 picks the _down string. Every other value, including unknown types, gets the _up
        // string.
        if (targetBean.getTargetType() == 1) {
            str = context.getString(R.string.new_target_detail_down);
        } else {
            str = context.getString(R.string.new_target_detail_up);
        }


        weightUnit = UserManager.getInstance().getWeightUnit();

        //成功or失败
        if (isFinish) {

            arcgradualView.setGradientColors(Color.parseColor("#FFFFBD30"), Color.parseColor("#FFFF8A00"), 0);
            trophyImage.setImageResource(R.drawable.share_trophy);
            hare_plan_realfinishday_layout.setVisibility(VISIBLE);
            share_plan_gotarget_layout.setVisibility(GONE);
            // The end date is treated as seconds and multiplied into milliseconds for Date. The
            // 1000l literal makes the product a long.
            share_plan_realfinishday_tv.setText(DateUtil.formatDate(new Date(targetBean.getRealEndDate() * 1000l), EnumDateFormatter.DATE_YEAR_MONTH_DAY));
        } else {

            arcgradualView.setGradientColors(Color.parseColor("#FF58595F"), Color.parseColor("#FFA1A2AA"), 0);
            trophyImage.setImageResource(R.drawable.share_trophy_fail);
            hare_plan_realfinishday_layout.setVisibility(GONE);
            share_plan_gotarget_layout.setVisibility(VISIBLE);
            // Taken as an absolute value so it reads positive for both loss and gain plans, e.g.
            // plan end 70.0 and current 72.5 give 2.5 before unit conversion.
            share_plan_gotarget_tv.setText(Math.abs(DensityUtil.convertWeight(targetBean.getPlanEndWeight() - targetBean.getRealEndWeight())) + weightUnit);

        }
        // Shown in both branches.
        qrcode_layout.setVisibility(View.VISIBLE);


        share_plan_reduceweight_tv.setText(context.getString(R.string.new_target_detail_plan_text) + str);
        // The weekly rate reads as the converted weight, the unit, a slash, and the week string.
        share_plan_reduceweight_value.setText(DensityUtil.convertWeight(targetBean.getWeeklySubWeight()) + weightUnit + "/" + context.getString(R.string.week));
        share_plan_finishday_tv.setText(DateUtil.formatDate(new Date(targetBean.getPlanEndDate() * 1000l), EnumDateFormatter.DATE_YEAR_MONTH_DAY));
        share_plan_startweight_tv.setText(DensityUtil.convertWeight(targetBean.getStartWeight()) + weightUnit);
        share_plan_nowweight_tv.setText(DensityUtil.convertWeight(targetBean.getRealEndWeight()) + weightUnit);
        share_plan_lostweight_tv.setText(context.getString(R.string.share_target_range) + str);
        // The absolute change from start to current weight, so gain plans also show a positive
        // figure. For example, a start of 80.0 and a current weight of 76.5 give 3.5 before unit
        // conversion.
        float f = Math.abs(targetBean.getStartWeight() - targetBean.getRealEndWeight());
        share_plan_lostweight_value_tv.setText(DensityUtil.convertWeight(f) + weightUnit);
        shareImage.setVisibility(GONE);
        // The chart is filled before the avatar. The avatar may finish loading later.
        initChart();


        setAvatarInfo(UserManager.getInstance().getCurrentUser());


    }


    /**
     * Builds the planned series and the recorded series, then passes both to the chart with the
     * week count and the day count.
     */
    private void initChart() {
        List<ReportBarBean> historyList = new ArrayList<>();
        List<NewTargetBean.AjustRecordBean> list = targetBean.getAjustRecord();
        // Each adjust record becomes a planned point at its own start date and start weight. The
        // planned end point is appended after the loop, so the planned line always finishes at the
        // goal.
        for (int i = 0; i < list.size(); i++) {
            NewTargetBean.AjustRecordBean bean = list.get(i);
            ReportBarBean chartBean = new ReportBarBean();
            chartBean.setDate(new Date(bean.getStartDate() * 1000l));
            chartBean.setValuesF(bean.getStartWeight());
            historyList.add(chartBean);
        }
        ReportBarBean chartBean = new ReportBarBean();
        chartBean.setDate(new Date(targetBean.getPlanEndDate() * 1000l));
        chartBean.setValuesF(targetBean.getPlanEndWeight());
        historyList.add(chartBean);

        final List<ReportBarBean> dataList = new ArrayList<>();
        // Both bounds use the DATE_NUM form. WeightChart date numbers are parsed back from this
        // same form below, so the query range and the records share one encoding.
        int startNum = DateUtil.formatDateToInt(new Date(targetBean.getPlanStartDate() * 1000l), EnumDateFormatter.DATE_NUM);
        int endNum = DateUtil.formatDateToInt(new Date(targetBean.getPlanEndDate() * 1000l), EnumDateFormatter.DATE_NUM);

        // query type 11: weights of the user between the two date numbers
        DbQuery dbQuery =
                new DbQuery(context, 11,
                        new Object[]{UserManager.getInstance().getUserId(), startNum, endNum,});

        List<WeightChart> weightCharts = dbQuery.query(WeightChart.class);
        // Sorted by WeightChart's natural ordering before the records are appended after the start
        // point.
        Collections.sort(weightCharts);

        // The plan's own start point leads the recorded series, so the series has at least one
        // point even when no weights were stored.
        ReportBarBean startBean = new ReportBarBean();
        startBean.setDate(new Date(targetBean.getPlanStartDate() * 1000l));
        startBean.setValuesF(targetBean.getStartWeight());
        dataList.add(startBean);

        for (int i = 0; i < weightCharts.size(); i++) {
            WeightChart bean = weightCharts.get(i);

            Date date = null;
            // The stored date number is turned into a string and parsed back with DATE_NUM, then
            // reformatted as the bar label.
            date = DateUtil.parseDate(bean.getDateNum() + "", EnumDateFormatter.DATE_NUM);
            String dateStr = DateUtil.formatDateWithPattern(date, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter());

            ReportBarBean barBean = new ReportBarBean(dateStr, bean.getWeight());
            barBean.setDate(date);

            dataList.add(barBean);
        }
        // One is added so both end days count. If daysBetween returns 29 for a plan from the 1st
        // to the 30th, the chart receives 30 days.
        int totalDay = DateUtil.daysBetween(new Date(targetBean.getPlanStartDate() * 1000l), new Date(targetBean.getPlanEndDate() * 1000l));
        chartView.setNeedDrawDotted(false);
        chartView.setData(historyList, dataList, targetBean.getTotalWeek(), totalDay + 1);


    }

    /**
     * userInfo must be non-null, because its id is read without a check.
     */
    private void setAvatarInfo(UserBase userInfo) {
        String userNickStr = "";

        // This fixed id gets the guest string instead of the real name.
        if (userInfo.getUserId() == 88888888) {
            userNickStr = context.getString(R.string.menberGust);
        } else {
            userNickStr = userInfo.getRealName();
        }
        nickname_tv.setText(userNickStr);

        // The default avatar is set first, so it stays when the URL is null or loading fails.
        userImage.setImageResource(R.drawable.info_avatarman);
        if (userInfo.getAvatarUrl() == null) {
            return;
        }


        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(userInfo.getAvatarUrl()))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());

        // Results are delivered through the UI-thread immediate executor, so setImageBitmap runs
        // on the main thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (userImage != null && bitmap != null) {
                    // Fresco may release the bitmap it passes once this callback returns, so an
                    // immutable copy is kept instead.
                    userImage.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
