/*
 * Plays one device course and keeps its running state. loadCourse filters the course sections down
 * to type-1 actions and turns them into indexed audio and video play items. It then hands the
 * resulting PlaySource to the shared PlayerManager, which initPlayer must already have built. The
 * player's listener callbacks update the current action index, the elapsed value and per-action
 * progress, and pass each event on to the View2. exitCourse and createCourseRecordBean later read
 * that state to decide between completion and early exit and to build the training record. Volume
 * changes arrive as EventBus events on the main thread, and registration lasts from the
 * constructor until onDestroy.
 */
package com.fenvatia.haoqing.course.play.gardania;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseGardaNiaActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.buildinfo2.FasciaLogger;
import app.common2.BackgroundMusicPlayer;
import unnamed.TimeUtils;
import app.compose.stability.PlayerEvents;
import app.elrovel.GardaNiaController;
import app.elrovel.GardaNiaServicesKt;
import app.train.CydeTorManager;
import app.util7.UserInfoUtil;

import course.download.CourseFilterModels;
import course.router.CourseHelper;

import logging.Logger;

import device.export.AppConstants;
import device.export.DeviceServicesKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import playback.AudioPlayUrlSource;
import playback.PlayItem;
import playback.VideoPlayUrlSource;

import player.Player2;
import player.PlayerEventListener;
import player.PlayerManager;
import player.PlaySource;

import com.fenvatia.haoqing.ui.ActivityStack;

import com.fenvatia.ble.bean.BleDevice;

import app.date.StringUtil;

public class FasciaCoursePresenter implements PlayCourseContract.Presenter {
    /**
     * Static, so every presenter shares one manager. initPlayer replaces it, loadCourse creates a
     * play task only when it is non-null, and onDestroy releases it for all users.
     */
    public static PlayerManager playManager;

    public PlaySource playConfig;
    public Player2 playTask;
    /**
     * Set by the player's onAction callback. getCurrentAction, getNextAction and getPreviousAction
     * index fasciaActions with it, and it starts at 0 before any callback.
     */
    public int currentIndex;
    /**
     * Epoch seconds, truncated to int, taken when the player reports onStart and copied into the
     * record.
     */
    public int startTime;
    public CourseInfoBean courseInfo;
    /**
     * Overwritten on each onCountChanged. exitCourse and createCourseRecordBean divide it by 60
     * and compare the result with 5: 300 passes, 299 gives 4.98 and fails.
     */
    public int elapsedTime;//已锻炼时长
    /**
     * Reused list that prepareFasciaActions refills, so its positions match the keys of the audio
     * and video item maps.
     */
    public ArrayList<CourseActionBean> fasciaActions = new ArrayList<>();
    /**
     * Action index mapped to the last progress count seen for it. Its size is the finished-action
     * count, and the presence of the last index marks the course finished in the record.
     */
    public HashMap<Integer, Integer> actionTimeMap = new HashMap<>();
    /**
     * One running total per action, so its size equals the action count once a course is loaded.
     */
    public ArrayList<Long> cumulativeDurations = new ArrayList<>();
    public long totalDuration = 0;
    /**
     * volumeBgm and volumeTip are divided by 100 before being handed to a player; volumeNum is
     * only stored. All three start at 0, so an event carrying 0 is ignored.
     */
    public int volumeBgm;
    public int volumeTip;
    public int volumeNum;
    public PlayCourseContract.View2 view;

