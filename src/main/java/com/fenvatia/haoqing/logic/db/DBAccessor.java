/*
 * Contract for inserting, deleting and updating an object and for running raw SQL that yields
 * mapped objects; each method may throw SQLException.
 */
package com.fenvatia.haoqing.logic.db;

import java.sql.SQLException;
import java.util.List;

public interface DBAccessor {
	<T> boolean insert(T t) throws SQLException;
	
	<T> boolean delete(T t) throws SQLException;
	
	<T> List<T> query(String rawsql) throws SQLException;

	<T> boolean update(T t) throws SQLException;

}
