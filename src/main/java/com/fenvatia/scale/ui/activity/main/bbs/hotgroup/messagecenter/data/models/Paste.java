/*
 * Holds the post that the message kinds share, stored once in its own ORMLite table under its post
 * id so that comment and like messages can reference it by foreign key. Besides the id, it keeps
 * an image URL, a title and a short message type. Equality covers all four fields, so two copies
 * with the same id but different titles are not equal.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.facebook.common.internal.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/*******************************
 * 				四种消息共享的，文章（帖子）
 *******************************
 */
@DatabaseTable(tableName = "table_37")
public class Paste implements Serializable {

	/**
	 * 文章（帖子）
	 */
	public static final int POST = 24;
	
	/**
	 * 活动
	 */
	public static final int CARD = 23;
	
	/**
	 * c_01
	 */
	public static final String ID = "c_01";
	/**
	 * c_02
	 */
	public static final String SMALL_IMG_URL = "c_02";
	/**
	 * c_03
	 */
	public static final String TITLE = "c_03";
	/**
	 * c_04
	 */
	public static final String MESSAGE_TYPE = "c_04";
	
	private static final long serialVersionUID = -323134383057011620L;
	
	/**
	 * The primary key, so every message that references the same id shares one stored row.
	 */
	@DatabaseField(id = true, columnName = ID)
	private int id;	// 帖子ID
	
	@DatabaseField(columnName = SMALL_IMG_URL)
	private String smallImgUrl;	// 帖子用户头像URL
	
	@DatabaseField(columnName = TITLE)
	private String title;	// 帖子内容
	
	/**
	 * Stored as a short column; POST (24) and CARD (23) both fit within that range.
	 */
	@DatabaseField(columnName = MESSAGE_TYPE)
	private short messageType;	// 消息类型
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		if (o == null) {
			return false;
		}
		
		Class<?> clazz = o.getClass();
		if (Paste.class == clazz) {
			final Paste other = (Paste) o;
			// Objects.equal boxes id and messageType, so these primitives are compared by value;
			// for example, ids 5 and 5 match, while 5 and 6 make the whole result false.
			return Objects.equal(this.id, other.getId())
					&& Objects.equal(this.messageType, other.getMessageType())
					&& Objects.equal(this.smallImgUrl, other.getSmallImgUrl())
					&& Objects.equal(this.title, other.getTitle());
		} else {
			return false;
		}
	}
	
	public int getId() {
		return id;
	}

	public short getMessageType() {
		return messageType;
	}

	public String getSmallImgUrl() {
		return smallImgUrl;
	}

	public String getTitle() {
		return title;
	}
	
	@Override
	public int hashCode() {
		// Uses the same four fields as equals, so equal posts always hash alike, and changing the
		// title changes the hash.
		return Objects.hashCode(this.id, this.messageType, this.smallImgUrl, this.title);
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMessageType(short messageType) {
		this.messageType = messageType;
	}

	public void setSmallImgUrl(String smallImgUrl) {
		this.smallImgUrl = smallImgUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "Paste [id=" + id + ", smallImgUrl=" + smallImgUrl + ", title="
				+ title + ", messageType=" + messageType + "]";
	}
}
