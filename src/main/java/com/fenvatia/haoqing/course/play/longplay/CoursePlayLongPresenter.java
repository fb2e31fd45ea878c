/*
 * Tracks a course played as one long video split into timed action sections, and builds the
 * training record at the end. Controller callbacks for index changes, seeks and manual switches
 * share currentIndex and startPosition, the video point where counting for the current action
 * began. Each callback credits the elapsed span to that action through addActionPlayTime before
 * moving on. A separate CourseTimer measures training time. On completion, the per-action play
 * times feed a METs-based calorie estimate in the record. setCourseInfo must succeed first,
 * because until then the player manager and timer are null and most calls do nothing.
 */
package com.fenvatia.haoqing.course.play.longplay;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.play.CourseTimeUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.cydetor.CydeTorManager;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;
import logging.Logger;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoursePlayLongPresenter implements CoursePlayContract.Presenter {

    private final static String TAG = "CoursePlayPresenter";

    private final CoursePlayContract.View view;

    private LongPlayerControlManager playerManager;

    private CourseInfoBean courseInfo;

    /**
     * Video position in ms where counting for the current action started; the next credit adds
     * (end point − startPosition) to that action.
     */
    private long startPosition = 0;
    /**
     * -1 means no action is being tracked yet, and addActionPlayTime rejects negative indexes, so
     * nothing is credited before the first index change.
     */
    private int currentIndex = -1;
    /**
     * Last progress position reported by onIndexChanged, kept so onPlayComplete can close out the
     * final action.
     */
    private long currentPosition = 0;

    /**
     * Wall-clock start of the first playback in epoch seconds, set once per session by
     * onPlayStart.
     */
    private int startTime;
    private boolean started;

    private boolean paused;
    /**
     * While seeking, switching or changingAction is true, onIndexChanged only records the position
     * and leaves the accounting to the handler that set the flag, so no span is credited twice.
     */
    private boolean changingAction = false;

    private boolean seeking = false;

    private boolean switching = false;

    /**
     * Cumulative end point in ms of each section, in section order.
     */
    private final ArrayList<Long> progressList = new ArrayList<>();

    public CoursePlayLongPresenter(CoursePlayContract.View view) {
        this.view = view;
        if (playerManager != null) {
            playerManager.release();
        }
    }

    /**
     * Weight falls back to 75 when sex is 1 and 58 otherwise if no weight is stored. Each action
     * adds mets × 3.5 × weight / 200 × minutes, with a METs value of 0 treated as 1. Example:
     * 150000 ms played at METs 4 and 60 kg gives 2.5 min × 4.2 = 10.5.
     */
    private int calculateCalorie() {
        float weight = UserManager.getInstance().getUserInfo().getBasisWeight();
        if (weight == 0) {
            if (UserManager.getInstance().getUserInfo().getSex() == 1) {
                weight = 75;
            } else {
                weight = 58;
            }
        }
        float allCalory = 0;
        for (int i = 0; i < actionList.size(); i++) {
            CourseLongActionBean courseLongActionBean = actionList.get(i);
            // getRealPlayTime() / 1000L is integer division, so leftover milliseconds below a
            // whole second are dropped before converting to minutes.
            float time = courseLongActionBean.getRealPlayTime() / 1000L / 60f;//分钟

            float mets = courseLongActionBean.getMets() == 0 ? 1 : courseLongActionBean.getMets();

            float f = (float) (mets * 3.5 * weight / 200.0 * time);
            allCalory += f;
            Timber.e("tubage:calculateCalory: f :" + f + " allCalory:" + allCalory);
        }
        return NumberUtils.round(allCalory);
    }

    long allVideoDuration = 0;

    private final List<CourseLongActionBean> actionList = new ArrayList<>();

    private final LongPlayerControlView.ProgressIndexListener progressIndexListener = new LongPlayerControlView.ProgressIndexListener() {
        @Override
        public void onProgress(long cur, long duration) {
            if (view != null) {
                view.onProgress(cur, duration);
            }
        }

        @Override
        public void onIndexChanged(int index, long actionStartPoint, long progress) {
            // The position is stored even when the rest is skipped, so completion always has the
            // latest point.
            currentPosition = progress;
            if (seeking || switching || changingAction) {
                return;
            }
            if (currentIndex == index) {
                return;
            }

            // A natural index change means the old action ended where the new one starts. Example:
            // index 0 counted from 0 and action 1 starts at 30000, so action 0 gains 30000 ms and
            // counting restarts at 30000.
            addActionPlayTime(currentIndex, actionStartPoint, startPosition);
            currentIndex = index;
            startPosition = actionStartPoint;
            if (view != null) {
                view.onProgressIndex(currentIndex);
                view.updateAction(currentIndex);
            }
        }
    };

    private final LongPlayerControlView.SwitchActionListener switchActionListener = new LongPlayerControlView.SwitchActionListener() {
        @Override
        public void onSwitchAction(int oldIndex, long oldOffsetUsed, int newIndex, long newOffsetUsed) {
            // The flag makes any onIndexChanged that fires during this switch return early, so the
            // switch is not credited a second time.
            switching = true;
            // Credits the old action up to the offset the controller reports for it. The credit
            // only applies if oldIndex equals currentIndex.
            addActionPlayTime(oldIndex, oldOffsetUsed, startPosition);
            currentIndex = newIndex;
            startPosition = newOffsetUsed;
            if (view != null) {
                view.updateAction(currentIndex);
            }
            switching = false;
        }
    };

    private final LongPlayerControlView.SeekProgressListener seekProgressListener = new LongPlayerControlView.SeekProgressListener() {
        @Override
        public void onSeekStart(int index, long actionStartPoint) {
            seeking = true;
            // Credits the action up to the point where the seek began, before startPosition is
            // moved.
            addActionPlayTime(index, actionStartPoint, startPosition);
        }

        @Override
        public void onSeekFinish(int index, long actionStartPoint) {
            // Counting restarts from the seek target, so the skipped-over span is never credited.
            startPosition = actionStartPoint;
            currentIndex = index;
            if (view != null) {
                view.updateAction(currentIndex);
            }
            seeking = false;
        }
    };

    /**
     * Section durations are multiplied by 1000, so they are in seconds, and the list holds running
     * totals in ms. Example: durations 30 and 45.5 give 30000 and 75500. The long cast truncates
     * any fractional milliseconds.
     */
    private void buildProgressList(List<CourseLongActionBean> list) {
        progressList.clear();
        allVideoDuration = 0;
        for (int i = 0; i < list.size(); i++) {
            CourseLongActionBean courseLongActionBean = list.get(i);
            allVideoDuration += (long) (courseLongActionBean.getDuration() * 1000);

            Timber.e("tubage:progress allVideoDuration:" + allVideoDuration + "  bean.getDuration()：" + (long) courseLongActionBean.getDuration());

            progressList.add(allVideoDuration);
        }
    }

    /**
     * Latest value from the course timer tick; copied into the record as its duration.
     */
    protected int duration;

    private final LongPlayerControlManager.PlayerListener playerListener = new LongPlayerControlManager.PlayerListener() {

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPlayComplete(int currentIndex) {
            // A completion before setCourseInfo succeeded, or after onDestroy, is ignored.
            if (view == null || courseInfo == null) {
                return;
            }
            // The parameter shadows the field, hence the explicit outer reference; the last action
            // is closed at the final reported position.
            addActionPlayTime(CoursePlayLongPresenter.this.currentIndex, currentPosition, startPosition);
            CourseRecordBean record = createCourseRecord(true);
            // The record is built now, while the state is intact, and handed to the view 100 ms
            // later.
            ActivityStack.getInstance().postDelayed(() -> notifyComplete(record), 100L);
        }

        private void notifyComplete(CourseRecordBean record) {
            view.onPlayComplete(record);
        }

        @Override
        public void onPlayPause(int currentIndex) {
            if (courseTimer == null) {
                return;
            }
            // The loop body runs at most once because it sets paused, so it only pauses the timer
            // on the first pause after playing.
            while (!paused) {
                paused = true;
                if (courseTimer.isRunning()) {
                    courseTimer.pause();
                }
            }
        }

        @Override
        public void onPlayStart(int currentIndex) {
            if (courseTimer == null) {
                return;
            }
            // Runs only on the very first start. It clears paused, so the resume loop below is
            // skipped on that call.
            while (!started) {
                started = true;
                paused = false;
                startTime = (int) (System.currentTimeMillis() / 1000);
                if (!courseTimer.isRunning()) {
                    courseTimer.start();
                }
            }

            // resuming after a pause
            while (paused) {
                // On a later start after a pause, the timer is resumed instead of restarted. A
                // start while already playing changes nothing.
                paused = false;
                if (!courseTimer.isRunning()) {
                    courseTimer.resume();
                }
            }
        }

        @Override
        public void onLoadingComplete(Map<String, Long> metricsMap, int currentIndex) {
        }
    };

    /**
     * The second parameter is the end point of the span and shadows the field startTime, and
     * rePlayTime is where counting began. Nothing is added without a course, for an index out of
     * range, for an index other than currentIndex, or for a zero or negative span. A negative end
     * point counts as 0.
     */
    private void addActionPlayTime(int index, long startTime, long rePlayTime) {
        if (courseInfo == null || actionList.isEmpty() || index < 0 || index >= actionList.size()) {
            return;
        }
        if (startTime < 0) {
            startTime = 0;
        }
        if (startTime <= rePlayTime) {
            return;
        }
        if (currentIndex != index) {
            return;
        }
        CourseLongActionBean courseLongActionBean = actionList.get(index);
        long oldRealPlayTime = courseLongActionBean.getRealPlayTime();
        // Adds the span to any time already credited, so replayed or revisited sections
        // accumulate.
        courseLongActionBean.setRealPlayTime(oldRealPlayTime + startTime - rePlayTime);
        Logger.d("结算时间 = currentIndex = " + currentIndex + "startPointPosition = " + startPosition + "\n timeList = " + actionList.toString());
    }


    private final CourseTimer.Listener timerListener = new CourseTimer.Listener() {
        @Override
        public void onTimeTick(int duration) {
            CoursePlayLongPresenter.this.duration = duration;
            String[] time = CourseTimeUtil.splitTime(duration);
            if (view != null) {
                // Shows only elements 1 and 2 of the split time, joined as "x:y".
                view.showRealTime(time[1] + ":" + time[2], CoursePlayLongPresenter.this.duration);
            }
        }
    };

    private final LongPlayerControlView.ControllerVisibilityListener visibilityListener = new LongPlayerControlView.ControllerVisibilityListener() {
        @Override
        public void onVisibilityChange(int visibility) {
            if (view != null) {
                view.onControlVisible(visibility);
            }
        }
    };


    /**
     * Created in setCourseInfo; while null, onPlayStart and onPlayPause return at once.
     */
    private CourseTimer courseTimer;

    private final LongPlayerControlView.DoubleTapListener doubleTapListener = forward -> onDoubleTap(forward);

    /**
     * A forward double tap resumes playback and any other double tap pauses it.
     */
    private void onDoubleTap(boolean isForward) {
        if (isForward) {
            play();
        } else {
            pause();
        }
    }

    @Override
    public void setCourseInfo(CourseInfoBean courseInfo) {
        if (courseInfo == null) {
            return;
        }
        // Only types 2, 5 and 6 are set up; any other type leaves the presenter unconfigured
        // without notice.
        if (courseInfo.getType() == 2
                || courseInfo.getType() == 5
                || courseInfo.getType() == 6) {

            // Also bails out if the view, the player view or the resource URL is missing, so
            // courseInfo stays null.
            if (view == null || view.getPlayerView() == null || StringUtils.isEmpty(courseInfo.getResourceUrl())) {
                return;
            }
            this.courseInfo = courseInfo;
            actionList.clear();
            actionList.addAll(courseInfo.getLongSectionList());
            buildProgressList(actionList);
            courseTimer = new CourseTimer(timerListener);
            playerManager = new LongPlayerControlManager(view.getContext());
            // Listeners are wired only when a controller exists; without one, no action accounting
            // happens.
            if (view.getPlayerView().getController() != null){
                view.getPlayerView().getController().setProgressIndexListener(progressIndexListener);
                view.getPlayerView().getController().setSeekProgressListener(seekProgressListener);
                view.getPlayerView().getController().setSwitchActionListener(switchActionListener);
                view.getPlayerView().getController().setDoubleTapListener(doubleTapListener);
                view.getPlayerView().setControllerVisibilityListener(visibilityListener);
                view.getPlayerView().getController().setCourseInfoBean(courseInfo);
            }

            // autoStart(false) means nothing plays until play() is called, and looping is off so
            // completion fires once.
            playerManager.init(courseInfo.getResourceUrl())
                    .attachView(view.getPlayerView())
                    .speed(1.0F)
                    .mode(1)
                    .autoStart(false)
                    .listener(playerListener)
                    .enableLoop(false);
        }
    }

    @Override
    public CourseRecordBean createCourseRecord(boolean isFinish) {
        CourseRecordBean record = new CourseRecordBean();
        if (courseInfo == null) {
            return record;
        }
        Timber.e("tubage:onPlayComplete ......");
        int calorie = calculateCalorie();
        Timber.e("tubage:METs: " + " color:" + calorie + " currentMillers:" + duration + " completecount:" + courseInfo.getCompleteCount());

        record.setBurn(calorie);
        record.setImgUrl(courseInfo.getImgUrl());
        record.setName(courseInfo.getName());
        record.setLevel(courseInfo.getLevel());
        record.setDuration(duration);
        record.setStartTime(startTime);
        record.setCourseNo(courseInfo.getCourseNo());
        // The stored count plus one, counting this session.
        record.setCompleteCount(courseInfo.getCompleteCount() + 1);
        record.setType(courseInfo.getType());
        // Always 0 for this long-video course.
        record.setCompleteActionCount(0);

        if (isFinish) {
            record.setIsFinish(1);
        } else {
            record.setIsFinish(0);
        }

        // Training-plan ids are copied only when a current course exists.
        CourseBean currentCourse = CydeTorManager.getInstance().getCurrentCourse();
        if (view != null) {
            if (currentCourse != null) {
                record.setUserTrainId(currentCourse.getUserTrainId());
                record.setUserTrainCourseId(currentCourse.getUserTrainCourseId());
                record.setIsTrainComplete(currentCourse.isTrainComplete());
            }
        }
        return record;
    }

    @Override
    public void play() {
        if (playerManager != null) {
            playerManager.play();
        }
    }

    @Override
    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public int getDuration() {
        return duration;
    }

    /**
     * Reloads the same URL and keeps it paused, so playback waits for play(). The per-action times
     * and the timer are left as they are.
     */
    @Override
    public void reset() {
        if (playerManager != null && courseInfo != null) {
            playerManager.prepare(false, courseInfo.getResourceUrl());
            playerManager.pause();
        }
    }

    /**
     * Releases the player and clears the course, the per-action times and the position state, so
     * later callbacks and calls return early.
     */
    @Override
    public void onDestroy() {
        if (view.getPlayerView() != null) {
            view.getPlayerView().removeAllViews();
        }
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }

        startTime = 0;
        started = false;
        paused = false;
        duration = 0;


        currentIndex = -1;
        allVideoDuration = 0;
        startPosition = 0;

        courseInfo = null;
        progressList.clear();
        actionList.clear();

        // The timer is released only when it is running, as reported by isRunning().
        if (courseTimer != null && courseTimer.isRunning()) {
            courseTimer.release();
        }
    }

    /**
     * A user jump to another action. The current action is credited up to the player's live
     * position, then the video seeks to nextActionTime and counting restarts there for the new
     * index.
     */
    @Override
    public void switchAction(int index, long nextActionTime) {
        if (playerManager == null) {
            return;
        }
        // While this flag is set, onIndexChanged returns early, so this jump is not credited a
        // second time.
        changingAction = true;
        long oldPlayTime = playerManager.getPlayer().getCurrentPosition();
        addActionPlayTime(currentIndex, oldPlayTime, startPosition);
        playerManager.seekTo(nextActionTime);
        currentIndex = index;
        startPosition = nextActionTime;
        changingAction = false;
    }

    /**
     * Passes the lock state to the player manager and does nothing before setup.
     */
    @Override
    public void setControllerLocked(boolean isLocked) {
        if (playerManager != null) {
            playerManager.setControllerLocked(isLocked);
        }
    }

}
