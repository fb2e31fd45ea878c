/*
 * Plays a course of fascia-gun actions and keeps the progress state that later becomes a training
 * record. pausePlay must run before setCourseInfo: it builds the static SmartPlayer, whose
 * callback writes currentIndex, currentMillis, startTime and completedActions and forwards each
 * event to the view. setCourseInfo then filters the sections, builds audio and video action maps
 * keyed by list position, and asks that player for a handle, which it starts at once.
 * createCourseRecordBean and recordAction read the collected state, EventBus volume events adjust
 * the audio, and onDestroy stops the handle, releases the player and unregisters from the bus.
 */
package com.fenvatia.haoqing.course.play.gardania;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.CourseEvents;
import com.fenvatia.haoqing.course.export.CourseBgmManager;
import com.fenvatia.haoqing.course.play.CourseAudioHelper;
import com.fenvatia.haoqing.course.play.CourseTimeUtil;
import com.fenvatia.haoqing.course.play.client.core.CorePlayConfig;
import com.fenvatia.haoqing.course.play.client.core.CourseVideoConfig;
import com.fenvatia.haoqing.course.play.client.core.PlayActionItem;
import com.fenvatia.haoqing.course.play.client.smart.CoursePlaySource;
import com.fenvatia.haoqing.course.play.client.smart.SmartPlayCallbackAdapter;
import com.fenvatia.haoqing.course.play.client.smart.SmartPlayer;
import com.fenvatia.haoqing.course.play.client.smart.SmartPlayerHandle;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceType;
import com.fenvatia.haoqing.gardania.GardaNiaLog;
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.gardania.export.GardaNiaApiExtKt;
import com.fenvatia.haoqing.gardania.export.GardaNiaExportKey;
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseGardaNiaActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.cydetor.CydeTorManager;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenvatia.ble.bean.BleDevice;
import events.TopicEvents;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

/**
 * Presenter for a fascia-gun course. It builds the audio and video play configs from the course
 * sections, forwards player callbacks to the view, and turns the collected progress into a
 * GardaNiaRecordBean.
 */
public class FasciaCoursePlayPresenter implements FasciaCoursePlayContract.Presenter {

    /** 视频的播放SDK **/
    private static SmartPlayer smartPlayer;
    /** 视频 音频播放状态 **/
    SmartPlayerHandle playerHandle;
    /** 课程传送参数 **/
    CoursePlaySource coursePlayConfig;
    /** 当前课程信息 **/
    private CourseInfoBean courseInfo;
    /** 课程运动动作 集合 **/
    ArrayList<CourseActionBean> actionList = new ArrayList<>();
    /** 课程已完成数量 **/
    HashMap<Integer, Integer> completedActions = new HashMap<>();

    /** 视图层 **/
    private FasciaCoursePlayContract.View2 view;
    /** 动作时间的集合 **/
    private ArrayList<Long> actionTimes = new ArrayList<>();
    /** 课程总时间 **/
    long allVideoDuration = 0;
    /** 课程播放秒数 **/
    protected int currentMillis;
    /**
     * Position of the action last named by onPlayActonName; getPreviousAction, getCurrentAction
     * and getNextAction all read relative to it, and it stays 0 until the first such callback.
     */
    private int currentIndex;
    /**
     * Playback start in whole seconds since the epoch, taken in onPlayInit and copied into the
     * record bean.
     */
    private int startTime;
    /**
     * Last volumes seen from the events. bgmVolume starts at -1, so its first event is always
     * applied; the others start at 0, so an event carrying 0 is ignored until another value has
     * arrived.
     */
    private int bgmVolume = -1;
    private int numVolume;
    private int tipVolume;

