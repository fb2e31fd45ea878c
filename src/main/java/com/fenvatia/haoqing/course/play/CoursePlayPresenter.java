/*
 * Drives one course playback session. It turns a course's section list into audio, video and
 * rest-step sources and hands them to a Player2 built from a shared PlayerHost. It relays that
 * player's callbacks to the PlayContract view. pausePlay has to run before loadCourseInfo, because
 * loadCourseInfo creates the player only when playerFactory is already set. The callbacks record
 * per-action progress and METs in timesMap and metsMap, which calculateCalories and
 * createCourseRecordBean read to build the completion record. Volume changes arrive as EventBus
 * events, and onDestroy releases the players, clears the collections and unregisters from the bus.
 */
package com.fenvatia.haoqing.course.play;

import course.router.CourseHelper;

import com.fenvatia.haoqing.common.MediaPlayerControl;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common2.AssetPathUtil;
import app.common2.BackgroundMusicPlayer;
import unnamed.TimeUtils;

import playback.AudioPlayUrlSource;
import playback.CourseActionState;
import playback.PlayItem;
import playback.Player2;
import playback.PlayerCallback2;
import playback.PlayerHost;
import playback.SegmentPlaylist;
import playback.VideoPlayUrlSource;
import playback.VideoSourceHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import course.download.CourseFilterModels;

import app.util7.UserInfoUtil;

import app.train.CydeTorManager;

import app.date.NumberUtils;
import app.date.StringUtil;

import app.logging.FileLogger;

import app.compose.stability.PlayerEvents;

import logging.Logger;

import com.fenvatia.haoqing.ui.ActivityStack;

public class CoursePlayPresenter implements PlayContract.PlayPresenter{

    public static final String TAG = "CoursePlayPresenter";
    private MediaPlayerControl mediaPlayer;
    private Player2 player;
    private CourseInfoBean courseInfo;
    /**
     * Epoch time in seconds, set when the player reports onStart and copied into the completion
     * record as its start time.
     */
    private int startTime;
    /**
     * Last position reported through onTrack. getCurrentStep returns it and the completion record
     * uses it as the duration.
     */
    private int currentMillis;
    /**
     * Set from groupCount on each media change; getNextAction reads actionList at this index and
     * getCurrentAction reads the entry after it.
     */
    private int actionIndex;
    /**
     * Sections without type 3 entries, so rest entries (type 2) stay in; the same list instance is
     * cleared and refilled by filterActions and feeds buildRestSteps.
     */
    private List<CourseActionBean> filteredActions = new ArrayList<>();
    /**
     * Sections that are neither type 3 nor type 2, built by prepareActions; its indexes are the
     * keys of the audio and video item maps, so player callback indexes address this list.
     */
    private ArrayList<CourseActionBean> actionList = new ArrayList<>();
    /**
     * Action index to METs, written in onBufferUpdate; its size is the completed-action count and
     * the presence of the last index marks the course as finished.
     */
    private HashMap<Integer, Integer> metsMap = new HashMap<>();
    /**
     * Action index to the latest progress value; calculateCalories divides it by 60 to get
     * minutes, so it is treated as seconds.
     */
    private HashMap<Integer, Integer> timesMap = new HashMap<>();
    /**
     * Running end time of each action in milliseconds, filled by buildVideoActions; for durations
     * 30 and 45 it holds 30000 and 75000.
     */
    private ArrayList<Long> progressTimes = new ArrayList<>();
    private long totalDuration = 0L;
    private List<Integer> pauseIndexes = new ArrayList<>();
    /**
     * Percentages from 0 to 100, divided by 100 before being passed to a player. tipVolume and
     * numVolume start at 0, so an event carrying 0 is ignored until another value has been
     * applied.
     */
    private int bgmVolume;
    private int tipVolume;
    private int numVolume;
    /**
     * Static, so it is shared by every presenter; loadCourseInfo uses whichever host the most
     * recent pausePlay call built.
     */
    private static PlayerHost playerFactory;
    private PlayContract.PlayView view;
    private VideoSourceHolder playConfig;
    /**
     * True while the default background track has replaced the course's own track for a
     * stepTitleType 5 action.
     */
    private boolean bgmMuted;

