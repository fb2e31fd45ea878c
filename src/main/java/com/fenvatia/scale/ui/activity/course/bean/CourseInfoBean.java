/*
 * Holds the full description of one course as a mutable, serializable value. Every field has a
 * getter and a setter that read and write it directly, with no validation, defaults or derived
 * values. So an unset int reads as 0, an unset boolean as false and an unset reference as null.
 * Lists and nested beans are kept by reference, so the bean shares them with whoever set them.
 * toString concatenates every field, which makes it useful for logging a whole course in one line.
 */
package com.fenvatia.scale.ui.activity.course.bean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseSmartHardwareBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseTerminalResourceBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the bean pass through Java serialization. Writing only succeeds when every
 * object reachable from it is serializable at runtime: the lists, their elements, music,
 * smartHardware and terminalResource. If any of them is not, ObjectOutputStream throws
 * NotSerializableException.
 */
public class CourseInfoBean implements Serializable{
	/**
	 * actionSize is stored separately from sectionList, and nothing here keeps the two in step.
	 * Replacing sectionList does not change actionSize, so both have to be set together.
	 */
	private int actionSize;
	private int burn;
	private String courseNo;
	private int duration;
	private int completeCount;
	private String fitPerson;
	private String imgUrl;
	private int isFavorite;
	private String level;
	private String memo;
	private String name;
	private String ownerAvatarUrl;
	private String ownerName;
	private String ownerMarker;
	private String resourceMd5;
	private int resourceSize;
	private String resourceUrl;
	private String trainMemo;

	private List<String> equipmentList;
	private List<String> goodsEquipts; //推荐器械
	private List<CourseActionBean> sectionList;
	private CourseBgmMusic music;
	/**
	 * type is a plain int, so values outside the listed codes are stored as given. A bean whose
	 * type was never set reads 0, which cannot be told apart from the code 0 in the comment.
	 */
	private int type; // 3 自定义  2团课课程   1 高级  0 初级
	/**
	 * The getter returns null until setLongSectionList is called, so code that iterates this list
	 * must check for null first.
	 */
	private List<CourseLongActionBean> longSectionList; // 只有自定义课程有长动作列表返回 -1的时候全 不为-1为某部位
	private int trainsUserCount;
	private int isHot;
	/**
	 * Because the default is 0, a bean that never received a value reads as not new.
	 */
	private int isNew; // 0无new, 1 new
	private String backgroundUrl; // 课程背景URL(专题)
	private String backgroundVideo; // 课程背景video(专题)
	/**
	 * Unlike the other flags, isSmartHardware is a String. It starts as null rather than 0 and has
	 * to be compared as text. smartHardware holds the detail object separately, and neither setter
	 * touches the other field.
	 */
	private String isSmartHardware;
	private CourseSmartHardwareBean smartHardware;
	private CourseTerminalResourceBean terminalResource;
	private int trainStatus;
	/**
	 * trainStartDate is an int. Whatever unit the source uses has to fit within Integer.MAX_VALUE
	 * (2147483647).
	 */
	private int trainStartDate;
	private int trainCourseId;
	private int trainUserId;
	/**
	 * The getter follows the boolean isXxx pattern, so bean tools see the property name
	 * advanceSport. The default is false when it is never set.
	 */
	private boolean advanceSport;  //是否是进阶课程
	/**
	 * deviceType and linkageType both default to 0, and 0 is not among the codes listed for
	 * either. A 0 therefore means the value was never supplied.
	 */
	private int deviceType; //设备兼容 1:-CC 2:-I3平板 3:-W110(小蛇）：
	private int linkageType;  //支持多屏的 1:-CC  2:- 通讯悬臂 3:无线
	/**
	 * 0 is both the int default and the free-course code in the comment. So a bean that never had
	 * this field set reads as a free course.
	 */
	private int showCourseStep; //课程步骤引导 0-自由课
	
	public String getBackgroundUrl() {
		return backgroundUrl;
	}



	public String getBackgroundVideo() {
		return backgroundVideo;
	}



	public int getIsNew() {
		return isNew;
	}



	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
	 * this bean's list.
	 */
	public List<CourseLongActionBean> getLongSectionList() {
		return longSectionList;
	}



	public int getTrainsUserCount() {
		return trainsUserCount;
	}



	public int getIsHot() {
		return isHot;
	}



	public int getType() {
		return type;
	}



	public CourseSmartHardwareBean getSmartHardware() {
		return smartHardware;
	}

	public String getIsSmartHardware() {
		return isSmartHardware;
	}

	public int getActionSize() {
		return actionSize;
	}

	public boolean isAdvanceSport() {
		return advanceSport;
	}



	public void setAdvanceSport(boolean advanceSport) {
		this.advanceSport = advanceSport;
	}



	public CourseTerminalResourceBean getTerminalResource() {
		return terminalResource;
	}



	public int getDeviceType() {
		return deviceType;
	}



	public int getLinkageType() {
		return linkageType;
	}



	public int getShowCourseStep() {
		return showCourseStep;
	}



	public int getTrainStatus() {
		return trainStatus;
	}



	public int getTrainStartDate() {
		return trainStartDate;
	}



	public int getTrainCourseId() {
		return trainCourseId;
	}



	public int getTrainUserId() {
		return trainUserId;
	}



	public void setActionSize(int actionSize) {
		this.actionSize = actionSize;
	}



	public int getBurn() {
		return burn;
	}

	public void setBurn(int burn) {
		this.burn = burn;
	}

