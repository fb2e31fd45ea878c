/*
 * Holds the like-notification summary: an ORMLite row keyed by summary type, defaulting to 2, with
 * a count, a read flag, the newest LikeMessage and the logged-in user id. The column constants are
 * declared out of order: the message key is c_06, the read flag c_05 and the user id c_07, while
 * c_03 and c_04 are not used here.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 赞消息概要
 *（单条数据）
 */
@DatabaseTable(tableName = "table_31")
public class LikeMessageSummary implements Serializable {
	/**
	 * c_01
	 */
	public static final String SUMMARY_TYPE = "c_01";
	/**
	 * c_02
	 */
	public static final String COUNT = "c_02";
	/**
	 * c_06
	 */
	public static final String LIKE_MESSAGE_KEY = "c_06";
	/**
	 * c_05
	 */
	public static final String IS_READ = "c_05";
	
	/**
	 * Names the c_07 column that stores currentUserId below.
	 */
	public static final String CURRENT_USER_ID = "c_07";
	
	private static final long serialVersionUID = -2288174481370710182L;

	/**
	 * 会话编号（消息类型）
	 */
	@DatabaseField(id = true, columnName = SUMMARY_TYPE)
	private int summaryType = 2;
	
	/**
	 * 会话内消息数量
	 */
	@DatabaseField(columnName = COUNT)
	private int count;
	
	/**
	 * 会话是否已读
	 */
	@DatabaseField(columnName = IS_READ)
	private boolean isRead;
	
	/**
	 * 会话内最新一条消息
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = LIKE_MESSAGE_KEY, canBeNull = true)
	private LikeMessage last;
	
	/**
	 * 当前登录用户ID
	 */
	@DatabaseField(columnName = CURRENT_USER_ID)
	private int currentUserId;

	public int getCount() {
		return count;
	}

	public int getCurrentUserId() {
		return currentUserId;
	}

	public LikeMessage getLast() {
		return last;
	}

	public int getSummaryType() {
		return summaryType;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCurrentUserId(int currentUserId) {
		this.currentUserId = currentUserId;
	}

	public void setLast(LikeMessage last) {
		this.last = last;
	}

	/**
	 * Changes only the read flag; count and last keep their values.
	 */
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setSummaryType(int summaryType) {
		this.summaryType = summaryType;
	}
}
