/*
 * Binds the views of the activity_course_play_long_new layout to typed fields, so callers can
 * reach them without their own lookups. Callers either call an inflate overload, which inflates
 * the layout and passes the new tree to bind, or call bind on a tree that already exists. bind
 * looks up each required child by ID and builds the holder only when every one is found. The root
 * ConstraintLayout is kept for getRoot and is also exposed as videoParent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.play.longplay.LongPlayerView;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Holds one reference per required view. Every field is final and is set once in the private
 * constructor, so a binding always reflects the tree it was built from.
 */
public final class ActivityCoursePlayLongNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressView coursePlayProgress;

    @NonNull
    public final Group groupCourseAction;

    @NonNull
    public final AppCompatTextView idTimeTv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutActionTitle;

    @NonNull
    public final RecyclerView rvCourseActionList;

    @NonNull
    public final View sectionListBg;

    @NonNull
    public final TextView tvCourseSectionTitle;

    @NonNull
    public final TextView tvCourseTimeTitle;

    @NonNull
    public final TextView tvTimeTitle;

    /**
     * Refers to the same ConstraintLayout object as rootView, because bind passes the root for
     * both constructor arguments instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout videoParent;

    @NonNull
    public final LongPlayerView videoView;

    /**
     * Private, so instances come only from bind, which supplies non-null views. The argument order
     * must match the order in which bind passes them.
     */
    private ActivityCoursePlayLongNewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressView progressView, @NonNull Group group, @NonNull AppCompatTextView appCompatTextView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout2, @NonNull LongPlayerView longPlayerView) {
        this.rootView = constraintLayout;
        this.coursePlayProgress = progressView;
        this.groupCourseAction = group;
        this.idTimeTv = appCompatTextView;
        this.ivBack = imageView;
        this.layoutActionTitle = linearLayout;
        this.rvCourseActionList = recyclerView;
        this.sectionListBg = view;
        this.tvCourseSectionTitle = textView;
        this.tvCourseTimeTitle = textView2;
        this.tvTimeTitle = textView3;
        this.videoParent = constraintLayout2;
        this.videoView = longPlayerView;
    }

    /**
     * Looks up the children in a fixed order, nesting each check inside the previous one. id
     * always holds the ID of the latest lookup, so when any lookup returns null, control falls
     * through to the throw carrying the first missing view's ID. For example, if tv_time_title is
     * absent, id equals R.id.tv_time_title and the message names that resource.
     */
    @NonNull
    public static ActivityCoursePlayLongNewBinding bind(@NonNull View view) {
        int id = R.id.course_play_progress;
        ProgressView progressView = (ProgressView) view.findViewById(id);
        if (progressView != null) {
            id = R.id.group_course_action;
            Group group = (Group) view.findViewById(id);
            if (group != null) {
                id = R.id.id_time_tv;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
                if (appCompatTextView != null) {
                    id = R.id.iv_back;
                    ImageView imageView = (ImageView) view.findViewById(id);
                    if (imageView != null) {
                        id = R.id.layout_action_title;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                        if (linearLayout != null) {
                            id = R.id.rv_course_action_list;
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                            if (recyclerView != null) {
                                id = R.id.section_list_bg;
                                View findViewById = view.findViewById(id);
                                if (findViewById != null) {
                                    id = R.id.tv_course_section_title;
                                    TextView textView = (TextView) view.findViewById(id);
                                    if (textView != null) {
                                        id = R.id.tv_course_time_title;
                                        TextView textView2 = (TextView) view.findViewById(id);
                                        if (textView2 != null) {
                                            id = R.id.tv_time_title;
                                            TextView textView3 = (TextView) view.findViewById(id);
                                            if (textView3 != null) {
                                                // The root itself is cast here instead of being
                                                // searched for, so id is not updated. A root of
                                                // another type fails with ClassCastException instead
                                                // of the missing-view message.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                id = R.id.video_view;
                                                LongPlayerView longPlayerView = (LongPlayerView) view.findViewById(id);
                                                if (longPlayerView != null) {
                                                    return new ActivityCoursePlayLongNewBinding(constraintLayout, progressView, group, appCompatTextView, imageView, linearLayout, recyclerView, findViewById, textView, textView2, textView3, constraintLayout, longPlayerView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCoursePlayLongNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCoursePlayLongNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the inflater returns the layout root, which bind needs,
        // instead of the parent. A given parent only supplies layout params, and attaching is done
        // by hand below.
        View inflate = layoutInflater.inflate(R.layout.activity_course_play_long_new, viewGroup, false);
        if (z) {
            // Runs only when z is true, and then viewGroup must be non-null or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
