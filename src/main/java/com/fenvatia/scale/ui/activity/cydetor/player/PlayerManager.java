package com.fenvatia.scale.ui.activity.cydetor.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.music2.MusicSettings;

/**
 * The older course player (written from ExerciseVideoActivity and its presenter): it plays the
 * course's actions one after another in a video view in the player layout (the action's
 * downloaded file under the course folder, else its web address), each looping until its count
 * is done — repetitions (numberVoice: each play of the video is videoActionCount of them, so the
 * action lasts the video's length times videoActionTotalCount / videoActionCount) or its
 * videoActionTotalCount seconds (also a repetition action's length until its video is ready) — and tells its listener the action, the count and the course's progress. Between two
 * actions it hands the rest the course puts there (restModels: key n, the rest after the n-th
 * action; its length is the rest model's videoActionTotalCount in seconds) to the screen, which
 * counts it down and sets setRestStatus(2) at its end, or skips it through playNext; then the next
 * action plays. A 3-2-1 countdown comes before the first action. Volume: the course voice volume
 * of MusicSettings.
 */
public class PlayerManager {

    private static final long TICK_MS = 100L;
    private static final int START_COUNTDOWN = 3;

    private static PlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private LinearLayout playerLayout;
    private List<FenvatiaPlayerModel> models = new ArrayList<>();
    private SparseArray<FenvatiaPlayerModel> restModels = new SparseArray<>();
    private String filePath;
    private PlayerListener listener;

    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private int current = -1;
    /** ms played of the current action, and of the actions before it. */
    private long actionElapsed;
    private long doneBefore;
    private boolean playing;
    private boolean resting;
    /** Seconds left of the opening countdown, -1 when none is running. */
    private int countLeft = -1;
    /** The actions' ms as played (a repetition action's from its video's length), by index. */
    private long[] lengths = new long[0];

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || current < 0) {
                return;
            }
            actionElapsed += TICK_MS;
            FenvatiaPlayerModel model = models.get(current);
            long length = lengths[current];
            if (listener != null) {
                listener.playProgress(doneBefore + actionElapsed, totalLength(), current + 1);
                listener.boutCount(model.getVideoActionTotalCount(), doneCount(model, length), true);
            }
            if (actionElapsed >= length) {
                finishAction();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public PlayerManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public PlayerManager setPlayerLayout(LinearLayout playerLayout) {
        this.playerLayout = playerLayout;
        return this;
    }

    public PlayerManager setPlayerModels(List<FenvatiaPlayerModel> models) {
        this.models = models;
        lengths = new long[models.size()];
        for (int i = 0; i < lengths.length; i++) {
            lengths[i] = Math.max(1, models.get(i).getVideoActionTotalCount()) * 1000L;
        }
        return this;
    }

    public PlayerManager setRestModels(SparseArray<FenvatiaPlayerModel> restModels) {
        this.restModels = restModels;
        return this;
    }

    public PlayerManager setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public PlayerManager setPlayerListener(PlayerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Puts the video view in the player layout; playback waits for startPlay. */
    public void start() {
        release(false);
        videoView = new VideoView(context);
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setLooping(true);
            updateVolume();
            FenvatiaPlayerModel model = getCurrentCourse();
            if (current >= 0 && model.isNumberVoice() && model.getVideoActionCount() > 0 && mp.getDuration() > 0) {
                lengths[current] = (long) mp.getDuration() * model.getVideoActionTotalCount() / model.getVideoActionCount();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onPlayerError(ExoPlaybackException.createForSource(
                        new IOException("video " + what + "/" + extra)));
            }
            return true;
        });
        if (playerLayout != null) {
            playerLayout.removeAllViews();
            playerLayout.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (listener != null) {
            listener.onPlayerMessage(true, "player ready, " + models.size() + " actions");
        }
    }

    /** The 3-2-1 countdown, then the first action. */
    public void startPlay() {
        countDown(START_COUNTDOWN);
    }

    private void countDown(final int count) {
        countLeft = count;
        if (listener != null) {
            listener.onVideoPlayerCenterCountDown(count, 1);
        }
        if (count <= 0) {
            countLeft = -1;
            play(0, true);
        } else {
            handler.postDelayed(() -> countDown(count - 1), 1000L);
        }
    }

    public FenvatiaPlayerModel getCurrentCourse() {
        return current >= 0 && current < models.size() ? models.get(current) : new FenvatiaPlayerModel();
    }

    public FenvatiaPlayerModel getNextModel() {
        return current + 1 < models.size() ? models.get(current + 1) : null;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.pause();
        }
    }

    /** Goes on with the current action, or the opening countdown (fromStart: from its beginning). */
    public void resumePlay(boolean fromStart) {
        if (current < 0 && countLeft > 0) {
            handler.removeCallbacksAndMessages(null);
            countDown(countLeft);
            return;
        }
        if (current < 0 || resting) {
            return;
        }
        if (fromStart) {
            actionElapsed = 0;
        }
        playing = true;
        if (videoView != null) {
            videoView.start();
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    /** manual: the screen's next button (the current action is left unfinished). */
    public void playNext(boolean manual) {
        if (current + 1 >= models.size()) {
            if (!manual) {
                finishAll();
            }
            return;
        }
        play(current + 1, true);
    }

    public void playPrevious() {
        if (current > 0) {
            play(current - 1, false);
        }
    }

    /** full: the player is done with (its listener and course go too). */
    public void release(boolean full) {
        playing = false;
        resting = false;
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.stopPlayback();
            if (playerLayout != null) {
                playerLayout.removeView(videoView);
            }
            videoView = null;
        }
        mediaPlayer = null;
        current = -1;
        countLeft = -1;
        actionElapsed = 0;
        doneBefore = 0;
        if (full) {
            listener = null;
            models = new ArrayList<>();
            lengths = new long[0];
            restModels = new SparseArray<>();
            context = null;
            playerLayout = null;
        }
    }

    public void setRestState(boolean resting) {
        this.resting = resting;
    }

    /** 1: a rest is counting down; 2: it is over, and the next action plays. */
    public void setRestStatus(int status) {
        if (status == 2 && resting) {
            playNext(false);
        }
    }

    public int getVolume() {
        return MusicSettings.getVoiceVolume();
    }

    public void updateVolume() {
        if (mediaPlayer != null) {
            float volume = MusicSettings.getVoiceVolume() / 100f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** The screen went to the background: the action stops where it is (the screen shows its pause layer). */
    public void onPause() {
        pause();
    }

    /** Back in front: the action goes on only when the user continues (ExerciseVideoActivity.manualContinue). */
    public void onResume() {
        if (listener != null) {
            listener.onPlayerMessage(true, "resumed at action " + (current + 1));
        }
    }

    private void play(int index, boolean afterRest) {
        handler.removeCallbacks(tick);
        doneBefore = 0;
        for (int i = 0; i < index; i++) {
            doneBefore += lengths[i];
        }
        current = index;
        actionElapsed = 0;
        resting = false;
        FenvatiaPlayerModel model = models.get(index);
        if (listener != null) {
            listener.changeAction(index, models.size());
            listener.setCurrentActionName(model.getName());
            if (afterRest) {
                listener.startPlayerTask();
            }
            listener.dismissLoadingBg(false);
        }
        if (videoView != null) {
            videoView.setVideoURI(source(model));
            videoView.start();
        }
        playing = true;
        handler.postDelayed(tick, TICK_MS);
    }

    private void finishAction() {
        playing = false;
        if (videoView != null) {
            videoView.pause();
        }
        FenvatiaPlayerModel rest = restModels.get(current + 1);
        FenvatiaPlayerModel next = getNextModel();
        if (next == null) {
            finishAll();
        } else if (rest != null && listener != null) {
            resting = true;
            listener.showRestTv(rest.getVideoActionTotalCount(), next);
        } else {
            play(current + 1, false);
        }
    }

    private void finishAll() {
        pause();
        if (listener != null) {
            listener.finishAllPlayer();
        }
    }

    private Uri source(FenvatiaPlayerModel model) {
        String local = model.getPlayerPath();
        if (local != null && new File(local).isFile()) {
            return Uri.fromFile(new File(local));
        }
        String web = model.getPlayerHttpPath();
        return Uri.parse(web != null ? web : (filePath != null ? filePath : ""));
    }

    private long totalLength() {
        long total = 0;
        for (long length : lengths) {
            total += length;
        }
        return total;
    }

    /** Repetitions or seconds done of the action, by the share of its length played. */
    private int doneCount(FenvatiaPlayerModel model, long length) {
        int total = model.getVideoActionTotalCount();
        return length <= 0 ? 0 : (int) Math.min(total, actionElapsed * total / length);
    }
}
