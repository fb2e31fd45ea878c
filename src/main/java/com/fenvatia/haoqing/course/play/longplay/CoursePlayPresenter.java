/*
 * Tracks playback of a long course video split into consecutive actions and turns it into a course
 * record with burned calories. The player controller reports progress, seeks and action switches
 * through listeners. Each handler first settles the time played in the previous action via
 * recordPlayTime, then moves currentIndex and startPointPosition to the new action and position.
 * The seeking, switchingAction and changingPage flags make onActionProgress ignore reports while
 * one of those transitions is in progress. PlayTimerMonitor counts elapsed seconds separately and
 * is started and paused from player callbacks. setCourse must run before playback, and onDestroy
 * resets the timing state.
 */
package com.fenvatia.haoqing.course.play.longplay;

import com.fenvatia.haoqing.ui.ActivityStack;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;
import app.date.NumberUtils;
import app.date.StringUtil;
import app.train.CydeTorManager;
import app.logging.FileLogger;
import logging.Logger;
import unnamed.TimeUtils;
import app.util7.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoursePlayPresenter implements CoursePlayContract.Presenter {
    private static final String TAG = "CoursePlayPresenter";
    private final CoursePlayContract.View view;
    /**
     * Playback position where the current action's unrecorded time segment began; recordPlayTime
     * measures added time from here.
     */
    private long startPointPosition = 0;
    /**
     * Index into actionList of the action being timed; it stays -1 until the first progress report
     * assigns one, and recordPlayTime ignores it.
     */
    private int currentIndex = -1;
    /**
     * Last position reported by onActionProgress, used by onPlayComplete to settle the final
     * segment.
     */
    private long lastPosition = 0;
    /**
     * 切换页面
     */
    private boolean changingPage = false;
    /**seek 进行中*/
    private boolean seeking = false;
    /**切换动作页面中*/
    private boolean switchingAction = false;
    /**
     * 每个视频结束时的累计进度值
     */
    private final ArrayList<Long> progressBoundaries = new ArrayList<>();
    /**
     * 所有视频一共时长
     */
    private long allVideoDuration = 0;
    private final List<CourseLongActionBean> actionList = new ArrayList<>();
    private CourseInfoBean courseInfo;
    private LongPlayerControlManager playerManager;
    private boolean started;
    private boolean resuming;
    private PlayTimerMonitor timerMonitor;
    /**
     * Latest tick count from PlayTimerMonitor, one per elapsed second while monitoring, reported
     * as the record duration.
     */
    private int currentMillis;
    /**
     * Epoch seconds captured at the first onPlayStart.
     */
    private int startTime;

    private final LongPlayerControlView.ProgressIndexListener progressIndexListener = new LongPlayerControlView.ProgressIndexListener() {
        @Override
        public void onProgress(long progress, long currentDuration) {
            if (view != null) {
                view.onProgress(progress, currentDuration);
            }
        }


        @Override
        public void onActionProgress(int index, long progress , long currentDuration) {
            // Stored before the guard so the completion handler has the latest position even while
            // reports are ignored.
            lastPosition = currentDuration;
            // Reports during seeks, switches or manual page changes are skipped because those
            // paths settle and move the index themselves; repeated reports for the same action
            // need no settlement.
            if ( seeking || switchingAction || changingPage || currentIndex == index) {
                return;
            }
            // Settles the outgoing action: for example, a start of 10000 and progress of 25000 add
            // 15000 ms to it. The new action's segment then starts at progress.
            recordPlayTime(currentIndex, progress, startPointPosition);
            currentIndex = index;
            startPointPosition = progress;
            if(view!=null){
                view.onProgressIndex(currentIndex);
                view.updateAction(currentIndex);
            }

        }
    };
    private final LongPlayerControlView.SwitchActionListener switchActionListener = new LongPlayerControlView.SwitchActionListener() {
        @Override
        public void onSwitchAction(int index1, long progress1, int index2, long progress2) {
            // The flag covers the settle-and-move below, so a progress report fired while the view
            // updates does not settle the same segment twice.
            switchingAction = true;
            recordPlayTime(index1, progress1, startPointPosition);
            currentIndex = index2;
            startPointPosition = progress2;
            if(view!=null){
                view.updateAction(currentIndex);
            }
            switchingAction = false;
        }
    };

    private final LongPlayerControlView.SeekProgressListener seekProgressListener = new LongPlayerControlView.SeekProgressListener() {
        @Override
        public void onSeekStart(int index, long oldPosition) {
            // Settling happens at seek start with the pre-seek position; seeking stays true until
            // onSeekEnd, so progress reports in between are ignored.
            seeking = true;
            recordPlayTime(index, oldPosition, startPointPosition);
        }

        @Override
        public void onSeekEnd(int newIndex, long newPosition) {
            // The new segment starts at the seek target rather than the old position, so
            // skipped-over playback is not credited to any action.
            startPointPosition = newPosition;
            currentIndex = newIndex;
            if(view!=null){
                view.updateAction(currentIndex);
            }
            seeking = false;
        }
    };


    private final LongPlayerControlManager.PlaybackListener playerListener = new PlayerListener();
    private final PlayTimerMonitor.TickListener timerTickListener = new PlayTimerMonitor.TickListener() {
        @Override
        public void onTick(int count) {
            currentMillis = count;

            // Shows the second and third parts of the split tick count joined with a colon.
            String[] timeStr = TimeUtils.splitTime(count);
            if (view != null) {
                view.showRealTime(timeStr[1]+":"+timeStr[2], currentMillis);
            }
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
     * A double tap passes the pause state from the controller straight to pausePlayer or
     * resumePlayer.
     */
    private final LongPlayerControlView.DoubleTapListener doubleTapListener = isPause -> {
        if (isPause) {
            pausePlayer();
        } else {
            resumePlayer();
        }
    };

    public CoursePlayPresenter(CoursePlayContract.View challengeMainView) {
        this.view = challengeMainView;
        if (playerManager != null) {
            playerManager.release();
        }
    }

    @Override
    public int getCurrentMillis() {
        return currentMillis;
    }

    /**
     * Sums kcal over all actions as 3.5 × MET × weight / 200 × minutes actually played, then
     * rounds to int. Example: weight 58, MET 1 and 60000 ms played give 1 minute, and 3.5 × 1 × 58
     * / 200 × 1 = 1.015 kcal.
     */
    private int calculateCalory() {
        // 返回总kcal(int类型)
        float weight = UserInfoUtil.getInstance().getCurrentUser().getBasisWeight();
        // 未设置体重时按性别取默认体重
        if (weight == 0) {
            // Sex 1 falls back to 75, and any other value falls back to 58.
            if (UserInfoUtil.getInstance().getCurrentUser().getSex() == 1) {
                weight = 75;
            } else {
                weight = 58;
            }
        }
        float allKcal = 0;
        for (int i = 0; i < actionList.size(); i++) {
            CourseLongActionBean actionBean = actionList.get(i);
            float secondPlay = actionBean.getRealPlayTime() / 1000;
            float minTime = secondPlay / 60;
            float MET = actionBean.getMets();
            // A zero MET is treated as 1, so unrated actions still count.
            if (MET == 0) {
                MET = 1;
            }
            float f = (float) (3.5 * MET * weight / 200 * minTime);
            allKcal = allKcal + f;
            Logger.e("tubage:calculateCalory: f :" + f + " allCalory:" + allKcal);
        }
        return NumberUtils.roundFloatToInt(allKcal);
    }

    /**
     * 把当前动作从 recordedProgress 到 progress 的时长累加到该动作的实际播放时间
     *
     * @param index            对应的动作位置
     * @param progress         当前播放进度
     * @param recordedProgress 该动作本段计时的起点，只有 progress 大于这个值且 index 为当前动作时才记录
     */
    private void recordPlayTime(int index, long progress, long recordedProgress) {

        // Nothing is recorded before setCourse or after onDestroy, and out-of-range indexes such
        // as the initial -1 are ignored.
        if (courseInfo == null || actionList.isEmpty()) {
            return;
        }
        if (index < 0 || index >= actionList.size()) {
            return;
        }
        if (progress < 0) {
            progress = 0;
        }
        // Only the action currently being timed is credited. A progress at or before the segment
        // start, such as after a backward jump, adds nothing.
        if (progress > recordedProgress && currentIndex == index) {
            CourseLongActionBean actionBean = actionList.get(index);
            actionBean.setRealPlayTime(actionBean.getRealPlayTime() + (progress - recordedProgress));
            FileLogger.logError("结算时间 = currentIndex = " + currentIndex + "startPointPosition = " + startPointPosition + "\n timeList = " + actionList.toString());
        }
    }

    /**
     * 手动切换动作
     */
    @Override
    public void changeIndex(int nowIndex, long nowProgress) {
        if (playerManager == null) {
            return;
        }
        // The flag guards the seek below from progress callbacks. The old action is settled with
        // the player's real position, not nowProgress, before the index moves.
        changingPage = true;
        long progress = playerManager.getPlayer().getCurrentPosition();
        recordPlayTime(currentIndex, progress, startPointPosition);
        playerManager.seekTo(nowProgress);
        currentIndex = nowIndex;
        startPointPosition = nowProgress;
        changingPage = false;
    }


    /**
     * Builds cumulative end positions in ms from per-action durations in seconds. For example,
     * durations 30 and 45 give boundaries 30000 and 75000 and an allVideoDuration of 75000.
     */
    private void initDurations(List<CourseLongActionBean> players) {
        progressBoundaries.clear();
        allVideoDuration = 0;
        for (int i = 0; i < players.size(); i++) {
            CourseLongActionBean actionBean = players.get(i);
            allVideoDuration = allVideoDuration + (long) (actionBean.getDuration() * 1000);
            Logger.e("tubage:progress allVideoDuration:" + allVideoDuration + "  bean.getDuration()：" + (long) actionBean.getDuration());
            progressBoundaries.add(allVideoDuration);
        }
    }



    private class PlayerListener implements LongPlayerControlManager.PlaybackListener{

        @Override
        public void onLoadingComplete(Map<String, Long> durations, int windowCount) {
        }

        @Override
        public void onPlayStart(int index) {
            if (timerMonitor == null) {
                return;
            }
            // Each while body runs at most once because it clears its own condition. The first
            // start records startTime and starts the timer from zero; a start after a pause has
            // set resuming resumes the timer instead, keeping its count.
            while (!started) {
                started = true;
                resuming = false;
                startTime = (int) (System.currentTimeMillis() / 1000);
                if (!timerMonitor.isMonitoring()) {
                    timerMonitor.startTimer();
                }
            }
            while (resuming) {
                resuming = false;
                if (!timerMonitor.isMonitoring()) {
                    timerMonitor.resumeTimer();
                }
            }
        }

        @Override
        public void onPlayComplete(int index) {
            if (view == null || courseInfo == null) {
                return;
            }
            // Settles the final action with the last reported position before the record is built,
            // so its calories include the last segment.
            recordPlayTime(currentIndex, lastPosition, startPointPosition);
            CourseRecordBean courseRecord = buildCourseRecord(true);
            // The record is handed to the view after a 100 ms delay posted through ActivityStack.
            ActivityStack.getInstance().postDelayed(() -> view.onPlayComplete(courseRecord), 100L);
        }

        @Override
        public void onPlayPaused(int index) {
            if (timerMonitor == null) {
                return;
            }
            // Marks the next onPlayStart as a resume and pauses the timer only if it is running;
            // repeated pauses leave the flag set and do nothing more.
            while (!resuming) {
                resuming = true;
                if (timerMonitor.isMonitoring()) {
                    timerMonitor.pauseTimer();
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }
    }

    @Override
    public CourseRecordBean buildCourseRecord(boolean isComplete) {
        CourseRecordBean courseRecord = new CourseRecordBean();
        if (courseInfo != null) {
            Logger.e("tubage:onPlayComplete ......");
            int calories = calculateCalory();
            Logger.e("tubage:METs:  color:" + calories + " currentMillers:" + currentMillis + " completecount:" + courseInfo.getCompleteCount());
            courseRecord.setBurn(calories);
            courseRecord.setImgUrl(courseInfo.getImgUrl());
            courseRecord.setName(courseInfo.getName());
            courseRecord.setLevel(courseInfo.getLevel());
            courseRecord.setDuration(currentMillis);
            courseRecord.setStartTime(startTime);
            courseRecord.setCourseNo(courseInfo.getCourseNo());
            courseRecord.setCompleteCount(courseInfo.getCompleteCount() + 1);
            courseRecord.setType(courseInfo.getType());
            courseRecord.setCompleteActionCount(0);
            if(isComplete){
                courseRecord.setIsFinish(1);
            }else{
                courseRecord.setIsFinish(0);
            }
            CourseBean currentCourse = CydeTorManager.getInstance().getCurrentCourse();
            if(view!=null &&currentCourse!=null){
                courseRecord.setUserTrainId(currentCourse.getUserTrainId());
                courseRecord.setUserTrainCourseId(currentCourse.getUserTrainCourseId());
                courseRecord.setIsTrainComplete(currentCourse.isTrainComplete());
                courseRecord.setVelroNoPlanId(currentCourse.getVelroNoPlanId());
            }
        }
        return courseRecord;
    }

    @Override
    public void setPlaying(boolean playWhenReady) {
        if (playerManager != null) {
            // The flag is passed through unchanged to the manager's stop call.
            playerManager.stop(playWhenReady);
        }
    }

    @Override
    public void loadAndPlay() {
        if (playerManager != null && courseInfo != null) {
            playerManager.reload(false, courseInfo.getResourceUrl());
            playerManager.play();
        }
    }

    @Override
    public void pausePlayer() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public void resumePlayer() {
        if (playerManager != null) {
            playerManager.play();
        }
    }

    @Override
    public void setCourse(CourseInfoBean courseInfo) {
        // Accepts only course types 2, 5 and 6 with a non-empty resource URL and a view that has a
        // player view. Otherwise the previous course and player stay untouched.
        if (courseInfo == null || (courseInfo.getType() != 2 && courseInfo.getType() != 5 && courseInfo.getType() != 6) || view == null || view.getPlayerView() == null || StringUtil.isNullOrEmpty(courseInfo.getResourceUrl())) {
            return;
        }
        this.courseInfo = courseInfo;
        actionList.clear();
        actionList.addAll(courseInfo.getLongSectionList());
        // The action list and durations are filled before the player is created, so recordPlayTime
        // has data as soon as callbacks arrive.
        initDurations(actionList);
        timerMonitor = new PlayTimerMonitor(timerTickListener);
        playerManager = new LongPlayerControlManager(view.getContext());
        // Listeners are attached only when the player view has a controller; without one, action
        // timing receives no reports.
        if (view.getPlayerView().getController() != null) {
            view.getPlayerView().getController().setProgressIndexListener(progressIndexListener);
            view.getPlayerView().getController().setSeekProgressListener(seekProgressListener);
            view.getPlayerView().getController().setSwitchActionListener(switchActionListener);
            view.getPlayerView().getController().setDoubleTapListener(doubleTapListener);
            view.getPlayerView().getController().setVisibilityListener(visibilityListener);
            view.getPlayerView().getController().setCourseInfoBean(courseInfo);
        }
        // Prepares a single, non-looping playback of the course URL at full volume with this
        // presenter's playback listener.
        playerManager.setUrls(courseInfo.getResourceUrl()).setPlayerView(view.getPlayerView()).setVolume2(1.0F).setRepeatCount(1).setLoop(false)
                .setListener(playerListener).prepare(false);
    }

    @Override
    public void onDestroy() {
        // Clears the player views and releases the player, then resets the timing state so a later
        // setCourse begins from index -1 and zero counts.
        if (view.getPlayerView() != null) {
            view.getPlayerView().removeAllViews();
        }
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        startTime = 0;
        started = false;
        resuming = false;
        currentMillis = 0;
        currentIndex = -1;
        allVideoDuration = 0;
        startPointPosition = 0;
        courseInfo = null;
        progressBoundaries.clear();
        actionList.clear();

        // Stopping also zeroes the timer's tick count.
        if (timerMonitor != null && timerMonitor.isMonitoring()) {
            timerMonitor.stopTimer();
        }
    }
}
