/*
 * Keeps the family member page in step with WeightChart database changes. Each callback that has a
 * chart first runs it through isValidChart, which drops other users' charts and, for this user's
 * charts not dated today, reloads the page instead. A single insert becomes the last chart and
 * posts a create refresh; deletes and batches refresh the view only when no last chart exists or
 * the chart was created after it.
 */
package com.fenvatia.haoqing.scale.activity.family.main;

import com.fenvatia.haoqing.logic.bean.WeightChart;

import com.fenvatia.haoqing.logic.db.EntityClassHolder;

import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

import app.logging.FileLogger;

import com.fenvatia.haoqing.ui.ActivityStack;

class ChartDbCallback extends EntityClassHolder<WeightChart> {
    private final FamilyMemberMainPresenter presenter;

    ChartDbCallback(FamilyMemberMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBeforeInsert(WeightChart data) {
        super.onBeforeInsert(data);
        FileLogger.debug("scale", "dbChangeCallback onCreate:" + data.toString());
        if (!isValidChart(data)) return;
        // lastChart is set here, outside the posted task, so it already holds the new chart before
        // the refresh runs and before any later callback compares against it.
        FamilyMemberMainPresenter.setLastChart(presenter, data);
        ActivityStack.getInstance().post(() -> presenter.updateChartWithMode(data, FamilyMemberMainPresenter.REFRESH_CREATE));
    }

    @Override
    public void onAfterDelete(WeightChart data) {
        super.onAfterDelete(data);
        FileLogger.debug("scale", "dbChangeCallback onUpdate :" + data.toString());
        if (!isValidChart(data)) return;
        // The last chart itself is left unchanged. Example: with the last chart created at 1000 ms
        // and the deleted one at 2000 ms, an update with the deleted chart is posted; at 500 ms
        // nothing is posted.
        if (FamilyMemberMainPresenter.getLastChart(presenter) == null || (FamilyMemberMainPresenter.getLastChart(presenter).getCreateTime() != null && data.getCreateTime().getTime() > FamilyMemberMainPresenter.getLastChart(presenter).getCreateTime().getTime())) {
            ActivityStack.getInstance().post(() ->
                    presenter.updateChartWithMode(data, FamilyMemberMainPresenter.REFRESH_UPDATE)
            );
        }
    }

    private boolean isNewerThanLast(WeightChart data) {
        // Needs a non-null lastChart with a creation time; postLastChartChange calls it only after
        // its null check.
        return data.getCreateTime().getTime() > FamilyMemberMainPresenter.getLastChart(presenter).getCreateTime().getTime();
    }

    @Override
    public void onBatchInserted(List<WeightChart> data) {
        super.onBatchInserted(data);
        if (data == null || data.size() < 1) return;
        // Only the final element of the batch is checked and shown; for a batch of three, that is
        // index 2.
        WeightChart lastData = data.get(data.size() - 1);
        if (isValidChart(lastData)) {
            postLastChartChange(lastData);
        }
    }

    @Override
    public void onBatchDeleted(List<WeightChart> data) {
        super.onBatchDeleted(data);
        if (data == null || data.size() < 1) return;
        FileLogger.debug("scale", "dbChangeCallback onUpdate list:" + data.size());
        WeightChart lastData = data.get(data.size() - 1);
        if (isValidChart(lastData)) {
            postLastChartChange(lastData);
        }
    }

    /**
     * Shared by the batch callbacks. The comparison and the assignment run together on the main
     * thread: the first chart is shown, a later one replaces it only when created later.
     */
    private void postLastChartChange(WeightChart lastData) {
        ActivityStack.getInstance().post(() -> {
            // 数据第一次加入
            if (FamilyMemberMainPresenter.getLastChart(presenter) == null) {
                FamilyMemberMainPresenter.setLastChart(presenter, lastData);
                // A first chart goes through showChart, which calls view.preRefresh, while later
                // ones go through updateChartWithMode and view.refreshView.
                presenter.showChart(FamilyMemberMainPresenter.getLastChart(presenter));
            } else if (isNewerThanLast(lastData)) {
                FamilyMemberMainPresenter.setLastChart(presenter, lastData);
                presenter.updateChartWithMode(FamilyMemberMainPresenter.getLastChart(presenter), FamilyMemberMainPresenter.REFRESH_UPDATE);
            }
        });
    }

    /**
     * Returns false when there is no view or context, and for another user's chart. Null data
     * counts as date number 0. A chart of this user not dated today triggers presenter.loadData,
     * which re-queries the latest record, and also returns false.
     */
    private boolean isValidChart(WeightChart data) {
        if (FamilyMemberMainPresenter.getView(presenter) != null && FamilyMemberMainPresenter.getView(presenter).getContext() != null) {
            // 只关心当前用户的称重数据
            if (data != null && data.getUserId() != presenter.getUserBase().getUserId()) {
                return false;
            }
            // 不是今天的数据则重新加载
            int dataNum = data != null ? data.getDateNum() : 0;
            if (dataNum != DateUtils2.getDateNum(new Date())) {
                presenter.loadData();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
