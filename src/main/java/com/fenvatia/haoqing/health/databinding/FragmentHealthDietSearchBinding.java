/*
 * Binds the views of the diet search fragment layout to typed fields, so callers reach each child
 * without repeated lookups. A caller gets an instance from one of the inflate methods, which
 * inflate R.layout.fragment_health_diet_search and pass the new view to bind, or calls bind
 * directly with a view already inflated from that layout. bind resolves every required child by id
 * in a fixed order, and the first one not found stops the whole binding with a
 * NullPointerException naming that id. The returned object holds only final references set once,
 * so it keeps pointing at the views found at bind time.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

/**
 * Every public field is non-null in a returned instance, because bind builds the object only after
 * each lookup has succeeded.
 */
public final class FragmentHealthDietSearchBinding implements ViewBinding {
  /**
   * Exposed through getRoot; in a bound instance it is the same object as
   * exerciseDietSearchLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout blockLayout;

  @NonNull
  public final ConstraintLayout clFoodSearchNoResult;

  @NonNull
  public final ConstraintLayout clRecommendGoods;

  @NonNull
  public final EditText etExerciseDietSearchInput;

  /**
   * Not looked up among the children: bind fills it by casting the root view, so it always refers
   * to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout exerciseDietSearchLayout;

  @NonNull
  public final FrameLayout flExerciseDietSearch;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageDraweeView ivRecommendGoodsBg;

  @NonNull
  public final LinearLayout llExerciseDietSearch;

  @NonNull
  public final NestedScrollView nsHistoryOrHot;

  @NonNull
  public final ProgressBar pbExerciseDietSearch;

  @NonNull
  public final PullToRefreshRecyclerView rvExerciseDietSearchList;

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
   * Private so that instances come only from bind, which passes the references in field
   * declaration order after checking each one for null.
   */
  private FragmentHealthDietSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout blockLayout, @NonNull ConstraintLayout clFoodSearchNoResult,
      @NonNull ConstraintLayout clRecommendGoods, @NonNull EditText etExerciseDietSearchInput,
      @NonNull ConstraintLayout exerciseDietSearchLayout, @NonNull FrameLayout flExerciseDietSearch,
      @NonNull ImageView ivClearHistory, @NonNull ImageView ivClearInput,
      @NonNull ImageDraweeView ivRecommendGoodsBg, @NonNull LinearLayout llExerciseDietSearch,
      @NonNull NestedScrollView nsHistoryOrHot, @NonNull ProgressBar pbExerciseDietSearch,
      @NonNull PullToRefreshRecyclerView rvExerciseDietSearchList,
      @NonNull RecyclerView rvRecommendGoods, @NonNull RecyclerView rvSearchHistoryList,
      @NonNull RecyclerView rvSearchHotList, @NonNull AppCompatTextView tvExerciseDietSearchCancel,
      @NonNull TextView tvHistory, @NonNull TextView tvHot,
      @NonNull TextView tvRecommendGoodsTitle) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.clFoodSearchNoResult = clFoodSearchNoResult;
    this.clRecommendGoods = clRecommendGoods;
    this.etExerciseDietSearchInput = etExerciseDietSearchInput;
    this.exerciseDietSearchLayout = exerciseDietSearchLayout;
    this.flExerciseDietSearch = flExerciseDietSearch;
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not turned into layout params,
   * and the view is not added anywhere; the caller must place it.
   */
  @NonNull
  public static FragmentHealthDietSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * view; when a parent is given, the inflater also builds layout params that suit it, even if the
   * view is not attached.
   */
  @NonNull
  public static FragmentHealthDietSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, which is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_health_diet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_health_diet_search, which must be a ConstraintLayout or the casts
   * throw ClassCastException. Lookups run in a fixed order and only the first absent view is
   * reported, so a layout lacking both iv_clear_input and tv_hot fails naming iv_clear_input,
   * which is checked earlier.
   */
  @NonNull
  public static FragmentHealthDietSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the last lookup attempted, which is exactly the failed one when a
    // break leaves the block.
    missingId: {
      id = R.HealthIdRes.block_layout;
      // findChildViewById searches beneath the root and returns null when nothing has this id; a
      // view with this id but of another class makes the assignment throw ClassCastException
      // instead.
      CustomBlockLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.cl_food_search_no_result;
      ConstraintLayout clFoodSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (clFoodSearchNoResult == null) {
        break missingId;
      }

      id = R.HealthIdRes.cl_recommend_goods;
      ConstraintLayout clRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendGoods == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_exercise_diet_search_input;
      EditText etExerciseDietSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etExerciseDietSearchInput == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and no break here; id keeps the
      // previous step's value but cannot be read on this path.
      ConstraintLayout exerciseDietSearchLayout = (ConstraintLayout) rootView;

      id = R.HealthIdRes.fl_exercise_diet_search;
      FrameLayout flExerciseDietSearch = ViewBindings.findChildViewById(rootView, id);
      if (flExerciseDietSearch == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_recommend_goods_bg;
      ImageDraweeView ivRecommendGoodsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGoodsBg == null) {
        break missingId;
      }

      id = R.HealthIdRes.ll_exercise_diet_search;
      LinearLayout llExerciseDietSearch = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseDietSearch == null) {
        break missingId;
      }

      id = R.HealthIdRes.ns_history_or_hot;
      NestedScrollView nsHistoryOrHot = ViewBindings.findChildViewById(rootView, id);
      if (nsHistoryOrHot == null) {
        break missingId;
      }

      id = R.HealthIdRes.pb_exercise_diet_search;
      ProgressBar pbExerciseDietSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbExerciseDietSearch == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_exercise_diet_search_list;
      PullToRefreshRecyclerView rvExerciseDietSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvExerciseDietSearchList == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_recommend_goods;
      RecyclerView rvRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendGoods == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_search_history_list;
      RecyclerView rvSearchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistoryList == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_search_hot_list;
      RecyclerView rvSearchHotList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHotList == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_exercise_diet_search_cancel;
      AppCompatTextView tvExerciseDietSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDietSearchCancel == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recommend_goods_title;
      TextView tvRecommendGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoodsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so both root fields refer to one object.
      return new FragmentHealthDietSearchBinding((ConstraintLayout) rootView, blockLayout,
          clFoodSearchNoResult, clRecommendGoods, etExerciseDietSearchInput,
          exerciseDietSearchLayout, flExerciseDietSearch, ivClearHistory, ivClearInput,
          ivRecommendGoodsBg, llExerciseDietSearch, nsHistoryOrHot, pbExerciseDietSearch,
          rvExerciseDietSearchList, rvRecommendGoods, rvSearchHistoryList, rvSearchHotList,
          tvExerciseDietSearchCancel, tvHistory, tvHot, tvRecommendGoodsTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_hot
    // yields a message ending in that qualified name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps every field of a returned binding non-null; no
    // binding object exists once this point is reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
