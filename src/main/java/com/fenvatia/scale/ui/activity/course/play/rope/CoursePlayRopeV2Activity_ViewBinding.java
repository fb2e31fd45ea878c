/*
 * Finds the twelve rope-specific views of CoursePlayRopeV2Activity by id and stores them in its
 * fields, after the parent binding has bound the views its own class declares. unbind sets those
 * fields back to null.
 */
package com.fenvatia.scale.ui.activity.course.play.rope;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.course.play.CoursePlayActivity_ViewBinding;
import com.fenvatia.scale.ui.view.ProgressView;

public class CoursePlayRopeV2Activity_ViewBinding extends CoursePlayActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null means the bindings are already cleared.
     */
    private CoursePlayRopeV2Activity target2;

    /**
     * Uses the window's decor view as the root, so any view in the activity's layout can be found.
     */
    @UiThread
    public CoursePlayRopeV2Activity_ViewBinding(CoursePlayRopeV2Activity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CoursePlayRopeV2Activity_ViewBinding(CoursePlayRopeV2Activity target2, View source) {
        // The parent binds its own fields first, so a missing parent view fails before any of
        // these lookups.
        super(target2, source);
        this.target2 = target2;
        // Each lookup is required: ButterKnife throws if the id is absent or the view is of
        // another type, and puts the quoted field name in that error.
        target2.mHeartRateLayout =  Utils.findRequiredViewAsType(source, R.id.layout_heart_rate, "field 'mHeartRateLayout'", ConstraintLayout.class);
        target2.mTvHeartRate =  Utils.findRequiredViewAsType(source, R.id.tv_real_heart_rate, "field 'mTvHeartRate'", TextView.class);
        target2.heartImg =  Utils.findRequiredViewAsType(source, R.id.iv_heart_logo, "field 'heartImg'", ImageView.class);
        target2.mRopeCountLayout =  Utils.findRequiredViewAsType(source, R.id.layout_rope_skip_count, "field 'mRopeCountLayout'", ConstraintLayout.class);
        target2.mTvRopeCount =  Utils.findRequiredViewAsType(source, R.id.tv_real_skip_count, "field 'mTvRopeCount'", TextView.class);
        target2.mIvOrientation =  Utils.findRequiredViewAsType(source, R.id.id_orientation_tv, "field 'mIvOrientation'", AppCompatImageView.class);
        target2.mVideoFrameLayout =  Utils.findRequiredViewAsType(source, R.id.id_video_frame_layout, "field 'mVideoFrameLayout'", FrameLayout.class);
        target2.mPortraitActionProgress =  Utils.findRequiredViewAsType(source, R.id.id_normal_progress_view, "field 'mPortraitActionProgress'", ProgressView.class);
        target2.videoProgressView =  Utils.findRequiredViewAsType(source, R.id.id_paragraph_progress_view, "field 'videoProgressView'", ProgressView.class);
        target2.burnIcon =  Utils.findRequiredViewAsType(source, R.id.dralerex_course_heart_rate_burn_icon, "field 'burnIcon'", ImageView.class);
        target2.burnLayout =  Utils.findRequiredViewAsType(source, R.id.heart_burn_layout, "field 'burnLayout'", ConstraintLayout.class);
        target2.burnImg =  Utils.findRequiredViewAsType(source, R.id.heart_burn_img, "field 'burnImg'", ImageView.class);
    }

    /**
     * A second call throws IllegalStateException. The first call clears this class's fields and
     * the target reference, then lets the parent clear its own.
     */
    @Override
    public void unbind() {
        CoursePlayRopeV2Activity target2 = this.target2;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target2 = null;
            target2.mHeartRateLayout = null;
            target2.mTvHeartRate = null;
            target2.heartImg = null;
            target2.mRopeCountLayout = null;
            target2.mTvRopeCount = null;
            target2.mIvOrientation = null;
            target2.mVideoFrameLayout = null;
            target2.mPortraitActionProgress = null;
            target2.videoProgressView = null;
            target2.burnIcon = null;
            target2.burnLayout = null;
            target2.burnImg = null;
            super.unbind();
        }
    }
}
