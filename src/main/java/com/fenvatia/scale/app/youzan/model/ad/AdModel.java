/*
 * Fetches the ad list through AdServer, warms Fresco's disk cache for an ad image, and stores one
 * ad bean and one ETag in private shared preferences. isShowImageAd reads those stored values back
 * and combines them with a ban flag. The flag's key is built from the stored ETag, so
 * banCurrentImageAd affects only the ETag that is current at that moment. After saveETag stores a
 * different ETag, a new flag applies, and it starts out unset.
 */
package com.fenvatia.scale.app.youzan.model.ad;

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
import com.fenvatia.scale.app.mall.logic.bean.AdBean;
import com.fenvatia.scale.common.log.LogUtil;
import com.fenvatia.scale.ui.base.BaseModel;

import io.reactivex.Observable;

/**
 * Keeps the last image ad, its ETag and per-ETag ban flags together in the "FenvatiaYouzanMall"
 * preferences file.
 */
public class AdModel extends BaseModel {
    private static final String SP_NAME = "FenvatiaYouzanMall";
    private static final String KEY_IMAGE_AD = "ImageAdBean";
    private static final String KEY_IMAGE_AD_ETAG = "ImageAdBeanETag";
    private static final String KEY_IMAGE_AD_IMAGE_CACHE_STATE = "ImageAdImageCacheState";
    private static final String KEY_IMAGE_AD_BAN = "ImageAdBan";
    /**
     * Held statically, so every AdModel instance hands its prefetch callbacks to the same executor
     * supplier.
     */
    private static final DefaultExecutorSupplier PREFETCH_EXECUTOR_SUPPLIER = new DefaultExecutorSupplier(3);

    /**
     * Returns the raw Retrofit observable without changing it, so the caller subscribes to it and
     * handles the response.
     */
    public Observable requestAd(String userid, int area) {
        return getRetrofitService(AdServer.class)
                .list(userid, area);
    }

    /**
     * Returns at once and does not wait for the download. Both subscriber callbacks are empty, so
     * a successful or failed prefetch only changes the disk cache and reports nothing back.
     */
    public void prefetchImage(Context context, String url) {
        final ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // A lowest permitted level of FULL_FETCH lets the pipeline go to the network when the
        // image is not already cached.
        final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();
        final DataSource<Void> dataSource = imagePipeline.prefetchToDiskCache(imageRequest, context);
        // The prefetch source carries no result, so the bitmap subscriber is cast to match its type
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
     * The key is the ban prefix joined to the ETag, so ETag "abc" reads "ImageAdBanabc". A null
     * ETag becomes "ImageAdBannull" by string concatenation, and since banCurrentImageAd never
     * writes that key, the result is false.
     */
    private boolean isTagBan(Context context, String ETag) {
        String keyTag = KEY_IMAGE_AD_BAN + ETag;
        return getSp(context).getBoolean(keyTag, false);
    }

    public void banCurrentImageAd(Context context) {
        String ETag = getETag(context);
        // When no ETag is stored there is no key to mark, so nothing is written.
        if (TextUtils.isEmpty(ETag)) return;

        String keyTag = KEY_IMAGE_AD_BAN + ETag;
        getSp(context).edit().putBoolean(keyTag, true).apply();
    }

    public boolean isShowImageAd(Context context) {
        // getLocalAdBean depends only on the context's preferences, so a fresh AdModel returns the
        // same bean as this instance would.
        AdBean adBean = new AdModel().getLocalAdBean(context);
        if (adBean == null || TextUtils.isEmpty(adBean.getImgurl()) || TextUtils.isEmpty(adBean.getLinkurl())) {
            return false;
        }
        return !isTagBan(context, getETag(context));
    }

    /**
     * A null bean, or one without an image or link URL, deletes the stored entry, so isShowImageAd
     * then returns false.
     */
    public void saveLocalAdBean(Context context, AdBean data) {
        SharedPreferences.Editor edit = getSp(context).edit();

        String jsonString = JSON.toJSONString(data);
        if (data == null || TextUtils.isEmpty(jsonString)
                || TextUtils.isEmpty(data.getImgurl())
                || TextUtils.isEmpty(data.getLinkurl())) {
            edit.remove(KEY_IMAGE_AD).apply();
            return;
        }
        edit.putString(KEY_IMAGE_AD, jsonString).apply();
    }

    /**
     * Returns null when the key is missing, empty or holds JSON that cannot be parsed, because
     * parse exceptions are caught here.
     */
    public AdBean getLocalAdBean(Context context) {
        String adBeanString = getSp(context).getString(KEY_IMAGE_AD, null);
        try {

            if (!TextUtils.isEmpty(adBeanString)) {
                return JSON.parseObject(adBeanString, AdBean.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String getETag(Context context) {
        String eTag = getSp(context).getString(KEY_IMAGE_AD_ETAG, null);
        LogUtil.d("dev-tag", "AdModel.class-->getETag(133): ETag:" + eTag);
        return eTag;
    }

    /**
     * Flags saved under earlier ETags stay in the file under their old keys.
     */
    public void saveETag(Context context, String ETag) {
        LogUtil.d("dev-tag", "AdModel.class-->saveETag(133): ETag:" + ETag);
        getSp(context).edit().putString(KEY_IMAGE_AD_ETAG, ETag).apply();
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
