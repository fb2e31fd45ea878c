/*
 * Declares the view–presenter pair for the settings screen. SettingView is what the presenter
 * calls to push skin, medal, advertisement, statistics and unread-count data into the UI and to
 * ask for refreshes. Presenter is what the screen calls to load those pieces and to follow its
 * lifecycle through init, onResume and destroy.
 */
package com.fenvatia.haoqing.ui.activity.main.setting;

import android.content.Context;

import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.skin.export.bean.SkinBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public interface SettingContract {

    interface SettingView {

        Context getContext();

        void showSkinInfo(SkinBean response);

        void showWearMedal(MedalBean medal, int count);

        void showMedalList(MedalListBean medalListBean);

        void showAdvertisements(List<AdvertisementChildBean> advertisements);

        void setUnreadMessageCount(int count);

        void showToast(String msg);

        void showStatisticsCards(List<StatisticsCardBean> response);

        void refreshBadgeItem();

        void refreshNewTipItem();

        void refreshPageData();

    }

    /**
     * Extends BasePresenter2, so an implementation can be returned from a BaseMVPActivity's
     * createPresenter.
     */
    interface Presenter extends BasePresenter2 {

        void init();

        void loadSkin();

        void loadAdvertisement();

        void onResume();

        void loadMedal();

        void loadStatistics();

        void showLoading();

        void destroy();

        void reloadUserData();

        void loadPageData();

        void loadExtraData();
    }

}
