/*
 * Plays a long course as one video split into timed actions, and tracks how long each action
 * really plays so that a workout record with calories can be built. setCourse must run first: it
 * copies the section list, builds the cumulative end times, creates the timer and player, and
 * wires the control-view listeners. Progress, seek and action-switch callbacks all share
 * currentIndex and startPositionCurrenetPosition; before each move, saveActionTime settles the
 * span played so far into the old action. Player start and pause callbacks drive a PlayTimer whose
 * ticks feed the clock and the record duration, and onDestroy releases the player and resets
 * everything.
 */
package com.fenvatia.scale.ui.activity.course.play.longplay;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseLongActionBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.scale.ui.activity.course.play.TimeFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import logging.Logger;

public class CoursePlayLongPresenter implements CourseContract.Presenter {

    private static final String TAG = "CoursePlayPresenter";

    private VideoPlayer player;
    private final CourseContract.View view;
    private PlayTimer playTimer;
    /**
     * Wall-clock time in epoch seconds, set on the first onPlayStart only.
     */
    private int startTime;
    private boolean isStarted;
    private boolean isPaused;
    /**
     * Seconds reported by the timer's last tick; this becomes the record duration.
     */
    protected int currentTime;
    private CourseInfoBean courseInfo;

    /**
     * -1 means no action has been entered yet, so the first index change cannot credit any action.
     */
    private int currentIndex = -1;
    private long currentPosition = 0;
    /**
     * Player position, in milliseconds, where timing of the current action began; the next
     * settlement measures from here.
     */
    private long startPositionCurrenetPosition = 0;
    /**
     * These three flags tell the progress callback to ignore index changes while a seek or switch
     * moves the position itself.
     */
    private boolean isSwitching = false;
    private boolean isSeekingProgress = false;
    private boolean isSwitchingAction = false;

    private final ArrayList<Long> cumulativeTimes = new ArrayList<>();
    long allVideoDuration = 0;

    private final List<CourseLongActionBean> timeList = new ArrayList<>();

    public CoursePlayLongPresenter(CourseContract.View view) {
        this.view = view;
        if (player != null) {
            player.release();
        }
    }

    /**
     * Calories from METs: METs * 3.5 * weight / 200 per minute of real play time.
     */
    private int calculateCalory() {
        // Accumulated as a float and rounded through NumberUtils.toInt only at the end, so small
        // per-action amounts are not lost.
        float allCalory = 0;
        float weight = UserManager.getInstance().getCurrentUser().getBasisWeight();
        // A zero body weight falls back to 75 when sex is 1 and to 58 otherwise.
        if (weight == 0) {
            if (UserManager.getInstance().getCurrentUser().getSex() == 1) {
                weight = 75;
            } else {
                weight = 58;
            }
        }
        for (int i = 0; i < timeList.size(); i++) {
            CourseLongActionBean courseLongActionBean = timeList.get(i);
            // Milliseconds become minutes: 90000 gives 90 and then 1.5.
            float time = courseLongActionBean.getRealPlayTime() / 1000 / 60f;
            // An action with zero METs is counted as 1 MET; with weight 60 and 1.5 minutes that
            // adds 3.5*60/200*1.5 = 1.575.
            if (courseLongActionBean.getMets() == 0) {
                float f = (float) (1 * 3.5 * weight / 200 * time);
                allCalory += f;
                Timber.e("tubage:calculateCalory: f :" + f + " allCalory:" + allCalory);
            } else {
                float f = (float) (courseLongActionBean.getMets() * 3.5 * weight / 200 * time);
                allCalory += f;
                Timber.e("tubage:calculateCalory: f :" + f + " allCalory:" + allCalory);
            }
        }
        return NumberUtils.toInt(allCalory);
    }

