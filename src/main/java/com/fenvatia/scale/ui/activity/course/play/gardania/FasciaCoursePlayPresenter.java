/*
 * Drives playback of a course for the device and keeps a view in step with it. The constructor
 * registers for EventBus events and builds a shared player factory. That factory's listener
 * records playback state (current action, timer value, per-action progress, start time) and
 * forwards each callback to the view. loadCourse then filters the course's actions, turns them
 * into audio and video configs keyed by position, sizes the progress view from their summed
 * durations and starts a player. createCourseRecordBean and onExitCourse read the state the
 * listener gathered, and onDestroy releases the player and factory and unregisters from EventBus.
 */
package com.fenvatia.scale.ui.activity.course.play.gardania;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean;
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin;
import com.fenvatia.scale.gardania.GardaNiaRelaxEnum;
import com.fenvatia.scale.gardania.db.GardaNiaRecordBean;
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger;
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseGardaNiaActionBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.scale.ui.activity.course.play.CoursePlayManager;
import com.fenvatia.scale.ui.activity.course.play.TimeFormatter;
import com.fenvatia.scale.ui.activity.course.play.client.core.ActionAudioConfig;
import com.fenvatia.scale.ui.activity.course.play.client.core.ActionMapConfig;
import com.fenvatia.scale.ui.activity.course.play.client.core.VideoMapConfig;
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.CoursePlayConfig;
import unnamed.CoursePlayer;
import unnamed.EventMessages;
import unnamed.PlayerFactory;
import unnamed.PlayerListener;

public class FasciaCoursePlayPresenter implements InterceptingClickListener.IExerciseSettingPresenter {
    /**
     * Actions kept by filterGardaNiaActions, in play order; the player's action indices index this
     * list, and onDestroy empties it.
     */
    List<CourseActionBean> gardaNiaActions = new ArrayList<>();
    /**
     * Maps an action index to the last currentTime the player reported for it; its key set doubles
     * as the record of which actions were reached.
     */
    HashMap<Integer, Integer> actionProgress = new HashMap<>();
    private int currentActionIndex;
    /**
     * Last value delivered by onTimer; it is the duration stored in the record and the value
     * compared against the validity threshold.
     */
    protected int currentMillis;
    private int startTime;
    private int tipVolume;
    private int numVolume;
    private int bgmVolume = -1;
    private CourseInfoBean courseInfo;
    /**
     * One running total per action, filled by buildVideoActions; entry i is the summed length of
     * actions 0..i.
     */
    private ArrayList<Long> cumulativeDurations = new ArrayList<>();
    private InterceptingClickListener.IExerciseSettingView view;
    CoursePlayConfig playConfig;
    long allVideoDuration = 0;
    /**
     * Static, so every instance shares one factory: each constructor replaces it and onDestroy
     * sets it to null, after which loadCourse on any instance starts no player.
     */
    private static PlayerFactory playerFactory;
    CoursePlayer player;

