/*
 * Turns a course's section list into player configuration, runs a CoursePlayer, passes its
 * callbacks on to the view, and builds a completion record with a calorie estimate. The
 * constructor registers on EventBus and builds the static player factory with a callback.
 * setCourseInfo must come next: it derives filteredActions and actionList, builds the rest video
 * list and the audio and video maps (the video map also fills totalDuration and
 * cumulativeDurations), then creates and starts the player. Progress callbacks fill timesMap and
 * metsMap by actionList index, and calculateCalory and createCourseRecordBean later read them.
 * onDestroy stops the player, releases the factory, clears the collections and unregisters.
 */
package com.fenvatia.scale.ui.activity.course.play;

import com.fenvatia.scale.common.AudioPlayer;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.scale.ui.activity.course.play.client.core.ActionAudioConfig;
import com.fenvatia.scale.ui.activity.course.play.client.core.ActionMapConfig;
import com.fenvatia.scale.ui.activity.course.play.client.core.CoursePlayer;
import com.fenvatia.scale.ui.activity.course.play.client.core.CoursePlayerFactory;
import com.fenvatia.scale.ui.activity.course.play.client.core.PlayerCallback;
import com.fenvatia.scale.ui.activity.course.play.client.core.PlayerConfig;
import com.fenvatia.scale.ui.activity.course.play.client.core.RestVideoItem;
import com.fenvatia.scale.ui.activity.course.play.client.core.VideoListConfig;
import com.fenvatia.scale.ui.activity.course.play.client.core.VideoMapConfig;
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.EventMessages;
import logging.Logger;

public class CoursePlayPresenter implements CoursePlayContract.Presenter {

    private static final String TAG = "CoursePlayPresenter";
    
    // 去掉子标题后的全部条目（含休息）
    List<CourseActionBean> filteredActions = new ArrayList<>();
    /**
     * Only real actions, with subtitles (type 3) and rests (type 2) removed; its indexes are the
     * ones used by the player callbacks, both config maps, actionIndex, metsMap and timesMap.
     */
    List<CourseActionBean> actionList = new ArrayList<>();
    /**
     * Action index to METs value, written on every progress callback; its size is the
     * completed-action count, and holding the last index marks the course as finished.
     */
    HashMap<Integer, Integer> metsMap = new HashMap<>();
    /**
     * Action index to the last num reported by onActionProgress; num is scaled by 1000 for the
     * view's milliseconds, and calculateCalory divides it by 60 as minutes.
     */
    HashMap<Integer,Integer> timesMap = new HashMap<>();
    /**
     * End offset in ms of each video segment, rebuilt from scratch by buildVideoMap together with
     * totalDuration.
     */
    private ArrayList<Long> cumulativeDurations = new ArrayList<>();
    long totalDuration = 0;
    private CoursePlayContract.PresenterView view;
    private int actionIndex;
    private CourseInfoBean courseInfo;
    /**
     * Wall-clock seconds since the epoch, captured in onPlayInit and copied into the record.
     */
    private int startTime;
    /**
     * Static, so it is shared by all instances; each constructor replaces it and onDestroy
     * releases it.
     */
    private static CoursePlayerFactory sPlayerFactory;
    /**
     * Last value from onPlayTimer, used as the record duration.
     */
    protected int elapsedMillis;
    /**
     * Read from CourseUtils at construction; tipVolume and numVolume start at 0 and change only
     * through volume events.
     */
    private int bgmVolume;
    private int tipVolume;
    private int numVolume;

    CoursePlayer player;
    PlayerConfig playerConfig;
    private AudioPlayer audioPlayer;
    /**
     * True while the current action carries step title type 5; it makes pauseRest and resumeRest
     * run only on a change of state, not on every action.
     */
    private boolean inRestStep;
    private List<Integer> restIndexes = new ArrayList<>();

