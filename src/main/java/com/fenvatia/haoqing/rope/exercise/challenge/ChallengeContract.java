/*
 * Declares the contracts for the challenge list: the view shows challenges, a total count and its
 * context, and the presenter loads data and releases.
 */
package com.fenvatia.haoqing.rope.exercise.challenge;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class ChallengeContract {
    public interface ChallengeView {
        void showChallengeList(List<ChallengeModel> mList);

        void showChallengeNum(int num);

        Context getConText();
    }

    public interface ChallengePresenter extends BasePresenter2 {

        void getData();

        void clear();
    }

}
