/*
 * Plays an exercise course one action at a time, using one looping main video player and five
 * audio players (count, action, beat, start and effect) that share currentPos, models and
 * listener. Callers set context, parent view, models, model array, audio folder and listener, then
 * call initPlayer before start. startPlayback rebuilds the audio players, reloads the video and
 * plays a prompt chain through playListener, which ends in playStartCue. The start cue's
 * completion calls playCountCue, and that hands counting to PreciseCountdown with a
 * CountdownCallback. Swipes and CountdownCallback.onFinish move currentPos and restart playback.
 */
package app.exercise.player;

import io.reactivex.Observable;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.LinearLayout;

import app.course3.CourseAssets;
import app.music2.MusicSettings;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.player.ExercisePlayerView;
import com.fenvatia.haoqing.ui.activity.cydetor.player.FenvatiaPlayerModel;
import com.fenvatia.haoqing.ui.view.player.FenvatiaPlayerControl;

import schedulers.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 视频播放器+语音播放 对接自定义课程playerModels数据
 */
public class PlayerManager2 {
    public static final String TAG = "FenvatiaPlayerManager";
    public List<FenvatiaPlayerModel> models = null; // 播放数据
    public static PlayerManager2 instance = null;  // 唯一实例
    public FenvatiaPlayerControl mainControl = null; // 主视频播放控制
    /**
     * Holds the audio players for the current action; startPlayback and reset release them, and
     * mainControl is never in this list.
     */
    public List<FenvatiaPlayerControl> controls = null; // 所有播放控制
    public LinearLayout parentView = null;
    public PlayerCallback listener = null;
    public Context context = null;
    /**
     * createPlayer uses this as the play index of each new player and increments it; initPlayer
     * sets it to the model count.
     */
    public int controlCount = 0; // 当前播放器数量
    public int currentPos = 0; // 当前位置
    public FenvatiaPlayerControl countControl = null; // 指令播放
    public FenvatiaPlayerControl actionControl = null; //动作语音播放
    public FenvatiaPlayerControl beatControl = null; // 节拍播放
    public FenvatiaPlayerControl startControl = null; // 开始运动三连
    public FenvatiaPlayerControl effectControl = null; // 特效播放
    /**
     * Models keyed by position; CountdownCallback.onFinish looks up the next action here, and a
     * missing key yields null.
     */
    public SparseArray<FenvatiaPlayerModel> modelArray = null;
    public String audioDirectory = null;
    public ExercisePlayerView playerView;
    /**
     * Time of the last accepted swipe in milliseconds. It starts at 0, so the first swipe always
     * passes the 500 ms check.
     */
    public long lastSwitchTime = 0;
    public String currentAudioPath = null;//当前周期音频路径
    /**
     * The current model's own prompt audio, played as stage 2 of playListener; when it is null the
     * chain goes straight to the start cue.
     */
    public String currentAudioFile = null;//当前段音频文件
    public AssetManager assets = null;

    /* 播放暂停状态 */
    public boolean paused = false;

    public PlayerManager2() {
        this.models = new ArrayList<>();
        this.controls = new ArrayList<>();
    }

