/*
 * Defines the two sides of the skin screen: the presenter requests skin lists, download info, skin
 * claims and the newest skin. The view receives list data, a skin file to apply, download status
 * and progress, toasts and claim outcomes.
 */
package com.fenvatia.haoqing.skin.presenter;

import android.content.Context;

import com.fenvatia.haoqing.skin.bean.ReceiveBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import skinfile.SkinFileInfo;

public interface SkinContract {

    interface Presenter extends IBasePresenter {

        void initData();

        void onDestroy();

        void getThemeDownloadInfo2(long pageId, int skinId);

        void getSkinList(long pageId);

        void getNewest(long pageId, int id, String channelName);

        void receive2(String pageName, long pageId, int skinId);
    }

    interface SkinView<T> {

        void showSkinList(T data);

        void useSkin(SkinFileInfo skinFileInfo);

        void showLoadingDialog(boolean b);

        void showToast(String msg);

        /**
         * SkinPresenter passes status 2 with a 0–100 percentage while downloading and status 6
         * after pausing, and forwards other status values from the downloader unchanged.
         */
        void showBottomLoadStatus(int loadStatus, int progress);

        void showReceiveSuccess(ReceiveBean data);

        void showInsufficientCoin(int countCoin, int needCoin);

        Context getContext();

    }

}
