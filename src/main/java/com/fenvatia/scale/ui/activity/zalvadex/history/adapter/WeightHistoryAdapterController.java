/*
 * Turns a flat list of history rows into Epoxy models and keeps the row selections for the delete
 * and compare modes. Callers store the rows with setWeightHistoryDetails, and setPageStatus then
 * resets the status of every weight row and rebuilds. Each checkbox tap reaches selectDelectWeight
 * or selectComplareWeight, chosen by pageStatus at the moment of the tap. Both methods change the
 * shared WeightHistoryItem objects in place, call setData again with the same list and pass the
 * current selection to the OnItemClickListener. Row status codes are 0 plain, 1 unselected, 2
 * compare-selected, 3 compare-locked and 4 delete-selected.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.WSDLoadMoreModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 称重历史
 */

public class WeightHistoryAdapterController extends Typed2EpoxyController<List<HistoryListItem>, Boolean> {

    /**
     * Rows are month titles, date headers and weight items in display order. The Boolean passed
     * with them to setData adds the load-more footer when true. The list starts as an immutable
     * empty list, and the loops below never write to it because it has no rows.
     */
    private List<HistoryListItem> weightHistoryDetails = Collections.emptyList();
    private Date mLastDate;
    /**
     * Both selection collections are created by setPageStatus, so setPageStatus has to run before
     * the first selection tap.
     */
    private Map<Integer, WeightHistoryItem> mDelectWeightList;//要删除的称重，key：当前item在列表中的pos，value：WeightHistoryItem
    private List<WeightHistoryItem> mCompareWeightList;//对比的称重
    /**
     * The select lambda in buildModels reads this when the tap happens, not when the model is
     * built.
     */
    private int pageStatus;
    private boolean mIsNoMoreData;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    @AutoModel
    WSDLoadMoreModel mWSDLoadMoreModel;

    /**
     * Callbacks to the hosting screen. onItemClick gets the tapped row's WeightInfo in plain mode.
     * The other two get the controller's own map or list after every toggle, and later taps keep
     * changing that same object.
     */
    public interface OnItemClickListener {
        void onItemClick(WeightInfo weightItem);

        void onDelectWeight(Map<Integer, WeightHistoryItem> mDelectWeightList);

        void onComplareWeight(List<WeightHistoryItem> mCompareWeightList);
    }

    /**
     * 设置显示的最后时间
     */
    public void setLastDate(Date lastDate) {
        this.mLastDate = lastDate;
    }

    public Date getLastDate() {
        return mLastDate;
    }

    public void setNoMoreData(boolean noMoreData) {
        mIsNoMoreData = noMoreData;
    }

    public boolean isNoMoreData() {
        return mIsNoMoreData;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * 设置页面的显示状态，并清空已选的称重
     *
     * @param pageStatus 0：默认；2：删除；其它：对比
     */
    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
        // Switching mode drops any earlier selection by replacing both collections. References
        // handed out before still hold their old contents.
        mDelectWeightList = new HashMap<>();
        mCompareWeightList = new ArrayList<>();
        List<HistoryListItem> tmpList = getWeightHistoryDetails();
        for (int i = 0; i < tmpList.size(); i++) {
            if (tmpList.get(i) instanceof WeightHistoryItem) {
                WeightHistoryItem itemData = (WeightHistoryItem) tmpList.get(i);
                // Plain mode hides the checkboxes with status 0, while delete and compare both
                // start every row at 1, unselected.
                if (pageStatus == 0) {
                    itemData.setSelectStatus(0);
                } else {
                    itemData.setSelectStatus(1);
                }
                tmpList.set(i, itemData);
            }

        }
        // Rebuilding from the same list lets each weight model pick up its row's new status.
        setData(tmpList, isNoMoreData());
    }

    public int getPageStatus() {
        return pageStatus;
    }

    public List<HistoryListItem> getWeightHistoryDetails() {
        return weightHistoryDetails;
    }

    public void setWeightHistoryDetails(List<HistoryListItem> weightHistoryDetails) {
        this.weightHistoryDetails = weightHistoryDetails;
    }


