/*
 * Caches one banner ad per area in the preferences file from getSp and decides whether to show it.
 * requestAd fetches the ad list and stores the first ad's JSON and the response ETag under keys
 * ending in the area. It also prefetches the ad's image to Fresco's disk cache. isShowImageAd
 * reads them back and shows the ad only with an image URL, no ban flag for the stored ETag, and
 * the current time inside the ad's window. banCurrentImageAd sets that flag, so a ban holds until
 * a response brings a different ETag.
 */
package com.fenvatia.haoqing.mall.model;

import io.reactivex.Observer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import app.logging.FileLogger;

import com.alibaba.fastjson.JSON;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.mall.AdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import retrofit2.Response;

import app.date.DateUtils2;
import app.date.StringUtil;

/**
 * 广告Model
 */
public class AdModel extends YouzanMode {
    /**
     * The tag and ad keys get the area appended; for area 3 the ad is stored under ImageAdBean3
     * and its tag under ImageAdBeanETag3.
     */
    private static final String KEY_IMAGE_AD_ETAG = "ImageAdBeanETag";
    private static final String KEY_IMAGE_AD = "ImageAdBean";
    private static final String KEY_IMAGE_AD_BAN = "ImageAdBan";
    private static final String KEY_IMAGE_AD_IMAGE_CACHE_STATE = "ImageAdImageCacheState";

    private static final DefaultExecutorSupplier PREFETCH_EXECUTOR_SUPPLIER = new DefaultExecutorSupplier(3);

    /**
     * 是否显示广告：
     * 本地有广告数据且图片地址存在，广告未被关闭，并且在展示时间之内时显示广告
     */
    public boolean isShowImageAd(Context context, int area) {
        // A fresh instance reads the same preferences file through getSp, so the result matches
        // reading through this object.
        AdModel youzanMode = new AdModel();
        AdBean adBean = youzanMode.getLocalAdBean(context, area);
        return adBean != null && StringUtil.hasValue(adBean.getImgurl()) // 图片地址存在
                && !isTagBan(context, getETag(context, area)) // 广告ban属性 关闭不显示
                && isInTimePeriod(adBean.getStartTime(), adBean.getEndTime()); //是否在时间段内
    }

    /**
     * 广告是否在时间段内
     */
    private boolean isInTimePeriod(int startTime, int endTime) {
        // Both bounds must be positive, so an ad with a zero time never shows. Both ends are
        // inclusive: an end time equal to now still counts as inside.
        if (startTime > 0 && endTime > 0) {
            Date startDate = DateUtils2.toDate(startTime);
            Date endDate = DateUtils2.toDate(endTime);
            boolean isAfterStartTime = startDate.compareTo(new Date()) <= 0;
            boolean isBeforeEndTime = endDate.compareTo(new Date()) >= 0;

            return isAfterStartTime && isBeforeEndTime;
        }
        return false;
    }

    /**
     * 广告是否已被关闭
     */
    private boolean isTagBan(Context context, String eTag) {
        // The ban key follows the ETag, not the area. With ETag "abc" the key is ImageAdBanabc; a
        // null ETag gives ImageAdBannull, which no code here sets.
        String key = KEY_IMAGE_AD_BAN + eTag;
        return getSp(context).getBoolean(key, false);
    }

    /**
     * 关闭当前广告图
     */
    public void banCurrentImageAd(Context context, int area) {
        // Without a stored ETag nothing is written, so an ad cached without an ETag header cannot
        // be banned this way.
        String eTag = getETag(context, area);
        if (TextUtils.isEmpty(eTag)) {
            return;
        }
        String key = KEY_IMAGE_AD_BAN + eTag;
        getSp(context).edit().putBoolean(key, true).apply();
    }

    /**
     * 获取 Server返回的最新消息的Tag。
     */
    public String getETag(Context context, int area) {
        // Null when no tag has been saved for this area.
        return getSp(context).getString(KEY_IMAGE_AD_ETAG + area, null);
    }

