package account;

import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.logic.bean.UserBase;

/**
 * Called by AccountChangeNotifier each time the current user changes.
 */
public interface UserChangeListener {

    void resetUser(UserBase userBase, USER_ACTION_TYPE type);
}