    /**
     * Adds the time played since the start position to the given action, if it is still the current one.
     */
    private void saveActionTime(int currentIndex, long currentPosition, long startPositionCurrenetPosition) {
        if (courseInfo == null) {
            return;
        }
        if (timeList.isEmpty()) {
            return;
        }
        // Out-of-range indexes, including the initial -1, are ignored rather than thrown on.
        if (currentIndex < 0 || currentIndex >= timeList.size()) {
            return;
        }
        long offset = currentPosition;
        if (offset < 0) {
            offset = 0;
        }
        // Only forward progress is credited, so a backward jump adds nothing.
        if (offset <= startPositionCurrenetPosition) {
            return;
        }

        // The parameter shadows the field; a stale index from a callback, one that differs from
        // the action now being timed, is dropped.
        if (this.currentIndex != currentIndex) {
            return;
        }
        CourseLongActionBean courseLongActionBean = timeList.get(currentIndex);
        // For example, a start of 12000 and a position of 20000 add 8000 ms to this action.
        courseLongActionBean.setRealPlayTime(courseLongActionBean.getRealPlayTime() + (offset - startPositionCurrenetPosition));
        Logger.d("结算时间 = currentIndex = " + this.currentIndex + "startPointPosition = " + this.startPositionCurrenetPosition + "\n timeList = " + timeList.toString());

    }

    /**
     * Clears both totals first, so that calling setCourse again does not stack onto the old
     * values.
     */
    private void computeCumulativeTimes(List<CourseLongActionBean> timeList) {
        cumulativeTimes.clear();
        allVideoDuration = 0;
        for (int i = 0; i < timeList.size(); i++) {
            CourseLongActionBean courseLongActionBean = timeList.get(i);
            // Durations are in seconds and become milliseconds in a running total, so 30 and 45
            // give 30000 and 75000.
            allVideoDuration += courseLongActionBean.getDuration() * 1000;
            Timber.e("tubage:progress allVideoDuration:" + allVideoDuration + "  bean.getDuration()：" + (long) courseLongActionBean.getDuration());
            cumulativeTimes.add(allVideoDuration);
        }
    }

    @Override
    public void setCourse(CourseInfoBean courseInfoBean) {
        if (courseInfoBean == null) {
            return;
        }
        // Only course types 2 and 5 are accepted; any other type returns and leaves earlier state
        // untouched.
        if (courseInfoBean.getType() != 2&&courseInfoBean.getType() !=5) {
            // 类型错误
            return;
        }
        if (view == null || view.getPlayerView() == null || StringUtils.isEmpty(courseInfoBean.getResourceUrl())) {
            // 视图错误
            return;
        }

        this.courseInfo = courseInfoBean;
        // timeList must be filled before computeCumulativeTimes, which reads it.
        timeList.clear();
        timeList.addAll(courseInfoBean.getLongSectionList());

        computeCumulativeTimes(timeList);

        // The timer is created before the player, so player callbacks never find playTimer null
        // once setCourse has passed its checks.
        playTimer = new PlayTimer(timeListener);
        player = new VideoPlayer(view.getContext());
        // The listeners are registered before prepare, so no early progress or seek event is
        // missed.
        if (view.getPlayerView().getController() != null) {
            view.getPlayerView().getController().setProgressIndexListener(progressListener);
            view.getPlayerView().getController().setSeekProgressListener(seekProgressListener);
            view.getPlayerView().getController().setSwitchActionListener(switchActionListener);
            view.getPlayerView().getController().setDoubleTapListener(doubleTapListener);
            view.getPlayerView().setControllerVisibilityListener(visibilityListener);
            view.getPlayerView().getController().setCourseInfoBean(courseInfoBean);
        }

        player.setUrl(courseInfoBean.getResourceUrl())
                .setPlayerView(view.getPlayerView())
                .setSpeed(1.f)
                .setPlayMode(1)
                .setMute(false)
                .setListener(playerListener)
                .prepare(false);
    }

    private final LongPlayerControlView.ProgressListener progressListener = new LongPlayerControlView.ProgressListener() {
        @Override
        public void onProgressIndexChanged(int currentIndex, long startPosition, long currentPosition) {
            // The position is stored even when the rest is skipped, so onPlayComplete can settle
            // using the latest value.
            CoursePlayLongPresenter.this.currentPosition = currentPosition;
            if (isSeekingProgress || isSwitchingAction || CoursePlayLongPresenter.this.isSwitching) {
                // 正在 seek/addbar，不做处理
                return;
            }
            if (CoursePlayLongPresenter.this.currentIndex == currentIndex) {
                // 没有变化
                return;
            }
            // The old action is credited up to startPosition, where the new action begins, not up
            // to currentPosition.
            saveActionTime(CoursePlayLongPresenter.this.currentIndex, startPosition, CoursePlayLongPresenter.this.startPositionCurrenetPosition);

            CoursePlayLongPresenter.this.currentIndex = currentIndex;
            CoursePlayLongPresenter.this.startPositionCurrenetPosition = startPosition;
            if (view != null) {
                view.onProgressIndex(CoursePlayLongPresenter.this.currentIndex);
                view.updateAction(CoursePlayLongPresenter.this.currentIndex);
            }
        }

        @Override
        public void onProgress(long progress, long bufferedPosition) {
            if (view != null) {
                view.onProgress(progress, bufferedPosition);
            }
        }
    };


