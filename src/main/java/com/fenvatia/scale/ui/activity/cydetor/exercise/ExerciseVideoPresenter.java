/*
 * Drives an exercise video screen. It flattens a course's steps into player models and rest
 * entries, hands them to the shared PlayerManager, and answers its callbacks by updating the
 * view's progress bar, counters, action names and overlays. A main-thread handler ticks a seconds
 * counter while exercise runs. That counter feeds the time shown, the saved exercise time and the
 * fat-burned figure. Call initData once the view can supply the course, file path and layouts,
 * since it builds the lists and starts playback. The player's finish and error callbacks both go
 * through leaveExercise, and unregisterEventBus must balance the constructor's registration.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import unnamed.EventMessages;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.course.complete.CourseCompleteActivity;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.scale.ui.activity.cydetor.player.PlayerListener;
import com.fenvatia.scale.ui.activity.cydetor.player.PlayerManager;
import com.fenvatia.scale.ui.activity.cydetor.player.FenvatiaPlayerModel;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import toast.AppToast;
import com.fenvatia.haoqing.ui.view.ProgressView;

import app.train.CourseRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Presenter between ExerciseVideoView and the PlayerManager singleton. It keeps no player of its
 * own and only configures and listens to the shared one.
 */
public class ExerciseVideoPresenter implements BasePresenter2 {

    private static final String TAG = "ExerciseVideoPresenter";

    /**
     * Supplies the context for animations, resources, toasts and the activities opened on exit.
     */
    private BaseMVPActivity activity = null;

    private ExerciseVideoView view = null;

    /**
     * One model per non-rest action, in course order; the player walks this list.
     */
    private List<FenvatiaPlayerModel> playerModels = null;

    /**
     * Rest entries (actionId 1) keyed by how many non-rest actions come before them. A rest after
     * the second action is stored under key 2, and a rest before any action is stored under key 0.
     */
    private SparseArray<FenvatiaPlayerModel> playerModelsByIndex = null;

    /**
     * Running end time in milliseconds of each non-rest action. It lines up one to one with
     * playerModels and marks the segment boundaries of the progress view.
     */
    private ArrayList<Long> stepEndTimes = null;

    /**
     * One tick of the exercise clock. Each run posts itself again one second later, so a single
     * post keeps the chain going until stopTimer removes the pending run.
     */
    private class TimerRunnable implements Runnable {
        @Override
        public void run() {
            // The chain stops itself once the view is destroyed, so no tick touches a dead screen.
            if (view.isDestroy()) {
                stopTimer();
                return;
            }
            exerciseSeconds++;
            // Splits the count into minutes and seconds. For example, 125 gives min 2 and second
            // 5, shown as "02:05". Past 99 minutes the minute part simply grows to three digits.
            int min = exerciseSeconds / 60;
            int second = exerciseSeconds - min * 60;
            String sMin = min < 10 ? (String.valueOf(0) + min) : (String.valueOf(min));
            String sSecond = second < 10 ? (String.valueOf(0) + second) : String.valueOf(second);
            String time = sMin + ":" + sSecond;
            view.getTimeTv().setText(time);
            // Reposting the same field, not this instance, is what lets stopTimer and startTimer
            // cancel the chain by reference.
            ActivityStack.getInstance().getMainHandler().postDelayed(timerTask, 1000);
        }
    }


    /**
     * Created in startPlayer. Until then the timer methods have no runnable to post or remove.
     */
    private TimerRunnable timerTask = null;

    /**
     * Whole seconds counted only while the timer runs, so paused or rest periods that stop the
     * timer are not counted.
     */
    private int exerciseSeconds = 0;

    /**
     * Sum in milliseconds of every non-rest action's length, used as the progress view's maximum.
     */
    private long totalDuration = 0;


    public ExerciseVideoPresenter(ExerciseVideoView view, BaseMVPActivity activity) {
        this.view = view;
        this.activity = activity;
        // The default bus keeps this presenter registered until unregisterEventBus runs.
        EventBus.getDefault().register(this);
    }

