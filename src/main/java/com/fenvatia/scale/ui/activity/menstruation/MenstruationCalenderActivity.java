/*
 * Shows a swipeable pager of monthly menstruation calendars and lets the user mark, for a selected
 * day, that a period started or ended. onCreate builds the pager adapter from the presenter's
 * month data and jumps to today's month. Page changes and cell taps both end in onCellClick, which
 * stores the selected cell and day, rewrites the date description and sets the start or end
 * switch. The two switch handlers turn user toggles into presenter calls that add, update or
 * delete records. When new month data arrives, syncCalender replays the current page so the view
 * reflects it.
 */
package com.fenvatia.scale.ui.activity.menstruation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.utils.common.StatusBarUtil;
import logging.Logger;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import unnamed.AnalyticsTracker;
import app.menstruation2.MenstruationCalendarFragment;
import app.menstruation2.MenstruationPagerAdapter;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationSettingActivityNew;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;
import app.menstruation.MenstruationCycleUtil;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import app.calendar3.CalendarCell;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

import java.util.List;

public class MenstruationCalenderActivity extends BaseMVPActivity implements MenstruationCalendarViewNew.OnCellClickListener,
        ViewPager.OnPageChangeListener, MenstruationCalenderContract.MenstruationCalenderViewContract {
    /**
     * Typed handle on the presenter, assigned in createPresenter. onCreate calls init on it right
     * after super.onCreate, so the base class must have called createPresenter by then.
     */
    private MenstruationCalenderContract.MenstruationCalenderPresenterContract presenter;

    /**
     * Index of the month page in view. onPageSelected and the arrow buttons keep it in step with
     * the pager, and refreshTodayButton compares it with todayPosition.
     */
    private int currentPosition;
    /**
     * Mirrors of the two switches' checked state. The setters update a mirror before calling
     * setChecked, so the listener then sees a value equal to the mirror and the change handler
     * returns at once. Only a real user toggle differs from its mirror.
     */
    private boolean startChecked;
    private boolean endChecked;

    @BindView(R.id.tv_date_desc)
    TextView mDateDescTv;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_month)
    TextView mMonthTv;

    @BindView(R.id.ll_start)
    LinearLayout mStratLl;
    @BindView(R.id.ll_end)
    LinearLayout mEndLl;

    @BindView(R.id.switch_start)
    Switch mStartSwitch;
    @BindView(R.id.switch_end)
    Switch mEndSwitch;

    @BindView(R.id.iv_back_today)
    ImageView mBackTodayIv;

    @BindView(R.id.fl_not_record)
    FrameLayout mNotRecordFl;

    MenstruationPagerAdapter calendarAdapter;
    /**
     * Cell last passed to onCellClick; it may be null. The switch handlers act on its date and
     * record, and do nothing while it is null.
     */
    MenstruationMonthBean.CellState selectedCell;
    private int todayPosition;
    private int todayDay;
    /**
     * Day of month kept across page changes, so flipping months keeps the same day number
     * selected.
     */
    private int selectedDay;//选中的哪一天

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new MenstruationCalenderPresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true);

        AnalyticsTracker.trackEvent("c_calendar_show");

        // Must run before getMonthBeans, which supplies the adapter's pages.
        presenter.init();

        todayDay = new CustomDate().getDay();
        selectedDay = todayDay;

        List<MenstruationMonthBean> monthBeans = presenter.getMonthBeans();
        // The activity is passed both as context and as the cell click listener, so taps inside
        // month fragments reach onCellClick.
        calendarAdapter = new MenstruationPagerAdapter(getSupportFragmentManager(), this, monthBeans, selectedDay, this);
        viewPager.setAdapter(calendarAdapter);

        todayPosition = calendarAdapter.findCurrentMonthIndex();
        MenstruationMonthBean.CellState selectedCellState = calendarAdapter.getSelectedCellState();
        viewPager.setCurrentItem(todayPosition);
        // The first description is written here directly and marked as today, because
        // onPageSelected is not reached from this initial jump.
        updateDateDesc(selectedCellState, true);

        currentPosition = todayPosition;
        // The listener is added only after the initial setCurrentItem, so that jump does not fire
        // onPageSelected.
        viewPager.addOnPageChangeListener(this);

        // Loaded after the adapter exists, since new month data comes back through syncCalender,
        // which uses calendarAdapter.
        presenter.loadAllRecords();

        mStartSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.debug("mira", " mStartSwitch " + isChecked);
            // A toggle that differs from the mirror but arrives too soon after the last accepted
            // click is undone by flipping the switch back. The reverted value then equals the
            // mirror, so the revert is not treated as a new change.
            if (isChecked != startChecked && !ClickUtils.canClick(buttonView.getId())) {
                setStartSwitchChecked(!isChecked);
            } else {
                onStartSwitchChanged(isChecked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        mEndSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.debug("mira", " mEndSwitch " + isChecked);
            if (isChecked != endChecked && !ClickUtils.canClick(buttonView.getId())) {
                setEndSwitchChecked(!isChecked);
            } else {
                onEndSwitchChanged(isChecked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstruation;
    }

    @OnClick({R.id.iv_back_today, R.id.tv_setting, R.id.fl_last, R.id.fl_next})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back_today:
                //恢复到当前时间
                selectedDay = new CustomDate().getDay();
                viewPager.setCurrentItem(todayPosition);
                // ViewPager fires onPageSelected only when the item actually changes. When the
                // user is already on today's month, it is called by hand so the day selection
                // still refreshes.
                if (currentPosition == todayPosition) {
                    onPageSelected(todayPosition);
                }
                currentPosition = todayPosition;
                break;
            case R.id.tv_setting:
                MenstruationSettingActivityNew.to(this, presenter.getRecords());
                break;
            case R.id.fl_last:
                if (!ClickUtils.canClick(view.getId())) return;
                // Page 0 is the earliest month and the last index is the latest, so at either end
                // a toast is shown instead of moving.
                if (currentPosition == 0) {
                    showToast("不能往前翻页咯");
                } else {
                    --currentPosition;
                    viewPager.setCurrentItem(currentPosition);
                }

                break;
            case R.id.fl_next:
                if (!ClickUtils.canClick(view.getId())) return;
                if (currentPosition == calendarAdapter.getCount() - 1) {
                    showToast("不能预测之后的时间");
                } else {
                    ++currentPosition;
                    viewPager.setCurrentItem(currentPosition);
                }
                break;
        }
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, MenstruationCalenderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("mira", " onPageSelected  position = " + position);
        currentPosition = position;
        refreshTodayButton();
        // The fragment for this position may not have been created yet; in that case the day
        // highlight is left to the adapter's selected day.
        MenstruationCalendarFragment calenderFragment = calendarAdapter.getFragment(position);
        if (calenderFragment != null) {
            calenderFragment.setClickDay(selectedDay);
        }
        mMonthTv.setText(DateUtil.format(calendarAdapter.getMonths().get(position).getMonth().toCalendar().getTime(),
                EnumDateFormatter.DATE_YEAR_MONTH));

        // Selects the same day number in the newly shown month by indexing its cell list with
        // selectedDay. The view and cell are passed as null because no tap happened.
        onCellClick(null, null, calendarAdapter.getMonths().get(position).getCellStates().get(selectedDay), selectedDay);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCellClick(View v, CalendarCell cell, MenstruationMonthBean.CellState cellState, int clickDay) {
        // Assigned before the null check, so a null state clears the selection and disables the
        // switch handlers.
        selectedCell = cellState;
        if (cellState == null) return;
        selectedDay = cellState.getCustomDate().getDay();
        calendarAdapter.setSelectedDay(selectedDay);
        refreshTodayButton();
        Logger.debug("mira", " onClick  getCycleIndex = " + cellState.toString());
        // Days after today cannot be recorded: both switch rows are hidden and the not-recorded
        // panel is shown instead.
        if (cellState.getCustomDate().toDateNum() > (new CustomDate().toDateNum())) {
            mStratLl.setVisibility(View.GONE);
            mEndLl.setVisibility(View.GONE);
            mNotRecordFl.setVisibility(View.VISIBLE);
            updateDateDesc(cellState, cellState.getCustomDate().toDateNum() == (
                    new CustomDate().toDateNum()) ? true : false);
        } else {
            mNotRecordFl.setVisibility(View.GONE);
            updateDateDesc(cellState, cellState.getCustomDate().toDateNum() == (
                    new CustomDate().toDateNum()) ? true : false);


            // A cell shows either the start row or the end row, never both. On the start row the
            // switch is on only for DAY_ONE; on the end row it is on only for DAY_THREE.
            if (cellState.isShowStart()) {
                updateSwitchVisibility(true);
                if (cellState.getState() == MenstruationCycleUtil.DAY_ONE) {//是否选中
                    setStartSwitchChecked(true);
                } else {
                    setStartSwitchChecked(false);
                }
            } else {
                updateSwitchVisibility(false);
                if (cellState.getState() == MenstruationCycleUtil.DAY_THREE) {//是否选中
                    setEndSwitchChecked(true);
                } else {
                    setEndSwitchChecked(false);
                }
            }
        }
    }

    private void refreshTodayButton() {
        // The back-to-today button is hidden only when both today's month page and today's day
        // number are selected.
        if (currentPosition == todayPosition && selectedDay == todayDay) {
            mBackTodayIv.setVisibility(View.GONE);
        } else {
            mBackTodayIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the description as the formatted month and day, an optional today marker, and a
     * prefix chosen by date when the state is non-zero. That prefix is the forecast text for a
     * future date and the confirmation text otherwise. Last comes the label for the state.
     */
    private void updateDateDesc(MenstruationMonthBean.CellState cellState, boolean isToday) {
        StringBuilder stringBuilder = new StringBuilder(DateUtil.format(
                cellState.getCustomDate().toCalendar().getTime(),
                EnumDateFormatter.DATE_MONTH_NUM) + " ");
        int state = cellState.getState();
        if (isToday) {
            stringBuilder.append(" ( " +
                    getResources().getString(R.string.today)+
                    " ) ");
        }
        if (cellState.getState() != 0) {
            if (cellState.getCustomDate().toDateNum() > (new CustomDate().toDateNum())) {
                stringBuilder.append(getResources().getString(R.string.menstrual_forecase_state));
            } else {
                stringBuilder.append(getResources().getString(R.string.btnConfirmYes));
            }
        }
        // DAY_SEVEN and DAY_ONE to DAY_THREE all get the same in-period label. A state matching no
        // branch adds no label.
        if (state == MenstruationCycleUtil.DAY_SEVEN) {
            stringBuilder.append(getResources().getString(R.string.menstruation_ing));
        } else if (state == MenstruationCycleUtil.DAY_FOUR) {
            stringBuilder.append(getResources().getString(R.string.menstruation_ovulate));
        } else if (state == MenstruationCycleUtil.DAY_FIVE) {
            stringBuilder.append(getResources().getString(R.string.menstruation_safe));
        } else if (state == MenstruationCycleUtil.DAY_SIX) {
            stringBuilder.append(getResources().getString(R.string.menstruation_ovulate_day));
        } else if (state == MenstruationCycleUtil.DAY_ONE
                || state == MenstruationCycleUtil.DAY_TWO
                || state == MenstruationCycleUtil.DAY_THREE) {
            stringBuilder.append(getResources().getString(R.string.menstruation_ing));
        }
        mDateDescTv.setText(stringBuilder);
    }

    private void onStartSwitchChanged(boolean isChecked) {
        // Ignores calls that match the mirror, such as those caused by setStartSwitchChecked, and
        // calls made while no cell is selected.
        if (startChecked == isChecked || selectedCell == null) return;
        startChecked = isChecked;
        Logger.debug("mira", " startCheckEvent " + isChecked);
        List<MenstruationRecord> list = presenter.getRecords();
        MenstrualSetBean set = presenter.getSetBean();
        CustomDate customDate = selectedCell.getCustomDate();
        int position = selectedCell.getRecordIndex();
        MenstruationRecord record = selectedCell.getRecord();

        if (isChecked) {
            AnalyticsTracker.trackClick("c_calendar_comeandgo_click", "姨妈来了-是");

            // A new record is added when there are no records, or when the cell's record index is
            // the last one or beyond.
            if (list == null || list.size() == 0 || position >= list.size() - 1) {
                int num = 0;
                CustomDate nowDate = new CustomDate();
                // The end is derived from the start date. For example, with set.getDays() of 5 and
                // daysBetween giving 10, num is 11, which is more than 5, so the end is addDays(4,
                // start). With daysBetween giving 2, num is 3, so 0 is stored as the end.
                num = DateUtil.daysBetween(customDate.toZeoDateUnix(), nowDate.toZeoDateUnix());
                num += 1;
                if (num > set.getDays()) {
                    //大于记录大姨妈天数
                    num = DateUtil.addDays(set.getDays() - 1,
                            customDate.toZeoDateUnix());
                } else {
                    num = 0;
                }
                presenter.addRecord(customDate.toZeoDateUnix(), num);
            } else {
                // Treats index+1 as the following record. If the gap to its start is at least the
                // configured days plus DEFAULT_SPAN, a separate record is added. Otherwise the
                // following record's start is moved to the selected date.
                if (position < list.size() - 1) {
                    int towDaysDiss = DateUtil.daysBetween(customDate.toZeoDateUnix(),
                            list.get(position + 1).getStartTime());
                    MenstruationRecord recordNext = list.get(position + 1);
                    Logger.debug("mira", " onCheckedChanged  position = 是 "
                            + " 间隔 = " +
                            towDaysDiss + " recordNext = " + recordNext);
                    if (set.getDays() + MenstruationCycleUtil.DEFAULT_SPAN <= towDaysDiss) {
                        //大于记录大姨妈天数
                        presenter.addRecord(customDate.toZeoDateUnix(),
                                DateUtil.addDays(set.getDays() - 1,customDate.toZeoDateUnix()));
                    } else {
                        recordNext.setStartTime(customDate.toZeoDateUnix());
                        presenter.updateRecord(recordNext);
                    }
                }
            }
        } else {//删除记录
            AnalyticsTracker.trackClick("c_calendar_comeandgo_click", "姨妈来了-否");

            // Turning the switch off deletes the cell's record, if the cell has one.
            if (record == null) return;
            presenter.deleteRecord(record);
        }
    }

    private void onEndSwitchChanged(boolean isChecked) {
        // Same guard as onStartSwitchChanged: mirrored calls and calls with no selected cell are
        // ignored.
        if (endChecked == isChecked || selectedCell == null) return;
        endChecked = isChecked;
        Logger.debug("mira", " endCheckEvent " + isChecked);
        MenstruationRecord record = selectedCell.getRecord();
        CustomDate customDate = selectedCell.getCustomDate();
        List<MenstruationRecord> list = presenter.getRecords();
        MenstrualSetBean set = presenter.getSetBean();
        if (isChecked) {
            AnalyticsTracker.trackClick("c_calendar_comeandgo_click", "姨妈走了-是");
            // Checking stores the selected date as the record's end.
            record.setEndTime(customDate.toZeoDateUnix());
            presenter.updateRecord(record);
        } else {
            AnalyticsTracker.trackClick("c_calendar_comeandgo_click", "姨妈走了-否");
            //查询选择这条是否是最后一条数据
            if (selectedCell.getRecordIndex() == list.size() - 1) {
                int towDaysDiss = DateUtil.daysBetween(record.getStartTime(),
                        new CustomDate().toZeoDateUnix());
                Logger.info("mira", " endCheckEvent towDaysDiss " + towDaysDiss);
                if (towDaysDiss < set.getPeriod()) {
                    record.setEndTime(0);
                    presenter.updateRecord(record);
                } else {
                    showEndDateTip();
                    setEndSwitchChecked(true);
                }
            } else {
                showEndDateTip();
                setEndSwitchChecked(true);
            }
        }
    }

    private void setStartSwitchChecked(boolean isChecked) {
        // The mirror is set before setChecked so the listener this triggers is ignored by the
        // change handler.
        startChecked = isChecked;
        mStartSwitch.setChecked(isChecked);
    }

    private void setEndSwitchChecked(boolean isChecked) {
        endChecked = isChecked;
        mEndSwitch.setChecked(isChecked);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void syncCalender(List<MenstruationMonthBean> listData) {
        calendarAdapter.setMonths(listData);

        // Re-runs the current page's selection so the month title, day highlight, description and
        // switches reflect the new data.
        onPageSelected(viewPager.getCurrentItem());
    }

    private void updateSwitchVisibility(boolean isStart) {
        mStratLl.setVisibility(isStart ? View.VISIBLE : View.GONE);
        mEndLl.setVisibility(isStart? View.GONE : View.VISIBLE);
    }

    private void showEndDateTip() {
        ConfirmDialog confirmDialog = new ConfirmDialog(
                this, "请通过在结束日期前或者结束日期后点击' 大姨妈走了' 来修改结束日期");
        confirmDialog.setNegativeVisible(false);
        confirmDialog.setPositiveButton("确定", (dialog, which) -> {
            confirmDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // The dialog is skipped while the activity is finishing, because its window is being torn
        // down.
        if (!isFinishing()) confirmDialog.show();
    }
}
