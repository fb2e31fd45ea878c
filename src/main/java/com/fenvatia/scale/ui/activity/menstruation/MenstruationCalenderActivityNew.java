/*
 * Shows a pageable month-by-month period calendar and lets the user mark a selected past or
 * current day as the start or end of a period. The ViewPager adapter is built from the presenter's
 * month beans. Each page change reloads monthBean and replays onClick for the same day number,
 * which sets selectedCell, the date description and the start or end panel. The start and end
 * switch listeners route through onStartChecked and onEndChecked. These read the presenter's
 * records and settings, then add, update or delete a record or open a dialog, and syncCalender
 * feeds refreshed months back into the adapter.
 */
package com.fenvatia.scale.ui.activity.menstruation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.runningmodule.activity.view.TipDialogFragment;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ClickUtil;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.WebActivity;
import com.fenvatia.scale.ui.activity.menstruation.adapter.CalenerFragmentNew;
import com.fenvatia.scale.ui.activity.menstruation.adapter.MenstruationCalendarPagerAdapter;
import com.fenvatia.scale.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;
import com.fenvatia.scale.ui.activity.menstruation.calenderview.MenstruationMonthBean;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.scale.ui.activity.menstruation.report.MenstruationReportActivity;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.IBasePresenter;
import com.fenvatia.scale.ui.dialog.TipMessageDialog;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsHelper;
import unnamed.LogUtil;
import unnamed.MenstruationEvents;

/**
 * 展示月经日历的页面
 */
public class MenstruationCalenderActivityNew extends BaseMVPActivity implements MenstruationCalendarViewNew.OnCalendarListener, ViewPager.OnPageChangeListener, MenstruationCalenderContract.View {
    /** 没有待通知的月经变化 */
    private static final int UN_SELECTED_PAGER = -1;
    /**
     * 选中的日期
     */
    @BindView(R.id.tv_date_layout)
    RelativeLayout mDateDescLayout;

    /**
     * 选中的日期描述
     */
    @BindView(R.id.tv_date_desc)
    TextView mDateDescTv;

    /**
     * viewPager
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * 月份
     */
    @BindView(R.id.tv_month)
    TextView mMonthTv;

    /**
     * 姨妈来了布局
     */
    @BindView(R.id.ll_start)
    LinearLayout mStratLl;

    /**
     * 姨妈走了布局
     */
    @BindView(R.id.ll_end)
    LinearLayout mEndLl;

    /**
     * Divider shown with the start or end panel and hidden when a future day is selected.
     */
    @BindView(R.id.bottomeline)
    View mBottomLine;

    /**
     * 姨妈来了 切换
     */
    @BindView(R.id.startSwitch_view)
    MenstruationSwitchView mStartSwitch;

    /**
     * 姨妈走了 切换
     */
    @BindView(R.id.endSwitch_view)
    MenstruationSwitchView mEndSwitch;

    /**
     * 回到今天
     */
    @BindView(R.id.tv_back_today)
    TextView mBackTodayIv;

    /**
     * Tapping it opens the explanation web page through onClickEvent.
     */
    @BindView(R.id.menstruation_explain_layout)
    LinearLayout mExplainLayout;

    /**
     * 没有选中任何数据
     */
    @BindView(R.id.fl_not_record)
    FrameLayout mNotRecordFl;

    /**
     * 当前界面选中的天，默认值就是当前的天
     */
    private int selectedDay;

    /**
     * 当前界面当前的天
     */
    private int todayDay;

    /**
     * 今天所在的页数
     */
    private int todayPage;

    /**
     * 当前显示的月份的页数
     */
    private int currentPage;

    /**
     * 当前选中的cell
     */
    MenstruationMonthBean.CellState selectedCell;

    /**
     * 开始按钮是否选中
     */
    private boolean startChecked;

    /**
     * 结束按钮是否选中
     */
    private boolean endChecked;

    /**
     * 当前的适配器
     */
    MenstruationCalendarPagerAdapter adapter;

    /**
     * Typed handle on the presenter, assigned inside createPresenter.
     */
    private MenstruationCalenderContract.Presenter presenter;

    /**
     * Month on the current page; set in onPageSelected and scanned by calcPregnancyState, so it is
     * null until the first page selection.
     */
    private MenstruationMonthBean monthBean;

