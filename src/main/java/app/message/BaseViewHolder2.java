package app.message;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import com.fenvatia.haoqing.ui.ActivityStack;
import task.TaskExecutor;

/**
 * Base for holders bound with data of type T. Subclasses look up their views in initViews, which
 * both constructors call.
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder implements TaskExecutor.MessageListener {

    public Context context;
    public int position;
    public Activity activity;
    public VideoPlayerView videoPlayerView;
    public BaseViewHolder2(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        // The activity is taken from the activity stack when the holder is built, not from
        // itemView's context.
        activity = ActivityStack.getInstance().getCurrentActivity();
        // initViews runs before subclass field initializers, so an override must not rely on its
        // own initialized fields.
        initViews();
    }

    public BaseViewHolder2(View itemView, VideoPlayerView videoPlayerView) {
        super(itemView);
        this.videoPlayerView = videoPlayerView;
        this.context = itemView.getContext();
        activity = ActivityStack.getInstance().getCurrentActivity();
        initViews();
    }

    public abstract void initViews();

    public void bindData(T t, int position) {

    }

    public void clearContext() {
        this.context = null;
    }

    public View getPlayerContainer() {
        return null;
    }

    @Override
    public void preMessage(Message message) {

    }

    @Override
    public void handleMessage(Message message) {

    }

    public VideoPlayerView getVideoPlayerView() {
        return null;
    }

    public void setVideoPlayerView(VideoPlayerView videoPlayerView) {
        this.videoPlayerView = videoPlayerView;
    }

}
