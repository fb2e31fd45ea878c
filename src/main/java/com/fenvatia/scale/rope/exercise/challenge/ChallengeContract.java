/*
 * Declares the contract for the rope challenge screen: the presenter loads a challenge count and a
 * list of ChallengeModel entries, and each result reaches the view through its own show method.
 */
package com.fenvatia.scale.rope.exercise.challenge;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class ChallengeContract {


    public interface ChallengeView extends BaseView {

        /**
         * 显示挑战项数目
         */
        void showChallengeNum(int num);

        /**
         * 显示挑战详情列表
         */
        void showChallengeList(List<ChallengeModel> data);


        Context getConText();

    }

    public interface Presenter extends IBasePresenter {

        void loadChallengeNum();
        void loadChallengeList();

    }
}
