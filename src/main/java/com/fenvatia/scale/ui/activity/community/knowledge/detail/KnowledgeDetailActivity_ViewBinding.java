/*
 * Wires KnowledgeDetailActivity's layout to its view fields and sends clicks on four views to its
 * onClickEvent, following ButterKnife's Unbinder contract. Both constructors fill the activity's
 * fields at once; the one-argument form searches the window's decor view. The four clickable views
 * are also held here so unbind can detach their listeners. unbind nulls every bound field and
 * listener and may run only once.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.community.view.BBSLoadingLayout;
import com.fenvatia.scale.ui.activity.community.view.CollectAnimView;
import com.fenvatia.scale.ui.activity.community.view.ZanAnimView;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Knowledge详情页视图绑定
 */
public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private KnowledgeDetailActivity target;

    /**
     * Kept separately from the activity's fields so unbind can remove listeners; the like and
     * collect layouts have no activity field, so these are their only references here.
     */
    private View viewInputTv;
    private View viewMoreKnowledge;
    private View viewLikeLayout;
    private View viewCollectLayout;

    @UiThread
    public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
        // The decor view is the window's root, so the layout must already be set on the activity
        // or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeDetailActivity_ViewBinding(final KnowledgeDetailActivity target, View source) {
        this.target = target;

        // Reused for each of the four clickable views in turn; each value is also copied into its
        // own field before the next lookup overwrites it.
        View view;
        target.customTitleView = Utils.f(source, R.id.title, "field 'customTitleView'",
                CustomTitleView.class);
        target.recyclerView = Utils.f(source, R.id.recycleview, "field 'recyclerView'",
                RecyclerView.class);
        target.refreshScrollView = Utils.f(source, R.id.scrollView, "field 'refreshScrollView'",
                NestedScrollView.class);
        target.loadingView = Utils.f(source, R.id.fl_loading, "field 'loadingView'",
                FrameLayout.class);
        target.mLikeAndCollectLayout = Utils.f(source, R.id.ll_like_and_collect, "field 'mLikeAndCollectLayout'",
                LinearLayout.class);
        // findRequiredView throws if input_tv is absent; the description names both the field and
        // the click method so the error says which binding failed.
        view = Utils.findRequiredView(source, R.id.input_tv, "field 'mInputTv' and method 'onClickEvent'");
        target.mInputTv = Utils.c(view, R.id.input_tv, "field 'mInputTv'", TextView.class);
        viewInputTv = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its next
        // posted task, so a fast double tap reaches onClickEvent once; since all four views share
        // onClickEvent, it must tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.mCollectIv = Utils.f(source, R.id.iv_collect, "field 'mCollectIv'",
                CollectAnimView.class);
        target.mLikeIv = Utils.f(source, R.id.iv_like, "field 'mLikeIv'",
                ZanAnimView.class);
        target.mLikeNumIv = Utils.f(source, R.id.tv_like_num, "field 'mLikeNumIv'",
                TextView.class);
        target.mCollectNumIv = Utils.f(source, R.id.tv_collect_num, "field 'mCollectNumIv'",
                TextView.class);
        target.webView = Utils.f(source, R.id.webView, "field 'webView'",
                WebView.class);
        target.mContentLayout = Utils.f(source, R.id.target_plan_share_layout, "field 'mContentLayout'",
                RelativeLayout.class);
        target.mCommentNumberTv = Utils.f(source, R.id.tv_comment_num, "field 'mCommentNumberTv'",
                TextView.class);
        target.loadMoreLayout = Utils.f(source, R.id.load_more, "field 'loadMoreLayout'",
                BBSLoadingLayout.class);
        target.mNoCommentLayout = Utils.f(source, R.id.ll_no_comment, "field 'mNoCommentLayout'",
                FrameLayout.class);
        target.mRecommendKnowledgeLayout = Utils.f(source, R.id.ll_recommend_knowledge, "field 'mRecommendKnowledgeLayout'",
                LinearLayout.class);
        target.mKnowledgeLayout = Utils.f(source, R.id.ll_knowledge_list, "field 'mKnowledgeLayout'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_more_knowledge, "field 'mMoreKnowledge' and method 'onClickEvent'");
        target.mMoreKnowledge = Utils.c(view, R.id.ll_more_knowledge, "field 'mMoreKnowledge'", LinearLayout.class);
        viewMoreKnowledge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        // This layout is bound only for its click; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.ll_like_layout, "method 'onClickEvent'");
        viewLikeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect_layout, "method 'onClickEvent'");
        viewCollectLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so any code that reads them later must
        // check first.
        target.customTitleView = null;
        target.recyclerView = null;
        target.refreshScrollView = null;
        target.loadingView = null;
        target.mLikeAndCollectLayout = null;
        target.mInputTv = null;
        target.mCollectIv = null;
        target.mLikeIv = null;
        target.mLikeNumIv = null;
        target.mCollectNumIv = null;
        target.webView = null;
        target.mContentLayout = null;
        target.mCommentNumberTv = null;
        target.loadMoreLayout = null;
        target.mNoCommentLayout = null;
        target.mRecommendKnowledgeLayout = null;
        target.mKnowledgeLayout = null;
        target.mMoreKnowledge = null;

        // Clearing each listener drops the anonymous class that holds the activity, so a view that
        // outlives it does not keep the activity alive.
        viewInputTv.setOnClickListener(null);
        viewInputTv = null;
        viewMoreKnowledge.setOnClickListener(null);
        viewMoreKnowledge = null;
        viewLikeLayout.setOnClickListener(null);
        viewLikeLayout = null;
        viewCollectLayout.setOnClickListener(null);
        viewCollectLayout = null;
    }
}