    public static PlayerManager2 getInstance() {
        if (null == instance) {
            synchronized (PlayerManager2.class) {
                if (null == instance) {
                    instance = new PlayerManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Releases the audio players and cancels both countdowns. Passing full as true keeps
     * parentView's children, which initPlayer relies on before adding its own view. mainControl is
     * left alone; initPlayer releases it separately.
     */
    public void reset(boolean full) {
        currentAudioFile = null;
        controlCount = 0;
        currentPos = 0;
        Countdown.getInstance().cancel();
        PreciseCountdown.getInstance().cancel();
        for (int i = 0; i < controls.size(); i++) {
            FenvatiaPlayerControl control = controls.get(i);
            control.release();
        }

        if (!full) {
            parentView.removeAllViews();
        }
        controls.clear();
        PlayerManager.release();
        countControl = null;
        actionControl = null;
        beatControl = null;
        startControl = null;
        effectControl = null;

    }

    /**
     * 创建播放器
     */
    public final void createPlayer(FenvatiaPlayerModel playerModel) {
        // Each missing input is reported through onStateChanged(false, reason) and stops creation
        // before any player is made.
        if (context == null) {
            if (null != listener) {
                listener.onStateChanged(false, "上下文为空");
            }
            return;
        }
        if (playerModel == null) {
            if (null != listener) {
                listener.onStateChanged(false, "播放模型不能为空");
            }
            return;
        }
        String playerPath = playerModel.getPlayerPath();

        if (TextUtils.isEmpty(playerPath)) {
            if (null != listener) {
                listener.onStateChanged(false, "播放路径不能为空");
            }
            return;
        }

        if (parentView == null) {
            if (null != listener) {
                listener.onStateChanged(false, "播放器父View不能为空");
            }
            return;
        }
        // Counts of zero or less become 1 so the division cannot divide by zero; a total of 20
        // with an action count of 0 gives 20 / 1.
        int total = playerModel.getVideoActionTotalCount() <= 0 ? 1 :
                playerModel.getVideoActionTotalCount();
        int loop = playerModel.getVideoActionCount() <= 0 ? 1 : playerModel.getVideoActionCount();
        int loopCount = total / loop;


        final FenvatiaPlayerControl control = new FenvatiaPlayerControl(context);
        ExercisePlayerView playView = null;
        // Audio-only models get no view, so only video models draw into the shared playerView.
        if (!playerModel.isAudio()) {
            playView = playerView;
        }
        control.setLoopInfinitely(true).setPlayIndex(controlCount).setUrls(playerModel
                .getPlayerPath()).setPlayerView(playView).setCallback(new FenvatiaPlayerControl
                .PlayCallback() {
            @Override
            public void onLoadingComplete(Map<String, Long> map, int playIndex) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPlayStart(int playIndex) {

            }

            @Override
            public void onPlayComplete(int playIndex) {
                playStartCue();
            }
        }).prepare(false);
        controls.add(control);
        controlCount++;

        if (null != listener) {
            listener.onStateChanged(true, "播放器创建成功");
        }
    }

    public FenvatiaPlayerModel getCurrentModel() {
        if (currentPos < 0 || currentPos >= models.size()) {
            return null;
        }
        return models.get(currentPos);
    }

    public FenvatiaPlayerModel getCurrentModelOrNull() {
        // Returns null for a null or empty list or a negative position.
        if (models == null || currentPos < 0 || models.size() <= 0) {
            return null;
        }
        return models.get(currentPos);
    }

    public String getCurrentAudioPath() {
        // Callers get an empty string instead of null.
        return currentAudioPath == null ? "" : currentAudioPath;
    }

    /**
     * 开始播放
     */
    public void startPlayback(boolean playIntro) {
        // The order matters. Old players and the start-cue timer are stopped first so callbacks
        // from the previous action cannot fire into the new one. The listener is reset to count 0
        // and progress 0 of 100. createControls must run before playStepPrompt, which does nothing
        // without countControl.
        Countdown.getInstance().cancel();
        Log.d("FenvatiaPlayerManager", "11 开始播视频" );

        for (int i = 0; i < controls.size(); i++) {
            FenvatiaPlayerControl control = controls.get(i);
            control.release();
        }
        if (timerObserver != null) {
            timerObserver.dispose();
        }
        if (null != listener) {
            //Buffer表示加载倒计时
            listener.onBufferChanged(0, 1);
        }
        if (null != listener) {
            listener.onSizeChanged(currentPos, models.size());
            listener.onProgress(0, 100, currentPos);
            if (currentPos >= 0 && currentPos < models.size()) {
                FenvatiaPlayerModel playerModel = models.get(currentPos);
                listener.onSeekComplete(0, playerModel.getVideoActionTotalCount(), playerModel.isNumberVoice());
                listener.onTrackChanged(playerModel.getName());
            }
        }
        PreciseCountdown.getInstance().cancel();
        createControls();
        prepareVideo(true);
        playStepPrompt();
        prepareCycle(playIntro);
        prepareStart(playIntro);
    }

    /**
     * Creates five new audio players in a fixed order and keeps each in its own field and in
     * controls. currentAudioPath begins as the first model's audio path until playActionAudio
     * overwrites it.
     */
    public final void createControls() {
        if (models.size() > 0) {
            currentAudioPath = models.get(0).getAudioPlayerPath();
        }
        controls.clear();
        countControl = new FenvatiaPlayerControl(context);
        controls.add(countControl);
        actionControl = new FenvatiaPlayerControl(context);
        controls.add(actionControl);
        beatControl = new FenvatiaPlayerControl(context);
        controls.add(beatControl);
        startControl = new FenvatiaPlayerControl(context);
        controls.add(startControl);
        effectControl = new FenvatiaPlayerControl(context);
        controls.add(effectControl);
    }

    /**
     * The subscription that reports the 3-2-1 start countdown; startPlayback disposes it when the
     * action changes.
     */
    public DisposableObserver<Long> timerObserver;

    /**
     * 左滑 切换到上一个动作
     */
    public void onSwipeLeft() {

        Log.d(TAG, "左移动 动作结束  mCurrentPos =  " + currentPos);

        // Swipes are debounced to one per 500 ms. With lastSwitchTime at 10000 and the clock at
        // 10400, 10000 <= 9900 fails and the swipe is ignored. The timestamp is updated even at
        // position 0.
        if (lastSwitchTime <= System.currentTimeMillis() - 500) {

            lastSwitchTime = System.currentTimeMillis();

            if (currentPos > 0) {

                Log.d(TAG, "左移动 动作结束 " + this.models.get(currentPos) + " po " + currentPos);

                currentPos = currentPos - 1;

                listener.onLoadingChanged(true);

                // The restart waits 500 ms and runs on the main thread, where the players are
                // driven.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(RxSchedulers.mainThread()).subscribe(aLong -> {
                    stopAll();
                    startPlayback(true);
                });
            }
        }
    }

    public final void playCountdownTicks(final float total, final float interval,
                                    final FenvatiaPlayerModel playerModel, final String audioDirectory) {
        // The first interval is subtracted because count 1 was already played by playCountCue. In
        // timed mode a total of 30000 ms with a 1000 ms interval starts the countdown with 29000
        // and 1000, and the callback counts on from 2.
        PreciseCountdown.getInstance()
                .setDelay((int) interval)
                .start((long) (total - interval), (long) (interval))
                .setListener(new CountdownCallback(this, playerModel, audioDirectory))
                .resume();
    }


    public void pause() {
        paused = true;
    }

    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
    }

    public void stopAll() {
        // Does nothing before initPlayer has created mainControl. Players are paused rather than
        // released, so prepareVideo(false) can resume them.
        if (mainControl == null) {
            return;
        }
        Countdown.getInstance().pause();
        PreciseCountdown.getInstance().pause();
        mainControl.pause();
        for (int i = 0; i < controls.size(); i++) {
            FenvatiaPlayerControl control = controls.get(i);
            control.pause();
        }
    }

    /**
     * 播放切换动作提示音
     */
    public final void playStepPrompt() {
        if (countControl == null) {
            return;
        }
        String countdownDirectory = CourseAssets.getActionAssetUrl();
        if (currentPos >= 0 && (currentPos + 1) <= models.size()) {
            FenvatiaPlayerModel playerModel = models.get(currentPos);
            this.currentAudioFile = playerModel.getAudioPlayerPath();
        }
        String url;
        // Position 0 wins over the last-position check, so a single-action course gets first.mp3.
        // With three actions, positions 0, 1 and 2 play first, next and last.
        if (currentPos == 0) {
            url = countdownDirectory + "/first.mp3";
        } else if (currentPos == models.size() - 1) {
            url = countdownDirectory + "/last.mp3";
        } else {
            url = countdownDirectory + "/next.mp3";
        }

        ExercisePlayerView playerView = new ExercisePlayerView(context);
        // Play index 1 tells playListener that the first stage of the prompt chain has completed.
        countControl.setVolume3(0.7f).setUrls(url).setLoopInfinitely(false).setPlayerView
                (playerView).setPlayIndex(1).setCallback(playListener).prepare(true);
        countControl.play();
    }

    /**
     * 播放动作语音
     */
    public final boolean playActionAudio(int position, FenvatiaPlayerModel playerModel) {
        List<CourseDetailBean.CourseStepsList.CourseStepsActionsListBean
                .ActionVoiceListBean> playerPathArrays = playerModel.getAudioPlayerPathArrays();
        if (playerPathArrays.size() <= 0) {
            return false;
        }
        String actionVoice = null;
        // The first voice whose position equals the count is used. Without a match, or when
        // audioDirectory is unset, nothing plays and false is returned.
        for (CourseDetailBean.CourseStepsList
                .CourseStepsActionsListBean.ActionVoiceListBean path :
                playerPathArrays) {
            if (path.getPosition() == position) {
                actionVoice = path.getUrl();
                break;
            }
        }

        if (actionVoice == null || audioDirectory == null) {
            return false;
        }
        // Only the file name is kept and looked up in audioDirectory: a voice URL ending in
        // a/b/abc.mp3 becomes audioDirectory + "/abc.mp3".
        String audioFile = actionVoice.substring(actionVoice.lastIndexOf("/") + 1);
        String pathLocal = this.audioDirectory + "/" + audioFile;
        this.currentAudioPath = pathLocal;
        // The beat is muted while the voice plays; completion or an error sets it back to 0.7.
        beatControl.updateVolume(0f);
        // The first use sets up the player with the voice volume from MusicSettings divided by
        // 100, so 80 becomes 0.8. Later calls only swap the callback and reload the new path.
        if (!actionControl.isSourcesPrepared()) {
            ExercisePlayerView playerView = new ExercisePlayerView(context);
            actionControl.setVolume3(MusicSettings.getVoiceVolume() / 100f).setUrls(pathLocal)
                    .setLoopInfinitely(false).setLoopCount(1).setPlayerView(playerView).setCallback
                    (new FenvatiaPlayerControl.PlayCallback() {

                        @Override
                        public void onLoadingComplete(Map<String, Long> map, int index) {

                        }

                        @Override
                        public void onPlayComplete(int index) {
                            beatControl.updateVolume(0.7f);
                        }

                        @Override
                        public void onPlayStart(int index) {

                        }

                        @Override
                        public void onPlayerError(ExoPlaybackException error) {
                            beatControl.updateVolume(0.7f);
                        }
                    }).prepare(true);
        } else {
            actionControl.setCallback(new FenvatiaPlayerControl.PlayCallback() {

                @Override
                public void onLoadingComplete(Map<String, Long> map, int index) {

                }

                @Override
                public void onPlayComplete(int index) {

                    beatControl.updateVolume(0.7f);
                }

                @Override
                public void onPlayStart(int index) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    beatControl.updateVolume(0.7f);

                }
            }).reload(false, pathLocal);
        }
        actionControl.play();
        return true;
    }

