/*
 * Loads an ad by walking the position's PosInfoBean list in order, one platform at a time, until
 * one loads. loadByStrategy creates an adapter for the entry at currentIndex and registers a
 * holder whose callback runs onStrategyStep. checkLoadResult then either marks the ad ready and
 * shows it, or advances currentIndex and recurses. Entries with no adapter are skipped at once.
 * When the index passes the end, adReady is set and failure is reported, with a message that
 * depends on whether any adapter was ever created.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.AdLoaderImpl;
import cn.zallazo.admin.ad.adapter.AdapterAdLoader;
import cn.zallazo.admin.api.ApiManager;
import cn.zallazo.admin.api.bean.PosInfoBean;
import cn.zallazo.admin.util.ALog;

import java.util.List;

public class StrategyAdLoader extends AdAdapter {
    public AdLoaderCallbackHolder adObjectHolder;
    /**
     * Set once any entry yields an adapter; it picks the failure message when the list is
     * exhausted.
     */
    public boolean hasLoadAttempt = false;
    /**
     * Set both when a load succeeds and when the list runs out, so it means the walk is finished,
     * not that an ad exists.
     */
    public boolean adReady = false;
    /**
     * Index of the entry being tried; it only ever increases.
     */
    public int currentIndex = 0;

    public StrategyAdLoader(String posId, AdLoaderImpl loader) {
        super(posId, loader);
    }

    @Override
    public void startLoad() {
        List<PosInfoBean> posInfoList = getPosInfoList();
        // A null or empty list fails immediately without touching the index.
        if (null == posInfoList || posInfoList.isEmpty()) {
            notifyFailed("posInfoList is null");
            return;
        }
        ALog.i(tag, "loadAdByStrategy size: " + posInfoList.size());
        try {
            loadByStrategy(posInfoList);
        } catch (Throwable e) {
            notifyFailed("adapterAdLoader is null" + e.getMessage());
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
            // Shake clicks go through only after a successful load, since the holder must report
            // loaded.
            if (adReady && null != adObjectHolder && adObjectHolder.isLoaded()) {
                adObjectHolder.getAdapterLoader().shakeClick();
            }
        } catch (Throwable t) {

        }
    }

    public final void loadByStrategy(List<PosInfoBean> posInfoList) {
        // Example: with three entries whose adapters all fail to load, the index goes 0, 1, 2, 3,
        // and at 3 this branch ends the walk.
        if (currentIndex >= posInfoList.size()) {
            adReady = true;
            if (!hasLoadAttempt) {
                notifyFailed("adapterAdLoader is null");
                ApiManager.reportError("20003", posId);
            } else {
                notifyFailed("all third ad no data");
            }
            return;
        }
        PosInfoBean posInfo = posInfoList.get(currentIndex);
        ALog.i(tag, "loadAdByStrategy posInfo: " + posInfo);
        AdapterAdLoader adapterAdLoader = loader.createAdapterLoader(posId, posInfo);
        if (null != adapterAdLoader) {
            hasLoadAttempt = true;
            ALog.i(tag, " createAdapterLoader succeed " + adapterAdLoader.getClass().getSimpleName());
            // The holder is created before loadAdObject so the load can report to it; the lambda
            // keeps the same list, so the walk continues on it.
            adObjectHolder = new AdLoaderCallbackHolder(adapterAdLoader, () -> onStrategyStep(posInfoList));
            adapterAdLoader.loadAdObject(posInfo, adObjectHolder);
            AdLoaderCallbackHolder.put(posInfo, adObjectHolder);
        } else {
            // Recursion depth grows with each consecutive entry that has no adapter.
            currentIndex++;
            loadByStrategy(posInfoList);
            ALog.e(tag, " createAdapterLoader failed");
        }
    }

    public final void showLoadedAd() {
        try {
            if (adReady && null != adObjectHolder && adObjectHolder.isLoaded()) {
                adObjectHolder.getAdapterLoader().showAdObject();
            } else {
                // While the walk is still running nothing happens here; a loaded ad is shown later
                // from checkLoadResult.
                if (adReady) {
                    notifyFailed("all third ad no data");
                }
            }
        } catch (Throwable e) {
            notifyFailed("showad is error" + e.getMessage());
        }
    }

    public final void checkLoadResult(List<PosInfoBean> posInfoList) {
        try {
            if (null != adObjectHolder && adObjectHolder.isLoaded()) {
                ALog.i(tag, " checkLoadAdObjectResult succeed 请求成功 " + currentIndex);
                adReady = true;
                // A successful load shows the ad straight away, without waiting for showAd.
                adObjectHolder.getAdapterLoader().showAdObject();
            } else {
                ALog.i(tag, " checkLoadAdObjectResult succeed 请求失败 " + currentIndex);
                currentIndex++;
                loadByStrategy(posInfoList);
            }
        } catch (Throwable e) {

        }
    }

    public final void onStrategyStep(List<PosInfoBean> posInfoList) {
        // Once released, load results are ignored and the walk stops.
        if (!getReleased()) {
            checkLoadResult(posInfoList);
        }
    }
}
