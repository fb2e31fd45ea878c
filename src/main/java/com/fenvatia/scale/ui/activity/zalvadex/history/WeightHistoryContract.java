/*
 * Declares the presenter and view interfaces of the weight history screen. The presenter side
 * starts, loads the data, history and family weights, deletes selected records and shuts down. The
 * view side supplies its current state, such as show type, date count, last date, last rows,
 * family user and page status. It also renders loaded rows, an empty state or a finished deletion,
 * and tells whether it shows relatives or friends or a family member.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.family.FamilyMemberInfoBean;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.HistoryListItem;
import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.WeightHistoryItem;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseView;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class WeightHistoryContract {
    interface Presenter extends BasePresenter2 {
        void initData();

        void loadData();

        void loadHistory();

        void loadFamilyWeights();

        /**
         * Records are keyed by their row position. delectSucc on the view takes the same map.
         */
        void deleteWeights(Map<Integer, WeightHistoryItem> selected);

        void onDestroy();
    }

    interface View2 extends BaseView {

        int getShowType();

        /**
         * Boxed, so callers must allow for null.
         */
        Integer getShowDateNum();

        List<HistoryListItem> getLastHistoryData();

        Date getLastDate();

        Context getContext();

        void finish();

        void delectSucc(Map<Integer, WeightHistoryItem> selected);

        UserBase getFamilyUserBase();

        /**
         * isRefresh is true when the list gained rows: they replace the shown list.
         */
        void renderLoad(boolean isRefresh, Date lastDate, List<HistoryListItem> listData);

        void showNoDataView();

        /*** 是否是亲友页面 */
        boolean isRelativeFamilyOrFriends();

        /*** 是否是家庭成员 */
        boolean isFamilyMemberNew();

        FamilyMemberInfoBean getFamilyMemberInfo();

        int getPageStatus();
    }
}
