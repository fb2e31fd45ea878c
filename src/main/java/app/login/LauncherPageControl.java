/*
 * Decides which launch-screen ad to show, if any, and reports that choice once through
 * LauncherPageListener. loadLauncherPage checks the network, then requestLauncherPage fetches the
 * first-party ad list under a time limit. It picks a bean through pickAvailableBean and checks
 * that the bean's media is cached; otherwise it falls back to requestThirdPartyAd or reports no
 * ad. notifyLauncherReady and notifyNoLauncher share the listener field and null it after a call,
 * so only the first outcome reaches the caller. When no first-party ad can be shown now,
 * handleLaunchers caches images through Fresco and downloads other media through FileDownloader,
 * so later checks in isCachedResourceValid can find them.
 */
package app.login;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.ResultListener;
import com.fenvatia.haoqing.ThirdAdLogger;
import com.fenvatia.haoqing.ThirdPartyAdLoader;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.advertisement.bean.LauncherPageBean;
import com.fenvatia.haoqing.logic.advertisement.bean.LauncherPageDataBean;
import com.fenvatia.haoqing.logic.advertisement.bean.LauncherPageThirdDataBean;
import com.fenvatia.haoqing.ui.ActivityStack;

import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.disposables.Disposable;

import app.course2.CourseFileUtils;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.util7.ApiManager2;
import app.util7.NetworkStateUtils;
import app.util7.UserInfoUtil;
import app.date.DigestUtil;
import app.date.StringUtil;
import advertisement.AdvertisementModel;
import device.control2.DeviceCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class LauncherPageControl {

    public static final String TAG = "LauncherPageControl";

    /**
     * Background executor from Fresco's supplier, built with an argument of 3; it runs the
     * prefetch subscriber's result hooks off the main thread.
     */
    private static final Executor PREFETCH_EXECUTOR = new DefaultExecutorSupplier(3).forBackgroundTasks();

    /**
     * Time limit in milliseconds for the first-party ad request; it is public and static, so a
     * change affects every instance.
     */
    public static int timeoutMillis = 2000;
    /**
     * Receives at most one result: the notify methods set it to null after calling it, and
     * releaseListener detaches it early.
     */
    public LauncherPageListener listener;


    /**
     * Per-ad store read by ad id in pickAvailableBean; its values are used as millisecond
     * timestamps, and 0 is treated as nothing recorded.
     */
    public DeviceCounter config;

    public interface LauncherPageListener {
        void onLoadLauncherPageComplete(LauncherPageBean bean, String source);
    }

    public LauncherPageControl(LauncherPageListener listener) {
        this.listener = listener;
        config= ServiceRegistry.getInstance().getLaunche();
    }

    /**
     * Reports no ad right away when there is no active network, so no request is made offline.
     */
    public void loadLauncherPage(Context context) {
        if (!NetworkStateUtils.isActiveNetworkAvailable(context)){
            ThirdAdLogger.INSTANCE.logInfo("  开屏广告 没有网络不展示 过滤 ❌");
            notifyNoLauncher();
            return;
        }
        requestLauncherPage();
    }

    /**
     * Runs the first-party request on the io scheduler and handles its results on the main thread,
     * so listener callbacks arrive there.
     */
    public final void requestLauncherPage() {

        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        // guest user id
        if (userId == 199999999) {
            ThirdAdLogger.INSTANCE.logInfo("  开屏广告 访客不展示 过滤 ❌");

            notifyNoLauncher();
            return;
        }
        AdvertisementModel model = new AdvertisementModel();
        // If no response arrives within timeoutMillis, the fallback observable replaces the
        // source; it emits nothing, but logs and posts notifyNoLauncher to the main thread.
        model.fetchLauncherAd().
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).timeout(timeoutMillis, TimeUnit.MILLISECONDS, new Observable<HttpResponse<LauncherPageDataBean>>() {

                    @Override
                    public void subscribeActual(Observer<? super HttpResponse<LauncherPageDataBean>> observer) {
                        ThirdAdLogger.INSTANCE.logInfo("  开屏广告 获取广告超时 过滤 ❌");
                        ActivityStack.getInstance().runOnMainThread(() -> notifyNoLauncher());

                    }
                }).subscribe(new Observer<HttpResponse<LauncherPageDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<LauncherPageDataBean> response) {
                        // A null response or null data counts as no ad.
                        if (response != null && response.getData() != null) {
                            List<LauncherPageBean> list = response.getData().getLaunchers();
                            LauncherPageThirdDataBean thirdPartyAd = response.getData().getThirdPartyAd();
                            // With no first-party ads configured, the third-party ad is tried only
                            // when its bean exists and showThirdAd allows it.
                            if (list == null || list.isEmpty()) {

                                ThirdAdLogger.INSTANCE.logInfo("  开屏广告 没有配置好轻开屏广告 检查是否有第三方广告 ❌");
                                if (thirdPartyAd != null && thirdPartyAd.showThirdAd()) {
                                    requestThirdPartyAd();
                                } else {
                                    notifyNoLauncher();
                                }
                                return;
                            }
                            LauncherPageBean bean = pickAvailableBean(list);
                            // Null means that no ad is inside its time window or that the chosen
                            // one is still cooling down; the resources of the whole list are still
                            // cached for a later launch.
                            if (bean == null) {
                                ThirdAdLogger.INSTANCE.logInfo("  开屏广告 好轻开屏广告处于冷却期 检查是否有第三方广告 ❌");
                                if (thirdPartyAd != null && thirdPartyAd.showThirdAd()) {
                                    requestThirdPartyAd();
                                } else {
                                    notifyNoLauncher();
                                }
                                handleLaunchers(list);
                                return;
                            }
                            // Media type 1 is handled as an image: it is reported ready at once,
                            // while the Fresco prefetch runs without reporting because showIt is
                            // false.
                            if (bean.getMediaType() == 1){
                                prefetchResource(BaseApplication.mContext,bean,false);
                                notifyLauncherReady(bean, null);
                                return;
                            }

                            // Other media types are shown only when the local file matches the
                            // bean's md5; otherwise nothing is shown this time and the whole list
                            // is downloaded.
                            if (isCachedResourceValid(bean)) {
                                notifyLauncherReady(bean, null);
                            } else {
                                notifyNoLauncher();
                                handleLaunchers(list);
                            }
                        } else {
                            notifyNoLauncher();
                        }

                    }

                    // Any error from the request ends with no ad.
                    @Override
                    public void onError(Throwable e) {
                        notifyNoLauncher();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Loads the third-party splash ad under a time limit taken from remote config, and wraps the
     * loader's callbacks in an RxJava stream.
     */
    private void requestThirdPartyAd() {
        int value = ServiceRegistry.getInstance().getRemoteConfig().getInt("AC_setuppage_timeout_v2");

        // A missing or non-positive setting falls back to 3000 ms; for example, 0 gives 3000 and
        // 5000 stays 5000.
        int time = value > 0 ? value : 3000;

        ThirdPartyAdLoader loader = new ThirdPartyAdLoader();

        ThirdAdLogger.INSTANCE.logDebug("  开屏广告 允许展示第三方 & 第三方广告冷却完毕,请求广告  ✅ 超时时间 =  " + time + " 配置超时时间 = " + value);

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The loader's error message becomes onError, while a status change emits one
                // value and then completes.
                loader.setCallback(new ResultListener() {
                    @Override
                    public void onResult(@NonNull String errMsg) {
                        emitter.onError(new Throwable(errMsg));
                    }

                    @Override
                    public void onStatusChanged(boolean showResultTimeout) {
                        emitter.onNext(showResultTimeout);
                        emitter.onComplete();
                    }
                });
                // The same argument is passed to release when the load times out.
                loader.loadAd(4);
            }
        }).subscribeOn(ApiManager2.getInstance().obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                timeout(time, TimeUnit.MILLISECONDS, new Observable<Boolean>() {
                    @Override
                    public void subscribeActual(Observer<? super Boolean> observer) {
                        ThirdAdLogger.INSTANCE.logInfo("  开屏广告 获取第三方广告超时 过滤 ❌");
                        // On timeout the loader is released before no ad is reported, both on the
                        // main thread.
                        ActivityStack.getInstance().runOnMainThread(() -> { loader.release(4); notifyNoLauncher(); });

                    }
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                ThirdAdLogger.INSTANCE.logDebug("  开屏广告 允许展示第三方 & 第三方广告冷却完毕,请求广告  ✅ 订阅产生");
            }

            @Override
            public void onError(Throwable e) {
                ThirdAdLogger.INSTANCE.logInfo("  开屏广告 获取广告异常 过滤 ❌" + e.getMessage());
                notifyNoLauncher();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Boolean showTimeout) {
                ThirdAdLogger.INSTANCE.logDebug("  开屏广告 允许展示第三方 & 第三方广告冷却完毕,请求广告  ✅ 请求完成  是否超时" + showTimeout);
                // A third-party result is reported with a null bean; first-party results pass a
                // null source, so a non-null source marks this path.
                notifyLauncherReady(null, "YOUR_SPLASH_PLACEMENT_ID");

            }
        });

    }


    /**
     * Downloads the bean's resource URL to its launcher path unless a valid copy is already there;
     * the download listener only logs, so nothing reaches the page listener.
     */
    public final void downloadResource(LauncherPageBean bean) {
        String resourceUrl = bean.getResUrl_1080_1920();
        String path = bean.getPath(CourseFileUtils.getLauncherPath());
        FileLogger.debug(TAG, "  开屏广告 缓存视频资源 下载 downResourse  ----- + " + resourceUrl);

        // Skipping a file whose md5 already matches avoids a repeated download.
        if (isCachedResourceValid(bean)) {
            return;
        }
        FileDownloader.getImpl().create(resourceUrl).
                setPath(path).
                setListener(new com.liulishuo.filedownloader.FileDownloadListener() {
                    @Override
                    public void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

                    }

                    @Override
                    public void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        FileLogger.debug(TAG, " downResourse completed ----- " + resourceUrl + " path =  " + path);
                    }

                    @Override
                    public void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        FileLogger.debug(TAG, " downResourse progress ----- " + resourceUrl);
                    }

                    @Override
                    public void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        FileLogger.debug(TAG, " downResourse pending ----- + " + resourceUrl);
                    }

                    @Override
                    public void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                        FileLogger.error(TAG, " downResourse error ----- " + e.getMessage());
                    }

                    @Override
                    public void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }
                }).start();
    }

    /**
     * Returns the currently active launcher page that was shown least recently,
     * or null if none is active or it is still within its show interval.
     */
    public LauncherPageBean pickAvailableBean(List<LauncherPageBean> list) {

        // Keeps only ads whose window contains the current time in seconds; both bounds are
        // exclusive, so an ad whose start time equals now is left out.
        ArrayList<LauncherPageBean> mPageBeansArray = new ArrayList<>();
        int currentSecond = (int) (System.currentTimeMillis() / 1000);
        for (int i = 0; i < list.size(); i++) {

            LauncherPageBean bean = list.get(i);
            if (currentSecond > bean.getStartTime() && currentSecond < bean.getEndTime()) {
                mPageBeansArray.add(bean);
            }
        }
        if (mPageBeansArray.size() == 0) {
            return null;
        }

        // Sorts by the bean's own natural order, and that order decides ties in the minimum search
        // below.
        Collections.sort(mPageBeansArray);

        int mlastTag = 0;
        long mTimeStempMinTemp = config.readValue(mPageBeansArray.get(0).getId());
        // Finds the ad with the smallest stored value; the strict comparison keeps the earliest
        // one in sorted order on a tie, and an ad with 0 stored beats any ad with a positive
        // recorded time.
        for (int j = 0; j < mPageBeansArray.size(); j++) {
            LauncherPageBean pageBean = mPageBeansArray.get(j);
            if (mTimeStempMinTemp > config.readValue(pageBean.getId())) {
                mTimeStempMinTemp = config.readValue(pageBean.getId());

                mlastTag = j;
            }
        }
        LauncherPageBean bean = mPageBeansArray.get(mlastTag);
        // The pick is allowed when it has no interval, has no stored time, or more whole seconds
        // have passed than its interval; for example, stored 1,000,000 ms and now 1,120,000 ms
        // give 120 s, which passes an interval of 100 but not one of 120.
        if (bean.getShowIntervalTime() == 0 || config.readValue(bean.getId())==0 ||
                ((System.currentTimeMillis() - config.readValue(bean.getId())) / 1000 > bean.getShowIntervalTime())) {
            return bean;
        }else {
            ThirdAdLogger.INSTANCE.logInfo("  开屏广告 处于冷却期 无可展示广告 ❌");
            return null;
        }
    }


    /**
     * Reports no ad with a null bean and source; if the call returns, the listener is cleared, so
     * later timeouts or results are dropped, and a listener exception is caught and printed.
     */
    private void notifyNoLauncher() {
        ThirdAdLogger.INSTANCE.logInfo("  开屏广告 没有可展示的广告 过滤 ❌");

        try {
            if (listener != null) {
                listener.onLoadLauncherPageComplete(null, null);
            }
            listener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same one-shot reporting as notifyNoLauncher, carrying either a first-party bean or a
     * third-party source.
     */
    private void notifyLauncherReady(LauncherPageBean bean, String source) {
        ThirdAdLogger.INSTANCE.logDebug("  开屏广告 找到可展示的广告 回调 ✅");
        try {
            if (listener != null) {
                listener.onLoadLauncherPageComplete(bean, source);
            }
            listener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches every ad in the list, not only the one in its time window: images go to Fresco's disk
     * cache, and other media are downloaded when their file is missing or mismatched.
     */
    private void handleLaunchers(List<LauncherPageBean> list) {
        for (int i = 0; i < list.size(); i++) {
            LauncherPageBean bean = list.get(i);

            if (bean.getMediaType() == 1){
                prefetchResource(BaseApplication.mContext,bean,false);
                continue;
            }

            boolean cached = isCachedResourceValid(bean);
            if (!cached) {
                downloadResource(bean);
            }
        }
    }

    /**
     * Valid means that a regular file exists at the bean's path and its computed md5 equals the
     * bean's md5; an empty path gives false.
     */
    private boolean isCachedResourceValid(LauncherPageBean bean) {
        String md5 = bean.getMd5();
        FileLogger.debug(TAG, "  开屏广告 检查本地是否缓存视频资源 md5 = " + md5 + " suffix = " + bean.getSuffix());
        String path = bean.getPath(CourseFileUtils.getLauncherPath());
        FileLogger.debug(TAG, "  开屏广告 检查本地是否缓存视频资源 本地缓存 path = " + path);
        if (StringUtil.isNullOrEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            String localmd5 = DigestUtil.fileMd5(path);
            FileLogger.debug(TAG, "  开屏广告 检查本地是否缓存视频资源 本地缓存 localmd5 = " + localmd5 + " md5：" + md5);
            if (md5.equals(localmd5)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Detaches the listener so that a result arriving later is not delivered.
     */
    public void releaseListener() {
        listener = null;
    }

    /**
     * Prefetches the image into Fresco's disk cache, and FULL_FETCH lets the pipeline go to the
     * network; the result is reported only when showIt is true, and every call in this class
     * passes false.
     */
    private void prefetchResource(Context context, LauncherPageBean bean, boolean showIt){
        // A missing context, bean or URL ends quietly unless showIt asks for a no-ad report.
        if(context == null || bean == null || TextUtils.isEmpty(bean.getResUrl_1080_1920())){
            if (showIt){
                ThirdAdLogger.INSTANCE.logInfo("  开屏广告 预加载 广告链接异常 过滤 ❌");
                notifyNoLauncher();
            }
            return;
        }
        Fresco.getImagePipeline()
                .prefetchToDiskCache(ImageRequestBuilder.newBuilderWithSource(Uri.parse(bean.getResUrl_1080_1920()))
                        .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build(), context)
                .subscribe((DataSubscriber<Void>) (DataSubscriber) new BaseBitmapDataSubscriber() {
                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (showIt){
                            ThirdAdLogger.INSTANCE.logDebug("  开屏广告 缓存广告失败 过滤 ❌");
                            notifyNoLauncher();
                        }
                    }

                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        if (showIt){
                            notifyLauncherReady(bean, null);
                        }
                    }
                }, PREFETCH_EXECUTOR);
    }
}
