package com.fenvatia.haoqing.course.play.rope;

import android.content.Context;

import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.util.HashMap;
import java.util.List;

public class CoursePlayContract {


    /**
     * Implemented by the play activity. The presenter uses it for UI, saving results, and reading
     * course data such as actions, per-action times and METs.
     */
    public interface RopePlayView {

        Context getContext();

        void showLoading();

        void closeLoading();

        void saveError();

        CourseRecordBean createCourseRecordBean();

        void saveSuccess(int courseRecordId, CourseRecordBean returnCourseRecordBean);

        void showRecordSaveMsg(String msg);

        void finish();

        void refreshActionRope(TrainUiBean data);

        void showErrorDialog(RopeV2Enums.ErrorStatus status);

        /**
         * true requests a pause and false a continue.
         */
        void switchPauseOrContinue(boolean isResume);

        void updateHeartWarningRate(int warningRate);

        List<CourseActionBean> getActionList();

        CourseActionBean getCurRopeAction();

        HashMap<Integer, Integer> getTimesMap();

        HashMap<Integer, Integer> getMetsMap();
    }

    /**
     * Implemented by the presenter. The activity forwards course playback events to it in action
     * order.
     */
    public interface RopePlayController extends BasePresenter2 {
        void setActionSize(int actionSize);
        void prePlayAction();
        void endPlayAction(CourseActionBean courseAction);
        void pausePlayAction(CourseActionBean courseAction);
        void resumePlayAction(CourseActionBean courseAction);
        void restPlayAction(long restTime);
        void exitPlay();
        void onDestroy();
    }

}
