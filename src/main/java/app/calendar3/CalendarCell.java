/*
 * Holds one day slot of the month grid: its date, a state value from CalendarMatrix, its row and
 * column, and a clicked flag. Painting happens outside this class: draw hands the canvas and the
 * cell itself to the listener given at construction.
 */
package app.calendar3;

import android.graphics.Canvas;

import com.fenvatia.haoqing.ui.calendarview.CustomDate;

public class CalendarCell {
	public CustomDate date;
	public int state;
	public int row;
	public int column;

	public boolean clicked = false;
	public OnCellDrawListener drawListener;

	public CalendarCell(CustomDate date, int state, int row, int column,OnCellDrawListener listener) {
		this.date = date;
		this.state = state;
		this.row = row;
		this.column = column;
		this.drawListener = listener;
	}

	/**
	 * A cell whose listener is null draws nothing and throws nothing.
	 */
	public void draw(Canvas canvas){
		if(drawListener != null){
			drawListener.onDraw2(canvas,this);
		}
	}

	public int getColumn() {
		return column;
	}

	public CustomDate getDate() {
		return date;
	}

	public int getRow() {
		return row;
	}

	public int getState() {
		return state;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public void setDate(CustomDate date) {
		this.date = date;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "Cell{" +
				"date=" + date +
				", state=" + state +
				", row=" + row +
				", column=" + column +
				", mOnCellDrawListener=" + drawListener +
				", clicked=" + clicked +
				'}';
	}

	/**
	 * Receives the whole cell, so one implementation can choose what to paint from its state,
	 * date, row, column and clicked flag.
	 */
	public interface OnCellDrawListener{
		/**
		 * 单元格绘制
		 *
		 * @param canvas 画布
		 * @param cell 当前绘制的单元格
		 */
		void onDraw2(Canvas canvas, CalendarCell cell);
	}

}
