/*
 * Binds the topic details layout, whose root is a CoordinatorLayout, to nineteen typed public
 * fields, among them an app bar, a toolbar, a tab layout and a view pager. The inflate overloads
 * inflate R.layout.activity_topic_details and pass the tree to bind. bind resolves ids in a fixed
 * order and assigns the root itself to topicDetailRoot. For the view under topic_detail_title it
 * stores the binding returned by TopicDetailTitleBinding.bind instead of the raw view. Any missing
 * id stops the walk and throws with that id's resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.BBSHomeTabLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityTopicDetailsBinding implements ViewBinding {

    /**
     * Same object as topicDetailRoot; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clDeleteTopic;

    @NonNull
    public final ConstraintLayout clTabrootLayout;

    @NonNull
    public final LinearLayout clTopicExpired;

    /**
     * Typed only as View, so this field offers callers no widget-specific methods.
     */
    @NonNull
    public final View emptyLayoutView;

    @NonNull
    public final ImageDraweeView ivTopicDetail;

    @NonNull
    public final LinearLayout layoutPublish;

    @NonNull
    public final TextView line;

    @NonNull
    public final LinearLayout llLayoutIKnow;

    @NonNull
    public final BBSHomeTabLayout llTabLayout;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Not looked up by id. bind assigns the root view itself here, so this field always holds the
     * same object that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout topicDetailRoot;

    /**
     * A nested binding rather than a view. Its bind call receives the view found under
     * R.id.topic_detail_title.
     */
    @NonNull
    public final TopicDetailTitleBinding topicDetailTitle;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTopicTotal;

    @NonNull
    public final ViewPager viewpage;

    /**
     * Only bind calls this, and it passes the same cast root as both rootView and topicDetailRoot.
     */
    private ActivityTopicDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout clDeleteTopic, @NonNull ConstraintLayout clTabrootLayout,
            @NonNull LinearLayout clTopicExpired, @NonNull View emptyLayoutView,
            @NonNull ImageDraweeView ivTopicDetail, @NonNull LinearLayout layoutPublish, @NonNull TextView line,
            @NonNull LinearLayout llLayoutIKnow, @NonNull BBSHomeTabLayout llTabLayout,
            @NonNull CustomTitleView titleView, @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView toolbarTitle,
            @NonNull CoordinatorLayout topicDetailRoot, @NonNull TopicDetailTitleBinding topicDetailTitle,
            @NonNull TextView tvOk, @NonNull TextView tvTopicTotal, @NonNull ViewPager viewpage) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clDeleteTopic = clDeleteTopic;
        this.clTabrootLayout = clTabrootLayout;
        this.clTopicExpired = clTopicExpired;
        this.emptyLayoutView = emptyLayoutView;
        this.ivTopicDetail = ivTopicDetail;
        this.layoutPublish = layoutPublish;
        this.line = line;
        this.llLayoutIKnow = llLayoutIKnow;
        this.llTabLayout = llTabLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.topicDetailRoot = topicDetailRoot;
        this.topicDetailTitle = topicDetailTitle;
        this.tvOk = tvOk;
        this.tvTopicTotal = tvTopicTotal;
        this.viewpage = viewpage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the returned root is detached and its XML layout parameters are not
     * applied against any container.
     */
    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflate call and done with addView, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_topic_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the fields. The first null breaks out with id still set, so
        // only one missing view is reported even when several are absent.
        missingId: {
            id = R.id.app_bar;
            // findViewById returns a generic type, so each assignment casts. A view of the wrong
            // class under a correct id throws ClassCastException instead of breaking out.
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cl_delete_topic;
            ConstraintLayout clDeleteTopic = rootView.findViewById(id);
            if (clDeleteTopic == null) {
                break missingId;
            }

            id = R.id.cl_tabrootLayout;
            ConstraintLayout clTabrootLayout = rootView.findViewById(id);
            if (clTabrootLayout == null) {
                break missingId;
            }

            id = R.id.cl_topic_expired;
            LinearLayout clTopicExpired = rootView.findViewById(id);
            if (clTopicExpired == null) {
                break missingId;
            }

            id = R.id.empty_layout_view;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                break missingId;
            }

            id = R.id.iv_topic_detail;
            ImageDraweeView ivTopicDetail = rootView.findViewById(id);
            if (ivTopicDetail == null) {
                break missingId;
            }

            id = R.id.layout_publish;
            LinearLayout layoutPublish = rootView.findViewById(id);
            if (layoutPublish == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_layout_i_know;
            LinearLayout llLayoutIKnow = rootView.findViewById(id);
            if (llLayoutIKnow == null) {
                break missingId;
            }

            id = R.id.ll_tabLayout;
            BBSHomeTabLayout llTabLayout = rootView.findViewById(id);
            if (llTabLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            CustomTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast midway through the lookups. A root that is not a CoordinatorLayout
            // throws ClassCastException here, before topic_detail_title, tv_ok, tv_topic_total and
            // viewpage are checked.
            CoordinatorLayout topicDetailRoot = (CoordinatorLayout) rootView;

            id = R.id.topic_detail_title;
            View topicDetailTitle = rootView.findViewById(id);
            if (topicDetailTitle == null) {
                break missingId;
            }
            // The found view is handed to TopicDetailTitleBinding.bind. Anything that call throws
            // leaves this method before the remaining lookups run.
            TopicDetailTitleBinding binding_topicDetailTitle = TopicDetailTitleBinding.bind(topicDetailTitle);

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_topic_total;
            TextView tvTopicTotal = rootView.findViewById(id);
            if (tvTopicTotal == null) {
                break missingId;
            }

            id = R.id.viewpage;
            ViewPager viewpage = rootView.findViewById(id);
            if (viewpage == null) {
                break missingId;
            }

            // rootView and topicDetailRoot are both filled from the same root, which is cast again
            // here.
            return new ActivityTopicDetailsBinding((CoordinatorLayout) rootView, appBar,
                    clDeleteTopic, clTabrootLayout, clTopicExpired, emptyLayoutView, ivTopicDetail,
                    layoutPublish, line, llLayoutIKnow, llTabLayout, titleView, toolbar,
                    toolbarLayout, toolbarTitle, topicDetailRoot, binding_topicDetailTitle, tvOk,
                    tvTopicTotal, viewpage);
        }
        // getResourceName turns the leftover id into its package:type/entry name for the message.
        // The exception type is NullPointerException even though the cause is a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
