/*
 * Turns a list of detail rows into Epoxy models for a RecyclerView. Header rows become title
 * models, item rows become expandable item models, and a load-more footer is appended when the
 * second data argument is true. Tapping an item flips its expanded flag on the list held by
 * setZalvaDexDetailList, then rebuilds with the last load-more flag, so that list must be set
 * alongside setData. Long presses report the item's id, date and position to a registered
 * listener.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WSDController
        extends Typed2EpoxyController<List<ZalvaDexDetailData>, Boolean> {

    /**
     * Receives the id and date of the long-pressed item together with its adapter position.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(long id, Date date, int position);
    }

    private List<ZalvaDexDetailData> mZalvaDexDetailList = Collections.emptyList();
    private Date mLastDate;
    private boolean mIsNoMoreData;
    /**
     * Holds the last load-more flag passed to buildModels; handleExpand replays it so a rebuild
     * keeps or drops the footer the same way.
     */
    private Boolean mShowLoadMore = false;
    private OnItemLongClickListener mLongClickListener;

    /**
     * Epoxy assigns this model instance before buildModels runs; it is added after every row, so
     * when shown it is the last model.
     */
    @AutoModel
    WSDLoadMoreModel mWSDLoadMoreModel;

    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {
    }

    @Override
    protected void buildModels(List<ZalvaDexDetailData> zalvaDexDetailList,
                               Boolean isLoadMore) {
        mShowLoadMore = isLoadMore;
        for (ZalvaDexDetailData data : zalvaDexDetailList) {
            if (data instanceof ZalvaDexDetailHeaderData) {
                ZalvaDexDetailHeaderData headerData = (ZalvaDexDetailHeaderData) data;
                new WSDHeaderModel_()
                        .id("weight_summary_detail_header_" + headerData.getTitle())
                        .title(headerData.getTitle())
                        .addTo(this);
            } else if (data instanceof ZalvaDexDetailItemData) {
                ZalvaDexDetailItemData itemData =
                        (ZalvaDexDetailItemData) data;
                // Keyed by the item's own id so rebuilds diff against the same model; expanded is
                // an attribute, so toggling it changes the model and rebinds the row.
                new WSDItemModel_()
                        .id(itemData.getId())
                        .data(itemData)
                        .expanded(itemData.isExpanded())
                        .onClickListener(new OnModelClickListener<WSDItemModel_, WSDItemModel.WSDItemHolder>() {
                            @Override
                            public void onClick(WSDItemModel_ model,
                                                WSDItemModel.WSDItemHolder holder,
                                                View view,
                                                int position) {
                                // Positions count headers too, so they line up with
                                // mZalvaDexDetailList while each element yields one model; in
                                // [header, item, item], tapping the last row gives position 2.
                                handleExpand(position);
                            }
                        })
                        .onLongClickListener(new OnModelLongClickListener<WSDItemModel_, WSDItemModel.WSDItemHolder>() {
                            @Override
                            public boolean onLongClick(WSDItemModel_ model,
                                                       WSDItemModel.WSDItemHolder holder,
                                                       View view,
                                                       int position) {
                                if (mLongClickListener != null) {
                                    ZalvaDexDetailItemData itemData1 =
                                            model.getData();
                                    mLongClickListener.onItemLongClick(
                                            itemData1.getId(),
                                            itemData1.getDate(),
                                            position);
                                }

                                // Consumes the long press even when no listener is registered.
                                return true;
                            }
                        })
                        .addTo(this);
            }
        }

        // load more
        mWSDLoadMoreModel.addIf(isLoadMore, this);
    }

    // Toggles the expanded state of the item at the given position and rebuilds the models.
    private void handleExpand(int position) {
        // A negative position means the row no longer has an adapter position, and indexing the
        // list with it would throw.
        if (position < 0) {
            return;
        }

        // This is the list held here, not the one passed to buildModels, so
        // setZalvaDexDetailList must receive the same list given to setData. The cast holds
        // because only item models carry this click listener.
        ZalvaDexDetailItemData itemData =
                (ZalvaDexDetailItemData) mZalvaDexDetailList.get(position);
        itemData.setExpanded(!itemData.isExpanded());
        // setData calls buildModels again, which reads the flipped isExpanded value.
        setData(mZalvaDexDetailList, mShowLoadMore);
    }

    public void setZalvaDexDetailList(
            List<ZalvaDexDetailData> zalvaDexDetailList) {
        // Stores the reference itself, so handleExpand changes the caller's own item objects.
        mZalvaDexDetailList = zalvaDexDetailList;
    }

    public List<ZalvaDexDetailData> getZalvaDexDetailList() {
        return mZalvaDexDetailList;
    }

    /**
     * Only stored for callers; model building never reads it.
     */
    public void setLastDate(Date lastDate) {
        mLastDate = lastDate;
    }

    public Date getLastDate() {
        return mLastDate;
    }

    public boolean isNoMoreData() {
        return mIsNoMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        mIsNoMoreData = noMoreData;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        mLongClickListener = longClickListener;
    }
}
