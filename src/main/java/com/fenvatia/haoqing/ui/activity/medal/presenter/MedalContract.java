package com.fenvatia.haoqing.ui.activity.medal.presenter;

import android.content.Context;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.medal.export.bean.MyMedalBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

/**
 * Contract between the medal screen and its presenter. Each Presenter request reports back through
 * the matching MedalView callback.
 */
public interface MedalContract {
    interface Presenter extends IBasePresenter {

        void getWear(long userId);

        void loadMyMedals(long userId, long friendId);

        void wearMedal2(long userId, MedalBean item, int position);

        void initData();

        void listByNameCode(long userId, long nameCode, String name);

        void listWaitReceive(long userId);

        void onDestroy();

        void personCenter(long userId);
        void receiveAll(long userId);
    }

    interface MedalView {
        void showLoadingDialog(boolean needShow);

        void getMyMedals(MyMedalBean medalBean);

        void listByNameCode(MedalListBean data);

        void getWaitReceive(MedalListBean data);

        /**
         * code is true on success, with msg empty; on failure msg carries the server or error
         * message.
         */
        void receiveAll(boolean code, String msg);

        /**
         * Echoes the medal and position that were passed to wearMedal2, so the view can update
         * that item.
         */
        void wearMedal(MedalBean medal, int position, boolean code, String msg);

        void finishPage();

        void showToast(String msg);

        Context getContext();

        void showOthersUserName(String userName);
    }
}
