/*
 * Declares the contract between the run map screen and its presenter. RunMapView lets the
 * presenter read the run record and push location, stats, GPS status and the finish result into
 * the UI. Presenter receives the map, recenters it and drops its listeners through onDestory.
 */
package com.fenvatia.haoqing.running.activity.run.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

public class RunMapConstract {

    public interface RunMapView {

        int getType();

        void showToast(String message);
        void hideLoading();

        int getTargetType();

        void onRunFinished(RunRecordBean runRecordBean);

        void onZoomChanged(float zoom);

        Context getContext();

        RunRecordBean getRunRecord();

        /**
         * The presenter calls this with longitude first, and the fragment swaps the pair back when
         * it builds the marker position.
         */
        void addStartMarker(double latitude, double longitude);

        void setTimeText(String timeText);

        void onLocationChanged(LatLng latLng);

        void updateStats(String distance, String time, String pace);

        void onGpsStatusChanged(int i, String string);

        void showLoading();
    }

    public interface Presenter extends IBasePresenter {

        void attachMap(AMap aMap);

        void moveToLocation();

        void onDestory();
    }
}
