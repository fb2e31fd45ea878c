/*
 * Base for the per-table database managers. Each call fetches the DAO for the entity class from
 * the shared DbManager, hands the DAO's query, delete or update builder to the subclass's
 * queryBuilder (or updateBuilder) to add conditions, and then delegates the work to DbManager. The
 * conditions depend on the action code and query arguments set at construction, and the action can
 * be changed later with setAction, so one instance describes one kind of lookup. Every write
 * passes needListenChange along. SQLExceptions are swallowed and turned into -1, 0, null or no
 * call at all, depending on the method.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

abstract public class AbstractDBManager {

	public Context mContext;
	/**
	 * Selects which condition the subclass's queryBuilder applies; it stays 0 when a constructor
	 * without an action is used.
	 */
	private int curAction;
	/**
	 * Arguments that subclass conditions read by position. Only the three-argument constructor
	 * sets them, so otherwise the field is null.
	 */
	private Object[] queryData;
	protected DbManager dbFactory;

	// 是否需要监听数据变化
	private boolean needListenChange = true;

	public AbstractDBManager(Context context) {
		mContext = context;
		dbFactory = DbManager.getInstance(context);
	}

	/**
	 * Same as the one-argument constructor, but lets writes skip change listening; the action
	 * stays 0 and the query data stays null.
	 */
	public AbstractDBManager(Context context, boolean needLaisten) {
		super();
		mContext = context;
		needListenChange = needLaisten;
		dbFactory = DbManager.getInstance(context);
	}

	public AbstractDBManager(Context mContext, int curAction, Object[] queryData) {
		super();
		this.mContext = mContext;
		this.curAction = curAction;
		this.queryData = queryData;
		dbFactory = DbManager.getInstance(mContext);
	}

	public AbstractDBManager(Context mContext, int curAction) {
		super();
		this.mContext = mContext;
		this.curAction = curAction;
		dbFactory = DbManager.getInstance(mContext);
	}

	/**
	 * 存入数据表中
	 * 
	 * @param data 数据
	 */
	public <T> int create(T data) {
		return dbFactory.createObject(data, needListenChange);
	}

	/**
	 * 存入数据表中
	 * 
	 * @param data 数据
	 */
	public <T> void create(List<T> data, Class<T> clazz) {
		dbFactory.createList(data, clazz, needListenChange);
	}

	/**
	 * 异步创建单个实例
	 *
	 * @param data
	 * @param callBack
	 */
	public <T> void asyncCreateOrUpdate(final T data, ResultCallback2 callBack) {
		// The DAO lookup and queryBuilder run before DbManager receives the callback. If either
		// throws a SQLException, the callback is never handed over and the caller is not notified.
		try {
			Dao dao = dbFactory.getDao2(data.getClass());
			dbFactory.createOrUpdateAsync(data, callBack, queryBuilder(dao.queryBuilder()), needListenChange);
		} catch (SQLException e) {

		}
	}

	/**
	 * 异步更新单个实例
	 *
	 * @param data
	 * @param callBack
	 */
	public <T> void asyncUpdate(final T data, ResultCallback2 callBack) {
		try {
			Dao dao = dbFactory.getDao2(data.getClass());
			dbFactory.updateAsync(data, callBack, queryBuilder(dao.queryBuilder()), needListenChange);
		} catch (SQLException e) {

		}
	}

	/**
	 * 存入数据表中
	 * 
	 * @param data 数据
	 */
	public <T> int createOrUpdate(T data) {
		return dbFactory.createOrUpdateObject(data, needListenChange);
	}

	/**
	 * 存入数据表中
	 * 
	 * @param data 数据
	 */
	public <T> void createOrUpdate(List<T> data, Class<T> clazz) {
		dbFactory.createOrUpdateList(data, clazz, needListenChange);
	}

	/**
	 * 异步批量创建
	 * @param data
	 * @param callBack
	 * @param clazz
	 */
	public <T> void asyncCreateOrUpdate(final List<T> data, final ResultCallback2 callBack, Class<T> clazz) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			dbFactory.createOrUpdateAllAsync(data, callBack, clazz, queryBuilder(dao.queryBuilder()), needListenChange);
		} catch (SQLException e) {
			
		}
	}

	/**
	 * Subclasses add where clauses to the given builder, plus ordering or limits for queries,
	 * based on getAction() and getData(), and then return it. The same hook receives both query
	 * builders and delete builders, so a subclass that casts to one kind fails when given the
	 * other.
	 */
	public abstract <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> builder) throws SQLException;

	/**
	 * 根据条件删除
	 * 
	 * @param clazz 类类型
	 * @return 返回更新条目数
	 */
	public <T> int delete(Class<T> clazz) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			// Deletes whatever rows the current action's conditions match, not rows tied to a
			// given object; a SQLException yields -1.
			return dbFactory.deleteByQuery(clazz, queryBuilder(dao.deleteBuilder()), needListenChange);
		} catch (SQLException e) {
			return -1;
		}
	}

	/**
	 * 删除
	 * 
	 * @param list 数据列表
	 * @param clazz 类型
	 */
	public <T> void delete(List<T> list, Class<T> clazz) {
		dbFactory.deleteList(list, clazz, needListenChange);
	}

	/**
	 * 删除实例
	 * 
	 * @param object
	 */
	public <T> int delete(T object) {
		try {
			Dao dao = dbFactory.getDao2(object.getClass());
			// The raw Dao is taken from the object's runtime class, and the delete builder is
			// still filtered by the current action.
			return dbFactory.deleteObject(object, queryBuilder(dao.deleteBuilder()), needListenChange);
		} catch (SQLException e) {
			return -1;
		}
	}

	/**
	 * 根据ID删除
	 * 
	 * @param clazz 类类型
	 * @param id id
	 * @param data 数据
	 * @return 返回更新条目数
	 */
	public <T> int deleteById(final Class<T> clazz, final long id, final T data) {
		return dbFactory.deleteById(clazz, id, data, needListenChange);
	}

	public int getAction() {
		return curAction;
	}

	/**
	 * 根据条件获取查询记录总数
	 * 
	 * @param clazz 类型
	 * @return 记录总数，出现异常时返回0
	 */
	public <T> long getCount(Class<T> clazz) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			// Counts rows that match the current action's conditions. Errors are logged and
			// reported as 0, so a failed count looks the same as no match.
			return dbFactory.countOf(clazz, queryBuilder(dao.queryBuilder()));
		} catch (SQLException e) {
			DataLogger.INSTANCE.debug(e.getMessage());
		}
		return 0;
	}

	public Object[] getData() {
		return queryData;
	}

	public <T> boolean isExist(Class<T> clazz) {
		long count = getCount(clazz);
		return count > 0;
	}

	/**
	 * 释放数据库帮助类
	 */
	public void onDestroy() {
		// Drops a reference to the ORMLite helper held by OpenHelperManager; call it once, when
		// this manager is no longer used.
		OpenHelperManager.releaseHelper();
	}

	public <T> List<T> query(Class<T> clazz) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			return dbFactory.queryAll(clazz, queryBuilder(dao.queryBuilder()));
		} catch (SQLException e) {
			DataLogger.INSTANCE.debug(e.getMessage());
		}
		// A null result, rather than an empty list, signals a SQLException here.
		return null;
	}

	public <T> void asyncQueryAll(Class<T> clazz, ResultCallback2 callback) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			dbFactory.queryAllAsync(clazz, callback, queryBuilder(dao.queryBuilder()));
		} catch (SQLException e) {}
	}

	public <T> T queryLast(Class<T> clazz) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			return dbFactory.queryLast(clazz, queryBuilder(dao.queryBuilder()));
		} catch (SQLException e) {
		}
		return null;
	}

	/**
	 * 异步查询最后一个实例
	 * 
	 * @param clazz
	 * @param callback
	 */
	public <T> void asyncQueryLast(Class<T> clazz, ResultCallback2 callback) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			dbFactory.queryLastAsync(clazz, callback, queryBuilder(dao.queryBuilder()));
		} catch (SQLException e) {}
	}

	public <T> T queryOne(Class<T> clazz) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			return dbFactory.queryFirst(clazz, queryBuilder(dao.queryBuilder()));
		} catch (SQLException e) {
			DataLogger.INSTANCE.debug(e.getMessage());
		}
		return null;
	}

	/**
	 * 异步查询第一个实例
	 * 
	 * @param clazz
	 * @param callback
	 */
	public <T> void asyncQueryOne(Class<T> clazz, ResultCallback2 callback) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			dbFactory.queryFirstAsync(clazz, callback, queryBuilder(dao.queryBuilder()));
		} catch (SQLException e) {}
	}

	public <T> int saveIsNotExist(T data) {
		// Existence is checked with the current action's conditions, not by comparing objects. For
		// example, with an action that filters on an account id, saving is skipped and -1 returned
		// whenever any row has that id; otherwise the result of create is returned.
		boolean isExist = isExist((Class<T>) data.getClass());
		if (isExist) { // 存在则不进行数据库保存
			return -1;
		}
		return create(data);
	}

	public void setAction(int curAction) {
		this.curAction = curAction;
	}

	/**
	 * 存入数据表中
	 * 
	 * @param data 数据
	 * @return 返回更新条目数
	 */
	public <T> int update(T data) {
		return dbFactory.updateObject(data, needListenChange);
	}

	/**
	 * 存入数据表中
	 * 
	 * @param data 数据
	 */

	public <T> void update(List<T> data, Class<T> clazz) {
		dbFactory.updateList(data, clazz, needListenChange);
	}
	
	/**
	 * 构造更新条件，默认返回null
	 */
	public <T> UpdateBuilder<T, ?> updateBuilder(UpdateBuilder<T, ?> builder)
			throws SQLException {
		// Subclasses override this to set values and conditions for updateByBuilder; the default
		// null is passed on to DbManager.updateWhere unchanged.
		return null;
	}

	/**
	 * 按条件更新数据
	 * 
	 * @param clazz 类类型
	 * @return 返回更新条目数
	 */
	public <T> int updateByBuilder(Class clazz) {
		try {
			Dao<T, ?> dao = dbFactory.getDao2(clazz);
			// Uses updateBuilder rather than queryBuilder, and catches any Exception, not just
			// SQLException, returning -1.
			return dbFactory.updateWhere(updateBuilder(dao
					.updateBuilder()), clazz, needListenChange);
		} catch (Exception e) {
		}
		return -1;
	}

}
