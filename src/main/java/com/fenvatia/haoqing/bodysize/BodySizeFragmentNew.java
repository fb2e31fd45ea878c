/*
 * Shows one body measurement, chosen by bodyPart, as a curve, a target, a history list and a sync
 * banner. onViewCreated restores bodyPart, registers on EventBus, builds a presenter, then runs
 * initView, initData and bindClicks in that order. The presenter reports back through the
 * BodySizeView callbacks. The startDate and endDate range, in Unix seconds, is shared by the date
 * tabs, calendar events and refreshData, and each query sends it to the presenter. Part 6 is a
 * waist-hip ratio with no unit, two decimals and its own description dialog. EventBus and the
 * presenter are released in onDestroy.
 */
package com.fenvatia.haoqing.bodysize;

import com.fenvatia.scale.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvatia.haoqing.bodysize.bean.BodySizeBean;
import com.fenvatia.haoqing.bodysize.calendar.BodySizeCalendarActivity;
import com.fenvatia.haoqing.bodysize.databinding.FragmentBodySizeLayoutBinding;
import com.fenvatia.haoqing.bodysize.dialog.UserInfoPopupWindow;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import v6.BodyEvents;

/**
 * des:新的身体数据
 */

public class BodySizeFragmentNew extends BaseMVPViewBindingFragment<BodySizeContract.Presenter, FragmentBodySizeLayoutBinding> implements BodySizeContract.BodySizeView, BodySizeHistoryAdapter.OnDelectListener {


    /**
     * Created in initView, so it exists before initData triggers the presenter callbacks that fill
     * it in showHistory.
     */
    private BodySizeHistoryAdapter historyAdapter;
    /**
     * Loaded in initView from a string array and indexed by bodyPart for every title and dialog
     * label.
     */
    String[] bodyPartNames;


    /**
     * Index from 0 to 6 into bodyPartNames, minValues and maxValues; 6 selects the waist-hip
     * ratio.
     */
    private int bodyPart;

    public static final int DATE_RANGE_30DAY = 0;
    public static final int DATE_RANGE_90DAY = 1;
    public static final int DATE_RANGE_ALL = 2;
    public static final int DATE_RANGE_NONE = -1;
    /**
     * Remembers the active tab so showCurve knows when to build the label from chart data;
     * DATE_RANGE_NONE marks a calendar-picked range.
     */
    private int dateRangeType = 0;


    /**
     * Null until initView runs, which is why showCurve and setUserVisibleHint check it.
     */
    BodySizeCurveLineView curveView;


    // 期间
    private int startDate;
    /**
     * Both are set to 0 for the all-data range and sent to the presenter that way.
     */
    private int endDate;

    private int userId;
    /**
     * Last entered value, used as the starting value of the next input dialog.
     */
    private float inputValue = 0.0f;
    /**
     * Kept current by showTarget and by the target dialog so the dialog opens on the latest
     * target.
     */
    private float targetValue;

    /**
     * Per-part bounds for the input and target dialogs, indexed by bodyPart; the last pair is the
     * narrow range used for the ratio.
     */
    private final float[] minValues = new float[]{40, 20, 45, 10, 10, 10, 0.05f};
    private final float[] maxValues = new float[]{220, 250, 230, 130, 150, 140, 5.6f};


