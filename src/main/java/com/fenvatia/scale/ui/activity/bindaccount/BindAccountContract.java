/*
 * Lets the linked-accounts screen and its presenter work together. The presenter loads accounts
 * and binds or unbinds them by an int platform code. The view shows the resulting list, a loading
 * layer and toasts, and reports when a platform is already bound or already registered.
 */
package com.fenvatia.scale.ui.activity.bindaccount;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.ArrayList;

public interface BindAccountContract {

    interface BindAccountView extends BaseView {

        /**
         * The whole list is passed at once as an ArrayList of BindAccountBean.
         */
        void refreshData(ArrayList<BindAccountBean> arrayLis);


        /**
         * 显示加载层
         */
        void showLoadDialog();


        /**
         * 关闭加载层
         */
        void hindLoadDialog();

        /**
         * 显示平台已经被绑定
         */
        void showAlreadyBind(int platform);

        /**
         * Called with the same int platform code as showAlreadyBind, but for an account that is
         * already registered.
         */
        void showAlreadyRegister(int platform);

        /**
         * Takes the message as a String, not as a resource id.
         */
        void showToast(String stringId);

        Context getAppContext();
    }

    interface Presenter extends IBasePresenter {

        void loadAccounts();

        /**
         * 解绑
         *
         * @param platform 第三方平台类型
         */
        void unbindAccount(int platform);

        /**
         * 绑定
         *
         * @param platform 第三方平台
         * @param userInfo        用户信息
         */
        void bindAccount(int platform, UserBase userInfo);

        void checkBindStatus();
    }
}
