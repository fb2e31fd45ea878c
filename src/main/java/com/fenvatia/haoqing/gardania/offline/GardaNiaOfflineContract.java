/*
 * Pairs a view interface, which takes a loading flag, toasts, a selection count, a select-all
 * state and a list of GardaNiaState entries, with a presenter interface whose calls cover init,
 * uploading all, selected or given entries, deleting the selection and unregistering.
 */
package com.fenvatia.haoqing.gardania.offline;

import android.content.Context;

import app.gardania.GardaNiaState;

import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.MvpView;

import java.util.List;

public class GardaNiaOfflineContract {


    public interface View2 extends MvpView<BasePresenter2> {
        void showLoadDialog(boolean b);

        void hideLoadDialog();

        void refreshChoiceNum(int choiceNum);

        void refreshData(List<GardaNiaState> subItems);

        void refreshAllUploadBtn(boolean selectAll);

        /**
         * The presenter passes this context to its observers, its string lookups and the offline
         * database manager.
         */
        Context getContext();

        void showToast(String message);
    }

    public interface Presenter extends BasePresenter2 {
        void init();

        void uploadAll();

        /**
         * 删除选中项 刷新界面
         */
        void deleteSelected();

        void uploadSelected();

        void uploadBeans(List<GardaNiaState> subItems);

        void unregister();
    }
}
