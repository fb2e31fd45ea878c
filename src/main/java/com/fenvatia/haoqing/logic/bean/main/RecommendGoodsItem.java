/*
 * Renders a recommended-goods card as a two-column grid filled from the card's data; tapping a
 * good opens its redirect URL and reports the click. onCreateHolder computes the spacing, inflates
 * the layout and builds the holder, whose constructor wires the grid, adapter and click handler,
 * then fills the adapter. A fixed user id sends taps to the login-confirm intercept instead.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import card.CardInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.RouterUtil;
import com.fenvatia.haoqing.logic.analysis.YMAnalysis;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.imageselector.decoration.GridSpacingItemDecoration;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.publish.topic.detail.VisitorInterceptClickListener;

import java.util.List;

/**
 * 描述：迈品推荐
 */

public class RecommendGoodsItem extends AbstractMainCard {

    private Context context;
    private GoodsHolder holder7;

    private CardInfo cardData;

    private int spacingPx;

    @Override
    public int getCardType() {
        return 99903;
    }

    @Override
    public int getPriority() {
        return R.layout.item_main_recommend_goods_list;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    public RecommendGoodsItem(View itemView) {
        super(itemView);
    }


    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Grid gap in pixels from 12 dp; it must be set before the holder is built, because the
        // GoodsHolder constructor reads it when adding the decoration.
        spacingPx =  DensityUtils.dpToPx(12.0F);

        View view = LayoutInflater.from(context).inflate(getPriority(), parent, false);
        holder7 = new GoodsHolder(view);
        cardData = (CardInfo)getItem2();
        // Card data is used only when both the card and its data are present, and it is cast to a
        // GoodsBean list; otherwise the grid stays empty.
        if (cardData!=null&&cardData.getData() != null ){
            List<GoodsBean> goodsList= (List<GoodsBean>) cardData.getData();
            holder7.setGoods(goodsList);
        }
        onHide();
        return holder7;
    }

    @Override
    public void onRelease() {
        super.onRelease();

    }


    /**
     * An inner class, so setupRecycler can read the outer spacingPx.
     */
    private class GoodsHolder extends RecyclerView.ViewHolder {

        private RecyclerView goodsRv;

        private RecommendHomeGoodsAdapter adapter;

        public GoodsHolder(View itemView) {
            super(itemView);
            setupRecycler();
        }

        private void setupRecycler() {

            goodsRv = itemView.findViewById(R.id.rv_recommend_goods);
            // Two-column grid whose decoration uses the same column count and the spacing set in
            // onCreateHolder.
            goodsRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            goodsRv.addItemDecoration(new GridSpacingItemDecoration(2, spacingPx, false, false));
            adapter = new RecommendHomeGoodsAdapter();
            goodsRv.setAdapter(adapter);
            // Item taps reach onGoodsClick with the tapped position.
            adapter.setOnItemClickListener(GoodsHolder.this::onGoodsClick);
        }

        private void onGoodsClick(BaseQuickAdapter adapter, View view, int position) {
            // When the current user id equals 199999999, a throwaway LOGIN_CONFIRM_INTERCEPT
            // listener is fired with a null view and an empty onValidClick, and the good's URL is
            // not opened.
            if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View v) {

                    }
                }.onClick(null);
                return;
            }
            // The bean comes from the holder's own adapter field, not the callback parameter; taps
            // with no top activity or no bean do nothing.
            GoodsBean bean = this.adapter.getItem(position);
            if (ActivityStack.getInstance().getTopActivity() == null || bean == null) {
                return;
            }

            RouterUtil.openUrl(bean.getRedirectUrl());
            // Only beans with needReportStat 1 are reported through YMAnalysis with click type 3,
            // while the SensorsTracker event below is sent for every opened good.
            if (bean.getNeedReportStat() == 1) {
                YMAnalysis.getSharedInstance().uploadClick(3, bean.getId());
            }
            //track
            SensorsTracker.getInstance().trackGoodsClick("首页瀑布", bean.getName());
        }


        public void setGoods(List<GoodsBean> list) {
            // Replaces the adapter's list with the card's goods.
            adapter.setList(list);
        }

    }

}
