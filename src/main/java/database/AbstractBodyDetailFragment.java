/*
 * Keeps a single instance for the process, created lazily under the class lock, and hands out
 * databases that live under the app's database path. The source file is read from assets only when
 * no file exists there yet.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens databases bundled in the app's assets: on first use a database is copied from assets into
 * the app's databases folder, then opened from there.
 */
public final class AbstractBodyDetailFragment {
    private static AbstractBodyDetailFragment instance;

    private final Context context;

    private AbstractBodyDetailFragment(Context context) {
        // Only the application context is stored, so the long-lived singleton does not keep an
        // activity passed in alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized AbstractBodyDetailFragment getInstance(Context context) {
        if (instance == null) {
            instance = new AbstractBodyDetailFragment(context);
        }
        return instance;
    }

    public SQLiteDatabase openDatabase(String name) {
        File file = context.getDatabasePath(name);
        // Existence is the only test: a file already present, even an older one, is opened as is
        // and is never replaced from assets.
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Removes a partly written copy so the next call copies again instead of opening a
                // truncated file.
                file.delete();
                throw new IllegalStateException("cannot copy bundled database " + name, e);
            }
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }
}
