package com.fenvatia.scale.rope.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.ly.fastdevelop.utils.PreferenceUtil;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import display.DensityUtil;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import app.date.DateUtils2;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.scale.rope.view.reportBar.ReportBarBean;
import com.fenvatia.scale.rope.view.reportBar.ReportBarView;
import com.fenvatia.scale.rope.view.reportBar.ReportCooerView;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Share card for a rope report. Everything is bound once in the constructor, so later changes to
 * the passed lists or bean are not reflected.
 */
public class ShareReportView extends FrameLayout {
    /**
     * Compared with ReportBarBean.TODAY_TYPE and WEEK_TYPE; any other value is treated as the
     * month report.
     */
    int mode;// 区间模式
    List<RopeDailyBean> dailyBeans;
    RopeDailyBean dailyBean;

    TextView allNumText;
    TextView numText;
    TextView energyText;
    TextView timeText;
    TextView dateText;
    TextView nameText;
    TextView numLabel;
    RoundAvatarImageView avatarView;
    ReportCooerView reportCooerView;
    ReportBarView reportBarView;

    RelativeLayout contentLayout;
    //加入二维码
    private ImageView qrImageView;//二维码
    private Context context;

    public ShareReportView(@NonNull Context context, int mode, List<RopeDailyBean> dailyBeans, RopeDailyBean dailyBean) {
        super(context);
        this.context = context;
        this.mode = mode;
        this.dailyBean = dailyBean;
        this.dailyBeans = dailyBeans;
        // initViews must run first: initData and loadUserInfo write into the views it looks up.
        initViews();
        initData();
    }

    private void initData() {
        //设置二维码
        loadQrImage();
        if (mode == ReportBarBean.TODAY_TYPE) {
            showDailyData();

        } else if (mode == ReportBarBean.WEEK_TYPE) {
            loadRangeData(true);
        } else {
            //月报分享
            loadRangeData(false);
        }
    }

    private void initViews() {

        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflator.inflate(R.layout.view_rope_share_report, this);

        allNumText = view.findViewById(R.id.tv_all_num);
        numText = view.findViewById(R.id.tv_num);
        energyText = view.findViewById(R.id.tv_energy);
        timeText = view.findViewById(R.id.tv_time);
        numLabel = view.findViewById(R.id.text);
        dateText = view.findViewById(R.id.tv_date);
        avatarView = view.findViewById(R.id.iv_head);
        reportCooerView = view.findViewById(R.id.cooerView);
        reportBarView = view.findViewById(R.id.reportBarView);
        nameText = view.findViewById(R.id.tv_name);
        contentLayout = view.findViewById(R.id.content_data);
        //初始化二维码图片
        qrImageView = view.findViewById(R.id.rope_report_qr_img);
        // 字体设置
        Typeface typeface = FontUtils.getTypeface(context);
        allNumText.setTypeface(typeface);
        numText.setTypeface(typeface);
        energyText.setTypeface(typeface);
        timeText.setTypeface(typeface);

        contentLayout.setPadding(0, DensityUtil.dpToPx(26f), 0, DensityUtil.dpToPx(26f));

        numLabel.setText(context.getString(R.string.rope_number));
        loadUserInfo();
    }

