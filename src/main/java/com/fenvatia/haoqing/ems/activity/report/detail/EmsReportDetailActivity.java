/*
 * Shows an EMS training report for one device type: overall totals from the passed-in
 * EmsDailyBean, then one week's summary, a bar chart of its days and a list of detail records.
 * onCreate reads the type and bean from the intent, binds and styles the views in init, then
 * starts the presenter. The presenter calls back through the Contract.View methods: lastEnable and
 * nextEnable set the paging buttons, and recycleData paints a week. The previous and next buttons
 * only forward to presenter.onLast and presenter.onNext, which load and repaint another week.
 */
package com.fenvatia.haoqing.ems.activity.report.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.report.reportview.ReportBarBean;
import com.fenvatia.haoqing.ems.activity.report.reportview.ReportBarView;
import com.fenvatia.haoqing.ems.databinding.EmsReportDetailLayoutBinding;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ems.net.EmsWeekBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;

public class EmsReportDetailActivity extends BaseMVPViewBindingActivity<EmsReportDetailPresenter, EmsReportDetailLayoutBinding> implements EmsReportDetailContract.View {

    /**
     * Extra keys used both by toActivity to write the intent and by onCreate to read it; the two
     * sides must stay in step.
     */
    private static final String INTENT_KEY_TYPE = "DEVICES_TYPE";
    private static final String INTENT_KEY_BEAN = "DEVICES_BEAN";
    /**
     * View references start null and are assigned from the binding in init; recycleData checks
     * customTitleView to tell whether init has run.
     */
    CustomTitleView customTitleView;
    ImageView mTypeBgIv;
    TextView mTotalDaysTv;
    TextView mTotalTimesTv;
    TextView mTotalCalorieTv;
    FrameLayout mLastLayout;
    FrameLayout mNextLayout;
    TextView mWeekTv;
    TextView mWeekTimeValueTv;
    TextView mWeekCalorieTv;
    TextView mWeekDaysTv;
    TextView mWeekNumTv;
    ReportBarView reportBarView;
    RecyclerView recyclerView;
    /**
     * Device type from the intent, 0 when absent; it picks the background image and is handed to
     * the presenter through getType.
     */
    private int mType;

    ImageView mLastIv;
    ImageView mNextIv;


    /**
     * Null when the intent has no bean; the overall totals are then left unset and the time bounds
     * stay 0.
     */
    private EmsDailyBean currentBean;

    /**
     * Creation-time bounds in seconds, since the presenter multiplies the minimum by 1000L; 0
     * without a bean, which the presenter reads as no earlier weeks.
     */
    private int mMinTime;
    private int mMaxTime;

    private EmsReportDetailPresenter presenter;

    private EmsReportDetailAdapter detailAdapter;


