package unnamed;

import android.content.Context;

import com.fenvatia.haoqing.logic.db.AccountDBManager;

/**
 * The user table's manager under the old pages' name; actions as in AccountDBManager
 * (1 by user id, 6 exists by user id, 9 and 10 delete).
 */
public class DatabaseHelper extends AccountDBManager {

    public DatabaseHelper(Context context) {
        super(context);
    }

    public DatabaseHelper(Context context, int action, Object[] queryData) {
        super(context, action, queryData);
    }
}
