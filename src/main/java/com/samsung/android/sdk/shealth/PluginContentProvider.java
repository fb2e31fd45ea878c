/*
 * Serves one read-only value over a content URI: the version code obtained from Shealth. onCreate
 * registers the path "version" under an authority made of the host app's package name plus
 * ".pluginservice". query answers only that URI, with a one-row cursor. Every other URI, and every
 * insert, update, delete and type request, returns null or 0 and touches no data.
 */
package com.samsung.android.sdk.shealth;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class PluginContentProvider extends ContentProvider {
    
    private static final String URI_POSTFIX= ".pluginservice";
    private static final String VERSION = "version";
    
    /**
     * Static, so one matcher is shared by every instance of this provider in the process; URIs
     * that were never added give NO_MATCH.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int VERSION_MATCH = 1;


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        sUriMatcher.addURI(getContext().getPackageName() + URI_POSTFIX, VERSION, VERSION_MATCH);        
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        
        int matchIdx = sUriMatcher.match(uri);
        // Any other URI yields null instead of a cursor, including one with the right path under a
        // different authority.
        if (matchIdx != VERSION_MATCH)
            return null;
        
        // Columns come from the caller's projection (a single "version" column when it is null) but
        // the row holds one value, so the projection must name exactly one column or addRow throws.
        MatrixCursor c = new MatrixCursor(projection != null ? projection : new String[] { VERSION });
        c.addRow(new Integer[] {
                new Shealth().getVersionCode()
        });
        
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
