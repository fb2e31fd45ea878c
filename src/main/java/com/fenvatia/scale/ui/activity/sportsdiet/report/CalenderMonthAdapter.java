package com.fenvatia.scale.ui.activity.sportsdiet.report;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.sport.SportDayBean;
import com.fenvatia.utils.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * The older version's month grid of the sport and diet report, written from its caller
 * (CalenderMonthFragment): the month `position` months before this one, seven columns from
 * Sunday, blank cells before the first day. A day with sport or diet records shows in white, the
 * others (and days after today) faded; the selected day (yyyyMMdd) sits on the calendar's circle,
 * as the week row marks it.
 */
public class CalenderMonthAdapter extends BaseAdapter {
    private static final int CELL_HEIGHT_DP = 40;

    private final int position;
    private int selectDateNum;
    private SparseArray<SportDayBean> sportDays;
    private final int firstDayOffset;
    private final int dayCount;
    private final int monthDateNum;

    public CalenderMonthAdapter(int position, int selectDateNum) {
        this.position = position;
        this.selectDateNum = selectDateNum;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -position);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        monthDateNum = DateUtil.toDateNum(calendar.getTime()) - 1;
    }

    public void setSportDays(SparseArray<SportDayBean> sportDays) {
        this.sportDays = sportDays;
    }

    public void setSelectDateNum(int selectDateNum) {
        this.selectDateNum = selectDateNum;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return firstDayOffset + dayCount;
    }

    @Override
    public Object getItem(int index) {
        int day = index - firstDayOffset + 1;
        return day < 1 ? null : monthDateNum + day;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int height = (int) (CELL_HEIGHT_DP * parent.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        cell.setGravity(Gravity.CENTER);
        cell.setBackgroundColor(Color.TRANSPARENT);
        int day = index - firstDayOffset + 1;
        if (day < 1) {
            cell.setText("");
            return cell;
        }
        int dateNum = monthDateNum + day;
        cell.setText(String.valueOf(day));
        boolean hasRecords = sportDays != null && sportDays.get(dateNum) != null;
        boolean future = dateNum > DateUtil.toDateNum(new Date());
        cell.setTextColor(hasRecords && !future ? Color.WHITE : 0x66FFFFFF);
        if (dateNum == selectDateNum) {
            cell.setBackgroundResource(R.drawable.calendar_text_circle_bg);
        }
        return cell;
    }
}
