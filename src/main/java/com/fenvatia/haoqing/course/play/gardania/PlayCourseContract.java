/*
 * Contract between the course-playback screen and its presenter. View2 is what the presenter calls
 * back as the player reports preparation, progress, action changes, timer ticks, icon states,
 * completion and errors. Presenter is what the screen drives to build the player, load a course,
 * query actions and counts, and create the training record. FasciaCoursePresenter expects
 * initPlayer before loadCourse, and onDestroy last.
 */
package com.fenvatia.haoqing.course.play.gardania;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.ArrayList;

import player.Player2;

@StabilityInferred(parameters = 1)
public final class PlayCourseContract {
    public static final int STABLE_VERSION = 0;

    /**
     * Also supplies the context, the video root view and the course file path the presenter needs
     * to build its player and play items.
     */
    public interface View2 {


        void onPlayComplete(boolean z);

        /**
         * FasciaCoursePresenter passes totals built by multiplying each action duration by 1000
         * and summing them, e.g. 30 and 45 give 75000 with boundaries [30000, 75000].
         */
        void onProgress(long currentMillers, long allVideoDuration, @Nullable ArrayList<Long> cumulativeDurations);

        void onPlayInit();

        void onPlayActonName(@Nullable String name, int indext, int size, int currentCount, int count, int allCount);

        void onPlayTimer(@NotNull String timer, int currentSecond);

        void onPlayFail(int count, int size);

        void onShowBackIcon(boolean isShow);

        void onShowForwardIcon(boolean isShow);

        void onActionProgress(int indext, long num, long allNum);

        void trackCourseExit(@NotNull String exitReason);

        void refreshActionState(int count, int rhythmDuration, int rhythmCount);

        @Nullable
        LinearLayout getVideoRootView();

        /**
         * Used as a prefix joined directly to each action's file names, with no separator added
         * between them.
         */
        @Nullable
        String getCurrentCoursesFilePath();

        void showCourseResourceError();

        void startAction();

        void initProgressView(long totalDuration, @Nullable ArrayList<Long> cumulativeDurations);

        void initCourseAction(@Nullable ArrayList<CourseActionBean> fasciaAction);

        void showTip(boolean isShow);

        @NotNull
        Context getContext();
    }

    /**
     * FasciaCoursePresenter sends the tip volume to the task from getPlayTask; that task is null
     * until loadCourse has run with a player manager present.
     */
    public interface Presenter extends BasePresenter2 {
        void initPlayer();

        void onDestroy();

        void exitCourse(boolean isCompleteAllCourse, @Nullable String currentActionName, int currentActionIndex, @NotNull String exitReason);

        void loadCourse(@Nullable CourseInfoBean courseInfo);

        void stopPlayback(@Nullable CourseInfoBean courseInfo);

        int getElapsedTime();

        int getFinishedActionCount();

        int getTotalActionCount();

        @Nullable
        Player2 getPlayTask();

        @Nullable
        CourseActionBean getCurrentAction();

        @Nullable
        CourseActionBean getNextAction();

        @Nullable
        CourseActionBean getPreviousAction();

        /**
         * Non-null by contract; the implementation needs a loaded course, because it reads the
         * course number, name, image and complete count.
         */
        @NotNull
        GardaNiaRecordBean createCourseRecordBean();
    }
}