    /**
     * 选择日期区间
     *
     * @param type
     */
    private void selectDateRange(int type) {
        // Stored first because showCurve reads it later, when the queried data arrives.
        this.dateRangeType = type;
        int yesRes = R.drawable.shape_body_size_date_check_yes;
        int noRes = R.drawable.shape_body_size_date_check_no;


        // Only the matching tab gets the checked drawable, so with DATE_RANGE_NONE all three show
        // unchecked.
        getBinding().tv30Day.setBackground(
                getResources().getDrawable(type == DATE_RANGE_30DAY ? yesRes : noRes)
        );
        getBinding().tv90Day.setBackground(
                getResources().getDrawable(type == DATE_RANGE_90DAY ? yesRes : noRes)
        );
        getBinding().tvAllDay.setBackground(
                getResources().getDrawable(type == DATE_RANGE_ALL ? yesRes : noRes)
        );


        // A negative type keeps the dates already set by a calendar event. For the 30-day tab, end
        // is now and start is 29 days earlier, so the range covers 30 days counting today; the
        // 90-day tab works the same with 89.
        if (type >= 0) {
            if (type == DATE_RANGE_30DAY) {
                endDate = DateUtils.dateToUnix(new Date());
                startDate = DateUtils.getDaysBefore(29, endDate);
            } else if (type == DATE_RANGE_90DAY) {
                endDate = DateUtils.dateToUnix(new Date());
                startDate = DateUtils.getDaysBefore(89, endDate);
            } else {
                endDate = 0;
                startDate = 0;
            }
        }

        // The all-data range has zero dates here, so its label is filled in by showCurve from the
        // first data point.
        if (type != DATE_RANGE_ALL) {
            showDateRange(startDate, endDate);
        }
        // Queries on every call, even when the range is unchanged, so tapping a tab again
        // refreshes the data.
        mPresenter.queryData(bodyPart, startDate, endDate);
    }



    private void bindClicks() {
        // One listener serves all these views and dispatches on the clicked view's id.
        ViewClickUtils.setOnClickListeners(new View[]{
                getBinding().tv30Day, getBinding().tv90Day, getBinding().tvAllDay, // 日期
                getBinding().tvAddRecord, // 添加
                getBinding().llTarget, // 设置目标
                getBinding().llSelectDate, // 选择日期
                getBinding().ivBodyTips, // 记录上方 tips
                getBinding().tvSyncClose,//数据同步 x
                getBinding().tvSync,//数据同步 立即同步

                getBinding().llMore, // 历史记录查看更多
        }, 1000, v -> {

            if (v.getId() == R.id.tv_30_day) {
                selectDateRange(DATE_RANGE_30DAY);
            } else if (v.getId() == R.id.tv_90_day) {
                selectDateRange(DATE_RANGE_90DAY);
            } else if (v.getId() == R.id.tv_all_day) {
                selectDateRange(DATE_RANGE_ALL);
            } else if (v.getId() == R.id.tv_add_record) {
                showInputDialog();
            } else if (v.getId() == R.id.ll_target) {
                showTargetDialog();
            } else if (v.getId() == R.id.ll_select_date) {
                BodySizeCalendarActivity.go(getLifecycleActivity(), bodyPart, userId);
            } else if (v.getId() == R.id.iv_body_tips) {//提示
                showDescriptionDialog();
            } else if (v.getId() == R.id.tv_sync_close) {
                mPresenter.closeSync();
            } else if (v.getId() == R.id.tv_sync) {
                mPresenter.syncData();
            } else if (v.getId() == R.id.ll_more) {
                BodySizeHistoryActivity.to(getContext(), bodyPart);

            }
            return null;
        });
    }

    public static BodySizeFragmentNew newInstance(int bodyPart) {
        // bodyPart is both set on the instance and put in the arguments Bundle, because Android
        // recreates fragments through the no-arg constructor and only the arguments survive.
        BodySizeFragmentNew fragment = new BodySizeFragmentNew();
        fragment.bodyPart = bodyPart;
        Bundle args = new Bundle();
        args.putInt("bodyPart", bodyPart);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示日期区间
     *
     * @param startDate Unix 时间戳
     * @param endDate   Unix 时间戳
     */
    private void showDateRange(int startDate, int endDate) {
        // Seconds are multiplied by 1000L so the product is computed as a long. A date in the
        // current year uses the month-day format, and any other date uses the full year-month-day
        // format.
        String s = DateUtils.formatDate(new Date(startDate * 1000L),
                DateUtils.isSameYear(startDate, DateUtils.dateToUnix(new Date())) ?
                        EnumDateFormatter.DATE_MONTH_NUM : EnumDateFormatter.DATE_YEAR_MONTH_DAY);


        String e = DateUtils.formatDate(new Date(endDate * 1000L),
                DateUtils.isSameYear(endDate, DateUtils.dateToUnix(new Date())) ?
                        EnumDateFormatter.DATE_MONTH_NUM : EnumDateFormatter.DATE_YEAR_MONTH_DAY);
        getBinding().tvDateRange.setText(s + " - " + e);
    }

    private void showTargetDialog() {
        // The title joins the setting label, the part name and the target label, and the bounds
        // come from the per-part tables.
        UserInfoPopupWindow datePopupWindow = new UserInfoPopupWindow(getContext(),
                getContext().getResources().getString(R.string.setting) + bodyPartNames[bodyPart] + getResources().getString(R.string.target),
                targetValue,
                minValues[bodyPart], maxValues[bodyPart], bodyPart != 6, false);
        datePopupWindow.getPopupWindow().showBottom();
        datePopupWindow.setOnValueSelectedListener(new UserInfoPopupWindow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(float value, Calendar calendar) {
                // Cached before the update so a reopened dialog shows the new target even before
                // the presenter answers.
                targetValue = value;
                mPresenter.updateTarget(bodyPart, targetValue);
            }
        });
    }

