/*
 * Models one follower notification row. On top of the inherited key, type and createTime, it
 * stores only a nullable foreign reference to the user concerned. Identity depends on key and type
 * alone, so two rows with the same key and type compare equal even if they point at different
 * users.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.User;

import com.facebook.common.internal.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 好友消息
 */
@DatabaseTable(tableName = "table_34")
public class FansMessage extends Message implements Serializable {
	/**
	 * c_01
	 */
	public static final String USER_ID = "c_01";
	
	private static final long serialVersionUID = 3058124680274468514L;
	
	/**
	 * ORMLite stores the user's id here and reloads the full User row each time this message is
	 * read.
	 */
	@DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = USER_ID)
	private User usersInfo;
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		if (o == null) {
			return false;
		}
		
		Class<?> clazz = o.getClass();
		if (FansMessage.class == clazz) {
			final FansMessage other = (FansMessage) o;
			// Compares the same two fields that hashCode uses, so changing usersInfo never affects
			// equality or membership in a hash-based set.
			return Objects.equal(this.key, other.getKey())
					&& Objects.equal(this.type, other.getType());
		} else {
			return false;
		}
	}

	public User getUsersInfo() {
		return usersInfo;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.key, this.type);
	}

	public void setUsersInfo(User usersInfo) {
		this.usersInfo = usersInfo;
	}

	@Override
	public String toString() {
		return "FansMessage [usersInfo=" + usersInfo + ", key=" + key
				+ ", type=" + type + ", createTime=" + createTime + "]";
	}
}
