/*
 * Finds the six views of the topic header by ID and assigns them to the holder's fields, then
 * nulls them on unbind. The constructor must run before the holder's bindData and lifecycle
 * callbacks, which read these fields. Only videoPlayView is null-checked there; bindData uses the
 * text views, button and image directly.
 */
package com.fenvatia.scale.ui.activity.topics.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.community.view.MomentVideoPlayView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class TopicsTopHolder_ViewBinding implements Unbinder {
    private TopicsTopHolder target;

    @UiThread
    public TopicsTopHolder_ViewBinding(TopicsTopHolder target, View source) {
        this.target = target;

        // The text fields and the more button come first; the cover, player and play button
        // follow, matching the two groups bindData handles.
        target.courseNameTv = Utils.f(source, R.id.topic_course_info_name_tv, "field 'courseNameTv'", TextView.class);
        target.courseDescTv = Utils.f(source, R.id.topic_course_info_desc_tv, "field 'courseDescTv'", TextView.class);
        target.moreBtn = Utils.f(source, R.id.topic_course_info_more, "field 'moreBtn'", LinearLayout.class);

        target.courseImg = Utils.f(source, R.id.topic_course_img, "field 'courseImg'", ImageDraweeView.class);
        target.videoPlayView = Utils.f(source, R.id.topic_course_video_play, "field 'videoPlayView'", MomentVideoPlayView.class);
        target.playBtn = Utils.f(source, R.id.topic_course_play_btn, "field 'playBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicsTopHolder target = this.target;
        // A second unbind finds target already cleared and throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseNameTv = null;
        target.courseDescTv = null;
        target.moreBtn = null;
        target.courseImg = null;
        // After unbind, videoPlayView is null, so the holder's onResume and onPause skip the
        // player even though videoReady stays true.
        target.videoPlayView = null;
        target.playBtn = null;
    }
}
