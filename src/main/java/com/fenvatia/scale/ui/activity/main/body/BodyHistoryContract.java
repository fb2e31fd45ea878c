/*
 * Pairs a presenter, which its owner starts and stops, with a view that renders loaded body
 * history items or an empty state and supplies the presenter's inputs: body type, last date, trend
 * and the current item list.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.content.Context;

import com.fenvatia.scale.ui.activity.zalvadex.history.adapter.ZalvaDexDetailItem;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.Date;
import java.util.List;

public class BodyHistoryContract {

    interface Presenter extends IBasePresenter {

        void start();

        void stop();

    }

    interface BodyHistoryView extends BaseView {

        void renderLoad(boolean isFirst, Date lastDate, List<ZalvaDexDetailItem> weightHistoryDataList);

        void showNoDataView();

        int getBodyType();

        Date getLastDate();

        Context getAppContext();

        EnumBodyTrend getBodyTrend();

        List<ZalvaDexDetailItem> getZalvaDexDetailList();

    }


}
