/*
 * Process-wide ORMLite open helper for the application database. It caches DAOs and holds the
 * observer list that DbManager reads when announcing inserts, updates and deletes. It also keeps
 * upgrade steps ordered by version. onCreate hands table setup to the registered listener.
 * onUpgrade replays the stored steps starting at the old version and reports to the listener when
 * none matches. Listener and upgrade steps must be registered before the database is first opened,
 * because creation and upgrade happen during that open.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseUpgrader;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static DatabaseHelper instance;

    public DatabaseListener listener;

    /**
     * Copy-on-write, so DbManager can iterate observers on the worker thread while others are
     * added or removed without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<EntityClassHolder<?>> observers = new CopyOnWriteArrayList<>();
    /**
     * Keyed by simple class name, so two entity classes with the same simple name in different
     * packages would share one cached DAO.
     */
    public final Map<String, Dao> daoCache = new HashMap<>();
    /**
     * Ascending by version key, so onUpgrade walks steps from the lowest registered version
     * upward.
     */
    public final Map<Integer, DatabaseUpgrader> upgradeSteps =
            new TreeMap<Integer, DatabaseUpgrader>(new Comparator<Integer>() {
                @Override
                public int compare(Integer lhs, Integer rhs) {
                    return lhs - rhs;
                }
            });

    public interface DatabaseListener {
        void onDatabaseCreated(ConnectionSource ConnectionSource);

        void onUpgradeUnmatched();
    }

    public DatabaseHelper(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
            int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
            int databaseVersion, int configFileId) {
        super(context, databaseName, factory, databaseVersion, configFileId);
    }

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
            int databaseVersion, File configFile) {
        super(context, databaseName, factory, databaseVersion, configFile);
    }

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
            int databaseVersion, InputStream stream) {
        super(context, databaseName, factory, databaseVersion, stream);
    }


    /**
     * Stores the application context rather than the caller's, so the singleton does not pin an
     * Activity. A null context is passed through as is.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (context != null) {
            context = context.getApplicationContext();
        }

        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public <T> void addObserver(EntityClassHolder<T> observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Registering a second step for the same version replaces the first.
     */
    public void addUpgradeStep(int upgrade2version, DatabaseUpgrader upgrader) {
        upgradeSteps.put(upgrade2version, upgrader);
    }

    @Override
    public void close() {
        super.close();

        for (String key : daoCache.keySet()) {
            Dao dao = daoCache.get(key);
        }
    }

    @Override
    public ConnectionSource getConnectionSource() {
        return connectionSource;
    }

    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> claz) throws SQLException {
        // Example: an entity class com.x.User is cached under "User"; the second getDao call for
        // it returns the cached DAO without asking ORMLite again.
        String name = claz.getSimpleName();

        Dao dao = null;
        if (daoCache.containsKey(name)) {
            dao = daoCache.get(name);
        }

        if (dao == null) {
            dao = super.getDao(claz);
            daoCache.put(name, dao);
        }

        return (D) dao;
    }

    public List<EntityClassHolder<?>> getObservers() {
        return observers;
    }

    public <T> void removeObserver(EntityClassHolder<T> observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    public void setListener(DatabaseListener listener) {
        this.listener = listener;
    }


    /**
     * Creates nothing itself. With no listener set, a fresh database gets no tables from this
     * helper.
     */
    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        if (listener != null) {
            listener.onDatabaseCreated(connectionSource);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource,
            int oldVersion, int newVersion) {
        // Steps are skipped until one's key equals oldVersion. That step and every later one then
        // run in ascending order, each receiving the same old and new versions. Example: steps {2,
        // 3, 5} with oldVersion 3 run steps 3 and 5.
        Iterator<Map.Entry<Integer, DatabaseUpgrader>> it = upgradeSteps.entrySet().iterator();

        DataLogger.INSTANCE.info("onUpgrade oldVersion, newVersion:" + oldVersion + ":" + newVersion + " size:" + upgradeSteps.size());
        boolean r = false;
        while (it.hasNext()) {
            Map.Entry<Integer, DatabaseUpgrader> entry = it.next();
            if (entry.getKey() == oldVersion) {
                r = true;
            }

            if (!r) {
                continue;
            }
            DataLogger.INSTANCE.info("oldVersion, newVersion:" + oldVersion + ":" + newVersion);
            entry.getValue().onUpgrade(sqliteDatabase, connectionSource, oldVersion, newVersion);
        }

        // Reached when oldVersion matched no key. In that case no step ran, and the listener
        // decides how to recover.
        if (!r && listener != null) {
            listener.onUpgradeUnmatched();
        }
    }
}
