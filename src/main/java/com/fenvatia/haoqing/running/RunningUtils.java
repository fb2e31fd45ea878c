/*
 * Static helpers for the run summary and map screens. buildTimeAxis chooses the horizontal-axis
 * spacing from a run's total time and returns labels, unit text and tick offsets in one positional
 * list. buildDistanceCurve and buildStepCurve unpack that list into a RunFinishCurveView.CurveData
 * and add max, mid and min labels for the vertical axis. The map helpers add icon markers and
 * point AMap at custom style files in the cache directory, calling deleteMapStyleFiles to produce
 * the files when either file of the requested pair is missing. The animation helpers load scale
 * animations from resources and start them on a view.
 */
package com.fenvatia.haoqing.running;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunFinishCurveView;
import com.fenvatia.utils.common.Downloader;

import app.date.NumberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RunningUtils {

    public static final long ANIM_DURATION = 250L;

    /**
     * Treats totalTime as seconds and chooses an interval in minutes; step converts it back to
     * seconds. For example, 1000 falls in the up-to-1500 bucket, so the interval is 5, the step is
     * 300 and the index is 1000 / 300 = 3, which gives labels 0, 5, 10, 15 and offsets 0, 300,
     * 600, 900. A final partial interval gets no label. The result's order is fixed (labels, unit,
     * offsets) and callers cast each entry by position.
     */
    public static List<Object> buildTimeAxis(int totalTime) {
        List<Object> timeAxis = new ArrayList<>();

        List<String> xAxis = new ArrayList<>();
        List<Integer> columnIndexes = new ArrayList<>();

        int interval;
        if (totalTime <= 5 * 60) {
            interval = 1;
        } else if (totalTime <= 25 * 60) {
            interval = 5;
        } else if (totalTime <= 50 * 60) {
            interval = 10;
        } else if (totalTime <= 100 * 60) {
            interval = 20;
        } else if (totalTime <= 125 * 60) {
            interval = 30;
        } else if (totalTime <= 300 * 60) {
            interval = 60;
        } else {
            interval = 5 * 60;
        }
        for (int i = 0; i < 5; i++) {
        }

        int step = interval * 60;
        int index = totalTime / step;
        int mod = totalTime % step;
        // Because of <=, label 0 is always included, so a totalTime of 0 still yields the single
        // label "0" at offset 0.
        for (int i = 0; i <= index; i++) {
            int x = i * interval;
            xAxis.add("" + x);
            columnIndexes.add(x * 60);
        }
        timeAxis.add(xAxis);
        timeAxis.add("分钟");
        timeAxis.add(columnIndexes);

        return timeAxis;
    }

    /**
     * Values are plotted in list order; totalTime only drives the axis labels and total count, not
     * the number of points.
     */
    public static RunFinishCurveView.CurveData buildDistanceCurve(Context context, int totalTime, List<Double> list) {
        RunFinishCurveView.CurveData curveData = new RunFinishCurveView.CurveData();

        List<String> yAxis = new ArrayList<>();
        List<String> xAxis = new ArrayList<>();
        // Null or empty data gives a text-only chart with fixed dummy axis labels, and values,
        // indexes, total count and column offsets are left unset.
        if (list == null || list.size() == 0) {
            curveData.setTextOnly(true);
            curveData.setCenterText(context.getResources().getString(R.string.run_finish_no_step));
            yAxis.add("200");
            yAxis.add("180");
            yAxis.add("160");
            xAxis.add("10");
            xAxis.add("20");
            xAxis.add("30");
            xAxis.add("40");
            curveData.setUnit("分钟");
        } else {
            List<Object> timeAxis = buildTimeAxis(totalTime);
            double max = list.get(0);
            double min = max;
            int maxIndex = 0;
            int minIndex = 0;
            List<Float> faList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Using <= and >= lets a later equal value replace an earlier one, so for 3.0,
                // 5.0, 5.0, 1.0 maxIndex ends at 2 and minIndex at 3.
                if (max <= list.get(i)) {
                    max = list.get(i);
                    maxIndex = i;
                }
                if (min >= list.get(i)) {
                    min = list.get(i);
                    minIndex = i;
                }
                // Each Double passes through its string form to become a Float, so values are
                // narrowed to float precision.
                faList.add(Float.parseFloat("" + list.get(i)));
            }
            // The left labels run top to bottom as max, midpoint, min; for example, max 5.0 and
            // min 1.0 give a midpoint of 3.0.
            double mid = (max + min) / 2;
            yAxis.add("" + NumberUtils.formatDouble(max, 2));
            yAxis.add("" + NumberUtils.formatDouble(mid, 2));
            yAxis.add("" + NumberUtils.formatDouble(min, 2));
            curveData.setBottomLabels(xAxis);
            curveData.setValues(faList);
            curveData.setMaxIndex(maxIndex);
            curveData.setMinIndex(minIndex);
            curveData.setUnit((String) timeAxis.get(1));
            curveData.setTotalCount(totalTime);
            curveData.setColumnIndexes((List<Integer>) timeAxis.get(2));
            // Reassigning xAxis here means the setBottomLabels call after the branch installs the
            // time labels; the earlier call inside the branch passed the still-empty list.
            xAxis = (List<String>) timeAxis.get(0);
        }
        curveData.setBottomLabels(xAxis);
        curveData.setLeftLabels(yAxis);
        curveData.setHeaderText("(米)");

        return curveData;
    }

    /**
     * Same layout and tie rules as buildDistanceCurve, but for integer step rates, so the vertical
     * labels are plain integers.
     */
    public static RunFinishCurveView.CurveData buildStepCurve(Context context, int totalTime, List<Integer> list) {
        RunFinishCurveView.CurveData curveData = new RunFinishCurveView.CurveData();

        List<String> yAxis = new ArrayList<>();
        List<String> xAxis = new ArrayList<>();
        if (list == null || list.size() == 0) {
            curveData.setTextOnly(true);
            curveData.setCenterText(context.getResources().getString(R.string.run_finish_no_step));
            yAxis.add("200");
            yAxis.add("180");
            yAxis.add("160");
            xAxis.add("10");
            xAxis.add("20");
            xAxis.add("30");
            xAxis.add("40");
            curveData.setUnit("分钟");
        } else {
            List<Object> timeAxis = buildTimeAxis(totalTime);
            int max = list.get(0);
            int min = max;
            int maxIndex = 0;
            int minIndex = 0;
            List<Float> faList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (max <= list.get(i)) {
                    max = list.get(i);
                    maxIndex = i;
                }
                if (min >= list.get(i)) {
                    min = list.get(i);
                    minIndex = i;
                }
                faList.add(Float.parseFloat("" + list.get(i)));
            }
            // Integer division truncates the midpoint: max 181 and min 160 give 170.
            int mid = (max + min) / 2;
            yAxis.add("" + max);
            yAxis.add("" + mid);
            yAxis.add("" + min);
            curveData.setBottomLabels(xAxis);
            curveData.setValues(faList);
            curveData.setMaxIndex(maxIndex);
            curveData.setMinIndex(minIndex);
            curveData.setUnit((String) timeAxis.get(1));
            curveData.setColumnIndexes((List<Integer>) timeAxis.get(2));
            curveData.setTotalCount(totalTime);
            xAxis = (List<String>) timeAxis.get(0);
        }
        curveData.setBottomLabels(xAxis);
        curveData.setLeftLabels(yAxis);
        curveData.setHeaderText("(步/分钟)");

        return curveData;
    }

    /**
     * Decodes the drawable again on each call; the anchor 0.5, 0.85 centres the icon horizontally
     * and puts the map point 85% of the way down the icon, and setFlat lays the marker flat on the
     * map.
     */
    public static void addMarker(AMap aMap, LatLng dest, int drawable, Context context) {
        // 添加图标
        MarkerOptions options = new MarkerOptions();
        options.position(dest);// 图标设置位置经纬度
        options.draggable(false);
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), drawable);
        options.icon(BitmapDescriptorFactory.fromBitmap(bmp));
        options.anchor(0.5f, 0.85f);
        options.setFlat(true);
        aMap.addMarker(options);
    }

    public static void applyNormalMapStyle(Context ctx, AMap map) {
        // A null context or map makes the call do nothing, with no error.
        if (ctx == null || map == null) {
            return;
        }

        File styleFile = new File(ctx.getCacheDir(), "map_normal_style.data");
        File styleExtraFile = new File(ctx.getCacheDir(), "map_normal_extra_style.data");
        // If either file of the pair is missing, all four style files are produced again through
        // deleteMapStyleFiles before the paths are set; the File objects are then rebuilt for the
        // same paths.
        if (!styleFile.exists() || !styleExtraFile.exists()) {
            deleteMapStyleFiles(ctx);
            styleFile = new File(ctx.getCacheDir(), "map_normal_style.data");
            styleExtraFile = new File(ctx.getCacheDir(), "map_normal_extra_style.data");
        }

        CustomMapStyleOptions options = new CustomMapStyleOptions();
        options.setEnable(true);
        options.setStyleDataPath(styleFile.getAbsolutePath());
        options.setStyleExtraPath(styleExtraFile.getAbsolutePath());
        map.setCustomMapStyle(options);
    }

    /**
     * Same flow as applyNormalMapStyle but with the privacy file pair; a missing privacy file also
     * causes the normal pair to be written again.
     */
    public static void applyPrivacyMapStyle(Context ctx, AMap map) {
        if (ctx == null || map == null) {
            return;
        }

        File styleFile = new File(ctx.getCacheDir(), "map_privacy_style.data");
        File styleExtraFile = new File(ctx.getCacheDir(), "map_privacy_extra_style.data");
        if (!styleFile.exists() || !styleExtraFile.exists()) {
            deleteMapStyleFiles(ctx);
            styleFile = new File(ctx.getCacheDir(), "map_privacy_style.data");
            styleExtraFile = new File(ctx.getCacheDir(), "map_privacy_extra_style.data");
        }

        CustomMapStyleOptions options = new CustomMapStyleOptions();
        options.setEnable(true);
        options.setStyleDataPath(styleFile.getAbsolutePath());
        options.setStyleExtraPath(styleExtraFile.getAbsolutePath());
        map.setCustomMapStyle(options);
    }

    /**
     * The animation is loaded even when view is null but only started on a non-null view; this
     * variant has no way to attach a listener.
     */
    public static void startBigScaleIn(Context context, View view) {
        Animation an = AnimationUtils.loadAnimation(context, com.fenvatia.scale.R.anim.run_btn_scale_big_in);
        if (view != null) {
            view.startAnimation(an);
        }
    }

    public static void startBigScaleOut(Context context, View view) {
        Animation an = AnimationUtils.loadAnimation(context, com.fenvatia.scale.R.anim.run_btn_scale_big_out);
        if (view != null) {
            view.startAnimation(an);
        }
    }

    public static void playScaleIn(Context context, View view) {
        // Delegates with a null listener, so no listener is set on the animation.
        playScaleInWithListener(context, view, null);
    }

    /**
     * Each call loads a new Animation, so a listener attached here belongs to this run only and
     * listeners never pile up on a shared instance.
     */
    public static void playScaleInWithListener(Context context, View view, Animation.AnimationListener listener) {
        Animation an = AnimationUtils.loadAnimation(context, com.fenvatia.scale.R.anim.run_btn_scale_in);
        if (listener != null) {
            an.setAnimationListener(listener);
        }
        if (view != null) {
            view.startAnimation(an);
        }
    }

    public static void playScaleOut(Context context, View view) {
        playScaleOutWithListener(context, view, null);
    }

    /**
     * Mirror of playScaleInWithListener using the scale-out animation, with the same null handling
     * for listener and view.
     */
    public static void playScaleOutWithListener(Context context, View view, Animation.AnimationListener listener) {
        Animation an = AnimationUtils.loadAnimation(context, com.fenvatia.scale.R.anim.run_btn_scale_out);
        if (listener != null) {
            an.setAnimationListener(listener);
        }
        if (view != null) {
            view.startAnimation(an);
        }
    }

    // 将地图样式文件写入缓存目录
    public static void deleteMapStyleFiles(Context context) {
        // Each call passes one of the four file names, privacy and normal pairs alike, to
        // Downloader.writeToCache; these are the same names the two apply methods look for in the
        // cache directory.
        Downloader.writeToCache(context, "map_privacy_style.data");
        Downloader.writeToCache(context, "map_privacy_extra_style.data");
        Downloader.writeToCache(context, "map_normal_style.data");
        Downloader.writeToCache(context, "map_normal_extra_style.data");
    }

}
