/*
 * Binds the diet search layout's views to typed final fields, so callers reach them without doing
 * their own lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id in a fixed order and calls the private constructor only when all of them
 * were found. The root must be a ConstraintLayout, and it is stored a second time in
 * exerciseDietSearchLayout, so that field and getRoot return the same view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Holds references only; it keeps no other state, and the fields never change after construction.
 */
public final class FragmentHealthDietSearchBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot and also assigned to exerciseDietSearchLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRecommendGoods;

    @NonNull
    public final EditText etExerciseDietSearchInput;

    /**
     * Not found by id: bind assigns the root itself here, so this is the same object as getRoot().
     */
    @NonNull
    public final ConstraintLayout exerciseDietSearchLayout;

    @NonNull
    public final ImageView ivClearHistory;

    @NonNull
    public final ImageView ivClearInput;

    /**
     * A custom image view type from the app's ui.view package; the layout must declare that class
     * under iv_recommend_goods_bg, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageDraweeView ivRecommendGoodsBg;

    @NonNull
    public final LinearLayout llExerciseDietSearch;

    @NonNull
    public final NestedScrollView nsHistoryOrHot;

    @NonNull
    public final ProgressBar pbExerciseDietSearch;

    @NonNull
    public final RecyclerView rvExerciseDietSearchList;

    @NonNull
    public final RecyclerView rvRecommendGoods;

    @NonNull
    public final RecyclerView rvSearchHistoryList;

    @NonNull
    public final RecyclerView rvSearchHotList;

    @NonNull
    public final AppCompatTextView tvExerciseDietSearchCancel;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvRecommendGoodsTitle;

    /**
     * Private, so instances come only from bind after every view has been checked for null; it
     * only stores references.
     */
    private FragmentHealthDietSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRecommendGoods,
            @NonNull EditText etExerciseDietSearchInput,
            @NonNull ConstraintLayout exerciseDietSearchLayout, @NonNull ImageView ivClearHistory,
            @NonNull ImageView ivClearInput, @NonNull ImageDraweeView ivRecommendGoodsBg,
            @NonNull LinearLayout llExerciseDietSearch, @NonNull NestedScrollView nsHistoryOrHot,
            @NonNull ProgressBar pbExerciseDietSearch,
            @NonNull RecyclerView rvExerciseDietSearchList,
            @NonNull RecyclerView rvRecommendGoods,
            @NonNull RecyclerView rvSearchHistoryList,
            @NonNull RecyclerView rvSearchHotList,
            @NonNull AppCompatTextView tvExerciseDietSearchCancel,
            @NonNull TextView tvHistory, @NonNull TextView tvHot,
            @NonNull TextView tvRecommendGoodsTitle) {
        this.rootView = rootView;
        this.clRecommendGoods = clRecommendGoods;
        this.etExerciseDietSearchInput = etExerciseDietSearchInput;
        this.exerciseDietSearchLayout = exerciseDietSearchLayout;
        this.ivClearHistory = ivClearHistory;
        this.ivClearInput = ivClearInput;
        this.ivRecommendGoodsBg = ivRecommendGoodsBg;
        this.llExerciseDietSearch = llExerciseDietSearch;
        this.nsHistoryOrHot = nsHistoryOrHot;
        this.pbExerciseDietSearch = pbExerciseDietSearch;
        this.rvExerciseDietSearchList = rvExerciseDietSearchList;
        this.rvRecommendGoods = rvRecommendGoods;
        this.rvSearchHistoryList = rvSearchHistoryList;
        this.rvSearchHotList = rvSearchHotList;
        this.tvExerciseDietSearchCancel = tvExerciseDietSearchCancel;
        this.tvHistory = tvHistory;
        this.tvHot = tvHot;
        this.tvRecommendGoodsTitle = tvRecommendGoodsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentHealthDietSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the view it returns is the layout's own root;
     * with true it would return parent, and bind would search and cast the wrong view.
     */
    @NonNull
    public static FragmentHealthDietSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_health_diet_search, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches under rootView, and id is set before the lookup so the failure path can
     * name it. A null result breaks out of the labeled block, so reaching the return means all
     * sixteen lookups succeeded.
     */
    @NonNull
    public static FragmentHealthDietSearchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cl_recommend_goods;
            ConstraintLayout clRecommendGoods = rootView.findViewById(id);
            if (clRecommendGoods == null) {
                break missingId;
            }

            id = R.id.et_exercise_diet_search_input;
            EditText etExerciseDietSearchInput = rootView.findViewById(id);
            if (etExerciseDietSearchInput == null) {
                break missingId;
            }

            // Involves no lookup and so cannot break out, but it throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout exerciseDietSearchLayout = (ConstraintLayout) rootView;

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

            id = R.id.iv_recommend_goods_bg;
            ImageDraweeView ivRecommendGoodsBg = rootView.findViewById(id);
            if (ivRecommendGoodsBg == null) {
                break missingId;
            }

            id = R.id.ll_exercise_diet_search;
            LinearLayout llExerciseDietSearch = rootView.findViewById(id);
            if (llExerciseDietSearch == null) {
                break missingId;
            }

            id = R.id.ns_history_or_hot;
            NestedScrollView nsHistoryOrHot = rootView.findViewById(id);
            if (nsHistoryOrHot == null) {
                break missingId;
            }

            id = R.id.pb_exercise_diet_search;
            ProgressBar pbExerciseDietSearch = rootView.findViewById(id);
            if (pbExerciseDietSearch == null) {
                break missingId;
            }

            id = R.id.rv_exercise_diet_search_list;
            RecyclerView rvExerciseDietSearchList = rootView.findViewById(id);
            if (rvExerciseDietSearchList == null) {
                break missingId;
            }

            id = R.id.rv_recommend_goods;
            RecyclerView rvRecommendGoods = rootView.findViewById(id);
            if (rvRecommendGoods == null) {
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

            id = R.id.tv_exercise_diet_search_cancel;
            AppCompatTextView tvExerciseDietSearchCancel = rootView.findViewById(id);
            if (tvExerciseDietSearchCancel == null) {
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

            id = R.id.tv_recommend_goods_title;
            TextView tvRecommendGoodsTitle = rootView.findViewById(id);
            if (tvRecommendGoodsTitle == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so both constructor arguments
            // reference one object.
            return new FragmentHealthDietSearchBinding((ConstraintLayout) rootView,
                    clRecommendGoods, etExerciseDietSearchInput, exerciseDietSearchLayout,
                    ivClearHistory, ivClearInput, ivRecommendGoodsBg, llExerciseDietSearch,
                    nsHistoryOrHot, pbExerciseDietSearch, rvExerciseDietSearchList,
                    rvRecommendGoods, rvSearchHistoryList, rvSearchHotList,
                    tvExerciseDietSearchCancel, tvHistory, tvHot, tvRecommendGoodsTitle);
        }
        // Turns the numeric id into its full resource name in the package:type/entry form, for
        // example one ending in id/tv_hot.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so a missing view looks to callers like a null
        // reference failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
