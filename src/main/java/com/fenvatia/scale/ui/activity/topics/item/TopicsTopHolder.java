/*
 * Binds the header of a topic page. It shows the name and a line with the course count and
 * formatted view count, then either a video player with a play button or a static cover image,
 * plus a button that opens the topic memo in a dialog. The videoReady flag links binding to the
 * lifecycle: once a bind with a non-empty video URL sets it, onResume resumes the player and
 * onPause releases it. The click handlers cast the context to Activity and AppCompatActivity, so
 * the holder must sit inside such an activity.
 */
package com.fenvatia.scale.ui.activity.topics.item;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import com.fenvatia.scale.ui.activity.community.moments.MomentsVideoPlayActivity;
import com.fenvatia.scale.ui.activity.community.view.MomentVideoPlayView;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeItem;
import com.fenvatia.scale.ui.activity.course.bean.TopicsListItemBean;
import com.fenvatia.scale.ui.activity.course.view.CourseMemoDialog;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.NumberUtils;

public class TopicsTopHolder extends BaseItemHolder<CourseHomeItem> {
    @BindView(R.id.topic_course_info_name_tv)
    TextView courseNameTv;

    @BindView(R.id.topic_course_info_desc_tv)
    TextView courseDescTv;

    @BindView(R.id.topic_course_info_more)
    LinearLayout moreBtn;

    @BindView(R.id.topic_course_img)
    ImageDraweeView courseImg;

    @BindView(R.id.topic_course_video_play)
    MomentVideoPlayView videoPlayView;

    @BindView(R.id.topic_course_play_btn)
    ImageView playBtn;

    // 视频是否存在
    private boolean videoReady;


    public TopicsTopHolder(@NonNull View containerView) {
        super(containerView);
    }

    @Override
    public void onResume() {
        // Skips the player when no video was configured, or when unbind has already nulled the
        // field.
        if (videoReady && videoPlayView != null) {
            videoPlayView.onResume();
        }
    }

    @Override
    public void onPause() {
        // The player is released here instead of paused; the next onResume goes through
        // videoPlayView.onResume.
        if (videoReady && videoPlayView != null) {
            videoPlayView.release();
        }
    }

    @Override
    public void bindData(CourseHomeItem dataBean) {
        // The cast throws ClassCastException for another bean type; unlike the list row holder,
        // nothing here catches it.
        TopicsListItemBean topicInfo = (TopicsListItemBean) dataBean.getDataSource();
        if (topicInfo == null) {
            return;
        }

        //专题名称
        courseNameTv.setText(topicInfo.getTopicName());
        //课程数、浏览数等信息
        courseDescTv.setText(String.format(context.getString(R.string.course_topics_info2), topicInfo.getCourseNum(), NumberUtils.formatCount(topicInfo.getViewNum())));

        // 视频播放属性设置
        if (topicInfo.getVideoUrl() != null && !videoReady && topicInfo.getVideoUrl().length() > 0 && videoPlayView != null) {
            // The flag is set once and never reset in this class. Only the first bind with a
            // non-empty URL configures the video; later binds leave the cover as it is.
            videoReady = true;
            //显示播放按钮
            playBtn.setVisibility(View.VISIBLE);

            //视频播放控件设置视频链接
            videoPlayView.setVideoUrl(topicInfo.getVideoUrl());
            // The inline player starts without full controls and not in full screen; full screen
            // is left to the listener below, which opens a separate activity.
            videoPlayView.setIsFullControlUi(false);
            videoPlayView.setFullScreen(false);

            //视频播放控件添加 全屏播放 点击事件
            videoPlayView.setFullScreenChangeListener(isFullScreen -> {
                // Passes the URL and the current position from getTimelineMs to the full-screen
                // activity; the isFullScreen argument is ignored, so any change reported by the
                // player opens it.
                MomentsVideoPlayActivity.to((Activity) context, topicInfo.getVideoUrl(), videoPlayView.getTimelineMs());
            });

            // The click hides the button and cover, shows the player and starts it, so the cover
            // never sits over the playing video.
            playBtn.setOnClickListener(v -> {
                //隐藏播放按钮
                playBtn.setVisibility(View.INVISIBLE);
                //隐藏封面
                courseImg.setVisibility(View.INVISIBLE);
                //显示播放器
                videoPlayView.setVisibility(View.VISIBLE);
                //播放视频
                videoPlayView.resume();
                // 非wifi网络，给出提示（网络类型 1 为 wifi）
                int type = NetworkUtil.getNetworkType(context);
                // Any other network type shows the toast after playback has already started above;
                // the warning does not stop it.
                if (type != 1) {
                    Toast.makeText(context, context.getResources().getString(R.string.bbs_video_not_wifi_play), Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (!videoReady) {
            //其它情况直接显示封面
            if (topicInfo.getImgUrl() != null) {
                // This branch runs only while no video is set. Once videoReady is true, later
                // binds touch neither cover nor video. A null image URL leaves the cover's
                // visibility unchanged.
                courseImg.setImageUrl(topicInfo.getImgUrl());
                courseImg.setVisibility(View.VISIBLE);
            }
        }

        // 点击展开 看文案说明
        moreBtn.setOnClickListener(v -> {
            // The listener captures this bind's topic, so the dialog shows the memo of the latest
            // topic; the cast throws ClassCastException if the context is not an
            // AppCompatActivity.
            CourseMemoDialog.showMemo((AppCompatActivity) context, topicInfo.getMemo());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
