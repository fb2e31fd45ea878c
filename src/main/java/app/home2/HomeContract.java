/*
 * Pairs the home screen's presenter with its view: the presenter loads data and holds the selected
 * device, and the view shows a status string by resource id and supplies its context and fragment.
 */
package app.home2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class HomeContract {

    public interface Presenter extends BasePresenter2 {
        void initData();

        void setDevice(YmDevicesBean completeDevice);

        void onDestroy();

        YmDevicesBean getDevice();
    }

    public interface HomeView {
        void showStateText(int resId);

        Context getContext();

        Fragment getFragment();
    }
}
