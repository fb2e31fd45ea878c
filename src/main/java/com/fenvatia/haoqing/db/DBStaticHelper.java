/*
 * Keeps one process-wide helper that wraps a DBStaticOpenHelper and hands out ORMLite DAOs for
 * four weight entity classes. getInstance creates the helper on its first call from the
 * application context and returns the same object afterwards. Each DAO getter asks the open helper
 * for its DAO on first use and caches it in a public field for later calls.
 */
package com.fenvatia.haoqing.db;

import android.content.Context;
import android.os.Looper;

import com.j256.ormlite.dao.Dao;
import com.fenvatia.haoqing.common.lib.DBStaticOpenHelper;
import com.fenvatia.haoqing.logic.bean.WeightDocument;
import com.fenvatia.scale.logic.bean.WeightScore;
import com.fenvatia.scale.logic.bean.WeightStandardNew;
import com.fenvatia.haoqing.logic.bean.WeightStandard;

import java.sql.SQLException;

public class DBStaticHelper {
    public static final String dbVersion = "20170919";
    public static final String dbVersionKey = "static_db_version_key";
    public static DBStaticHelper instance;
    public final DBStaticOpenHelper openHelper;
    /**
     * weightRecordDao holds the DAO for WeightStandard, and weightStandardDao the DAO for
     * WeightStandardNew.
     */
    public Dao<WeightStandard, Integer> weightRecordDao = null;
    public Dao<WeightDocument, Integer> weightDocumentDao = null;
    public Dao<WeightScore, Integer> weightScoreDao = null;
    public Dao<WeightStandardNew, Integer> weightStandardDao = null;

    public DBStaticHelper(Context context) {
        this.openHelper = new DBStaticOpenHelper(context);
    }

    /**
     * The class lock stops two first callers from both building an instance. The stored helper
     * keeps the application context, not the caller's context such as an Activity.
     */
    public static synchronized DBStaticHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBStaticHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static boolean isMainThread() {
        // True only on the main thread; a thread without a looper gets null from myLooper and so
        // gets false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public Dao<WeightScore, Integer> getWeightScoreDao() throws SQLException {
        // A null field means the DAO has not been fetched yet. If getDao throws SQLException, the
        // field stays null and the next call tries again.
        if (weightScoreDao == null) {
            weightScoreDao = openHelper.getDao(WeightScore.class);
        }
        return weightScoreDao;
    }

    public Dao<WeightDocument, Integer> getWeightDocumentDao() throws SQLException {
        if (weightDocumentDao == null) {
            weightDocumentDao = openHelper.getDao(WeightDocument.class);
        }
        return weightDocumentDao;
    }

    public Dao<WeightStandard, Integer> getWeightRecordDao() throws SQLException {
        if (weightRecordDao == null) {
            weightRecordDao = openHelper.getDao(WeightStandard.class);
        }
        return weightRecordDao;
    }

    public Dao<WeightStandardNew, Integer> getWeightStandardDao() throws SQLException {
        if (weightStandardDao == null) {
            weightStandardDao = openHelper.getDao(WeightStandardNew.class);
        }
        return weightStandardDao;
    }
}