	public String getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	public int getDuration() { 
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getCompleteCount() {
		return completeCount;
	}

	public void setCompleteCount(int completeCount) {
		this.completeCount = completeCount;
	}

	public String getFitPerson() {
		return fitPerson;
	}

	public void setFitPerson(String fitPerson) {
		this.fitPerson = fitPerson;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getIsFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOwnerAvatarUrl() {
		return ownerAvatarUrl;
	}

	public void setOwnerAvatarUrl(String ownerAvatarUrl) {
		this.ownerAvatarUrl = ownerAvatarUrl;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerMarker() {
		return ownerMarker;
	}

	public void setOwnerMarker(String ownerMarker) {
		this.ownerMarker = ownerMarker;
	}

	public String getResourceMd5() {
		return resourceMd5;
	}

	public void setResourceMd5(String resourceMd5) {
		this.resourceMd5 = resourceMd5;
	}

	public int getResourceSize() {
		return resourceSize;
	}

	public void setResourceSize(int resourceSize) {
		this.resourceSize = resourceSize;
	}

	public String getResourceUrl() {
		return resourceUrl;
	}

	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}

	public String getTrainMemo() {
		return trainMemo;
	}

	public void setTrainMemo(String trainMemo) {
		this.trainMemo = trainMemo;
	}

	public List<String> getEquipmentList() {
		return equipmentList;
	}

	/**
	 * Stores the reference it is given, so later changes to the caller's list are visible through
	 * getEquipmentList, and the reverse.
	 */
	public void setEquipmentList(List<String> equipmentList) {
		this.equipmentList = equipmentList;
	}

	public List<String> getGoodsEquipts() {
		return goodsEquipts;
	}

	public void setGoodsEquipts(List<String> goodsEquipts) {
		this.goodsEquipts = goodsEquipts;
	}

	public List<CourseActionBean> getSectionList() {
		return sectionList;
	}

	public void setSectionList(List<CourseActionBean> sectionList) {
		this.sectionList = sectionList;
	}

	public CourseBgmMusic getMusic() {
		return music;
	}

	public void setMusic(CourseBgmMusic music) {
		this.music = music;
	}
	
	public void setType(int type) {
		this.type = type;
	}

	public void setLongSectionList(List<CourseLongActionBean> longSectionList) {
		this.longSectionList = longSectionList;
	}

	public void setTrainsUserCount(int trainsUserCount) {
		this.trainsUserCount = trainsUserCount;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	
	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
	
	

	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}



	public void setBackgroundVideo(String backgroundVideo) {
		this.backgroundVideo = backgroundVideo;
	}

	



	public void setSmartHardware(CourseSmartHardwareBean smartHardware) {
		this.smartHardware = smartHardware;
	}

	public void setIsSmartHardware(String isSmartHardware) {
		this.isSmartHardware = isSmartHardware;
	}

	public void setTerminalResource(CourseTerminalResourceBean terminalResource) {
		this.terminalResource = terminalResource;
	}

	public void setTrainStatus(int trainStatus) {
		this.trainStatus = trainStatus;
	}

	public void setTrainStartDate(int trainStartDate) {
		this.trainStartDate = trainStartDate;
	}

	public void setTrainCourseId(int trainCourseId) {
		this.trainCourseId = trainCourseId;
	}

	public void setTrainUserId(int trainUserId) {
		this.trainUserId = trainUserId;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public void setLinkageType(int linkageType) {
		this.linkageType = linkageType;
	}

	public void setShowCourseStep(int showCourseStep) {
		this.showCourseStep = showCourseStep;
	}

	/**
	 * String fields are wrapped in single quotes, so a null shows as 'null'. Lists and nested
	 * beans print through their own toString, so the output grows with the size of sectionList and
	 * longSectionList.
	 */
	@Override
	public String toString() {
		return "CourseInfoBean{" +
				"actionSize=" + actionSize +
				", burn=" + burn +
				", courseNo='" + courseNo + '\'' +
				", duration=" + duration +
				", completeCount=" + completeCount +
				", fitPerson='" + fitPerson + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", isFavorite=" + isFavorite +
				", level='" + level + '\'' +
				", memo='" + memo + '\'' +
				", name='" + name + '\'' +
				", ownerAvatarUrl='" + ownerAvatarUrl + '\'' +
				", ownerName='" + ownerName + '\'' +
				", ownerMarker='" + ownerMarker + '\'' +
				", resourceMd5='" + resourceMd5 + '\'' +
				", resourceSize=" + resourceSize +
				", resourceUrl='" + resourceUrl + '\'' +
				", trainMemo='" + trainMemo + '\'' +
				", equipmentList=" + equipmentList +
				", goodsEquipts=" + goodsEquipts +
				", sectionList=" + sectionList +
				", music=" + music +
				", type=" + type +
				", longSectionList=" + longSectionList +
				", trainsUserCount=" + trainsUserCount +
				", isHot=" + isHot +
				", isNew=" + isNew +
				", backgroundUrl='" + backgroundUrl + '\'' +
				", backgroundVideo='" + backgroundVideo + '\'' +
				", isSmartHardware='" + isSmartHardware + '\'' +
				", smartHardware=" + smartHardware +
				", terminalResource=" + terminalResource +
				", trainStatus=" + trainStatus +
				", trainStartDate=" + trainStartDate +
				", trainCourseId=" + trainCourseId +
				", trainUserId=" + trainUserId +
				", advanceSport=" + advanceSport +
				", deviceType=" + deviceType +
				", linkageType=" + linkageType +
				", showCourseStep=" + showCourseStep +
				'}';
	}
}
