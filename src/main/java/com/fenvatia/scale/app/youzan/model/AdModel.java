/*
 * Fetches the first ad for a screen area from the mall server, caches its JSON and the response
 * ETag in the preferences file supplied by YouzanMode, and prefetches the ad image into Fresco's
 * disk cache. Every stored key is a base key with the area number appended, so each area keeps its
 * own ad and ETag. Callers that display the ad ask isShowImageAd, which reads the cached bean back
 * and checks a ban flag that banCurrentImageAd writes. A ban can only be recorded after requestAd
 * has stored an ETag for that area.
 */
package com.fenvatia.scale.app.youzan.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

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
import com.fenvatia.scale.app.youzan.AdBean;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

import retrofit2.Response;

import logging.Logger;
import unnamed.MainScheduler;

/**
 * @描述：广告model
 */
public class AdModel extends YouzanMode {
    /**
     * Keys get the area appended; for example, area 3 stores the bean JSON under ImageAdBean3 and
     * the ETag under ImageAdBeanETag3.
     */
    private static final String KEY_IMAGE_AD             = "ImageAdBean";
    private static final String KEY_IMAGE_AD_ETAG        = "ImageAdBeanETag";
    /**
     * Ban keys get the ETag value appended instead of the area, so a ban lasts only until the
     * server returns a different ETag.
     */
    private static final String KEY_IMAGE_AD_BAN         = "ImageAdBan";
    private static final String KEY_IMAGE_AD_IMAGE_CACHE_STATE = "ImageAdImageCacheState"; //图片预加载状态

    /**
     * Static, so every AdModel instance shares one supplier; its background executor runs the
     * prefetch callbacks.
     */
    private static final DefaultExecutorSupplier PREFETCH_EXECUTOR_SUPPLIER = new DefaultExecutorSupplier(3);

    /**
     * 请求广告数据
     */
    public void requestAd(final Context context, String userId, int area) {

        // Requests for this exact user id return at once and leave any cached ad unchanged.
        if ("199999999".equals(userId)) {
            return;
        }

        // The call runs on the io scheduler and results arrive on the main thread; versionCode is
        // always sent as 2. Errors are ignored, so a failed request also leaves the cache as it
        // was.
        getRetrofitService(YouzanServer.class)
                .list(userId, area, 2)
                .subscribeOn(obtainIoThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<AdBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<AdBean>>> response) {
                        HttpResponse<List<AdBean>> body = response.body();
                        // Only a successful HTTP response with result code 0 and at least one ad
                        // updates the cache; an empty list keeps the previous ad.
                        if (response.isSuccessful() && body != null && body.getResult().getCode() == 0 &&
                                body.getData().size() != 0) {
                            // 存储 ETag 数据
                            String eTag = response.headers().p("ETag").get(0);
                            Logger.log("devlog","ETag = "+eTag);


                            // Only the first ad in the list is kept.
                            AdBean temp = body.getData().get(0);

                            // Saving a changed ETag also lifts any earlier ban, because ban keys
                            // are built from this value.
                            saveETag(context, eTag, area);
                            saveLocalAdBean(context, temp, area);
                            // Prefetch happens only when the ad has an image URL; without one,
                            // saveLocalAdBean has already removed the ad from the cache.
                            if (!TextUtils.isEmpty(temp.getImgurl())) {
                                prefetchImage(context, temp.getImgurl());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存 Ad ETag值
     *
     * @param context
     * @param eTag
     */
    public void saveETag(Context context, String eTag, int area) {
        // apply writes asynchronously, so the value is visible to this process at once but reaches
        // disk later.
        getSp(context).edit()
                .putString(KEY_IMAGE_AD_ETAG+area, eTag)
                .apply();
    }

    /**
     * 保存图片Bean
     *
     * @param context
     * @param adBean
     */
    public void saveLocalAdBean(Context context, AdBean adBean, int area) {
        SharedPreferences.Editor edit = getSp(context).edit();

        String json = JSON.toJSONString(adBean);

        // A null bean, or one without an image URL, removes the cached entry, which makes
        // isShowImageAd return false for that area.
        if (adBean == null || TextUtils.isEmpty(json) || TextUtils.isEmpty(adBean.getImgurl())) {
            edit.remove(KEY_IMAGE_AD+area).apply();
        } else {
            edit.putString(KEY_IMAGE_AD+area, json).apply();

        }
    }


    /**
     * 预先加载图片
     *
     * @param context
     * @param url
     */
    public void prefetchImage(Context context, String url) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // FULL_FETCH lets the pipeline go to the network when the image is not cached yet.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();
        // Only the disk cache is filled; no decoded bitmap is kept in memory.
        DataSource<Void> dataSource = imagePipeline.prefetchToDiskCache(imageRequest, context);
        //图片缓存到本地后回掉
        dataSource.subscribe((DataSubscriber<Void>) (DataSubscriber) new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, PREFETCH_EXECUTOR_SUPPLIER.forBackgroundTasks());
    }


    /**
     * 用户是否关闭当前广告
     * @param context
     * @return
     */
    private boolean isTagBan(Context context, String adTag) {
        String key = KEY_IMAGE_AD_BAN + adTag;
        // Defaults to false, so an ad that no one has closed is shown.
        return getSp(context).getBoolean(key, false);
    }


    /**
     * 关闭当前广告
     */
    public void banCurrentImageAd(Context context, int area) {
        String eTag = getETag(context, area);
        // Without a stored ETag there is nothing to tie the ban to, so the call does nothing.
        if (TextUtils.isEmpty(eTag)) return;

        String key = KEY_IMAGE_AD_BAN + eTag;
        getSp(context).edit().putBoolean(key, true).apply();
    }


    /**
     * 判断是否显示广告
     * @param context
     * @return
     */
    public boolean isShowImageAd(Context context, int area) {
        // A fresh AdModel reads the same preferences file, because getSp uses a fixed name.
        AdBean localAdBean = new AdModel().getLocalAdBean(context, area);
        // True only when a cached bean with a non-empty image URL exists and the current ETag has
        // not been banned.
        return localAdBean != null &&
                StringUtils.isNotEmpty(localAdBean.getImgurl()) && !isTagBan(context, getETag(context, area));
    }

    /**
     * 获取本地保存的ETag
     * @param context
     * @return
     */
    public String getETag(Context context, int area) {
        // Returns null until requestAd has saved an ETag for this area.
        return getSp(context).getString(KEY_IMAGE_AD_ETAG+area, null);
    }

    /**
     * 获取本地保存的AdBean
     * @param context
     * @return
     */
    public AdBean getLocalAdBean(Context context, int area) {
        String string = getSp(context).getString(KEY_IMAGE_AD+area, null);
        AdBean adBean = null;
        try {
            if (!TextUtils.isEmpty(string)){
                // Parse failures are swallowed and give null, the same result as having no cached
                // ad.
                adBean = JSON.parseObject(string, AdBean.class);
            }
        }catch (Exception e){
            
        }
        return adBean;

    }
}
