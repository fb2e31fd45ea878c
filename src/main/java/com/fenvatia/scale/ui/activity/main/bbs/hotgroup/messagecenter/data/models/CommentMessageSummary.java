/*
 * Keeps a digest of comment notifications in an ORMLite table: how many messages the conversation
 * holds, whether it has been read, the newest CommentMessage and the logged-in user id. The
 * summary type is also the primary key and defaults to 4. Every instance left at that default
 * therefore shares one key, and the table can hold at most one row for it.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 评论消息概要
 */
@DatabaseTable(tableName = "table_42")
public class CommentMessageSummary implements Serializable {
	/**
	 * c_01
	 */
	public static final String SUMMARY_TYPE = "c_01";
	/**
	 * c_02
	 */
	public static final String COUNT = "c_02";
	/**
	 * c_03
	 */
	public static final String IS_READ = "c_03";
	/**
	 * c_04
	 */
	public static final String COMMENT_MESSAGE_KEY = "c_04";
	/**
	 * c_05
	 */
	public static final String CURRENT_USER_ID = "c_05";
	
	private static final long serialVersionUID = -2288174481370710181L;

	/**
	 * 会话编号（消息类型）
	 * 评论消息摘要的编号固定为4
	 */
	@DatabaseField(id = true, columnName = SUMMARY_TYPE)
	private int summaryType = 4;
	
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
	@DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = COMMENT_MESSAGE_KEY, canBeNull = true)
	private CommentMessage last;
	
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

	public CommentMessage getLast() {
		return last;
	}

	public int getSummaryType() {
		return summaryType;
	}

	public boolean isRead() {
		return isRead;
	}

	/**
	 * Nothing keeps this count matched to the stored messages; callers set it directly, and zero
	 * or negative values are accepted.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public void setCurrentUserId(int currentUserId) {
		this.currentUserId = currentUserId;
	}

	public void setLast(CommentMessage last) {
		this.last = last;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setSummaryType(int summaryType) {
		this.summaryType = summaryType;
	}

	@Override
	public String toString() {
		// Printing last calls CommentMessage.toString, which also prints its user and post.
		return "CommentMessageSummary{" +
				"summaryType=" + summaryType +
				", count=" + count +
				", isRead=" + isRead +
				", last=" + last +
				", currentUserId=" + currentUserId +
				'}';
	}
}
