/*
 * Builds an off-screen copy of the training report card so it can be shared as an image. The
 * constructor stores the report bean and the three chart lists, inflates the share layout into
 * itself, binds the child views and fills them in one pass. Report text, rank badge and totals
 * come from the bean, and the bar charts come from the time and fat lists. The weight curve card
 * appears only when the weight list has entries. Nickname, avatar and today's date come from the
 * current user in UserManager, and the avatar loads asynchronously through Fresco.
 * TrainReportActivity creates this view and captures it as a bitmap.
 */
package com.fenvatia.scale.ui.activity.cydetor.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainReportBean;
import com.fenvatia.scale.ui.activity.cydetor.view.reportCurve.TrainReportCurveView;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarGraphView;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

import java.util.List;

/**
 * 训练 报告 视图
 **/
public class ShareTrainReportView extends FrameLayout {

    @BindView(R.id.barView_time)
    ReportBarGraphView barViewTime;
    @BindView(R.id.barView_fat)
    ReportBarGraphView barViewFat;
    @BindView(R.id.curveView)
    TrainReportCurveView curveView;
    @BindView(R.id.tv_nickName)
    TextView mNickNameTv;
    @BindView(R.id.tv_today)
    TextView mTodayTv;

    /**
     * The lookup that actually runs is the one in ShareTrainReportView_ViewBinding, which finds
     * this field by R.id.tv_name.
     */
    @BindView(2131301237)
    TextView mTrainNameTv;
    @BindView(R.id.tv_train_date)
    TextView mTrainDataTv;
    @BindView(R.id.img_designation)
    ImageView mTrainDesignImg;
    @BindView(R.id.tv_designation)
    TextView mTrainDesignNameTv;
    @BindView(R.id.tv_all_course_num)
    AppCompatTextView mAllCourseNumTv;
    @BindView(R.id.tv_all_fat)
    AppCompatTextView mAllFatTv;
    @BindView(R.id.tv_all_time)
    AppCompatTextView mAllTimeTv;
    @BindView(R.id.ll_close)
    FrameLayout mCloseLayout;
    @BindView(R.id.tv_share)
    TextView mShareTv;

    @BindView(R.id.img_head)
    RoundAvatarImageView mHeadImg;

    /**
     * Only its bottom padding is changed, in populateViews.
     */
    @BindView(R.id.target_plan_share_layout)
    ConstraintLayout reportScorlContentLayout;
    /**
     * Card holding the weight curve; it is hidden whenever there is no weight data.
     */
    @BindView(R.id.card_4)
    ConstraintLayout weightCardView;

    /**
     * inflate with a root attaches the layout to that root and returns the root, so this holds
     * this view itself.
     */
    private View rootView;
    private Context context;
    private TrainReportBean trainReport;
    private List<ReportBarBean> fatsList;
    private List<ReportBarBean> timesList;
    private List<ReportBarBean> weightList;
    /**
     * The fields must be assigned before populateViews runs, because it reads them straight away;
     * trainReport must be non-null or populateViews throws.
     */
    public ShareTrainReportView(@NonNull Context context, TrainReportBean trainReport, List<ReportBarBean> timesList, List<ReportBarBean> fatsList, List<ReportBarBean> weightList) {
        super(context);
        this.context = context;
        this.trainReport = trainReport;
        this.timesList = timesList;
        this.fatsList = fatsList;
        this.weightList = weightList;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(R.layout.view_share_train_report, this);
        // Binding needs the inflated children already attached, since every lookup in the binding
        // class throws when its id is missing.
        ButterKnife.bind(this);

        populateViews();
    }


    /**
     * Fills every bound view in a single pass. timesList and fatsList go to the bar charts as
     * given, so any null handling is left to ReportBarGraphView.
     */
    private void populateViews() {
        Typeface typeface = FontUtils.getTypeface(getContext());
        mAllCourseNumTv.setTypeface(typeface);
        mAllFatTv.setTypeface(typeface);
        mAllTimeTv.setTypeface(typeface);
        // The close and share controls are hidden so they don't appear in the captured image.
        mCloseLayout.setVisibility(GONE);
        mShareTv.setVisibility(GONE);
        mTrainNameTv.setText(trainReport.getName());
        mTrainDataTv.setText(trainReport.getDateRange());
        // A null list and an empty list both hide the weight card, and the curve is only given
        // data when the card is shown.
        if (null == weightList || weightList.size()==0){
            weightCardView.setVisibility(GONE);
        }else {
            weightCardView.setVisibility(VISIBLE);
            curveView.setData(weightList);
        }

        barViewTime.setData(timesList);
        barViewFat.setData(fatsList);
        // Only the bottom padding is reset; left, top and right keep the layout's values.
        reportScorlContentLayout.setPadding(reportScorlContentLayout.getPaddingLeft(), reportScorlContentLayout.getPaddingTop(), reportScorlContentLayout.getPaddingRight(), DensityUtils.dip2px(0.0F));
        mTrainDesignImg.setImageResource(EnumTrainDesign.getInstance(trainReport.getRank()).getImgId());
        mTrainDesignNameTv.setText(getResources().getString(EnumTrainDesign.getInstance(trainReport.getRank()).getStrId()));
        mAllCourseNumTv.setText(String.valueOf(trainReport.getCourseCount()));
        mAllFatTv.setText(String.valueOf(trainReport.getFatBurningCount()));
        // Integer division drops the remainder, so a count of 150 shows as 2 and 59 shows as 0.
        mAllTimeTv.setText(String.valueOf(trainReport.getTrainTimeCount() / 60));

        // 昵称、时间 自动获取
        UserBase user = UserManager.getInstance().getUserBase();
        // The user is treated as male only when the sex value equals 1; any other value picks the
        // female default avatar.
        boolean isMale = user.getSex() == Short.valueOf("1").shortValue();
        String headUrl = user.getAvatarUrl();
        // Only a null URL selects the bundled default; an empty string is still parsed and sent to
        // Fresco.
        if (headUrl == null) {
            mHeadImg.setImageResource(isMale ? R.drawable.setting_male_bg:R.drawable.setting_female_bg);
        } else {
            // The request is decoded asynchronously, and the subscriber is run on the UI thread so
            // it may touch the image view directly.
            Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(headUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build(), getContext())
                    .subscribe(new BaseBitmapDataSubscriber() {
                        @Override
                        public void onNewResultImpl(@Nullable Bitmap bitmap) {

                            // The pipeline releases the bitmap passed to this callback once it
                            // returns, so an immutable copy is kept instead.
                            if (mHeadImg != null && bitmap != null) {
                                mHeadImg.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                            }
                        }

                        // On failure the avatar view keeps whatever the layout gave it.
                        @Override
                        public void onFailureImpl(DataSource dataSource) {
                        }
                    }, UiThreadImmediateExecutorService.getInstance());
        }
        mNickNameTv.setText(user.getUserName());
        // The date shown is the moment the card is built, not the report's date.
        mTodayTv.setText(DateUtils.format(DateUtils.getCurrentDate(), EnumDateFormatter.DATE_DOT_YEAR));
    }
}