    @Override
    protected void buildModels(List<HistoryListItem> displayData, Boolean isNodata) {
        for (int i = 0; i < displayData.size(); i++) {
            HistoryListItem item = displayData.get(i);
            if (item instanceof WeightHistoryMonth) {
                WeightHistoryMonth month = (WeightHistoryMonth) item;
                new WeightHistoryMonthModel2()
                        .id("WeightHistoryMonthModel_" + month.getTitle() + i)
                        .month(month.getTitle())
                        .addTo(this);
            } else if (item instanceof MonthHeaderItem) {
                MonthHeaderItem headerItem = (MonthHeaderItem) item;
                new WeightHistoryDateModel2()
                        .id("WeightHistoryDateModel_" + headerItem.getTitle() + i)
                        .date(headerItem.getTitle())
                        .addTo(this);
            } else if (item instanceof WeightHistoryItem) {
                // This position is both the list index that the select methods overwrite and the
                // key of the delete map.
                int finalIndex = i;
                final WeightHistoryItem weightItem = (WeightHistoryItem) item;
                new WeightHistoryItemModel_()
                        .weightDetail(weightItem)
                        .selectMode(weightItem.getSelectStatus())
                        .itemClickListener(v -> {
                            // onItemClick fires only when ClickUtils.isValidClick accepts the view
                            // id and a listener is set. The tracking call runs either way.
                            if (ClickUtils.isValidClick(v.getId())) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(weightItem.getWeightInfo());
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        })
                        .selectClickListener(v -> {
                            //选中multi weight
                            if (pageStatus == 2) {
                                selectDelectWeight(finalIndex, weightItem);
                            } else {
                                selectComplareWeight(finalIndex, weightItem);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        })
                        .id(weightItem.getKey() + "_" + i)
                        .addTo(this);
            }

        }

        mWSDLoadMoreModel.addIf(isNodata, this);

    }

    private void selectComplareWeight(int index, WeightHistoryItem item) {
        // A position outside the current list is ignored.
        if (index >= weightHistoryDetails.size() || index < 0) {
            return;
        }
        // 对比状态 1：未选中，2：已选中，3：不可选
        boolean isSelect = (item.getSelectStatus() == 2);
        List<HistoryListItem> tmpList = getWeightHistoryDetails();
        if (isSelect) {
            mCompareWeightList.remove(item);
            item.setSelectStatus(1);
        } else {
            mCompareWeightList.add(item);
            item.setSelectStatus(2);
        }

        tmpList.set(index, item);
        // 最多对比两条称重
        boolean isSelectable = (mCompareWeightList.size() >= 2);
        if (isSelectable) {
            for (int i = 0; i < tmpList.size(); i++) {
                if (tmpList.get(i) instanceof WeightHistoryItem) {
                    WeightHistoryItem itemData = (WeightHistoryItem) tmpList.get(i);
                    if (itemData.getSelectStatus() != 2) {
                        itemData.setSelectStatus(3);
                        tmpList.set(i, itemData);
                    }
                }
            }
        } else {
            for (int i = 0; i < tmpList.size(); i++) {
                if (tmpList.get(i) instanceof WeightHistoryItem) {
                    WeightHistoryItem itemData = (WeightHistoryItem) tmpList.get(i);
                    if (itemData.getSelectStatus() != 2) {
                        itemData.setSelectStatus(1);
                        tmpList.set(i, itemData);
                    }
                }
            }
        }
        setData(tmpList, isNoMoreData());
        if (onItemClickListener != null) {
            onItemClickListener.onComplareWeight(mCompareWeightList);
        }
    }

    /**
     * 切换称重在【删除】状态下的选中，状态 4：已选中，1：未选中
     */
    private void selectDelectWeight(int index, WeightHistoryItem item) {
        // Status 4 means selected. A second tap removes the entry stored under the same position
        // key and sets the row back to 1.
        boolean isSelect = (item.getSelectStatus() == 4);
        if (isSelect) {
            mDelectWeightList.remove(index);
        } else {
            mDelectWeightList.put(index, item);
        }
        List<HistoryListItem> tmpList = getWeightHistoryDetails();
        item.setSelectStatus(isSelect ? 1 : 4);
        tmpList.set(index, item);
        setData(tmpList, isNoMoreData());
        if (onItemClickListener != null) {
            onItemClickListener.onDelectWeight(mDelectWeightList);
        }
    }

    /**
     * Epoxy reports runtime exceptions it swallows here, such as duplicate model ids dropped when
     * duplicate filtering is enabled. This controller discards them.
     */
    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {
        //no op
    }


}
