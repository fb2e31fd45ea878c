/*
 * Connects a CourseTopHolder to its item view. The constructor looks up each required view by id
 * into the holder's fields and sends debounced clicks on the two "more" links to onClickEvent.
 * unbind clears every field and both listeners, and throws if it is called again.
 */
package com.fenvatia.scale.ui.activity.course.home.outer.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class CourseTopHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which marks the bindings as released.
     */
    private CourseTopHolder holder;
    /**
     * The two link views are kept so unbind can detach their listeners; special_course_more has no
     * holder field.
     */
    private View moreRecommendView;
    private View specialMoreView;

    @UiThread
    public CourseTopHolder_ViewBinding(final CourseTopHolder target, View source) {
        holder = target;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the requested type, so a layout change shows up at bind time.
        target.mCourseLatelyLayout = Utils.findRequiredViewAsType(source, R.id.fl_lately, "field 'mCourseLatelyLayout'", LinearLayout.class);
        target.trainingUserTv = Utils.findRequiredViewAsType(source, R.id.guys_training_num_tv, "field 'trainingUserTv'", TextView.class);
        target.trainingUser1Img = Utils.findRequiredViewAsType(source, R.id.guys_training_user_1_img, "field 'trainingUser1Img'", ImageDraweeView.class);
        target.trainingUser2Img = Utils.findRequiredViewAsType(source, R.id.guys_training_user_2_img, "field 'trainingUser2Img'", ImageDraweeView.class);
        target.trainingUserBtn = Utils.findRequiredViewAsType(source, R.id.guys_training_layout, "field 'trainingUserBtn'", RelativeLayout.class);
        target.specialTopicRv = Utils.findRequiredViewAsType(source, R.id.special_course_rv, "field 'specialTopicRv'", RecyclerView.class);
        target.courseRecommendRv = Utils.findRequiredViewAsType(source, R.id.course_recommend_rv, "field 'courseRecommendRv'", RecyclerView.class);
        // One lookup serves both the moreRecommendBtn field and its click handler; castView checks
        // that the view is a LinearLayout.
        moreRecommendView = Utils.findRequiredView(source, R.id.high_quality_course_more, "field 'moreRecommendBtn' and method 'onClickEvent'");
        target.moreRecommendBtn = Utils.castView(moreRecommendView, R.id.high_quality_course_more, "field 'moreRecommendBtn'", LinearLayout.class);
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so one
        // quick double tap opens the screen only once.
        moreRecommendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // This view is used only for its click handler and is never stored on the holder.
        specialMoreView = Utils.findRequiredView(source, R.id.special_course_more, "method 'onClickEvent'");
        specialMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseTopHolder target = holder;
        // A second unbind throws, because holder was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;
        target.mCourseLatelyLayout = null;
        target.trainingUserTv = null;
        target.trainingUser1Img = null;
        target.trainingUser2Img = null;
        target.trainingUserBtn = null;
        target.specialTopicRv = null;
        target.courseRecommendRv = null;
        target.moreRecommendBtn = null;
        // Removing listeners stops the views from referring back to the holder after unbinding.
        moreRecommendView.setOnClickListener(null);
        moreRecommendView = null;
        specialMoreView.setOnClickListener(null);
        specialMoreView = null;
    }
}
