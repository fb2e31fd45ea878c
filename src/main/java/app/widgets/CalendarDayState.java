/*
 * Holds the state of one calendar cell as a mutable bean: a status code and label, first, last and
 * selected dates, per-key dot counts, a Calendar, and week, row and column indices. Every field is
 * public and also has a getter and setter. Nothing validates the values or keeps them consistent
 * with each other, and object fields store the reference they are given.
 */
package app.widgets;

import android.util.SparseIntArray;

import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.Calendar;

public class CalendarDayState {

	public int status;
	public String text;
	public CustomDate firstDate;
	public CustomDate lastDate;
	/**
	 * A SparseIntArray maps int keys to int values, and get(key) returns 0 for a key that was
	 * never put.
	 */
	public SparseIntArray dotCounts;
	public Calendar calendar;
	public int weekIndex;
	public int rowIndex;
	public int columnIndex;
	public CustomDate selectedDate;

	public int getWeekIndex() {
		return weekIndex;
	}

	public CustomDate getLastDate() {
		return lastDate;
	}

	public SparseIntArray getDotCounts() {
		return dotCounts;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public int getColumnIndex() {
		return columnIndex;
	}


	public CustomDate getSelectedDate() {
		return selectedDate;
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public CustomDate getFirstDate() {
		return firstDate;
	}

	public int getStatus() {
		return status;
	}

	public String getText() {
		return text;
	}

	public void setWeekIndex(int weekIndex) {
		this.weekIndex = weekIndex;
	}

	public void setLastDate(CustomDate lastDate) {
		this.lastDate = lastDate;
	}

	public void setDotCounts(SparseIntArray dotCounts) {
		this.dotCounts = dotCounts;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}

	public void setSelectedDate(CustomDate selectedDate) {
		this.selectedDate = selectedDate;
	}

	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}

	public void setFirstDate(CustomDate firstDate) {
		this.firstDate = firstDate;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setText(String text) {
		this.text = text;
	}

}
