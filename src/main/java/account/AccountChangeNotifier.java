package account;

import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.logic.bean.UserBase;

/**
 * Tells the registered listeners when the current user changes (switch, reset, edit). The app's
 * single implementation is AccountMonitor.
 */
public interface AccountChangeNotifier {

    void registerUserObserver();

    void addAccountListener(UserChangeListener listener);

    void removeAccountListener(UserChangeListener listener);

    void notifyUserChanged(UserBase userBase, USER_ACTION_TYPE type);

    void release();
}
