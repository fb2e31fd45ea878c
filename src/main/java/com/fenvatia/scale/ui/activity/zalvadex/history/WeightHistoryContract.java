package com.fenvatia.scale.ui.activity.zalvadex.history;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.family.FamilyMemberInfoBean;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.HistoryItem;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.HistoryDeleteItem;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * MVP contract for the weight history screen, pairing presenter actions with the view callbacks
 * they drive.
 */
public class WeightHistoryContract {
    interface Presenter extends IBasePresenter {
        void loadData();

        /**
         * Records are keyed by Integer. delectSucc on the view takes a map of the same shape.
         */
        void deleteRecords(Map<Integer, HistoryDeleteItem> records);

        void loadMore();

        void refresh();

        void onViewReady();

        void onDestroyView();
    }

    interface HistoryView extends BaseView {

        int getShowType();

        Integer getShowDateNum();

        List<HistoryItem> getLastHistoryData();

        Date getLastDate();

        Context getContext();

        void delectSucc(Map<Integer, HistoryDeleteItem> records);

        UserBase getFamilyUserBase();

        /**
         * isLoadMore tells appending a page apart from replacing the list.
         */
        void renderLoad(boolean isLoadMore, Date lastDate, List<HistoryItem> listData);

        void showNoDataView();

        /*** 是否是亲友页面 是否是家庭成员 */
        boolean isFamily();

        FamilyMemberInfoBean getFamilyMemberInfo();

        int getPageStatus();
    }
}
