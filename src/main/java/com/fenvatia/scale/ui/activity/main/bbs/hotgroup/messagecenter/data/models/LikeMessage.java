/*
 * Models one like notification: the liking user and the liked post, both nullable foreign
 * references auto-loaded by ORMLite. The constructor sets the inherited type to 2. equals defers
 * to the inherited comparison before checking post and user. hashCode uses only post and user,
 * which equals always compares, so equal objects still hash alike.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.User;

import com.facebook.common.internal.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 赞消息
 * （单条数据）
 */
@DatabaseTable(tableName = "table_35")
public class LikeMessage extends Message implements Serializable {
	/**
	 * c_01
	 */
	public static final String USER_ID = "c_01";
	/**
	 * c_02
	 */
	public static final String PASTE_ID = "c_02";
	
	private static final long serialVersionUID = 1991327412886667782L;
	
	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = USER_ID)
	private User usersInfo;
	
	/**
	 * Points at the shared Paste row by its id, so many likes of one post reference a single
	 * stored post.
	 */
	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = PASTE_ID)
	private Paste paste; // 被赞的贴子
	
	/**
	 * Runs on every construction, including when ORMLite builds rows through this no-argument
	 * constructor, so each new instance starts with type 2.
	 */
	public LikeMessage() {
		super();
		setType(2);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		// The inherited comparison runs first, and the exact class, post and user are checked only
		// when it succeeds.
		if (!super.equals(o)) {
			return false;
		}
		
		Class<?> clazz = o.getClass();
		// Requires exactly LikeMessage, so subclass instances never compare equal to this class.
		if (LikeMessage.class == clazz) {
			final LikeMessage other = (LikeMessage) o;
			return Objects.equal(this.paste, other.getPaste())
					&& Objects.equal(this.usersInfo, other.getUsersInfo());
		} else {
			return false;
		}
	}

	public Paste getPaste() {
		return paste;
	}

	public User getUsersInfo() {
		return usersInfo;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.paste, this.usersInfo);
	}

	public void setPaste(Paste paste) {
		this.paste = paste;
	}

	public void setUsersInfo(User usersInfo) {
		this.usersInfo = usersInfo;
	}

	@Override
	public String toString() {
		return "LikeMessage [usersInfo=" + usersInfo + ", paste=" + paste
				+ ", key=" + key + ", type=" + type + ", createTime="
				+ createTime + "]";
	}
}
