/*
 * Pairs a presenter that loads challenge levels for a level number with a view that shows the
 * resulting data, a loading indicator and toasts, and supplies a Context.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel;

import android.content.Context;

import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeMainBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class ChallengeLevelContract {
    public interface ChallengeLevelPresenter extends BasePresenter2 {
        void loadLevelData(int level);
    }


    public interface ChallengeLevelView {
        void setLevelData(RopeV2ChallengeMainBean bean);

        Context getContext();

        void showLoading();

        void dismissLoading();

        void showToast(String msg);
    }
}
