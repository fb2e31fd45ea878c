/*
 * Extends Step with a course id, a list of TrainingStepItem entries and a cached duration in
 * seconds. getSecond fills the cache through updateSecond. That sums the live items' own totals
 * and adds rest time when the step name matches a localized string resource. updateSecond reads
 * the context from AppExecutor, so that context must be available. getMinute and getContentSum
 * also build on the items.
 */
package com.fenvatia.scale.app.student.logic.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.facebook.common.internal.Objects;
import com.fenvatia.scale.R;
import app.date.StringUtil;
import com.fenvatia.scale.ui.AppExecutor;

import java.io.Serializable;
import java.util.List;

public class TrainingCourseStep extends Step implements Serializable{

	private static final long serialVersionUID = -5061161390872199382L;
	

	private int courseId;
	
	private List<TrainingStepItem> itemList;
	
	
	private int second;

	public int getCourseId() {
		return courseId;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public List<TrainingStepItem> getItemList() {
		return itemList;
	}

	public void setItemList(List<TrainingStepItem> itemList) {
		this.itemList = itemList;
	}

	public int getSecond() {
		if (second == 0) {
			updateSecond();
		}
		return second;
	}

	/**
	 * For a step with that name, 2 sets and one live 90 s item with 3 sets: 90 + (3−1)×30 +
	 * (2−1)×120 = 270. Other names get only the item totals.
	 */
	public void updateSecond() {
		
		// 拿到正式的名称 判断正式的时候 休息时间不同
		String formalName = StringUtil.getString(R.string.course_step_formal, AppExecutor.getInstance().getContext());
		
		
		second = 0;
		
		if (getItemList() != null && getItemList().size() > 0) {
			for (StepItem item : getItemList()) {
				if (item.getStatus() == 0) {
					continue;
				}
				second += item.getTotalSecond();
				if (formalName.equals(getName())) {
					second += (item.getSet() - 1)  * 30;
				}
			}
		}
		
		if (formalName.equals(getName())) {
			second += (( getSet() - 1)  * 2 *60);
		}
	}

	public void setSecond(int second) {
		this.second = second;
	}
	
	@JSONField(serialize = false)
	public String getContentSum() {
		String contentSum = "";
		
		if (itemList != null && itemList.size() > 0) {
			int itemSize = itemList.size();
			boolean written = false;
			for (int i = 0; i < itemSize; i++) {
				TrainingStepItem item = itemList.get(i);
				if (item.getStatus() == 0) {
					continue;
				}
				// Live item summaries are joined by newlines, with none leading or trailing;
				// deleted items add nothing.
				if (written) {
					contentSum += "\n";    // 换行符
				}
				
				contentSum += item.getContentSum();
				written = true;
			}
		}
		
		return contentSum;
	}
	
	@JSONField(serialize = false)
	public int getMinute() {
		// Multiplies the step total by its set count again, then rounds up: 270 s with 2 sets
		// gives 540/60 = 9.
		float minute = getSecond() * getSet() / 60f;
		return (int)Math.ceil(minute);
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TrainingCourseStep that = (TrainingCourseStep) o;
		// Item lists compare by item id only, since TrainingStepItem.equals checks nothing else.
		return Objects.equal(this.courseId, that.getCourseId())
				&& Objects.equal(itemList, that.itemList)
				&& Objects.equal(this.getId(), that.getId())
				&& Objects.equal(this.getName(),that.getName())
				&& Objects.equal(this.getSet(),that.getSet())
				&& Objects.equal(this.getStatus(),that.getStatus())
				&& Objects.equal(this.getIndex(),that.getIndex());
	}


	@Override
	public int hashCode() {
		return Objects.hashCode(courseId ,itemList ,this.getId() ,this.getName() ,this.getSet() ,this.getStatus() ,this.getIndex() );
	}
}