    /**
     * Registering here means a presenter receives volume and error events as soon as it exists,
     * and it keeps receiving them until onDestroy unregisters it.
     */
    public FasciaCoursePlayPresenter(InterceptingClickListener.IExerciseSettingView view) {
        this.view = view;
        EventBus.getDefault().register(this);
        playerFactory = new PlayerFactory.Builder()
                .setContext(view.getContext())
                .setVideoRootView(view.getVideoRootView())
                .setListener(PlayerListener.adapt(new PlayerListener() {
                    @Override
                    public void onReady() {
                        // The tip is shown 50 ms after the ready callback instead of inside it, by
                        // posting through ActivityStack.
                        super.onReady();
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.showTip(true);
                            }
                        }, 50);
                    }

                    @Override
                    public void onActionProgress(int actionIndex, long currentTime, long currentDuration, float progress) {
                        // A later report for the same index overwrites the earlier one, so the map
                        // keeps one entry per action no matter how often progress arrives.
                        actionProgress.put(actionIndex, (int) currentTime);
                        Timber.e("tubage:onActionProgress index:" + actionIndex + " time:" + currentMillis + " num:" + currentTime);
                        Timber.e("tubage:onActionProgress " + actionIndex + " num:" + currentTime + " allNum:" + currentDuration + " percent:" + progress);
                        // Both values are multiplied by 1000 before reaching the view, so a
                        // currentTime of 3 is passed on as 3000.
                        view.onActionProgress(actionIndex, currentTime * 1000, currentDuration * 1000);
                    }

                    @Override
                    public void onInit() {
                        // Start time is taken in whole seconds since the epoch and stored as an
                        // int for the record.
                        startTime = (int) (System.currentTimeMillis() / 1000);
                        view.onPlayInit();
                    }

                    @Override
                    public void onComplete() {
                        // A null courseInfo means loadCourse saw no usable course, so completion
                        // is not reported to the view.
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
                    public void onFail(int failType, int code) {
                        view.onPlayFail(failType, code);
                    }

                    @Override
                    public void onTimer(int millis) {
                        currentMillis = millis;
                        Timber.e("tubage:exitExercise.....currentMillers:" + currentMillis);
                        // Only the second and third parts of the split are shown, joined by a
                        // colon; the raw value goes along for the view's own use.
                        String[] strs = TimeFormatter.splitTime(millis);
                        view.onPlayTimer(strs[1] + ":" + strs[2], millis);
                    }

                    @Override
                    public void onActionName(String name, int index, int size, int num, int forward, int backward) {
                        // This index is what getPreviousAction, getCurrentAction and getNextAction
                        // read, so those answers follow the player's latest announced action.
                        currentActionIndex = index;
                        Timber.e("tubage:onPlayActonName.....onPrepare:" + name + " indext:" + index + " size:" + size);
                        view.onPlayActonName(name, index, size, num, forward, backward);
                        // Resets the view's progress for the newly named action to zero before any
                        // progress callback arrives for it.
                        view.onActionProgress(index, 0, 0);
                    }

                    @Override
                    public void onBackIconChange(boolean enable) {
                        view.onShowBackIcon(enable);
                    }

                    @Override
                    public void onForwardIconChange(boolean enable) {
                        view.onShowForwardIcon(enable);
                    }

                    @Override
                    public void onActionStart() {
                        super.onActionStart();
                        view.startAction();
                    }

                    @Override
                    public void onVideoProgress(long millis) {
                        Timber.e("tubage:PlayActionTimerMonitor onVideoProgress:" + millis);
                        view.onProgress(millis, allVideoDuration, cumulativeDurations);
                    }

                    @Override
                    public void onVideoRhythmByNum(int actionIndex, int groupDurationPerAction, int groupNumber, int currentPosition, int number) {
                        // Passes the rhythm values straight to the view and keeps no state of its
                        // own.
                        view.refreshActionState(groupDurationPerAction, currentPosition, number);
                        Timber.e("tubage:onVideoRhythmByNum " + actionIndex + " num:" + currentPosition);
                    }

                    @Override
                    public void onVideoRhythmByDidi(int actionIndex, int durationPerAction, int groupNumber, int number) {
                        // Unlike the count-based callback, this one passes actionIndex in the
                        // position slot of refreshActionState.
                        view.refreshActionState(durationPerAction, actionIndex, number);
                        Timber.e("tubage:onVideoRhythmByDidi " + actionIndex);
                    }
                })).build();
    }

    /**
     * Entries are keyed by position in the list, so the player's action index lines up with
     * gardaNiaActions. File URLs are plain concatenation with no separator inserted.
     */
    private HashMap<Integer, ActionAudioConfig> buildAudioActions(List<CourseActionBean> actions) {
        HashMap<Integer, ActionAudioConfig> configMap = new HashMap<>();
        for (int i = 0; i < actions.size(); i += 1) {
            CourseActionBean actionBean = actions.get(i);
            ActionAudioConfig action = new ActionAudioConfig();
            action.setType(1);
            action.setName(actionBean.getName());
            action.setSerialNumber(actionBean.getSerialNumber());
            action.setDuration(actionBean.getDuration());

            action.setDurationPerAction(actionBean.getDurationPerAction());
            action.setActionType(actionBean.getActionType());
            action.setActionCount(actionBean.getActionCount());
            action.setNameAudioUrl(view.getCurrentCoursesFilePath() + actionBean.getNameAudioFile());
            action.setAudioUrl(view.getCurrentCoursesFilePath() + actionBean.getAudioFile());
            Timber.e("tubage:setActionAudioUrl path:" + action.getNameAudioUrl());
            Timber.e("tubage:setActionTipsAudioUrl path:" + action.getAudioUrl());

            configMap.put(i, action);
        }
        return configMap;
    }

    /**
     * Builds the video config map keyed by list position and, as a side effect, rebuilds
     * cumulativeDurations and allVideoDuration from zero. For durations 10 and 20.5 the totals
     * become 10000 and then 30500, so cumulativeDurations ends as [10000, 30500] and
     * allVideoDuration as 30500.
     */
    private HashMap<Integer, ActionAudioConfig> buildVideoActions(List<CourseActionBean> actions) {
        HashMap<Integer, ActionAudioConfig> configMap = new HashMap<>();
        cumulativeDurations.clear();
        allVideoDuration = 0;
        for (int i = 0; i < actions.size(); i += 1) {
            CourseActionBean actionBean = actions.get(i);
            ActionAudioConfig action = new ActionAudioConfig();
            // The type field here is set from the action count, while the audio builder always
            // uses type 1.
            action.setType(actionBean.getActionCount());
            action.setDuration(actionBean.getDuration());
            action.setDurationPerAction(actionBean.getDurationPerAction());
            action.setName(actionBean.getName());
            action.setSerialNumber(actionBean.getSerialNumber());
            action.setActionCount(actionBean.getActionCount());
            action.setVideoUrl(view.getCurrentCoursesFilePath() + actionBean.getVideoFile());
            action.setActionType(actionBean.getActionType());
            if (actionBean.getActionType() == 2) {
                Timber.e("tubage:setActionVideo path:" + action.getVideoUrl() + " 时间:" + action.getDuration() + " pathid:" + action.getSerialNumber());
            } else {
                Timber.e("tubage:setActionVideo path1:" + action.getVideoUrl() + " 个数:" + action.getDuration()
                        + " 单个时长：" + actionBean.getDurationPerAction()
                        + " 循环次数：" + actionBean.getActionCount() + " pathid:" + action.getSerialNumber());
            }
            configMap.put(i, action);
            // running total of video length in milliseconds, one entry per action
            allVideoDuration = (long) (allVideoDuration + actionBean.getDuration() * 1000.0F);
            Timber.e("tubage:progress allVideoDuration:" + allVideoDuration + "  bean.getDuration()：" + (long) actionBean.getDuration());
            cumulativeDurations.add(Long.valueOf(allVideoDuration));
        }
        return configMap;
    }

    // Keeps only type 1 actions and marks where the gun head has to be switched
    private List<CourseActionBean> filterGardaNiaActions(List<CourseActionBean> sectionList) {
        // The first pass drops type 2 and type 3 actions. The second pass takes neighbours from
        // this filtered list, so the action before a kept one may be of another type.
        List<CourseActionBean> adaptActions = new ArrayList<>();
        // The field is cleared and refilled, and the same list is returned, so callers and the
        // field always hold the same object.
        gardaNiaActions.clear();
        for (CourseActionBean actionBean : sectionList) {
            if (actionBean.getType() != 3 && actionBean.getType() != 2) {
                adaptActions.add(actionBean);
            }
        }
        for (int i = 0; i < adaptActions.size(); i += 1) {
            CourseActionBean actionBean = adaptActions.get(i);
            if (actionBean.getType() == 1) {
                CourseGardaNiaActionBean gardaNia = actionBean.getGardania();
                if (gardaNia != null) {
                    // The first action always needs a head switch. After that, header ids 4, 4, 7
                    // give false and then true, and a previous action without device data gives
                    // false.
                    if (i == 0) {
                        gardaNia.setSwitchHeader(true);
                    } else {
                        CourseGardaNiaActionBean previousGardaNia = adaptActions.get(i - 1).getGardania();
                        if (previousGardaNia != null) {
                            gardaNia.setSwitchHeader(gardaNia.getHeaderId() != previousGardaNia.getHeaderId());
                        } else {
                            gardaNia.setSwitchHeader(false);
                        }
                    }
                }
                // A type 1 action is kept even when it has no device data; in that case only the
                // head-switch flag is left unset.
                gardaNiaActions.add(actionBean);
            }
        }
        return gardaNiaActions;
    }

    @Override
    public int getActionCount() {
        return cumulativeDurations.size();
    }

    @Override
    @Nullable
    public CourseActionBean getPreviousAction() {
        // currentActionIndex comes from onActionName, so it indexes gardaNiaActions in the same
        // order the config maps were keyed.
        if (gardaNiaActions.size() > 0 && currentActionIndex - 1 >= 0) {
            return gardaNiaActions.get(currentActionIndex - 1);
        }
        return null;
    }

    @Override
    public void loadCourse(CourseInfoBean courseInfo) {
        // courseInfo is stored before validation, so an invalid course still replaces the previous
        // one, and a null course makes onComplete stop reporting.
        this.courseInfo = courseInfo;
        if (courseInfo == null || courseInfo.getSectionList() == null || courseInfo.getSectionList().isEmpty()) {
            this.view.showCourseResourceError();
            return;
        }
        // Must run first, because both builders read gardaNiaActions. buildVideoActions must also
        // run before initProgressView, which needs the filled durations.
        filterGardaNiaActions(courseInfo.getSectionList());
        ActionMapConfig audioConfig = new ActionMapConfig.Builder()
                .setActionMap(buildAudioActions(gardaNiaActions))
                .build();
        VideoMapConfig mediaConfig = new VideoMapConfig.Builder()
                .setActionMap(buildVideoActions(gardaNiaActions))
                .build();
        playConfig = new CoursePlayConfig.Builder().setAudioConfig(audioConfig).setVideoConfig(mediaConfig).build();
        if (view != null) {
            view.initProgressView(allVideoDuration, cumulativeDurations);
        }
        // With no factory (after onDestroy on this or another instance) the configs and progress
        // view are still built, but no player is created or started.
        if (playerFactory != null) {
            player = playerFactory.createPlayer(playConfig);
            // The stored volume is read as a percentage, so 80 becomes 0.8; a later tip volume
            // event overwrites this level.
            player.setVolume(CourseUtils.getVolume() / 100f);
            player.execute();
            CoursePlayManager.recordCourse(view.getContext(), courseInfo.getCourseNo());
        }
    }

    @Override
    public CourseActionBean getNextAction() {
        // Returns null when the current action is the last one or the list is empty.
        if (gardaNiaActions.size() > 0 && currentActionIndex + 1 < gardaNiaActions.size()) {
            return gardaNiaActions.get(currentActionIndex + 1);
        }
        return null;
    }

    @Override
    public CoursePlayer getPlayer() {
        return player;
    }

    @Override
    public CourseActionBean getCurrentAction() {
        // currentActionIndex starts at 0, so before the first onActionName this returns the first
        // kept action.
        if (gardaNiaActions.size() > 0 && currentActionIndex < gardaNiaActions.size()) {
            return gardaNiaActions.get(currentActionIndex);
        }
        return null;
    }



    /**
     * Builds a record of the playback so far from the listener's state. It dereferences courseInfo
     * and the connected device directly, so both must be present when this is called.
     */
    @Override
    public GardaNiaRecordBean createCourseRecordBean() {
        GardaNiaRecordBean recordBean = new GardaNiaRecordBean();
        Timber.e("tubage:onPlayComplete ......");
        Timber.e("tubage:  currentMillers:" + currentMillis + " completecount:" + courseInfo.getCompleteCount());
        recordBean.setUserId(UserManager.getInstance().getUserInfo().getUserId());
        recordBean.setStartTime(startTime);
        recordBean.setTrainingType(GardaNiaRelaxEnum.COURSE.getRelaxType());
        BleDevice bleDevice = GardaNiaLocalBluetoothInstance.Companion.getInstance().getConnectedDevice();
        recordBean.setMacNo(bleDevice.getMacAddress());
        // Device name prefers a non-empty nickname and falls back to the product name; when the
        // registry has no entry for the MAC the name stays unset.
        DeviceCommonBean deviceBean = BleGalteLin.registry.findDeviceByMac(bleDevice.getMacAddress());
        if (deviceBean != null) {
            if (StringUtils.isNotEmpty(deviceBean.getNickName())) {
                recordBean.setDeviceName(deviceBean.getNickName());
            } else {
                recordBean.setDeviceName(deviceBean.getProductName());
            }
        }
        recordBean.setDuration(currentMillis);
        recordBean.setCourseNo(courseInfo.getCourseNo());
        recordBean.setCourseName(courseInfo.getName());
        recordBean.setImgUrl(courseInfo.getImgUrl());
        // The course counts as finished when the last kept action reported any progress. With an
        // empty list the key is -1, which is never stored, so it is not finished.
        if (actionProgress.containsKey(gardaNiaActions.size() - 1)) {
            recordBean.setCourseFinish(1);
        } else {
            recordBean.setCourseFinish(0);
        }
        recordBean.setUpload(2);
        // The completion count is one more than the course's stored count, since this run is added
        // to it.
        recordBean.setCourseFinishTimes(courseInfo.getCompleteCount() + 1);
        // Dividing by 60f makes the threshold a currentMillis of 300: 300 gives 5.0 and valid 1,
        // while 299 gives about 4.98 and valid 2 unless the course finished.
        if (recordBean.getCourseFinish() == 1 || (currentMillis / 60f) >= 5) {
            recordBean.setValid(1);
        } else {
            recordBean.setValid(2);
        }

        CourseBean course = CydeTorManager.getInstance().getCurrentCourse();
        // Training-plan ids are copied only when a current course is set in CydeTorManager;
        // otherwise those fields keep their defaults.
        if (view != null && course != null) {
            recordBean.setUserTrainId(course.getUserTrainId());
            recordBean.setUserTrainCourseId(course.getUserTrainCourseId());
            recordBean.setIsTrainComplete(course.isTrainComplete());
        }
        return recordBean;

    }


    @Override
    public int getCurrentMillis() {
        return currentMillis;
    }

    @Override
    public void onExitCourse(boolean autoComplete, String actionName, int index, @NonNull String exitCase) {
        GardaNiaBleLogger.INSTANCE.log("筋膜枪在线课程 校验课程训练是否有效 autoComplete: " + autoComplete + " actionName: " + actionName + " exitCase: " + exitCase);
        // Uses the same 300-unit threshold as the record's validity check; at or above it the exit
        // is handled as a completion with the caller's autoComplete flag.
        if ((currentMillis / 60f) >= 5) {
            view.onPlayComplete(autoComplete);
        } else {
            // Below the threshold nothing is recorded as complete; after 100 ms the exit reason is
            // tracked and a feedback event is posted with the action name, index, current timer
            // value and course type.
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.trackCourseExit(exitCase);
                    EventBus.getDefault().post(new CourseEvents.FeedbackEvent(courseInfo.getCourseNo(), currentMillis, actionName, index, 0, courseInfo.getType()));
                }
            }, 100);

        }

    }

    @Override
    public int getFinishedActionCount() {
        // Counts every action that reported progress at least once, including one only just
        // started.
        return actionProgress.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeBgm(CourseEvents.BgmVolumeEvent volume) {
        // Acts only on a change. The bgm volume starts at -1, so its first event is always applied;
        // the other volume fields start at 0.
        if (volume.getVolume() != bgmVolume) {
            bgmVolume = volume.getVolume();
            Timber.e("tubage:onCourseVolumeBgm:" + bgmVolume);
            CoursePlayManager.setBgmVolume(bgmVolume / 100f);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeNum(CourseEvents.NumVolumeEvent volume) {
        // The number volume is only stored and logged; unlike the other two volumes, it is not
        // passed to any player.
        if (volume.getVolume() != numVolume) {
            numVolume = volume.getVolume();
            Timber.e("tubage:onCourseVolumeNum:" + numVolume);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeTip(CourseEvents.TipVolumeEvent volume) {
        if (volume.getVolume() != tipVolume) {
            tipVolume = volume.getVolume();
            Timber.e("tubage:onCourseVolumeTip:" + tipVolume);
            // A tip volume event that arrives before loadCourse creates a player is remembered,
            // but it is not applied until the next change.
            if (player != null) {
                player.setVolume(tipVolume / 100f);
            }
        }
    }

    /**
     * Releases the player, then the shared factory, then clears the collections, so later calls to
     * the action getters return null.
     */
    @Override
    public void onDestroy() {
        if (getPlayer() != null) {
            getPlayer().release();
        }
        if (playerFactory != null) {
            playerFactory.release();
            playerFactory = null;
        }
        actionProgress.clear();
        gardaNiaActions.clear();
        // Unregistering only when registered lets this run more than once without an EventBus
        // error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerError(CourseEvents.PlayerErrorEvent event) {
        // Errors are only logged; playback state and the view are left untouched.
        if (event != null) {
            GardaNiaBleLogger.INSTANCE.log("筋膜枪在线课程 =====fascia===onPlayerError  errorType: " + event.getErrorType() + "====isAudio:" + event.isAudio());
        }
    }

    @Subscribe
    public void onActionChangeEvent(EventMessages.ActionChangeEvent event) {
    }

    /**
     * Ignores its argument and releases the current player; it dereferences the player directly,
     * so loadCourse must have created one first.
     */
    @Override
    public void releasePlayer(CourseInfoBean courseInfo) {
        getPlayer().release();
    }
}
