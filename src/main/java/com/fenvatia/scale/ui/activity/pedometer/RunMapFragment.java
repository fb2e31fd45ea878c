package com.fenvatia.scale.ui.activity.pedometer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The older pedometer's route map (written from RunShareActivity). The Baidu map SDK is absent, so
 * this plain stand-in shows no map tiles: it draws the added points as the route's line within the
 * bounds zoomToBounds gives (the start point as a dot), tells the map-loaded callback once its view
 * is laid out, and its snapshot is that drawing.
 */
public class RunMapFragment extends Fragment {

    private final List<LatLng> points = new ArrayList<>();
    private LatLng start;
    private double minLon, minLat, maxLon, maxLat;
    private BaiduMap.OnMapLoadedCallback loadedCallback;
    private RouteView routeView;

    /** Set before the view exists; told once the view is laid out. */
    public void setOnMapLoadedCallback(BaiduMap.OnMapLoadedCallback callback) {
        this.loadedCallback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        routeView = new RouteView(inflater.getContext());
        routeView.post(() -> {
            if (loadedCallback != null) {
                loadedCallback.onMapLoaded();
            }
        });
        return routeView;
    }

    /** isStart: the run's first point. */
    public void addPoint(LatLng point, boolean isStart) {
        points.add(point);
        if (isStart) {
            start = point;
        }
    }

    /** Shows the route within these bounds; the older map moved there over durationMs, this one at once. */
    public void zoomToBounds(double minLon, double minLat, double maxLon, double maxLat, int durationMs) {
        this.minLon = minLon;
        this.minLat = minLat;
        this.maxLon = maxLon;
        this.maxLat = maxLat;
        if (routeView != null) {
            routeView.invalidate();
        }
    }

    public void takeSnapshot(BaiduMap.SnapshotReadyCallback callback) {
        if (routeView == null || routeView.getWidth() == 0 || routeView.getHeight() == 0) {
            callback.onSnapshotReady(null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(routeView.getWidth(), routeView.getHeight(), Bitmap.Config.ARGB_8888);
        routeView.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    private class RouteView extends View {
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);

        RouteView(Context context) {
            super(context);
            setBackgroundColor(Color.parseColor("#E8EFE3"));
            line.setColor(Color.parseColor("#1E88E5"));
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(8f);
            dot.setColor(Color.parseColor("#43A047"));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (points.size() < 2 || maxLon <= minLon || maxLat <= minLat) {
                return;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = x(points.get(i));
                float y = y(points.get(i));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, line);
            if (start != null) {
                canvas.drawCircle(x(start), y(start), 12f, dot);
            }
        }

        private float x(LatLng p) {
            return (float) ((p.longitude - minLon) / (maxLon - minLon) * getWidth() * 0.8 + getWidth() * 0.1);
        }

        private float y(LatLng p) {
            return (float) ((maxLat - p.latitude) / (maxLat - minLat) * getHeight() * 0.8 + getHeight() * 0.1);
        }
    }
}
