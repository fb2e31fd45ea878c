/*
 * Declares the contract for the jump-rope screen shown during a workout. The presenter starts and
 * ends a session and can be handed a challenge model with an int type. The view receives
 * rope_index, max_continuous and calories values, elapsed time and end-button state, and is told
 * when to move to the home or end screen.
 */
package com.fenvatia.scale.rope.exercise;

import android.content.Context;

import com.fenvatia.haoqing.rope.bean.UploadRopeBean;
import com.fenvatia.scale.rope.exercise.challenge.ChallengeModel;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

/**
 *
 * 跳绳 锻炼中页面
 */

public class ExerciseingContract {


    /**
     * Time arrives as ready-made text, so formatting stays on the presenter side.
     */
    public interface ExerciseingView extends BaseView {
        /**
         * 刷新UI
         */
        void refreshShowData(int rope_index, int max_continuous, int calories);

        /**
         * 刷新显示时间
         */
        void refreshTime(String timeText);

        /**
         * 结束按钮是否可点
         * @param able
         */
        void setEndButtonEable(boolean able);

        /**
         * 跳转首页
         */
        void toHomeActvity();
        /**
         * 跳转结束页
         */
        void toEndActvity(UploadRopeBean uploadData,int diffTime);

        Context getContext();
    }

    /**
     * The challenge model flows both ways: startChallenge supplies one, and getChallenge exposes
     * one to callers.
     */
    public interface Presenter extends IBasePresenter {

        /**
         * 获取挑战模型
         * @return
         */
        ChallengeModel getChallenge();
        /**
         * 开始 初始化设备，
         */
        void startExercise();
        /**
         * 结束
         */
        void endExercise();

        /**
         * 挑战模型初始化
         * @param type
         * @param challenge
         */
    void startChallenge(int type, ChallengeModel challenge);
}

}