    /**
     * Registers with EventBus at once, so onDestroy must run to remove this instance from the bus.
     */
    public FasciaCoursePresenter(PlayCourseContract.View2 view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Keys are positions in the list. Fields hold: end time a play count of 1, start time the
     * serial number, speed the duration, position the per-action duration, loop count the action
     * type, repeat count the action count. The URL is the name audio and the title is the tips
     * audio.
     */
    private HashMap<Integer, PlayItem> buildAudioActionMap(List<CourseActionBean> fasciaActions) {
        HashMap<Integer, PlayItem> actionAudioMap = new HashMap<>();
        for (int i = 0; i < fasciaActions.size(); i++) {
            CourseActionBean bean = fasciaActions.get(i);
            PlayItem audioPlayItem = new PlayItem();
            audioPlayItem.setEndTime(1);//音频播放次数
            audioPlayItem.setName(bean.getName());
            audioPlayItem.setStartTime(bean.getSerialNumber());
            audioPlayItem.setSpeed(bean.getDuration());
            audioPlayItem.setPosition(bean.getDurationPerAction());
            audioPlayItem.setLoopCount(bean.getActionType());
            audioPlayItem.setRepeatCount(bean.getActionCount());
            // The path prefix and the file name are concatenated as is, so a null prefix turns
            // into the text "null" in front of the file name.
            audioPlayItem.setUrl(view.getCurrentCoursesFilePath() + bean.getNameAudioFile());
            audioPlayItem.setTitle(view.getCurrentCoursesFilePath() + bean.getAudioFile());
            Logger.e("jdoe:setActionAudioUrl path:" + audioPlayItem.getUrl());
            Logger.e("jdoe:setActionTipsAudioUrl path:" + audioPlayItem.getTitle());
            actionAudioMap.put(i, audioPlayItem);
        }
        return actionAudioMap;
    }

    /**
     * Resets totalDuration, clears cumulativeDurations and appends one running end time per
     * action. Durations 30 and 45 give [30000, 75000].
     */
    private HashMap<Integer, PlayItem> buildVideoActionMap(List<CourseActionBean> fasciaActions) {
        HashMap<Integer, PlayItem> actionVideoMap = new HashMap<>();
        cumulativeDurations.clear();
        totalDuration = 0;
        for (int i = 0; i < fasciaActions.size(); i++) {
            CourseActionBean bean = fasciaActions.get(i);
            PlayItem playItem = new PlayItem();
            playItem.setEndTime(bean.getActionCount());
            playItem.setSpeed(bean.getDuration());
            playItem.setPosition(bean.getDurationPerAction());
            playItem.setName(bean.getName());
            playItem.setStartTime(bean.getSerialNumber());
            playItem.setRepeatCount(bean.getActionCount());
            playItem.setCoverUrl(view.getCurrentCoursesFilePath() + bean.getVideoFile());
            playItem.setLoopCount(bean.getActionType());
            // Action type 2 is logged with its duration as time, and any other type with duration,
            // per-action duration and loop count.
            if (bean.getActionType() == 2) {
                Logger.e("jdoe:setActionVideo path:" + playItem.getCoverUrl() + " 时间:" + playItem.getSpeed() + " pathid:" + playItem.getStartTime());
            } else {
                Logger.e("jdoe:setActionVideo path1:" + playItem.getCoverUrl() + " 个数:" + playItem.getSpeed() + " 单个时长：" + bean.getDurationPerAction()
                        + " 循环次数：" + bean.getActionCount() + " pathid:" + playItem.getStartTime());
            }
            actionVideoMap.put(i, playItem);
            totalDuration += bean.getDuration() * 1000;
            Logger.e("jdoe:progress allVideoDuration:" + totalDuration + "  bean.getDuration()：" + ((long) bean.getDuration()));
            // Each entry is the sum of all durations up to action i. The last entry equals
            // totalDuration, and the list never decreases while durations are non-negative.
            cumulativeDurations.add(totalDuration);
        }
        return actionVideoMap;
    }

    /**
     * Refills the shared fasciaActions list and returns that same object. Types 2 and 3 are
     * dropped first; of the rest, only type 1 is kept. Kept items get a header-switch flag, e.g.
     * headers [A, A, B] give true, false, true.
     */
    private List<CourseActionBean> prepareFasciaActions(List<CourseActionBean> sectionList) {
        List<CourseActionBean> list = new ArrayList<>();
        int currentType;
        fasciaActions.clear();
        // 跳过类型为 2、3 的动作
        for (CourseActionBean actionBean : sectionList) {
            if (actionBean.getType() != 3 && actionBean.getType() != 2) {
                list.add(actionBean);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            CourseActionBean currentBean = list.get(i);
            currentType = currentBean.getType();
            if (currentType == 1) {
                CourseGardaNiaActionBean currentGun = currentBean.getGardania();
                // A type-1 action with no gardania data is still kept, just without a flag.
                if (currentGun != null) {
                    // 首个动作或与上一个动作枪头不同时需要切换枪头
                    if (i == 0) {
                        currentGun.setSwitchHeader(true);
                    } else {
                        CourseGardaNiaActionBean previousGun = list.get(i - 1).getGardania();
                        if (previousGun != null) {
                            // The comparison is against the previous entry of the type-filtered
                            // list, which need not be type 1. If that entry has no gardania, no
                            // header switch is flagged.
                            currentGun.setSwitchHeader(currentGun.getHeaderId() != previousGun.getHeaderId());
                        } else {
                            currentGun.setSwitchHeader(false);
                        }
                    }
                }
                fasciaActions.add(currentBean);
            }
        }
        return fasciaActions;
    }

    @Override
    public void exitCourse(boolean isCompleteAllCourse, String currentActionName, final int currentActionIndex, @NonNull final String exitReason) {
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 校验课程训练是否有效 autoComplete: " + isCompleteAllCourse + " actionName: " + currentActionName + " exitCase: " + exitReason);
        if (elapsedTime / 60.0f >= 5.0f) {
            view.onPlayComplete(isCompleteAllCourse);
            return;
        }
        final String actionName = currentActionName;
        // elapsedTime and courseInfo are fields read when the delayed task runs, so a tick
        // arriving within the 100 ms changes the posted value.
        ActivityStack.getInstance().postDelayed(() -> {
            view.trackCourseExit(exitReason);
            EventBus.getDefault().post(new CourseFilterModels.FilterTagInfo(courseInfo.getCourseNo(), elapsedTime, actionName, currentActionIndex, 0, courseInfo.getType()));
        }, 100L);
    }

    @Override
    public int getElapsedTime() {
        return this.elapsedTime;
    }

    @Override
    public void initPlayer() {
        playManager = new PlayerManager.Builder()
                .baseContext(view.getContext())
                .rootView(view.getVideoRootView())
                .eventListenerFactory(PlayerEventListener.toFactory(new PlayerEventListener() {
                    @Override
                    public void onPrepare() {
                        super.onPrepare();
                        // The tip is shown 50 ms after prepare, posted through ActivityStack
                        // rather than run inline.
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.showTip(true);
                            }
                        }, 50);
                    }

                    @Override
                    public void onProgress(int indext, long num, long allNum, float percent) {
                        // Only the latest count per index is kept, and the view receives both
                        // values multiplied by 1000.
                        actionTimeMap.put(indext, (int) num);
                        Logger.e("jdoe:onActionProgress index:" + indext + " time:" + elapsedTime + " num:" + num);
                        Logger.e("jdoe:onActionProgress " + indext + " num:" + num + " allNum:" + allNum + " percent:" + percent);
                        view.onActionProgress(indext, num * 1000, allNum * 1000);
                    }

                    @Override
                    public void onStart() {
                        startTime = (int) (System.currentTimeMillis() / 1000);
                        view.onPlayInit();
                    }

                    @Override
                    public void onFinish() {
                        // A finish with no course loaded is ignored; otherwise completion is
                        // reported 100 ms later as complete.
                        if (courseInfo == null) {
                            return;
                        }
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.onPlayComplete(true);
                            }
                        }, 100);
                    }

