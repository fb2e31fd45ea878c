/*
 * Binds the knowledge-search screen's layout to typed view references. inflate creates the view
 * tree and hands its root to bind, which resolves fourteen descendant views by ID and stores them
 * with the root in final fields. The root itself is reused as clContent, so both names refer to
 * the same ConstraintLayout. Lookup stops at the first absent ID, and that ID's resource name goes
 * into the thrown exception; a view of the wrong class fails its cast instead.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityKnowledgeSearchBinding implements ViewBinding {

    /**
     * Top of the inflated tree, returned by getRoot; bind passes the same object for clContent, so
     * the two always match.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by ID: bind casts the root itself into this field, because findChildViewById
     * searches only below the root and would never match the root's own ID.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final EditText etKnowledgeSearchInput;

    @NonNull
    public final ImageView ivClearHistory;

    @NonNull
    public final ImageView ivClearInput;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rvSearchHistoryList;

    @NonNull
    public final RecyclerView rvSearchHotList;

    @NonNull
    public final RecyclerView rvSearchRecommend;

    @NonNull
    public final RecyclerView rvSearchResult;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSearchRecommendTitle;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded, so no
     * field is ever null.
     */
    private ActivityKnowledgeSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull EditText etKnowledgeSearchInput,
            @NonNull ImageView ivClearHistory,
            @NonNull ImageView ivClearInput,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout llHistory,
            @NonNull LinearLayout llSearch,
            @NonNull RecyclerView rvSearchHistoryList,
            @NonNull RecyclerView rvSearchHotList,
            @NonNull RecyclerView rvSearchRecommend,
            @NonNull RecyclerView rvSearchResult,
            @NonNull TextView tvHistory,
            @NonNull TextView tvHot,
            @NonNull TextView tvSearch,
            @NonNull TextView tvSearchRecommendTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.etKnowledgeSearchInput = etKnowledgeSearchInput;
        this.ivClearHistory = ivClearHistory;
        this.ivClearInput = ivClearInput;
        this.ivClose = ivClose;
        this.llHistory = llHistory;
        this.llSearch = llSearch;
        this.rvSearchHistoryList = rvSearchHistoryList;
        this.rvSearchHotList = rvSearchHotList;
        this.rvSearchRecommend = rvSearchRecommend;
        this.rvSearchResult = rvSearchResult;
        this.tvHistory = tvHistory;
        this.tvHot = tvHot;
        this.tvSearch = tvSearch;
        this.tvSearchRecommendTitle = tvSearchRecommendTitle;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * to nothing.
     */
    @NonNull
    public static ActivityKnowledgeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKnowledgeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned View is the layout's own root
        // rather than the parent; parent only supplies layout params here, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.activity_knowledge_search, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, otherwise the cast in the first step throws
     * ClassCastException before any lookup runs.
     */
    @NonNull
    public static ActivityKnowledgeSearchBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that after a break out of the block it still
        // names the view that was missing.
        int id;
        // Labelled block: each failed lookup breaks out to the shared error path below, and the
        // only normal way out is the return at its end.
        missingId: {
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.et_knowledge_search_input;
            // findChildViewById returns null when no descendant has this ID, and casting null
            // succeeds, so the null check that follows is what detects absence; a view that exists
            // but is not an EditText throws ClassCastException here instead.
            EditText etKnowledgeSearchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etKnowledgeSearchInput == null) {
                break missingId;
            }

            id = R.id.iv_clear_history;
            ImageView ivClearHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClearHistory == null) {
                break missingId;
            }

            id = R.id.iv_clear_input;
            ImageView ivClearInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClearInput == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rv_search_history_list;
            RecyclerView rvSearchHistoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearchHistoryList == null) {
                break missingId;
            }

            id = R.id.rv_search_hot_list;
            RecyclerView rvSearchHotList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearchHotList == null) {
                break missingId;
            }

            id = R.id.rv_search_recommend;
            RecyclerView rvSearchRecommend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearchRecommend == null) {
                break missingId;
            }

            id = R.id.rv_search_result;
            RecyclerView rvSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResult == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            TextView tvHot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_search_recommend_title;
            TextView tvSearchRecommendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearchRecommendTitle == null) {
                break missingId;
            }

            // The root is passed both as rootView and as clContent.
            return new ActivityKnowledgeSearchBinding((ConstraintLayout) rootView, clContent,
                    etKnowledgeSearchInput, ivClearHistory, ivClearInput, ivClose, llHistory,
                    llSearch, rvSearchHistoryList, rvSearchHotList, rvSearchRecommend,
                    rvSearchResult, tvHistory, tvHot, tvSearch, tvSearchRecommendTitle);
        }
        // Reached only via break, with id still set to the first missing view; for example, if
        // iv_clear_input is absent, the two earlier lookups succeed, id holds R.id.iv_clear_input,
        // and the resource name ends in id/iv_clear_input.
        String missingId = rootView.getResources().getResourceName(id);
        // Later lookups are never attempted, so only the first absent ID is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
