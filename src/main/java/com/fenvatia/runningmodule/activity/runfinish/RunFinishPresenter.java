/*
 * Presents a finished run. It loads the run record from the server, downloads its GPS track file
 * and parses the record's JSON strings into lists for the view. It also draws the route on an AMap
 * map and produces the images used for sharing. drawRunRoute sets the shared center, bounds and
 * screenPoints fields that moveCameraToBounds and shareRunResult later read, so it has to run
 * before them. uploadRunImage chains a delayed map screenshot, its upload and a private-mode
 * update, then stores the resulting URL on the record.
 */
package com.fenvatia.runningmodule.activity.runfinish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunEnumMood;
import com.fenvatia.runningmodule.PremissionService;
import com.fenvatia.runningmodule.RunUiHelper;
import com.fenvatia.runningmodule.bean.RunningLocations;
import com.fenvatia.runningmodule.bean.RunningPaceBean;
import com.fenvatia.runningmodule.net.GpsFileManager;
import com.fenvatia.runningmodule.net.RunUserInfoProvider;
import com.fenvatia.runningmodule.service.bean.RunRecordBean;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import com.fenvatia.scale.logic.appImage.oss.OssImageUploader;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.FormatUtil;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.ImageUploadCallback;
import unnamed.RxConsumer;
import logging.Logger;
import unnamed.IoScheduler;
import unnamed.ListMapper;
import unnamed.MainScheduler;

public class RunFinishPresenter implements RunFinishContract.Presenter {
    /**
     * Polyline width: 7 dp converted to pixels once, in the constructor, from the view's context.
     */
    private final int lineWidth;
    /**
     * Pixel padding kept around the route when the camera fits the bounds; the bottom edge gets
     * the most room (140 dp against 60 or 80 dp on the other sides).
     */
    private final int paddingTop, paddingBottom, paddingLeft, paddingRight;
    private final RunFinishContract.View view;
    /**
     * Shared client for the detail, mood and private-mode requests; updateRunPrivateMode builds
     * its own instance instead.
     */
    private final PremissionService runApi;
    private UiSettings uiSettings;
    private MyLocationStyle locationStyle;
    /**
     * Midpoint of the route's latitude and longitude extremes, set by drawRunRoute and read by
     * moveCameraToBounds.
     */
    private LatLng center;
    private String pathText;
    private LatLngBounds bounds;//当前要截图的地图范围
    /**
     * Route points in screen pixels, filled half a second after drawRunRoute and handed to the
     * share screen; until then it is the empty list made in the constructor.
     */
    private List<Point> screenPoints;

    /**
     * Needs a view whose getContext is already usable, since every dp value is converted here.
     */
    public RunFinishPresenter(final RunFinishContract.View view) {
        this.view = view;
        runApi = new PremissionService();
        screenPoints = new ArrayList<>();
        lineWidth = DensityUtil.dip2px(view.getContext(), 7);
        paddingLeft = DensityUtil.dip2px(view.getContext(), 60);
        paddingTop = DensityUtil.dip2px(view.getContext(), 60);
        paddingRight = DensityUtil.dip2px(view.getContext(), 80);
        paddingBottom = DensityUtil.dip2px(view.getContext(), 140);
    }

