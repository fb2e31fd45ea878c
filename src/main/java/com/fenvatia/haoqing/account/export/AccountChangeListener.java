package com.fenvatia.haoqing.account.export;

import com.fenvatia.haoqing.logic.bean.UserBase;

import account.UserChangeListener;

/**
 * Told when the signed-in user changes (login, logout, switch, profile edit). The implementers
 * name the callback onUserActionChanged; it is the same role as account.UserChangeListener, which
 * AccountChangeNotifier notifies through resetUser, so an implementer can be added there.
 */
public interface AccountChangeListener extends UserChangeListener {

    void onUserActionChanged(UserBase userBase, USER_ACTION_TYPE type);

    @Override
    default void resetUser(UserBase userBase, USER_ACTION_TYPE type) {
        onUserActionChanged(userBase, type);
    }
}
