/*
 * Shows a month calendar where the user picks a day, and hands the chosen day back to the host as
 * a yyyymmdd integer through FinishFragmentInterface. onCreateView binds the views first, then
 * initDate sets the selection from the arguments or from today, registers the month-scroll
 * callback and click listeners, and loads the month. Each month load queries the user's sport
 * records between the first instant of that month and the first instant of the next, and marks the
 * days that have records. loadingMonthKey ensures that only the most recently requested month's
 * result is applied. The host must call setFinishFragmentInterface before any click, because
 * onFinish is called without a null check.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.component.MonthDateView;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DisplayUtils;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import unnamed.QueryCallback;
import com.fenvatia.scale.logic.db.AsyncQueryTask;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 运动日历Fragment
 *
 */
public class SportDietHistoryFragment extends AbstractBaseFragment implements View.OnClickListener {
    /**
     * 月视图
     */
    private MonthDateView monthDateView;
    /**
     * 当前时间
     */
    private TextView dateText;

    /**
     * 左边
     */
    private TextView leftMonth;
    /**
     * 右边
     */
    private TextView rightMonth;
    /**
     * 左侧容器
     */
    private LinearLayout leftLayout;
    /**
     * 右侧容器
     */
    private LinearLayout rightLayout;
    /**
     * 日历退出
     */
    private ImageView monthDateExit;
    /**
     * 历史按钮
     */
    private Button historyBackButton;
    /**
     * 选择时间回调
     */
    private FinishFragmentInterface finishFragmentInterface;