    /**
     * 确认弹框是否正在显示，防止多次弹出
     */
    private boolean comfirmDialogShowing;

    /**
     * Record index reported by onMenstrulChange and not yet posted; -1, the same value as
     * UN_SELECTED_PAGER, means nothing is pending.
     */
    private int menstrualIndex = -1;


    /**
     * Classifies a safe-period day for updateDateDesc: 1, 2 and 3 pick the pregnancy_up,
     * pregnancy_down and safe strings. It first walks backward from the day before, returning 1 on
     * a period-end or forecast-period cell and 2 on an ovulation cell, whichever it meets first.
     * Only if that walk finds neither does it walk forward, where a forecast period gives 2 and
     * ovulation gives 1. Example: day 15, with day 9 at STATE_PERIOD_END and no ovulation on days
     * 10 to 14, returns 1. With no month loaded or a day not above zero it returns 3.
     */
    private int calcPregnancyState(int day) {
        if (monthBean != null) {
            if (day > 0) {
                LogUtil.debug("chris10", "click day:" + day);
                for (int i = day - 1; i > 0; i--) {
                    MenstruationMonthBean.CellState cellState = monthBean.getCellStates().get(i);
                    if (cellState.getState() == MenstruationConstants.STATE_PERIOD_END || cellState.getState() == MenstruationConstants.STATE_FORECAST_PERIOD) {
                        //上面至少有一个是待经期的
                        return 1;
                    }
                    if (cellState.getState() == MenstruationConstants.STATE_OVULATION) {
                        return 2;
                    }
                }
                // The forward walk checks indexOfKey first, so day numbers that have no cell are
                // skipped rather than read.
                for (int i = day; i <= monthBean.getCellStates().size(); i++) {
                    if (monthBean.getCellStates().indexOfKey(i) >= 0) {
                        MenstruationMonthBean.CellState cellState = monthBean.getCellStates().get(i);
                        if (cellState.getState() == MenstruationConstants.STATE_FORECAST_PERIOD) {
                            return 2;
                        }
                        if (cellState.getState() == MenstruationConstants.STATE_OVULATION) {
                            //下面一个有一个是排卵的，说明是下降
                            return 1;
                        }

                    }

                }

            }
        }
        return 3;
    }

    /**
     * Handles the end switch for the selected cell. Turning it on moves the record's end to the
     * selected day. Turning it off works only for the newest record with no end set, while fewer
     * days than the period setting have passed since its start. An off tap on the newest record's
     * existing end date, or on an older record, shows the end-date hint and forces the switch back
     * on.
     */
    private void onEndChecked(boolean checked) {
        // endChecked holds the state this screen last applied, so an event carrying the same value
        // is ignored.
        if (endChecked == checked) {
            //开关没有改变
            return;
        }
        if (null == selectedCell) {
            return;
        }
        LogUtil.debug("alex", " endCheckEvent " + checked);
        MenstruationRecord record = selectedCell.getRecord();
        CustomDate customDate = selectedCell.getCustomDate();
        List<MenstruationRecord> list = presenter.getRecords();
        MenstrualSetBean menstrualSetBean = presenter.getMenstrualSet();
        if (checked) {
            //如果是打开的 ，把当前的结束时间改成选中的时间就可以了
            AnalyticsHelper.trackClick("姨妈走了-是", "c_calendar_comeandgo_click");

            // Record times are Unix seconds, as the conflict dialog multiplies getStartTime by
            // 1000 before formatting it as millis.
            record.setEndTime(customDate.toZeoDateUnix());
            presenter.updateRecord(record);
        } else {
            AnalyticsHelper.trackClick("姨妈走了-否", "c_calendar_comeandgo_click");
            // Only the newest record, the last in the presenter's list, may have its end removed.
            if (selectedCell.getRecordIndex() == list.size() - 1) {
                //如果当前修改的end是最新的一条记录，是要判断下是否应该删除当前end的
                int towDaysDiss = DateUtil.daysBetween(record.getStartTime(), new CustomDate().toZeoDateUnix());
                // towDaysDiss counts days from the record's start to today; a start 3 days ago
                // gives 3.
                LogUtil.info("alex", " endCheckEvent towDaysDiss " + towDaysDiss);
                // When an end is already set, only an off tap on that end date itself gets the
                // dialog; other dates fall through with no change.
                if (record.getEndTime() > 0) {
                    //已经有end日期了
                    CustomDate endDate = new CustomDate(record.getEndTime());
                    if (endDate.getYear() == customDate.getYear() && endDate.getMonth() == customDate.getMonth() && endDate.getDay() == customDate.getDay()) {
                        //选中的日期就是end  说明开关理论是关闭的
                        showEndDateConfirmDialog();
                        //开关需要复制回去
                        setEndSwitchChecked(true);
                    }
                } else {
                    //没有end日期,只能在经期的范围内或
                    if (towDaysDiss < menstrualSetBean.getPeriod()) {
                        //说明可以
                        record.setEndTime(0);
                        // Example: period setting 5 and towDaysDiss 3 gives 3 < 5, so the end was
                        // cleared to 0 and the record is open again.
                        presenter.updateRecord(record);
                    } else {
                        //不能关闭
                        showEndDateConfirmDialog();
                        // Restoring the switch also resets endChecked, so the next off tap is
                        // handled again rather than dropped as a repeat.
                        setEndSwitchChecked(true);
                    }
                }
            } else {
                showEndDateConfirmDialog();
                setEndSwitchChecked(true);
            }
        }
    }

