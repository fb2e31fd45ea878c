/*
 * Adds the condition c-02 = data[0] for every known action. Only the delete action casts the
 * builder, and an unknown action returns it unchanged.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

public class UserSettingDBManager extends AbstractDBManager {
	/**根据用户查询*/
	public static final int ACTION_QUERY_BY_USER = 1;
	/**更新数据*/
	public static final int ACTION_UPDATE_BY_USER = 2;
	/**删除数据*/
	public static final int ACTION_DELETE_BY_USER = 3;
	
	public UserSettingDBManager(Context context, int action, Object[] data ) {
		super(context,action,data);
	}
	
	public UserSettingDBManager(Context context) {
		super(context);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> StatementBuilder<T,?> queryBuilder(StatementBuilder<T, ?> query)
			throws SQLException {
		switch(getAction()){
		case ACTION_QUERY_BY_USER:
			query.where().eq("c-02", getData()[0]);
			break;
		case ACTION_UPDATE_BY_USER:
			// Adds the same condition as ACTION_QUERY_BY_USER to whatever builder the caller
			// passes for an update.
			query.where().eq("c-02", getData()[0]);
			break;
		case ACTION_DELETE_BY_USER:
			// A builder other than a DeleteBuilder makes this cast throw ClassCastException.
			DeleteBuilder<T, String> deleQuery = (DeleteBuilder<T,String>) query;
			deleQuery.where().eq("c-02", getData()[0]);
			return deleQuery;
		}
		return query == null?null:query;
	}

}
