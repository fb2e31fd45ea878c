/*
 * Declares one generic raw query taking an entity class and two string arrays.
 */
package com.fenvatia.haoqing.logic.db;

import java.sql.SQLException;

public interface RawSqlService {

    <T> T queryRaw(Class<?> entitie, String[] tableSelectItems, String[] whereSelectItems) throws SQLException;

}