    /**
     * 动作切换->中间内部切换
     */
    private final LongPlayerControlView.SwitchActionListener switchActionListener = new LongPlayerControlView.SwitchActionListener() {
        @Override
        public void onActionSwitch(int fromIndex, long fromPosition, int toIndex, long toPosition) {
            // The flag is raised only for the synchronous body, blocking any progress callback
            // that view updates trigger meanwhile.
            isSwitchingAction = true;
            // This credits the outgoing action from its start point to fromPosition, then restarts
            // timing at toPosition in the new action.
            saveActionTime(fromIndex, fromPosition, startPositionCurrenetPosition);
            currentIndex = toIndex;
            startPositionCurrenetPosition = toPosition;
            if (view != null) {
                view.updateAction(currentIndex);
            }
            isSwitchingAction = false;
        }
    };

    /**
     * 拖动进度条
     */
    private final LongPlayerControlView.SeekProgressListener seekProgressListener = new LongPlayerControlView.SeekProgressListener() {
        @Override
        public void onSeekStart(int currentIndex, long position) {
            // Between onSeekStart and onSeekStop, index changes are ignored, so the time already
            // played is settled before the drag moves the position.
            isSeekingProgress = true;
            saveActionTime(currentIndex, position, startPositionCurrenetPosition);
        }

        @Override
        public void onSeekStop(int currentIndex, long position) {
            // Timing resumes at the drop position, with no credit for the span that was skipped
            // over.
            startPositionCurrenetPosition = position;
            CoursePlayLongPresenter.this.currentIndex = currentIndex;
            if (view != null) {
                view.updateAction(CoursePlayLongPresenter.this.currentIndex);
            }
            isSeekingProgress = false;
        }

    };
    private final PlayTimer.TimerListener timeListener = new PlayTimer.TimerListener() {


        @Override
        public void onTick(int seconds) {
            currentTime = seconds;
            // Elements 1 and 2 of the split are joined with a colon for display, and the raw
            // seconds are passed along too.
            String[] times = TimeFormatter.splitTime(seconds);
            if (view != null) {
                view.showRealTime(times[1] + ":" + times[2], currentTime);
            }
        }
    };

