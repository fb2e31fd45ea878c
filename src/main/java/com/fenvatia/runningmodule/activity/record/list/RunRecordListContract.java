package com.fenvatia.runningmodule.activity.record.list;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.runningmodule.RunningEventBusIds;

/**
 * The running history list: the screen asks before a long-pressed run is deleted, the presenter
 * deletes it on the server and the screen drops its row.
 */
public interface RunRecordListContract {

    interface Presenter extends BasePresenter2 {
        void onDestory();
    }

    interface RunRecordListView {
        Context getContext();

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void refreshData(int recordId, int position);

        void showComfirmDialog(RunningEventBusIds.RunRecordDeleteEvent event);
    }
}
