/*
 * Declares the contract of the run-finish screen as two interfaces. RunFinishView lists operations
 * for showing a finished run's mood, map, route lines, index, record and comment, plus init and
 * teardown. RunFinishHost supplies what those operations need, such as the activity, context, run
 * record and map line view, and takes back requests for loading, toasts, UI display and share
 * navigation.
 */
package com.fenvatia.haoqing.running.activity.runfinish;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.fenvatia.haoqing.running.RunEnumMood;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMapLineView;
import com.fenvatia.haoqing.running.bean.RunningLocations;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.CustomScrollView;

import java.util.List;

public class RunFinishContract {
    public interface RunFinishView extends BasePresenter2 {
        void showMood(RunEnumMood recordBean);

        void initMap(AMap mAMap);

        void onMapReady(AMap map);

        void drawRunLines(AMap map, List<RunningLocations> locations);

        void showMapView(AMap map, CustomScrollView scrollView, boolean isWain);

        void showRunIndex(int index);

        void init();

        void onDestory();

        void showRecordComment(RunRecordBean recordBean, String runSportEncryption);

        void showRunRecord(AMap map, RunRecordBean runRecordBean);
    }

    public interface RunFinishHost {
        Activity getActivity();

        RunRecordBean getRunRecordBean();

        RunMapLineView getMapLineView();

        void isShowLoading(boolean isShowLoading);

        void showUi(RunRecordBean runRecordBean);

        Context getContext();

        void showToast(String msg);

        /**
         * Hands the share screen two paths, a QR code string, a list of screen points, and whether
         * the record is a body record.
         */
        void toShareActivity(String bitmapPath, String filePath, String qrCode, List<Point> latLngList, boolean isBodyRecord);

    }
}
