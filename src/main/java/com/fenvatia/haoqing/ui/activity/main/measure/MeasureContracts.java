/*
 * Groups the contracts for the main measure screen: a presenter driven by lifecycle calls that
 * loads measure data and refreshes the view, and a view that shows loading dialogs and
 * advertisements.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class MeasureContracts {

    public interface MeasurePresenter extends BasePresenter2 {
        void onCreate();

        void onResume();

        void onDestroy();

        void onPause();

        void loadMeasureData();

        void updateMeasureView();
    }

    public interface AdvertisementView {
        void showLoadDialog(boolean isCancelable);

        void hideLoadDialog();

        void showAdvertisements(List<AdvertisementChildBean> advertisements);
    }

}
