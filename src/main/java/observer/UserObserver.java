package observer;

import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.EntityClassHolder;

import account.AccountChangeNotifier;
import account.AccountModule;
import account.AccountModuleKt;

/**
 * Watches the user table for AccountMonitor: a created user is announced as ADD, an updated one as
 * RESET (AccountMonitor skips users with status 3). DbManager hands a create to onBeforeInsert and
 * an update to onAfterDelete. The notifier is looked up at each change, not at construction,
 * because AccountMonitor builds this observer while it is itself being built.
 */
public class UserObserver extends EntityClassHolder<UserBase> {

    @Override
    public void onBeforeInsert(UserBase user) {
        notifyUser(user, USER_ACTION_TYPE.ADD);
    }

    @Override
    public void onAfterDelete(UserBase user) {
        notifyUser(user, USER_ACTION_TYPE.RESET);
    }

    private void notifyUser(UserBase user, USER_ACTION_TYPE type) {
        if (user == null) {
            return;
        }
        AccountChangeNotifier notifier = AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE);
        notifier.notifyUserChanged(user, type);
    }
}
