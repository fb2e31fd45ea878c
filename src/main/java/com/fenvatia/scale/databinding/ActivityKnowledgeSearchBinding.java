/*
 * Gives typed references to the child views of the activity_knowledge_search layout, so callers
 * can reach them without looking each one up. Both inflate overloads only create the root view and
 * pass it to bind. bind resolves each child by id in a fixed order and stops at the first one that
 * is absent. Only after every lookup succeeds does it call the private constructor, so a returned
 * instance has every field set, and none is reassigned later.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class ActivityKnowledgeSearchBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot. In this layout it is the same object as
     * clContent, because bind passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind casts the root view itself, so this field and getRoot return one
     * view.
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
     * Private, so an instance can only come from bind, directly or through inflate, after each
     * argument has been checked for null.
     */
    private ActivityKnowledgeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull EditText etKnowledgeSearchInput, @NonNull ImageView ivClearHistory, @NonNull ImageView ivClearInput, @NonNull ImageView ivClose, @NonNull LinearLayout llHistory, @NonNull LinearLayout llSearch, @NonNull RecyclerView rvSearchHistoryList, @NonNull RecyclerView rvSearchHotList, @NonNull RecyclerView rvSearchRecommend, @NonNull RecyclerView rvSearchResult, @NonNull TextView tvHistory, @NonNull TextView tvHot, @NonNull TextView tvSearch, @NonNull TextView tvSearchRecommendTitle) {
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKnowledgeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. With a null parent, LayoutInflater has nothing to build layout
        // params from, so the root's layout_width and layout_height are not applied until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKnowledgeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. With true the inflater
        // would return the parent instead of the layout root, and bind needs the root. Passing
        // parent still lets it supply layout params for the root.
        View root = inflater.inflate(R.layout.activity_knowledge_search, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKnowledgeSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes its id before calling findViewById, so a break leaves id naming exactly
        // the absent view. Only the first absent view in this order is reported. Example: with
        // both iv_clear_history and tv_hot absent, the message names iv_clear_history.
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any id
            // is checked.
            ConstraintLayout clContent = (ConstraintLayout) rootView;
            id = R.id.et_knowledge_search_input;
            // findViewById is generic, so a view with this id but another class fails with
            // ClassCastException on assignment instead of breaking out.
            EditText etKnowledgeSearchInput = rootView.findViewById(id);
            if (etKnowledgeSearchInput == null) {
                break missingId;
            }
            id = R.id.iv_clear_history;
            ImageView ivClearHistory = rootView.findViewById(id);
            if (ivClearHistory == null) {
                break missingId;
            }
            id = R.id.iv_clear_input;
            ImageView ivClearInput = rootView.findViewById(id);
            if (ivClearInput == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ll_history;
            LinearLayout llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }
            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }
            id = R.id.rv_search_history_list;
            RecyclerView rvSearchHistoryList = rootView.findViewById(id);
            if (rvSearchHistoryList == null) {
                break missingId;
            }
            id = R.id.rv_search_hot_list;
            RecyclerView rvSearchHotList = rootView.findViewById(id);
            if (rvSearchHotList == null) {
                break missingId;
            }
            id = R.id.rv_search_recommend;
            RecyclerView rvSearchRecommend = rootView.findViewById(id);
            if (rvSearchRecommend == null) {
                break missingId;
            }
            id = R.id.rv_search_result;
            RecyclerView rvSearchResult = rootView.findViewById(id);
            if (rvSearchResult == null) {
                break missingId;
            }
            id = R.id.tv_history;
            TextView tvHistory = rootView.findViewById(id);
            if (tvHistory == null) {
                break missingId;
            }
            id = R.id.tv_hot;
            TextView tvHot = rootView.findViewById(id);
            if (tvHot == null) {
                break missingId;
            }
            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }
            id = R.id.tv_search_recommend_title;
            TextView tvSearchRecommendTitle = rootView.findViewById(id);
            if (tvSearchRecommendTitle == null) {
                break missingId;
            }

            return new ActivityKnowledgeSearchBinding((ConstraintLayout) rootView, clContent,
                    etKnowledgeSearchInput, ivClearHistory, ivClearInput, ivClose, llHistory,
                    llSearch, rvSearchHistoryList, rvSearchHotList, rvSearchRecommend,
                    rvSearchResult, tvHistory, tvHot, tvSearch, tvSearchRecommendTitle);
        }
        // Reached only after a break. getResourceName turns the int id into its package:type/entry
        // name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
