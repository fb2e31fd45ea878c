package com.fenvatia.scale.ui.activity.cydetor.player;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * What the older course player (PlayerManager) tells its screen (written from ExerciseVideoPresenter,
 * which implements each of these).
 */
public interface PlayerListener {
    void onPlayerMessage(boolean state, String message);

    /** index: the action now playing (0-based) of position actions. */
    void changeAction(int index, int position);

    /** isCurrentActionCount: the count is of the current action (its repetitions or seconds). */
    void boutCount(int totalCount, int haveDoneCount, boolean isCurrentActionCount);

    /** The centre countdown before the first action; countType 1: the start countdown. */
    void onVideoPlayerCenterCountDown(int count, int countType);

    /** An action starts playing after a rest or the start countdown. */
    void startPlayerTask();

    /** A rest of time seconds starts; playerModel: the action after it. */
    void showRestTv(long time, FenvatiaPlayerModel playerModel);

    /** currentTime: ms played of the whole course; duration: the course's ms; actionIndex: 1-based. */
    void playProgress(long currentTime, long duration, int actionIndex);

    void finishAllPlayer();

    void setCurrentActionName(String actionName);

    void dismissLoadingBg(boolean isBlack);

    void onPlayerError(ExoPlaybackException e);

    void onShowRestGifLoading();
}
