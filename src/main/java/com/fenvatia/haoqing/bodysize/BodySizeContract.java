/*
 * Declares the two interfaces of the body-size screen's contract. BodySizeDataView lets a caller
 * read the current type and Context, and push tab, page, sync, curve, goal, list, loading and
 * toast state to the display. BodySizeMainView declares the operations that load, refresh, select
 * and edit records.
 */
package com.fenvatia.haoqing.bodysize;

import android.content.Context;

import com.fenvatia.haoqing.bodysize.bean.BodySizeBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class BodySizeContract {
    public interface BodySizeDataView {

        int getCurrentType();

        void setSelectedTab(int position);

        void setPageIndex(int page);

        void setSyncEnabled(boolean enabled);

        void setCurveListener(BodySizeCurveLineView.CurveData data);

        void showGoalValue(boolean hasGoal, float max);

        Context getContext();

        void setCurveGoal(float num);

        void showBodySizeList(List<BodySizeBean> data);

        void showLoading(boolean isShowDialog);

        void showToast(String toast);
    }

    /**
     * Extends BasePresenter2, so implementers must also meet that interface.
     */
    public interface BodySizeMainView extends BasePresenter2 {
        void refreshData();

        void showSelectedDate(int type, int index, int days);

        void init();

        void  refreshRecordList();

        void clear();

        void showEmptyState();

        void selectTab(int tabPosition);

        void updateValueAt(int id, float value);

        void  addBodySize(int value, int timeIndex, float afterTime);

        void updateBodySize(int value, BodySizeBean bean);
    }
}
