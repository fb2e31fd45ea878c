/*
 * Adds the owning step's id to StepItem and bases equality and hashing on the inherited id alone.
 * Items with the same id compare equal whatever their counts, so all unsaved items (id 0) equal
 * each other.
 */
package com.fenvatia.scale.app.student.logic.bean;

import com.facebook.common.internal.Objects;

import java.io.Serializable;

public class TrainingStepItem extends StepItem implements Serializable{
	
	private static final long serialVersionUID = 3593882922862008729L;
	
	private int courseStepId;
	
	public int getCourseStepId() {
		return courseStepId;
	}
	
	public void setCourseStepId(int courseStepId) {
		this.courseStepId = courseStepId;
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TrainingStepItem that = (TrainingStepItem) o;
		return Objects.equal(this.getId(), that.getId());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.getId());
	}

}