    /**
     * An empty or missing preference shows the bundled rope_share_report image. Otherwise the
     * image is fetched through Fresco and the same drawable is the fallback on failure. Until the
     * fetch completes, the view shows whatever the layout sets.
     */
    private void loadQrImage() {
        //需要设置二维码
        String qrUrl = PreferenceUtil.getString(MainApplication.mContext, "fenvatia", "share_recommendUrl");
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        Log.d("tubage", "imagepipeline:" + qrUrl);
        if (TextUtils.isEmpty(qrUrl)) {
            qrImageView.setImageResource(R.drawable.rope_share_report);
        } else {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(qrUrl))
                    .setProgressiveRenderingEnabled(true).build();
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(
                    imageRequest, getContext());

            // UiThreadImmediateExecutorService delivers the callbacks on the UI thread, so the
            // ImageView can be set directly inside them.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {

                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    // You can use the bitmap in only limited ways
                    // No need to do any cleanup.
                    Log.d("tubage", "onNewResultImpl......");
                    if (qrImageView != null && bitmap != null) {
                        qrImageView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                    }

                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    if (qrImageView != null) {
                        qrImageView.setImageResource(R.drawable.rope_share_report);
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }
    /**
     * 暂无数据
     */
    private void showEmptyData() {
        // Placeholder state: today's date, a total of 0, empty-value text for the other figures,
        // and empty lists so both charts draw their no-data state.
        dateText.setText(DateUtil.format(new Date(), EnumDateFormatter.DATE_MONTH_NUM));
        allNumText.setText("0");
        DensityUtil.setEmptyValue(timeText);
        DensityUtil.setEmptyValue(numText);
        DensityUtil.setEmptyValue(energyText);
        reportCooerView.setBarBeans(new ArrayList<>());
        reportBarView.setBarBeans(new ArrayList<>());
    }

    /**
     * 日运动详情
     */
    private void showDailyData() {

        dateText.setText(DateUtil.format(new Date(), EnumDateFormatter.DATE_MONTH_NUM));
        // A null bean or a null detail list means no data. An empty but non-null detail list still
        // takes the normal path and yields zero bars.
        if (dailyBean == null || dailyBean.getRowDetailModels() == null) {
            showEmptyData();
        } else {
            allNumText.setText(dailyBean.getCount() + "");
            numText.setText(dailyBean.getRopeNum() + "");
            // The daily view uses the bean's preformatted duration, while showRangeSummary formats
            // the summed raw durations itself.
            timeText.setText(dailyBean.getShowDuration() + "");
            energyText.setText(dailyBean.getEnergy() + "");
            List<ReportBarBean> barBeans = buildDetailBeans(dailyBean);
            reportCooerView.setBarBeans(barBeans);
            reportBarView.setBarBeans(barBeans);
        }
    }

    /**
     * Expects getCurrentUser to return a user.
     */
    private void loadUserInfo() {
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        String headUrl = userBase.getAvatarUrl();

        Boolean isMale = userBase.getSex() == Short.valueOf("1");

        // The fallback to the user name applies only when the real name is null; an empty real
        // name is still shown.
        if (userBase.getRealName() == null) {
            nameText.setText(userBase.getUserName());
        } else {
            nameText.setText(userBase.getRealName());
        }

        // Without an avatar URL, a placeholder chosen by sex is shown. A failed fetch does
        // nothing, so the layout's default image remains.
        if (headUrl == null) {
            avatarView.setImageResource(isMale ? R.drawable.setting_male_bg : R.drawable.setting_female_bg);
        } else {

            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(headUrl))
                    .setProgressiveRenderingEnabled(true).build();
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(
                    imageRequest, getContext());

            dataSource.subscribe(new BaseBitmapDataSubscriber() {

                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    // You can use the bitmap in only limited ways
                    // No need to do any cleanup.
                    if (avatarView != null && bitmap != null) {
                        avatarView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }

    }

    /**
     * 加载周、月数据
     */
    private void loadRangeData(boolean isWeek) {
        // A null or empty list shows the placeholder state. Otherwise the same bar list feeds both
        // charts.
        if (dailyBeans == null || dailyBeans.size() == 0) {
            showEmptyData();
        } else {
            showRangeSummary(dailyBeans, isWeek);
            List<ReportBarBean> barBeans = buildBarBeans(dailyBeans);
            reportCooerView.setBarBeans(barBeans);
            reportBarView.setBarBeans(barBeans);
        }
    }

    /**
     * 根据运动列表，构建柱状条目模型
     */
    private List<ReportBarBean> buildBarBeans(List<RopeDailyBean> dailyBeans) {
        // One bar per day, in list order. The top half holds the jump count and the bottom half
        // holds the duration.
        List<ReportBarBean> barBeans = new ArrayList<>();
        for (RopeDailyBean dailyBean : dailyBeans) {
            ReportBarBean ropeRowDetailBarBean = new ReportBarBean();
            ropeRowDetailBarBean.setBottomValue(dailyBean.getDuration());
            ropeRowDetailBarBean.setTopValue(dailyBean.getCount());
            ropeRowDetailBarBean.setStartTime(dailyBean.getDayTimestamp());
            ropeRowDetailBarBean.setShowTime(dailyBean.getShowDateToReport());
            // Type 1 is used for both week and month. The axis caption only distinguishes type 0
            // from the other types.
            ropeRowDetailBarBean.setType(1);
            barBeans.add(ropeRowDetailBarBean);
        }

        return barBeans;
    }

    /**
     * 周、月的运动总汇
     */
    private void showRangeSummary(List<RopeDailyBean> dailyBeans, boolean isWeek) {

        int ropeNum = 0;
        int jumpNum = 0;
        int time = 0;
        int energy = 0;


        // Totals are plain int sums over all days in the list.
        for (RopeDailyBean ropeRowDetailDailyBean : dailyBeans) {
            ropeNum += ropeRowDetailDailyBean.getRopeNum();
            jumpNum += ropeRowDetailDailyBean.getCount();
            time += ropeRowDetailDailyBean.getDuration();
            energy += ropeRowDetailDailyBean.getEnergy();
        }


        allNumText.setText(jumpNum + "");
        numText.setText(ropeNum + "");
        timeText.setText(DateUtils2.formatDurationHms(time) + "");
        energyText.setText(energy + "");

        // The date range is counted back from now, not from the beans' own timestamps.
        int now = DateUtils2.nowSeconds();
        // now is multiplied by 1000L so the millisecond value is computed as a long.
        String todayStr = DateUtil.format(new Date(now * 1000L), EnumDateFormatter.DATE_MONTH_NUM);
        String startDateStr = "";
        // 518400 = 6 × 86400 s, so the week spans today plus the 6 days before it. 2505600 = 29 ×
        // 86400 s gives 30 days.
        if (isWeek) {
            // 往前推6天
            startDateStr = DateUtil.format(new Date((now - 518400) * 1000L),
                    EnumDateFormatter.DATE_MONTH_NUM);
        } else {
            // 往前推29天
            startDateStr = DateUtil.format(new Date((now - 2505600) * 1000L), EnumDateFormatter.DATE_MONTH_NUM);
        }
        dateText.setText(startDateStr + "-" + todayStr);
    }

    /**
     * 根据ropeRow详情，构建柱状条目模型
     */
    private List<ReportBarBean> buildDetailBeans(RopeDailyBean ropeRowDetailBean) {
        // Caller must ensure getRowDetailModels() is non-null. There is one bar per row; its label
        // is the row's end time.
        List<ReportBarBean> barBeans = new ArrayList<>();
        for (RopeRowDetailBean rowDetailBean : ropeRowDetailBean.getRowDetailModels()) {
            ReportBarBean ropeRowDetailBarBean = new ReportBarBean();
            ropeRowDetailBarBean.setBottomValue(rowDetailBean.getDuration());
            ropeRowDetailBarBean.setTopValue(rowDetailBean.getCount());
            ropeRowDetailBarBean.setStartTime(rowDetailBean.getStartTime());
            ropeRowDetailBarBean.setShowTime(rowDetailBean.getShowEndTime());
            // Type 0 (TODAY_TYPE) makes the chart caption the x axis "Time" instead of "Date".
            ropeRowDetailBarBean.setType(0);
            barBeans.add(ropeRowDetailBarBean);
        }
        return barBeans;
    }
}
