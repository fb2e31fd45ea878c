/*
 * Defines both sides of the rank screen. The presenter side requests rankings, loads and saves the
 * user's province, sends zan calls and checks location permission. The view side is the set of
 * callbacks the presenter answers through.
 */
package rank.mvp;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.MvpView;

/**
 * 排行
 */
public interface RankContract {

    public interface RankPresenter extends BasePresenter2 {
        /**
         * In the implementation, type, sportType and date pass unchanged into the rank requests.
         */
        void rankInfo(int type, int sportType, int date);
        void cityRankInfo(int type, int sportType, int date, int provinceId);
        void getUserProvince(int sportType);
        void setUserProvince2(int sportType, ProvinceBean data, boolean isRefresh);
        void zan(int type, int sportType, int date, int guid, int toGuid);

        void checkLocationPermission();
        void initData();
        void onDestroy();
    }

    public interface RankView<T> extends MvpView {
        Context getContext();
        /**
         * Every view callback has an empty default, so a view overrides only the ones it needs.
         */
        default void onUserProvinceSet(ProvinceBean form, boolean filter) {}
        default void onProvinceLoaded(ProvinceBean data) {}

        default void showToast(String tip) {}

        default void onPermissionGranted() {}
    }

}