    /**
     * Registers with EventBus at once, so the volume and error subscribers below receive events
     * from construction until onDestroy unregisters.
     */
    public FasciaCoursePlayPresenter(FasciaCoursePlayContract.View2 view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Precondition for playback: smartPlayer must already exist, which only pausePlay arranges, or
     * no handle is created and nothing plays. Calling this again rebuilds actionList, actionTimes
     * and allVideoDuration from scratch, because the filter and video builder clear them before
     * refilling.
     */
    @Override
    public void setCourseInfo(CourseInfoBean course) {
        this.courseInfo = course;
        if (course != null && course.getSectionList() != null &&
            !course.getSectionList().isEmpty()) {
            //构造课程参数
            List<CourseActionBean> actions = filterFasciaActions(course.getSectionList());
            // Both maps come from the same filtered list, so key i means the same action in the
            // audio and video configs.
            CorePlayConfig coreConfig = new CorePlayConfig.CorePlayConfigBuilder().setActions(
                buildAudioActions(actions)).build();
            CourseVideoConfig videoConfig =
                new CourseVideoConfig.Builder().setActions(buildVideoActions(actions)).build();
            // Wraps both configs into one source; the source is kept in a field while the handle
            // built from it drives playback.
            coursePlayConfig =
                new CoursePlaySource.Builder().setAudioConfig(coreConfig).setVideoConfig(videoConfig)
                    .build();

            // buildVideoActions has run just before this, so allVideoDuration and actionTimes
            // already hold the totals for the filtered actions.
            if (view != null) {
                view.initProgressView(allVideoDuration, actionTimes);
                view.initCourseAction(actionList);
            }
            // smartPlayer is static, so a player left from another presenter instance is also used
            // here; after onDestroy it is null until pausePlay builds a new one.
            if (smartPlayer != null) {
                playerHandle = smartPlayer.createHandle(coursePlayConfig);
                // The stored volume is divided by 100 to give the handle a fraction, so a stored
                // 60 becomes 0.6.
                playerHandle.setVolume((float) CourseBgmManager.getVolume() / 100f);
                playerHandle.execute();
                // Prepares course audio by course number after the handle has started executing.
                CourseAudioHelper.prepareCourse(view.getContext(), course.getCourseNo());
            }
        } else {
            // Reached when the course is null or has no sections; the previous config and handle,
            // if any, are left as they were.
            view.showCourseResourceError();
        }
    }

    /**
     * Each action becomes one item with count fixed at 1, keyed by its position in the list. Both
     * audio URLs are the view's course folder path with the file name appended, so a path that
     * lacks a trailing separator joins directly onto the name.
     */
    private HashMap<Integer, PlayActionItem> buildAudioActions(List<CourseActionBean> actions) {
        HashMap<Integer, PlayActionItem> actionItemHashMap = new HashMap<>();
        for (int i = 0; i < actions.size(); i++) {
            CourseActionBean bean = actions.get(i);
            PlayActionItem item = new PlayActionItem();
            item.setCount(1);
            item.setName(bean.getName());
            item.setSerialNumber(bean.getSerialNumber());
            item.setDuration(bean.getDuration());
            item.setDurationPerAction(bean.getDurationPerAction());
            item.setActionType(bean.getActionType());
            item.setActionCount(bean.getActionCount());
            item.setActionAudioUrl(view.getCurrentCoursesFilePath() + bean.getNameAudioFile());
            item.setActionTipsAudioUrl(view.getCurrentCoursesFilePath() + bean.getAudioFile());
            Timber.e("tubage:setActionAudioUrl path:" + item.getActionAudioUrl());
            Timber.e("tubage:setActionTipsAudioUrl path:" + item.getActionTipsAudioUrl());
            actionItemHashMap.put(i, item);
        }
        return actionItemHashMap;
    }
    /**
     * Also rebuilds actionTimes: entry i is the end of action i in milliseconds, counted from the
     * course start. Durations of 30 and 45.5 seconds give [30000, 75500], and allVideoDuration
     * becomes 75500.
     */
    private HashMap<Integer, PlayActionItem> buildVideoActions(List<CourseActionBean> actions) {
        HashMap<Integer, PlayActionItem> actionItemHashMap = new HashMap<>();
        // The list and total are cleared first because a repeat call appends to actionTimes and
        // adds to allVideoDuration.
        actionTimes.clear();
        allVideoDuration = 0;
        for (int i = 0; i < actions.size(); i++) {
            CourseActionBean bean = actions.get(i);
            PlayActionItem item = new PlayActionItem();
            // Unlike the audio items, the video count comes from the action's own repeat count.
            item.setCount(bean.getActionCount());
            item.setDuration(bean.getDuration());
            item.setDurationPerAction(bean.getDurationPerAction());
            item.setName(bean.getName());
            item.setSerialNumber(bean.getSerialNumber());
            item.setActionCount(bean.getActionCount());
            item.setVideoPath(view.getCurrentCoursesFilePath() + bean.getVideoFile());
            item.setActionType(bean.getActionType());
            // Only the log text depends on actionType; type 2 is logged as a timed action and the
            // rest by count.
            if (bean.getActionType() == 2) {
                Timber.e("tubage:setActionVideo path:" + item.getVideoPath() + " 时间:" + item.getCount() + " pathid:" + item.getPathId());
            } else {
                Timber.e("tubage:setActionVideo path1:" + item.getVideoPath() + " 个数:" + item.getCount() + " 单个时长：" + bean.getDurationPerAction() + " 循环次数：" + bean.getActionCount() + " pathid:" + item.getPathId());
            }

            actionItemHashMap.put(i, item);
            // The running total is added in float and then cast, truncating toward zero, so
            // fractions below a millisecond are lost at each step.
            allVideoDuration = (long) (allVideoDuration + bean.getDuration() * 1000.0F);
            Timber.e("tubage:progress allVideoDuration:" + allVideoDuration + "  bean.getDuration()：" + (long)bean.getDuration());
            // Stores the cumulative end time, so each entry is also the start of the following
            // action.
            actionTimes.add(allVideoDuration);
        }
        return actionItemHashMap;
    }

    /**
     * Keeps only actions of type 1: types 2 and 3 are dropped in the first loop, and the second
     * loop adds only type 1 to actionList. switchHeader is set on each type-1 action that has a
     * gardania bean, comparing it with the item just before it in the first filtered list, which
     * may be of another type. Header ids A, A, B on consecutive type-1 actions give true, false,
     * true.
     */
    private List<CourseActionBean> filterFasciaActions(List<CourseActionBean> actions) {
        List<CourseActionBean> list = new ArrayList<>();
        // actionList is cleared here, so any reference the view got from an earlier call now sees
        // the new contents.
        actionList.clear();
        for (CourseActionBean actionBean : actions) {
            if (actionBean.getType() != 3 &&
                actionBean.getType() != 2) {
                list.add(actionBean);
            }
        }
        //过滤筋膜枪动作，使得第一个动作和动作不一致的那个显示筋膜枪标签
        //也就是找出哪几个动作不是同一个筋膜枪（显示标签）。
        for (int i = 0; i < list.size(); i++) {
            CourseActionBean courseActionBean = list.get(i);
            if (courseActionBean.getType() == 1) {
                CourseGardaNiaActionBean gardania = courseActionBean.getGardania();
                if (gardania != null) {
                    if (i == 0) {
                        gardania.setSwitchHeader(true);
                    } else {
                        /** 上一个动作 **/
                        CourseActionBean preAction = list.get(i - 1);
                        CourseGardaNiaActionBean gardania1 = preAction.getGardania();
                        if (gardania1 != null) {
                            gardania.setSwitchHeader(gardania.getHeaderId() != gardania1.getHeaderId());
                        } else {
                            // A preceding action with no gardania bean never shows the header,
                            // even if this action's header differs from the last one seen.
                            gardania.setSwitchHeader(false);
                        }
                    }
                }
                actionList.add(courseActionBean);
            }
        }
        return actionList;
    }

    /**
     * Returns actionList at currentIndex, or null once currentIndex is past the end or the list is
     * empty.
     */
    @Override
    public CourseActionBean getPreviousAction() {
        if (actionList.size() > 0 && currentIndex < actionList.size()) {
            return actionList.get(currentIndex);
        }
        return null;
    }

    /**
     * Returns the entry one after currentIndex, or null when currentIndex is the last position.
     */
    @Override
    public CourseActionBean getCurrentAction() {
        if (actionList.size() > 0 && currentIndex + 1 < actionList.size()) {
            return actionList.get(currentIndex + 1);
        }
        return null;
    }

    @Override
    public SmartPlayerHandle getSmartPlayClient() {
        return playerHandle;
    }

    /**
     * Returns the number of entries in actionTimes, which equals the count of filtered actions
     * after setCourseInfo, not currentIndex.
     */
    @Override
    public int getCurrentIndex() {
        return actionTimes.size();
    }

    /**
     * Returns the entry one before currentIndex, or null while currentIndex is 0.
     */
    @Nullable
    @Override
    public CourseActionBean getNextAction() {
        if (actionList.size() > 0 && (currentIndex - 1) >= 0) {
            return actionList.get((currentIndex - 1));
        }
        return null;
    }

    /**
     * Expects setCourseInfo to have stored a course, a logged-in user and a connected device,
     * since their getters are called without checks. Worked case: with three actions and progress
     * reported for index 2, courseFinish is 1 and the record is valid; with progress only for 0
     * and 1 and currentMillis 240, 240 / 60 gives 4.0, so courseFinish is 0 and valid is 2.
     */
    @Override
    public GardaNiaRecordBean createCourseRecordBean() {
        GardaNiaRecordBean recordBean = new GardaNiaRecordBean();
        Timber.e("tubage:onPlayComplete ......");
        Timber.e("tubage:  currentMillers:" + currentMillis + " completecount:" +
            courseInfo.getCompleteCount());
        recordBean.setUserId(UserManager.getInstance().getUserInfo().getUserId());
        recordBean.setStartTime(startTime);
        recordBean.setTrainingType(GardaNiaRelaxEnum.COURSE.getRelaxType());
        BleDevice bleDevice = GardaNiaApiExtKt.getToApiComponent(GardaNiaExportKey.INSTANCE).getDevice();
        // The device lookup goes through the MAC; when no device info matches, deviceName stays
        // unset.
        recordBean.setMacNo(bleDevice.getMac());
        DeviceCommonBean deviceCommonBean =
            DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion).findByMac(bleDevice.getMac());
        if (deviceCommonBean != null) {
            // A user-given nickname wins over the product name.
            if (StringUtils.isNotEmpty(deviceCommonBean.getNickName())) {
                recordBean.setDeviceName(deviceCommonBean.getNickName());
            } else {
                recordBean.setDeviceName(deviceCommonBean.getProductName());
            }
        }
        // Duration is the last value from onPlayTimer, so it stays 0 if the timer never fired.
        recordBean.setDuration(currentMillis);
        recordBean.setCourseNo(courseInfo.getCourseNo());
        recordBean.setCourseName(courseInfo.getName());
        recordBean.setImgUrl(courseInfo.getImgUrl());
        // Finished means progress was reported for the last action index; counts stored per index
        // are not checked. With an empty actionList the key is -1, which is never put, so
        // courseFinish is 0.
        if (completedActions.containsKey(actionList.size() - 1)) {
            recordBean.setCourseFinish(1);
        } else {
            recordBean.setCourseFinish(0);
        }
        recordBean.setUpload(2);
        // Records this run as one more completion than the server count in the course info,
        // whether or not courseFinish is 1.
        recordBean.setCourseFinishTimes(courseInfo.getCompleteCount() + 1);
        // Valid when finished or when currentMillis reaches 300, since 300 / 60 is 5.0 while 299
        // gives about 4.98.
        if (recordBean.getCourseFinish() == 1 || currentMillis / 60f >= 5) {
            recordBean.setValid(1);
        } else {
            recordBean.setValid(2);
        }
        CourseBean courseBean = CydeTorManager.getInstance().getCurrentCourse();
        // Training plan ids are copied only while a view is attached and a current course exists;
        // otherwise they keep the bean's defaults.
        if (view != null && courseBean != null) {
            recordBean.setUserTrainId(courseBean.getUserTrainId());
            recordBean.setUserTrainCourseId(courseBean.getUserTrainCourseId());
            recordBean.setIsTrainComplete(courseBean.isTrainComplete());
        }
        return recordBean;
    }

