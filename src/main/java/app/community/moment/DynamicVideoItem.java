/*
 * Video feed item for one moment that keeps the video URL, attaches to a row's play view, and
 * starts, replays or stops playback through the player manager it is given. bindView must run
 * before replayCurrentVideo because it stores the manager in playerManager2, along with the play
 * view that stopPlayback updates, and it makes the reload button start a new play. New playback
 * starts only when the network type is 1. reportTracking sends exposure and topic-show events for
 * the MomentBean held as data.
 */
package app.community.moment;

import android.graphics.Rect;
import android.view.View;

import app.logging.FileLogger;
import app.util7.NetworkStateUtils;
import app.video.BaseVideoItem;
import analytics2.SensorsTracker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum;
import com.fenvatia.haoqing.community.view.BBSVideoPlayView;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;

import app.player.BasePlayerItem;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.CurrentItemMetaData;
import com.volokh.danylo.video_player_manager.meta.MetaData;

import java.util.List;

import appcontext.AppContextHolder;

public class DynamicVideoItem<M> extends DynamicVideoBaseItem {

    public static final String TAG = "DynamicVideoItem";
    public final Rect visibleRect2;
    /**
     * Set by bindView from the manager it receives; replayCurrentVideo checks this manager's state
     * and plays through it.
     */
    public BaseVideoItem<MetaData> playerManager2;
    /**
     * The last player view handed to playNewVideo or replayCurrentVideo.
     */
    public VideoPlayerView videoPlayerView;
    /**
     * Empty unless the URL constructor is used; this is the source given to the manager when
     * playing.
     */
    public String videoUrl = "";
    /**
     * The play view of the last bound holder; it is null before bindView, in which case
     * stopPlayback skips the stop UI.
     */
    public BBSVideoPlayView playerView;
    public int position2;
    public String source = "";

    public DynamicVideoItem(BaseVideoItem playerManager) {
        super(playerManager);
        visibleRect2 = new Rect();
    }

    public DynamicVideoItem(BaseVideoItem<MetaData> playerManager, String url) {
        super(playerManager);
        visibleRect2 = new Rect();
        videoUrl = url;
    }

    @Override
    public void playNewVideo(MetaData currentItemMetaData, VideoPlayerView player, VideoPlayerManager playerManager) {

        FileLogger.debug(TAG, "playNewVideo " + position2);

        // Stored even when the network check below blocks playback.
        this.videoPlayerView = player;

        // The network is checked again here, so the reload button also does nothing unless the
        // type is 1. The manager must be a BasePlayerItem for the cast.
        if (NetworkStateUtils.getNetworkType(AppContextHolder.getContext()) == 1) {

            ((BasePlayerItem) playerManager).setAutoPlay(true);

            // Auto play is switched on before the video is handed to the manager with this item's
            // URL.
            playerManager.playNewVideo(currentItemMetaData, player, videoUrl);
        }
    }

    @Override
    public void stopPlayback(VideoPlayerManager playerManager) {
        // Stops whatever the given manager is playing, then shows the stop UI on the bound play
        // view.
        playerManager.stopAnyPlayback();

        FileLogger.debug(TAG, "stopPlayback " + position2);

        if (playerView != null) {
            playerView.showStopUi();
        }

    }

    @Override
    public void replayCurrentVideo(MetaData currentItemMetaData, VideoPlayerView player, VideoPlayerManager playerManager) {
        this.videoPlayerView = player;

        FileLogger.debug(TAG, "replayCurrentVideo " + position2);

        // Replays only when the bound manager is not already STARTED, so an active video keeps
        // running; auto play is set on the manager passed in, while playback goes through
        // playerManager2.
        if (playerManager2.getPlayerState() != PlayerMessageState.STARTED) {
            ((BasePlayerItem) playerManager).setAutoPlay(true);
            playerManager2.playNewVideo(currentItemMetaData, player, videoUrl);
        }
    }

    @Override
    public void deactivate(View currentView, int position) {
        super.deactivate(currentView, position);
        // Clearing the flag lets onFullyVisible set it again the next time the row is fully shown.
        this.isFullyVisible = false;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int getType() {
        // Every instance reports view type 2.
        return VIEW_TYPE_2;
    }

    @Override
    public void bindView(int position, BaseVideoHolder baseViewHolder, VideoPlayerManager videoManager) {
        // The playback methods log this position; the inherited position field is set separately
        // through setPosition.
        this.position2 = position;
        this.playerView = baseViewHolder.getPlayView();
        // The manager passed in must be a BaseVideoItem for this cast.
        playerManager2 = (BaseVideoItem) videoManager;

        // Reload starts a fresh play with metadata built from the position and row captured at
        // bind time.
        playerView.getmReloadBtn().setOnClickListener(v -> {
            playNewVideo(new CurrentItemMetaData(position, baseViewHolder.itemView),
                    baseViewHolder.getPlayView().getVideoPlayerView(), playerManager2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void onFullyVisible() {
        // Only moves the flag from false to true, so repeated full-visibility reports change
        // nothing.
        if (!isFullyVisible) {
            isFullyVisible = true;
        }
    }

    public void reportTracking(String pageSource) {

        this.source = pageSource;
        // The data is cast to MomentBean, so the item must hold that type.
        MomentBean data = (MomentBean) this.getData();

        if (data != null) {

            //发现页面视频动态曝光
            SensorsTracker.getInstance().trackExposureDynamic("dynamic", data.getMomentCode(), source);

            //显示的时候上报话题
            List<TopicBean> topicList = data.getTopicList();
            // One topic-show event is sent per topic, tagged with the dynamic topic source
            // description.
            if (topicList != null && topicList.size() > 0) {
                for (TopicBean topicBean : topicList) {
                    SensorsTracker.getInstance().trackTopicShow(topicBean.getTopicName(), TopicSourceEnum.TOPIC_DYNAMIC.getSourceDesc());
                }
            }
        }

    }

}
