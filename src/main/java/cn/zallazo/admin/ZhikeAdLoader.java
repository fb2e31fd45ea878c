/*
 * Loads a single zhike ad for a position without a strategy list. It builds a PosInfoBean from the
 * position id and SDK app id, asks ZhikeSplashAd for an adapter and loads through a callback
 * holder. When the holder reports back, onAdObjectReady marks the ad ready and shows it at once,
 * or reports failure.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.adapter.AdapterAdLoader;
import cn.zallazo.admin.ad.bean.AdPlatforms;
import cn.zallazo.admin.api.bean.PosInfoBean;
import cn.zallazo.admin.util.ALog;

public class ZhikeAdLoader extends AdAdapter {
    public AdLoaderCallbackHolder adObjectHolder;
    public boolean adReady = false;

    public ZhikeAdLoader(String posId, ZhikeSplashAd loader) {
        super(posId, loader);
    }

    @Override
    public void startLoad() {
        try {
            PosInfoBean posInfo = buildPosInfo();
            // The cast relies on the loader being a ZhikeSplashAd, which the constructor's
            // parameter type ensures.
            AdapterAdLoader adapterAdLoader = ((ZhikeSplashAd) loader).createAdapterLoader(posId, posInfo);
            if (null != adapterAdLoader) {
                ALog.i(tag, " createAdapterLoader succeed " + adapterAdLoader.getClass().getSimpleName());
                adObjectHolder = new AdLoaderCallbackHolder(adapterAdLoader, () -> onAdObjectReady());
                adapterAdLoader.loadAdObject(posInfo, adObjectHolder);
                AdLoaderCallbackHolder.put(posInfo, adObjectHolder);
            } else {
                notifyFailed("adapterAdLoader is null");
            }
        } catch (Throwable e) {
            // Any exception while building or loading is reported with the same message as a
            // missing adapter.
            notifyFailed("adapterAdLoader is null");
        }
    }

    @Override
    public void showAd() {
        try {
            if (!getReleased() && !getShow()) {
                showLoadedAd();
            }
        } catch (Throwable e) {
            notifyFailed("showad is error" + e.getMessage());
        }
    }

    @Override
    public void shakeClick2() {
        try {
            // adReady is set only after a confirmed load, so the holder is present here.
            if (adReady) {
                adObjectHolder.getAdapterLoader().shakeClick();
            }
        } catch (Throwable t) {

        }
    }

    public final void showLoadedAd() {
        try {
            if (adReady) {
                adObjectHolder.getAdapterLoader().showAdObject();
            } else {
                // Calling showAd before the load completes reports failure right away.
                notifyFailed("all third ad no data");
            }
        } catch (Throwable e) {
            notifyFailed("showad is error" + e.getMessage());
        }
    }

    public final PosInfoBean buildPosInfo() {
        String appId = JZAdSdk.getInstance().getAppId();
        PosInfoBean posInfo = new PosInfoBean();
        posInfo.setPosId(posId);
        posInfo.setPosPlatform(AdPlatforms.zhike.name());
        posInfo.setAppid(appId);
        // The position id and app id double as the third-party ids.
        posInfo.setThirdPosId(posId);
        posInfo.setThirdAppId(appId);
        return posInfo;
    }

    public final void onAdObjectReady() {
        // A release before the load result arrives is also reported as failure.
        if (!getReleased() && null != adObjectHolder && adObjectHolder.isLoaded()) {
            adReady = true;
            adObjectHolder.getAdapterLoader().showAdObject();
        } else {
            notifyFailed("all third ad no data");
        }
    }
}
