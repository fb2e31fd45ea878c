/*
 * Shows a dialog pinned to the top of the screen, full width, holding a one-month diet calendar
 * that the user pages through with throttled previous and next buttons. Each month is keyed by the
 * start-of-day seconds of its first day. loadMonthData fetches the month's rows from
 * HealthRepository and stores them in dietCache. If that month is still shown, applyDietRows marks
 * each day with intake values and a run state. The methods share currentMonth, selectedDate,
 * minDayNum and dietCache, and the buttons change currentMonth in place. Call setSelectedDate and
 * setOnDayClickListener before the view is created, because init reads both once to choose the
 * first month and to hand the listener to the calendar view.
 */
package app.dialog4;

import app.dialog.BaseDialogFragment;
import app.logging.FileLogger;
import app.ui.ViewClickKt;
import app.date.DateUtils2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.DietMonthBean;
import com.fenvatia.haoqing.health.databinding.DialogHealthPunchCalendarBinding;
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean;
import com.fenvatia.haoqing.health.view.HealthDietCalendarView;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DietCalendarDialog extends BaseDialogFragment implements DefaultLifecycleObserver {

    public DialogHealthPunchCalendarBinding binding;
    public HealthDietCalendarView calendarView;
    public FrameLayout nextLayout, lastLayout;
    /**
     * Defaults to new CustomDate(). Its month picks the first month shown, and its day is
     * highlighted whenever that month is on screen.
     */
    public CustomDate selectedDate = new CustomDate();
    public TextView returnTodayText;
    public TextView titleView;
    public HealthDietCalendarView.OnCellClickListener dayClickListener;
    /**
     * First day of the month on screen. The buttons move it with add(Calendar.MONTH, ±1), and
     * every refresh reads it.
     */
    public Calendar currentMonth;
    /**
     * One month after now. When currentMonth reaches this month the next button is hidden, so
     * paging forward stops there.
     */
    public Calendar limitMonth;
    public HealthRepository dietApi;
    /**
     * Seconds value from the latest response's getMinDayNum. It stays 0 until a response arrives,
     * and refreshMonth reads 0 as the epoch, so no month is held back.
     */
    public int minDayNum;
    // 缓存每月饮食数据
    public Map<Integer, List<DietMonthBean.RowsBean>> dietCache = new HashMap<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // A transparent background, TOP gravity, MATCH_PARENT width and WRAP_CONTENT height make
        // the calendar hang from the top edge at full screen width.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        //设置dialog默认消失的效果
        getDialog().getWindow().setWindowAnimations(R.style.health_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHealthPunchCalendarBinding.inflate(inflater, container, false);
        // requestFeature must run before the window's content is added, and onCreateView runs
        // before that happens, so the title bar is removed here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendarView = binding.calendarview;
        nextLayout = binding.llNext;
        lastLayout = binding.llLast;
        returnTodayText = binding.tvReturnToday;
        titleView = binding.tvTitle;

        // init and bindClickListeners both use the view fields looked up above, so they must
        // follow those lookups.
        init();
        bindClickListeners();
    }

    /**
     * This is the observer callback, not the fragment's own onDestroy(). When a lifecycle this
     * dialog was added to as an observer is destroyed, the dialog dismisses itself.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        dismiss();
    }

    private void init() {
        // The first day of the selected date's month becomes the month shown first.
        currentMonth = selectedDate.toMonthFirstCalendar();
        limitMonth = Calendar.getInstance();
        limitMonth.add(Calendar.MONTH, 1);
        dietApi = new HealthRepository();
        calendarView.setOnCellClickListener(dayClickListener);
        // The first month is drawn empty and then loaded directly, skipping the minDayNum and
        // cache checks that refreshMonth(true) applies to later months.
        refreshMonth(false);
        loadMonthData(DateUtils2.startOfDaySeconds(currentMonth.getTime()));
    }

    /**
     * Builds an empty month with one CellState per day, keyed 1 to the day count, with no intake
     * values or diet state yet. Calendar.MONTH is zero-based, so March gives 2 and month becomes
     * 3.
     */
    public final HealthCalendarMonthBean buildMonthBean() {
        int year = currentMonth.get(Calendar.YEAR);
        int month = currentMonth.get(Calendar.MONTH) + 1;

        HealthCalendarMonthBean monthBean = new HealthCalendarMonthBean();
        monthBean.setMonth(new CustomDate(year, month, 1));
        Calendar monthCalendar = DateUtils2.getMonthCalendar(year, month);
        // The day of month of the calendar returned by getMonthCalendar is used as the number of
        // days. If it is 0, the loop adds no cells.
        int monthDayCount = monthCalendar.get(Calendar.DAY_OF_MONTH);

        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStateList = new SerializableSparseArray<>();
        HealthCalendarMonthBean.CellState cellState;
        for (int i = 1; i <= monthDayCount; i++) {
            cellState = new HealthCalendarMonthBean.CellState();
            cellState.setCustomDate(new CustomDate(year, month, i));
            cellStateList.put(i, cellState);
            monthBean.setCellStates(cellStateList);
        }
        return monthBean;
    }

    /**
     * Redraws the shown month as empty cells and updates the title, the next button and the
     * return-today control. Only when addCache is true does it then fill in diet data, either from
     * dietCache or by starting a request.
     */
    public final void refreshMonth(boolean addCache) {
        // 刷新日历
        HealthCalendarMonthBean bean = buildMonthBean();
        // 0 is passed when the selected date lies in another month, so no day of the shown month
        // is marked.
        int selectedDay = 0;
        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(currentMonth.getTime()), selectedDate.toZeoDateUnix()))
            selectedDay = selectedDate.getDay();
        calendarView.setMonthData(calendarToCustomDate(currentMonth), bean, selectedDay);
        titleView.setText(DateUtils2.format2(currentMonth.getTime(), EnumDateFormatter.DATE_YEAR_MONTH));

        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(currentMonth.getTime()), DateUtils2.startOfDaySeconds(limitMonth.getTime()))) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            nextLayout.setVisibility(View.INVISIBLE);
        } else {
            nextLayout.setVisibility(View.VISIBLE);
        }

        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(currentMonth.getTime()), DateUtils2.startOfDaySeconds(new Date()))
                && DateUtils2.isSameDay(selectedDate.toZeoDateUnix(), DateUtils2.startOfDaySeconds(new Date()))) {
            // Hidden only when today's month is shown and today is the selected date. In every
            // other case the user can jump back.
            returnTodayText.setVisibility(View.GONE);
        } else {
            returnTodayText.setVisibility(View.VISIBLE);
        }

        Calendar c = Calendar.getInstance();
        // minDayNum is in seconds, hence the factor 1000, and 0 gives the epoch. With minDayNum 0
        // the comparison below holds for any later month.
        c.setTimeInMillis(minDayNum * 1000L);
        // Months before the month of minDayNum are drawn empty and never requested.
        // calendarToCustomDate cuts both dates to day 1, so only year and month are compared.
        if (calendarToCustomDate(c).toZeoDateUnix() <= calendarToCustomDate(currentMonth).toZeoDateUnix() && addCache) {
            // A cached month is drawn without a new request. The cache is emptied on each show, so
            // a month is fetched at most once per opening unless a request fails.
            if (dietCache.containsKey(DateUtils2.startOfDaySeconds(currentMonth.getTime()))) {
                applyDietRows(dietCache.get(DateUtils2.startOfDaySeconds(currentMonth.getTime())));
            } else {
                loadMonthData(DateUtils2.startOfDaySeconds(currentMonth.getTime()));
            }
        }
    }

    /**
     * dateNum is the start-of-day seconds of a month's first day and serves as both the request
     * argument and the cache key. A null response or null data leaves the cache, minDayNum and the
     * view unchanged, and onError only defers to the base observer.
     */
    public final void loadMonthData(int dateNum) {
        // 获取饮食日历
        dietApi.getDietCalendar2(dateNum)
                .subscribe(new SimpleDisposableObserver<HttpResponse<DietMonthBean>>(BaseApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse<DietMonthBean> httpResponse) {
                        if (httpResponse == null || httpResponse.getData() == null)
                            return;
                        minDayNum = httpResponse.getData().getMinDayNum();
                        // Stored under the month that was requested.
                        dietCache.put(dateNum, httpResponse.getData().getRows());
                        // The user may have paged to another month while the request ran. In that
                        // case the rows are only cached, and they are drawn when
                        // refreshMonth(true) shows that month again.
                        if (dateNum == DateUtils2.startOfDaySeconds(currentMonth.getTime()))
                            applyDietRows(httpResponse.getData().getRows());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    public void bindClickListeners() {
        // Clicks on the three controls go through ViewClickKt with a 1000 ms throttle interval.
        ViewClickKt.setThrottledClickListeners(new View[]{nextLayout, lastLayout, returnTodayText}, 1000L, v -> {
            int id = v.getId();
            if (id == R.id.ll_last) {
                // currentMonth is changed in place before the refresh. Going back has no lower
                // limit here, while going forward is bounded only by hiding the next button.
                currentMonth.add(Calendar.MONTH, -1);
                refreshMonth(true);
            } else if (id == R.id.ll_next) {
                currentMonth.add(Calendar.MONTH, 1);
                refreshMonth(true);
            } else if (id == R.id.tv_return_today) {
                if (dayClickListener != null) {
                    // Return-today does not move currentMonth itself. It only passes a new
                    // CustomDate() to the day listener, and does nothing if no listener was set.
                    dayClickListener.onClick(new CustomDate());
                }
            }
            // The callback type requires a return value, and null is given.
            return null;
        });
    }


    public void setSelectedDate(CustomDate selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setOnDayClickListener(HealthDietCalendarView.OnCellClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    /**
     * Clearing after super.show means each opening of the same instance fetches months again
     * instead of reusing rows from an earlier opening.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // 打开饮食日历清空缓存
        dietCache.clear();
    }

    /**
     * Rebuilds the shown month from scratch and marks each day with its intake and a run state, so
     * consecutive days with the same state color form one band (START, ING, END) or a lone DOT.
     * Example: colors A, A, A, B, where the day after B has no row, give START, ING, END, DOT.
     */
    public final void applyDietRows(List<DietMonthBean.RowsBean> rows) {
        //重新刷新背景色和标记
        HealthCalendarMonthBean monthBean = buildMonthBean();
        // Sorts in place by the rows' own ordering, so the list held in dietCache is reordered
        // too.
        Collections.sort(rows);
        Map<Integer, DietMonthBean.RowsBean> foodMap = new HashMap<>();
        for (int j = 0; j < rows.size(); j++) {
            // Rows are looked up by dateNum, which must match a cell's start-of-day seconds. With
            // duplicate dateNums, the row later in sorted order wins.
            foodMap.put(rows.get(j).getDateNum(), rows.get(j));
        }
        SerializableSparseArray<HealthCalendarMonthBean.CellState> list = monthBean.getCellStates();
        HealthCalendarMonthBean.CellState last = null;
        for (int i = 0; i < list.size(); i++) {
            HealthCalendarMonthBean.CellState next = null;
            int nextDateNum = 0;
            // The last cell has no next: next stays null and nextDateNum stays 0, so any band must
            // end there.
            if (i < list.size() - 1) {
                next = list.get(list.keyAt(i + 1));
                nextDateNum = DateUtils2.startOfDaySeconds(next.getCustomDate().toCalendar().getTime());
            }
            HealthCalendarMonthBean.CellState cellState = list.get(list.keyAt(i));
            int dateNum = DateUtils2.startOfDaySeconds(cellState.getCustomDate().toCalendar().getTime());
            if (foodMap.containsKey(dateNum)) {
                DietMonthBean.RowsBean rowsBean = foodMap.get(dateNum);
                if (rowsBean != null) {
                    cellState.setTakeIn(rowsBean.getCalory());
                    cellState.setRecommendTakeIn(rowsBean.getRecommendCalory());
                }
            }
            // Read after the intake values are set. A day without a row keeps an unfilled cell's
            // color, and a color of 0 marks the day CELL_STATUS_NULL.
            int color = cellState.getTodayStateColor();
            if (color == 0) {
                cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_NULL);
            } else if (last == null) {
                // The next cell is not filled until the next iteration, so its color is derived
                // from its row with getOtherDayStateColor. A missing row leaves 0, which never
                // equals the nonzero color here.
                int nextStateColor = 0;
                if (foodMap.containsKey(nextDateNum)) {
                    DietMonthBean.RowsBean rowsBean = foodMap.get(nextDateNum);
                    if (rowsBean != null) {
                        //当前格子的下一天餐的做个样状态
                        nextStateColor = HealthCalendarMonthBean.CellState.getOtherDayStateColor(rowsBean.getCalory(), rowsBean.getRecommendCalory());
                    }
                }
                //当前是开始
                if (next != null && nextStateColor == color) {
                    cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_START);
                    //没有明天的数据
                } else {
                    cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_DOT);
                }
            } else if (last.getTodayStateColor() == color) {
                int nextStateColor = 0;
                if (foodMap.containsKey(nextDateNum)) {
                    DietMonthBean.RowsBean rowsBean = foodMap.get(nextDateNum);
                    if (rowsBean != null) {
                        //当前格子的下一天餐的做个样状态
                        nextStateColor = HealthCalendarMonthBean.CellState.getOtherDayStateColor(rowsBean.getCalory(), rowsBean.getRecommendCalory());
                    }
                }
                //仍然是进行时
                if (next != null && nextStateColor == color) {
                    cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_ING);
                    //变成flase了，说明本天是结束
                } else {
                    cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_END);
                }
            } else {
                // The previous day has another color, including 0, so a new band starts here, or a
                // dot if the day stands alone.
                int nextStateColor = 0;
                if (foodMap.containsKey(nextDateNum)) {
                    DietMonthBean.RowsBean rowsBean = foodMap.get(nextDateNum);
                    if (rowsBean != null) {
                        //当前格子的下一天餐的做个样状态
                        nextStateColor = HealthCalendarMonthBean.CellState.getOtherDayStateColor(rowsBean.getCalory(), rowsBean.getRecommendCalory());
                    }
                }
                //不周连的都是开始
                if (next != null && nextStateColor == color) {
                    cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_START);
                } else {
                    //没有明天的数据
                    cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_DOT);
                }
            }
            list.put(list.keyAt(i), cellState);
            FileLogger.debug("devlog", " dateNum =  " + dateNum + " showCalendar cellState = " + cellState);
            // last is set even for CELL_STATUS_NULL days, so a day without data breaks a band.
            last = cellState;
        }
        monthBean.setCellStates(list);
        int selectedDay = 0;
        // Like refreshMonth, this highlights any selected day in the shown month.
        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(currentMonth.getTime()), selectedDate.toZeoDateUnix()))
            selectedDay = selectedDate.getDay();
        // The month start is built directly here and equals calendarToCustomDate(currentMonth).
        calendarView.setMonthData(new CustomDate(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH) + 1, 1), monthBean, selectedDay);
    }

    /**
     * Keeps only year and month and sets day 1. Calendar.MONTH is zero-based, so 15 March gives
     * MONTH 2 and CustomDate(year, 3, 1).
     */
    public CustomDate calendarToCustomDate(Calendar calendar) {
        return new CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
    }
}
