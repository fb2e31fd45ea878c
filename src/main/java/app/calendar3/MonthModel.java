package app.calendar3;

/**
 * Holds the rows built by CalendarMatrix.buildMonth and whether days of the neighbouring months
 * are shown. The array is kept by reference.
 */
public class MonthModel {
	/**
	 * 显示周行数的
	 */
	public WeekRow[] weeks;
	/**
	 * 控制是否显示不支当前月的日期
	 */
	public boolean showOtherMonth;

	public MonthModel(WeekRow[] weeks, boolean showOtherMonth) {
		this.weeks = weeks;
		this.showOtherMonth = showOtherMonth;
	}

	public boolean isShowOtherMonth() {
		return showOtherMonth;
	}

	public void setShowOtherMonth(boolean showOtherMonth) {
		this.showOtherMonth = showOtherMonth;
	}

	public WeekRow[] getWeeks() {
		return weeks;
	}

	public void setWeeks(WeekRow[] weeks) {
		this.weeks = weeks;
	}

	/** Every day of the month lies before the shown range starts (the sport-day picker greys it). */
	public boolean past;

	public boolean isPast() {
		return past;
	}

	public void setPast(boolean past) {
		this.past = past;
	}
}
