/*
 * Holds the follower-notification summary in the same shape as the comment summary. It is an
 * ORMLite row keyed by summary type, defaulting to 3, with a message count, a read flag, the
 * newest FansMessage and the logged-in user id. Its column names skip c_03, so the read flag is
 * c_04, the message key c_05 and the user id c_06.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 好友消息概要
 */
@DatabaseTable(tableName = "table_30")
public class FansMessageSummary implements Serializable {
	/**
	 * c_01
	 */
	public static final String SUMMARY_TYPE = "c_01";
	/**
	 * c_02
	 */
	public static final String COUNT = "c_02";
	/**
	 * c_04
	 */
	public static final String IS_READ = "c_04";
	/**
	 * c_05
	 */
	public static final String FANS_MESSAGE_KEY = "c_05";
	
	/**
	 * c_06
	 */
	public static final String CURRENT_USER_ID = "c_06";
	
	private static final long serialVersionUID = 8444814639134398490L;

	/**
	 * 会话编号（消息类型）
	 */
	@DatabaseField(id = true, columnName = SUMMARY_TYPE)
	private int summaryType = 3;
	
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
	@DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = FANS_MESSAGE_KEY, canBeNull = true)
	private FansMessage last;
	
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

	public FansMessage getLast() {
		return last;
	}

	public int getSummaryType() {
		return summaryType;
	}

	public boolean isRead() {
		return isRead;
	}

	/**
	 * Stored exactly as given; there is no check against the real number of follower messages.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public void setCurrentUserId(int currentUserId) {
		this.currentUserId = currentUserId;
	}

	public void setLast(FansMessage last) {
		this.last = last;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setSummaryType(int summaryType) {
		this.summaryType = summaryType;
	}
}
