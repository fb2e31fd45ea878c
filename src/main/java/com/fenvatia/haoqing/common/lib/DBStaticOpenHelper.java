/*
 * Opens a static SQLite database and hands out ORMLite DAOs over it. The constructor runs
 * initStaticDatabase, which deletes the existing database file whenever the version saved in
 * preferences differs from STATIC_DB_VERSION. It then records the current version, opens the file
 * through AbstractBodyDetailFragment and wraps it in a connection source. getDao depends on that
 * connection source, so it can only be used after construction completes.
 */
package com.fenvatia.haoqing.common.lib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.fenvatia.haoqing.common.preferences.UtilPreferences;
import com.fenvatia.scale.lib.util.ScalingUtilities;

import database.AbstractBodyDetailFragment;

import java.io.File;
import java.sql.SQLException;

public class DBStaticOpenHelper {

    /**
     * Changing this constant makes the next start delete the old file, because only an exact match
     * with the stored string skips the deletion.
     */
    public static final String STATIC_DB_VERSION = "20170921"; //版本不一致时删除旧的静态数据库文件

    public static final String DB_VERSION_KEY = "static_db_version_key";

    public static final String LAST_MARKDETAIL_TIME_KEY = "last_getmarkdetail_time";

    public AndroidConnectionSource connectionSource;

    /**
     * 判断当前是否是主线程
     */
    public static boolean isMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    public DBStaticOpenHelper(Context context) {
        initStaticDatabase(context);
    }


    public final void initStaticDatabase(Context context) {
        UtilPreferences utilPreferences = UtilPreferences.Companion.getInstance();
        if (!STATIC_DB_VERSION.equals(utilPreferences.get(DB_VERSION_KEY))) {
            //应用更新的库
            String path = context.getFilesDir().getPath();
            // The databases folder is derived from the parent of the files folder:
            // "/data/data/app/files" cut at its last slash gives "/data/data/app", and then
            // "/databases/xmstandarddata.db" is appended.
            int index = path.lastIndexOf("/");
            String packagePath = path.substring(0, index);
            ScalingUtilities.deleteRecursively(new File(packagePath + "/databases/xmstandarddata.db"));

            utilPreferences.put(LAST_MARKDETAIL_TIME_KEY, "");

        }
        // Written on every start, so after a deletion the next start sees a match and keeps the
        // file.
        utilPreferences.put(DB_VERSION_KEY, STATIC_DB_VERSION);

        SQLiteDatabase db = AbstractBodyDetailFragment.getInstance(context).openDatabase("xmstandarddata.db");
        connectionSource = new AndroidConnectionSource(db);
    }


    /**
     * 获取到Dao
     *
     * @param clazz Dao接口目标类
     */
    public synchronized <D extends Dao<T, ?>, T>
    D getDao(Class<T> clazz) throws SQLException {
        // The method is synchronized, so the lookup-then-create sequence runs for one caller at a
        // time; the lookup returns null when no DAO is cached yet.
        D dao = (D) DaoManager.lookupDao(connectionSource, clazz);

        if (dao == null) {
            // A table config built by the Android helper from the class is preferred; when it is
            // null, DaoManager builds the DAO from the class itself.
            DatabaseTableConfig<T> tableConfig = DatabaseTableConfigUtil.fromClass(connectionSource, clazz);

            if (tableConfig == null) {
                dao = (D) DaoManager.createDao(connectionSource, clazz);
            } else {
                dao = (D) DaoManager.createDao(connectionSource, tableConfig);
            }
        }

        return dao;
    }

}
