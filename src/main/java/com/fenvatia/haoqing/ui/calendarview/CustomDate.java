/*
 * Holds a date as separate year, 1-based month and day-of-month fields, built from the current
 * time, a Date, Unix seconds or explicit numbers, and converts it back to Calendar objects, Unix
 * seconds or a yyyymmdd integer. Ordering, equality and hashing all use the same three fields, so
 * equal dates compare as zero and hash alike.
 */
package com.fenvatia.haoqing.ui.calendarview;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import app.date.CalendarUtil;
import app.date.DateUtils2;

/**
 * 日期工具类
 */
public class CustomDate implements Serializable, Comparable<CustomDate> {

	private static final long serialVersionUID = 1L;
	
	private int year;
	private int month;
	private int day;
	
	public CustomDate() {
		Calendar cal = CalendarUtil.now();
		this.year = cal.get(Calendar.YEAR);
		this.month = cal.get(Calendar.MONTH) + 1;
		this.day = cal.get(Calendar.DATE);
	}
	
	public CustomDate(Date date) {
		Calendar cal = CalendarUtil.calendarWithFirstDay(date, Calendar.MONDAY);
		this.year = cal.get(Calendar.YEAR);
		this.month = cal.get(Calendar.MONTH) + 1;
		this.day = cal.get(Calendar.DATE);
	}
	
	public CustomDate(int year, int month, int day) {
		// Any month above 12 becomes January of the next year and any below 1 becomes December of
		// the previous year; e.g. (2023, 13, 5) is stored as 2024-1-5. The day is stored as given
		// and not checked against the month length.
		if (month > 12) {
			month = 1;
			year++;
		} else if (month < 1) {
			month = 12;
			year--;
		}
		this.year = year;
		this.month = month;
		this.day = day;
	}
	
	public CustomDate(int unixTime) {
		// Takes seconds; multiplying by 1000L in long arithmetic gives milliseconds without int
		// overflow.
		this(new Date(unixTime * 1000L));
	}
	
	public int getDay() {
		return day;
	}
	
	public int getDays() {
		return DateUtils2.getDaysInMonth(year, month);
	}
	
	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}
	
	/**
	 * True only when this date is strictly before today's date taken from a fresh CustomDate(),
	 * comparing year, then month, then day; today itself and later dates return false.
	 */
	public boolean isPastDay () {
		CustomDate curDate = new CustomDate();
		if (curDate.getYear() > getYear()) {
			return true;
		} else {
			if (curDate.getYear() == getYear() && curDate.getMonth() > getMonth()) {
				return true;
			} else {
				if (curDate.getYear() == getYear() && curDate.getMonth() == getMonth() && curDate.getDay() > getDay()) {
					return true;
				}
			}
		}
		return false;
	}
	
	public Calendar toCalendar() {
		Calendar cal = CalendarUtil.now();
		cal.set(Calendar.YEAR, getYear());
		cal.set(Calendar.MONTH, getMonth() - 1);
		cal.set(Calendar.DATE, getDay());
		return cal;
	}
	public long toDateUnix() {
		return toCalendar().getTimeInMillis() / 1000L;
	}
	public int toZeoDateUnix() {
		return DateUtils2.startOfDaySeconds(toCalendar().getTime().getTime());
	}
	public Calendar toMonthFirstCalendar() {
		Calendar cal = CalendarUtil.now();
		cal.set(Calendar.YEAR, getYear());
		cal.set(Calendar.MONTH, getMonth() - 1);
		cal.set(Calendar.DAY_OF_MONTH, 1);// 该日期位于月份的第一天
		return cal;
	}

	public Calendar toNextMonthFirstCalendar() {
		Calendar cal = CalendarUtil.now();
		cal.set(Calendar.YEAR, getYear());
		// The 1-based month used directly as Calendar's 0-based index points at the following
		// month; e.g. month 3 (March) sets index 3, which is April.
		cal.set(Calendar.MONTH, getMonth());
		cal.set(Calendar.DAY_OF_MONTH, 1);// 该日期位于月份的第一天
		return cal;
	}
	
	public void setDay(int day) {
		this.day = day;
	}
	
	public void setMonth(int month) {
		if (month > 12) {
			month = 1;
			year++;
		} else if (month < 1) {
			month = 12;
			year--;
		}
		this.month = month;
	}
	
	public void setYear(int year) {
		this.year = year;
	}

	public CustomDate copy() {
		return new CustomDate(getYear(), getMonth(), getDay());
	}
	
	// 获得yyyymmdd
	public int toDateNum() {
		// Month and day are zero-padded to two digits while the year is appended as is; e.g.
		// 2024-3-5 builds "20240305", which parses to 20240305.
		StringBuilder sb = new StringBuilder();
		sb.append(year);
		if (month < 10) {
			sb.append(0);
		}
		sb.append(month);
		if (day < 10) {
			sb.append(0);
		}
		sb.append(day);
		return Integer.valueOf(sb.toString());
	}
	
	@Override
	public String toString() {
		return "CustomDate{" +
				"year=" + year +
				", month=" + month +
				", day=" + day +
				'}';
	}

	@Override
	public int hashCode() {
		int result = year;
		result = 31 * result + month;
		result = 31 * result + day;
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CustomDate that = (CustomDate) o;

		if (year != that.year) return false;
		if (month != that.month) return false;
		return day == that.day;
	}

	@Override
	public int compareTo(@NonNull CustomDate another) {
		// Returns the difference of the first field that differs, so only its sign is meaningful;
		// e.g. 2023-12-31 against 2024-1-1 returns 2023 - 2024 = -1.
		int first, second;
		if (this.getYear() != another.getYear()) {
			first = this.getYear();
			second = another.getYear();
		} else if (this.getMonth() != another.getMonth()) {
			first = this.getMonth();
			second = another.getMonth();
		} else {
			first = this.getDay();
			second = another.getDay();
		}
		return first - second;
	}
}
