/*
 * Both sides identify a platform by an int type, and the presenter extends BasePresenter2.
 */
package com.fenvatia.scale.ui.activity.binddata;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import account.bind.BindAccountItem;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.ArrayList;

/**
 * The data-binding screen's view (BindDataActivity) and presenter (BindDataPresenter), with the members they call.
 */
public class BindDataContract {
    public interface View2 extends BaseView {

        /**
         * The view receives the accounts as a whole ArrayList of BindAccountItem.
         */
        void refreshData(ArrayList<BindAccountItem> arrayList);


        /**
         * 显示加载层
         */
        void showLoadDialog();


        /**
         * 关闭加载层
         */
        void hindLoadDialog();

        void showAlreadyBind(int platform);

        void showBindToast(String stringId);

        Context getAppContext();
    }

    public interface Presenter extends BasePresenter2 {

        void init();

        void refreshList();

        void bind(int type);

        /**
         * Unbinding takes a UserBase as well as the type, while bind takes only the type.
         */
        void unbind(int type, UserBase userBase);

        void destroy();
    }
}