    private final VideoPlayer.VideoPlayerListener playerListener = new VideoPlayer.VideoPlayerListener() {
        @Override
        public void onPlayStart(int playWhenReadyChangeCount) {
            if (playTimer == null) {
                return;
            }

            // Each while runs at most once, because its body flips its own condition; the first
            // start records startTime and starts the timer.
            while (!isStarted) {
                isStarted = true;
                isPaused = false;
                startTime = (int) (System.currentTimeMillis() / 1000);
                if (!playTimer.isRunning()) {
                    playTimer.start();
                }
            }
            // A later start after a pause resumes the timer instead of restarting it, so
            // currentTime keeps counting.
            while (isPaused) {
                isPaused = false;
                if (!playTimer.isRunning()) {
                    playTimer.resume();
                }
            }

        }

        @Override
        public void onPlayPause(int playWhenReadyChangeCount) {
            if (playTimer == null) {
                return;
            }

            // Repeated pause callbacks do nothing once isPaused is set.
            while (!isPaused) {
                isPaused = true;
                if (playTimer.isRunning()) {
                    playTimer.pause();
                }
            }
        }

        @Override
        public void onPlayComplete(int playWhenReadyChangeCount) {
            if (view != null && courseInfo != null) {

                // The final action is settled with the last position from the progress callback
                // before the record is built.
                saveActionTime(currentIndex, CoursePlayLongPresenter.this.currentPosition, startPositionCurrenetPosition);

                CourseRecordBean recordBean = buildRecord(true);
                // Hands off a record marked finished, with a delay of 100 in ActivityStack's
                // runOnUiThread.
                ActivityStack.getInstance().runOnUiThread(() -> view.onPlayComplete(recordBean), 100);
            }
        }

        @Override
        public void onLoadingComplete(Map<String, Long> loadTime, int playWhenReadyChangeCount) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }
    };

    private final LongPlayerControlView.VisibilityListener visibilityListener = new LongPlayerControlView.VisibilityListener() {
        @Override
        public void onVisibilityChange(int visibility) {
            if (view != null) {
                view.onControlVisible(visibility);
            }
        }
    };

    /**
     * A true tap flag plays and a false one pauses, through the same methods the view calls.
     */
    private final LongPlayerControlView.DoubleTapListener doubleTapListener = b -> {
        if (b) {
            startPlayback();
        } else {
            pausePlayback();
        }
    };


    @Override
    public void stopPlayer() {
        // This does nothing until setCourse has stored a course.
        if (player != null && courseInfo != null) {
            player.stop(false, courseInfo.getResourceUrl());
            player.pause();
        }
    }

    @Override
    public void seekToAction(int index, long position) {
        if (player != null) {
            // isSwitching blocks progress callbacks that may fire while seekTo moves the position.
            isSwitching = true;
            // The live player position, not the stored currentPosition, ends the span of the
            // action being left.
            long currentPosition = player.getExoPlayer().getCurrentPosition();
            saveActionTime(currentIndex, currentPosition, startPositionCurrenetPosition);
            player.seekTo(position);
            currentIndex = index;
            startPositionCurrenetPosition = position;
            isSwitching = false;
        }
    }

    @Override
    public int getCurrentTime() {
        return currentTime;
    }

    @Override
    public CourseRecordBean buildRecord(boolean isFinish) {
        CourseRecordBean courseRecordBean = new CourseRecordBean();
        // With no course, an empty record is returned and no calories are computed.
        if (courseInfo == null) {
            return courseRecordBean;
        }
        Timber.e("tubage:onPlayComplete ......");
        int calorie = calculateCalory();
        Timber.e("tubage:METs:  color:" + calorie + " currentMillers:" + currentTime + " completecount:" + courseInfo.getCompleteCount());

        courseRecordBean.setBurn(calorie);
        courseRecordBean.setImgUrl(courseInfo.getImgUrl());
        courseRecordBean.setName(courseInfo.getName());
        courseRecordBean.setLevel(courseInfo.getLevel());
        // The duration is in timer seconds, which pause time does not advance.
        courseRecordBean.setDuration(currentTime);
        courseRecordBean.setStartTime(startTime);
        courseRecordBean.setCourseNo(courseInfo.getCourseNo());
        // The count includes this session, so a course done 3 times before is recorded as 4.
        courseRecordBean.setCompleteCount(courseInfo.getCompleteCount() + 1);
        courseRecordBean.setType(courseInfo.getType());
        courseRecordBean.setCompleteActionCount(0);
        if (isFinish) {
            courseRecordBean.setIsFinish(1);
        } else {
            courseRecordBean.setIsFinish(0);
        }
        return courseRecordBean;
    }

    @Override
    public void setPlayWhenReady(boolean shouldPlay) {
        if (player != null) {
            player.setPlayWhenReady(shouldPlay);
        }
    }

    @Override
    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void startPlayback() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void onDestroy() {
        // The player views are removed before the player is released.
        if (view.getPlayerView() != null) {
            view.getPlayerView().removeAllViews();
        }

        if (player != null) {
            player.release();
            player = null;
        }
        // Every timing field goes back to its constructor value, so a later setCourse starts
        // clean.
        startTime = 0;
        isStarted = false;
        isPaused = false;
        currentTime = 0;
        currentIndex = -1;
        allVideoDuration = 0;
        startPositionCurrenetPosition = 0;
        courseInfo = null;
        cumulativeTimes.clear();
        timeList.clear();
        // The timer is stopped only while it runs; a paused timer is left as it is.
        if (playTimer != null && playTimer.isRunning()) {
            playTimer.stop();
        }
    }
}
