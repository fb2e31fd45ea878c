/*
 * Binds the header of a topic page: the title, a line with the course count and formatted view
 * count, a cover image or an inline video player, and a more link that shows the topic memo in a
 * dialog. The videoStarted flag ties these parts together. Bind sets it when it first configures
 * the player; from then on bind skips cover and player setup, while onPause and onResume pause and
 * restart playback. Tapping play swaps the cover for the player and starts it, and a full-screen
 * change hands the URL and current position to the community video screen.
 */
package com.fenvatia.haoqing.course.topics.item;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.community.export.CommunityVideoNavigator;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;
import com.fenvatia.haoqing.course.view.CourseTopicsMoreDialog;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.MomentVideoPlayView;
import com.fenvatia.utils.common.StringUtil;

import toast.ToastHelper;

public class TopicsTopHolder extends AbsTopicsHolder<CourseHomeItem> {
    /**
     * Once true it is never cleared in this class, so later binds keep the first video URL and its
     * listeners.
     */
    private boolean videoStarted;
    TextView titleView;

    TextView descView;

    LinearLayout moreLayout;

    ImageDraweeView coverView;
    MomentVideoPlayView videoView;
    ImageView playButton;


    public TopicsTopHolder(@NonNull View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.topic_course_info_name_tv);
        descView = (TextView) itemView.findViewById(R.id.topic_course_info_desc_tv);
        moreLayout = (LinearLayout) itemView.findViewById(R.id.topic_course_info_more);
        coverView = (ImageDraweeView) itemView.findViewById(R.id.topic_course_img);
        videoView = (MomentVideoPlayView) itemView.findViewById(R.id.topic_course_video_play);
        playButton = (ImageView) itemView.findViewById(R.id.topic_course_play_btn);
    }

    @Override
    public void onPause() {
        if (videoStarted && videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        if (videoStarted && videoView != null) {
            videoView.play();
        }
    }

    @Override
    public void bind(CourseHomeItem item) {
        TopicsListItemBean data = (TopicsListItemBean) item.getDataSource();
        if (data == null) return;

        titleView.setText(data.getTopicName());
        // Fills the course_topics_info2 format with the course count first and the view count,
        // formatted by StringUtil.formatCount, second.
        descView.setText(String.format(context.getString(R.string.course_topics_info2), data.getCourseNum(), StringUtil.formatCount(data.getViewNum())));

        // The player is set up only on the first bind with a non-empty video URL. Until then the
        // cover image is shown when there is one.
        if (data.getVideoUrl() != null && !videoStarted && data.getVideoUrl().length() > 0 && videoView != null) {
            videoStarted = true;
            playButton.setVisibility(View.VISIBLE);
            videoView.setVideoUrl(data.getVideoUrl());
            videoView.setIsFullControlUi(false);
            videoView.setFullScreen(false);
            // Every change callback opens the full-screen player, whatever its flag.
            videoView.setFullScreenChangeListener(isFullScreen -> {
                onFullScreenChanged(data, isFullScreen);
            });
            playButton.setOnClickListener(v -> {
                onPlayClick(v);
            });
        } else if (!videoStarted && data.getImgUrl() != null) {
            coverView.loadImage(data.getImgUrl());
            coverView.setVisibility(View.VISIBLE);
        }
        // Rebound on each bind so the dialog shows the memo of the latest data.
        moreLayout.setOnClickListener(v -> {
            onMoreClick(data, v);
        });
    }

    private void onFullScreenChanged(TopicsListItemBean data, boolean isFullScreen) {
        // Casts the context to Activity, so this holder's view must be inflated from an Activity;
        // the player's current timeline in milliseconds goes along with the URL.
        CommunityVideoNavigator.openFullScreenVideo((Activity) context, data.getVideoUrl(), videoView.getTimelineMs());
    }

    @SensorsDataInstrumented
    private void onPlayClick(View v) {
        // INVISIBLE rather than GONE keeps the button and cover in their layout space while the
        // player shows.
        playButton.setVisibility(View.INVISIBLE);
        coverView.setVisibility(View.INVISIBLE);
        videoView.setVisibility(View.VISIBLE);
        videoView.play();

        // 1 表示 WiFi 网络
        if (NetworkUtil.getNetworkType(context) != 1) {
            ToastHelper.INSTANCE.showToast(R.string.video_not_wifi_play);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMoreClick(TopicsListItemBean topicsListItemBean, View v) {
        String memo = topicsListItemBean.getMemo();
        // Requires an AppCompatActivity context; the memo text goes to the dialog as given, even
        // when it is null.
        CourseTopicsMoreDialog.showWithUrl((AppCompatActivity) context, memo);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
