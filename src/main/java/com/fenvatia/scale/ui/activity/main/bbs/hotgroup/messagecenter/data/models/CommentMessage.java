/*
 * Represents one comment notification stored through ORMLite. It holds the comment text plus
 * foreign references to the commenting user and the commented post, and both references are loaded
 * automatically when the row is read. equals and hashCode use the same three fields and ignore
 * inherited ones, so two instances with equal content, post and user compare equal and hash alike.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.User;

import com.facebook.common.internal.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 评论消息
 */
@DatabaseTable(tableName = "table_33")
public class CommentMessage extends Message implements Serializable {
	/**
	 * c_01
	 */
	public static final String CONTENT = "c_01";
	/**
	 * c_02
	 */
	public static final String USER_ID = "c_02";
	/**
	 * c_03
	 */
	public static final String PASTE_ID = "c_03";
	
	private static final long serialVersionUID = 2148522224875813585L;
	
	@DatabaseField(columnName = CONTENT)
	private String content; // 评论内容
	
	/**
	 * The column stores only the referenced user's id and may be null; foreignAutoRefresh makes
	 * ORMLite fetch the full User row each time this message is loaded.
	 */
	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = USER_ID)
	private User usersInfo; // 谁给我的评论
	
	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = PASTE_ID)
	private Paste paste; // 那条帖子
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null) {
			return false;
		}
		
		Class<?> clazz = o.getClass();
		// An exact class match is used instead of instanceof, so an instance of any subclass never
		// equals a CommentMessage and the comparison stays symmetric.
		if (CommentMessage.class == clazz) {
			final CommentMessage other = (CommentMessage) o;
			return Objects.equal(this.content, other.getContent())
					&& Objects.equal(this.paste, other.getPaste())
					&& Objects.equal(this.usersInfo, other.getUsersInfo());
		} else {
			return false;
		}
	}

	public String getContent() {
		return content;
	}

	public Paste getPaste() {
		return paste;
	}

	public User getUsersInfo() {
		return usersInfo;
	}

	@Override
	public int hashCode() {
		// Built from the same three fields that equals compares, so objects that are equal always
		// produce equal hashes.
		return Objects.hashCode(this.content, this.paste, this.usersInfo);
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPaste(Paste paste) {
		this.paste = paste;
	}

	public void setUsersInfo(User usersInfo) {
		this.usersInfo = usersInfo;
	}

	@Override
	public String toString() {
		return "CommentMessage [content=" + content + ", usersInfo="
				+ usersInfo + ", paste=" + paste + "]";
	}
}
