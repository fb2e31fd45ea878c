/*
 * Holds a list of TodayTrainRowBean rows together with an int total, exposed through plain
 * accessors.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 今日训练
 */
public class TodayTrainBean implements Serializable {

	/**
	 * The fully qualified name refers to the same type that the accessors name without a package,
	 * since both are in this package.
	 */
	private List<com.fenvatia.scale.ui.activity.course.bean.TodayTrainRowBean> rows;

	/**
	 * total is set on its own. Nothing here keeps it equal to rows.size().
	 */
	private int total;

	public List<TodayTrainRowBean> getRows() {
		return rows;
	}

	public int getTotal() {
		return total;
	}

	public void setRows(List<TodayTrainRowBean> rows) {
		this.rows = rows;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public String toString() {
		return "TodayTrainBean{" +
				"rows=" + rows +
				", total=" + total +
				'}';
	}
}
