/*
 * Serves insert, query, update and delete requests from a ContentResolver against two tables held
 * by RunDatabaseManager. Each method first maps the Uri to a table through getTableName and gives
 * up with null or 0 when there is no match. Reads use the readable database and writes use the
 * writable one. Changes are announced on the same Uri, so registered observers can requery.
 */
package com.fenvatia.haoqing.running.service.running.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Exposes two RunDatabaseManager tables under authority com.fenvatia.runprovider. Path run (code 10)
 * maps to table_73, and path step (code 11) maps to table_74.
 */
public class RunningContentProvider extends ContentProvider {

    public static final UriMatcher URI_MATCHER;
    /**
     * Set in onCreate and used only for notifyChange; database calls fetch getContext() each time
     * instead.
     */
    public Context appContext;


    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI("com.fenvatia.runprovider", "run", 10);
        URI_MATCHER.addURI("com.fenvatia.runprovider", "step", 11);
    }


    public RunningContentProvider() {
    }


    /**
     * Returns null for a null Uri or one matching neither pattern; for example, a path such as
     * run/5 does not match run and yields null.
     */
    public final String getTableName(Uri uri) {
        if (uri == null)
            return null;
        String tableName = "";
        switch (URI_MATCHER.match(uri)) {
            case 10:
                tableName = "table_73";
                break;
            case 11:
                tableName = "table_74";
                break;
            default:
                return null;
        }
        return tableName;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        String tableName = getTableName(uri);
        if (tableName == null) {
            return 0;
        }
        int count = RunDatabaseManager.Companion.getInstance().getWritableDatabase(getContext()).delete(tableName, selection, selectionArgs);
        // Observers are notified only when at least one row was removed.
        if (count > 0) {
            appContext.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        String tableName = getTableName(uri);
        // A null ContentValues is refused here rather than passed to the SQLite insert.
        if (tableName == null || values == null) {
            return null;
        }
        // The row id from insert is dropped and the request Uri is returned as given, with
        // notification following unconditionally.
        RunDatabaseManager.Companion.getInstance().getWritableDatabase(getContext()).insert(tableName,null,values);
        appContext.getContentResolver().notifyChange(uri, null);
        return uri;
    }


    @Override
    public boolean onCreate() {
        appContext = getContext();
        // Returning true reports the provider as loaded; no database is opened here.
        return true;
    }


    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String tableName = getTableName(uri);
        if (tableName == null) {
            return null;
        }
        // groupBy, having and limit are always null, so callers control only the columns, the
        // filter and the ordering.
        return RunDatabaseManager.Companion.getInstance().getReadableDatabase(getContext()).query(tableName, projection, selection, selectionArgs, null, null, sortOrder, null);

    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        String tableName = getTableName(uri);
        if (tableName == null){
            return 0;
        }
        int count = RunDatabaseManager.Companion.getInstance().getWritableDatabase(getContext()).update(tableName, values, selection, selectionArgs);
        // As with delete, only a nonzero row count triggers notification.
        if (count > 0){
            appContext.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
