/*
 * Declares the view and presenter pair for a target detail screen: the presenter loads data and
 * recommendations and saves a weight and fat target, while the view redraws its goods and
 * recommendation sections and toggles a loading indicator. Both interfaces are package-private.
 */
package com.fenvatia.scale.ui.activity.newtrage;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class NewTargetDetailContract {

    interface NewTargetDetailView extends BaseView {

        void refreshGoodView(List<NewTargetRecommendBean.GoodsBean> goodList);

        void refreshRecommendView(NewTargetRecommendBean recommendBean,int status);

        void showLodding(boolean isShow);

        public Context getContext();
    }

    interface Presenter extends IBasePresenter {

        void loadData();

        void loadRecommend();

        void saveTarget(int weight, float fat);

    }
}
