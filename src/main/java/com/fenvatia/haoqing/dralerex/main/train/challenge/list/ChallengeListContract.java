/*
 * Declares two contracts for the challenge list: ChallengeListView adds onRefreshFinished to
 * BasePresenter2, and ChallengeListCallback receives the refreshed list as a non-null
 * RopeV2ChallengeMainListBean.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.list;

import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import org.jetbrains.annotations.NotNull;

public interface ChallengeListContract {

    interface ChallengeListView extends BasePresenter2 {
        void onRefreshFinished();
    }

    interface ChallengeListCallback {
        void refreshList(@NotNull RopeV2ChallengeMainListBean listBean);
    }
}
