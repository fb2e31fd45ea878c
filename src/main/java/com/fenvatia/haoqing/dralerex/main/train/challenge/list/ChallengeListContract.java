package com.fenvatia.haoqing.dralerex.main.train.challenge.list;

import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import annotations2.k;

/**
 * Contract for the challenge list screen: the view reports a finished refresh, and the callback
 * delivers the loaded list.
 */
public interface ChallengeListContract {

    interface ChallengeListView extends BasePresenter2 {
        void onRefreshFinished();
    }

    interface ChallengeListCallback {
        void refreshList(@k RopeV2ChallengeMainListBean listBean);
    }
}
