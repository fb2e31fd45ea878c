/*
 * Holds one week of the grid: a row index and seven cell slots, any of which may be null, drawn
 * left to right by drawCells.
 */
package app.calendar3;

import android.graphics.Canvas;

/**
 * 代表一周行数据
 */
public class WeekRow {

	public int index;

	public CalendarCell[] cells = new CalendarCell[CalendarMatrix.DAYS_IN_WEEK];

	public WeekRow(int index) {
		this.index = index;
	}

	public void drawCells(Canvas canvas) {
		for (CalendarCell cell:cells){
			if (cell != null){
				cell.draw(canvas);
			}
		}
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