    /**
     * 选择的时间
     */
    private int dateNum;
    /**
     * 休息容器
     */
    private LinearLayout sportDietRestLayout;
    /**
     * 最近请求的月份 (yyyymm)
     */
    private int loadingMonthKey;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be set before initViews, and initViews must run before initDate, because
        // initDate uses the bound views.
        rootView = inflater.inflate(R.layout.fragment_sport_diet_history, container, false);
        initViews();
        initDate();
        return rootView;
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        int year, month, day;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is absent, Bundle.getInt returns 0, so a bundle without "dateNum" yields
            // year 0 rather than today.
            dateNum = bundle.getInt("dateNum");
        } else {
            dateNum = DateUtil.toDateNum(new Date(System.currentTimeMillis()));
        }
        // In yyyymmdd, /10000 keeps yyyy, %10000/100 keeps mm (1-12), and %100 keeps dd. One is
        // subtracted from the month because Calendar months are zero-based.
        year = dateNum / 10000;
        month = dateNum % 10000 / 100 - 1;
        day = dateNum % 100;
        monthDateView.setSelectedDate(year, month, day);
        monthDateView.refresh();

        // updateTitles expects a one-based month, so the zero-based month gets +1 back.
        updateTitles(year, month + 1);

        updateBackButton(dateNum);

        // The scrolled-to dateNum carries a one-based month, so it goes to updateTitles without
        // adjustment.
        monthDateView.setScrollMonthInterface(new MonthDateView.ScrollMonthInterface() {
            @Override
            public void onScrollMonth(int dateNum) {
                DateUtil.getTodayDateNum();
                loadMonthData(dateNum);
                updateTitles(dateNum / 10000, (dateNum % 10000 / 100));

                //设置日历高度
                setCalendarHeight(getDaysInMonth(dateNum));
                updateBackButton(dateNum);
            }
        });

        initListeners();
        loadMonthData(dateNum);
    }

    private void initViews() {
        monthDateView = (MonthDateView) rootView.findViewById(R.id.month_date_view);
        dateText = (TextView) rootView.findViewById(R.id.date_text);
        leftMonth = (TextView) rootView.findViewById(R.id.left_month);
        rightMonth = (TextView) rootView.findViewById(R.id.right_month);
        leftLayout = (LinearLayout) rootView.findViewById(R.id.left_ll);
        rightLayout = (LinearLayout) rootView.findViewById(R.id.right_ll);
        ((ImageView) rootView.findViewById(R.id.iv_right)).setAlpha(0.5f);
        ((ImageView) rootView.findViewById(R.id.iv_left)).setAlpha(0.5f);
        RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(R.id.second_cal_title);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(MainApplication.mContext);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        // Offsetting the title by the status bar height keeps it below the status bar.
        layoutParams.topMargin = statusBarHeight;
        titleLayout.setLayoutParams(layoutParams);
        monthDateExit = (ImageView) rootView.findViewById(R.id.month_date_exit);
        historyBackButton = (Button) rootView.findViewById(R.id.history_back_btn);
        sportDietRestLayout = (LinearLayout) rootView.findViewById(R.id.sport_diet_rest_ll);
    }

    /*
     * 更新回到今天按钮
     */
    private void updateBackButton(int dateNum) {
        // The back-to-today button is clickable only when the given dateNum differs from today's
        // yyyymmdd.
        if (dateNum == DateUtil.toDateNum(new Date(System.currentTimeMillis()))) {
            historyBackButton.setClickable(false);
        } else {
            historyBackButton.setClickable(true);
        }
    }

    /**
     * Calendar starts from now and takes the given year, month and day.
     * getActualMaximum(WEEK_OF_MONTH) gives how many week rows the month needs, typically 4 to 6.
     */
    private int getDaysInMonth(int dateNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, dateNum / 10000);
        calendar.set(Calendar.MONTH, dateNum % 10000 / 100 - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dateNum % 100);
        return calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    private void setCalendarHeight(int count) {
        // For example, 6 rows set a minimum height of six rowHeights, so longer months are not
        // clipped.
        monthDateView.setMinimumHeight(monthDateView.rowHeight * count);
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        //选择日期
        monthDateView.setDateClick(new MonthDateView.DateClickInterface() {
            @Override
            public void onDateClick() {
                // getmSelMonth is zero-based. Year 2019, month index 4 and day 7 give 2019*10000 +
                // 5*100 + 7 = 20190507.
                dateNum = monthDateView.getmSelYear() * 10000 + (monthDateView.getmSelMonth() + 1) * 100 + monthDateView.getmSelDay();
                dateText.setText(getString(R.string.sport_diet_title, String.valueOf(monthDateView.getmSelYear()), monthDateView.getmSelMonth() + 1 + ""));
                updateBackButton(dateNum);
                // Only today or an earlier day closes the picker. Clicking a future day updates
                // just the title and the button.
                if (dateNum <= DateUtil.getTodayDateNum()) {
                    finishFragmentInterface.onFinish(dateNum);
                }
            }
        });

        /*
         * 向前
         */
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Paging back is blocked only when the selected month is January and its year is
                // 2016 or earlier.
                if (!(monthDateView.getmSelYear() <= 2016 && (monthDateView.getmSelMonth() + 1) <= 1)) {//不允许查看2016年一月之前的日期。
                    monthDateView.showPreviousMonth();
                }
            }
        });
        /*
         * 向后
         */
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Paging forward is blocked when the selected year and month equal the current
                // ones. This relies on showNextMonth moving the view's selection, since the check
                // reads getmSelYear and getmSelMonth.
                if (!(monthDateView.getmSelYear() == Calendar.getInstance().get(Calendar.YEAR) && monthDateView.getmSelMonth() + 1 == (Calendar.getInstance().get(Calendar.MONTH) + 1))) {//不允许查看将来日期
                    monthDateView.showNextMonth();
                }
            }
        });
        // These three views share the fragment's onClick switch below.
        monthDateExit.setOnClickListener(this);
        historyBackButton.setOnClickListener(this);
        sportDietRestLayout.setOnClickListener(this);
    }

    /**
     * This must be called before any date or button click reaches onFinish.
     */
    public void setFinishFragmentInterface(FinishFragmentInterface finishFragmentInterface) {
        this.finishFragmentInterface = finishFragmentInterface;
    }

    public interface FinishFragmentInterface {
        void onFinish(int getDateNum);
    }

    /*
     * 更新右侧标题日期
     */
    private void updateTitles(int year, int month) {

        // The month is one-based, so December wraps the right label to 1.
        if (month == 12) {
            rightMonth.setText(getString(R.string.sport_diet_month, "1"));
        } else {
            rightMonth.setText(getString(R.string.sport_diet_month, month + 1 + ""));
        }
        // The title reads the month from the view's selection, not from the month parameter.
        dateText.setText(getString(R.string.sport_diet_title, String.valueOf(year), monthDateView.getmSelMonth() + 1 + ""));
        updateLeftMonth(month);
    }

    /**
     * 更新左边月份
     */
    private void updateLeftMonth(int month) {
        // January wraps the left label to 12.
        if (month == 1) {
            leftMonth.setText(getString(R.string.sport_diet_month, "12"));
        } else {
            leftMonth.setText(getString(R.string.sport_diet_month, month - 1 + ""));
        }
    }

    /**
     * 加载月，获取月里面的记录
     */
    private void loadMonthData(int dateNum) {
        // Collects days of the month (1-31) that have records, each added once.
        final List<Integer> list = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        // These fields build midnight on the 1st of the requested month. Start and end bound one
        // month, from that instant up to the same instant a month later.
        calendar.set(Calendar.MONTH, (dateNum % 10000 / 100) - 1);
        calendar.set(Calendar.YEAR, dateNum / 10000);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // Adding one month rolls December into January of the next year.
        calendar.add(Calendar.MONTH, 1);
        long endTime = calendar.getTimeInMillis();

        // Markers are cleared at once so the previous month's marks don't linger while the query
        // runs.
        monthDateView.setDaysHasThingList(null);
        // requestKey is yyyymm. For example, 20190507 / 100 = 201905.
        final int requestKey = dateNum / 100;
        loadingMonthKey = requestKey;

        //查询运动
        AsyncQueryTask asyncQueryTask = new AsyncQueryTask(getActivity(), 11, new Object[]{startTime, endTime, UserManager.getInstance().getUserId()});
        asyncQueryTask.asyncQueryAll(MySportVo.class, new QueryCallback() {
            @Override
            public void onResult(Object result) {
                // A result for a month that is no longer the latest request is dropped, so slow
                // replies can't overwrite the shown month.
                if (requestKey != loadingMonthKey) {
                    return;
                }
                if (result != null) {
                    List<MySportVo> mySportVoList = (List<MySportVo>) result;
                    for (int j = 0; j < mySportVoList.size(); j++) {
                        MySportVo mysportVo = mySportVoList.get(j);
                        // Records with this name never mark a day.
                        if (!mysportVo.getName().equals("基础代谢率")) {
                            // Converts the record's creation time to yyyymmdd and keeps only the
                            // day via %100.
                            int dateFormat = DateUtil.toDateNum(new Date(mysportVo.getCreateDate()));
                            if (!list.contains(dateFormat % 100)) {
                                list.add(dateFormat % 100);
                            }
                        }
                    }
                }
                // When no day qualifies, the view keeps the cleared state set before the query.
                if (list.size() > 0 && monthDateView != null) {
                    monthDateView.setDaysHasThingList(list);
                    monthDateView.refresh();
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.history_back_btn:
                Calendar calendar = Calendar.getInstance();//今日时间
                // Calendar's zero-based month matches what setSelectedDate takes, as in initDate.
                monthDateView.setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dateText.setText(getString(R.string.sport_diet_title, String.valueOf(calendar.get(Calendar.YEAR)), monthDateView.getmSelMonth() + 1 + ""));
                monthDateView.refresh();

                // dateNum is reset to today before notifying the host, so a later exit reports
                // today.
                dateNum = DateUtil.getTodayDateNum();
                finishFragmentInterface.onFinish(dateNum);
                break;
            // Exit and the rest container both close with the current dateNum unchanged.
            case R.id.month_date_exit:
            case R.id.sport_diet_rest_ll://休息容器
                finishFragmentInterface.onFinish(dateNum);
                break;
            default:

                break;
        }
    }
}