    /**
     * Stops the handle before releasing the shared player, then nulls the static so a later
     * setCourseInfo cannot reuse a released player.
     */
    @Override
    public void onDestroy() {
        if (getSmartPlayClient() != null) {
            getSmartPlayClient().stop();
        }
        if (smartPlayer != null) {
            smartPlayer.release();
            smartPlayer = null;
        }
        // Clearing these means createCourseRecordBean called afterwards sees no progress and
        // reports the course as not finished.
        completedActions.clear();
        actionList.clear();
        // The isRegistered check keeps a second onDestroy call from asking EventBus to unregister
        // a subscriber it no longer holds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns currentMillis, the playback time from onPlayTimer, not a count from actionList.
     */
    @Override
    public int getTotalActions() {
        return currentMillis;
    }

    /**
     * Applies the new background music level to CourseAudioHelper as a fraction, so 80 becomes
     * 0.8; repeated events with the same value are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeBgm(CourseEvents.CourseBgmVolumeEvent volumeBgm) {
        if (volumeBgm.getVolume() != bgmVolume) {
            bgmVolume = volumeBgm.getVolume();
            Timber.e("tubage:onCourseVolumeBgm:" + bgmVolume);
            CourseAudioHelper.setBgmVolume((float) bgmVolume / 100.0f);
        }
    }

    /**
     * Only remembers and logs the new count volume; nothing is passed to the player here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeNum(CourseEvents.CourseNumVolumeEvent volumeNum) {
        if (volumeNum.getVolume() != numVolume) {
            numVolume = volumeNum.getVolume();
            Timber.e("tubage:onCourseVolumeNum:" + numVolume);
        }
    }

    /**
     * The tip volume replaces the whole handle volume, the same value setCourseInfo first set from
     * CourseBgmManager. Before a handle exists the value is stored but not applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeTip(CourseEvents.CourseTipVolumeEvent volumeTip) {
        if (volumeTip.getVolume() != tipVolume) {
            tipVolume = volumeTip.getVolume();
            Timber.e("tubage:onCourseVolumeTip:" + tipVolume);
            if (playerHandle != null) {
                playerHandle.setVolume(((float) tipVolume) / 100.0f);
            }
        }
    }

    /**
     * Runs on the main thread and only writes the error type and audio flag to the fascia log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerError(CourseEvents.PlayerErrorEvent errorEvent) {
        if(errorEvent != null){
            GardaNiaLog.INSTANCE.log(  "筋膜枪在线课程 =====fascia===onPlayerError  errorType: " + errorEvent.getType() + "====isAudio:" + errorEvent.isAudio());
        }
    }

    @Subscribe
    public void onActionChangeEvent(TopicEvents.ActionChangeEvent event) {

    }

    /**
     * Counts distinct action indexes that have reported progress; repeated callbacks for one index
     * overwrite its value instead of adding entries.
     */
    @Override
    public int getCurrentProgress() {
        return completedActions.size();
    }

    /**
     * Builds the player that setCourseInfo needs, replacing any earlier static instance without
     * releasing it. The callback is wrapped by SmartPlayCallbackAdapter.wrap and every method in
     * it reads or writes this presenter's fields.
     */
    @Override
    public void pausePlay() {
        smartPlayer = new SmartPlayer.Builder().setContext(view.getContext())
                                               .setVideoRootView(view.getVideoRootView())
                                               .setCallback(SmartPlayCallbackAdapter.wrap
                                                                    (new SmartPlayCallbackAdapter() {
                                                   @Override
                                                   public void onPlayReady() {
                                                       super.onPlayReady();
                                                       // Shows the tip through ActivityStack with a delay
                                                       // argument of 50 instead of calling the view
                                                       // straight from the callback.
                                                       ActivityStack.getInstance()
                                                                    .post(new Runnable() {
                                                                              @Override
                                                                              public void run() {
                                                                                  view.showTip(
                                                                                      true);
                                                                              }
                                                                          },
                                                                          50);
                                                   }

                                                   @Override
                                                   public void onActionProgress(int index,
                                                                                long num,
                                                                                long allNum,
                                                                                float percent) {
                                                       // Keeps the latest count per action index;
                                                       // createCourseRecordBean tests these keys to decide
                                                       // whether the course finished.
                                                       completedActions.put(index, (int) num);
                                                       Timber.e("tubage:onActionProgress " +
                                                                    "index:" +
                                                                    index +
                                                                    " time:" +
                                                                    currentMillis + " num:" + num);
                                                       Timber.e("tubage:onActionProgress " +
                                                                    index +
                                                                    " num:" + num + " allNum:" +
                                                                    allNum + " percent:" + percent
                                                                
                                                        );
                                                       // Counts are multiplied by 1000 for the view, so num
                                                       // 3 of allNum 10 arrives as 3000 of 10000.
                                                       view
                                                           .onActionProgress(index, num * 1000,
                                                                             allNum * 1000);
                                                   }

                                                   @Override
                                                   public void onPlayInit() {
                                                       // Epoch milliseconds divided by 1000 and cast to
                                                       // int, giving whole seconds.
                                                       startTime =
                                                           (int) (System.currentTimeMillis() / 1000);
                                                       view
                                                           .onPlayInit();
                                                   }

                                                   @Override
                                                   public void onPlayComplete() {
                                                       // With no course set, completion is not passed to
                                                       // the view at all.
                                                       if (courseInfo ==
                                                           null) {
                                                           return;
                                                       }
                                                       // The view hears about completion through
                                                       // ActivityStack with a delay argument of 100, always
                                                       // with true.
                                                       ActivityStack.getInstance()
                                                                    .post(new Runnable() {
                                                                              @Override
                                                                              public void run() {
                                                                                  view.onPlayComplete(
                                                                                      true);
                                                                              }
                                                                          },
                                                                          100);
                                                   }

                                                   @Override
                                                   public void onPlayFail(int errorcode,
                                                                          int repeat) {
                                                       view
                                                           .onPlayFail(errorcode, repeat);
                                                   }

                                                   @Override
                                                   public void onPlayTimer(int currentMillis) {
                                                       // The parameter shadows the field, so the outer
                                                       // instance is named to store the value that records
                                                       // and the 300 threshold read.
                                                       FasciaCoursePlayPresenter.this.currentMillis =
                                                           currentMillis;
                                                       Timber.e("tubage:exitExercise...." +
                                                                    ".currentMillers:" +
                                                                    currentMillis);
                                                       // splitTime returns string parts; only elements 1
                                                       // and 2 are joined with a colon for the label, while
                                                       // the raw value goes along as well.
                                                       String[] times =
                                                           CourseTimeUtil.splitTime(currentMillis);
                                                       view
                                                           .onPlayTimer(
                                                               times[1] + ":" + times[2],
                                                               currentMillis);
                                                   }

                                                   @Override
                                                   public void onPlayActonName(String name,
                                                                               int indext,
                                                                               int size,
                                                                               int steps,
                                                                               int rate,
                                                                               int rhythmTime) {
                                                       // Updates the index the action getters read before
                                                       // the view is told, so the view can query the
                                                       // neighbours of the new action.
                                                       currentIndex = indext;
                                                       Timber.e("tubage:onPlayActonName...." +
                                                                    ".onPrepare:" + name +
                                                                    " indext:" + indext + " size" +
                                                                    ":" + size);
                                                       view
                                                           .onPlayActonName(name, indext, size,
                                                                            steps, rate,
                                                                            rhythmTime);
                                                       // Resets the view's progress for the new action to 0
                                                       // of 0 before any onActionProgress arrives.
                                                       view
                                                           .onActionProgress(indext, 0, 0);
                                                   }

                                                   @Override
                                                   public void onShowBackIcon(boolean show) {
                                                       view
                                                           .onShowBackIcon(show);
                                                   }

                                                   @Override
                                                   public void onShowForwardIcon(boolean show) {
                                                       view
                                                           .onShowForwardIcon(show);
                                                   }

                                                   @Override
                                                   public void startAction() {
                                                       super.startAction();
                                                       view
                                                           .startAction();
                                                   }

                    // Passes the playback position together with the total and the cumulative
                    // action end times, so the view can place it on the progress bar built in
                    // setCourseInfo.
                    @Override
                    public void onProgress(long progresstime) {
                        Timber.e("tubage:PlayActionTimerMonitor onVideoProgress:" + progresstime);
                        view.onProgress(progresstime, allVideoDuration, actionTimes);
                    }

                    @Override
                    public void onVideoRhythmByNum(int index, int size, int currentTimers,
                                                   int nums, int times) {
                        // The second argument is nums, the count reached in this action.
                        view.refreshActionState(size, nums, times);
                        Timber.e("tubage:onVideoRhythmByNum " + index + " num:" + nums);
                    }

                    @Override
                    public void onVideoRhythmByDidi(int index, int size, int currentTimers,
                                                    int times) {
                        // Here the callback's index fills the same slot that nums fills in
                        // onVideoRhythmByNum.
                        view.refreshActionState(size, index, times);
                        Timber.e("tubage:onVideoRhythmByDidi " + index);
                    }

                })).build();

    }

    /**
     * Stops the handle created by setCourseInfo; it expects that handle to exist.
     */
    @Override
    public void updateCourseInfo(CourseInfoBean courseSectionListBean) {
        getSmartPlayClient().stop();
    }

    /**
     * From 300 upward (5.0 after dividing by 60) the view is told of completion at once with
     * isComplete. Below that, for example at 240, the exit is tracked and a CourseExitEvent is
     * posted through ActivityStack with a delay argument of 100.
     */
    @Override
    public void recordAction(boolean isComplete, String nextAction, int exitCode, @NonNull String exitType) {
        GardaNiaLog.INSTANCE.log(  "筋膜枪在线课程 校验课程训练是否有效 autoComplete: " + isComplete + " actionName: " + nextAction + " exitCase: " + exitType);
        if (currentMillis / 60f >= 5) {
            view.onPlayComplete(isComplete);
        } else {
            ActivityStack.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        view.trackCourseExit(exitType);
                        // The event carries course number, elapsed playback value, next action
                        // name, exit code, a fixed 0 and the course type; courseInfo must be set
                        // by then.
                        EventBus.getDefault().post(new CourseEvents.CourseExitEvent(
                                courseInfo.getCourseNo(),
                                currentMillis,
                                nextAction,
                                exitCode,
                                0, courseInfo.getType()));
                            }
                        }, 100);
                    }
    }
}
