/*
 * Package-private contract for a habit record list. The presenter, built on BasePresenter2, loads
 * CardsDetailBean records by task id, day and type. The view refreshes the list, toggles an
 * empty-state view and marks the start and end of a load, besides the loading dialog and toasts.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class HabitRecordContract {

    interface Presenter extends BasePresenter2 {

        void loadRecords(int taskId,int day,int type);
    }

    interface HabitRecordView extends BaseView {


        void refreshUi(List<CardsDetailBean> list);

        void showLoadDialog(boolean error);

        void hideLoadDialog();

        void showToast(String message);

        void isShowNoRecordView(boolean show);

        Context getContext();

        void startLoad();

        void loadComplete();
    }
}