    /**
     * Stops the clock, hides any rest overlay and fades the black view in, then picks the exit
     * when the fade ends. If the black view is null the animation never starts, so no exit branch
     * runs.
     */
    public void leaveExercise(final boolean isFinishExercise) {
        stopTimer();
        if (view.getRestLayout() != null) {
            view.getRestLayout().setVisibility(View.GONE);
        }
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.show_anim_one_second);
        // Keeps the black view at the animation's end state, so the screen stays covered while the
        // next page opens.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (view == null || view.getCoursesExerciseModel() == null) {
                    return;
                }
                // A finished H5 course (fromType 2) posts its result first, and other finished
                // courses go to the end or detail page depending on view.isComplete(). Leaving
                // early always goes back to the course detail flow.
                if (isFinishExercise) {
                    if (view.getFromType() == 2) {
                        submitExercise();
                    } else {
                        goToEndIfComplete();
                    }
                } else {
                    backToCourseDetail();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (view.getBlackView() != null) {
            view.getBlackView().setVisibility(View.VISIBLE);
            view.getBlackView().startAnimation(animation);
        }
    }

    /**
     * Rebuilds the three collections from the view's course, fills the progress bar and starts the
     * player. A null course leaves the collections empty and starts nothing.
     */
    public void initData() {
        playerModels = new ArrayList<>();
        stepEndTimes = new ArrayList<>();
        playerModelsByIndex = new SparseArray<>();

        CourseDetailBean courseDetailBean = view.getCoursesExerciseModel();
        if (courseDetailBean == null) {
            return;
        }
        List<CourseDetailBean.CourseStepsList> courseStepsLists = courseDetailBean.getCourseStepsList();
        // Counts non-rest actions across all steps, not per step, so rest keys stay unique over
        // the whole course.
        int index = 0;
        for (int i = 0; i < courseStepsLists.size(); i++) {
            List<CourseDetailBean.CourseStepsList.CourseStepsActionsListBean> courseStepsActionsListBeans = courseStepsLists.get(i).getCourseStepsActionsList();
            for (int x = 0; x < courseStepsActionsListBeans.size(); x++) {
                CourseDetailBean.CourseStepsList.CourseStepsActionsListBean item = courseStepsActionsListBeans.get(x);
                // The counter rises before the model is built, so the first action is index 1 and
                // a following rest shares that index.
                if (item.getActionId() != 1) {
                    index++;
                }
                if (item.getActionId() == 1) {
                    FenvatiaPlayerModel model = new FenvatiaPlayerModel();
                    model.setVideoActionTotalCount(item.getQuantity());
                    playerModelsByIndex.put(index, model);
                } else {
                    FenvatiaPlayerModel model = new FenvatiaPlayerModel();
                    model.setVideoActionTotalCount(item.getQuantity());
                    model.setVideoActionCount(item.getCount());
                    model.setPlayerId(item.getActionId());
                    model.setAudioPlayerPathArrays(item.getActionVoiceList());
                    model.setNumberVoice(item.getUnit() == 1);
                    model.setName(item.getName());
                    model.setPlayerHttpPath(item.getVideoUrl());
                    model.setCoursesImgUrl(item.getImgUrl());
                    // Integer division of the course duration, so 150 seconds is stored as 2
                    // minutes.
                    model.setCourseMinute(courseDetailBean.getDuration() / 60);
                    String url = item.getVideoUrl();
                    long videoTime = item.getVideoTime();//计时
                    // Count-based actions (unit 1) scale the clip length per repetition by the
                    // number wanted. For example, videoTime 3000, count 3 and quantity 10 give
                    // 1000 × 10 = 10000 ms. Other actions treat quantity as seconds, so 30 gives
                    // 30000 ms. Rest entries add nothing.
                    long itemDuration = item.getUnit() == 1 ? (int) (((float) videoTime / (float) item.getCount()) * item.getQuantity()) : (item.getQuantity() * 1000);
                    totalDuration += itemDuration;
                    // Keeps only the text after the last slash. A URL with no slash stays whole
                    // because lastIndexOf returns -1, and a null URL yields an empty name, so the
                    // path ends in "/".
                    String fileName = url == null ? "" : url.substring(url.lastIndexOf("/") + 1, url.length());
                    model.setPlayerPath(view.getCurrentCoursesFilePath() + "/" + fileName);
                    String audioUrl = item.getVoiceUrl();
                    String audioFileName = audioUrl == null ? "" : audioUrl.substring(audioUrl.lastIndexOf("/") + 1, audioUrl.length());
                    model.setAudioPlayerPath(view.getCurrentCoursesFilePath() + "/" + audioFileName);
                    playerModels.add(model);
                    // Stores the running total, so actions of 10000 and 30000 ms give end times
                    // [10000, 40000] with a maximum of 40000.
                    stepEndTimes.add(totalDuration);
                }
            }
        }
        // Only called after both loops, so the progress view sees the final boundaries and total
        // at once.
        view.getParagraphProgressView().setValues(stepEndTimes).setMaxValue(totalDuration).refresh();
        startPlayer();
    }

    private void startPlayer() {
        // Hands the prepared lists, layout and file directory to the singleton before start(),
        // which the player needs in place before it plays.
        PlayerManager.getInstance().setContext(activity.getBaseContext())
                .setPlayerLayout(view.getFenvatiaPlayerLinearLayout())
                .setPlayerModels(playerModels)
                .setRestModels(playerModelsByIndex)
                .setFilePath(view.getCurrentCoursesFilePath())
                .setPlayerListener(new PlayerListener() {

                    @Override
                    public void onPlayerMessage(boolean state, String message) {
                        Log.d("TrueLies", message);
                    }

                    @Override
                    public void changeAction(int index, int position) {
                        view.changeCurrentScrollTvStatus(index, position);
                    }

                    @Override
                    public void boutCount(int totalCount, int haveDoneCount, boolean isCurrentActionCount) {
                        // The course type comes from the player's current course, not from this
                        // presenter's data.
                        view.boutNumber(haveDoneCount, totalCount, isCurrentActionCount, PlayerManager.getInstance().getCurrentCourse().getCourseType());
                    }

                    @Override
                    public void onVideoPlayerCenterCountDown(int count, int countType) {
                        if (view == null || view.getNumberView() == null) {
                            return;
                        }
                        // Only countdown type 1 is drawn here. A count of zero or less hides the
                        // number.
                        if (countType == 1) {
                            if (count <= 0) {
                                view.getNumberView().setVisibility(View.GONE);
                            } else {
                                view.getNumberView().setVisibility(View.VISIBLE);
                                view.getNumberView().setText(String.valueOf(count))
                                        .setTextColor(activity.getResources().getColor(R.color.week_report_days_text))
                                        .refresh();
                                // Starts the number at 1.5 times its size and shrinks it back to
                                // normal over 200 ms, giving a pop on each count.
                                view.getNumberView().setScaleX(1.5f);
                                view.getNumberView().setScaleY(1.5f);
                                view.getNumberView().animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                            }
                        }
                    }

                    @Override
                    public void startPlayerTask() {
                        // Resumes the clock as play starts, then disables the rest, continue and
                        // exit buttons so they cannot be pressed while they fade out.
                        startTimer();
                        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.hide_anim);
                        view.getRestView().setClickable(false);
                        view.getContinueView().setClickable(false);
                        view.getExitView().setClickable(false);
                        if (view.getVideoPreviewWindow() != null) {
                            view.getVideoPreviewWindow().dismiss();
                        }
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (view.getRestView() == null
                                        || view.getExitView() == null
                                        || view.getContinueView() == null) {
                                    return;
                                }
                                view.getRestView().setVisibility(View.GONE);
                                view.getContinueView().setVisibility(View.GONE);
                                view.getExitView().setVisibility(View.GONE);
                                // Play status 4 is handed on to manualPause once the overlay is
                                // gone.
                                if (view.getPlayStatus() == 4) {
                                    view.manualPause();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        animation.setFillAfter(true);
                        view.getRestLayout().startAnimation(animation);
                        // Clears the player's rest flag after the fade has been started.
                        PlayerManager.getInstance().setRestState(false);
                    }

                    @Override
                    public void showRestTv(long time, FenvatiaPlayerModel playerModel) {
                        view.restPause(time, playerModel);
                    }

                    @Override
                    public void playProgress(long currentTime, long duration, int actionIndex) {
                        ProgressView progressView = view.getParagraphProgressView();
                        if (progressView != null) {
                            // Shifted down by one, so actionIndex 1 selects slot 0, the first
                            // entry of stepEndTimes.
                            int index = actionIndex - 1;
                            progressView.setProgressValue(currentTime).setCurrentIndex(index).refresh();
                            Timber.d("tubage1:onVideoPlayerTimeProgress index:" + index + " currentTime:" + currentTime, new Object[0]);
                        }
                        view.playProgress(duration, currentTime);
                    }

                    @Override
                    public void finishAllPlayer() {
                        // The player's end of all actions counts as a finished exercise.
                        leaveExercise(true);
                    }

                    @Override
                    public void setCurrentActionName(String actionName) {
                        view.getActionNameTv().setText(actionName);
                        view.getHorizontalActionTv().setText(actionName);
                    }

                    @Override
                    public void dismissLoadingBg(boolean isBlack) {
                        // Only the black variant animates. It fades the black view in over 500 ms,
                        // then out over 800 ms after a 100 ms delay, and finally removes it. A
                        // false flag leaves the view unchanged.
                        if (isBlack) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                            alphaAnimation.setDuration(500);
                            alphaAnimation.setRepeatCount(0);
                            alphaAnimation.setFillAfter(true);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                                    alphaAnimation.setFillAfter(true);
                                    alphaAnimation.setDuration(800);
                                    alphaAnimation.setStartOffset(100);
                                    alphaAnimation.setRepeatCount(0);
                                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            view.getBlackView().setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                    view.getBlackView().startAnimation(alphaAnimation);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                            if (view.getBlackView() != null) {
                                view.getBlackView().setVisibility(View.VISIBLE);
                                view.getBlackView().startAnimation(alphaAnimation);
                            }
                        }
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException e) {
                        // An error leaves as unfinished, so after the fade the course detail route
                        // runs, and the toast shows at once.
                        leaveExercise(false);
                        AppToast.show(R.string.player_error, activity);
                    }

                    @Override
                    public void onShowRestGifLoading() {

                    }
                }).start();
        // The runnable is created after start(), and the first tick comes one second later.
        timerTask = new TimerRunnable();
        startTimer();
    }


    /**
     * eventbus接收动作更替事件，切换控制按钮
     */
    @Subscribe
    public void onActionChangeEvent(EventMessages.ActionChangeEvent event) {
        // With no thread mode set on the annotation, EventBus calls this on whichever thread
        // posted the event.
        if (view != null) {
            view.toggleControlButton();
        }
    }

    public int getExerciseTime() {
        return exerciseSeconds;
    }

    /**
     * Stores the counted seconds on the course before the fat figure is worked out, because
     * calculateFatBurned reads exerciseTime from the same bean.
     */
    public void submitExercise() {
        CourseDetailBean courseDetailBean = view.getCoursesExerciseModel();
        if (courseDetailBean == null) {
            return;
        }
        courseDetailBean.setExerciseTime(exerciseSeconds);
        int fatBurned = calculateFatBurned(courseDetailBean);
        // Sends the course id, seconds and fat figure. The loading dialog covers the request from
        // start until it completes or fails.
        new CourseRepository().saveCourseFeedbackH52(courseDetailBean.getId(), exerciseSeconds, fatBurned)
                .subscribe(new SimpleDisposableObserver<Boolean>(activity.getBaseContext()) {

                               @Override
                               protected void onStart() {
                                   super.onStart();
                                   view.showLoadDialog();
                               }

                               @Override
                               public void onComplete() {
                                   super.onComplete();
                                   view.hideLoadDialog();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   view.hideLoadDialog();
                               }


                               // Only a successful result releases the player and leaves. After an
                               // error the dialog closes and the screen stays.
                               @Override
                               public void onNext(Boolean aBoolean) {
                                   super.onNext(aBoolean);
                                   PlayerManager.getInstance().release(true);
                                   // Writes the time onto the bean from getCourseDetailBean as
                                   // well, which is a different getter from the one used above.
                                   CourseDetailBean courseDetailBean = view.getCourseDetailBean();
                                   courseDetailBean.setExerciseTime(exerciseSeconds);
                                   openCourseComplete();
                                   view.finishNowActivity();
                               }
                           }
                );
    }

    /**
     * Removing the one pending run ends the chain, because each tick reposts itself only when it
     * runs.
     */
    public void stopTimer() {
        ActivityStack.getInstance().getMainHandler().removeCallbacks(timerTask);
    }

    /**
     * The end of a course: the program's course complete page of the plan's course (its number and
     * train id); an H5 course (no plan course) goes back to its web page below this screen.
     */
    private void openCourseComplete() {
        CourseBean courseBean = view.getCourseBean();
        if (courseBean != null) {
            CourseCompleteActivity.goActivity(activity, courseBean.getCourseNo(), courseBean.getUserTrainId());
        }
    }

    /**
     * Leaving before the end releases the player and reopens the course's page (the program's
     * course detail) before closing this one; an H5 course (fromType 2) has no course number, and
     * its web page lies below this screen.
     */
    private void backToCourseDetail() {
        PlayerManager.getInstance().release(true);
        CourseBean courseBean = view.getCourseBean();
        if (view.getFromType() != 2 && courseBean != null) {
            CourseDetailActivity.goActivity(activity, courseBean.getCourseNo());
        }
        view.finishNowActivity();
    }


    /**
     * Saves the counted seconds on the course bean, then either opens the complete page and
     * closes, or goes back to the detail route when the view reports the course incomplete.
     */
    public void goToEndIfComplete() {
        if (view.getCoursesExerciseModel() == null) {
            return;
        }
        CourseEveryDayBean everyDayBean = view.getCourseEveryDayBean();

        CourseDetailBean courseDetailBean = view.getCourseDetailBean();
        courseDetailBean.setExerciseTime(exerciseSeconds);
        if (view.isComplete()) {
            PlayerManager.getInstance().release(true);
            openCourseComplete();
            view.finishNowActivity();
        } else {
            backToCourseDetail();
        }
    }

    public void startTimer() {
        // Clears any pending tick before posting. Without it, a second call would start a second
        // chain and the seconds would count twice as fast.
        ActivityStack.getInstance().getMainHandler().removeCallbacks(timerTask);
        ActivityStack.getInstance().getMainHandler().postDelayed(timerTask, 1000);
    }

    /**
     * Scales the course's fat figure by the share of its duration actually exercised. For example,
     * fatBurning 120, duration 600 and exerciseTime 300 give 0.2 × 300 = 60. The int cast drops
     * fractions, and a zero duration returns 0 rather than dividing by zero.
     */
    private int calculateFatBurned(CourseDetailBean bean) {
        if (bean == null || bean.getDuration() == 0) {
            return 0;
        }
        return (int) (bean.getFatBurning() / (float) bean.getDuration() * bean.getExerciseTime());
    }

    /**
     * Balances the constructor's register call and must be called once the screen is done, so the
     * bus no longer holds this presenter.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }
}
