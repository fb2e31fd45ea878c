/*
 * Represents a text-and-image moment in a feed that otherwise handles video items. It reports type
 * 1 and a null video URL, and it leaves the playback hooks empty, so the video manager has nothing
 * to play for it. It keeps a full-visibility flag that is set once when the item becomes fully
 * visible and cleared on deactivate. reportDynamicSource sends exposure analytics for the moment
 * and each of its topics.
 */
package app.community.moment;

import android.view.View;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;

import analytics2.SensorsTracker;
import app.video.BaseVideoItem;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;

import java.util.List;

public class MomentItem extends DynamicVideoBaseItem {
    public MomentItem(BaseVideoItem item) {
        super(item);
    }

    @Override
    public int getType() {
        // Type code 1 tells this item apart from the video items that share the base class.
        return 1;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void bindView(int adpPosition, BaseVideoHolder holder, VideoPlayerManager cb) {
    }

    @Override
    public void onFullyVisible() {
        // The check keeps repeated visibility callbacks from doing work after the first one.
        if (!isFullyVisible) {
            isFullyVisible = true;
        }
    }

    /**
     * Holds the last source passed to reportDynamicSource, empty until the first report.
     */
    private String source = "";
    @Override
    public void deactivate(View currentView, int itemPosition) {
        super.deactivate(currentView, itemPosition);
        // Cleared after the base deactivate so the next onFullyVisible counts as a fresh
        // appearance.
        isFullyVisible = false;
    }

    @Override
    public void playNewVideo(MetaData videoItem, VideoPlayerView videoPlayerView, VideoPlayerManager<MetaData> cb) {

    }

    @Override
    public void replayCurrentVideo(MetaData videoItem, VideoPlayerView videoPlayerView, VideoPlayerManager<MetaData> cb) {

    }

    @Override
    public void stopPlayback(VideoPlayerManager cb) {

    }

    /**
     * Each call sends one moment exposure plus one topic-show event per topic, so calling it on
     * every bind reports again each time.
     */
    public void reportDynamicSource(String source) {
        this.source = source;
        // The cast assumes the wrapped data is a MomentBean; other payload types would throw here.
        MomentBean bean = (MomentBean) getData();
        if(bean != null) {
            SensorsTracker.getInstance().trackExposureDynamic("dynamic", bean.getMomentCode(), source);
            List<TopicBean> list = bean.getTopicList();
            if (list != null && list.size() > 0) {
                for (TopicBean topicBean : list) {
                    SensorsTracker.getInstance().trackTopicShow(topicBean.getTopicName(), TopicSourceEnum.TOPIC_DYNAMIC.getSourceDesc());
                }
            }
        }
    }
}
