/*
 * Declares what the course player screen must offer its presenter, in two kinds of members:
 * callbacks that push counts, progress, rest and pause states to the screen, and getters that hand
 * over the screen's views, windows, course beans and flags. Nothing here holds state; each value
 * comes from whatever implements it.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.activity.cydetor.view.VideoPreviewWindow;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.scale.ui.activity.cydetor.player.FenvatiaPlayerModel;
import com.fenvatia.scale.ui.activity.cydetor.view.NumberView;
import com.fenvatia.scale.ui.activity.cydetor.view.YesNoWindow;

/**
 * The course player screen as its presenter sees it (older version, written from
 * ExerciseVideoActivity, which implements it, and ExerciseVideoPresenter, which calls it).
 */
public interface ExerciseVideoView {
    /**
     * Action and bout counts each carry an isRest flag and a status int alongside the numbers, so
     * one call can show either a rest or an action.
     */
    void actionNumber(int actionNumber, int currentAction, boolean isRest, int videoStatus);

    void boutNumber(int boutNumber, int currentBout, boolean isRest, int status);

    void playProgress(long playProgress, long progress);

    void restPause(long restTime, FenvatiaPlayerModel model);

    void disconnectPause(FenvatiaPlayerModel model);

    void changeCurrentScrollTvStatus(int index, int allCount);

    /**
     * These getters return the screen's own widgets, so the caller can change those views directly
     * rather than through further calls on this interface.
     */
    AppCompatTextView getActionNameTv();

    AppCompatTextView getHorizontalActionTv();

    SimpleDraweeView getRestView();

    AppCompatImageView getContinueView();

    AppCompatImageView getExitView();

    AppCompatTextView getTimeTv();

    LinearLayout getVideoParentLayout();

    LinearLayout getFenvatiaPlayerLinearLayout();

    NumberView getNumberView();

    ProgressView getParagraphProgressView();

    /**
     * The course data and the source of the training, as the screen holds them.
     */
    CourseDetailBean getCourseDetailBean();

    CourseEveryDayBean getCourseEveryDayBean();

    CourseBean getCourseBean();

    boolean isComplete();

    CourseDetailBean getCoursesExerciseModel();

    String getCurrentCoursesFilePath();

    int getFromType();

    String getTrainName();

    FrameLayout getRestLayout();

    VideoPreviewWindow getVideoPreviewWindow();

    YesNoWindow getYesNoWindow();

    void finishNowActivity();

    View getBlackView();

    void showLoadDialog();

    void hideLoadDialog();

    void manualContinue();

    void manualPause();

    /** ExerciseVideoActivity.STATUS_*. */
    int getPlayStatus();

    /**
     * Reports whether the screen is already destroyed.
     */
    boolean isDestroy();

    void toggleControlButton();
}
