/*
 * Declares the presenter and view interfaces for a food search screen. The presenter loads hot
 * items, with or without history, runs keyword searches, and saves or clears history. The view
 * shows each of these results as a list of HealthSearchBean, shows toasts and a loading state, and
 * exposes the layout that holds the hot and history lists.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.content.Context;
import android.widget.LinearLayout;

import com.fenvatia.scale.ui.activity.health.bean.HealthSearchBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class HealthDietSearchContract {
    public interface Presenter extends IBasePresenter {

        void loadHot();

        void loadHotAndHistory();

        void search(String keyword);

        void clearHistory();

        void saveHistory(String historyBean);

        void clearSearch();

    }

    public interface HealthDietSearchView extends BaseView {

        Context getContext();

        void showHotBean(List<HealthSearchBean> beanList);

        void showHistoryBean(List<HealthSearchBean> beanList);

        void showSearchList(List<HealthSearchBean> beanList);

        void showToast(String message);
        void showLoading(boolean isShow);

        LinearLayout getHotAndHistoryLayout();
    }
}
