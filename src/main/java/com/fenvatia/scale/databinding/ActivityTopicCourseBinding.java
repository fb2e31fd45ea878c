/*
 * Gives typed access to a RelativeLayout, an ImageView and a PullToRefreshRecyclerView from the
 * topic course layout. inflate turns R.layout.activity_topic_course into a view tree and passes it
 * to bind. bind checks the three ids in order and either wraps them together with the root or
 * throws for the first one that is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityTopicCourseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView topicCourseBackImg;

    @NonNull
    public final PullToRefreshRecyclerView topicCourseScrollView;

    private ActivityTopicCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout titleLayout, @NonNull ImageView topicCourseBackImg,
            @NonNull PullToRefreshRecyclerView topicCourseScrollView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.topicCourseBackImg = topicCourseBackImg;
        this.topicCourseScrollView = topicCourseScrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, the addView call below throws
        // NullPointerException, so a parent is required in that case.
        View root = inflater.inflate(R.layout.activity_topic_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicCourseBinding bind(@NonNull View rootView) {
        int id;
        // Reaching the code after this block means some lookup returned null, and id still holds
        // that view's id. For example, it holds R.id.topic_course_back_img when title_layout was
        // found but the image was not.
        missingId: {
            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.topic_course_back_img;
            ImageView topicCourseBackImg = rootView.findViewById(id);
            if (topicCourseBackImg == null) {
                break missingId;
            }

            id = R.id.topic_course_scrollView;
            PullToRefreshRecyclerView topicCourseScrollView = rootView.findViewById(id);
            if (topicCourseScrollView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all three lookups, so a
            // wrongly typed root surfaces as ClassCastException rather than as a missing-id
            // message.
            return new ActivityTopicCourseBinding((ConstraintLayout) rootView, titleLayout,
                    topicCourseBackImg, topicCourseScrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
