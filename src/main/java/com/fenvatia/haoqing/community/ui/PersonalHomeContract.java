/*
 * Declares the view and presenter sides of a personal home page: presenter methods cover the
 * profile, moments, medal count, worn medals, blacklisting and reporting, and the view shows the
 * results.
 */
package com.fenvatia.haoqing.community.ui;

import android.content.Context;

import com.fenvatia.haoqing.community.bean.PersonalHomeBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToZoomScrollview;

import java.util.List;

public class PersonalHomeContract {
    public interface View2 {

        PersonalHomeBean getHomeBean();

        void refreshMedalCount(int total);

        void showUserData(PersonalHomeBean data);

        void showMoments(List<MomentBean> data, boolean isFirstPage);

        void showNoMoments(boolean haveTapeMoment);

        /**
         * PersonalHomePresenter passes forbidden as true for two specific error codes.
         */
        void showErroDialog(String msg, boolean forbidden);

        void showFollowStatus(int followStatus);

        PullToZoomScrollview getRefreshScrollView();

        Context getAppContext();

        void showToast(String msg);

        /**
         * 最近佩戴
         */
        default void showWear(MedalListBean data) {
        }
    }

    public interface Presenter extends BasePresenter2 {

        void loadUserData(String userId);

        int getFollowStatus();

        void addToBlacklist(String userId);

        void getMedalCount(long userId);

        void loadMoments(String userId);

        void report(String userId);

        /**
         * 最近佩戴
         */
        default void personCenter(long userId) {
        }
    }
}
