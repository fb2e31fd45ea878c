/*
 * Shows one body measurement, chosen by bodyType, as a target, a change value, a curve and a
 * record list, and lets the user add, delete and sync records. onCreateView reads bodyType,
 * registers for EventBus events and builds the presenter, then initView and initData start the
 * loads. The presenter answers through the view callbacks, such as showBodySizeList and
 * setCurveData. selectDateRange, the calendar event and refreshData all read and write startUnix,
 * endUnix and dateRangeMode, so each data reload uses the current window. bodyType indexes
 * minValues, maxValues and bodyPartNames, so it must lie from 0 to 6, and 6 gets its own dialogs,
 * precision and record count.
 */
package com.fenvatia.scale.ui.activity.bodysize.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.ui.activity.bodysize.BodySizeAdapter;
import com.fenvatia.scale.ui.activity.bodysize.BodySizeHistoryActivity;
import com.fenvatia.scale.ui.activity.bodysize.bean.BodySizeBean;
import com.fenvatia.scale.ui.activity.bodysize.calendar.BodySizeCalendarActivity;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.dialog.UnitPickerDialog;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;

/**
 * 体围变化
 */
public class BodySizeFragmentNew extends BaseFragment<BodySizeContract.BodySizeContractPresenter> implements BodySizeContract.BodySizeContractView, BodySizeAdapter.OnDeleteListener {

    /*30 天、 90天、 全部*/
    private int dateRangeMode = 0;

