/*
 * Binds the body-details scroll page, rooted in a NestedScrollView, to final fields for its score
 * view, treemap, trend, advice, knowledge and recommendation sections and their titles. inflate
 * builds the tree and hands it to bind, which looks up each child in a fixed order and binds the
 * center section through MessageFlowBodyDetailsStatusbarBinding. It then passes everything to the
 * private constructor. The first absent view ends the lookups with a NullPointerException naming
 * its resource, so a returned binding has all fields set; a failure inside the nested binding
 * propagates from that binding's own bind.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.main.body.BodyScoreView;
import com.fenvatia.haoqing.ui.view.SomatoTypeTreemapView;

public final class MessageFlowHaveWeightBodyDetailsNewBinding implements ViewBinding {
    /**
     * The same object as bodyScrollView; kept private and returned by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Typed as a plain View because bind stores it without any more specific cast, so only View
     * methods are available on it.
     */
    @NonNull
    public final View adviceBg;
    @NonNull
    public final BodyScoreView bodyScoreView;
    /**
     * Not a separate child: bind fills it with the root cast to NestedScrollView, so scrolling
     * calls on it act on the whole page.
     */
    @NonNull
    public final NestedScrollView bodyScrollView;
    /**
     * A nested binding rather than a view: its own fields reach the slider and emoji image, and
     * its getRoot returns the center card itself.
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
    public final LinearLayout llWeightTreemap;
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
    @NonNull
    public final SomatoTypeTreemapView weightTreemap;

    /**
     * Only bind calls this, and only after every lookup has succeeded; the arguments are assigned
     * to the fields of the same name.
     */
    private MessageFlowHaveWeightBodyDetailsNewBinding(@NonNull NestedScrollView rootView, @NonNull View adviceBg, @NonNull BodyScoreView bodyScoreView, @NonNull NestedScrollView bodyScrollView, @NonNull MessageFlowBodyDetailsStatusbarBinding haveWeightCenterLayout, @NonNull LinearLayout haveWeightTopDes, @NonNull LinearLayout idMoreLayout, @NonNull TextView idMoreTv, @NonNull ImageView ivArrow, @NonNull ImageView ivTrend, @NonNull View knowledgeBg, @NonNull ConstraintLayout konwledgeLayout, @NonNull ConstraintLayout llAdvice, @NonNull LinearLayout llBuyDevice, @NonNull LinearLayout llRecommendGoYouzan, @NonNull LinearLayout llRecommendGoods, @NonNull LinearLayout llTrend, @NonNull LinearLayout llWeightTreemap, @NonNull RecyclerView recommendRecycler, @NonNull RecyclerView recycleAdvice, @NonNull TextView tvAdviceTitle, @NonNull TextView tvKnowledgeTitle, @NonNull TextView tvKonwleageContent, @NonNull TextView tvRight, @NonNull TextView tvTrendTitle, @NonNull SomatoTypeTreemapView weightTreemap) {
        this.rootView = rootView;
        this.adviceBg = adviceBg;
        this.bodyScoreView = bodyScoreView;
        this.bodyScrollView = bodyScrollView;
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
        this.llWeightTreemap = llWeightTreemap;
        this.recommendRecycler = recommendRecycler;
        this.recycleAdvice = recycleAdvice;
        this.tvAdviceTitle = tvAdviceTitle;
        this.tvKnowledgeTitle = tvKnowledgeTitle;
        this.tvKonwleageContent = tvKonwleageContent;
        this.tvRight = tvRight;
        this.tvTrendTitle = tvTrendTitle;
        this.weightTreemap = weightTreemap;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFlowHaveWeightBodyDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFlowHaveWeightBodyDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; attaching happens below.
        View root = inflater.inflate(R.layout.message_flow_have_weight_body_details_new, parent, false);
        // A true attachToParent with a null parent is not allowed, because parent is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new tree whether or not it was attached, so the lookups do not depend
        // on the parent.
        return bind(root);
    }

    @NonNull
    public static MessageFlowHaveWeightBodyDetailsNewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and stop at the first null; if, for example, both iv_arrow and
        // tv_right are absent, id still holds the iv_arrow value when the block is left, so only
        // that name is reported.
        missingId: {
            id = R.id.advice_bg;
            View adviceBg = ViewBindings.findChildViewById(rootView, id);
            if (adviceBg == null) {
                break missingId;
            }

            // Looked up before the root cast below, so an absent score view is reported as a
            // missing view even when the root has the wrong type.
            id = R.id.body_score_view;
            BodyScoreView bodyScoreView = ViewBindings.findChildViewById(rootView, id);
            if (bodyScoreView == null) {
                break missingId;
            }

            // findChildViewById looks only below the root, so the root is cast rather than
            // searched for; a root that is not a NestedScrollView throws ClassCastException here.
            NestedScrollView bodyScrollView = (NestedScrollView) rootView;

            // Found as a plain View because it is not stored directly; it is handed to the nested
            // binding, which casts it and looks up its children.
            id = R.id.have_weight_center_layout;
            View haveWeightCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (haveWeightCenterLayout == null) {
                break missingId;
            }
            // This must come after the null check above, since the nested bind takes a non-null
            // view. It searches only inside the center layout, and if body_num_sc or imgEmojiView
            // is absent there it throws its own NullPointerException before any lookup after this
            // line runs.
            MessageFlowBodyDetailsStatusbarBinding binding = MessageFlowBodyDetailsStatusbarBinding.bind(haveWeightCenterLayout);

            // From here on, lookups resume against the page root, not the center layout.
            id = R.id.have_weight_topDes;
            LinearLayout haveWeightTopDes = ViewBindings.findChildViewById(rootView, id);
            if (haveWeightTopDes == null) {
                break missingId;
            }

            id = R.id.id_more_layout;
            LinearLayout idMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (idMoreLayout == null) {
                break missingId;
            }

            id = R.id.id_more_tv;
            TextView idMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (idMoreTv == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_trend;
            ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
            if (ivTrend == null) {
                break missingId;
            }

            id = R.id.knowledge_bg;
            View knowledgeBg = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeBg == null) {
                break missingId;
            }

            id = R.id.konwledge_layout;
            ConstraintLayout konwledgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (konwledgeLayout == null) {
                break missingId;
            }

            id = R.id.ll_advice;
            ConstraintLayout llAdvice = ViewBindings.findChildViewById(rootView, id);
            if (llAdvice == null) {
                break missingId;
            }

            id = R.id.ll_buy_device;
            LinearLayout llBuyDevice = ViewBindings.findChildViewById(rootView, id);
            if (llBuyDevice == null) {
                break missingId;
            }

            id = R.id.ll_recommend_go_youzan;
            LinearLayout llRecommendGoYouzan = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendGoYouzan == null) {
                break missingId;
            }

            id = R.id.ll_recommend_goods;
            LinearLayout llRecommendGoods = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendGoods == null) {
                break missingId;
            }

            id = R.id.ll_trend;
            LinearLayout llTrend = ViewBindings.findChildViewById(rootView, id);
            if (llTrend == null) {
                break missingId;
            }

            id = R.id.ll_weight_treemap;
            LinearLayout llWeightTreemap = ViewBindings.findChildViewById(rootView, id);
            if (llWeightTreemap == null) {
                break missingId;
            }

            // Both lists are only located here; bind sets no adapter or layout manager, so a
            // caller must attach them before either list shows items.
            id = R.id.recommend_recycler;
            RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
            if (recommendRecycler == null) {
                break missingId;
            }

            id = R.id.recycle_advice;
            RecyclerView recycleAdvice = ViewBindings.findChildViewById(rootView, id);
            if (recycleAdvice == null) {
                break missingId;
            }

            id = R.id.tv_advice_title;
            TextView tvAdviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviceTitle == null) {
                break missingId;
            }

            id = R.id.tv_knowledge_title;
            TextView tvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvKnowledgeTitle == null) {
                break missingId;
            }

            id = R.id.tv_konwleage_content;
            TextView tvKonwleageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvKonwleageContent == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_trend_title;
            TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTrendTitle == null) {
                break missingId;
            }

            // Last lookup; once it passes, nothing else stands between the lookups and the
            // constructor.
            id = R.id.weight_treemap;
            SomatoTypeTreemapView weightTreemap = ViewBindings.findChildViewById(rootView, id);
            if (weightTreemap == null) {
                break missingId;
            }

            // Casting rootView again yields the same object as bodyScrollView, so the private root
            // and the public scroll field stay identical.
            return new MessageFlowHaveWeightBodyDetailsNewBinding((NestedScrollView) rootView, adviceBg,
                    bodyScoreView, bodyScrollView, binding, haveWeightTopDes, idMoreLayout, idMoreTv,
                    ivArrow, ivTrend, knowledgeBg, konwledgeLayout, llAdvice, llBuyDevice,
                    llRecommendGoYouzan, llRecommendGoods, llTrend, llWeightTreemap, recommendRecycler,
                    recycleAdvice, tvAdviceTitle, tvKnowledgeTitle, tvKonwleageContent, tvRight,
                    tvTrendTitle, weightTreemap);
        }
        // getResourceName gives the full package, type and name of the failing id; only lookups in
        // this method reach here, since the nested binding throws on its own.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
