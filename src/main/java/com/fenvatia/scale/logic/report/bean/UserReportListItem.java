/*
 * Row of a user report list. Two type constants, TYPE_WEIGHTINFO (0) and TYPE_WEEK (1), are
 * defined for itemType, and the row can reference another UserReportListItem through titleItem.
 * Because the class extends WeightInfo, setWeightInfo copies a source record's measurements into
 * the inherited fields and also keeps a reference to that source.
 */
package com.fenvatia.scale.logic.report.bean;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

public class UserReportListItem extends WeightInfo {
	public static final int TYPE_WEIGHTINFO = 0;
	public static final int TYPE_WEEK = 1;
	
	private UserReportListItem titleItem;
	
	private int titleIndex;
	
	/**
	 * Defaults to 0, the same value as TYPE_WEIGHTINFO, when it is never set.
	 */
	private int itemType  ;
	private String title ;
	private int index;
	private WeightInfo weightInfo;
	
	

	public int getIndex() {
		return index;
	}


	public int getItemType() {
		return itemType;
	}


	public String getTitle() {
		return title;
	}


	public int getTitleIndex() {
		return titleIndex;
	}


	public UserReportListItem getTitleItem() {
		return titleItem;
	}


	public WeightInfo getWeightInfo() {
		return weightInfo;
	}


	public void setIndex(int index) {
		this.index = index;
	}


	public void setItemType(int itemType) {
		this.itemType = itemType;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public void setTitleIndex(int titleIndex) {
		this.titleIndex = titleIndex;
	}


	public void setTitleItem(UserReportListItem titleItem) {
		this.titleItem = titleItem;
	}


	public void setWeightInfo(WeightInfo weightInfo) {
		// A null weightInfo throws NullPointerException at this first getter. Values are copied
		// once, here, and any WeightInfo field not listed below keeps its previous value.
		this.setBmi(weightInfo.getBmi());
		this.setBmr(weightInfo.getBmr());
		this.setBone(weightInfo.getBone());
		this.setCreateTime(weightInfo.getCreateTime());
		this.setDataSource(weightInfo.getDataSource());
		this.setDeviceName(weightInfo.getDeviceName());
		this.setDeviceNo(weightInfo.getDeviceNo());
		this.setDeviceUUID(weightInfo.getDeviceUUID());
		this.setDeviceVersion(weightInfo.getDeviceVersion());
		this.setFat(weightInfo.getFat());
		this.setId(weightInfo.getId());
		this.setKcal(weightInfo.getKcal());
		this.setMacNo(weightInfo.getMacNo());
		this.setMuscle(weightInfo.getMuscle());
		this.setResistance(weightInfo.getResistance());
		this.setSomaAge(weightInfo.getSomaAge());
		this.setSyncCloud(weightInfo.isSyncCloud());
		this.setSyncCloudTime(weightInfo.getSyncCloudTime());
		this.setUserId(weightInfo.getUserId());
		this.setVisceraFat(weightInfo.getVisceraFat());
		this.setVisfat(weightInfo.getVisfat());
		this.setProtein(weightInfo.getProtein());
		this.setWater(weightInfo.getWater());
		this.setWeight(weightInfo.getWeight());
		this.setWeightId(weightInfo.getWeightId());
		// Stored alongside the copied values; toString prints this reference rather than the
		// inherited fields.
		this.weightInfo = weightInfo;
	}


	@Override
	public String toString() {
		return "UserReportListItem [itemType=" + itemType + ", " + "title="
				+ title + ", weightInfo=" + weightInfo + "]";
	}
	
	
	
	
}
