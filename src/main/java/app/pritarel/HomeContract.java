/*
 * Declares the view and presenter contract for a home screen with a map. The presenter fetches
 * data and pushes results to the view through its show methods for home data, courses, articles
 * and advertisements. It also receives the map instance through initMap. The view supplies a
 * Context, loading indicators, toasts and a no-weight dialog.
 */
package app.pritarel;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.running.bean.RunArticleChildBean;
import com.fenvatia.haoqing.running.bean.PritaRelHomeChildBean;
import com.fenvatia.haoqing.running.bean.RunHomeDataBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class HomeContract {

    public interface HomeView {
        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showNoWeightDialog();

        void showHomeData(RunHomeDataBean runHomeDataBean);

        void showCourses(List<PritaRelHomeChildBean> courses);

        void showArticles(List<RunArticleChildBean> articles);

        void showAdvertisements(List<AdvertisementChildBean> advertisements);

        Context getContext();

        void initView();
    }

    public interface HomePresenter extends BasePresenter2 {
        void getHomeData();
        void loadData();

        void onDestory();

        void initMap(AMap map);
    }
}
