/*
 * Binds the fragment's view fields to layout views with ButterKnife and routes clicks on the
 * go-to-shop area to onGoToYouzan. The constructor looks up each view in source by id and throws
 * IllegalStateException naming the field when a required view is missing or of the wrong type.
 * unbind reverses this by nulling every field and removing the click listener, and may be called
 * only once.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodyDetailHaveWeightFragmentNew_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private BodyDetailHaveWeightFragmentNew target;

    /**
     * Kept so that unbind can remove the listener attached in the constructor.
     */
    private View goYouzanView;

    @UiThread
    public BodyDetailHaveWeightFragmentNew_ViewBinding(final BodyDetailHaveWeightFragmentNew target, View source) {
        this.target = target;

        target.mTopTipsLayout = Utils.findRequiredViewAsType(source, R.id.have_weight_topDes, "field 'mTopTipsLayout'", LinearLayout.class);
        target.mBodyScoreView = Utils.findRequiredViewAsType(source, R.id.body_score_view, "field 'mBodyScoreView'", BodyScoreView.class);
        target.mTreadLayout = Utils.findRequiredViewAsType(source, R.id.ll_trend, "field 'mTreadLayout'", LinearLayout.class);
        target.mTrendIv = Utils.findRequiredViewAsType(source, R.id.iv_trend, "field 'mTrendIv'", ImageView.class);
        target.mTrendTv = Utils.findRequiredViewAsType(source, R.id.tv_trend_title, "field 'mTrendTv'", TextView.class);
        target.mKonwLedgeTv = Utils.findRequiredViewAsType(source, R.id.tv_konwleage_content, "field 'mKonwLedgeTv'", TextView.class);
        target.mKonwledgeLayout = Utils.findRequiredViewAsType(source, R.id.konwledge_layout, "field 'mKonwledgeLayout'", ConstraintLayout.class);
        target.mAdviceLayout = Utils.findRequiredViewAsType(source, R.id.ll_advice, "field 'mAdviceLayout'", ConstraintLayout.class);
        target.mAdviceRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_advice, "field 'mAdviceRecycle'", RecyclerView.class);
        target.mRecommendRecycle = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'mRecommendRecycle'", RecyclerView.class);
        target.mBuyDeviceLl = Utils.findRequiredViewAsType(source, R.id.ll_buy_device, "field 'mBuyDeviceLl'", LinearLayout.class);
        target.mRecommendGoodsLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_goods, "field 'mRecommendGoodsLayout'", LinearLayout.class);
        target.bodyScrollView = Utils.findRequiredViewAsType(source, R.id.bodyScrollView, "field 'bodyScrollView'", NestedScrollView.class);

        goYouzanView = Utils.findRequiredView(source, R.id.ll_recommend_go_youzan, "method 'onGoToYouzan'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onGoToYouzan only once.
        goYouzanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGoToYouzan(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BodyDetailHaveWeightFragmentNew target = this.target;
        // A second call throws instead of doing nothing, because target is cleared before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTipsLayout = null;
        target.mBodyScoreView = null;
        target.mTreadLayout = null;
        target.mTrendIv = null;
        target.mTrendTv = null;
        target.mKonwLedgeTv = null;
        target.mKonwledgeLayout = null;
        target.mAdviceLayout = null;
        target.mAdviceRecycle = null;
        target.mRecommendRecycle = null;
        target.mBuyDeviceLl = null;
        target.mRecommendGoodsLayout = null;
        target.bodyScrollView = null;

        // Clearing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer keeps the fragment reachable.
        goYouzanView.setOnClickListener(null);
        goYouzanView = null;
    }
}
