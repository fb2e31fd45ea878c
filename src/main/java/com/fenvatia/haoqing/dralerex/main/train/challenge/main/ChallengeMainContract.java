/*
 * Pairs the challenge home page's four load methods with four callbacks in the same order: the
 * seven-day date list, the home list, medals and challenge levels. ChallengeMainView adds the
 * loads to BasePresenter2, and ChallengeMainCallback receives each result as a non-null argument.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeLevelsBean;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChallengeMainContract {

    /**
     * The four loads of the challenge home page; each answers through its ChallengeMainCallback method.
     */
    interface ChallengeMainView extends BasePresenter2 {
        void getSevenDayList();
        void getHomeList();
        void getMedalList();
        void getChallengeLevels();
    }

    interface ChallengeMainCallback {
        void refreshList7(@NotNull List<ChallengeDateBean> list7);
        void refreshHomeList(@NotNull RopeV2ChallengeMainListBean listBean);
        /**
         * The wildcard lets a caller pass a list of any MedalBean subtype; the receiver can read
         * its items only as MedalBean, and the level list below works the same way.
         */
        void refreshMedalList(@NotNull List<? extends MedalBean> listBeans);
        void refreshChallengeLevel(@NotNull List<? extends RopeV2ChallengeLevelsBean> listBeans);
    }
}
