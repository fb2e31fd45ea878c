/*
 * Turns a list of history items plus a load-more flag into Epoxy models. Header items become title
 * rows, BodyDetailItem entries become BodyDetailItemModel rows, a BodyTrendItem becomes one trend
 * row, and a load-more row is appended when the flag is true. The body type and trend used by
 * those rows are read from fields, so setBodyType and setEnumBodyTrend must be called before the
 * build they should affect. The controller also keeps the item list, last date, no-more-data flag
 * and a long-click listener for its callers. handleExpand flips one detail's expanded state and
 * rebuilds from the kept list.
 */
package com.fenvatia.scale.ui.activity.main.body;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.fenvatia.haoqing.common.UserManager;
import logging.Logger;
import com.fenvatia.scale.ui.activity.zalvadex.detail.adapter.WSDController;
import com.fenvatia.scale.ui.activity.zalvadex.detail.adapter.WSDHeaderItem;
import com.fenvatia.scale.ui.activity.zalvadex.detail.adapter.WSDHeaderModel;
import com.fenvatia.scale.ui.activity.zalvadex.detail.adapter.WSDItem;
import com.fenvatia.scale.ui.activity.zalvadex.detail.adapter.WSDLoadMoreModel;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightHistoryDetailActivity;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BodyHistoryController extends Typed2EpoxyController<List<WSDItem>, Boolean> {

    /**
     * BodyHistoryController_EpoxyHelper recreates this model with id -1 before each build; the
     * last line of buildModels adds it only when isLoadMore is true.
     */
    @AutoModel
    WSDLoadMoreModel mWSDLoadMoreModel;//加载更多

    /**
     * handleExpand reads from this list by position, so it must hold the items last passed to
     * setData.
     */
    private List<WSDItem> mZalvaDexDetailList = Collections.emptyList();
    private WSDController.LongClickListener mLongClickListener;

    private boolean mIsNoMoreData=false;

    private Date mLastDate;
    private int bodyType; //身材状态
    private EnumBodyTrend enumBodyTrend; //身材趋势

    @Override
    protected void buildModels(List<WSDItem> wsdItems, Boolean isLoadMore) {
        Logger.debug("jdoe"," buildModels "+wsdItems.size());
        for ( final WSDItem item : wsdItems ) {
            if (item instanceof WSDHeaderItem) {
                final WSDHeaderItem header = (WSDHeaderItem) item;
                Logger.debug("jdoe"," buildModels Header " + header.getTitle());
                // The id comes from the title, so header titles must differ within one build for
                // the ids to stay distinct.
                new WSDHeaderModel()
                        .id("weight_summary_detail_header_" + header.getTitle())
                        .title(header.getTitle())
                        .addTo(this);
            } else if (item instanceof BodyDetailItem) {
                final BodyDetailItem detail = (BodyDetailItem) item;
                Logger.debug("jdoe"," buildModels Detail " + detail.getId());
                // highlighted follows the item's expanded flag, which handleExpand toggles; a
                // click opens the weight history detail screen for the record id with the current
                // user info.
                new BodyDetailItemModel()
                        .id(detail.getId())
                        .detail(detail)
                        .bodyType(bodyType)
                        .highlighted(detail.isExpanded())
                        .clickListener(v -> WeightHistoryDetailActivity.to(v.getContext(), detail.getRecordId(),
                                UserManager.getInstance().getUserInfo(), false))
                        .addTo(this);
            } else if (item instanceof BodyTrendItem) {
                // The fixed id allows only one trend row per build.
                new BodyTrendItemModel().id("body_history_trend").trend(enumBodyTrend).addTo(this);
            }
        }
        mWSDLoadMoreModel.addIf(isLoadMore,this);
    }

    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {
    }

    public void setEnumBodyTrend(EnumBodyTrend enumBodyTrend) {
        this.enumBodyTrend = enumBodyTrend;
    }

    public Date getLastDate() {
        return mLastDate;
    }

    public void setBodyType(int bodyType){
        this.bodyType=bodyType;
    }

    public void setLastDate(Date lastDate) {
        this.mLastDate = lastDate;
    }

    public List<WSDItem> getZalvaDexDetailList() {
        return mZalvaDexDetailList;
    }

    public void setZalvaDexDetailList(List<WSDItem> zalvaDexDetailList) {
        this.mZalvaDexDetailList = zalvaDexDetailList;
    }

    /**
     * A negative position is ignored; any other must point at a BodyDetailItem or the cast fails.
     * The rebuild passes false, so the load-more row is left out until the next setData call with
     * true.
     */
    private void handleExpand(int position) {
        if (position < 0) {
            return;
        }
        BodyDetailItem data = (BodyDetailItem)mZalvaDexDetailList.get(position);
        data.setExpanded(!data.isExpanded());
        setData(mZalvaDexDetailList,false);
    }

    public void setLongClickListener(WSDController.LongClickListener l) {
        this.mLongClickListener = l;
    }

    public interface DetailActionListener {
        public void onDetailAction(long recodId, Date recordTime, int action);
    }

    public boolean isNoMoreData() {
        return mIsNoMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        mIsNoMoreData = noMoreData;
    }
}
