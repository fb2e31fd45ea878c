/*
 * Base RecyclerView holder for typed rows. Each constructor stores the item view's context and the
 * activity currently on top of ActivityStack, and can also keep a shared VideoPlayerView. It then
 * calls initView. bind, preMessage, handleMessage and getView are empty hooks that subclasses
 * override when they need them.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.maiwidget.ui.util.ConfirmListener;

public abstract class AbstViewHolder<T> extends RecyclerView.ViewHolder implements ConfirmListener.CourseListViewContract {

    protected Activity activity;
    public int position;
    public Context context;
    public VideoPlayerView videoPlayerView;

    public AbstViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The activity is read from the stack once, when the holder is built, so the holder keeps
        // whichever activity was current at that moment.
        activity = ActivityStack.getInstance().getCurrentActivity();
        // initView runs last, after super(itemView) has set itemView. Subclass field initializers
        // have not run yet at this point, so initView must not depend on them.
        initView();
    }

    public AbstViewHolder(View itemView, VideoPlayerView mVideoPlayerView) {
        super(itemView);
        videoPlayerView = mVideoPlayerView;
        context = itemView.getContext();
        activity = ActivityStack.getInstance().getCurrentActivity();
        initView();
    }

    protected abstract void initView();

    public void bind(T data, int pos) {
    }

    /**
     * 设置 videoPlayerView
     *
     * @param mVideoPlayerView
     */
    public void setVideoPlayerView(VideoPlayerView mVideoPlayerView) {
        this.videoPlayerView = mVideoPlayerView;
    }

    public VideoPlayerView getVideoPlayerView() {
        return null;
    }

    /**
     * 回收上下文
     */
    public void releaseContext() {
        // After this call context is null, so nothing that reads context should run on this holder
        // again.
        this.context = null;
    }

    @Override
    public void preMessage(Message msg) {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public View getView() {
        return null;
    }
}
