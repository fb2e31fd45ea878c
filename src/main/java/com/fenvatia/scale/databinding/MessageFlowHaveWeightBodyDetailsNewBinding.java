/*
 * Binds the views of the message_flow_have_weight_body_details_new layout to typed final fields,
 * so callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind can also be called directly on a tree inflated elsewhere, and it
 * finds each required child by ID, casts it and builds the binding through the private
 * constructor. One child is exposed as its own nested binding instead of a plain view. If any
 * required ID is absent, bind throws instead of returning a partially filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.body.BodyScoreView;
import com.fenvatia.scale.ui.view.BodyShapeNewView;

public final class MessageFlowHaveWeightBodyDetailsNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so its type is fixed by
   * the layout's root element.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View adviceBg;

  @NonNull
  public final BodyScoreView bodyScoreView;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it and getRoot() return
   * the same NestedScrollView object.
   */
  @NonNull
  public final NestedScrollView bodyScrollView;

  @NonNull
  public final BodyShapeNewView bodyShapeView;

  /**
   * Holds a binding, not a view, made by calling MessageFlowBodyDetailsStatusbarBinding.bind on
   * the view found under have_weight_center_layout.
   */
  @NonNull
  public final MessageFlowBodyDetailsStatusbarBinding haveWeightCenterLayout;

  @NonNull
  public final LinearLayout haveWeightTopDes;

  @NonNull
  public final LinearLayout idMoreLayout;

  @NonNull
  public final TextView idMoreTv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final View knowledgeBg;

  @NonNull
  public final ConstraintLayout konwledgeLayout;

  @NonNull
  public final ConstraintLayout llAdvice;

  @NonNull
  public final LinearLayout llBuyDevice;

  @NonNull
  public final LinearLayout llRecommendGoYouzan;

  @NonNull
  public final LinearLayout llRecommendGoods;

  @NonNull
  public final LinearLayout llTrend;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RecyclerView recycleAdvice;

  @NonNull
  public final TextView tvAdviceTitle;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvKonwleageContent;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTrendTitle;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * constructor only stores the references.
   */
  private MessageFlowHaveWeightBodyDetailsNewBinding(@NonNull NestedScrollView rootView,
      @NonNull View adviceBg, @NonNull BodyScoreView bodyScoreView,
      @NonNull NestedScrollView bodyScrollView, @NonNull BodyShapeNewView bodyShapeView,
      @NonNull MessageFlowBodyDetailsStatusbarBinding haveWeightCenterLayout,
      @NonNull LinearLayout haveWeightTopDes, @NonNull LinearLayout idMoreLayout,
      @NonNull TextView idMoreTv, @NonNull ImageView ivArrow, @NonNull ImageView ivTrend,
      @NonNull View knowledgeBg, @NonNull ConstraintLayout konwledgeLayout,
      @NonNull ConstraintLayout llAdvice, @NonNull LinearLayout llBuyDevice,
      @NonNull LinearLayout llRecommendGoYouzan, @NonNull LinearLayout llRecommendGoods,
      @NonNull LinearLayout llTrend, @NonNull RecyclerView recommendRecycler,
      @NonNull RecyclerView recycleAdvice, @NonNull TextView tvAdviceTitle,
      @NonNull TextView tvKnowledgeTitle, @NonNull TextView tvKonwleageContent,
      @NonNull TextView tvRight, @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.adviceBg = adviceBg;
    this.bodyScoreView = bodyScoreView;
    this.bodyScrollView = bodyScrollView;
    this.bodyShapeView = bodyShapeView;
    this.haveWeightCenterLayout = haveWeightCenterLayout;
    this.haveWeightTopDes = haveWeightTopDes;
    this.idMoreLayout = idMoreLayout;
    this.idMoreTv = idMoreTv;
    this.ivArrow = ivArrow;
    this.ivTrend = ivTrend;
    this.knowledgeBg = knowledgeBg;
    this.konwledgeLayout = konwledgeLayout;
    this.llAdvice = llAdvice;
    this.llBuyDevice = llBuyDevice;
    this.llRecommendGoYouzan = llRecommendGoYouzan;
    this.llRecommendGoods = llRecommendGoods;
    this.llTrend = llTrend;
    this.recommendRecycler = recommendRecycler;
    this.recycleAdvice = recycleAdvice;
    this.tvAdviceTitle = tvAdviceTitle;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvKonwleageContent = tvKonwleageContent;
    this.tvRight = tvRight;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no layout params from a
   * container and is attached nowhere.
   */
  @NonNull
  public static MessageFlowHaveWeightBodyDetailsNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static MessageFlowHaveWeightBodyDetailsNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, while a non-null parent still supplies
    // the root's layout params. Attaching is done by hand below so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.message_flow_have_weight_body_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFlowHaveWeightBodyDetailsNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found, which the error message relies on.
    int id;
    // Labeled block: any failed lookup breaks out and skips the return, landing on the exception
    // code. Lookups run in a fixed order, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.advice_bg;
      View adviceBg = rootView.findViewById(id);
      if (adviceBg == null) {
        break missingId;
      }

      id = R.id.body_score_view;
      // A view found under this ID but of a different class fails this cast with
      // ClassCastException, not with the missing-view exception below.
      BodyScoreView bodyScoreView = (BodyScoreView) rootView.findViewById(id);
      if (bodyScoreView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, with no null check. A root that is not a
      // NestedScrollView throws ClassCastException here, before the remaining lookups run.
      NestedScrollView bodyScrollView = (NestedScrollView) rootView;

      id = R.id.body_shape_view;
      BodyShapeNewView bodyShapeView = (BodyShapeNewView) rootView.findViewById(id);
      if (bodyShapeView == null) {
        break missingId;
      }

      id = R.id.have_weight_center_layout;
      View haveWeightCenterLayout = rootView.findViewById(id);
      if (haveWeightCenterLayout == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the lookups that follow it.
      MessageFlowBodyDetailsStatusbarBinding binding_haveWeightCenterLayout = MessageFlowBodyDetailsStatusbarBinding.bind(haveWeightCenterLayout);

      id = R.id.have_weight_topDes;
      LinearLayout haveWeightTopDes = (LinearLayout) rootView.findViewById(id);
      if (haveWeightTopDes == null) {
        break missingId;
      }

      id = R.id.id_more_layout;
      LinearLayout idMoreLayout = (LinearLayout) rootView.findViewById(id);
      if (idMoreLayout == null) {
        break missingId;
      }

      id = R.id.id_more_tv;
      TextView idMoreTv = (TextView) rootView.findViewById(id);
      if (idMoreTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_trend;
      ImageView ivTrend = (ImageView) rootView.findViewById(id);
      if (ivTrend == null) {
        break missingId;
      }

      id = R.id.knowledge_bg;
      View knowledgeBg = rootView.findViewById(id);
      if (knowledgeBg == null) {
        break missingId;
      }

      id = R.id.konwledge_layout;
      ConstraintLayout konwledgeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (konwledgeLayout == null) {
        break missingId;
      }

      id = R.id.ll_advice;
      ConstraintLayout llAdvice = (ConstraintLayout) rootView.findViewById(id);
      if (llAdvice == null) {
        break missingId;
      }

      id = R.id.ll_buy_device;
      LinearLayout llBuyDevice = (LinearLayout) rootView.findViewById(id);
      if (llBuyDevice == null) {
        break missingId;
      }

      id = R.id.ll_recommend_go_youzan;
      LinearLayout llRecommendGoYouzan = (LinearLayout) rootView.findViewById(id);
      if (llRecommendGoYouzan == null) {
        break missingId;
      }

      id = R.id.ll_recommend_goods;
      LinearLayout llRecommendGoods = (LinearLayout) rootView.findViewById(id);
      if (llRecommendGoods == null) {
        break missingId;
      }

      id = R.id.ll_trend;
      LinearLayout llTrend = (LinearLayout) rootView.findViewById(id);
      if (llTrend == null) {
        break missingId;
      }

      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = (RecyclerView) rootView.findViewById(id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.recycle_advice;
      RecyclerView recycleAdvice = (RecyclerView) rootView.findViewById(id);
      if (recycleAdvice == null) {
        break missingId;
      }

      id = R.id.tv_advice_title;
      TextView tvAdviceTitle = (TextView) rootView.findViewById(id);
      if (tvAdviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      TextView tvKnowledgeTitle = (TextView) rootView.findViewById(id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_konwleage_content;
      TextView tvKonwleageContent = (TextView) rootView.findViewById(id);
      if (tvKonwleageContent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_trend_title;
      TextView tvTrendTitle = (TextView) rootView.findViewById(id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice: cast here for
      // rootView, and earlier as bodyScrollView.
      return new MessageFlowHaveWeightBodyDetailsNewBinding((NestedScrollView) rootView, adviceBg,
          bodyScoreView, bodyScrollView, bodyShapeView, binding_haveWeightCenterLayout,
          haveWeightTopDes, idMoreLayout, idMoreTv, ivArrow, ivTrend, knowledgeBg, konwledgeLayout,
          llAdvice, llBuyDevice, llRecommendGoYouzan, llRecommendGoods, llTrend, recommendRecycler,
          recycleAdvice, tvAdviceTitle, tvKnowledgeTitle, tvKonwleageContent, tvRight, tvTrendTitle);
    }
    // Turns the numeric ID into its full resource name, for example a missing tv_right gives a
    // name of the form package:id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required view as a failure at bind time, rather than as a
    // null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