                    @Override
                    public void onIndexChanged(int count, int finishCount2) {
                        view.onPlayFail(count, finishCount2);
                    }

                    @Override
                    public void onCountChanged(int currentIndex) {
                        // The parameter named currentIndex is the elapsed count; it does not touch
                        // the currentIndex field. Parts 1 and 2 of its split are joined with a
                        // colon for the timer text.
                        elapsedTime = currentIndex;
                        Logger.e("jdoe:exitExercise.....currentMillers:" + currentIndex);
                        String[] str = TimeUtils.splitTime(currentIndex);
                        view.onPlayTimer(str[1] + ":" + str[2], currentIndex);
                    }

                    @Override
                    public void onAction(String name, int indext, int size, int currentCount, int count, int allCount) {
                        // Each new action also resets the view's progress for that index to 0 of
                        // 0.
                        currentIndex = indext;
                        Logger.e("jdoe:onPlayActonName.....onPrepare:" + name + " indext:" + indext + " size:" + size);
                        view.onPlayActonName(name, indext, size, currentCount, count, allCount);
                        view.onActionProgress(indext, 0, 0);
                    }

                    @Override
                    public void onLoadingChanged(boolean isShow) {
                        view.onShowBackIcon(isShow);
                    }

                    @Override
                    public void onPlayingChanged(boolean isShow) {
                        view.onShowForwardIcon(isShow);
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        view.startAction();
                    }

