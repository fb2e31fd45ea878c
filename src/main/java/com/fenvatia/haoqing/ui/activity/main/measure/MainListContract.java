/*
 * Declares the contract between the measure main list screen and its presenter. The view side
 * shows ad data and a loading dialog. The presenter side loads and refreshes data and receives
 * create, pause, resume and destroy callbacks on top of IBasePresenter.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import java.util.List;

public class MainListContract {
    public interface MainListView {

        /**
         * 显示广告
         */
        void showAds(List<AdvertisementChildBean> data);

        /**
         * 显示loading
         *
         * @param isMust 是否强制显示。
         */
        void showLoadDialog(boolean isMust);

        /**
         * 隐藏loading
         */
        void hideLoadDialog();

    }

    /**
     * The lifecycle methods are only declared hooks, and nothing here enforces the order in which
     * they are called.
     */
    public interface Presenter extends IBasePresenter {

        /**
         * 开始加载数据
         */
        void loadData();

        /**
         * 重新刷新数据
         */
        void refreshData();

        /**
         * on create
         */
        void onCreate();

        /**
         * on pause
         */
        void onPause();

        /**
         * on resume
         */
        void onResume();

        /**
         * on destroy
         */
        void onDestroy();

    }
}