    private void showDescriptionDialog() {
        // Skips showing a dialog while the host activity is finishing.
        if (getLifecycleActivity().isFinishing()) {
            return;
        }

        // The ratio page uses its own description dialog; every other part shares BodySizeDialog,
        // told which part through setIndex.
        if (bodyPart == 6) {
            BodySizeDesDialog bodySizeDesDialog = new BodySizeDesDialog();
            bodySizeDesDialog.show(getChildFragmentManager(), "BodySizeDesDialog");
        } else {
            BodySizeDialog dialog = new BodySizeDialog();
            dialog.setIndex(bodyPart);
            dialog.show(getChildFragmentManager(), "BodySizeDialog");
        }
    }

    private void initData() {
        mPresenter.init();

        // Sets the default 30-day range and fires the first queryData, after presenter init.
        selectDateRange(DATE_RANGE_30DAY);

        // Only the ratio page loads the waist-hip ratio before the history list.
        if (bodyPart == 6) {
            mPresenter.loadWaistHipRatio();
        }
        mPresenter.loadBodySizes(bodyPart);
    }

    @Override
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void showSyncCount(int count) {
        if(getBinding().llDataSync == null) {
            return;
        }
        // A zero count hides the banner and shows the divider line in its place; any other count
        // does the reverse and fills in the count.
        if (count == 0) {
            getBinding().llDataSync.setVisibility(View.GONE);
            getBinding().lineDataSync.setVisibility(View.VISIBLE);
        } else {
            getBinding().llDataSync.setVisibility(View.VISIBLE);
            getBinding().lineDataSync.setVisibility(View.GONE);
            getBinding().tvSyncNum.setText(String.format(getString(R.string.body_size_sync_tips), count + ""));
        }
    }

    @Override
    public void refreshData(boolean reComputeHistory) {
        // Reuses the current range, so a calendar-picked or tab range stays in effect; the flag
        // also reloads the history list.
        mPresenter.queryData(bodyPart, startDate, endDate);
        if (reComputeHistory) {
            mPresenter.loadBodySizes(bodyPart);
        }
    }

