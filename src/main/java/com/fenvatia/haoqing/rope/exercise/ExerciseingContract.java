package com.fenvatia.haoqing.rope.exercise;

import android.content.Context;

import com.fenvatia.haoqing.report.bean.DradeFenBean;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeModel;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

public class ExerciseingContract {

    public interface View2 {
        /**
         * Called for every real-time sample; the third argument receives the whole-number energy
         * total and duration is the presenter's one-second tick count.
         */
        void refreshShowData(int duration, int count, int caries);

        void setEndButtonEnable(boolean enable);

        void toEndActivity(DradeFenBean reportBean, int mode);

        Context getContext();

        void toHomeActivity();

        void refreshTime(String timeStr);
    }

    public interface Presenter extends IBasePresenter {
        // 停止
        void onFinishClicked();

        /**
         * Mode 0 is count target, 1 duration target, 2 free, 3 challenge.
         */
        void startExercise(int mode, ChallengeModel challenge);

        void clear();

        ChallengeModel getChallenge();
    }
}