    /**
     * The bean is read back with getSerializableExtra and cast, so it must arrive as a
     * Serializable EmsDailyBean.
     */
    public static void toActivity(Context context, int type, EmsDailyBean bean) {
        Intent intent = new Intent(context, EmsReportDetailActivity.class);
        intent.putExtra(INTENT_KEY_BEAN, bean);
        intent.putExtra(INTENT_KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        mType = getIntent().getIntExtra(INTENT_KEY_TYPE, 0);
        currentBean = (EmsDailyBean) getIntent().getSerializableExtra(INTENT_KEY_BEAN);

        if (currentBean != null) {
            mMinTime = currentBean.getMinCreateTime();
            mMaxTime = currentBean.getMaxCreateTime();
        }

        // init must bind the views before presenter.init starts the request whose callbacks write
        // into them.
        init();
        presenter.init();
    }

    private void init() {
        customTitleView = getBinding().titleView;
        mTypeBgIv = getBinding().ivTypeBg;

        mTotalDaysTv = getBinding().tvTotalDaysValue;
        mTotalTimesTv = getBinding().tvTotalTimeValue;
        mTotalCalorieTv = getBinding().tvTotalCalorieValue;
        mLastLayout = getBinding().flLast;
        mNextLayout = getBinding().flNext;
        mWeekTv = getBinding().tvMonth;
        mWeekCalorieTv = getBinding().tvWeekCalorieValue;
        mWeekTimeValueTv = getBinding().tvWeekTimeValue;
        mWeekDaysTv = getBinding().tvWeekDaysValue;
        mWeekNumTv = getBinding().tvWeekNumValue;
        reportBarView = getBinding().reportBar;
        recyclerView = getBinding().recycleview;
        mLastIv = getBinding().ivLast;
        mNextIv = getBinding().ivNext;

        // Bold typeface for every numeric value field, both overall and weekly.
        Typeface typeface = FontCache.getBoldTypeface(getContext());
        mTotalDaysTv.setTypeface(typeface);
        mTotalTimesTv.setTypeface(typeface);
        mTotalCalorieTv.setTypeface(typeface);
        mWeekCalorieTv.setTypeface(typeface);
        mWeekTimeValueTv.setTypeface(typeface);
        mWeekDaysTv.setTypeface(typeface);
        mWeekNumTv.setTypeface(typeface);

        customTitleView.getBtnBack().setColorFilter(getResources().getColor(R.color.ems_devices_name));

        mLastIv.setColorFilter(getResources().getColor(R.color.ems_devices_name));
        mNextIv.setColorFilter(getResources().getColor(R.color.ems_devices_name));


        // The adapter starts with an empty list and is refilled by recycleData for each loaded
        // week.
        detailAdapter = new EmsReportDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(detailAdapter);
        recyclerView.setFocusable(false);

        // Divider sizes are given in dp and converted to pixels for the screen density.
        recyclerView.addItemDecoration(new ItemDividerDecoration(DensityUtils.dpToPx(this, 0.75f), DensityUtils.dpToPx(this, 15f), 0f, (getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_10))));

        if (currentBean != null) {
            // Calories are rounded, while the duration is divided by 60 and truncated; for
            // example, a duration of 150 gives 2.5, which is shown as 2.
            mTotalCalorieTv.setText(String.valueOf(NumberUtils.roundFloatToInt(currentBean.getCalory())));
            mTotalTimesTv.setText(String.valueOf(NumberUtils.truncateToInt(currentBean.getDuration() / 60f)));
            mTotalDaysTv.setText(String.valueOf(currentBean.getTotalDays()));
        }

        // device type selects the background image
        switch (mType) {
            // A type outside 1 to 4, including the default 0, sets no image here.
            case 1:
                mTypeBgIv.setImageResource(R.drawable.ems_data_jacket);
                break;
            case 2:
                mTypeBgIv.setImageResource(R.drawable.ems_data_pants);
                break;
            case 4:
                mTypeBgIv.setImageResource(R.drawable.ems_data_leg);
                break;
            case 3:
                mTypeBgIv.setImageResource(R.drawable.ems_data_waist);
                break;
        }
        // Both buttons only delegate to the presenter, which refetches the week and then resets
        // the enabled state of the buttons.
        getBinding().flLast.setOnClickListener(v -> {
            presenter.onLast();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        getBinding().flNext.setOnClickListener(v -> {
            presenter.onNext();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public EmsReportDetailPresenter createPresenter() {
        // The presenter is kept in a field as well as returned, because onCreate, the click
        // listeners and onDestroy use the field; it must be set before onCreate calls
        // presenter.init.
        presenter = new EmsReportDetailPresenter(this);
        return presenter;
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity, so the presenter never holds
        // the activity through it.
        return getApplicationContext();
    }

    @Override
    public int getMinCreatTime() {
        return mMinTime;
    }

    @Override
    public int getMaxCreatTime() {
        return mMaxTime;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void lastEnable(boolean enable) {
        // A disabled button ignores clicks and fades to 30% opacity.
        mLastLayout.setEnabled(enable);
        mLastLayout.setAlpha(enable ? 1 : 0.3f);
    }

    @Override
    public void nextEnable(boolean enable) {
        mNextLayout.setEnabled(enable);
        mNextLayout.setAlpha(enable ? 1 : 0.3f);
    }

    @Override
    public void recycleData(EmsWeekBean bean, int currWeekDateUnix) {

        // Ignores a null week, and calls that arrive before init has bound the views.
        if (bean == null || customTitleView == null) {
            return;
        }

        // The list is made visible when the week has at least one day; this method sets no other
        // visibility.
        if (recyclerView != null) {
            if (bean.getDaysList() != null && bean.getDaysList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        // The summary is used without a null check, so every week response must include one.
        EmsWeekBean.Summary summary = bean.getSummary();
        customTitleView.setTitleText(summary.getName());
        mWeekDaysTv.setText(String.valueOf(summary.getTotalDays()));
        mWeekTimeValueTv.setText(String.valueOf(NumberUtils.truncateToInt(summary.getDuration() / 60f)));
        mWeekCalorieTv.setText(String.valueOf(NumberUtils.roundIntToInt(summary.getCalory())));
        mWeekNumTv.setText(String.valueOf(summary.getTotalCount()));

        List<EmsDailyBean> daysList = bean.getDaysList();
        List<EmsDailyBean> detailList = bean.getDetailList();


        List<ReportBarBean> barBeans = new ArrayList<>();

        // A null daysList yields no bars. Each day becomes one
        // bar, in list order.
        for (int i = 0; daysList != null && i < daysList.size(); i++) {
            ReportBarBean reportBarBean = new ReportBarBean();
            EmsDailyBean emsDailyBean = daysList.get(i);
            reportBarBean.setBottomValue(emsDailyBean.getDuration());
            reportBarBean.setTopValue((int) emsDailyBean.getCalory());
            barBeans.add(reportBarBean);
        }

        // Setting an empty list still replaces the previous week's bars.
        reportBarView.setBarBeans(barBeans);
        // A null detail list keeps the rows from the week shown before.
        if (detailList != null) {
            detailAdapter.setEmsDailyBeans(detailList);
        }

        // The week label comes from the week key the presenter requested, not from the response.
        mWeekTv.setText(DateUtils2.FormatWeekRange(currWeekDateUnix));

    }


}
