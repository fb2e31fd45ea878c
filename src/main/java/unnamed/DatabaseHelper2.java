package unnamed;

import android.content.Context;

import com.fenvatia.haoqing.logic.db.LoginUserDBManager;

/**
 * The login-user table's manager under the old pages' name; actions as in LoginUserDBManager
 * (1 delete by id, 4 the others, 5 by id).
 */
public class DatabaseHelper2 extends LoginUserDBManager implements DatabaseOperator {

    public DatabaseHelper2(Context context) {
        super(context);
    }

    public DatabaseHelper2(Context context, int action, Object[] queryData) {
        super(context, action, queryData);
    }
}
