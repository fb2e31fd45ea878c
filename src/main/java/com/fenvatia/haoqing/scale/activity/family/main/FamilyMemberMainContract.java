/*
 * Pairs the view and presenter interfaces of the family member page. The presenter supplies the
 * member through getUserBase, and the view takes a WeightChart through refreshView or preRefresh,
 * updates its baby-mode button and can close itself.
 */
package com.fenvatia.haoqing.scale.activity.family.main;

import android.app.Activity;
import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class FamilyMemberMainContract {

    public interface FamilyMemberMainView {

        Context getContext();

        Activity getActivity();

        void refreshView(WeightChart weightChart);

        void preRefresh(WeightChart weightChart);
        /**
         * 页面关闭回调
         */
        void finish();

        // 更新宝宝模式按钮的显示
        void checkBabyMode();
    }

    public interface Presenter extends BasePresenter2 {

        void loadData();

        void showChart(WeightChart weightChart);

        void updateChartWithMode(WeightChart weightChart, int mode);

        /**
         * The activity calls this from onDestroy when a presenter exists.
         */
        void release();

        UserBase getUserBase();
    }
}
