package com.fenvatia.scale.ui.activity.binddata;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.bindaccount.BindAccountBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.ArrayList;

/**
 * Same view and presenter shape as BindAccountContract, plus a syncData step on the presenter.
 */
public class BindDataContract {
    public interface BindDataView extends BaseView {

        void refreshData(ArrayList<BindAccountBean> arrayList);


        /**
         * 显示加载层
         */
        void showLoadDialog();


        /**
         * 关闭加载层
         */
        void hindLoadDialog();

        void showAlreadyBind(int platform);

        /**
         * Takes the message as a String, not a resource id.
         */
        void showBindToast(String stringId);

        Context getAppContext();
    }

    public interface Presenter extends IBasePresenter {

        void loadBindInfo();

        void unbindPlatform(int platform);

        void bindPlatform(int platform, UserBase userBase);

        void checkBindState();

        void syncData();
    }
}
