/*
 * Builds one month as an array of week rows, Sunday first, with seven cell slots per row.
 * buildMonth finds the weekday the month starts on, the month's length and the previous month's
 * length, and decides how many rows are needed. It then walks the grid slots in order, numbering
 * the month's days and, if asked, filling the leading and trailing slots with the neighbouring
 * months' days. Each cell gets a state constant and the shared draw listener, which WeekRow and
 * CalendarCell later use to paint.
 */
package app.calendar3;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import app.date.CalendarUtil;

import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

/**
 * 用 6x7矩阵表示月数据
 */
public class CalendarMatrix {

	public static final int DAYS_IN_WEEK = 7;
	public static final int MAX_WEEK_ROWS = 6;

	@IntDef({STATE_CURRENT_MONTH, STATE_NEXT_MONTH, STATE_PREV_MONTH, STATE_TODAY,STATE_SELECTED})
	@Retention(RetentionPolicy.SOURCE)
	public @interface CellStateType {

	}

	/**
	 * 单元格状态，明确一个单元格属于当前月的
	 */
	public static final int STATE_CURRENT_MONTH = 1;

	/**
	 * 单元格状态， 表示属于下一个月的
	 */
	public static final int STATE_NEXT_MONTH = 1 << 1;

	/**
	 * 单元格状态，表示属前一个月的
	 */
	public static final int STATE_PREV_MONTH = 3;

	/**
	 * 单元格状态，表示“今天”
	 */
	public static final int STATE_TODAY = 4;
	/**
	 * 标记选中
	 */
	public static final int STATE_SELECTED = 5;


	/**
	 * @param yearMonth 年月对象 相取的是年月值, 时日数据不重要
	 * @param showOtherMonth 是否显示上下月
	 * @param fixedRow 周行数固定为6行,true 的话,容易对齐.
	 * @param listener 单元格绘制监听器
	 * @return 返回周行数据结构
	 */
	public static WeekRow[] buildMonth(@Nullable CustomDate yearMonth,
									   boolean showOtherMonth,
									   boolean fixedRow, CalendarCell.OnCellDrawListener listener) {
		// A null month gives a null array, so callers must check before reading rows.
		if (yearMonth == null){
			return null;
		}
		Calendar now = CalendarUtil.now();
		int today = now.get(Calendar.DAY_OF_MONTH);
		// The month in CustomDate is one-based (see the isCurrentMonth test below), hence the
		// minus one for Calendar's zero-based months.
		Calendar calendar = CalendarUtil.monthStart(yearMonth.getYear(), yearMonth.getMonth() - 1);

		// 上一月
		Calendar previous = CalendarUtil.copyCalendar(calendar);
		previous.add(Calendar.MONTH, -1);

		// 当前月份 天数
		int days = CalendarUtil.daysInMonthOf(calendar);

		// 上月天数
		int preDays = CalendarUtil.daysInMonthOf(previous);

		// 星期偏移  使它是 S M T W T F S 排序
		int weekOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;

		// 计算周行数
		// 不明确的行数, 采用最大行数6来计算, 以免周行数越界
		int WEEK_ROWS;
		if(fixedRow){
			WEEK_ROWS = MAX_WEEK_ROWS;
		}else {
			// Slots needed for the offset plus the days, rounded up: a 31-day month starting on
			// Wednesday has offset 3, 34 / 7 = 4, and the remainder adds a fifth row.
			WEEK_ROWS = (weekOffset + days) / DAYS_IN_WEEK;
			// 整除后有余数，需要增加一个星期
			if (WEEK_ROWS * DAYS_IN_WEEK < weekOffset + days) {
				WEEK_ROWS += 1;
			}
		}


		// 判断是否当前月
		boolean isCurrentMonth = yearMonth.getYear() == now.get(Calendar.YEAR)
								&&
								yearMonth.getMonth() == now.get(Calendar.MONTH) + 1;

		// 当月天数
		int currentMonthDay = 0;
		int pos = 0;

		WeekRow[] rows = new WeekRow[WEEK_ROWS];

		for (int rowIndex = 0; rowIndex < WEEK_ROWS; rowIndex++) {

			WeekRow row = new WeekRow(rowIndex);
			rows[rowIndex] = row;

			for (int cursor = 0; cursor < DAYS_IN_WEEK; cursor++) {
				pos = rowIndex * DAYS_IN_WEEK + cursor;

				// The month's days fill slots weekOffset to weekOffset + days - 1; if
				// showOtherMonth is false, the other slots stay null and WeekRow.drawCells skips
				// them.
				if (pos >= weekOffset && pos < weekOffset + days) {
					currentMonthDay += 1;
					CustomDate date = new CustomDate(
							yearMonth.getYear(),  yearMonth.getMonth(), currentMonthDay);

					// 如果月中有今天，标记今天
					if (isCurrentMonth && currentMonthDay == today) {
						row.cells[cursor] = new CalendarCell(date, STATE_TODAY,rowIndex,cursor,listener);
					} else {
						row.cells[cursor] = new CalendarCell(date, STATE_CURRENT_MONTH,rowIndex,cursor,listener);
					}

				} else {
					// 辅助月份日期
					if (showOtherMonth) {
						// 上月
						if (pos < weekOffset) {
							// Counts back from the previous month's last day: with 30 days before
							// and offset 3, pos 0, 1 and 2 give 28, 29 and 30.
							int data = preDays - (weekOffset - pos -1);
							CustomDate customDate = new CustomDate(yearMonth.getYear(),yearMonth.getMonth()-1,data);
							row.cells[cursor] = new CalendarCell(customDate,STATE_PREV_MONTH,rowIndex,cursor,listener);
						// 下月
						} else if (pos >= weekOffset + days) {
							// Next-month days restart at 1: with offset 3 and 31 days, pos 34
							// gives 34 - 3 - 31 + 1 = 1.
							int data = (pos - weekOffset - days) + 1;
							CustomDate customDate = new CustomDate(yearMonth.getYear(),yearMonth.getMonth()+1,data);
							row.cells[cursor] = new CalendarCell(customDate,STATE_NEXT_MONTH,rowIndex,cursor,listener);
						}
					}
				}
			}

		}
		return rows;
	}

}