    /**
     * 获取本地缓存的广告对象
     */
    public AdBean getLocalAdBean(Context context, int area) {
        SharedPreferences sp = getSp(context);
        String adBeanObjStr = sp.getString(KEY_IMAGE_AD + area, null);
        // Unparsable JSON is swallowed and treated like no ad, giving null.
        try {
            if (!TextUtils.isEmpty(adBeanObjStr)) {
                return JSON.parseObject(adBeanObjStr, AdBean.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 保存广告图片对象
     */
    public void saveLocalAdBean(Context context, AdBean adBean, int area) {
        SharedPreferences.Editor editor = getSp(context).edit();
        String objStr = JSON.toJSONString(adBean);
        // An ad without an image URL is removed instead of stored, so isShowImageAd then finds
        // null for this area.
        if (adBean == null || TextUtils.isEmpty(objStr) || TextUtils.isEmpty(adBean.getImgurl())) {
            editor.remove(KEY_IMAGE_AD + area).apply();
        } else {
            editor.putString(KEY_IMAGE_AD + area, objStr).apply();
        }
    }

    /**
     * 保存广告eTag值
     */
    public void saveETag(Context context, String eTag, int area) {
        SharedPreferences sp = getSp(context);
        sp.edit().putString(KEY_IMAGE_AD_ETAG + area, eTag).apply();
    }

    public void prefetchImage(final Context context, String url) {
        Uri uri = Uri.parse(url);
        // One shared three-thread executor supplier serves every call. Only its background
        // executor runs the subscriber.
        DefaultExecutorSupplier defaultExecutorSupplier = PREFETCH_EXECUTOR_SUPPLIER;
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // FULL_FETCH lets the request go out to the network when the image is not yet cached.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();
        DataSource<Void> dataSource = imagePipeline.prefetchToDiskCache(imageRequest, context);

        BaseBitmapDataSubscriber baseBitmapDataSubscriber = new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        };

        // The bitmap subscriber is cast to fit this Void data source. Both of its callbacks are
        // empty, so results and failures are ignored.
        dataSource.subscribe((DataSubscriber<Void>) (DataSubscriber) baseBitmapDataSubscriber, defaultExecutorSupplier.forBackgroundTasks());
    }

    /**
     * 发送请求，获取当前广告
     */
    public void requestAd(Context context, String userId, int area) {

        if ("199999999".equals(userId)) { // 该userId不请求广告
            return;
        }
        // The value 2 is sent as the versionCode query. Work runs on the IO scheduler and results
        // arrive on the main thread.
        getRetrofitService(YouzanServer.class)
                .list(userId, area, 2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<AdBean>>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<AdBean>>> response) {
                        //获取服务器返回的数据
                        HttpResponse<List<AdBean>> adListResponse = response.body();
                        // Only a successful HTTP reply with a body, result code 0 and at least one
                        // ad is stored; in any other case the cached ad and tag stay as they were.
                        if (response.isSuccessful() && adListResponse != null
                                && adListResponse.getResult().getCode() == 0
                                && adListResponse.getData().size() != 0) {
                            // Only the first ETag value counts. A missing header gives null, and
                            // saving null clears the tag for the area.
                            List<String> headers = response.headers().values("ETag");
                            String eTag = headers.isEmpty() ? null : headers.get(0);
                            FileLogger.debug("devlog","ETag = " + eTag);
                            // Only the first ad in the list is kept; later entries are ignored.
                            AdBean adBean = adListResponse.getData().get(0);
                            // A new tag also changes the ban key, so a ban set under the old tag
                            // no longer applies.
                            saveETag(context, eTag, area);
                            saveLocalAdBean(context, adBean, area);
                            if (!TextUtils.isEmpty(adBean.getImgurl())) {
                                prefetchImage(context, adBean.getImgurl());
                            }
                        }
                    }

                    // Errors are ignored, and the cached ad and tag stay as they were.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