    /**
     * Registers on EventBus before any player exists, so the event handlers must tolerate a null
     * player until setCourseInfo runs.
     */
    public CoursePlayPresenter(CoursePlayContract.PresenterView view) {
        this.view = view;
        bgmVolume = CourseUtils.getBgmVolume();
        EventBus.getDefault().register(this);

        sPlayerFactory = new CoursePlayerFactory.Builder()
                .setContext(view.getContext())
                .setVideoRootView(view.getVideoRootView())
                .setCallback(PlayerCallback.wrap(new PlayerCallback() {
                    @Override
                    public void onActionProgress(int index, long num, long allNum, float percent) {
                        // get throws if the player reports an index outside actionList, so the
                        // player's indexes must match the list built in setCourseInfo, which feeds
                        // both maps.
                        CourseActionBean action = actionList.get(index);
                        // Overwritten on each progress tick, so it holds the latest count for that
                        // action.
                        timesMap.put(index, (int) num);

                        metsMap.put(index, action.getMets());
                
                        Timber.e("tubage:onActionProgress index:" + index + " time:" + elapsedMillis + " num:" + num);
                        Timber.e("tubage:onActionProgress " + index + " num:" + num + " allNum:" + allNum + " percent:" + percent);
                        // Seconds become ms for the view, for example num 12 becomes 12000.
                        view.onActionProgress(index, num * 1000, allNum * 1000);
                    }

                    @Override
                    public void onCountDown(int countdown) {
                        view.onCountDown(countdown);
                        /*
                         * 播放开始，背景音乐音量恢复正常
                         */
                        if (countdown == 0) {
                            setBgmVolume(true);
                        }
                
                    }

                    @Override
                    public void onPlayInit() {
                        // Integer division truncates to whole seconds.
                        startTime = (int) (System.currentTimeMillis() / 1000);
                        view.onPlayInit();
                    }

                    @Override
                    public void onPlayComplete() {
                        // The player is still told to advance before the record is built.
                        CoursePlayer player = getPlayer();
                        if (player != null)
                            player.playNextAction();

                        // Without course info no record can be built, so the view is never told of
                        // completion.
                        if (courseInfo == null) {
                            return;
                        }

                        // Built now, before the delayed post, so it reflects the maps and
                        // elapsedMillis as they are at completion.
                        final CourseRecordBean record = createCourseRecordBean();

                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.onPlayComplete(record);
                            }
                        }, 100);
                    }

                    @Override
                    public void onPlayFail(int status, int what) {
                        view.onPlayFail(status, what);
                    }

                    @Override
                    public void onPlayTimer(int currentMillis) {
                        elapsedMillis = currentMillis;
                        Timber.e("tubage:exitExercise.....currentMillers:" + currentMillis);
                        // Only elements 1 and 2 of the formatted array form the shown text;
                        // element 0 is dropped.
                        String[] time = TimeFormatter.format(currentMillis);
                        String duration = time[1] + ":" + time[2];
                        view.onPlayTimer(duration, currentMillis);
                    }

                    @Override
                    public void onPlayActonName(String name, int index, int size, int allTotal, int stepIndex, int stepCount, String stepName) {
                        // Set before getCurrentAction so the lookup reads the new action, not the
                        // previous one.
                        actionIndex = index;
                
                        Timber.e("tubage:onPlayActonName.....onPrepare:" + name + " indext:" + index + " size:"+size +" stepName: ===" + stepName);
                        CourseActionBean action = getCurrentAction();
                        // Type 5 was copied from the preceding subtitle in buildActionList;
                        // entering a run of such actions pauses once, and the first action outside
                        // the run resumes once.
                        if (action != null && action.getStepTitleType() == 5) {
                            //休息期间
                            if (!inRestStep) {
                                inRestStep = true;
                                CoursePlayManager.pauseRest(view.getContext());
                            }
                        } else {
                            //动作期间
                            if (inRestStep) {
                                inRestStep = false;
                                CoursePlayManager.resumeRest(view.getContext());
                            }
                        }
                
                        // Halves background music while the action is introduced; onCountDown(0)
                        // restores it.
                        setBgmVolume(false);

                        view.onPlayActonName(name, index, size, allTotal, stepIndex, stepCount, stepName);
                        // Resets the view's progress for the new action to zero.
                        view.onActionProgress(index, 0, 0);
                    }

                    @Override
                    public void onShowBackIcon(boolean isShow) {
                        view.onShowBackIcon(isShow);
                    }

                    @Override
                    public void onShowForwardIcon(boolean isShow) {
                        view.onShowForwardIcon(isShow);
                    }

                    @Override
                    public void onVideoProgress(long progress) {
                        Timber.e("tubage:PlayActionTimerMonitor onVideoProgress:" + progress);
                        // Passes the totals from buildVideoMap so the view can place the progress
                        // within the segments.
                        view.onProgress(progress, totalDuration, cumulativeDurations);
                    }

                    @Override
                    public void onVideoRhythmByNum(int soundId, int rhythm, int curEnergy, int count, int totalCount) {
                        view.refreshActionState(rhythm, count, totalCount);
                        Timber.e("tubage:onVideoRhythmByNum " + soundId +
                                " num:" + count);
                        // A count of 0 plays nothing; a positive count is passed directly as the
                        // sound id to playCountdownSound.
                        if (count > 0)
                            playCountdownSound(count);
                    }

                    @Override
                    public void onVideoRhythmByDidi(int state, int rhythem, int curEnergy, int tid) {
                        view.refreshActionState(rhythem, state, tid);
                        Timber.e("tubage:onVideoRhythmByDidi " + state);
                        // Each didi beat plays the same fixed sound id.
                        playCountdownSound(210);
                    }

                    @Override
                    public void onShowRest(final long time, final String desc, final String hint, final String link, final String title) {
                        // Posted 50 ms later rather than called directly.
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.onShowRest(time, desc, hint, link, title);
                            }
                        }, 50);
                    }

                }))
                .build();
    }

    /**
     * Called with filteredActions, which keeps rests, so prev and next are the neighbouring
     * entries in that list and may themselves be rests; a rest at either end lacks the missing
     * neighbour. An audio path is set only for a non-empty name ending in .mp3.
     */
    private ArrayList<RestVideoItem> buildRestVideoList(List<CourseActionBean> actionList) {
        ArrayList<RestVideoItem> restVideoList = new ArrayList<>();
        
        for (int i = 0; i < actionList.size(); i++) {
            CourseActionBean action = actionList.get(i);
            if (action.getType() == 2) {
                RestVideoItem restItem = new RestVideoItem();
                restItem.setDuration(action.getDurationInt());
                if (i + 1 < actionList.size()) {
                    restItem.setNextAction(actionList.get(i + 1));
                }
                if (i - 1 >= 0) {
                    restItem.setPrevAction(actionList.get(i - 1));
                }
                if (StringUtils.isNotEmpty(action.getAudioFile()) && action.getAudioFile().endsWith(".mp3")) {
                    restItem.setAudioPath(view.getCurrentCoursesFilePath() + action.getAudioFile());
                }
                Timber.e("tubage:video 休息下标：" + i);
                restVideoList.add(restItem);
            }
        }
        
        return restVideoList;
    }
    
    // 去掉子标题和休息条目，为动作补上所属步骤的标题类型、名称和语音
    private List<CourseActionBean> buildActionList(List<CourseActionBean> actionList) {
        // Refills the field in place and returns that same list, so callers that hold it see the
        // new contents.
        this.actionList.clear();
        // Actions before any subtitle get step title type 0.
        int lastStepTitleType = 0;

        for (int i = 0; i < actionList.size(); i++) {
            CourseActionBean action = actionList.get(i);
            if (action.getType() == 3) { //子标题
                lastStepTitleType = action.getStepTitleType();
                continue;
            }
            if (action.getType() == 2) { //休息
                continue;
            }

            // This mutates the shared bean, and filteredActions holds the same objects.
            action.setStepTitleType(lastStepTitleType);
            // The neighbour is taken from the raw input list, so a rest or subtitle between them
            // counts.
            CourseActionBean prev = i - 1 >= 0 ? actionList.get(i - 1) : null;
            // Only the first action right after a subtitle gets the step name and audio, and not
            // when that subtitle is the first entry: for [T1, A, T2, B, C], A gets none, B gets
            // T2's, C gets none.
            if (prev != null
                    && prev.getType() == 3
                    && i - 1 != 0) {
                action.setStepNameAudioFile(prev.getNameAudioFile());
                action.setStepName(prev.getName());
            }

            this.actionList.add(action);
        }
        
        return this.actionList;
    }

    /**
     * Drops only subtitles and keeps rests, filling the field in place with the same bean objects.
     */
    private List<CourseActionBean> buildActionListWithoutTitles(List<CourseActionBean> actionList) {
        filteredActions.clear();
        for (CourseActionBean action : actionList) {
            if (action.getType() == 3) //子标题
                continue;
                
            filteredActions.add(action);
        }
        
        return filteredActions;
    }

    /**
     * Sums METs × 3.5 × weight / 200 × minutes over every action that has entries in both maps;
     * for example METs 8, weight 60 and 90 s give 8 × 3.5 × 60 / 200 × 1.5 = 12.6.
     */
    private int calculateCalory() {
        float weight = UserManager.getInstance().getUserInfo().getBasisWeight();
        // 未设置体重时按性别取缺省体重
        if (weight == 0) {
            if (UserManager.getInstance().getUserInfo().getSex() == 1) {
                weight = 75;
            } else {
                weight = 58;
            }
        }

        float allCalory = 0;
        // Iterates over actionList indexes, so an action with no progress report adds nothing.
        for (int i = 0; i < actionList.size(); i++) {
            if (!timesMap.containsKey(i))
                continue;

            float time = (float) timesMap.get(i) / 60;
            if (!metsMap.containsKey(i))
                continue;

            int mets = metsMap.get(i);
            float color = (float) (mets * 3.5 * weight / 200 * time);
            allCalory += color;

            Timber.e("tubage:calculateCalory: f :" + color + " allCalory:" + allCalory);
        }

        // The float sum is rounded to an int by NumberUtils.
        return NumberUtils.round(allCalory);
    }

    /**
     * Keyed by actionList index with count fixed at 1; name and audio paths are the course
     * directory plus the file name with no check, while the step audio path is set only for an
     * .mp3 name.
     */
    private HashMap<Integer, ActionAudioConfig> buildAudioMap(List<CourseActionBean> actionList) {
        HashMap<Integer, ActionAudioConfig> audioMap = new HashMap<>();

        for (int i = 0; i < actionList.size(); i++) {
            CourseActionBean action = actionList.get(i);

            ActionAudioConfig actionItem = new ActionAudioConfig();
            actionItem.setCount(1);
            actionItem.setName(action.getName());
            actionItem.setSerialNumber(action.getSerialNumber());
            actionItem.setDuration(action.getDuration());
            actionItem.setDurationPerAction(action.getDurationPerAction());
            actionItem.setActionType(action.getActionType());
            actionItem.setActionCount(action.getActionCount());
            actionItem.setNameAudioPath(view.getCurrentCoursesFilePath() + action.getNameAudioFile());
            actionItem.setAudioPath(view.getCurrentCoursesFilePath() + action.getAudioFile());

            if (StringUtils.isNotEmpty(action.getStepNameAudioFile())
                    && action.getStepNameAudioFile().endsWith(".mp3")) {
                actionItem.setStepAudioPath(view.getCurrentCoursesFilePath() + action.getStepNameAudioFile());
            }
            actionItem.setStepName(action.getStepName());

            Timber.e("tubage:setActionAudioUrl path:" + actionItem.getAudioUrl());
            Timber.e("tubage:setActionTipsAudioUrl path:" + actionItem.getTipsAudioUrl());
            Timber.e("tubage:setActionStepAudioUrl path:" + actionItem.getStepAudioUrl());

            audioMap.put(i, actionItem);
        }

        return audioMap;
    }

    /**
     * Keyed by actionList index with count taken from the action count; as a side effect it resets
     * and rebuilds totalDuration and cumulativeDurations, which initProgressView and
     * onVideoProgress read.
     */
    private HashMap<Integer, ActionAudioConfig> buildVideoMap(List<CourseActionBean> actionList) {
        HashMap<Integer, ActionAudioConfig> videoMap = new HashMap<>();
        cumulativeDurations.clear();
        totalDuration = 0;
        
        for (int i = 0; i < actionList.size(); i++) {
            CourseActionBean action = actionList.get(i);

            ActionAudioConfig videoItem = new ActionAudioConfig();
            videoItem.setCount(action.getActionCount());
            videoItem.setDuration(action.getDuration());
            videoItem.setDurationPerAction(action.getDurationPerAction());
            videoItem.setName(action.getName());
            videoItem.setSerialNumber(action.getSerialNumber());
            videoItem.setActionCount(action.getActionCount());
            videoItem.setVideoPath(view.getCurrentCoursesFilePath() + action.getVideoFile());
            videoItem.setStepName(action.getStepName());
            videoItem.setActionType(action.getActionType());
            
            if (action.getActionType() == 2) {
                Timber.e("tubage:setActionVideo path:" + videoItem.getVideoPath() + " 时间:" + videoItem.getCount() + " pathid:" + videoItem.getPathId());
            } else {
                Timber.e("tubage:setActionVideo path1:" + videoItem.getVideoPath() + " 个数:" + videoItem.getCount()
                        +" 单个时长："+action.getDurationPerAction()
                        +" 循环次数："+action.getActionCount()
                        + " pathid:" + videoItem.getPathId());
            }

            videoMap.put(i, videoItem);
            // cumulativeDurations[i] is the end of segment i in ms. For durations 30 s and 45 s it
            // holds 30000 and 75000.
            totalDuration += action.getDuration() * 1000;
            Timber.e("tubage:progress allVideoDuration:" + totalDuration +
                    "  bean.getDuration()：" + (long) action.getDuration());
            cumulativeDurations.add(totalDuration);
        }
        return videoMap;
    }

    @Override
    public int getSegmentCount() {
        // Zero before setCourseInfo; afterwards it equals the number of actions in actionList.
        return cumulativeDurations.size();
    }

    @Override
    public void onCountdownStart() {
        // Fixed sound id for the start of the countdown.
        playCountdownSound(202);
    }

    @Override
    public void setCourseInfo(final CourseInfoBean courseInfo) {
        // Stored before validation, so courseInfo is already replaced when the exception is thrown
        // for a null or empty section list.
        this.courseInfo = courseInfo;
        if (courseInfo.getSectionList() == null || courseInfo.getSectionList().size() == 0)
            throw new IllegalStateException("CourseInfoBean error!");

        // Both builders read the same raw section list; buildActionList also stamps step title
        // types onto the beans that filteredActions holds.
        buildActionListWithoutTitles(courseInfo.getSectionList());
        buildActionList(courseInfo.getSectionList());

        VideoListConfig videoListConfig = new VideoListConfig.Builder()
                .setList(buildRestVideoList(filteredActions))
                .build();
        ActionMapConfig actionMapConfig = new ActionMapConfig.Builder()
                .setMap(buildAudioMap(actionList))
                .build();
        VideoMapConfig videoMapConfig = new VideoMapConfig.Builder()
                .setMap(buildVideoMap(actionList))
                .build();

        playerConfig = new PlayerConfig.Builder()
                .setVideoList(videoListConfig)
                .setActionMap(actionMapConfig)
                .setVideoMap(videoMapConfig)
                .build();

        // Runs after buildVideoMap so the totals it receives are already filled in.
        if (view != null) {
            view.initProgressView(totalDuration, cumulativeDurations);
        }

        // Without a factory no player is created, so playback and startCourse are skipped.
        if (sPlayerFactory != null) {
            player = sPlayerFactory.createPlayer(playerConfig);
            // The stored video volume is a percentage, scaled to 0–1 here.
            player.setVolume(CourseUtils.getVideoVolume() / 100f);
            player.execute();

            CoursePlayManager.startCourse(view.getContext(), courseInfo.getCourseNo());
        }
    }

    @Override
    public CourseActionBean getNextAction() {
        CourseActionBean action = null;
        
        // Returns null for an empty list or when the current action is the last one.
        if (actionList.size() > 0 && actionIndex + 1 < actionList.size()) {
            action = actionList.get(actionIndex + 1);
        }
        
        return action;
    }

    // 音量大小自动适配
    @Override
    public void setBgmVolume(boolean isMainVolume) {
        // Action intros use half volume, everything else full: a bgmVolume of 80 gives 0.4 or 0.8.
        float factor = (float) (isMainVolume ? 1.0F : 0.5F);

        Timber.e("课程背景音乐音量调整： 是否正常音量：" + isMainVolume + " 音量： " + bgmVolume
                + " 调整系数： " + 0.5F + "目标音量：" + (bgmVolume * factor / 100f));

        CoursePlayManager.setVolume(bgmVolume * factor / 100f);
    }

    // 倒计时音效
    public void playCountdownSound(int id) {
        // Each call makes a new AudioPlayer that finalizes itself on completion or error; the
        // field keeps only the latest one, so onCourseVolumeNum adjusts only that one.
        String numPath = CoursePlayResources.getAudioPath(view.getContext().getApplicationContext(),id);
        final AudioPlayer soundPlayer = new AudioPlayer(view.getContext().getApplicationContext());
        audioPlayer = soundPlayer;

        // Initial volume comes from CourseUtils, not from the numVolume field.
        audioPlayer.setVolume(CourseUtils.getNumVolume() / 100f);

        audioPlayer.setListener(new AudioPlayer.AudioPlayerListener() {
            @Override
            public void onError(Exception e) {
                soundPlayer.finalize();
            }

            @Override
            public void onPlayStart(int audios) {

            }

            @Override
            public void onBufferUpdate(int progress) {

            }

            @Override
            public void onLoadingComplete(Map<String, Long> i, int total) {

            }

            @Override
            public void onPlayComplete(int audios) {
                soundPlayer.finalize();
            }
        }).play(numPath);
    }

    @Override
    public CoursePlayer getPlayer() {
        
        return player;
    }

    @Override
    public CourseActionBean getCurrentAction() {
        CourseActionBean action = null;
        // Null when the list is empty or actionIndex is past its end.
        if (actionList.size() > 0 && actionIndex < actionList.size()) {
            action = actionList.get(actionIndex);
        }

        return action;
    }

    @Override
    public CourseRecordBean createCourseRecordBean() {
        CourseRecordBean record = new CourseRecordBean();
        Timber.e("tubage:onPlayComplete ......");
        int color = calculateCalory();
        Timber.e("tubage:METs: " + " color:" + color + " currentMillers:" + elapsedMillis + " completecount:" + courseInfo.getCompleteCount());
        record.setBurn(color);
        record.setImgUrl(courseInfo.getImgUrl());
        record.setName(courseInfo.getName());
        record.setLevel(courseInfo.getLevel());
        record.setDuration(elapsedMillis);
        record.setStartTime(startTime);
        record.setCourseNo(courseInfo.getCourseNo());
        record.setCompleteCount(courseInfo.getCompleteCount() + 1);
        record.setType(courseInfo.getType());
        // Counts every action that reported progress at least once, not only those played to the
        // end.
        record.setCompleteActionCount(metsMap.size());
        //如果完成最后动作，那么算完成次课程
        if (metsMap.containsKey(actionList.size() - 1)) {
            record.setIsFinish(1);
        } else {
            record.setIsFinish(0);
        }

        CourseBean courseBean = CydeTorManager.getInstance().getCurrentCourse();
        if (view != null && courseBean != null) {
            record.setUserTrainId(courseBean.getUserTrainId());
            record.setUserTrainCourseId(courseBean.getUserTrainCourseId());
            record.setIsTrainComplete(courseBean.isTrainComplete());
        }
        return record;
    }

    @Override
    public int getElapsedMillis() {
        return elapsedMillis;
    }

    @Override
    public void releaseAudio() {
        // Acts only while a rest step is active; otherwise nothing is paused.
        if (inRestStep && view.getContext() != null) {
            CoursePlayManager.pauseRest(view.getContext());
        }
    }

    @Override
    public List<CourseActionBean> getActionList() {
        return actionList;
    }

    @Override
    public HashMap<Integer, Integer> getMetsMap() {
        return metsMap;
    }

    @Override
    public HashMap<Integer, Integer> getTimesMap() {
        return timesMap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionFinish(CourseEvents.ActionFinishEvent event) {
        // Advances playback on the main thread; the event is ignored before setCourseInfo has
        // created a player.
        if (player != null) player.playNextAction();
    }

    @Subscribe
    public void onActionChangeEvent(EventMessages.ActionChangeEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeBgm(CourseEvents.BgmVolumeEvent event) {

        // An unchanged value is ignored.
        if (event.getValue() == bgmVolume)
            return;

        bgmVolume = event.getValue();
        Timber.e("tubage:onCourseVolumeBgm:" + bgmVolume);

        // Always applies full volume, even in the middle of an action intro where it was halved.
        setBgmVolume(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeNum(CourseEvents.NumVolumeEvent event) {

        // numVolume starts at 0, so a first event carrying 0 is ignored.
        if (event.getValue() == numVolume)
            return;

        numVolume = event.getValue();
        Timber.e("tubage:onCourseVolumeNum:" + numVolume);

        if (audioPlayer != null) audioPlayer.setVolume(numVolume / 100f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseVolumeTip(CourseEvents.TipVolumeEvent event) {

        if (event.getValue() == tipVolume)
            return;

        tipVolume = event.getValue();
        Timber.e("tubage:onCourseVolumeTip:" + tipVolume);

        // Sets the whole player volume, replacing the video volume set in setCourseInfo.
        if (player != null) player.setVolume(tipVolume / 100f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerError(CourseEvents.PlayerErrorEvent event) {
    }

    @Override
    public void onDestroy() {

        Logger.debug(TAG, "fenvatia:onDestroy....");

        // The player is stopped before the static factory is released; then the collections are
        // cleared and EventBus is unregistered, with a guard against a second call.
        if (getPlayer() != null) {
            getPlayer().stop();
        }
        if (sPlayerFactory != null) {
            sPlayerFactory.release();
        }
        metsMap.clear();
        timesMap.clear();
        filteredActions.clear();
        actionList.clear();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void pausePlayback(CourseInfoBean courseInfoBean) {
        // Ignores its argument and stops the player outright; it needs setCourseInfo to have
        // created a player.
        getPlayer().stop();
    }

}
