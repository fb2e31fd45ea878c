/*
 * Week header row that inflates its day labels from a layout into itself. It relabels them when
 * the week start changes and moves the selected state to the label matching the chosen date.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.fenvatia.haoqing.calendarview.Calendar;
import com.fenvatia.haoqing.calendarview.WeekBar;
import com.fenvatia.haoqing.scale.R;

public class CustomWeekBar extends WeekBar {

    /**
     * Index of the child currently marked selected; it starts at 0, which onDateSelected clears
     * before its first selection.
     */
    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clear the old label before marking the new one and remembering its index.
        getChildAt(selectedIndex).setSelected(false);
        int viewIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(viewIndex).setSelected(true);
        selectedIndex = viewIndex;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        // Every child is cast to TextView, so the inflated layout may hold only TextViews.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getWeekName(i, weekStart));
        }
    }

    /**
     * Rotates the names in an array indexed 0 to 6: weekStart 1 keeps array order, 2 shifts one
     * ahead with index 6 wrapping to 0, and any other value shifts one back with index 0 wrapping
     * to 6; e.g. weekStart 2, index 0 gives strings[1].
     */
    private String getWeekName(int index, int weekStart) {
        final String[] strings = getContext().getResources()
                .getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            return strings[index];
        }
        if (weekStart == 2) {
            return strings[index == 6 ? 0 : index + 1];
        }
        return strings[index == 0 ? 6 : index -1];
    }
}