    /**
     * The binding class fills in the views below and sets them back to null on unbind, which is
     * why the presenter callbacks check them for null before use.
     */
    @BindView(R.id.tv_target_title)
    TextView mTargetTitleTv;
    @BindView(R.id.tv_target_value)
    TextView mTargetValueTv;
    @BindView(R.id.tv_record_title)
    TextView mRecordTitleTv;
    @BindView(R.id.tv_add_record)
    TextView mAddRecordTv; //添加记录
    @BindView(R.id.pd_loading)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.curveView)
    BodySizeCurveLineView curveLineView;

    @BindView(R.id.tv_30_day)
    TextView m30DayTv;
    @BindView(R.id.tv_90_day)
    TextView m90DayTv;
    @BindView(R.id.tv_all_day)
    TextView mAllDayTv;
    @BindView(R.id.tv_target_set)
    TextView mTargetSetTv;
    @BindView(R.id.tv_target_unit)
    TextView mTargetUnitTv;
    @BindView(R.id.tv_target_arrow)
    ImageView mTargetArrowIv;
    @BindView(R.id.iv_value_diff)
    ImageView mValueDiffIv;
    @BindView(R.id.tv_value_diff)
    TextView mValueDiffTv;
    @BindView(R.id.tv_date_range)
    TextView mDateRangeTv;
    @BindView(R.id.ll_data_sync)
    LinearLayout mSyncLayout;
    @BindView(R.id.tv_sync_num)
    TextView mSyncNumTv;
    @BindView(R.id.line_data_sync)
    View mSyncLine;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.ll_more)
    LinearLayout mMoreDataLayout;

    /**
     * Holds the value last picked in the add-record dialog, and the next dialog opens at it; it
     * begins at 0.
     */
    private float lastInputValue;

    /**
     * Holds the target as last loaded or picked; 0 means no target is set, and showTargetValue
     * then shows the set prompt.
     */
    private float targetValue = 0;

    private BodySizeAdapter adapter;

    /**
     * Index of the measured part, taken from newInstance or the arguments; it selects the
     * bodyPartNames entry and the picker bounds.
     */
    private int bodyType;

    /**
     * The presenter supplies this through setCalendarType, and it is passed on unchanged when the
     * calendar screen opens.
     */
    private int calendarType;

    /**
     * Picker bounds by bodyType, paired by index with maxValues: bodyType 0 picks from 40 to 220,
     * and bodyType 6 from 0.05 to 5.6.
     */
    private final float[] minValues = new float[]{40, 20, 45, 10, 10, 10, (float) 0.05};
    private final float[] maxValues = new float[]{220, 250, 230, 130, 150, 140, (float) 5.6};

    /**
     * Window of the current load in Unix seconds; both are 0 in the all mode, and a calendar event
     * sets them directly.
     */
    private int startUnix;
    private int endUnix;

    /**
     * Modes are 0 for 30 days, 1 for 90 days, 2 for all and -1 for a range set from the calendar;
     * -1 matches no tab, so all three tabs get the unchecked background.
     */
    private void selectDateRange(int dateRangeMode) {
        this.dateRangeMode = dateRangeMode;
        m30DayTv.setBackground(getResources().getDrawable(dateRangeMode == 0 ? R.drawable.shape_body_size_date_check_yes : R.drawable.shape_body_size_date_check_no));
        m90DayTv.setBackground(getResources().getDrawable(dateRangeMode == 1 ? R.drawable.shape_body_size_date_check_yes : R.drawable.shape_body_size_date_check_no));
        mAllDayTv.setBackground(getResources().getDrawable(dateRangeMode == 2 ? R.drawable.shape_body_size_date_check_yes : R.drawable.shape_body_size_date_check_no));
        // Mode -1 skips this block and keeps the start and end already stored by
        // onBodySizeSelectCalendarEvent.
        if (dateRangeMode >= 0) {
            if (dateRangeMode == 0) {
                endUnix = DateUtils2.dateToUnix(new Date());
                // The end is now, and the start is derived from it through DateUtils2.addDays with
                // 29 for the 30-day tab; mode 1 does the same with 89.
                startUnix = DateUtils2.addDays(29, endUnix);
            } else if (dateRangeMode == 1) {
                endUnix = DateUtils2.dateToUnix(new Date());
                startUnix = DateUtils2.addDays(89, endUnix);
            } else {
                // Both bounds are 0 in the all mode, and the label is written later by
                // setCurveData once the data arrives.
                endUnix = 0;
                startUnix = 0;
            }
        }

        if (dateRangeMode != 2) {
            updateDateRangeText(startUnix, endUnix);
        }
        // Every mode, including -1, ends by reloading the data for the stored window.
        presenter.loadBodySizeData(bodyType, startUnix, endUnix);
    }

    /**
     * bodyType goes into both the field and the arguments, so onCreateView can read it again after
     * the system recreates the fragment, when only the arguments are restored.
     */
    public static BodySizeFragmentNew newInstance(int bodyType) {
        BodySizeFragmentNew bodySizeFragment = new BodySizeFragmentNew();
        bodySizeFragment.bodyType = bodyType;
        Bundle args = new Bundle();
        args.putInt("bodyType", bodyType);
        bodySizeFragment.setArguments(args);
        return bodySizeFragment;
    }

    /**
     * presenter.init runs first, then the 30-day load; only bodyType 6 also asks for the record
     * count, and the page load takes no window.
     */
    private void initData() {
        presenter.init();
        selectDateRange(0);

        if(bodyType == 6) {
            presenter.loadRecordCount();
        }

        presenter.loadBodySizePage(bodyType);
    }

    /**
     * Times are Unix seconds, widened to long before multiplying by 1000 so the product cannot
     * overflow int. Each end shows month and day in the current year, and the year as well
     * otherwise.
     */
    private void updateDateRangeText(int startTime, int endTime) {
        String startStr = DateUtils2.formatDate(new Date(startTime * 1000L), DateUtils2.isSameYear(startTime, DateUtils2.dateToUnix(new Date())) ? EnumDateFormatter.DATE_MONTH_NUM :
                EnumDateFormatter.DATE_YEAR_MONTH_DAY);
        String endStr =DateUtils2.formatDate(new Date(endTime * 1000L), DateUtils2.isSameYear(endTime, DateUtils2.dateToUnix(new Date())) ? EnumDateFormatter.DATE_MONTH_NUM :
                EnumDateFormatter.DATE_YEAR_MONTH_DAY);
        mDateRangeTv.setText(startStr + " - "+endStr);
    }

    private void showTargetDialog() {

        // The picker opens at the current target within the bounds for this bodyType; the flag
        // after the bounds is false only for bodyType 6, and the last flag is false here but true
        // in showAddRecordDialog.
        UnitPickerDialog dialog = new UnitPickerDialog(getContext(),
                getContext().getResources().getString(R.string.setting) + bodyPartNames[bodyType] + getResources().getString(R.string.target),
                targetValue, minValues[bodyType], maxValues[bodyType], bodyType != 6, false);
        dialog.getPickerView().showBottom();
        dialog.setOnValueSelectListener(new UnitPickerDialog.OnValueSelectListener() {
            @Override
            public void onValueSelected(float value, Calendar calendar) {
                // The new target is kept locally before the presenter saves it, so reopening the
                // dialog starts from it.
                targetValue = value;
                presenter.updateBodySize(bodyType, value);
            }
        });
    }

    private void showBodyTipsDialog(){
        // No dialog is shown once the host activity is finishing.
        if(getActivity().isFinishing())
            return;

        // bodyType 6 gets its own description dialog; every other type shares one dialog that is
        // told the type.
        if(bodyType == 6){
            BodySizeDescDialog h7BodySizeDesDialog = new BodySizeDescDialog();
            h7BodySizeDesDialog.show(getChildFragmentManager(),
                    "BodySizeDesDialog");
        }else{
            BodySizeDialog h7BodySizeDialog = new BodySizeDialog();
            h7BodySizeDialog.setBodyType(bodyType);
            h7BodySizeDialog.show(getChildFragmentManager(),
                    "BodySizeDialog");
        }
    }

    @Override
    public void showTargetValue(float target) {
        // The target is stored before the null check, so the value is kept even when the views are
        // already unbound.
        targetValue = target;
        if(mTargetSetTv == null) return;

        // A zero target shows the set prompt with a grey arrow; any other target shows the number
        // and a green arrow, plus the unit except for bodyType 6.
        if (target == 0) {
            mTargetSetTv.setVisibility(View.VISIBLE);
            mTargetValueTv.setVisibility(View.GONE);
            mTargetUnitTv.setVisibility(View.GONE);
            mTargetArrowIv.setImageResource(R.drawable.hq_body_size_arrow_right_gery);
        } else {
            mTargetSetTv.setVisibility(View.GONE);
            mTargetValueTv.setVisibility(View.VISIBLE);
            mTargetValueTv.setText(String.valueOf(target));
            mTargetUnitTv.setVisibility(bodyType == 6 ? View.GONE : View.VISIBLE);
            mTargetArrowIv.setImageResource(R.drawable.hq_body_size_arrow_right_green);
        }
    }

    @Override
    public void showSyncCount(int count) {
        if(mSyncLayout == null) return;

        // A count of zero hides the sync banner and shows the plain divider in its place;
        // otherwise the banner text carries the count.
        if(count == 0){
            mSyncLayout.setVisibility(View.GONE);
            mSyncLine.setVisibility(View.VISIBLE);
        }else {
            mSyncLayout.setVisibility(View.VISIBLE);
            mSyncLine.setVisibility(View.GONE);
            mSyncNumTv.setText(String.format(getString(R.string.body_size_sync_tips),count));
        }
    }

    @Override
    public void showValueDiff(boolean isSameDay, float valueDiff) {
        if(mValueDiffTv == null) return;

        // Without a same-day comparison the change shows as two dashes with no arrow.
        if(!isSameDay){
            mValueDiffTv.setText("--");
            mValueDiffIv.setVisibility(View.GONE);
        }else{
            mValueDiffIv.setVisibility(View.VISIBLE);
            // The arrow is turned 180 for a zero or positive change and left at 0 for a negative
            // one. The text shows only the magnitude, so -0.8 reads 0.8 with the unturned arrow,
            // using two decimals for bodyType 6 and one for the others.
            if(valueDiff>= 0){
                mValueDiffIv.setRotation(180);
            }else{
                mValueDiffIv.setRotation(0);
            }
            mValueDiffTv.setText(NumberUtils.formatFloat(Math.abs(valueDiff), bodyType == 6 ? 2:1));
        }
    }

    @Override
    public void setCurveData(BodySizeCurveLineView.ValueHolder valueHolder) {
        if(valueHolder == null || curveLineView == null) return;

        /*设置曲线数据*/
        if(dateRangeMode == 2){
            // In the all mode the label runs from the first entry of the holder's values, read as
            // Unix seconds, up to today; with no values it shows today to today.
            int[] dates = valueHolder.getValues();
            if(dates != null && dates.length != 0){
                updateDateRangeText(dates[0], DateUtils2.dateToUnix(new Date()));
            }else{
                updateDateRangeText(DateUtils2.dateToUnix(new Date()), DateUtils2.dateToUnix(new Date()));
            }
        }
        // The indicator is hidden before the new data is drawn, and postInvalidate asks for a
        // redraw.
        curveLineView.setShowIndicator(false);
        curveLineView.setValueHolder(valueHolder);
        curveLineView.postInvalidate();
    }

    @Override
    public int getBodyType() {
        return bodyType;
    }

    /**
     * Filled in initView from the body_size string array and indexed by bodyType, so the dialogs
     * that read it depend on initView having run.
     */
    String[] bodyPartNames;

    public void initView() {
        bodyPartNames = getContext().getResources().getStringArray(R.array.body_size);
        mTargetTitleTv.setText(bodyPartNames[bodyType] + getResources().getString(R.string.target));
        mAddRecordTv.setText(getResources().getString(R.string.body_size_record) + bodyPartNames[bodyType]);
        mRecordTitleTv.setText(bodyPartNames[bodyType] + getResources().getString(R.string.body_size_record));
        mTargetValueTv.setTypeface(FontUtils.getTypeface(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BodySizeAdapter(getActivity(), bodyType);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        // Delete requests from the list rows come back to this fragment through onDelect.
        adapter.setOnDeleteListener(this);
    }

    public void showAddRecordDialog() {
        if(getActivity().isFinishing())
            return;
        /* 记录点击埋点 */
        AnalyticsTracker.trackEvent("c_recordround_click", bodyPartNames[bodyType]);
        // The picker opens at the last value entered, with the same bounds as the target dialog,
        // and the last flag is true here.
        UnitPickerDialog dialog = new UnitPickerDialog(getContext(), getContext().getResources().getString(R.string.body_size_Input) + bodyPartNames[bodyType],
                lastInputValue, minValues[bodyType], maxValues[bodyType], bodyType != 6, true);
        dialog.getPickerView().showBottom();
        dialog.setOnValueSelectListener(new UnitPickerDialog.OnValueSelectListener() {
            @Override
            public void onValueSelected(float value, Calendar calendar) {
                lastInputValue = value;
                // The chosen time in milliseconds is divided by 1000 and cast to int to give the
                // record's Unix seconds.
                presenter.addBodySize(bodyType, (int) (calendar.getTimeInMillis() / 1000l), value);
            }
        });
    }


    @Override
    public void refreshData(boolean isAddOrDelete) {
        // Reloads with the stored window, so a calendar range is kept; the page data is reloaded
        // only after an add or delete.
        presenter.loadBodySizeData(bodyType, startUnix, endUnix);

        if(isAddOrDelete) {
            presenter.loadBodySizePage(bodyType);
        }
    }

    @Override
    public void showBodySizeList(List<BodySizeBean> list) {
        if(mNoDataLayout == null) return;
        // A null or empty list shows the no-data layout and hides both the list and the link to
        // more records.
        if(list == null || list.size() == 0) {
           mMoreDataLayout.setVisibility(View.GONE);
           mNoDataLayout.setVisibility(View.VISIBLE);
           recyclerView.setVisibility(View.GONE);
        }else{
            mNoDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mMoreDataLayout.setVisibility(View.VISIBLE);
            adapter.setData(list);
        }
    }

    @Subscribe
    public void onBodySizeDelectEvent(EventMessages.BodySizeDeleteEvent event) {
        // Only events for this fragment's bodyType trigger a full refresh.
        if(event.getBodyType() == bodyType) {
            refreshData(true);
        }
    }

    @Subscribe
    public void onBodySizeSelectCalendarEvent(EventMessages.BodySizeCalendarEvent event) {
        // Both dates must be present and the event must match this bodyType. The window is stored
        // first, then selectDateRange(-1) relabels and reloads without replacing it.
        if(event.getEndDate() != null && event.getStartDate() != null && bodyType == event.getBodyType()){
            startUnix = event.getStartDate().toZeoDateUnix();
            endUnix = event.getEndDate().toZeoDateUnix();
            selectDateRange(-1);
        }
    }

    @Subscribe
    public void onBodySizeSyncWaistHipRatioEvent(EventMessages.BodySizeDataEvent event) {
        // Only bodyType 6 shows a record count, so only it reloads the count.
        if(bodyType == 6) {
            presenter.loadRecordCount();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the SuppressLint above silences the lint
        // warning for that.
        rootView = inflater.inflate(R.layout.fragment_body_size_layout, null);
        if (getArguments() != null) {
            // The argument value wins over the field, so the type is kept after recreation; the
            // field is the default when the key is missing.
            bodyType = getArguments().getInt("bodyType", bodyType);
        }

        setRootView(rootView);
        // EventBus throws on a second register of the same object, so the check guards against
        // repeated onCreateView calls on one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The presenter must exist before initData, which calls it at once.
        presenter = new BodySizePresenter(this);
        setPresenter(presenter);
        initView();
        initData();
        return rootView;
    }

    @OnClick({R.id.iv_body_tips, R.id.ll_more, R.id.tv_add_record, R.id.ll_select_date, R.id.tv_sync_close, R.id.tv_sync, R.id.tv_30_day, R.id.tv_90_day, R.id.tv_all_day, R.id.ll_target})
    public void onCliclEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_add_record:
                showAddRecordDialog(); //添加记录
                break;
            case R.id.tv_30_day:
                selectDateRange(0);
                break;
            case R.id.tv_90_day:
                selectDateRange(1);
                break;
            case R.id.tv_all_day:
                selectDateRange(2);
                break;
            case R.id.ll_target:
                showTargetDialog();
                break;
            case R.id.iv_body_tips:
                showBodyTipsDialog(); //体围介绍
                break;
            case R.id.ll_more:
                BodySizeHistoryActivity.to(getContext(), bodyType);//更多历史跳转
                break;
            case R.id.tv_sync_close:
                presenter.clearBodySizeCount(); //关闭同步
                break;
            case R.id.ll_select_date: //日期选择
                // calendarType comes from the presenter through setCalendarType and stays 0 until
                // it arrives.
                BodySizeCalendarActivity.go(getActivity(), bodyType, calendarType);
                break;
            case R.id.tv_sync:
                AnalyticsTracker.trackEvent("c_ratioupdate_click");
                presenter.resetBodySizeRecords();//同步腰臀比
                break;
            default:
                break;
        }
    }

    @Override
    public void onDelect(int position, BodySizeBean bodySizeBean) {
        // Type 6 and types 1 and 2 get extra warning text; every other type shows only the title.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.body_size_delect_dialog_title));
        if(bodyType == 6){
            confirmDialog.setMessage(getResources().getString(R.string.body_size_delect_dialog_message1));
        }else if(bodyType == 1 || bodyType == 2){
            confirmDialog.setMessage(getResources().getString(R.string.body_size_delect_dialog_message2));
        }
        confirmDialog
                .setPositiveButton(
                        getResources().getString(R.string.delete),
                        Color.parseColor("#FF5C59"),
                        (dialog, which) -> {
                            // The dialog is dismissed first, then the presenter deletes the row,
                            // then the click is reported to the analytics helper.
                            dialog.dismiss();
                            presenter.deleteBodySize(bodyType, bodySizeBean);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        });
        confirmDialog
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });

        // This is checked only after the dialog is built, so a finishing activity just skips show.
        if(getActivity().isFinishing())
            return;
        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the destroyed fragment;
        // presenter.clear is called after it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The curve view is null before binding, hence the check; when the fragment becomes
        // visible, the indicator is hidden and the curve is redrawn.
        if (isVisibleToUser) {
            if(curveLineView != null) {
                curveLineView.setShowIndicator(false);
                curveLineView.postInvalidate();
            }
        }
    }

    @Override
    public void showLoading(boolean show) {
        if(progressBar == null) return;

        if(show){
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCalendarType(int calendarType) {
        // The value is only stored here and is read when the date selector opens the calendar.
        this.calendarType = calendarType;
    }
}
