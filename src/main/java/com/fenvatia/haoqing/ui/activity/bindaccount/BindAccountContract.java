/*
 * Pairs the two roles of the bind-account screen. The view side shows the account list, the
 * loading dialog, toasts and two dialogs keyed by an int register type. The presenter side is
 * called by the view: init once the view exists, destroy at teardown, and bind or unbind for a
 * given type.
 */
package com.fenvatia.haoqing.ui.activity.bindaccount;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.ArrayList;

import account.bind.BindAccountItem;

public interface BindAccountContract {

    //View 角色必须实现的方法
    public interface BindAccountView {
        public void showAccounts(ArrayList<BindAccountItem> info);

        public void showAlreadyRegisteredDialog(int type);

        public void dismissLoadDialog();

        public Context getAppContext();

        public void showAlreadyBoundDialog(int type);

        public void showLoadDialog();

        public void showToast(String meg);

    }

     interface Presenter extends BasePresenter2 {

        void init();

        void bindAccount(int type);

        void unbindAccount(int type, UserBase userBase);

        void destroy();
    }
}
