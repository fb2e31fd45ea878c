/*
 * Base class for training screens. It holds shared counters and state flags for a training run
 * behind plain accessors, and it turns visibility changes into one overridable hook.
 * setUserVisibleHint forwards the hint once the root view exists and marks it delivered.
 * onViewCreated covers a visible hint that arrived before the view, calling the hook with true
 * only if the hint was not already delivered. onCreate clears the delivered mark for each new
 * creation.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import androidx.annotation.NonNull;

public abstract class BasicTrainFragment extends BaseMVPFragment {
    protected String trainName;
    protected RopeV2Enums.TrainMode trainMode;
    protected int duration;
    protected int progress;
    protected int count;
    protected boolean ready = false;
    protected boolean started = false;
    protected boolean userVisible;
    protected boolean finished = false;
    protected int countdown = 0;
    protected int repCount;
    protected boolean autoStart = false;
    protected int levelIndex;
    protected boolean dataLoaded;
    protected boolean resumed;

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public int getRepCount() {
        return repCount;
    }

    public void setRepCount(int repCount) {
        this.repCount = repCount;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    /**
     * True only when count is exactly 0; a negative count returns false.
     */
    public boolean isCountZero() {
        return count == 0;
    }

    /**
     * 设置Fragment是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the root view exists, only super stores the hint; onViewCreated delivers it later
        // if it was visible.
        if (rootView == null) {
            return;
        }

        // Marks the hint as delivered, so onViewCreated does not fire a second visible call for
        // the same view.
        dataLoaded = true;
        onVisibleChanged(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on each creation, so a fresh fragment waits for a hint or for onViewCreated
        // before the hook runs.
        dataLoaded = false;
    }

    /**
     * Does nothing by default; subclasses override it to react when the page becomes visible or
     * hidden.
     */
    protected void onVisibleChanged(boolean isVisibleToUser) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, a visible hint set before the view existed returned early at the root-view
        // check, so dataLoaded is still false and the hook fires here once with true.
        if (!dataLoaded && getUserVisibleHint()) {
            onVisibleChanged(true);
        }
    }
}
