/*
 * Defines the contract between the ranking screen and its presenter. The presenter sends ranking,
 * like and province requests and checks location permission, then reports back through the View2
 * callbacks.
 */
package com.fenvatia.haoqing.ui.activity.rank.presenter;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

public interface RankContract {

    interface View2<T> extends BaseView {
        Context getContext();

        /**
         * notify2backend is handed back unchanged from Presenter.setUserProvince2 once the save
         * succeeds.
         */
        void onUserProvinceSaved(ProvinceBean locationBean, boolean notify2backend );
        void onUserProvinceLoaded(ProvinceBean locationBean);
        void showToast(String message);
        void onLocationPermissionGranted();
    }

    interface Presenter extends IBasePresenter {
        void cityRankInfo(int type, int rankId, int page, int pagesize);
        void getUserProvince(int rankId);

        void setUserProvince2(int type, ProvinceBean bean, boolean notify2backend);
        void initData();
        void onDestroy();
        void zan(int type, int toUid, int page, int pagesize, int rankId);
        void rankInfo(int areaQueryType, int rankId, int pagesize);

        void checkLocationPermission();
    }

}