    /**
     * Effect codes for playEffect; each selects one sound file.
     */
    public final static int EFFECT_REST = 1;
    public final static int EFFECT_RESET_END = 2;
    public final static int EFFECT_SURPLUS_FIVE_SECOND = 3;
    public final static int EFFECT_STOP_ANIMATION = 4;
    public final static int EFFECT_COMPLETE = 5;

    /**
     * 选择播放特效音效
     */
    public void playEffect(int type) {
        String url = null;
        // An unknown code leaves url null, and nothing plays.
        switch (type) {
            case EFFECT_REST:
                url = CourseAssets.getCompleteAssetUrl() + "/rest.mp3";
                break;
            case EFFECT_RESET_END:
                url = CourseAssets.getCompleteAssetUrl() + "/reset_end.mp3";
                break;
            case EFFECT_SURPLUS_FIVE_SECOND:
                url = CourseAssets.getCountdownUrl() + "/surplus_five_second.mp3";
                break;
            case EFFECT_STOP_ANIMATION:
                url = CourseAssets.getCountdownUrl() + "/stop.mp3";
                break;
            case EFFECT_COMPLETE:
                url = CourseAssets.getCompleteAssetUrl() + "/complete.mp3";
                break;
        }
        if (url == null) {
            return;
        }
        if (!effectControl.isSourcesPrepared()) {
            ExercisePlayerView playerView = new ExercisePlayerView(context);
            effectControl.setVolume3(0.7f).setUrls(url).setLoopInfinitely(false).setLoopCount(1)
                    .setPlayerView(playerView).setCallback(new FenvatiaPlayerControl.PlayCallback() {

                @Override
                public void onLoadingComplete(Map<String, Long> map, int index) {

                }

                @Override
                public void onPlayComplete(int index) {

                    // Only two effects act on completion: the end of a rest reports onStop, and
                    // course completion reports onStart.
                    if (type == EFFECT_RESET_END && listener != null) {
                        listener.onStop();
                    } else if (type == EFFECT_COMPLETE && listener != null) {
                        listener.onStart();
                    }
                }

                @Override
                public void onPlayStart(int index) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }
            }).prepare(true);
        } else {
            // The callback captures type, so a new one is set on every call; otherwise a reused
            // player would act on the previous effect's type.
            effectControl.setCallback(new FenvatiaPlayerControl.PlayCallback() {

                @Override
                public void onLoadingComplete(Map<String, Long> map, int index) {

                }

                @Override
                public void onPlayComplete(int index) {
                    if (type == EFFECT_RESET_END && listener != null) {
                        listener.onStop();
                    } else if (type == EFFECT_COMPLETE && listener != null) {
                        listener.onStart();
                    }
                }

                @Override
                public void onPlayStart(int index) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }
            }).reload(false, url);
        }
        effectControl.play();
    }

    /**
     * 播放倒计时音效
     */
    public final void playCountCue() {
        // Needs mainControl and a loaded duration for the current video; if either is missing or
        // zero, nothing counts.
        beatControl.release();
        if (currentPos >= 0 && currentPos < models.size()) {
            if (mainControl == null) {
                return;
            }
            final FenvatiaPlayerModel playerModel = models.get(currentPos);
            String mainUrl = playerModel.getPlayerPath();
            Long duration = mainControl.getLoadedEndTimes().get(mainUrl);
            if (duration == null || duration == 0) {
                return;
            }
            long donetime = duration;
            // Number mode spreads the video over its action count: an 8000 ms video with 4 actions
            // gives 2000 ms per count, and 20 counts give a 40000 ms total. Timed mode uses 1000
            // ms per count, so 30 counts give 30000 ms.
            final float interval = playerModel.isNumberVoice() ? (float) donetime / playerModel
                    .getVideoActionCount() : 1000f;
            final float total = playerModel.isNumberVoice() ? playerModel
                    .getVideoActionTotalCount() * interval : playerModel
                    .getVideoActionTotalCount() * 1000;

            final String audioDirectory = playerModel.isNumberVoice() ? CourseAssets
                    .getNumberAssetUrl() : CourseAssets.getCountdownUrl();


            mainControl.onPrepared();
            ExercisePlayerView playerView = new ExercisePlayerView(context);
            // Drives the progress bar every 50 ms with elapsed time as total minus the time
            // remaining.
            Countdown.getInstance().start((long) total, 50).setListener(new Countdown
                    .CountdownListener() {

                @Override
                public void onTick2(long millisUntilFinished) {
                    listener.onProgress(((long) total - millisUntilFinished),
                            (long) total, currentPos);
                }

                @Override
                public void onFinish() {
                }

            }).resume();

            final String pathLocal;

            pathLocal = playerModel.isNumberVoice() ? audioDirectory + "/" + 1 + ".mp3" :
                    audioDirectory + "/" + "dida" + ".mp3";
            // Timed mode starts the first action voice right away; number mode waits until the
            // spoken "1" has finished.
            if (!playerModel.isNumberVoice()) {
                playActionAudio(1, playerModel);
            }
            beatControl.setVolume3(0.7f).setUrls(pathLocal).setLoopInfinitely(playerModel
                    .isNumberVoice()).setLoopCount(1).setLoopInfinitely(false).setPlayerView(playerView)
                    .setCallback(new FenvatiaPlayerControl.PlayCallback() {
                        private boolean pending = true;

                        @Override
                        public void onLoadingComplete(Map<String, Long> map, int index) {

                        }

                        @Override
                        public void onPlayComplete(int index) {

                            // The pending flag makes the first completion the only one that starts
                            // the count; the callback is also cleared so CountdownCallback can
                            // install its own.
                            if (!pending) {
                                return;
                            }
                            if (playerModel.isNumberVoice()) {
                                playActionAudio(1, playerModel);
                            }
                            beatControl.clearCallback();
                            pending = false;
                            playCountdownTicks(total, interval, playerModel, audioDirectory);
                        }

                        @Override
                        public void onPlayStart(int index) {

                        }

                        @Override
                        public void onPlayerError(ExoPlaybackException error) {

                        }
                    }).prepare(true);
            beatControl.play();
            if (null != listener) {
                // Count 1 is reported at once because CountdownCallback reports only counts 2
                // onward.
                listener.onSeekComplete(1, playerModel.getVideoActionTotalCount(), playerModel
                        .isNumberVoice());
            }
        }
    }

    /**
     * One shared callback runs the prompt chain, using the play index as the stage. Stage 1 is the
     * first, next or last prompt. Stage 2 is the model's own audio. Stage 3 is the spoken total.
     * Each stage either starts the next one or falls through to playStartCue.
     */
    public final FenvatiaPlayerControl.PlayCallback playListener = new FenvatiaPlayerControl.PlayCallback
            () {
        // The index of the last completed stage. It persists across actions because this callback
        // is a single shared field.
        private int lastType = 0;

        @Override
        public void onLoadingComplete(Map<String, Long> map, int index) {

        }

        @Override
        public void onPlayComplete(int index) {
            lastType = index;
            switch (index) {
                case 1:
                    if (currentAudioFile == null) {
                        playStartCue();
                        return;
                    }
                    countControl.setPlayIndex(2).setCallback(playListener).reload(false, currentAudioFile);
                    countControl.play();
                    break;
                case 2:
                    if (currentPos < 0 || currentPos >= models.size()) {
                        playStartCue();
                        return;
                    }
                    FenvatiaPlayerModel playerModel = models.get(currentPos);
                    if (playerModel.isNumberVoice()) {
                        String numberUrl = CourseAssets.getNumberActionUrl();

                        try {
                            // Looks for an asset named after the total count, such as 12.mp3 for
                            // 12 counts; no match or a listing failure skips to the start cue.
                            String[] numberUrls = assets.list(numberUrl);
                            boolean speak = false;
                            for (int i = 0; i < numberUrls.length; i++) {
                                if (numberUrls[i].equals(playerModel.getVideoActionTotalCount() +
                                        ".mp3")) {
                                    numberUrl += "/" + playerModel.getVideoActionTotalCount() +
                                            ".mp3";
                                    speak = true;
                                    break;
                                }
                            }
                            if (speak) {
                                countControl.setPlayIndex(3).setCallback
                                        (playListener).reload(false, numberUrl);
                                countControl.play();
                            } else {
                                playStartCue();
                            }
                        } catch (Exception e) {
                            playStartCue();
                        }
                    } else {
                        String timeUrl = CourseAssets.getTimeActionUrl();
                        try {
                            String[] timeUrls = assets.list(timeUrl);
                            boolean speak = false;
                            for (int i = 0; i < timeUrls.length; i++) {
                                if (timeUrls[i].equals(playerModel.getVideoActionTotalCount() +
                                        ".mp3")) {
                                    timeUrl += "/" + playerModel.getVideoActionTotalCount() +
                                            ".mp3";
                                    speak = true;
                                    break;
                                }
                            }
                            if (speak) {
                                countControl.setPlayIndex(3).setCallback
                                        (playListener).reload(false, timeUrl);
                                countControl.play();
                            } else {
                                playStartCue();
                            }
                        } catch (Exception e) {
                            playStartCue();
                        }
                    }
                    break;
                case 3:
                    playStartCue();
                    break;
            }
        }

        @Override
        public void onPlayStart(int index) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // An error only moves on when the last completed stage was 1, meaning the model's own
            // audio failed; other errors are ignored.
            if (lastType != 1) {
                return;
            }
            playStartCue();
        }
    };

    /**
     * 播放开始提示音效
     */
    public final void playStartCue() {
        String cuePath = CourseAssets.getCountdownUrl() + "/" + "start" + ".mp3";
        ExercisePlayerView playerView = new ExercisePlayerView(context);
        startControl.setVolume3(0.7f).setUrls(cuePath).setLoopInfinitely(false).setLoopCount(1).setPlayerView
                (playerView).setCallback(new FenvatiaPlayerControl.PlayCallback() {

            private long loadedDuration = 0;

            @Override
            public void onLoadingComplete(Map<String, Long> map, int index) {

                // Loading can be reported more than once; the stored duration makes sure the
                // countdown starts only once.
                if (loadedDuration > 0) {
                    return;
                }
                loadedDuration = map.get(cuePath);
                timerObserver = new DisposableObserver<Long>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Long aLong) {

                        if (listener == null) {
                            return;
                        }
                        listener.onBufferChanged(3 - aLong.intValue(), 1);
                    }

                };
                // interval(0, 1 s).take(4) emits 0 to 3, so the listener receives 3, 2, 1 and then
                // 0, one per second.
                Observable.interval(0, 1, TimeUnit.SECONDS).take(4)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(timerObserver);
            }

            @Override
            public void onPlayComplete(int index) {
                // The start player is released before counting begins, and playCountCue then takes
                // over.
                startControl.pause();
                startControl.release();
                playCountCue();
            }

            @Override
            public void onPlayStart(int index) {
                PlayerManager.startBackgroundMusic(context);
                FenvatiaPlayerModel playerModel = models.get(currentPos);

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }
        }).prepare(true);
        startControl.play();
    }


    public final void prepareStart(boolean withIntro) {

    }

    public void setVolume() {
        // Volumes are stored as percentages and scaled to 0 to 1; actionControl exists only after
        // createControls.
        PlayerManager.setVolume(MusicSettings.getBackVolume() / 100f);
        if (actionControl != null) {
            actionControl.updateVolume(MusicSettings.getVoiceVolume() / 100f);
        }
    }

    public final void prepareCycle(boolean withIntro) {

    }

    /**
     * 右滑 切换到下一个动作
     */
    public void onSwipeRight(boolean isNext) {

        Log.d(TAG, "右移动 动作结束  mCurrentPos =  " + currentPos + "  " + models.size());
        Log.d(TAG, "右移动 动作结束  replaceVideoTime =  " + lastSwitchTime + " nowtime " +
                System.currentTimeMillis());

        // The same 500 ms debounce as onSwipeLeft applies, and the last action cannot be advanced
        // past.
        if (lastSwitchTime <= System.currentTimeMillis() - 500) {

            lastSwitchTime = System.currentTimeMillis();

            if (currentPos < models.size() - 1) {

                Log.d(TAG, "右移动 动作结束 " + this.models.get(currentPos) + " po " + currentPos);

                listener.onLoadingChanged(isNext);

                currentPos = currentPos + 1;

                // When isNext is true, as from CountdownCallback, everything is stopped and
                // restarted after 500 ms; otherwise playback restarts at once without stopAll.
                if (isNext) {
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(RxSchedulers.mainThread()).subscribe(aLong -> {
                        stopAll();
                        startPlayback(false);
                    });
                } else {
                    startPlayback(false);
                }
            }
        }
    }

    public void start() {
        Log.d("FenvatiaPlayerManager", "11 课程开始 ");
        startPlayback(false);


    }

    /**
     * 准备视频
     */
    public void prepareVideo(boolean prepare) {
        if (currentPos < 0 || (currentPos + 1) > models.size()) {
            return;
        }
        // With prepare false, this resumes after stopAll: the progress countdown resumes only if
        // it was running, and only paused players are played. Either way the current video is
        // reloaded and played, so mainControl must exist.
        if (!prepare) {
            if (Countdown.getInstance().isRunning()) {
                Countdown.getInstance().resume();
            }
            PreciseCountdown.getInstance().resume();
            for (int i = 0; i < controls.size(); i++) {
                FenvatiaPlayerControl control = controls.get(i);
                if (control.isPaused()) {
                    control.play();
                }
            }
        }
        mainControl.reload(true, models.get(currentPos).getPlayerPath());
        mainControl.play();
    }

    /**
     * 初始化播放器 释放之前的播放器
     */
    public void initPlayer() {
        if (context == null) {
            return;
        }
        // Keeps the parent's existing views, then inserts the new video view at index 0.
        // parentView must already be set.
        reset(true);
        controlCount = 0;
        this.playerView = new ExercisePlayerView(context);
        playerView.setShutterBackgroundColor(Color.parseColor("#ffffffff"));
        parentView.addView(playerView, controlCount);

        if (mainControl != null) {
            mainControl.release();
        }
        mainControl = new FenvatiaPlayerControl(context);
        this.mainControl.setCallback(new FenvatiaPlayerControl.PlayCallback() {
            @Override
            public void onLoadingComplete(Map<String, Long> map, int index) {

            }

            @Override
            public void onPlayComplete(int index) {

            }

            @Override
            public void onPlayStart(int index) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (listener == null) {
                    return;
                }
                listener.onPlayerError(error);
            }
        }).setPlayIndex(currentPos).setLoopInfinitely(true).setPlayerView(playerView).prepare
                (false);
        controlCount = models.size();
    }

    /**
     * 设置上下文  用于播放器的初始化
     */
    public PlayerManager2 setContext(Context context) {
        this.context = context;
        // Keeps the AssetManager that playListener uses to list count and time asset folders, so
        // context must not be null.
        this.assets = context.getAssets();
        return this;
    }

    public PlayerManager2 setAudioDirectory(String audioDirectory) {
        this.audioDirectory = audioDirectory;
        return this;
    }

    public PlayerManager2 setModelArray(SparseArray<FenvatiaPlayerModel> playerModels) {
        this.modelArray = playerModels;
        return this;
    }

    /**
     * 设置视频View的父布局
     */
    public PlayerManager2 setParentView(LinearLayout parentView) {
        this.parentView = parentView;
        return this;
    }

    /**
     * 视频 加载 播放 状态监听
     */
    public PlayerManager2 setListener(PlayerCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置模型数据
     */
    public PlayerManager2 setModels(List<FenvatiaPlayerModel> models) {
        // The list is kept by reference, and currentPos indexes into it.
        this.models = models;
        return this;
    }

}
