/*
 * Declares the calls between the long-video course screen and its presenter. Presenter methods are
 * commands: setting the course, loading, playing, pausing, resuming, changing index and building a
 * record. View methods are the callbacks for control visibility, progress, index, real time,
 * action updates and completion. The View also supplies the context and the LongPlayerView used
 * for playback.
 */
package com.fenvatia.haoqing.course.play.longplay;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

/**
 * Pairs the long-video course screen (CoursePlayLongActivity) with its presenter
 * (CoursePlayPresenter).
 */
public interface CoursePlayContract {

    interface View {
        Context getContext();

        LongPlayerView getPlayerView();

        void onControlVisible(int visibility);

        /** The course played to its end; the record is the finished one. */
        void onPlayComplete(CourseRecordBean courseRecord);

        void onProgress(long progress, long duration);

        void onProgressIndex(int index);

        void showRealTime(String time, int currentMillis);

        void updateAction(int index);
    }

    interface Presenter extends BasePresenter2 {
        int getCurrentMillis();

        void changeIndex(int nowIndex, long nowProgress);

        CourseRecordBean buildCourseRecord(boolean isComplete);

        void setPlaying(boolean playWhenReady);

        void loadAndPlay();

        void pausePlayer();

        void resumePlayer();

        void setCourse(CourseInfoBean courseInfo);

        void onDestroy();
    }
}
