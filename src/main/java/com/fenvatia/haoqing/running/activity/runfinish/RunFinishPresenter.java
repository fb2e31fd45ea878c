/*
 * Drives the screen shown after a run. It loads a run record and its GPS file, draws the route on
 * an AMap map, captures the map and panels as images for sharing, and uploads a map snapshot so
 * the record on the server can be updated. showRunIndex hands the loaded record to the host
 * through showUi. drawRunLines computes the route's center and bounds and, half a second later,
 * the route's screen points; initMap, showMapView and the share screen reuse these, so
 * drawRunLines must run first. showRunRecord chains captureMapScreenshot, uploadImage and
 * updateRunPrivateMode into one stream that ends by writing the uploaded URL back to the record.
 */
package com.fenvatia.haoqing.running.activity.runfinish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.running.R;
import com.fenvatia.haoqing.running.RunEnumMood;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.RunningUtils;
import com.fenvatia.haoqing.running.bean.RunningLocations;
import com.fenvatia.haoqing.running.bean.RunningPaceBean;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.Downloader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.fenvatia.haoqing.ui.ActivityStack;

import logging.Logger;

import app.logging.FileLogger;

import oss.upload.OssUploadManager;

import running.GpsFileManager;
import running.RunningConfig;

import app.util2.ShareImageUtil;

import app.upload.UploadCallback;

