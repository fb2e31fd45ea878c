/*
 * Holds a training course as a list of TrainingCourseStep objects, each holding TrainingStepItem
 * entries, plus links, cached totals and a local selection flag. Rows with status 0 count as
 * deleted. removeUselessStep drops those never saved (id 0), and removeDeletedStep drops all of
 * them. ensureIdSet calls removeUselessStep first, then copies missing ids from a server copy by
 * position. equals and hashCode cover type, name, description, steps, group, trainer and status,
 * so comparing courses compares their step lists element by element.
 */
package com.fenvatia.scale.app.student.logic.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.facebook.common.internal.Objects;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * @description 课程实体
 */
public class TrainingCourse extends CourseState implements Serializable, Cloneable{
	
	private static final long serialVersionUID = 6385719926190313810L;

	// 自定义套餐类型
	public static final int TYPE_CUSTOM = 1;
	// 官方模板
	public static final int TYPE_TEMPLATE = 2;
	// 官网套餐
	public static final int TYPE_WEBSITE = 3;
	// 组合课程
	public static final int TYPE_GROUPING_COURSE = 4;

	/**
	 * 课程对应的scheme链接地址
	 */
	private String link;

	/**
	 * 课程详情地址
	 */
	private String url;
	/**
	 * 课程描述
	 */
	private String description;
	/**
	 * 课程图地址
	 */
	private String imgURL;
	/**
	 * 总千卡
	 */
	@JSONField(serialize = false)
	private int totalCalory;
	/**
	 * 总分钟
	 */
	@JSONField(serialize = false)
	private int totalMinute;
	/**
	 * 总秒数
	 */
	@JSONField(serialize = false)
	private int totalSecond;
	
	
	/**
	 * Like the totals above, fastjson skips it, but Java serialization in deepClone still writes
	 * it, since it is not transient.
	 */
	@JSONField(serialize = false)
	private int totalKilocalorie;
	

	/**
	 * May be null or empty; the methods here return early in that case instead of creating a list.
	 */
	private List<TrainingCourseStep> stepList;
	/**
	 * 类型
	 */
	private int type;

	/**
	 * Part of equals and hashCode, unlike the link, URL and image fields.
	 */
	private int groupId;
	/**
	 * 本地标记，不需要序列化
	 */
	@JSONField(serialize = false)
	private boolean isSelected;


	/**
	 * 粉丝团链接
	 */
	private String trainerTeamLink;

	/**
	 * 学员圈链接
	 */
	private String studentTeamLink;

	private int joinId;
	
	public List<TrainingCourseStep> getStepList() {
		return stepList;
	}

	public void setStepList(List<TrainingCourseStep> stepList) {
		this.stepList = stepList;
	}
	
