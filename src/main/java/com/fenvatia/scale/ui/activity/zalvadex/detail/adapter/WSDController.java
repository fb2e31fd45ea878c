/*
 * Turns a list of detail entries into a RecyclerView model list: header entries become title rows,
 * item entries become expandable rows, and a load-more footer is appended when the boolean
 * argument is true. Tapping an item flips its expanded flag and rebuilds from the list stored by
 * setZalvaDexDetailList, so callers should pass that same list to setData. Long presses are
 * forwarded with the item's id and date to a registered listener. The last date and no-more-data
 * flag are only stored here for callers.
 */
package com.fenvatia.scale.ui.activity.zalvadex.detail.adapter;

import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WSDController extends Typed2EpoxyController<List<ZalvaDexDetail>, Boolean> {


    /**
     * Starts as an empty immutable list; handleExpand indexes it by adapter position, so it must
     * be set to the list handed to setData before any tap.
     */
    private List<ZalvaDexDetail> mZalvaDexDetailList = Collections.emptyList();
    private boolean mIsNoMoreData;
    /**
     * Copy of the last footer flag, so a rebuild triggered by a tap keeps the footer as it was.
     */
    private Boolean mShowLoadMore = false;

    private Date mLastDate;
    @AutoModel
    WSDLoadMoreModel_ mWSDLoadMoreModel;

    private OnItemLongClickListener mLongClickListener;

    @Override
    protected void buildModels(List<ZalvaDexDetail> zalvaDexDetailList, Boolean isNoMoreData) {
        mShowLoadMore = isNoMoreData;
        for (ZalvaDexDetail data : zalvaDexDetailList) {
            if (data instanceof ZalvaDexDetailHeader) {
                ZalvaDexDetailHeader wsdh = (ZalvaDexDetailHeader) data;
                // The id comes from the title, so a title of "May" gives
                // weight_summary_detail_header_May, and the header's text also serves as its
                // identity across rebuilds.
                new WSDHeaderModelBuilder()
                        .id("weight_summary_detail_header_" + wsdh.getTitle())
                        .title(wsdh.getTitle())
                        .addTo(this);
            } else if (data instanceof ZalvaDexDetailItem) {
                ZalvaDexDetailItem wsdi = (ZalvaDexDetailItem) data;
                new WSDItemModelBuilder()
                        .id(wsdi.getId())
                        .item(wsdi)
                        .expanded(wsdi.isExpanded())
                        .onBindListener(new OnModelClickListener<WSDItemModelBuilder, WSDItemModel.WSDItemHolder>() {
                            @Override
                            public void onClick(WSDItemModelBuilder model, WSDItemModel.WSDItemHolder holder, View clickedView, int position) {
                                handleExpand(position);
                            }
                        })
                        .onLongClickListener(new OnModelLongClickListener<WSDItemModelBuilder, WSDItemModel.WSDItemHolder>() {
                            @Override
                            public boolean onLongClick(WSDItemModelBuilder model, WSDItemModel.WSDItemHolder holder, View clickedView, int position) {

                                if(mLongClickListener != null){
                                    ZalvaDexDetailItem wsdi = model.getItem();
                                    mLongClickListener.onItemLongClick(wsdi.getId(), wsdi.getDate(), position);
                                }

                                // Consumes the long press even when no listener is set.
                                return true;
                            }
                        })
                        .addTo(this);
            }
        }

        // The load-more footer is only added when the flag is set
        mWSDLoadMoreModel.addIf(isNoMoreData, this);
    }

    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {
    }

    private void handleExpand(int adapterPosition) {
        // A negative position means the row no longer maps to an adapter entry, so the tap is
        // ignored.
        if (adapterPosition < 0) {
            return;
        }

        // Indexing by adapter position works because each header or item produces exactly one
        // model, in list order, ahead of the footer.
        ZalvaDexDetailItem wsdi = ((ZalvaDexDetailItem) mZalvaDexDetailList.get(adapterPosition));
        wsdi.setExpanded(!wsdi.isExpanded());
        // Rebuilding with the same list re-runs buildModels, which reads the toggled expanded
        // flag, and lets Epoxy diff and rebind the changed row.
        this.setData(mZalvaDexDetailList, mShowLoadMore);
    }

    public Date getLastDate() {
        return mLastDate;
    }

    public List<ZalvaDexDetail> getZalvaDexDetailList() {
        return mZalvaDexDetailList;
    }

    public boolean isNoMoreData() {
        return mIsNoMoreData;
    }

    public void setLastDate(Date lastDate) {
        this.mLastDate = lastDate;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.mIsNoMoreData = noMoreData;
    }

    public void setZalvaDexDetailList(List<ZalvaDexDetail> zalvaDexDetailList) {
        this.mZalvaDexDetailList = zalvaDexDetailList;
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(long weightId, Date weightDate, int position);
    }
}
