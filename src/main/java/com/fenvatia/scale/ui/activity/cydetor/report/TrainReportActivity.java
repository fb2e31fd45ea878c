/*
 * Shows one training report and lets the user share it as an image. to() passes the report id in
 * the intent, and onCreate reads it and asks the presenter to load it. The
 * TrainReportCountract.TrainReportView methods receive the data; each fills its widgets and keeps
 * the data in a field. shareReport rebuilds the same card as an off-screen ShareTrainReportView
 * from those saved fields, then waits 200 ms. It captures the card on the main thread and passes
 * the bitmap to ReportShareHelper, and nothing happens until showTrainData has run.
 */
package com.fenvatia.scale.ui.activity.cydetor.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.StatusBarUtils;
import app.util2.ShareImageUtil;
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainReportBean;
import com.fenvatia.scale.ui.activity.cydetor.view.reportCurve.TrainReportCurveView;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarGraphView;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 训练报告 Activity
 */
public class TrainReportActivity extends BaseMVPActivity<BasePresenter2> implements TrainReportCountract.TrainReportView {

    @BindView(R.id.barView_time)
    ReportBarGraphView barViewTime;
    @BindView(R.id.barView_fat)
    ReportBarGraphView barViewFat;
    @BindView(R.id.curveView)
    TrainReportCurveView curveView;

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
    @BindView(R.id.tv_share)
    TextView mShareTv;
    @BindView(R.id.card_4)
    ConstraintLayout weightCardView;

    private TrainReportBean trainReport;
    private List<ReportBarBean> fatsList;
    private List<ReportBarBean> timesList;
    private List<ReportBarBean> weightList;
    /**
     * Defaults to 0 when the intent carries no userTrainId extra.
     */
    public int userTrainId;
    /**
     * Assigned in createPresenter, which must run before onCreate reaches loadTrainData or that
     * call throws.
     */
    private TrainReportCountract.Presenter presenter;

    /**
     * Only trainReport is checked; the chart lists are handed over as they stand, even if their
     * callbacks have not run yet.
     */
    private void shareReport() {
        if (trainReport == null) return;

        //1.截屏 获取 BITMAP
        final ShareTrainReportView shareView = new ShareTrainReportView(getApplicationContext(), trainReport, timesList, fatsList, weightList);
        // Observable.timer emits on RxJava's computation scheduler by default, so observeOn moves
        // the capture and share work back to the main thread.
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Skips the capture if the activity began finishing during the 200 ms wait.
                if (shareView != null && !isFinishing()) {
                    // The card is laid out at the screen's width and its own height.
                    Bitmap bitmap = ShareImageUtil.captureViewWithMeasureSpec(shareView,
                            getResources().getDisplayMetrics().widthPixels, 0, View.MeasureSpec.UNSPECIFIED);
                    ReportShareHelper reportShareHelper = new ReportShareHelper(TrainReportActivity.this, 11);
                    reportShareHelper.share(bitmap);
                }
            }
        });
    }

    /**
     * Starts the report screen for the given id, which onCreate reads back under the same
     * "userTrainId" key.
     */
    public static void to(Context context, int userTrainId) {
        Intent intent = new Intent(context, TrainReportActivity.class);
        intent.putExtra("userTrainId", userTrainId);
        context.startActivity(intent);
    }

    /**
     * Close finishes the activity, and share builds and shares the image; other ids are ignored.
     */
    @OnClick({R.id.ll_close, R.id.tv_share})
    public void clickEvent(View view) {

        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_share:
                shareReport();
                break;
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        // The report presenter is asked by the screen itself, not as the base's lifecycle observer.
        presenter = new TrainReportPresenter(this);
        return null;
    }


    @Override
    public void dismissLoadDialog() {
        hideLoadDialog();
    }

    /**
     * bind searches the window's decor view, so the layout must already be in place when it runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        userTrainId = getIntent().getIntExtra("userTrainId", 0);
        presenter.loadTrainData(userTrainId);
        Typeface typeface = FontUtils.getTypeface(this);
        mAllCourseNumTv.setTypeface(typeface);
        mAllFatTv.setTypeface(typeface);
        mAllTimeTv.setTypeface(typeface);
    }


    @Override
    public void showFatsChar(List<ReportBarBean> list) {
        fatsList = list;
        barViewFat.setData(list);
    }

    @Override
    public void showLoadDialog() {
        showLoadDialog(false);
    }

    @Override
    public void showTimesChar(List<ReportBarBean> list) {
        timesList = list;
        barViewTime.setData(list);
    }

    @Override
    public void showTrainData(TrainReportBean book) {
        trainReport = book;
        mTrainNameTv.setText(book.getName());
        mTrainDataTv.setText(book.getDateRange());
        mTrainDesignImg.setImageResource(EnumTrainDesign.getInstance(book.getRank()).getImgId());
        mTrainDesignNameTv.setText(getResources().getString(EnumTrainDesign.getInstance(book.getRank()).getStrId()));
        mAllCourseNumTv.setText(String.valueOf(book.getCourseCount()));
        mAllFatTv.setText(String.valueOf(book.getFatBurningCount()));
        // Integer division, so 150 displays as 2.
        mAllTimeTv.setText(String.valueOf(book.getTrainTimeCount() / 60));
    }

    /**
     * Returns the activity itself as the context for the report view contract.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Like the share card, a null or empty list hides the weight card and leaves the curve without
     * data.
     */
    @Override
    public void showWeightChar(List<ReportBarBean> list) {
        weightList = list;
        if (null == weightList || weightList.size()==0){
            weightCardView.setVisibility(View.GONE);
        }else {
            weightCardView.setVisibility(View.VISIBLE);
            curveView.setData(list);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_report;
    }
}
