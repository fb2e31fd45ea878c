/*
 * Calendar strip for daily sign-ins. It inflates its layout into itself and shows a seven-column
 * grid plus a signed-days count. setSignDate takes the sign list and picks a start date, either
 * the first entry or today. It then builds seven consecutive day cells and marks the first N of
 * them as signed, where N is the list size. The rebuilt list is handed to IntegralCalendarAdapter.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.scale.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntegralSignCalendar extends FrameLayout {
    private final Context context;
    private TextView signDaysView;
    private IntegralCalendarAdapter calendarAdapter;
    /**
     * One list reused across calls: cleared and refilled by each setSignDate before being given to
     * the adapter.
     */
    private final List<IntegralCalendarBean> calendarBeans = new ArrayList<>();

    public IntegralSignCalendar(@NonNull Context context) {
        this(context, null);
    }

    public IntegralSignCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralSignCalendar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.view_integral_sign_calendar, this);
        RecyclerView calendarView = view.findViewById(R.id.rv_integral_sign_calendar);
        signDaysView = view.findViewById(R.id.tv_sign_days);
        calendarAdapter = new IntegralCalendarAdapter();
        // Seven columns, so the seven cells built in setSignDate fill exactly one row.
        calendarView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        calendarView.setAdapter(calendarAdapter);
    }

    @SuppressLint("SetTextI18n")
    public void setSignDate(List<Integer> dates) {
        // Default start is today's date number. It is used when the list is null or empty, in
        // which case the count stays 0 and no cell is marked.
        int changeDate = DateUtils.millisToDateNum(System.currentTimeMillis());
        int signDaysCount = 0;
        if(dates != null && dates.size() != 0){
            // Only the first entry is parsed, using the DATE_NUM formatter; the other entries
            // count toward the total but their values are not read.
            Date date = DateUtils.parseDate(dates.get(0) + "", EnumDateFormatter.DATE_NUM.getFormatter());
            changeDate = DateUtils.millisToDateNum(date.getTime());
            signDaysCount = dates.size();
        }

        if (signDaysView != null) {
            signDaysView.setText(signDaysCount + getResources().getString(R.string.day));
        }
        calendarBeans.clear();
        // Example with 3 sign entries: the first flag is true for i 0 to 2, the second flag
        // ((i-1)<3) for i 0 to 3, and the third flag ((i+1)<3) for i 0 and 1. With more than seven
        // entries all cells are marked, while the text still shows the full count.
        for (int i = 0; i < 7; i++) {
            int dateNum = DateUtils.addDays(i, changeDate);
            calendarBeans.add(new IntegralCalendarBean(dateNum,
                    i < signDaysCount,
                    (i - 1) < signDaysCount,
                    (i + 1) < signDaysCount));
        }
        if (calendarAdapter != null) {
            calendarAdapter.setList(calendarBeans);
        }
    }
}
