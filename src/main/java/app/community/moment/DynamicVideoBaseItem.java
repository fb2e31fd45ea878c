/*
 * Generic feed item that links one video row to a shared player manager and turns visibility and
 * activation calls into playback. getVisibilityPercents measures the row into the reused
 * visibleRect and fires the onVisibilityChanged and onFullyVisible hooks. setActive and
 * setActiveNoChange read the row's holder from the view tag, then either start play through the
 * subclass's playNewVideo or replayCurrentVideo, or show a network tip. deactivate stops playback.
 * position and data are set from outside and read back by subclasses and holders.
 */
package app.community.moment;

import android.graphics.Rect;
import android.view.View;

import app.logging.FileLogger;
import app.util7.NetworkStateUtils;
import app.video.BaseVideoItem;
import app.view.visibility.VisibilityCallback;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.CurrentItemMetaData;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import videoplayer.VideoItem;
import appcontext.AppContextHolder;

public abstract class DynamicVideoBaseItem<T> implements VideoItem, VisibilityCallback {
    public static final int VIEW_TYPE_0 = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_3 = 3;
    public static final int VIEW_TYPE_4 = 4;
    public static final int VIEW_TYPE_5 = 5;
    public static final int VIEW_TYPE_6 = 6;
    public static final int VIEW_TYPE_7 = 7;

    public static final int FULL_VISIBILITY_PERCENT = 100;
    public static final String TAG = "DynamicVideoBaseItem";
    /**
     * Reused for every measurement so no Rect is allocated per scroll; it holds the result of the
     * last getLocalVisibleRect call, which both partial-visibility checks read.
     */
    public final Rect visibleRect;
    /**
     * Fixed at construction and handed to stopPlayback, playNewVideo and replayCurrentVideo.
     */
    public final BaseVideoItem<MetaData> playerManager;
    public int position;
    public T data;
    /**
     * This class neither sets nor reads the flag; DynamicVideoItem sets it in onFullyVisible and
     * clears it on deactivate.
     */
    public boolean isFullyVisible;
    public int lastPercent;

    public DynamicVideoBaseItem(BaseVideoItem<MetaData> playerManager) {
        visibleRect = new Rect();
        this.playerManager = playerManager;
    }

    public abstract String getVideoUrl();

    public abstract int getType();

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void deactivate(View currentView, int position) {
        FileLogger.debug(TAG, "deactivate =  " + position);
        // Delegates to the subclass's stopPlayback with the shared manager.
        stopPlayback(playerManager);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public int getVisibilityPercents(View view) {

        // Starts at 100, so a null view or a view of height 0 reports fully visible without firing
        // either hook.
        int percents = FULL_VISIBILITY_PERCENT;

        if (view != null) {
            // Fills visibleRect with the on-screen part of the view in the view's own coordinates;
            // false means none of it is on screen.
            boolean isVisible = view.getLocalVisibleRect(visibleRect);
            int height = view.getHeight();

            if (height != 0) {

                if (!isVisible) {
                    percents = 0;
                } else if (isTopPartiallyVisible()) {
                    // Top is clipped: with height 200 and visibleRect.top 50, (200 - 50) * 100 /
                    // 200 gives 75.
                    percents = (height - visibleRect.top) * 100 / height;
                } else if (isBottomPartiallyVisible(height)) {
                    // Bottom is clipped: with height 200 and visibleRect.bottom 120, 120 * 100 /
                    // 200 gives 60. The top check runs first, so a rect clipped at both ends is
                    // scored by its top.
                    percents = visibleRect.bottom * 100 / height;
                }
                // The hook fires on every measurement, not only when the percentage changes.
                onVisibilityChanged(view, percents);

                FileLogger.debug(TAG, " getVisibilityPercents " + percents);

                // onFullyVisible runs each time 100 is measured, so overrides must tolerate
                // repeated calls.
                if (percents == FULL_VISIBILITY_PERCENT) {
                    onFullyVisible();
                }

            }
        }
        return percents;
    }

    public void onVisibilityChanged(View visibleView, int percents) {
    }

    public void onFullyVisible() {

    }

    public final boolean isBottomPartiallyVisible(int itemHeight) {
        // True when the visible rect ends inside the view, meaning the lower part is cut off; a
        // bottom of 0 does not count as partial.
        return visibleRect.bottom > 0 && visibleRect.bottom < itemHeight;
    }

    /**
     * 顶部在view上面且view可见view的上面部分遮住了
     */
    public final boolean isTopPartiallyVisible() {
        return visibleRect.top > 0;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        if (newActiveView != null && newActiveView.getTag() != null) {

            // The tag must hold a BaseVideoHolder, or this cast throws.
            BaseVideoHolder viewHolder = (BaseVideoHolder) newActiveView.getTag();

            if (viewHolder != null && viewHolder.getPlayView() != null) {

                // The network type is queried once for the log and again for the decision, so the
                // two values can differ.
                FileLogger.debug(TAG, "setActive getNetworkState =  " + NetworkStateUtils.getNetworkType(AppContextHolder.getContext()) + " position = " + newActiveViewPosition);

                // Only network type 1 starts playback; any other value shows the holder's network
                // tip instead.
                if (NetworkStateUtils.getNetworkType(AppContextHolder.getContext()) == 1) {
                    // The playback metadata pairs the adapter position with the row view.
                    CurrentItemMetaData ui = new CurrentItemMetaData(newActiveViewPosition, newActiveView);
                    playNewVideo(ui, viewHolder.getPlayView().getVideoPlayerView(), playerManager);
                } else {
                    viewHolder.getPlayView().showNetworkTipUi();
                }
            }
        }
    }

    @Override
    public void setActiveNoChange(View newActiveView, int newActiveViewPosition) {
        if (newActiveView != null && newActiveView.getTag() != null) {
            BaseVideoHolder viewHolder = (BaseVideoHolder) newActiveView.getTag();

            if (viewHolder != null && viewHolder.getPlayView() != null) {

                FileLogger.debug(TAG, "setActiveNoChange getNetworkState =  " + NetworkStateUtils.getNetworkType(AppContextHolder.getContext()) + " position " + newActiveViewPosition);

                // Same gate as setActive, but the current video is replayed through
                // replayCurrentVideo instead of starting a new one.
                if (NetworkStateUtils.getNetworkType(AppContextHolder.getContext()) == 1) {
                    CurrentItemMetaData ui = new CurrentItemMetaData(newActiveViewPosition, newActiveView);
                    replayCurrentVideo(ui, viewHolder.getPlayView().getVideoPlayerView(), playerManager);

                } else {
                    viewHolder.getPlayView().showNetworkTipUi();
                }
            }
        }
    }

    /**
     * Subclasses wire the row's holder and manager here; DynamicVideoItem stores the manager it
     * receives and hooks up the reload button.
     */
    public abstract void bindView(int position, BaseVideoHolder baseViewHolder, VideoPlayerManager videoManager);


}