	/**
	 * 是否是从云端获取的课程
	 */
	@JSONField(serialize = false)
	public boolean isFromCloud() {
		// Relies on the inherited id, where 0 means no id has been assigned yet.
		return getId() != 0;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	
	/**
	 * Round-trips this course through an in-memory Java stream, so steps, items and their
	 * TrainingItem references come back as fresh objects; each must be Serializable.
	 */
	public TrainingCourse deepClone() throws IOException, ClassNotFoundException {

		// 将对象写到流里
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ObjectOutputStream oo = new ObjectOutputStream(bo);
		oo.writeObject(this);


		// 从流里读出来
		ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
		ObjectInputStream oi = new ObjectInputStream(bi);
		return ((TrainingCourse) oi.readObject());
	}
	
	

	//确保id被设置
	public void ensureIdSet(TrainingCourse trainingCourse) {
		if (trainingCourse == null) {
			return;
		}
		
		// Nonzero ids are kept; only missing ones are filled, here and for steps and items below.
		if (getId() == 0) {
			setId(trainingCourse.getId());
		}
		
		//移除无用的
		removeUselessStep();
		
		List<TrainingCourseStep> thisSteps = this.getStepList();
		List<TrainingCourseStep> steps = trainingCourse.getStepList();
		if (thisSteps == null || thisSteps.size() == 0) {
			return;
		}
		
		if (steps == null || steps.size() == 0) {
			return;
		}
		
		int stepSize = thisSteps.size();
		// Pairing is by position among live rows: k advances only for local steps with nonzero
		// status. So live local steps 0, 2 and 3 (step 1 deleted) take server steps 0, 1 and 2.
		for (int i = 0,k = 0;i < stepSize;i++) {
			TrainingCourseStep currentStep = thisSteps.get(i);
			if (currentStep.getStatus() == 0) {
				continue;
			}
			
			// The server list is read by index, so it must hold at least as many steps as there
			// are live local ones.
			TrainingCourseStep serverStep = steps.get(k++);
			
			if (currentStep.getCourseId() == 0) {
				currentStep.setCourseId(serverStep.getCourseId());
			}
			
			if (currentStep.getId() == 0) {
				currentStep.setId(serverStep.getId());
			}
			
			
			List<TrainingStepItem> thisItemList = currentStep.getItemList();
			List<TrainingStepItem> itemList = serverStep.getItemList();
			
			if (thisItemList == null ||thisItemList.size() == 0) {
				continue;
			}
			
			if (itemList == null ||itemList.size() == 0) {
				continue;
			}
			
			int itemSize = thisItemList.size();
			// Items pair the same way, with n counting only live local items within this step.
			for (int j = 0,n = 0;j < itemSize;j++) {
				TrainingStepItem thisItem =	 thisItemList.get(j);
				
				if (thisItem.getStatus() == 0) {
					continue;
				}
				TrainingStepItem itemFromServer  = itemList.get(n);
				if (thisItem.getCourseStepId() == 0) {
					thisItem.setCourseStepId(itemFromServer.getCourseStepId());
				}
				
				if (thisItem.getId() == 0) {
					thisItem.setId(itemFromServer.getId());
				}
				n++;
			}
			
		}
	}



	public String getImgURL() {
		return imgURL;
	}

	public void setImgURL(String imgURL) {
		this.imgURL = imgURL;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getTotalCalory() {
		return totalCalory;
	}

	public void setTotalCalory(int totalCalory) {
		this.totalCalory = totalCalory;
	}

	public int getTotalMinute() {
		return totalMinute;
	}

	public void setTotalMinute(int totalMinute) {
		this.totalMinute = totalMinute;
	}

	public int getTotalSecond() {
		return totalSecond;
	}

	public void setTotalSecond(int totalSecond) {
		this.totalSecond = totalSecond;
	}

	public int getTotalKilocalorie() {
		return totalKilocalorie;
	}

	public void setTotalKilocalorie(int totalKilocalorie) {
		this.totalKilocalorie = totalKilocalorie;
	}

	public int getJoinId() {
		return joinId;
	}

	public void setJoinId(int joinId) {
		this.joinId = joinId;
	}
	
	/**
	 * Removes only rows that are both deleted and never saved (status 0 and id 0); deleted rows
	 * that have an id stay. Items are checked only inside steps that are kept.
	 */
	public void removeUselessStep() {
		if (this.getStepList() == null || this.getStepList().size() <= 0) {
			return;
		}
		
		Iterator<TrainingCourseStep> steps = this.getStepList().iterator();
		while (steps.hasNext()) {
			TrainingCourseStep step = steps.next();
			if (step.getStatus() == 0 && step.getId() == 0) {
				steps.remove();
			} else{
				if (step.getItemList() != null && step.getItemList().size() > 0) {
					Iterator<TrainingStepItem> items = step.getItemList().iterator();
					while (items.hasNext()) {
						TrainingStepItem item = items.next();
						if (item.getStatus() == 0 && item.getId() == 0) {
							items.remove();
						}
					}
				}
			}
			
		}
	}
	
	/**
	 * 移除被删除的Step
	 */
	public void removeDeletedStep() {
		// Unlike removeUselessStep, drops every status-0 step and item whatever its id; null
		// entries are passed over and stay in the lists.
		if (this.getStepList() == null || this.getStepList().size() <= 0) {
			return;
		}
		
		Iterator<TrainingCourseStep> steps = this.getStepList().iterator();
		while (steps.hasNext()) {
			TrainingCourseStep step = steps.next();
			if (step != null) {
				if (step.getStatus() == 0) {
					steps.remove();
				}else{
					if (step.getItemList() != null && step.getItemList().size() > 0) {
						Iterator<TrainingStepItem> items = step.getItemList().iterator();
						while (items.hasNext()) {
							TrainingStepItem item = items.next();
							if (item != null && item.getStatus() == 0) {
								items.remove();
							}
						}
					}
				}
			}
		}
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TrainingCourse that = (TrainingCourse) o;

		
		// Any mismatch makes the chain true and selects false, so true comes only when all seven
		// fields match; step lists compare through TrainingCourseStep.equals.
		return !Objects.equal(type, that.getType())
				|| !Objects.equal(this.getName(),that.getName())
				|| !Objects.equal(this.getDescription(), that.getDescription())
				|| !Objects.equal(stepList, that.stepList)
				|| !Objects.equal(groupId, that.getGroupId())
				|| !Objects.equal(this.getTrainerId(), that.getTrainerId())
				|| !Objects.equal(this.getStatus(), that.getStatus())
				?false:true;

	}

	/**
	 * Uses the same seven fields as equals, so equal courses hash alike.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(type,this.getName(),this.getDescription(),stepList,groupId
				,this.getTrainerId(),this.getStatus());
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTrainerTeamLink() {
		return trainerTeamLink;
	}

	public void setTrainerTeamLink(String trainerTeamLink) {
		this.trainerTeamLink = trainerTeamLink;
	}

	public String getStudentTeamLink() {
		return studentTeamLink;
	}

	public void setStudentTeamLink(String studentTeamLink) {
		this.studentTeamLink = studentTeamLink;
	}
}
