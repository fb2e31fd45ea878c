/*
 * Home-list card showing recommended goods in a two-column grid. onCreateHolder reads a PageData
 * through getData2, casts its data to a GoodsBean list and hands it to the adapter. Item clicks
 * route the item's redirect URL through SchemeRouter and record analytics. A click by the visitor
 * account id is diverted to the login intercept instead.
 */
package app.home.cards;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.activity.main.body.GoodsBean;
import com.fenvatia.scale.R;

import analytics.PointTracker;

import analytics2.SensorsTracker;

import app.list.holder.ExposureViewHolder;

import app.util2.ClickInterceptListener;

import app.util7.DisplayUtils;
import app.util7.SchemeRouter;
import app.util7.UserInfoUtil;

import data.page.PageData;

import java.util.List;

import decoration.GridSpacingItemDecoration;

import com.fenvatia.haoqing.ui.ActivityStack;

public class RecommendGoodsCard extends ExposureViewHolder {

    public RecommendGoodsViewHolder holder4;

    public Context context;
    public PageData dataSource;
    /**
     * Pixel value of 12dp, set in onCreateHolder before the holder is built, because the holder's
     * constructor reads it for the grid spacing.
     */
    public int itemSpacing;

    public RecommendGoodsCard(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType() {
        return 99903;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_recommend_goods_list;
    }

    @Override
    public boolean hasData() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Must run before new RecommendGoodsViewHolder, whose setupList passes itemSpacing to the
        // decoration.
        itemSpacing = DisplayUtils.dpToPx(12.0F);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        holder4 = new RecommendGoodsViewHolder(view);
        // A null PageData, or one with null data, leaves the grid empty.
        dataSource = (PageData) getData2();
        if (dataSource != null && dataSource.getData() != null) {
            List<GoodsBean> goodsList = (List<GoodsBean>) dataSource.getData();
            holder4.bindGoods(goodsList);
        }
        initViews();
        return holder4;
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
    }

    public class RecommendGoodsViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView goodsList;
        public RecommendGoodsAdapter goodsAdapter;

        public RecommendGoodsViewHolder(View itemView) {
            super(itemView);
            // The list, its layout and its adapter are set up in the constructor, so bindGoods can
            // be called right after construction.
            setupList();
        }

        private void setupList() {
            goodsList = itemView.findViewById(R.id.rv_recommend_goods);
            goodsList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            // Span count 2 matches the GridLayoutManager's two columns, with itemSpacing as the
            // gap.
            goodsList.addItemDecoration(new GridSpacingItemDecoration(2, itemSpacing, false, false));
            goodsAdapter = new RecommendGoodsAdapter();
            goodsList.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The visitor account gets the login prompt instead of opening the item
                if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                    // An interceptor with an empty onValidClick is built and clicked with a null
                    // view only to run its LOGIN_CONFIRM_INTERCEPT handling.
                    new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                        @Override
                        public void onValidClick(View v) {

                        }
                    }.onClick(null);
                    return;
                }
                GoodsBean data = goodsAdapter.getItem(position);
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // Nothing happens without a top activity or an item at that position.
                if (activity != null && data != null) {
                    SchemeRouter.handleSchemeUrl(data.getRedirectUrl());
                    // Only items whose needReportStat is 1 report a click with their id, while the
                    // sensors tracker records the item name for every click.
                    if (data.getNeedReportStat() == 1) {
                        PointTracker.getInstance().uploadClick(3,data.getId());
                    }
                    SensorsTracker.getInstance().trackViewItems("首页瀑布", data.getName());
                }
            });
        }

        public void bindGoods(List<GoodsBean> list) {
            // Replaces the adapter's whole list with the given one.
            this.goodsAdapter.setList(list);
        }
    }

}