    /**
     * Sends the private mode together with the image URL and maps the reply to a single string:
     * the given URL when the result code is 0, otherwise an empty string.
     */
    private ObservableSource<String> updateRunPrivateMode(final int recordId, final String imgUrl, String typePrivateMode) {
        return new PremissionService().updateRunPrivateMode(recordId, imgUrl, typePrivateMode).flatMap(new ListMapper<HttpResponse, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(@NonNull HttpResponse httpResponse) throws Exception {
                String url = "";
                if (httpResponse.getResult().getCode() == 0) {//跟新成功
                    url = imgUrl;
                }
                return Observable.just(url);
            }
        });
    }

    /**
     * Wraps the callback-based OSS upload in an Observable: the file at path is read fully into
     * memory, uploaded under the current user's id to the map bucket, and the short url (not
     * allUrl) is emitted before completing.
     */
    private ObservableSource<String> uploadMapImage(final String path) {
        //oss
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<String> emitter) throws Exception {
                try {
                    byte[] fileByte = FormatUtil.readFileBytes(new File(path));
                    int userId = RunUserInfoProvider.getInstance().getUserId();
                    OssImageUploader.getInstance().uploadImage(fileByte, userId, new ImageUploadCallback() {
                        @Override
                        public void onSuccess(String key, String url, String allUrl) {
                            Logger.log("alex uploadImage onSuccess = " + url);
                            // Emitting once and then completing gives the flatMap in
                            // captureMapScreenshot exactly one URL to pass on.
                            emitter.onNext(url);
                            emitter.onComplete();
                        }

                        @Override
                        public void onProgress(String key, int length, int total) {
                        }

                        @Override
                        public void onFailure(String code) {
                            Logger.log("alex uploadImage onFailure = " + code);
                            // A failure code becomes a generic error, so the code itself only
                            // reaches the log.
                            emitter.onError(new Throwable(" oss upload error "));
                        }
                    }, BlucktType.map);
                } catch (IOException e) {
                    // A read failure is passed downstream as the original exception.
                    e.printStackTrace();
                    Logger.log("alex uploadImage printStackTrace = " + e.getMessage());
                    emitter.onError(e);
                }
            }
        });
    }

    // 保存截屏图片
    private String saveScreenshot(Bitmap bitmap, int status) {
        // Names the file by the current time, to the second, under the app's external files
        // directory; the path is built before the null check, but nothing is written for a null
        // bitmap.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String filePath = view.getContext().getExternalFilesDir(null) +
                "/test_" + sdf.format(new Date()) + ".png";
        // An empty string here makes captureMapScreenshot end its stream with an error.
        if (null == bitmap) {
            return "";
        }
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            // The compress result only decides the toast text; the path is returned whether or not
            // compression succeeded.
            boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            StringBuffer buffer = new StringBuffer();
            if (b)
                buffer.append("截屏成功 ");
            else {
                buffer.append("截屏失败 ");
            }
            // A nonzero status means the map finished rendering before the shot, so the image
            // carries no placeholder grid.
            if (status != 0)
                buffer.append("地图渲染完成，截屏无网格");
            else {
                buffer.append("地图未渲染完成，截屏有网格");
            }
            view.showToast(buffer.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returns null when the file cannot be opened, as opposed to the empty string returned
            // for a missing bitmap.
            return null;
        }
        return filePath;
    }

    @Override
    public void init() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void moveCameraToBounds(AMap map) {
        // Centers on the route first, then fits the bounds with the stored padding; center and
        // bounds are only set by drawRunRoute, so that method must run before this one.
        map.moveCamera(CameraUpdateFactory.changeLatLng(center));
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingLeft, paddingTop, paddingRight, paddingBottom));
    }


    /**
     * Takes a screenshot of the visible map, saves it to a file and uploads that file, emitting
     * the uploaded image URL.
     */
    public ObservableSource<String> captureMapScreenshot(final AMap map, final int dlineType) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<String> emitter) throws Exception {
                map.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap    //可视区域地图截屏
                            , int status) {
                        String path = saveScreenshot(bitmap, status);
                        // Only a non-empty saved path moves on to the upload; otherwise the stream
                        // errors.
                        if (StringUtils.isNotEmpty(path)) {
                            emitter.onNext(path);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("path error!"));
                        }
                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {
                    }
                });
            }
        }).flatMap(new ListMapper<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(@NonNull String path) throws Exception {
                // The upload starts only after the file has been written, because flatMap
                // subscribes to it once per emitted path.
                return uploadMapImage(path);
            }
        });
    }


    @Override
    public void updateMood(RunEnumMood runEnumMood) {
        // Does nothing without a current record; otherwise it posts the mood type for the record's
        // id and leaves reply and error handling to HttpResponseObserver.
        RunRecordBean currentRunRecord = view.getRunRecordBean();
        if (currentRunRecord == null) {
            return;
        }
        runApi.updateRunMood(currentRunRecord.getId(), runEnumMood.getType()).subscribe(new HttpResponseObserver<HttpResponse>(view.getContext()) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void uploadRunImage(final AMap map, final RunRecordBean bean) {
        // The record id is emitted one second after this call; the screenshot, upload and mode
        // update then run in sequence, each flatMap turning the previous value into the next.
        Observable.just(bean.getId()).delay(1, TimeUnit.SECONDS).flatMap(new ListMapper<Integer, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(@NonNull Integer recordId) throws Exception {
                // Checked after the delay, because the activity may have closed during that
                // second; a closed or finishing activity ends the chain with an error and no
                // screenshot is taken.
                if (view.getActivity() == null || view.getActivity().isFinishing()) {
                    return Observable.error(new Throwable("activity is finishing!"));
                }
                return captureMapScreenshot(map, recordId);
            }
        }).flatMap(new ListMapper<String, ObservableSource<String>>() {
            @Override
            //底图上传成功  没分享出去 也传递
            /**
             * 跟新分享模式
             */
            public ObservableSource<String> apply(@NonNull String imgUrl) throws Exception {
                // Uses the bean's id rather than the recordId emitted earlier; both come from the
                // same bean.
                return updateRunPrivateMode(bean.getId(), imgUrl, bean.getPrivateMode());
            }
        }).doOnError(new RxConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).subscribe(new RxConsumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Stores whatever updateRunPrivateMode emitted, which is an empty string when the
                // server's code was not 0.
                bean.setImgUrl(s);
            }
        });
    }

    @Override
    public void loadRunDetail(int id) {
        // Shows loading, fetches the record, downloads its GPS file on the IO scheduler, then
        // parses and shows the record on the main thread; loading is hidden on both success and
        // error.
        view.isShowLoading(true);
        runApi.getRunDetail(id).flatMap(new ListMapper<HttpResponse<RunRecordBean>, ObservableSource<RunRecordBean>>() {
            @Override
            public ObservableSource<RunRecordBean> apply(@NotNull HttpResponse<RunRecordBean> runRecordBeanHttpResponse) throws Exception {
                // A nonzero code becomes an error carrying getMsgcn's text, which onError below
                // shows as a toast.
                if (runRecordBeanHttpResponse.getResult().getCode() == 0) {
                    Timber.e("robin:getDetailData ok!");
                    return loadGpsData(runRecordBeanHttpResponse);
                }
                return Observable.error(new Throwable(runRecordBeanHttpResponse.getResult().getMsgcn()));
            }
        })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new HttpResponseObserver<RunRecordBean>(view.getContext()) {
                    @Override
                    public void onNext(RunRecordBean runRecordBean) {
                        if (runRecordBean == null)
                            return;
                        // The four parses run in order inside one try, so a malformed string skips
                        // the parses after it while the lists already set stay; the record is
                        // shown either way.
                        try {
                            Timber.e("robin:getDetailData over ，refresh！!" + runRecordBean.getPrivateMode() + " toString:" + runRecordBean);
                            //解析Gps
                            runRecordBean.setRunningLocationsList(JSON.parseArray(runRecordBean.getLocations(), RunningLocations.class));
                            //解析海拔图
                            runRecordBean.setRunningAltitudeList(JSON.parseArray(runRecordBean.getAltitudeList(), Double.class));
                            //配速
                            runRecordBean.setRunningPaceBeanList(JSON.parseArray(runRecordBean.getPaceList(), RunningPaceBean.class));
                            //步频
                            runRecordBean.setRunningStepList(JSON.parseArray(runRecordBean.getSteps(), Integer.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the try, so the view gets the record even when parsing threw.
                        view.showUi(runRecordBean);
                        view.isShowLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request, the GPS step or the code check all end here as
                        // a toast.
                        view.isShowLoading(false);
                        view.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Downloads the GPS file named by the record's locationsUrl and emits the same record with its
     * locations string replaced by the downloaded text; subscription happens on the IO scheduler.
     */
    private ObservableSource<RunRecordBean> loadGpsData(final HttpResponse<RunRecordBean> responseBody) {
        return Observable.create(new ObservableOnSubscribe<RunRecordBean>() {
            @Override
            public void subscribe(@NotNull final ObservableEmitter<RunRecordBean> emitter) throws Exception {
                if (responseBody.getData() != null) {
                    final RunRecordBean data = responseBody.getData();
                    // A record without a locationsUrl ends the stream with an error; the following
                    // onComplete is dropped because the emitter has already terminated.
                    if (StringUtils.isEmpty(data.getLocationsUrl())) {//旧版本 兼容
                        emitter.onError(new Throwable("旧版本gps数据，不在兼容！"));
                        emitter.onComplete();
                        return;
                    }
                    Timber.e("robin:GpsFileManager start!");
                    GpsFileManager.getInstance().downloadGpsFile(data.getLocationsUrl(), new ImageUploadCallback() {
                        @Override
                        public void onSuccess(String gps, String url, String allUrl) {
                            // In this callback the first argument carries the file content; it
                            // becomes the locations JSON that loadRunDetail parses.
                            data.setLocations(gps);
                            Timber.e("robin:GpsFileManager onSuccess!" + gps);
                            emitter.onNext(data);
                            emitter.onComplete();
                        }

                        @Override
                        public void onProgress(String key, int length, int total) {
                        }

                        @Override
                        public void onFailure(String code) {
                        }
                    }, BlucktType.gpsdata);
                }
            }
        }).subscribeOn(IoScheduler.io());
    }

    @Override
    public void setupMap(AMap aMap) {
        // Keeps only zoom and drag gestures and hides the scale and zoom controls.
        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);//缩放手势
        uiSettings.setScrollGesturesEnabled(true);//拖动手势
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-55);
    }

    @Override
    public void drawRunRoute(final AMap map, List<RunningLocations> locations) {
        // A null or empty location list leaves the map untouched and the center, bounds and screen
        // points unset.
        if (locations == null || locations.size() == 0)
            return;
        final List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            RunningLocations item = locations.get(i);
            points.add(new LatLng(item.getLat(), item.getLng()));
        }

        LatLng startLatLng = points.get(0);
        // Despite the names, west ends up as the largest longitude and east as the smallest,
        // because the loop keeps the larger value in west; the comparisons are inclusive, so equal
        // values change nothing.
        double north = startLatLng.latitude, south = startLatLng.latitude, west = startLatLng.longitude, east = startLatLng.longitude;
        for (LatLng latLng : points) {
            if (latLng.latitude >= north) {
                north = latLng.latitude;
            }
            if (latLng.latitude <= south) {
                south = latLng.latitude;
            }
            if (latLng.longitude >= west) {
                west = latLng.longitude;
            }
            if (latLng.longitude <= east) {
                east = latLng.longitude;
            }
        }
        // Example: points (30.0, 120.0) and (30.2, 120.4) give north 30.2, south 30.0, west 120.4
        // and east 120.0, so the center is (30.1, 120.2).
        center = new LatLng((north + south) / 2, (west + east) / 2);
        map.addPolyline(new PolylineOptions().addAll(points).width(lineWidth).color(Color.parseColor("#00BEC5")));
        LatLng endLatLng = points.get(points.size() - 1);
        // The first corner is (south, east) and the second is (north, west), that is, the smallest
        // and the largest latitude and longitude; in the example this spans (30.0, 120.0) to
        // (30.2, 120.4).
        bounds = new LatLngBounds(new LatLng(south, east), new LatLng(north, west));
        // Relies on center and bounds having just been set above.
        moveCameraToBounds(map);

        //起点
        RunUiHelper.addMarker(map, startLatLng, R.drawable.runner_gps_start,
                view.getContext());
        //终点
        RunUiHelper.addMarker(
                map,
                endLatLng,
                R.drawable.runner_gps_finish,
                view.getContext());

        // 地图渲染后再把轨迹点转换为屏幕坐标
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms later, after the camera move, so the projection reflects the fitted
                // view; the same list goes to the overlay line view and to screenPoints for
                // sharing.
                List<Point> tempPoint = new ArrayList<Point>();
                for (LatLng latLng : points) {
                    tempPoint.add(map.getProjection().toScreenLocation(latLng));
                }
                view.getMapLineView().setPointList(tempPoint);
                screenPoints = tempPoint;
            }
        }, 500);
    }

    @Override
    public void shareRunResult(final AMap map, final CustomScrollView scrollView, final boolean shareFlag) {
        // Skipped when the scroll view is missing or the activity is closing.
        if (scrollView == null || view.getActivity() == null || view.getActivity().isFinishing()) {
            return;
        }
        // Re-fits the camera before capturing so that the screenshot shows the whole route even
        // after the user has dragged or zoomed.
        moveCameraToBounds(map);
        Timber.e("robin:mapScreenShot1:" + scrollView.getMeasuredHeight() + " height:" + scrollView.getHeight());

        map.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                Timber.e("alex getMapScreenShot status = " + status + " bitmap = " + bitmap);
                if (bitmap == null)
                    return;
                // Three files are written: the raw map, the line overlay view drawn at its
                // measured size, and the full scroll view content; only the scroll image is then
                // compressed before all three paths and the screen points go to the share screen.
                String mapPath = FileUtils.saveBitmap(bitmap, FileUtils.getMapImagePath(view.getContext()));
                String linePath = FileUtils.saveBitmap(FileUtils.createViewBitmap(view.getMapLineView(), view.getMapLineView().getMeasuredWidth(), view.getMapLineView().getMeasuredHeight()), FileUtils.getLineImagePath(view.getContext()));
                String scrollPath = FileUtils.saveBitmap(FileUtils.getScrollViewBitmap(scrollView),
                        FileUtils.getShareImagePath(view.getContext()));

                FileUtils.compressImage(view.getActivity(), scrollPath, 300, 1920, Bitmap.CompressFormat.PNG);
                view.toShareActivity(scrollPath, mapPath, linePath, screenPoints, shareFlag);
            }
        });
    }

    @Override
    public void syncRunPrivateMode(final RunRecordBean runRecordBean, final String mode) {
        // Resends the record's stored image URL and private mode; the mode argument appears only
        // in the log line, errors are ignored and the result is only logged.
        updateRunPrivateMode(runRecordBean.getId(),
                runRecordBean.getImgUrl(),
                runRecordBean.getPrivateMode()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
            }

            @Override
            public void onNext(@NotNull String s) {
                Timber.e("robin:updateRunPrivateMode s:" + s + " mode:" + mode);
            }

            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {
                Timber.e("robin:onComplete......");
            }
        });
    }

    /**
     * 在地图上添加图标标记
     *
     * @param aMap
     * @param position
     * @param res
     */
    private void addMarker(AMap aMap, LatLng position, int res) {
        // Builds a flat, non-draggable marker at the given position with an icon decoded from the
        // drawable resource.
        MarkerOptions opt = new MarkerOptions();
        opt.position(position);
        opt.draggable(false);
        BitmapDescriptor bitmapDesc = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(view.getContext().getResources(), res));
        opt.icon(bitmapDesc);
        opt.setFlat(true);
        aMap.addMarker(opt);
    }
}