    /**
     * Registers on the EventBus for the volume and player events below; onDestroy must run to
     * unregister this instance.
     */
    public CoursePlayPresenter(PlayContract.PlayView view) {
        this.view = view;
        bgmVolume = CourseHelper.getCourseVolumeBgm();
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCurrentStep() {
        return currentMillis;
    }

    @Override
    public void pausePlay() {
        // Builds the PlayerHost and its callback set and stores it in the static playerFactory;
        // nothing plays here, because loadCourseInfo later creates and starts the player from this
        // host.
        playerFactory = new PlayerHost.Builder()
                .setBaseContext(view.getContext())
                .setRootView(view.getVideoRootView())
                .setEventListenerFactory(PlayerCallback2.factoryOf(new PlayerCallback2() {
                    @Override
                    public void onBufferUpdate(int index, long progress, long bufferedPosition, float bufferedPercentage) {
                        // The index is used directly on actionList, so the player's item indexes
                        // must follow actionList order as the builders set them up.
                        CourseActionBean courseActionBean = actionList.get(index);
                        Logger.e("tubage:onActionProgress index:" + index + " time:" + currentMillis
                        + " num:" + progress);
                        // Each update overwrites the entry, so both maps keep only the latest
                        // progress for an action, not a sum.
                        timesMap.put(index, (int) progress);
                        metsMap.put(index, courseActionBean.getMets());

                        Logger.e("tubage:onActionProgress "+index+ " num:" + progress
                                + " allNum:" + bufferedPosition + " percent:" + bufferedPercentage);


                        // Both values are scaled by 1000 for the view, so a progress of 12 arrives
                        // as 12000.
                        view.onActionProgress(index,progress*1000, bufferedPosition*1000);
                    }

                    @Override
                    public void onState(int state) {
                        view.onCountDown(state);
                        // State 0 restores full background volume, undoing the halving done on
                        // every media change.
                        if (state == 0) {
                            setBgmEnabled(true);
                        }
                    }

                    @Override
                    public void onStart() {
                        startTime = (int)(System.currentTimeMillis()/1000);
                        view.onPlayInit();
                    }

                    @Override
                    public void onStop() {
                        // The player is released before the record is built; when no course was
                        // loaded no record is produced.
                        if (player != null) {
                            player.release();
                        }
                        if(courseInfo == null){
                            return;
                        }
                        CourseRecordBean data = createCourseRecordBean();

                        // The record is built now, but the view gets it only after a 100 ms delay
                        // posted through ActivityStack.
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.onPlayComplete(data);
                            }
                        }, 100);
                    }

                    @Override
                    public void onSize(int width, int height) {
                        view.onPlayFail(width, height);
                    }

                    @Override
                    public void onTrack(int position) {
                        currentMillis = position;
                        Logger.e("tubage:exitExercise.....currentMillers:"+currentMillis);
                        // Only the second and third parts of the split time are shown, joined with
                        // a colon, while the raw position is passed along as well.
                        String[] time = TimeUtils.splitTime(position);
                        view.onPlayTimer(time[1] + ":" + time[2],position);
                    }

                    @Override
                    public void onMediaChanged(String groupName, int groupCount, int groupTotal, int groupTime,
                            int groupLoop, int groupCoolDown, String stepText) {
                        // groupCount becomes the action index, so getNextAction returns the action
                        // the player just switched to.
                        actionIndex = groupCount;
                        Logger.e("tubage:onPlayActonName.....onPrepare:" + groupName
                        + " indext:" + groupCount + " size:"+groupTotal +" stepName: ==="+stepText);
                        CourseActionBean nextAction = getNextAction();
                        // stepTitleType 5 is inherited from the last type 3 section in
                        // prepareActions; the flag keeps the default track from restarting on each
                        // media change and lets the course track come back once such actions end.
                        if(nextAction != null && nextAction.getStepTitleType() == 5){
                            if(!bgmMuted){
                                bgmMuted = true;
                                BackgroundMusicPlayer.playDefaultTrack(view.getContext());
                            }
                        }else if (bgmMuted){
                            bgmMuted = false;
                            BackgroundMusicPlayer.restoreTrack(view.getContext());
                        }
                        // Halves background volume for every new action, for example bgmVolume 80
                        // gives 0.4; onState(0) brings it back to 0.8.
                        setBgmEnabled(false);
                        view.onPlayActonName(groupName, groupCount, groupTotal, groupTime, groupLoop, groupCoolDown, stepText);
                        // Resets the view's progress for the new action to zero.
                        view.onActionProgress(groupCount,0, 0);

                    }

                    @Override
                    public void onPlayingChanged(boolean isPlaying) {
                        view.onShowBackIcon(isPlaying);
                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {
                        view.onShowForwardIcon(isLoading);
                    }

                    @Override
                    public void onSeek(long ms) {
                        Logger.e("tubage:PlayActionTimerMonitor onVideoProgress:" + ms);
                        view.onProgress(ms, totalDuration, progressTimes);
                    }

                    @Override
                    public void onQuality(int type, int index, int time, int stepByNum, int repeatCount) {
                        // 视频节奏提示进度
                        view.refreshActionState(index, stepByNum, repeatCount);
                        Logger.e("tubage:onVideoRhythmByNum " + type+" num:"+stepByNum);
                        // stepByNum is used as the sound asset id, so 0 or a negative value plays
                        // no sound.
                        if(stepByNum > 0) {
                            playSound(stepByNum);
                        }
                    }

                    @Override
                    public void onRange(int type, int index, int time, int direction) {
                        view.refreshActionState(index, type, direction);
                        Logger.e("tubage:onVideoRhythmByDidi " + type);
                        // Every range callback plays asset id 210, whatever the direction.
                        playSound(210);
                    }

                    @Override
                    public void onEvent(long duration, String groupName, String groupStep, String groupReady, String groupRest) {
                        // Rest information reaches the view after a 50 ms delay.
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.onShowRest(duration, groupName, groupStep, groupReady, groupRest);
                            }
                        },50);
                    }


                }))
                .build();

    }

    /**
     * Reuses and returns the filteredActions field itself, so earlier references to the returned
     * list see the new contents.
     */
    private List<CourseActionBean> filterActions(List<CourseActionBean> sectionList) {
        filteredActions.clear();
        for (CourseActionBean bean : sectionList) {
            if (bean.getType() == 3) {
                continue;
            }
            filteredActions.add(bean);
        }
        return filteredActions;
    }

    @Override
    public void saveCourseInfo(CourseInfoBean courseInfoBean) {
        // The argument is not used; the call only stops the player, which must already have been
        // created by loadCourseInfo.
        getMusicPlayer().stop();
    }

    @Override
    public Player2 getMusicPlayer() {
        return player;
    }


    @Override
    public void setBgmEnabled(boolean normal){
        // With bgmVolume 60, normal gives 0.6 and reduced gives 0.3.
        float vol = ((normal?bgmVolume : bgmVolume*0.5f)/100f);
        Logger.e("课程背景音乐音量调整： 是否正常音量："+normal +" 音量： "+bgmVolume+" 调整系数： "+0.50f+"目标音量："+vol);

        BackgroundMusicPlayer.setVolume(vol);
    }

    @Override
    public void loadCourseInfo(CourseInfoBean courseInfo) {
        // courseInfo is stored before validation, so a null or empty section list throws
        // IllegalStateException with the field already replaced.
        this.courseInfo = courseInfo;
        if (courseInfo.getSectionList() == null || courseInfo.getSectionList().size() == 0) {
            throw new IllegalStateException("CourseInfoBean error!");
        }
        filterActions(courseInfo.getSectionList());

        // Order matters: prepareActions fills actionList for the audio and video builders, and
        // buildVideoActions fills totalDuration and progressTimes before initProgressView reads
        // them.
        prepareActions(courseInfo.getSectionList());
        SegmentPlaylist subtitle = new SegmentPlaylist.Builder()
                .setItems(buildRestSteps(filteredActions))
                .build();

        AudioPlayUrlSource audio = new AudioPlayUrlSource.Builder()
                .setItems(buildAudioActions(actionList))
                .build();

        VideoPlayUrlSource video = new VideoPlayUrlSource.Builder()
                .setItems(buildVideoActions(actionList))
                .build();

        playConfig = new VideoSourceHolder.VideoSourceBuilder()
                .setSubtitleUrls(subtitle)
                .setAudioUrls(audio)
                .setVideoUrls(video)
                .build();

        if(view != null) {
            view.initProgressView(totalDuration, progressTimes);
            view.initCourseAction(actionList);
        }

        // Without a prior pausePlay there is no host and nothing plays. Otherwise the player gets
        // the saved tip volume, starts, and the course's background music begins.
        if(playerFactory != null) {
            player = playerFactory.create(playConfig);
            player.setVolume(CourseHelper.getCourseVolumeTip()/100f);
            player.execute();
            BackgroundMusicPlayer.play(view.getContext(),courseInfo.getCourseNo());
        }
    }

    @Override
    public CourseActionBean getNextAction() {

        // Returns the action at actionIndex itself, or null when the list is empty or the index is
        // past the end.
        if (actionList.size() > 0 && (actionIndex) < actionList.size()) {
            return actionList.get(actionIndex);
        }
        return null;
    }

    @Override
    public CourseActionBean getCurrentAction() {
        // Returns the action after actionIndex, so it is null while the last action plays.
        if (actionList.size() > 0 && (actionIndex + 1) < actionList.size()) {
            return actionList.get(actionIndex + 1);
        }
        return null;
    }


    @Override
    public void stopPlay() {
        // Only plays the sound asset with id 202; the player is not stopped here.
        playSound(202);
    }


    @Override
    public int getPlayTime() {
        // Counts the actions built into the video source; it is not a time value.
        return progressTimes.size();
    }

    @Override
    public CourseRecordBean createCourseRecordBean() {
        CourseRecordBean data = new CourseRecordBean();
        Logger.e("tubage:onPlayComplete ......");
        int calories = calculateCalories();
        Logger.e("tubage:METs:  color:" + calories
                + " currentMillers:" + currentMillis
                + " completecount:" + courseInfo.getCompleteCount()
        );
        data.setBurn(calories);
        data.setImgUrl(courseInfo.getImgUrl());
        data.setName(courseInfo.getName());
        data.setLevel(courseInfo.getLevel());
        data.setDuration(currentMillis);
        data.setStartTime(startTime);
        data.setCourseNo(courseInfo.getCourseNo());
        // The new record counts this run, so a course completed twice before reports 3.
        data.setCompleteCount(courseInfo.getCompleteCount() + 1);
        int type = courseInfo.getType();
        data.setType(type);
        // Counts the actions that got at least one progress update.
        data.setCompleteActionCount(metsMap.size());
        // Finished only when the last action reported progress; with an empty actionList the key
        // is -1, which is never present, so it stays 0.
        if (metsMap.containsKey(actionList.size() - 1)) {
            data.setIsFinish(1);
        } else {
            data.setIsFinish(0);
        }

        // Training ids are copied only when a view exists and CydeTorManager has a current course;
        // otherwise those fields keep their defaults.
        CourseBean courseBean = CydeTorManager.getInstance().getCurrentCourse();
        if (view != null && courseBean != null){
            data.setUserTrainId(courseBean.getUserTrainId());
            data.setUserTrainCourseId(courseBean.getUserTrainCourseId());
            data.setIsTrainComplete(courseBean.isTrainComplete());
            data.setVelroNoPlanId(courseBean.getVelroNoPlanId());
        }
        return data;
    }

    @Override
    public List<CourseActionBean> getActionList() {
        // Returns the live field, so callers see later rebuilds and the clearing in onDestroy.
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


    /**
     * Each call creates a new MediaPlayerControl and stores it in mediaPlayer. Its starting volume
     * comes from CourseHelper.getCourseVolumeNum(), and later onCourseVolumeNum changes reach only
     * the instance held at that time.
     */
    public void playSound(int id){
        // The id is turned into an asset path by AssetPathUtil. Each control frees itself through
        // finalize after playback ends or fails, and earlier sounds keep playing when a new one
        // starts.
        String sound = AssetPathUtil.getAssetsPath(view.getContext().getApplicationContext(), id);

        final MediaPlayerControl control = new MediaPlayerControl(view.getContext().getApplicationContext());
        mediaPlayer = control;
        mediaPlayer.setVolume(CourseHelper.getCourseVolumeNum()/100f);
        mediaPlayer.setListener(new MediaPlayerControl.PlayerListener() {
            @Override
            public void onPrepared2(int id) {}

            @Override
            public void onError2(Exception e) {
                control.finalize();
            }

            @Override
            public void onLoadingComplete(Map<String, Long> loadingMap, int totalTime) {

            }

            @Override
            public void onPlayComplete(int totalTime) {
                control.finalize();
            }

            @Override
            public void onPlayStart(int totalTime) {

            }
        }).playAsset(sound);
    }

    @Override
    public void finishCourse() {
        // Acts only while the default track has replaced the course track, and only if the view
        // still has a context.
        if (bgmMuted && view.getContext() != null) {
            BackgroundMusicPlayer.playDefaultTrack(view.getContext());
        }
    }

    @Subscribe
    public void onActionChangeEvent(PlayerEvents.PlayerClickEvent bean) {
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onActionFinish(CourseFilterModels.FilterResetTrigger bean) {
        // A FilterResetTrigger event releases the player on the main thread.
        if (player!=null) {
            player.release();
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onCourseVolumeTip(CourseFilterModels.PriceRangeOption bean) {

        // The level is applied only when it differs from the last one, and only to a player that
        // already exists.
        if (bean.getLevel() != tipVolume){
            tipVolume = bean.getLevel();
            Logger.e("tubage:onCourseVolumeTip:" + tipVolume);
            if (player != null){
                player.setVolume(tipVolume / 100f);
            }
        }


    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onCourseVolumeBgm(CourseFilterModels.SortOption bean) {
        // Applies the new volume at full level, even if the current action had halved it.
        if (bean.getSortType() != bgmVolume){
            bgmVolume = bean.getSortType();
            Logger.e("tubage:onCourseVolumeBgm:" + bgmVolume);
            setBgmEnabled(true);
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onCourseVolumeNum(CourseFilterModels.FilterRank bean) {
        // Reaches only the most recent sound control; controls created later read CourseHelper
        // instead.
        if (bean.getRank() != numVolume){
            numVolume = bean.getRank();
            Logger.e("tubage:onCourseVolumeNum:" + numVolume);
            if (mediaPlayer!= null) mediaPlayer.setVolume(numVolume / 100f);
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onPlayerError(CourseFilterModels.FilterCheckedItem bean) {
    }

    @Override
    public void onDestroy() {
        // Stops the player, releases the shared host, empties the data collections and unregisters
        // from the bus; the getters afterwards return empty collections.
        FileLogger.debug(TAG, "fenvatia:onDestroy....");
        if (getMusicPlayer() != null) {
            getMusicPlayer().stop();
        }
        if (playerFactory != null) {
            playerFactory.release();
        }
        metsMap.clear();
        timesMap.clear();
        filteredActions.clear();
        actionList.clear();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private int calculateCalories() {
        // Uses METs × 3.5 × weight ÷ 200 × minutes per action; METs 8, weight 60 and 120 s give 8
        // × 3.5 × 60 ÷ 200 × 2 = 16.8.
        float userWeight = UserInfoUtil.getInstance().getCurrentUser().getBasisWeight();
        float calToal = 0;
        //如果用户体重无法获取到， 就用默认体重计算
        if(userWeight == 0){
            // A stored weight of 0 is replaced by 75 for sex code 1 and by 58 for any other code.
            if(UserInfoUtil.getInstance().getCurrentUser().getSex() == 1){
                userWeight = 75.00f;
            }else{
                userWeight = 58.00f;
            }
        }
        // An action counts only with entries in both maps, which onBufferUpdate always writes
        // together.
        for (int i = 0; i < actionList.size(); i++) {
            if (!timesMap.containsKey(i)) {
                continue;
            }

            float minutes = timesMap.get(i) / 60.0f;// 单个有效动作时长(分)
            if (metsMap.containsKey(i)) {
                int mets = metsMap.get(i);
                float f = (float) (mets * 3.5 * userWeight / 200 * minutes);
                calToal += f;
                Logger.e("tubage:calculateCalory: f :" + f + " allCalory:" + calToal);
            }
        }
        // The float total is rounded to an int through NumberUtils, so 16.8 is returned as a whole
        // number.
        return NumberUtils.roundFloatToInt(calToal);
    }

    /**
     * Builds one item per actionList index with a fixed end time of 1. The url holds the name
     * audio, the title the action audio and the extra the step name, all resolved against the
     * view's course file directory.
     */
    private HashMap<Integer, PlayItem> buildAudioActions(List<CourseActionBean> actionList) {
        HashMap<Integer, PlayItem> source = new HashMap<>();
        for (int i = 0; i < actionList.size(); i++) {
            final CourseActionBean actionBean = actionList.get(i);
            PlayItem playItem = new PlayItem();
            playItem.setEndTime(1);
            playItem.setName(actionBean.getName());
            playItem.setStartTime(actionBean.getSerialNumber());
            playItem.setSpeed(actionBean.getDuration());
            playItem.setPosition(actionBean.getDurationPerAction());
            playItem.setLoopCount(actionBean.getActionType());
            playItem.setRepeatCount(actionBean.getActionCount());

            String urlDir = view.getCurrentCoursesFilePath();
            String url = urlDir + actionBean.getNameAudioFile();

            // 播放器链接
            playItem.setUrl(url);

            // 配音链接
            playItem.setTitle(urlDir + actionBean.getAudioFile());

            // 子标题
            if (StringUtil.hasValue(actionBean.getStepNameAudioFile()) && actionBean.getStepNameAudioFile().endsWith(".mp3")) {
                playItem.setSubtitle(urlDir + actionBean.getStepNameAudioFile());
            }
            String step = actionBean.getStepName();
            playItem.setExtra(step);

            Logger.e("tubage:setActionAudioUrl path:" + playItem.getUrl());
            Logger.e("tubage:setActionTipsAudioUrl path:" + playItem.getTitle());
            Logger.e("tubage:setActionStepAudioUrl path:" + playItem.getSubtitle());
            source.put(i, playItem);
        }

        return source;
    }

    /**
     * Resets and refills totalDuration and progressTimes while building one video item per action.
     * The end time is the action count and the cover url is the video file.
     */
    private HashMap<Integer, PlayItem> buildVideoActions(List<CourseActionBean> actionList) {
        HashMap<Integer, PlayItem> source = new HashMap<>();
        progressTimes.clear();
        totalDuration = 0L;
        for (int i = 0; i < actionList.size(); i++) {
            CourseActionBean actionBean = actionList.get(i);

            PlayItem playItem = new PlayItem();
            playItem.setEndTime(actionBean.getActionCount());
            playItem.setSpeed(actionBean.getDuration());
            playItem.setPosition(actionBean.getDurationPerAction());
            playItem.setName(actionBean.getName());
            playItem.setStartTime(actionBean.getSerialNumber());
            playItem.setRepeatCount(actionBean.getActionCount());
            // 视频播放地址
            String urlDir = view.getCurrentCoursesFilePath();
            playItem.setCoverUrl(urlDir + actionBean.getVideoFile());
            String step = actionBean.getStepName();
            playItem.setExtra(step);
            playItem.setLoopCount(actionBean.getActionType());

            // Type 2 only changes what is logged; the item is built the same way.
            if(actionBean.getActionType() == 2){
                Logger.e("tubage:setActionVideo path:" + playItem.getCoverUrl()
                        + " 时间:" + playItem.getSpeed()+" pathid:"+playItem.getStartTime());
            }else{
                Logger.e("tubage:setActionVideo path1:" + playItem.getCoverUrl()
                        + " 个数:" + playItem.getSpeed() +" 单个时长："+actionBean.getDurationPerAction()
                        + " 循环次数："+actionBean.getActionCount() +" pathid:"+playItem.getStartTime());
            }
            source.put(i, playItem);
            // Duration is scaled by 1000 and accumulated, so progressTimes ends with the whole
            // course length.
            totalDuration += actionBean.getDuration() * 1000;

            Logger.e("tubage:progress allVideoDuration:"+totalDuration +"  bean.getDuration()："+(long) actionBean.getDuration());
            progressTimes.add(totalDuration);
        }
        return source;
    }

    /**
     * Called with filteredActions, so type 3 entries are already gone and neighbours are actions
     * or rests. Each rest state links the following section as current and the preceding one as
     * next.
     */
    private ArrayList<CourseActionState> buildRestSteps(List<CourseActionBean> sections) {
        ArrayList<CourseActionState> list = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            CourseActionBean actionBean = sections.get(i);
            // only rest nodes (type 2)
            if (actionBean.getType() != 2) {
                continue;
            }
            CourseActionState state = new CourseActionState();
            state.setTimestamp(actionBean.getDurationInt());

            // The last and first entries lack one neighbour, and that field stays unset.
            if (i + 1 < sections.size()) {
                state.setCurrentAction(sections.get(i + 1));
            }
            if (i - 1 >= 0) {
                state.setNextAction(sections.get(i - 1));
            }

            // A tip is attached only for a non-empty audio file ending with .mp3.
            if (StringUtil.hasValue(actionBean.getAudioFile()) && actionBean.getAudioFile().endsWith(".mp3")) {
                String urlDir = view.getCurrentCoursesFilePath();
                state.setTip(urlDir + actionBean.getAudioFile());
            }
            Logger.e("tubage:video 休息下标：" + i);
            list.add(state);
        }
        return list;
    }

    /**
     * Changes the section beans themselves, so courseInfo's list and filteredActions see the new
     * stepTitleType and step names too.
     */
    private List<CourseActionBean> prepareActions(List<CourseActionBean> sectionList) {
        actionList.clear();
        // Carried from the last type 3 section to every following action until the next type 3;
        // actions before any type 3 get 0.
        int stepTitleType = 0;
        for (int i = 0; i < sectionList.size(); i++) {
            final CourseActionBean actionBean = sectionList.get(i);
            // type 3 is a step title, type 2 a rest; neither is added as an action
            if (actionBean.getType() == 3) {
                stepTitleType = actionBean.getStepTitleType();
                continue;
            } else if (actionBean.getType() == 2) {
                continue;
            }
            actionBean.setStepTitleType(stepTitleType);

            if (i - 1 >= 0) {
                CourseActionBean stepAction = sectionList.get(i - 1);
                // A step title at index 0 passes on only its stepTitleType, not its name or audio.
                // In [action, title, action] the third entry gets the title's name and audio.
                if (stepAction.getType() == 3 && (i - 1) != 0) {
                    actionBean.setStepNameAudioFile(stepAction.getNameAudioFile());
                    actionBean.setStepName(stepAction.getName());
                }
            }

            actionList.add(actionBean);
        }

        return actionList;
    }

}
