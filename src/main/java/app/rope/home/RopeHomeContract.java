/*
 * Defines the view and presenter interfaces of the jump-rope home screen. The presenter side,
 * RopeHomeActions, loads data, binds devices and reacts to page events. It pushes its results back
 * through RopeHomeView to fill the statistics, chart, courses, banner and Bluetooth status, and
 * the view supplies its activity and contexts to the presenter.
 */
package app.rope.home;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainChartBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class RopeHomeContract {
    public interface RopeHomeView {
        FragmentActivity getHostActivity();

        void showDailyTargetComplete();

        void showDeviceName(String connectedDeviceName);

        void showBleSyncing();

        void refreshHomeChart(RopeV2MainChartBean bean);

        void updateBattery(int battery);

        void openBleSearch();

        void showDailyData(RopeDailyBean mainTotalNumber, List<RopeDailyBean> dayBeans, List<RopeDailyBean> weekBeans);

        /**
         * In the fragment, true hides the title red dot and false shows it.
         */
        void isHideRed(boolean hide);


        /**
         * 刷新 首页统计数据view
         */
        void refreshHomeStatics(RopeV2MainStaticsBean bean);
        /**
         * 添加 课程数据view
         */
        void addRopeCoursesData(List<RopeV2CourseBean.CourseInfoBean> list);

        void refreshLatestTrainData(RopeV2LatestTrainRowBean bean);

        void showConnectSuccess();

        void showBannerAdv(List<AdvertisementChildBean> bannerAdvertises);

        void showBleConnected();

        void showBleConnecting();

        void showPullConnect();

        /**
         * The fragment acts only on levels 20 and 10, and shows each one once until the rope
         * disconnects.
         */
        void showPowerLowDialog(int power);

        Context getHostContext();

        Context getAppContext();
    }

    public interface RopeHomeActions extends BasePresenter2 {
        void init();

        void getData();

        void clear();

        void bindDevice(String address);

        /**
         * The fragment calls this on every scroll event and after each Bluetooth status change, so
         * it can run many times in a row.
         */
        void refreshStatics();

        void requestDailyTargets();

        void onPageResumed();

        void onPageVisible();

        void onConnectClicked();

        HardwareUpgradeBean getHardwareUpgrade();

        void checkRopeVersion();
    }

}