    public void showInputDialog() {
        if (getLifecycleActivity().isFinishing()) {
            return;
        }

        UserInfoPopupWindow datePopupWindow = new UserInfoPopupWindow(getContext(),
                getContext().getResources().getString(R.string.body_size_Input) + bodyPartNames[bodyPart],
                inputValue,
                minValues[bodyPart], maxValues[bodyPart], bodyPart != 6, true);
        datePopupWindow.getPopupWindow().showBottom();
        datePopupWindow.setOnValueSelectedListener(new UserInfoPopupWindow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(float value, Calendar calendar) {
                inputValue = value;
                // The picked time is turned from milliseconds to whole seconds, the same unit as
                // startDate and endDate.
                mPresenter.addBodySize(bodyPart,
                        (int) (calendar.getTimeInMillis() / 1000),
                        inputValue);
            }
        });
    }

    @Override
    public void showValueDiff(boolean hasLast, float diff) {
        if(getBinding().tvValueDiff == null) {
            return;
        }
        // With no earlier record there is no difference to show, so the text is "--" and the arrow
        // is hidden.
        if (!hasLast) {
            getBinding().tvValueDiff.setText("--");
            getBinding().ivValueDiff.setVisibility(View.GONE);
        } else {
            getBinding().ivValueDiff.setVisibility(View.VISIBLE);
            // Zero or a positive diff turns the arrow by 180 degrees, and a negative one leaves it
            // at 0. The text shows the absolute value, so a diff of -1.2 shows the unturned arrow
            // and 1.2 with one decimal; part 6 uses two decimals.
            if (diff >= 0) {
                getBinding().ivValueDiff.setRotation(180);
            } else {
                getBinding().ivValueDiff.setRotation(0);
            }
            getBinding().tvValueDiff.setText(NumberUtils.formatDecimal(Math.abs(diff),
                    bodyPart == 6 ? 2 : 1));
        }
    }

    @Override
    public void showCurve(BodySizeCurveLineView.ChartOptions chartOptions) {
        if (chartOptions == null || curveView == null) {
            return;
        }

        //如果是查看全部数据，则日期要设置下

        if(dateRangeType == DATE_RANGE_ALL) {
            // For the all-data tab, the label runs from the first x value to today, or from today
            // to today when there is no data.
            int[] xData = chartOptions.getXData();
            if(xData == null || xData.length == 0) {
                showDateRange(DateUtils.dateToUnix(new Date()), DateUtils.dateToUnix(new Date()));
            } else {
                showDateRange(xData[0], DateUtils.dateToUnix(new Date()));
            }
        }

        // The indicator is hidden on each new data set, and postInvalidate schedules the redraw.
        curveView.setShowIndicator(false);
        curveView.setValueHolder(chartOptions);
        curveView.postInvalidate();
    }

    @Override
    public void showHistory(List<BodySizeBean> bodySizeBeans) {
        if(getBinding().llNoData == null) {
            return;
        }
        // A null or empty list shows the no-data view and hides both the list and the more link.
        if (bodySizeBeans == null || bodySizeBeans.size() == 0) {
            getBinding().llMore.setVisibility(View.GONE);
            getBinding().llNoData.setVisibility(View.VISIBLE);
            getBinding().recyclerView.setVisibility(View.GONE);
        } else {
            getBinding().llNoData.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.VISIBLE);
            getBinding().llMore.setVisibility(View.VISIBLE);
            historyAdapter.setItems(bodySizeBeans);
        }
    }

    public void initView() {
        curveView = getBinding().curveView;
        // Must load before the title texts below, which index it by bodyPart.
        bodyPartNames = getContext().getResources().getStringArray(R.array.body_size);

        getBinding().tvTargetTitle.setText(bodyPartNames[bodyPart] + getResources().
                getString(R.string.target));
        getBinding().tvAddRecord.setText(getResources().
                getString(R.string.body_size_record) + bodyPartNames[bodyPart]);
        getBinding().tvRecordTitle.setText(bodyPartNames[bodyPart] + getResources().
                getString(R.string.body_size_record));

        getBinding().tvTargetValue.setTypeface(FontUtils.getTypeface(getContext()));


        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registers this fragment as the delete listener, so deletes come back through onDelect.
        historyAdapter = new BodySizeHistoryAdapter(getLifecycleActivity(), bodyPart);

        getBinding().recyclerView.setNestedScrollingEnabled(false);
        getBinding().recyclerView.setFocusable(false);
        getBinding().recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnDelectListener(this);
    }

    @Override
    public int getBodyPart() {
        return bodyPart;
    }

    @Override
    public void showTarget(float value) {
        // Stored before the view check so the target dialog still gets the value when the binding
        // view is missing.
        targetValue = value;
        if(getBinding().tvTargetSet == null) {
            return;
        }
        // A target of 0 counts as unset: the set prompt and the grey arrow appear instead of the
        // value and unit.
        if (value == 0) {
            getBinding().tvTargetSet.setVisibility(View.VISIBLE);
            getBinding().tvTargetValue.setVisibility(View.GONE);
            getBinding().tvTargetUnit.setVisibility(View.GONE);
            getBinding().tvTargetArrow.setImageResource(R.drawable.hq_body_size_arrow_right_gery);
        } else {
            getBinding().tvTargetSet.setVisibility(View.GONE);
            getBinding().tvTargetValue.setVisibility(View.VISIBLE);
            getBinding().tvTargetValue.setText(String.valueOf(value));
            // The unit stays hidden for the ratio page.
            getBinding().tvTargetUnit.setVisibility(bodyPart == 6 ? View.GONE : View.VISIBLE);
            getBinding().tvTargetArrow.setImageResource(R.drawable.hq_body_size_arrow_right_green);
        }
    }

    @Subscribe
    public void onBodySizeDelectEvent(BodyEvents.BodySizeDeleteEvent event) {
        // Events for other parts are ignored; true also reloads the history list.
        if (event.getBodyPart() == bodyPart) {
            refreshData(true);
        }
    }

    @Subscribe
    public void onBodySizeSelectCalendarEvent(BodyEvents.CalendarSelectEvent event) {
        // Both ends are needed to form a range, so a partial selection is ignored.
        if (event.getStartDate() == null || event.getEndDate() == null) {
            return;
        }
        if (bodyPart == event.getBodyPart()) {
            // The picked dates are stored first, then DATE_RANGE_NONE unchecks every tab and
            // queries with them unchanged.
            startDate = event.getStartDate().toZeoDateUnix();
            endDate = event.getEndDate().toZeoDateUnix();

            selectDateRange(DATE_RANGE_NONE);
        }
    }

    @Subscribe
    public void onBodySizeSyncWaistHipRatioEvent(BodyEvents.BodyChangedEvent event) {
        // Any body change triggers a reload, but only the ratio page acts on it.
        if (bodyPart == 6) {
            mPresenter.loadWaistHipRatio();
        }
    }

    @Override
    public void onDelect(int position, BodySizeBean item) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getResources().getString(R.string.body_size_delect_dialog_title));
        // Part 6 and parts 1 and 2 each get their own message; other parts show only the title.
        if (bodyPart == 6) {
            confirmDialog.setMessage(getResources().getString(R.string.body_size_delect_dialog_message1));
        } else if (bodyPart == 1 || bodyPart == 2) {
            confirmDialog.setMessage(getResources().getString(R.string.body_size_delect_dialog_message2));
        }

        // The delete button dismisses the dialog before asking the presenter to remove the item.
        confirmDialog.setPositiveButton(getResources().getString(R.string.delete), Color.parseColor("#FF5C59"), (dialog, which) -> {
            dialog.dismiss();
            mPresenter.deleteBodySize(bodyPart, item);
        });
        confirmDialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        // Checked just before show so no window is shown for a finishing activity.
        if (getLifecycleActivity().isFinishing()) return;
        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because registration happens in onViewCreated and may not have run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The argument wins when present; otherwise the field set by newInstance is kept.
            bodyPart = getArguments().getInt("bodyPart", bodyPart);
        }
        // EventBus rejects registering the same subscriber twice, and onViewCreated can run again
        // on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // mPresenter is assigned here, before initView and initData, which both lead to presenter
        // calls.
        setPresenter(mPresenter = new BodySizePresenter(this));
        // initView must come first because initData's callbacks use curveView and historyAdapter;
        // clicks are bound last, once the presenter and views exist.
        initView();
        initData();

        bindClicks();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, the indicator is cleared and the curve redrawn, if the
        // view has been built.
        if (isVisibleToUser && curveView != null) {
            curveView.setShowIndicator(false);
            curveView.postInvalidate();
        }
    }


    @Override
    public void showLoading(boolean show) {
        if(getBinding().pdLoading == null) {
            return;
        }

        // Shows the progress view while loading and removes it from layout otherwise.
        if (show) {
            getBinding().pdLoading.setVisibility(View.VISIBLE);
        } else {
            getBinding().pdLoading.setVisibility(View.GONE);
        }
    }
}
