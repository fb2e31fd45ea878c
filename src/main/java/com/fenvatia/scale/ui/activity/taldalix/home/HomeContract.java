/*
 * Pairs the home screen contracts: the presenter loads and releases data, and the view shows
 * connection state and exposes its fragment.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

public class HomeContract {

    interface Presenter extends IBasePresenter {

        void release();

        void loadData();
    }

    interface HomeView extends BaseView {

        void refreshConnTvState(int state);

        Fragment getFragment();
    }
}
