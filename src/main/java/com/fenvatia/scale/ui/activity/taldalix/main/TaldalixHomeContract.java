/*
 * Declares the main home screen contract: a presenter that loads data and a view adding nothing to
 * BaseView.
 */
package com.fenvatia.scale.ui.activity.taldalix.main;

import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

public class TaldalixHomeContract {

    interface Presenter extends IBasePresenter {

        void loadData();
    }

    interface TaldalixHomeView extends BaseView {
    }
}
