/*
 * Defines the two sides of the run-map screen. The presenter takes the map widget, recenters it on
 * request and releases its listeners on teardown. The view exposes the run record and type values
 * it was opened with, and renders the start marker, location, GPS state, timer and run figures
 * that are pushed to it.
 */
package running.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class RunMapContract {


    public interface RunMapPresenter extends BasePresenter2 {

        void setupMap(AMap aMap);

        void moveToCurrentLocation();

        void onDestory(); // 销毁
    }

    public interface RunMapView {

        RunRecordBean getRunRecord();

        int getType();

        int getTargetType();

        /**
         * Longitude comes before latitude in this signature.
         */
        void showStartMarker(double lng, double lat);

        void showRunInfo(String pace, String distance, String calorie);

        void showLocation(LatLng latLng);

        void showGpsStatus(int status, String message);

        void showTime(String timeStr);

        void onZoomChanged(float zoom);

        void onRunFinished(RunRecordBean runningRecord);

        void hideLoading();

        void showLoading();

        void showToast(String msg);

        Context getContext();
    }

}