    /**
     * 设置开始和结束的布局的显隐
     *
     * @param isStartLayout 是否是开始的，不然即使 结束的
     */
    private void setStartEndLayoutVisible(boolean isStartLayout) {
        // Exactly one of the two panels is shown; the divider is re-shown because onClick hides it
        // for future days.
        mStratLl.setVisibility(isStartLayout ? View.VISIBLE : View.GONE);
        mEndLl.setVisibility(isStartLayout ? View.GONE : View.VISIBLE);
        mBottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * 回到今天的按钮是否可见
     */
    private void updateBackTodayVisibility() {
        // Hidden only when both the page and the day match today; today's day number on another
        // month's page still shows the button.
        if (currentPage == todayPage && selectedDay == todayDay) {
            mBackTodayIv.setVisibility(View.GONE);
        } else {
            mBackTodayIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新选中日期的描述
     */
    private void updateDateDesc(MenstruationMonthBean.CellState cellState, boolean today) {
        // The prefix is the date in DATE_MONTH_NUM format plus a space; the safe-period branch
        // discards it.
        StringBuilder dateSpanBuilder = new StringBuilder(DateUtil.format(cellState.getCustomDate().toCalendar().getTime(),
            EnumDateFormatter.DATE_MONTH_NUM.getFormatter()) + " ");
        int state = cellState.getState();
        // toDateNum compares whole dates; a past day hides the description and returns before any
        // text is built.
        if (cellState.getCustomDate().toDateNum() < new CustomDate().toDateNum()) {
            //选中的日期是以前的，直接隐藏
            mDateDescLayout.setVisibility(View.GONE);
            return;
        } else {
            mDateDescLayout.setVisibility(View.VISIBLE);
        }
        if (today) {
            dateSpanBuilder.append(" ( " + getResources().getString(R.string.today) + " ) ");
        }
        // State 0 gets no prefix. A non-zero state is prefixed with the forecast string for future
        // days, or with the btnConfirmYes string for today, since past days returned above.
        if (cellState.getState() != 0) {
            if (cellState.getCustomDate().toDateNum() > new CustomDate().toDateNum()) {
                dateSpanBuilder.append(getResources().getString(R.string.menstrual_forecase_state));
            } else {
                dateSpanBuilder.append(getResources().getString(R.string.btnConfirmYes));
            }
        }

        if (state == MenstruationConstants.STATE_FORECAST_PERIOD) {
            dateSpanBuilder.append(getResources().getString(R.string.menstruation_ing));
        } else if (state == MenstruationConstants.STATE_OVULATION) {
            dateSpanBuilder.append(getResources().getString(R.string.menstruation_ovulate));
        } else if (state == MenstruationConstants.STATE_SAFE_PERIOD) {
            // Uses selectedDay rather than the cell's own day. They match from onClick, which sets
            // selectedDay first, and from onCreate, where both are today.
            int i = calcPregnancyState(selectedDay);
            // The safe-period text replaces the date prefix entirely.
            dateSpanBuilder.delete(0, dateSpanBuilder.length());
            if (i == 1) {
                dateSpanBuilder.append(getResources().getString(R.string.menstruation_pregnancy_up));
            } else if (i == 2) {
                dateSpanBuilder.append(getResources().getString(R.string.menstruation_pregnancy_down));
            } else if (i == 3) {
                dateSpanBuilder.append(getResources().getString(R.string.menstruation_safe));
            }
        } else if (state == MenstruationConstants.STATE_OVULATION_DAY) {
            dateSpanBuilder.append(getResources().getString(R.string.menstruation_ovulate_day));
        } else if (state == MenstruationConstants.STATE_PERIOD_START || state == MenstruationConstants.STATE_PERIOD || state == MenstruationConstants.STATE_PERIOD_END) {
            dateSpanBuilder.append(getResources().getString(R.string.menstruation_ing));
        }

        mDateDescTv.setText(dateSpanBuilder);
        // For today the text is still set but both views are hidden, so in practice the
        // description shows only for future days.
        if (today) {
            mDateDescLayout.setVisibility(View.GONE);
            mDateDescTv.setVisibility(View.GONE);
        } else {
            mDateDescLayout.setVisibility(View.VISIBLE);
            mDateDescTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置结束的按钮的选择状态
     */
    private void setEndSwitchChecked(boolean checked) {
        // The flag must stay in step with the colours because onEndChecked drops events equal to
        // endChecked.
        endChecked = checked;
        mEndSwitch.updateCheckedColors(checked);
    }

    /**
     * 设置开始的按钮的选择状态
     */
    private void setStartSwitchChecked(boolean checked) {
        // Same pairing for the start switch: onStartChecked ignores events equal to startChecked.
        startChecked = checked;
        mStartSwitch.updateCheckedColors(checked);
        LogUtil.debug("alex", " setStartSwitchChecked end " + startChecked);
    }

    /**
     * 弹框提示如何修改结束日期
     */
    private void showEndDateConfirmDialog() {
        // The hint says the end date is changed by tapping the "period ended" option on a day
        // before or after the current end date.
        TipMessageDialog confirmDialog = new TipMessageDialog(this,
            "请通过在结束日期前或者结束日期后点击' 大姨妈走了'" + " 来修改结束日期");
        // Outside taps do not close it; the positive button dismisses it.
        confirmDialog.setCancelOutside(false);
        confirmDialog.setTitleVisible(false);
        confirmDialog.setPositiveButton("确定", (dialog, which) -> {
            confirmDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);

        });

        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * 弹框处理记录复盖
     */
    private void showRecordConflictDialog(String time1, String time2, Runnable okRunnable,
        Runnable cancelRunnable) {
        // time1 and time2 fill the two placeholders of menstruation_dialog_title; onStartChecked
        // passes the next record's start and the selected day.
        Dialog dialog = new TipMessageDialog(getContext(), String.format(getString(R.string.menstruation_dialog_title), time1, time2))
            .setNegativeButton(getResources().getString(R.string.btnCancel), (dialog1, which) -> {
                dialog1.dismiss();
                cancelRunnable.run();
                SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
            }).setTitleVisible(false)
            .setPositiveButton(getResources().getString(R.string.bind_sure), ((dialog12, which) -> {
                dialog12.dismiss();
                okRunnable.run();
                SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
            }))
            .build();
        // A back-key or other cancellation also runs cancelRunnable, so the start switch is
        // reverted unless the positive button was used.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                cancelRunnable.run();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 处理姨妈来了开关的变化
     */
    private void onStartChecked(boolean checked) {
        // Only a real change is handled. startChecked is updated before the branches, so the same
        // value arriving again is ignored.
        if (startChecked != checked) {
            if (null == selectedCell) {
                return;
            }
            startChecked = checked;
            LogUtil.debug("alex", " startCheckEvent " + checked);
            //开关状态发生了变化，则要区别是开启了还是关闭了
            List<MenstruationRecord> list = presenter.getRecords();
            MenstrualSetBean menstrualSetBean = presenter.getMenstrualSet();
            CustomDate customDate = selectedCell.getCustomDate();
            int recordIndex = selectedCell.getRecordIndex();
            MenstruationRecord record = selectedCell.getRecord();
            if (checked) {
                //签到
                AnalyticsHelper.trackClick("姨妈来了-是", "c_calendar_comeandgo_click");
                // When there is no later record to collide with, the new record starts on the
                // selected day.
                if (list == null || list.size() == 0 || recordIndex >= list.size() - 1) {
                    //后面没有记录，直接从选中的日期开始记录
                    int diaScoe = DateUtil.daysBetween(customDate.toZeoDateUnix(), new CustomDate().toZeoDateUnix());
                    // diaScoe first holds the days from the selected day to today and is then
                    // reused as the end time. Example: with a 5-day setting, a day 7 days ago
                    // gives 7 + 1 > 5, so the end is the start plus 4 days. A day 2 days ago gives
                    // 3, so the end is 0 and the record stays open.
                    if (diaScoe + 1 > menstrualSetBean.getDays()) {
                        //已超过经期天数，算好结束日期
                        diaScoe = DateUtil.addDays(menstrualSetBean.getDays() - 1, customDate.toZeoDateUnix()
                        );
                    } else {
                        diaScoe = 0;
                    }
                    presenter.loadMonth(customDate.toZeoDateUnix(), diaScoe);
                } else {
                    // A later record exists, so recordSpace measures the days from the selected
                    // day to that record's start.
                    if (recordIndex < list.size() - 1) {
                        //复盖别的
                        MenstruationRecord recordNext = list.get(recordIndex + 1);
                        int recordSpace = DateUtil.daysBetween(customDate.toZeoDateUnix(), recordNext.getStartTime());

                        LogUtil.debug("alex", " onCheckedChanged  position = 是 " + " 间隔 = "
                            + recordSpace + " recordNext = " + recordNext);
                        // Starting here is allowed when the period length plus MIN_CYCLE_GAP fits
                        // before the next record. The end is then set period length minus one days
                        // after the start.
                        if (menstrualSetBean.getDays() + MenstruationConstants.MIN_CYCLE_GAP <= recordSpace) {
                            //说明可以开始
                            presenter.loadMonth(customDate.toZeoDateUnix(),
                                DateUtil.addDays(menstrualSetBean.getDays() - 1, customDate.toZeoDateUnix()));
                        } else {
                            //说明不可以开始
                            String time1 = DateUtil.formatMillis(recordNext.getStartTime() * 1000L);
                            String time2 = customDate.getMonth() + "月" + customDate.getDay() + "日";
                            LogUtil.debug("alex", " onCheckedChanged  time1 = " + time1 + " time2 = " + time2);
                            ClickUtil.resetClickTime();
                            // On confirm, the next record's start moves back to the selected day
                            // instead of a new record being added; on cancel, the start switch is
                            // turned back off.
                            showRecordConflictDialog(time1, time2,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        //复盖时间
                                        recordNext.setStartTime(customDate.toZeoDateUnix());
                                        presenter.updateRecord(recordNext);
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                        setStartSwitchChecked(false);
                                    }
                                });
                        }

                    }
                }
            } else {
                //开关状态改成关闭
                AnalyticsHelper.trackClick("姨妈来了-否", "c_calendar_comeandgo_click");
                // Turning off a cell with no record does nothing; otherwise that cell's record is
                // deleted through the presenter.
                if (record == null) {
                    return;
                }
                presenter.deleteRecord(record);
            }
        }
    }

    /**
     * Opens this screen from any context.
     */
    public static void to(Context context) {
        context.startActivity(new Intent(context, MenstruationCalenderActivityNew.class));
    }

    @Override
    public IBasePresenter createPresenter() {
        // Also stores the presenter in the typed field. onCreate uses it right after
        // super.onCreate, so it must be set before onCreate's body runs.
        return presenter = new MenstruationCalenderPresenterNew(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstruation_new;
    }

    @Override
    public void onClick(View anchorView, com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarCell decor, MenstruationMonthBean.CellState cellState, int position) {
        // position is stored as clickType. onPageSelected passes 1, and the start switch listener
        // treats clickType 2 specially.
        this.clickType = position;
        selectedCell = cellState;
        // selectedCell is set even to null, so later switch events return early when a page has no
        // cell for the selected day.
        if (cellState == null) {
            return;
        }
        selectedDay = cellState.getCustomDate().getDay();
        adapter.setSelectedDay(selectedDay);
        updateBackTodayVisibility();
        LogUtil.debug("alex", " onClick  getCycleIndex = " + cellState);
        // Future days cannot be recorded: both panels and the divider are hidden and the no-record
        // view is shown.
        if (cellState.getCustomDate().toDateNum() > new CustomDate().toDateNum()) {
            //说明选中的第日期是未来的，那要直接进行隐藏
            mStratLl.setVisibility(View.GONE);
            mEndLl.setVisibility(View.GONE);
            mNotRecordFl.setVisibility(View.VISIBLE);
            mBottomLine.setVisibility(View.GONE);
            updateDateDesc(cellState, cellState.getCustomDate().toDateNum() == new CustomDate().toDateNum());
        } else {
            //默认显示
            mNotRecordFl.setVisibility(View.GONE);
            updateDateDesc(cellState, cellState.getCustomDate().toDateNum() == new CustomDate().toDateNum());
            // isShowStart picks the panel. Each switch is lit only if the cell already is a period
            // start or a period end.
            if (cellState.isShowStart()) {
                //要显示开始的布局
                ClickUtil.resetClickTime();

                setStartEndLayoutVisible(true);
                setStartSwitchChecked(cellState.getState() == MenstruationConstants.STATE_PERIOD_START);
            } else {
                ClickUtil.resetClickTime();
                //要显示结束的布局
                setStartEndLayoutVisible(false);
                setEndSwitchChecked(cellState.getState() == MenstruationConstants.STATE_PERIOD_END);
            }

        }

    }

    @OnClick({R.id.tv_back_today, R.id.fl_last, R.id.fl_next, R.id.menstruation_explain_layout, R.id.iv_setting, R.id.iv_report})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            // setCurrentItem does not fire onPageSelected when the pager already shows today's
            // page, so it is called directly to reapply selectedDay.
            case R.id.tv_back_today: {
                selectedDay = new CustomDate().getDay();
                viewPager.setCurrentItem(todayPage);
                if (currentPage == todayPage) {
                    onPageSelected(todayPage);
                }
                currentPage = todayPage;
                break;
            }
            case R.id.fl_last: {
                // A tap that ClickUtil.isClickable rejects is ignored.
                if (!ClickUtil.isClickable(view.getId())) {
                    return;
                }
                // Paging stops at the adapter's bounds with a toast instead of moving; this branch
                // covers the first page, fl_next covers the last.
                if (currentPage == 0) {
                    showToast("不能往前翻页咯");
                } else {
                    currentPage--;
                    viewPager.setCurrentItem(currentPage);
                }
                break;
            }
            case R.id.fl_next: {
                if (!ClickUtil.isClickable(view.getId())) {
                    return;
                }
                if (currentPage == adapter.getCount() - 1) {
                    showToast("不能预测之后的时间");
                } else {
                    currentPage++;
                    viewPager.setCurrentItem(currentPage);
                }
                break;
            }
            case R.id.menstruation_explain_layout: {
                String url = "https://help.example/page/202105/cbe6eab319d94fee961b610706f7c93b.html?v=1";
                WebActivity.toActivity(this, url, 32);
                break;
            }
            case R.id.iv_setting: {
                MenstruationSettingActivityNew.to(this, presenter.getRecords());
                break;
            }
            case R.id.iv_report: {
                // The report needs at least one record; with none, the notice dialog is shown
                // instead.
                if (presenter.getRecords() == null || presenter.getRecords().size() == 0) {
                    showComfirmDialog();
                } else {
                    MenstruationReportActivity.to(this);
                }
                break;
            }
            default:

                break;
        }

    }

    /**
     * Last position passed to onClick; read by the start switch listener.
     */
    private int clickType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightStatusBar(this, true);
        AnalyticsHelper.trackEvent("c_calendar_show");
        // The presenter is initialised before its month beans are read to build the adapter.
        presenter.init();
        todayDay = selectedDay = new CustomDate().getDay();
        List<MenstruationMonthBean> beanList = presenter.getMonthBeans();
        adapter = new MenstruationCalendarPagerAdapter(getSupportFragmentManager(), this, beanList, selectedDay, this);
        viewPager.setAdapter(adapter);
        // todayPage and today's cell come from the adapter built around today's day. The
        // description for today ends up hidden by updateDateDesc.
        todayPage = adapter.getTodayPosition();
        MenstruationMonthBean.CellState cellState = adapter.getTodayCellState();
        viewPager.setCurrentItem(todayPage);
        updateDateDesc(cellState, true);
        currentPage = todayPage;
        // The listener is added after the move to todayPage, so that first move does not run
        // onPageSelected. monthBean stays null until a later page selection or syncCalender.
        viewPager.addOnPageChangeListener(this);
        presenter.refreshCalender();
        mStartSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            LogUtil.debug("alex", " mStartSwitch " + checked + " compoundButton.getId():" + compoundButton.getId());
            // When ClickUtil rejects the tap and the last click type was 2, the start switch is
            // put back to the opposite of the new value instead of acting. Otherwise the change is
            // applied and handled by onStartChecked.
            if (!ClickUtil.isClickable(compoundButton.getId()) && clickType == 2) {
                //不能点击，切换的开关就是状态就是反转
                LogUtil.debug("alex", " mStartSwitch isClickable...." + !checked);
                setStartSwitchChecked(!checked);
            } else {
                mStartSwitch.setChecked(checked);
                onStartChecked(checked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        mEndSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            LogUtil.debug("alex", " mEndSwitch " + checked);
            // The end switch reverts on any rejected tap, whatever clickType is.
            if (!ClickUtil.isClickable(compoundButton.getId())) {
                //不能点击，切换的开关就是状态就是反转
                setEndSwitchChecked(!checked);
            } else {
                mEndSwitch.setChecked(checked);
                onEndChecked(checked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    @Override
    public void onMenstrulChange(int recordIndex) {
        // Remembers only the latest changed record index; it is broadcast later, in onPause.
        menstrualIndex = recordIndex;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        LogUtil.debug("alex", " onPageSelected  position = " + i);
        // Keeps currentPage in step with swipes as well as with button paging.
        currentPage = i;
        updateBackTodayVisibility();
        CalenerFragmentNew fragment = adapter.getFragment(i);
        // A page's fragment may not exist yet; in that case only the adapter's selected day, set
        // via onClick, applies.
        if (fragment != null) {
            fragment.setSelectedDay(selectedDay);
        }
        monthBean = adapter.getMonthBeans().get(i);
        mMonthTv.setText(DateUtil.format(monthBean.getMonth().toCalendar().getTime(), EnumDateFormatter.DATE_YEAR_MONTH.getFormatter()));
        // Replays a click on the same day number in the new month with position 1. If that month
        // has no cell for the day, such as day 31 in a 30-day month, onClick receives null and
        // clears selectedCell.
        onClick(null, null, monthBean.getCellStates().get(selectedDay), 1);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Posts at most one MenstrualChangeEvent per pause, then resets to the sentinel so the
        // same change is not sent twice.
        if (this.menstrualIndex != UN_SELECTED_PAGER) {
            EventBus.getDefault().post(new MenstruationEvents.MenstrualChangeEvent(this.menstrualIndex));
            this.menstrualIndex = UN_SELECTED_PAGER;
        }
    }

    /**
     * Shown when the report is opened with no records.
     */
    public void showComfirmDialog() {
        // The flag is cleared whenever the dialog closes, so later calls can show it again.
        if (comfirmDialogShowing) {
            return;
        }
        comfirmDialogShowing = true;
        TipDialogFragment dialog = new TipDialogFragment();
        dialog.setContent(getString(R.string.menstruation_report_dialog_title)).setContentGravity(1).setContentColor(R.color.guide_text_black).setButtonBackground(R.drawable.shape_new_theme_pink_22).setContentTextSize(14.0F).setButtonText(getString(R.string.menstruation_iknow));
        dialog.setOnDialogListener(new TipDialogFragment.OnDialogListener() {
            @Override
            public void onDismiss() {
                comfirmDialogShowing = false;
            }

            @Override
            public void onConfirm() {
                comfirmDialogShowing = false;

            }

            @Override
            public void onCancel() {
                comfirmDialogShowing = false;
            }
        });
        if (!isFinishing()) {
            LogUtil.info("sam", "showComfirmDialog。。。。");
            dialog.show(this.getSupportFragmentManager(), "showComfirmDialog");
        }

    }

    @Override
    public void syncCalender(List<MenstruationMonthBean> list) {
        // Replaces the adapter's months, then reruns onPageSelected for the current page so
        // monthBean, the title and the selected cell come from the new data.
        adapter.setMonthBeans(list);
        //刷新这里
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; showRecordConflictDialog uses it to build its dialog.
        return this;
    }
}