                    @Override
                    public void onElapsed(long currentTimeMillis) {
                        Logger.e("jdoe:PlayActionTimerMonitor onVideoProgress:" + currentTimeMillis);
                        // Each elapsed tick is sent with the totals built in buildVideoActionMap,
                        // so the view can place it among the action boundaries.
                        view.onProgress(currentTimeMillis, totalDuration, cumulativeDurations);
                    }

                    @Override
                    public void onActionProgress(int actionDuration, int rhythmDuration, int currentRhythmCount, int actionCount, int allActionCount) {
                        // Both rhythm callbacks feed refreshActionState. This one passes rhythm
                        // duration, action count and total action count; onSecondProgress passes
                        // rhythm count, action count and rhythm total time.
                        view.refreshActionState(rhythmDuration, actionCount, allActionCount);
                        Logger.e("jdoe:onVideoRhythmByNum " + actionDuration + " num:" + actionCount);
                    }

                    @Override
                    public void onSecondProgress(int actionCount, int rhythmCount, int actionRemainingTime, int rhythmTotalTime) {
                        view.refreshActionState(rhythmCount, actionCount, rhythmTotalTime);
                        Logger.e("jdoe:onVideoRhythmByDidi " + actionCount);
                    }
                }))
                .build();
    }

    @Override
    public void stopPlayback(CourseInfoBean bean) {
        getPlayTask().prepare();
    }

    @Override
    public int getFinishedActionCount() {
        return actionTimeMap.size();
    }

    @Override
    public void loadCourse(CourseInfoBean courseInfo) {
        this.courseInfo = courseInfo;
        if (courseInfo != null && courseInfo.getSectionList() != null && !courseInfo.getSectionList().isEmpty()) {
            prepareFasciaActions(courseInfo.getSectionList());
            AudioPlayUrlSource audio = new AudioPlayUrlSource.Builder()
                    .setItems(buildAudioActionMap(fasciaActions))
                    .build();
            VideoPlayUrlSource video = new VideoPlayUrlSource.Builder()
                    .setItems(buildVideoActionMap(fasciaActions))
                    .build();
            playConfig = new PlaySource.Builder()
                    .mediaListener(audio)
                    .videoUrls(video)
                    .build();
            PlayCourseContract.View2 view2 = this.view;
            if (view2 != null) {
                view2.initProgressView(totalDuration, cumulativeDurations);
                this.view.initCourseAction(fasciaActions);
            }
            if (playManager != null) {
                playTask = playManager.create(playConfig);
                // The starting tip volume comes from the saved course setting; later tip-volume
                // events override it through onCourseVolumeTip.
                playTask.setVolume(CourseHelper.getCourseVolumeTip() / 100.0f);
                playTask.execute();

                // Background music starts only alongside a play task, keyed by course number.
                BackgroundMusicPlayer.play(view.getContext(), courseInfo.getCourseNo());
            }
            return;
        }
        this.view.showCourseResourceError();
    }

    @Override
    public CourseActionBean getNextAction() {
        if (fasciaActions.size() > 0 && currentIndex + 1 < fasciaActions.size()) {
            return fasciaActions.get(currentIndex + 1);
        }
        return null;
    }

    @Override
    public Player2 getPlayTask() {
        return playTask;
    }

    @Override
    public int getTotalActionCount() {
        return cumulativeDurations.size();
    }

    @Override
    public GardaNiaRecordBean createCourseRecordBean() {
        GardaNiaRecordBean recordBean = new GardaNiaRecordBean();
        Logger.e("jdoe:onPlayComplete ......");
        Logger.e("jdoe:  currentMillers:" + elapsedTime + " completecount:" + courseInfo.getCompleteCount());
        recordBean.setUserId(UserInfoUtil.getInstance().getCurrentUser().getUserId());
        recordBean.setStartTime(startTime);
        recordBean.setTrainingType(GardaNiaRelaxEnum.COURSE.getRelaxType());
        BleDevice deviceStore = GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).getProtocol();
        recordBean.setMacNo(deviceStore.getMacNo());
        DeviceCommonBean bean = DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(deviceStore.getMacNo());
        if (bean != null) {
            // The nickname is used when it has a value, otherwise the product name. If no device
            // matches the MAC address, no name is set.
            if (StringUtil.hasValue(bean.getNickName())) {
                recordBean.setDeviceName(bean.getNickName());
            } else {
                recordBean.setDeviceName(bean.getProductName());
            }
        }
        recordBean.setDuration(elapsedTime);
        recordBean.setCourseNo(courseInfo.getCourseNo());
        recordBean.setCourseName(courseInfo.getName());
        recordBean.setImgUrl(courseInfo.getImgUrl());
        // The course is finished only when the last action reported progress, e.g. with 4 actions
        // key 3 must be present. With no actions the key is -1, which is never present.
        if (actionTimeMap.containsKey(fasciaActions.size() - 1)) {
            recordBean.setCourseFinish(1);
        } else {
            recordBean.setCourseFinish(0);
        }
        recordBean.setUpload(2);
        recordBean.setCourseFinishTimes(courseInfo.getCompleteCount() + 1);
        // Validity is 1 when the course finished or the elapsed threshold is met, else 2, e.g.
        // unfinished with elapsed 200 gives 200 / 60 ≈ 3.3, so 2.
        if (recordBean.getCourseFinish() == 1 || elapsedTime / 60.0f >= 5.0f) {
            recordBean.setValid(1);
        } else {
            recordBean.setValid(2);
        }
        // Training-plan fields are copied only when a current course exists.
        CourseBean course = CydeTorManager.getInstance().getCurrentCourse();
        if (view != null && course != null) {
            recordBean.setUserTrainId(course.getUserTrainId());
            recordBean.setUserTrainCourseId(course.getUserTrainCourseId());
            recordBean.setIsTrainComplete(course.isTrainComplete());
            recordBean.setVelroNoPlanId(course.getVelroNoPlanId());
        }
        return recordBean;
    }

    @Override
    @Nullable
    public CourseActionBean getPreviousAction() {
        // Null at index 0 or when no actions are loaded.
        if (this.fasciaActions.size() > 0 && this.currentIndex - 1 >= 0) {
            return this.fasciaActions.get(this.currentIndex - 1);
        }
        return null;
    }

    @Subscribe
    public void onActionChangeEvent(PlayerEvents.PlayerClickEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeBgm(CourseFilterModels.SortOption courseVolume) {
        if (courseVolume.getSortType() != volumeBgm) {
            volumeBgm = courseVolume.getSortType();
            Logger.e("jdoe:onCourseVolumeBgm:" + volumeBgm);
            BackgroundMusicPlayer.setVolume(volumeBgm / 100.0f);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeNum(CourseFilterModels.FilterRank courseVolume) {
        if (courseVolume.getRank() != volumeNum) {
            volumeNum = courseVolume.getRank();
            Logger.e("jdoe:onCourseVolumeNum:" + volumeNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeTip(CourseFilterModels.PriceRangeOption courseVolume) {
        if (courseVolume.getLevel() != volumeTip) {
            volumeTip = courseVolume.getLevel();
            Logger.e("jdoe:onCourseVolumeTip:" + volumeTip);
            if (playTask != null) {
                playTask.setVolume(volumeTip / 100.0f);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (getPlayTask() != null) {
            getPlayTask().prepare();
        }
        playManager.release();

        // 释放清空课程播放数据
        actionTimeMap.clear();
        fasciaActions.clear();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerError(CourseFilterModels.FilterCheckedItem errorEvent) {
        if (errorEvent != null) {
            FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 =====fascia===onPlayerError  errorType: " + errorEvent.getId() + "====isAudio:" + errorEvent.isChecked());
        }
    }

    @Override
    public CourseActionBean getCurrentAction() {
        if (fasciaActions.size() > 0 && currentIndex < fasciaActions.size()) {
            return fasciaActions.get(currentIndex);
        }
        return null;
    }
}