import app.date.DensityUtils;
import app.date.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RunFinishPresenter implements RunFinishContract.RunFinishView {

    /**
     * Host screen that supplies the context, the activity, the map line view and the current
     * record, and receives results such as showUi, toasts and the share navigation.
     */
    private final RunFinishContract.RunFinishHost view;
    /**
     * Repository reused for the detail and mood requests; updateRunPrivateMode builds its own
     * instance instead.
     */
    private final RunningRepository runApi;
    private MyLocationStyle locationStyle;
    private UiSettings uiSettings;
    private String imagePath;
    /**
     * Screen coordinates of the route points, filled by the delayed task in drawRunLines and
     * passed on to the share screen; it stays empty until that task has run.
     */
    private List<Point> pointList;
    /**
     * Route stroke width: 7 dp converted to pixels once from the host's context.
     */
    private final int lineWidth;

    /**
     * Insets in pixels kept between the route's bounding box and the map edges when the camera is
     * fitted. Left and top use 60 dp, right 80 dp and bottom 140 dp, which leaves the most room at
     * the bottom.
     */
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;

    /**
     * Route bounding box and its midpoint. Only drawRunLines sets them, and initMap reads them
     * again; both are null until a non-empty route has been drawn.
     */
    private LatLngBounds bounds;
    private LatLng center;

    /**
     * The host must already return a usable context here, because every pixel size is converted
     * once in the constructor.
     */
    public RunFinishPresenter(RunFinishContract.RunFinishHost view) {
        this.view = view;
        runApi = new RunningRepository();
        pointList = new ArrayList<>();
        lineWidth = DensityUtils.dpToPx(view.getContext(), 7);
        paddingLeft = DensityUtils.dpToPx(view.getContext(), 60);
        paddingTop = DensityUtils.dpToPx(view.getContext(), 60);
        paddingRight = DensityUtils.dpToPx(view.getContext(), 80);
        paddingBottom = DensityUtils.dpToPx(view.getContext(), 140);
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void init() {

    }

    @Override
    public void showMapView(final AMap map, final CustomScrollView sclView, final boolean isShare) {
        // Nothing is captured when the scroll view is missing or the activity is null or
        // finishing, since the capture steps use both.
        if (sclView == null || view.getActivity() == null || view.getActivity().isFinishing()) {
            return;
        }

        // Re-applies the stored center and bounds before the screenshot, because onMapReady lets
        // the user pan and zoom away from the fitted view.
        initMap(map);
        Logger.e("marlow:mapScreenShot1:" + sclView.getMeasuredHeight() + " height:" + sclView.getHeight());
        map.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            // Only this overload, the one with the status, does the work; with a null bitmap no
            // files are written and the share screen is not opened.
            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                Logger.e("robin getMapScreenShot status = " + status + " bitmap = " + bitmap);

                if (bitmap == null) {
                    return;
                }
                //处理view
                String mPath = ShareImageUtil.saveBitmapAsPngPath(bitmap, ShareImageUtil.createMapPicPath(view.getContext()));
                // Second image: the host's map line view captured at its measured size, so it must
                // already be laid out; drawRunLines gave it the route's screen points.
                String mPath2 = ShareImageUtil.saveBitmapAsPngPath(ShareImageUtil.captureViewAtSize(view.getMapLineView(),
                        view.getMapLineView().getMeasuredWidth(),
                        view.getMapLineView().getMeasuredHeight()), ShareImageUtil.createMapLinePicPath(view.getContext()));

                // Third image: the whole scroll view holding the run data, saved as a PNG under
                // the data picture path.
                String mPath3 = ShareImageUtil.saveBitmapAsPngPath(ShareImageUtil.captureScrollView(sclView), ShareImageUtil.createMapDataPicPath(view.getContext()));

                // The data image is passed by path to compressAndSaveImage with 300 and 1920
                // before its path goes to the share screen.
                ShareImageUtil.compressAndSaveImage(view.getActivity(), mPath3, 300, 1920, Bitmap.CompressFormat.PNG);

                // Passes the data, map and line image paths in that order, together with the
                // route's screen points; isShare is passed through unchanged.
                view.toShareActivity(mPath3, mPath, mPath2, pointList, isShare);
            }
        });
    }

    @Override
    public void showMood(RunEnumMood mood) {
        RunRecordBean bean = view.getRunRecordBean();
        // The mood request needs the record id, so nothing is sent while no record is loaded.
        if (bean == null) {
            return;
        }
        // Sends the record id and the mood's type code; the overridden callbacks only defer to the
        // base observer.
        runApi.updateRunRecordMood2(bean.getId(), mood.getType())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void initMap(AMap aMap) {
        // Centers first, then fits the bounds rectangle with the padding; both values come from
        // drawRunLines and are null before it runs.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(center));
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingLeft, paddingTop, paddingRight, paddingBottom));
    }

    //截取地图并上传，再更新跑步记录的图片
    @Override
    public void showRunRecord(final AMap map, final RunRecordBean runRecordBean) {
        // The screenshot starts one second after subscription. delay emits on RxJava's computation
        // scheduler, so the later steps start there, and no observeOn moves the consumers to the
        // main thread.
        Observable.just(runRecordBean.getId()).delay(1, TimeUnit.SECONDS)
                .flatMap(new Function<Integer, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@io.reactivex.annotations.NonNull Integer recordId) throws Exception {
                        // If the activity has gone, the chain stops here with an error that the
                        // error consumer only logs.
                        if (view.getActivity() == null || view.getActivity().isFinishing()) {
                            return Observable.error(new Throwable("activity is finishing!"));
                        }
                        //1 地图截图
                        return captureMapScreenshot(map, recordId);
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    // Sends the uploaded URL together with the record's current private mode; the
                    // result is that URL on success and an empty string otherwise.
                    @Override
                    public ObservableSource<String> apply(@io.reactivex.annotations.NonNull String imageUrl) throws Exception {
                        //2 更新图片 私密模式
                        return updateRunPrivateMode(runRecordBean.getId(), imageUrl, runRecordBean.getPrivateMode());
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String imagePath) throws Exception {
                        // Receives the uploaded OSS path, or "" when the server rejected the
                        // update, in which case the bean's image URL is kept.
                        if (StringUtil.hasValue(imagePath)) {
                            runRecordBean.setImgUrl(imagePath);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures from the finishing check, the screenshot, the upload or the server
                    // call all end here and are only logged, so the record keeps its old image
                    // URL.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e("marlow:showRunRecord error:" + throwable.getMessage());
                    }
                });
    }


    @Override
    public void onMapReady(AMap aMap) {
        // Allows panning and zooming but not tilting or rotating, hides the scale and zoom
        // controls, and lifts the map logo by 110 dp converted with the application context.
        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(DensityUtils.dpToPx(BaseApplication.mContext, 110));
    }

    @Override
    public void drawRunLines(AMap map, List<RunningLocations> locationsList) {
        // A null or empty route draws nothing and leaves center, bounds and pointList as they
        // were.
        if (locationsList == null || locationsList.size() == 0) {
            return;
        }
        final List<LatLng> points = new ArrayList<>();
        RunningLocations location;
        for (int i = 0; i < locationsList.size(); i++) {
            location = locationsList.get(i);
            LatLng latLng = new LatLng(location.getLat(), location.getLng());
            points.add(latLng);
        }
        // The minimum and maximum latitude and longitude start from the first point, so a
        // single-point route yields a zero-size box.
        LatLng startLatLng = points.get(0);
        double southWestLat = startLatLng.latitude;
        double southWestLng = startLatLng.longitude;
        double northEastLat = startLatLng.latitude;
        double northEastLng = startLatLng.longitude;
        // For example, points (30.1, 120.2) and (30.3, 120.1) give south-west (30.1, 120.1),
        // north-east (30.3, 120.2) and center (30.2, 120.15).
        for (LatLng point : points) {
            if (point.latitude >= northEastLat) {
                northEastLat = point.latitude;
            }
            if (point.latitude <= southWestLat) {
                southWestLat = point.latitude;
            }
            if (point.longitude >= northEastLng) {
                northEastLng = point.longitude;
            }
            if (point.longitude <= southWestLng) {
                southWestLng = point.longitude;
            }
        }
        center = new LatLng((northEastLat + southWestLat) / 2, (northEastLng + southWestLng) / 2);
        map.addPolyline(new PolylineOptions().
                addAll(points).
                width(lineWidth).
                color(Color.parseColor("#0EBBCB")));
        // The bounds are kept in a field so that initMap can frame the same route again before a
        // screenshot.
        bounds = new LatLngBounds(new LatLng(southWestLat, southWestLng), new LatLng(northEastLat, northEastLng));
        // 缩放地图，使所有Marker覆盖整个视图,所有可见图标展示再地图中
        map.moveCamera(CameraUpdateFactory.changeLatLng(center));
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingLeft, paddingTop, paddingRight, paddingBottom));

        // Start and finish markers go on the first and last points, which are the same place for a
        // one-point route.
        RunningUtils.addMarker(map, startLatLng, R.drawable.runner_gps_start, view.getContext());
        RunningUtils.addMarker(map, points.get(points.size() - 1), R.drawable.runner_gps_finish, view.getContext());

        //地图渲染完毕后，获取当前每个点的屏幕坐标
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Converts each route point to a pixel Point in the projection current 500 ms
                // after the camera moves. The new list is set on the map line view and replaces
                // pointList rather than adding to it.
                List<Point> list = new ArrayList<>();
                for (LatLng latLng : points) {
                    Point point = map.getProjection().toScreenLocation(latLng);
                    list.add(point);
                }
                view.getMapLineView().setPointList(list);
                pointList = list;
            }
        }, 500);
    }

    //获取跑步详情，下载GPS数据后刷新界面
    @Override
    public void showRunIndex(final int index) {
        // The loading indicator is hidden again in onNext after showUi and in onError.
        view.isShowLoading(true);
        runApi
                .fetchRecordDetail(index)
                .flatMap(new Function<HttpResponse<RunRecordBean>, ObservableSource<RunRecordBean>>() {
                    @Override
                    public ObservableSource<RunRecordBean> apply(@NonNull HttpResponse<RunRecordBean> httpResponse) throws Exception {
                        // A result code of 0 means the detail request succeeded. Any other code
                        // becomes an error carrying the getMsgcn text, which onError shows as a
                        // toast.
                        if (httpResponse.getResult().getCode() == 0) {
                            Logger.e("marlow:getDetailData ok!");
                            return downloadGpsData(httpResponse);
                        }
                        return Observable.error(new Throwable(httpResponse.getResult().getMsgcn()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<RunRecordBean>(view.getContext()) {
                    @Override
                    public void onNext(RunRecordBean bean) {
                        if (bean == null) {
                            return;
                        }

                        // Each JSON field is parsed into its typed list. A parse failure is
                        // printed and the lists after it are not set, but showUi still runs with
                        // whatever was set.
                        try {
                            Logger.e("marlow:getDetailData over ，refresh！!" + bean.getPrivateMode() + " toString:" + bean);

                            bean.setRunningLocationsList(com.alibaba.fastjson.JSON.parseArray(bean.getLocations(), RunningLocations.class));
                            bean.setRunningAltitudeList(com.alibaba.fastjson.JSON.parseArray(bean.getAltitudeList(), Double.class));
                            bean.setRunningPaceBeanList(com.alibaba.fastjson.JSON.parseArray(bean.getPaceList(), RunningPaceBean.class));
                            bean.setRunningStepList(com.alibaba.fastjson.JSON.parseArray(bean.getSteps(), Integer.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        view.showUi(bean);
                        view.isShowLoading(false);

                    }

                    // Errors from the request, from the GPS download or from a non-zero result
                    // code all end the loading state and show their message.
                    @Override
                    public void onError(Throwable throwable) {
                        view.isShowLoading(false);
                        view.showToast(throwable.getMessage());
                    }
                });
    }

    //设置公开或者私密,
    @Override
    public void showRecordComment(final RunRecordBean bean, final String mode) {
        // The request sends the bean's own private mode, so the caller must set it on the bean
        // first; mode is only written to the log, and errors are shown as a toast.
        updateRunPrivateMode(bean.getId(), bean.getImgUrl(), bean.getPrivateMode())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Logger.e("marlow:updateRunPrivateMode s:" + s + " mode:" + mode);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger.e("marlow:onComplete......");
                    }
                });

    }

    /**
     * Writes the bitmap as a full-quality PNG named with a yyyyMMddHHmmss timestamp under the
     * app's external files directory. It returns "" for a null bitmap, null when the file cannot
     * be opened, and the path otherwise.
     */
    private String saveBitmapToFile(Bitmap bitmap, int status) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp = sdf.format(new Date());
        String path = view.getContext().getExternalFilesDir(null) + "/" + "test" + "_" + timestamp + ".png";

        if (bitmap == null) {
            return "";
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // A flush failure is only printed, and the path is still returned.
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // The close sits outside the first try, so it runs only when the stream was opened.
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }


    //下载GPS数据文件
    private ObservableSource<RunRecordBean> downloadGpsData(HttpResponse<RunRecordBean> httpResponse) {
        return Observable
                .create(new ObservableOnSubscribe<RunRecordBean>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<RunRecordBean> emitter) throws Exception {
                        // Emits the record with its locations pointing at the downloaded local
                        // file, or an error when there is no data or the record has no GPS file
                        // URL.
                        if (httpResponse.getData() != null) {
                            RunRecordBean runRecordBean = httpResponse.getData();
                            if (StringUtil.isNullOrEmpty(runRecordBean.getLocationsUrl())) {//gps链接为空，是老版本不兼容
                                emitter.onError(new Throwable("旧版本gps数据，不在兼容！"));
                                emitter.onComplete();
                                return;
                            }
                            Logger.e("marlow:GpsFileManager start!");
                            // The download callback decides the outcome, and progress reports are
                            // ignored; the whole stream is subscribed on the io scheduler.
                            GpsFileManager.getInstance().downloadFile(runRecordBean.getLocationsUrl(), new UploadCallback() {

                                @Override
                                public void onUploaded(String localPath, String ossPath, String objectDateType) {
                                    // Replaces the locations field with the local file path before
                                    // handing the record downstream.
                                    runRecordBean.setLocations(localPath);
                                    Logger.e("marlow:GpsFileManager onSuccess!" + localPath);
                                    emitter.onNext(runRecordBean);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFailure(String errorCode) {
                                    // A failed download ends the stream with an error that carries
                                    // the error code, and showRunIndex's onError shows it.
                                    emitter.onError(new Throwable("gps download error " + errorCode));
                                }

                                @Override
                                public void onProgress(String objectName, int currentSize, int totalSize) {
                                }
                            }, BlucktType.gpsdata);
                        } else {
                            emitter.onError(new Throwable("no record data"));
                        }
                    }
                }).subscribeOn(Schedulers.io());
    }

    //    添加图标
    private void addIconMarker(AMap aMap, LatLng latLng, int resID) {
        // Builds a flat, non-draggable marker whose icon is decoded from the given drawable
        // resource.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(view.getContext().getResources(), resID)));
        markerOptions.setFlat(true);
        aMap.addMarker(markerOptions);
    }

    //更新服务器跑步地图内容 公开或者私密
    private ObservableSource<String> updateRunPrivateMode(final int recordId, final String imageUrl, final String mode) {
        // Each call creates a new repository. A result code of 0 maps to the image URL passed in,
        // and any other code maps to "", so a rejection shows up as an empty string rather than an
        // error.
        return new RunningRepository().updateRunRecord2(recordId, imageUrl, mode).flatMap(new Function<HttpResponse, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(@io.reactivex.annotations.NonNull HttpResponse httpResponse) throws Exception {
                return Observable.just(httpResponse.getResult().getCode() == 0 ? imageUrl : "");
            }
        });
    }


    //图片上传
    private ObservableSource<String> uploadImage(final String path) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Reads the whole file into memory and uploads it under the current user's id
                    // with the map bucket type; the stream emits the OSS path once and completes.
                    byte[] data = Downloader.readFileBytes(new File(path));
                    int userId = RunningConfig.getUserInfo().getUserId();
                    OssUploadManager.getInstance().uploadAvatarImageOfType(data, userId, new UploadCallback() {
                        @Override
                        public void onProgress(String objectName, int currentSize, int totalSize) {

                        }

                        @Override
                        public void onFailure(String errorCode) {
                            FileLogger.logDebug("robin uploadImage onFailure = " + errorCode);
                            // The OSS error code only goes to the file log; the emitted error
                            // carries a fixed message.
                            emitter.onError(new Throwable(" oss upload error "));
                        }

                        @Override
                        public void onUploaded(String localPath, String ossPath, String objectDateType) {
                            FileLogger.logDebug("robin uploadImage onSuccess = " + ossPath);
                            emitter.onNext(ossPath);
                            emitter.onComplete();
                        }
                    }, BlucktType.map);
                } catch (IOException e) {
                    e.printStackTrace();
                    FileLogger.logDebug("robin uploadImage printStackTrace = " + e.getMessage());
                    // A failed read ends the stream before any upload starts.
                    emitter.onError(e);
                }
            }
        });
    }

    //地图截图
    public ObservableSource<String> captureMapScreenshot(final AMap map, int recordId) {

        // The screenshot callback, not subscribe itself, emits the path, so the stream waits until
        // the map delivers a bitmap.
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<String> emitter) throws Exception {

                map.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {

                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int status) {

                        // When saveBitmapToFile gives no usable path, the stream ends with a path
                        // error instead of uploading.
                        String path = saveBitmapToFile(bitmap, status);
                        if (StringUtil.hasValue(path)) {
                            emitter.onNext(path);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("path error!"));
                        }
                    }
                });
            }

        }).flatMap(new Function<String, ObservableSource<String>>() {
            // Each saved path is uploaded, so the stream's result is the OSS path rather than the
            // local file.
            @Override
            public ObservableSource<String> apply(@io.reactivex.annotations.NonNull String imagePath) throws Exception {
                //1地图截图上传OSS
                return uploadImage(imagePath);
            }
        });
    }
}
