package com.fenvatia.scale.ui.activity.report.detail;

import com.fenvatia.scale.common.list.adapter.diff.ItemDiffCallback;

import java.util.List;

/**
 * The older weight report detail's contract (older-version contract, written from its callers
 * WeightReportDetailFragment and ReportDetailPresenter).
 */
public interface WeightReportContract {

    interface View2 {
        void setPresenter(Presenter presenter);

        void firstFillAdapter(List<WeightReportItem> weightReportItems, boolean hasMore, ItemDiffCallback diff);

        void addWithoutNotify(List<WeightReportItem> weightReportItems);

        void addDataToAdapter(List<WeightReportItem> weightReportItems);

        void setAdapterCanLoadMore(boolean isCanLoadMore);

        void setAdapterLoading(boolean isLoading);

        void notifyAdapterItemChange(int index);

        void showDeleteItemFailTips(String tips);

        void deleteItemAndHeaderIfNeedFromAdapter(int itemIndex);

        void deleteItemFromAdapter(int itemIndex);
    }

    interface Presenter {
        /** Loads the period's weighings into the view. */
        void start();

        /** Deletes the weighing of a row. */
        void deleteItem(WeightReportItem item);
    }
}
