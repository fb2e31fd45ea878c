/*
 * Defines the contract between the medal screens and MedalPresenter. The Presenter methods start
 * requests to wear, list and receive medals and to look up user details, and MedalView receives
 * the results. Most view callbacks have empty defaults, so a screen overrides only the callbacks
 * for the requests it makes. Every view must implement showToast and getContext.
 */
package com.fenvatia.haoqing.ui.activity.medal.presenter;

import android.content.Context;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.medal.export.bean.MyMedalBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public interface MedalContract {
    interface Presenter extends BasePresenter2 {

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

    /**
     * Each screen overrides the callbacks of the requests it makes; the others do nothing.
     */
    interface MedalView {
        default void showLoadingDialog(boolean needShow) {
        }

        /**
         * Called with null when the request fails, errors or returns no data.
         */
        default void getMyMedals(MyMedalBean medalBean) {
        }

        default void listByNameCode(MedalListBean data) {
        }

        /**
         * Called only on success; a failed request produces no call.
         */
        default void getWaitReceive(MedalListBean data) {
        }

        /**
         * code is true on success; on failure msg holds the server's message or the exception
         * message.
         */
        default void receiveAll(boolean code, String msg) {
        }

        /**
         * medal and position are passed back unchanged from wearMedal2, so the screen can update
         * the item the request came from.
         */
        default void wearMedal(MedalBean medal, int position, boolean code, String msg) {
        }

        default void finishPage() {
        }

        void showToast(String msg);

        /**
         * The presenter skips loadMyMedals when this returns null and uses it for error toasts on
         * the user-name request.
         */
        Context getContext();

        /**
         * Called only when the loaded medals belong to another user, with that user's name.
         */
        default void showOthersUserName(String userName) {
        }
    }
}
