/*
 * Binds the topic details layout, whose root is a CoordinatorLayout, to typed fields for its app
 * bar, toolbar parts, tab layout, ViewPager and other views. inflate creates the tree unattached,
 * optionally adds it to a parent, and hands the root to bind. bind looks up eighteen descendants
 * by ID in a fixed order, wraps one of them in a TopicDetailTitleBinding, and stores the root
 * twice, as rootView and as topicDetailRoot. The first ID that finds nothing ends binding with a
 * NullPointerException naming it.
 */
package com.fenvatia.haoqing.community.databinding;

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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.BBSHomeTabLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityTopicDetailsBinding implements ViewBinding {

    /**
     * Same object as topicDetailRoot; bind passes the cast root for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clDeleteTopic;

    @NonNull
    public final ConstraintLayout clTabrootLayout;

    /**
     * Declared as a LinearLayout, and bind casts the found view to that type, so the view under
     * cl_topic_expired must be a LinearLayout or binding throws ClassCastException.
     */
    @NonNull
    public final LinearLayout clTopicExpired;

    /**
     * Kept as a plain View: bind does not cast it, so any view class under empty_layout_view is
     * accepted.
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
     * Not found by ID but cast from the root, because findChildViewById searches only below the
     * root; it is the same object as the private rootView.
     */
    @NonNull
    public final CoordinatorLayout topicDetailRoot;

    /**
     * A nested binding rather than a view: bind locates the topic_detail_title view, hands it to
     * TopicDetailTitleBinding.bind and stores the result here.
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
     * Called only from bind once every lookup has succeeded; rootView and topicDetailRoot receive
     * the same argument.
     */
    private ActivityTopicDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout clDeleteTopic,
            @NonNull ConstraintLayout clTabrootLayout,
            @NonNull LinearLayout clTopicExpired,
            @NonNull View emptyLayoutView,
            @NonNull ImageDraweeView ivTopicDetail,
            @NonNull LinearLayout layoutPublish,
            @NonNull TextView line,
            @NonNull LinearLayout llLayoutIKnow,
            @NonNull BBSHomeTabLayout llTabLayout,
            @NonNull CustomTitleView titleView,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull TextView toolbarTitle,
            @NonNull CoordinatorLayout topicDetailRoot,
            @NonNull TopicDetailTitleBinding topicDetailTitle,
            @NonNull TextView tvOk,
            @NonNull TextView tvTopicTotal,
            @NonNull ViewPager viewpage) {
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

    /**
     * Narrows the return type to CoordinatorLayout so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned; parent only contributes
        // layout params, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.activity_topic_details, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order, each storing its ID in id first; a found view of the wrong class
     * throws ClassCastException at its cast, while an absent one breaks out so its name can be
     * reported.
     */
    @NonNull
    public static ActivityTopicDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block other than through the return means a lookup found nothing.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cl_delete_topic;
            ConstraintLayout clDeleteTopic = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clDeleteTopic == null) {
                break missingId;
            }

            id = R.id.cl_tabrootLayout;
            ConstraintLayout clTabrootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTabrootLayout == null) {
                break missingId;
            }

            id = R.id.cl_topic_expired;
            LinearLayout clTopicExpired = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTopicExpired == null) {
                break missingId;
            }

            id = R.id.empty_layout_view;
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) {
                break missingId;
            }

            id = R.id.iv_topic_detail;
            ImageDraweeView ivTopicDetail = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopicDetail == null) {
                break missingId;
            }

            id = R.id.layout_publish;
            LinearLayout layoutPublish = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPublish == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_layout_i_know;
            LinearLayout llLayoutIKnow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLayoutIKnow == null) {
                break missingId;
            }

            id = R.id.ll_tabLayout;
            BBSHomeTabLayout llTabLayout = (BBSHomeTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTabLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            CustomTitleView titleView = (CustomTitleView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root cast comes after fourteen lookups, so a root that is not a
            // CoordinatorLayout fails only once all of those views were found.
            CoordinatorLayout topicDetailRoot = (CoordinatorLayout) rootView;

            id = R.id.topic_detail_title;
            // Located as a plain View first so its absence is reported by ID like any other; only
            // a found view is passed on to the nested bind.
            View topicDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (topicDetailTitle == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind is not caught here and leaves this method as
            // it is.
            TopicDetailTitleBinding binding_topicDetailTitle = TopicDetailTitleBinding.bind(topicDetailTitle);

            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_topic_total;
            TextView tvTopicTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTotal == null) {
                break missingId;
            }

            id = R.id.viewpage;
            ViewPager viewpage = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpage == null) {
                break missingId;
            }

            // topicDetailRoot fills both the first and the sixteenth argument, so getRoot and the
            // public field return one object.
            return new ActivityTopicDetailsBinding(topicDetailRoot, appBar,
                    clDeleteTopic, clTabrootLayout, clTopicExpired, emptyLayoutView, ivTopicDetail,
                    layoutPublish, line, llLayoutIKnow, llTabLayout, titleView, toolbar,
                    toolbarLayout, toolbarTitle, topicDetailRoot, binding_topicDetailTitle, tvOk,
                    tvTopicTotal, viewpage);
        }
        // Worked case: if tv_ok is absent while the fifteen earlier lookups and the nested bind
        // succeed, id is R.id.tv_ok here and the message ends with id/tv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
