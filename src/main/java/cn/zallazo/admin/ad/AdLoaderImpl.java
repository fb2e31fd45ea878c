/*
 * Default loader that each BaseAd creates for itself, bridging the ad to a platform adapter.
 * loadAd asks AdLoaderFactory for an AdAdapter for the posId, copies the ad's show flag into it
 * and starts the load; when no adapter comes back it fails the listener with code 11 and reports
 * "20001". Pause, resume, shake and show calls are forwarded to that adapter. release destroys the
 * ad, releases the adapter and any platform loaders held in the adapters map. createAdapterLoader
 * builds a platform loader by reflection, using a class name picked by the ad's concrete type, and
 * only for platforms whose initialisation succeeded.
 */
package cn.zallazo.admin.ad;

import android.text.TextUtils;

import cn.zallazo.admin.AdAdapter;
import cn.zallazo.admin.AdLoaderFactory;
import cn.zallazo.admin.AdLoaderRegistry;
import cn.zallazo.admin.ad.adapter.AdapterAdLoaderImp;
import cn.zallazo.admin.ad.impl.JZBannerAd;
import cn.zallazo.admin.ad.impl.JZFloatAd;
import cn.zallazo.admin.ad.impl.JZInterstitialAd;
import cn.zallazo.admin.ad.impl.JZNativeAd;
import cn.zallazo.admin.ad.impl.JZRewardVideoAd;
import cn.zallazo.admin.ad.impl.JZSplashAd;
import cn.zallazo.admin.ad.impl.JZUnifiedAD;
import cn.zallazo.admin.ad.loader.AdLoader;
import cn.zallazo.admin.api.ApiManager;
import cn.zallazo.admin.api.FunctionConfig;
import cn.zallazo.admin.api.bean.PosInfoBean;
import cn.zallazo.admin.exception.JZAdError;
import cn.zallazo.admin.util.ALog;
import cn.zallazo.admin.util.ClassUtil;

import java.util.Iterator;
import java.util.Map;

/**
 * 广告加载器的实现
 */
public class AdLoaderImpl implements AdLoader {

    /**
     * 广告
     */
    public BaseAd ad;
    /**
     * 是否自动展示
     */
    public boolean autoShow = true;
    /**
     * 广告加载器的适配器
     */
    public AdAdapter adapter;

    public String tag;
    public String posId;
    /**
     * 媒体sdk自己的广告加载器
     */
    public Map adapters;

    public AdLoaderImpl(BaseAd ad) {
        this.ad = ad;
        this.tag = getClass().getSimpleName();
    }

    /**
     * The ad's concrete type selects one AdLoaderRegistry table, checked in this order, and the
     * first match wins. The result is "" when the ad is null, the platform is empty or the type
     * matches none of the seven. A table without the platform can give null, which is why callers
     * check for both null and empty.
     */
    public final String getAdapterClassName(String platform) {
        String classname = "";
        if (ad != null && !TextUtils.isEmpty(platform)) {
            if (ad instanceof JZBannerAd) {
                classname = (String) AdLoaderRegistry.banners.get(platform);
            } else if (ad instanceof JZNativeAd) {
                classname = (String) AdLoaderRegistry.natives.get(platform);
            } else if (ad instanceof JZUnifiedAD) {
                classname = (String) AdLoaderRegistry.unifieds.get(platform);
            } else if (ad instanceof JZInterstitialAd) {
                classname = (String) AdLoaderRegistry.interstitials.get(platform);
            } else if (ad instanceof JZSplashAd) {
                classname = (String) AdLoaderRegistry.splashs.get(platform);
            } else if (ad instanceof JZRewardVideoAd) {
                classname = (String) AdLoaderRegistry.rewards.get(platform);
            } else if (ad instanceof JZFloatAd) {
                classname = (String) AdLoaderRegistry.floats.get(platform);
            }
        }
        return classname;
    }

    /**
     * 获取广告
     */
    @Override
    public BaseAd getAd() {
        return ad;
    }

    /**
     * The platform name is lowercased once, for example "GDT" becomes "gdt", and that form is used
     * for both the init-result lookup and the registry lookup. Any Throwable, including a null
     * posInfo or a failed cast, ends in a null return.
     */
    public AdapterAdLoaderImp createAdapterLoader(String posId, PosInfoBean posInfo) {
        AdapterAdLoaderImp adapterLoader = null;
        try {
            String platform = posInfo.getPosPlatform().toLowerCase();
            boolean inited = FunctionConfig.instance().getInitResult(platform);
            if (!inited) {
                ALog.d("AdapterAdLoaderImp", "初始化失败" + platform);
                return null;
            }
            String adapterClassName = getAdapterClassName(platform);
            if (adapterClassName != null && !adapterClassName.isEmpty()) {
                // The class is instantiated reflectively and must be an AdapterAdLoaderImp. The
                // new loader is bound to this loader's ad.
                Object adapter = ClassUtil.createInstanceByClass(adapterClassName);
                if (adapter != null) {
                    adapterLoader = (AdapterAdLoaderImp) adapter;
                    adapterLoader.setAd(ad);
                }
            }

        } catch (Throwable e) {

        }
        return adapterLoader;
    }

    /**
     * Passes this loader to the factory so the adapter can reach the ad and its listener through
     * it.
     */
    public AdAdapter createAdapter(String posId) {
        return AdLoaderFactory.createLoader(posId, this);
    }

    /**
     * 没有广告位信息，请求失败
     */
    public final void reportNoAdPosInfo() {
        if (ad != null && ad.getAdListener() != null) {
            JZAdError adError = new JZAdError(11, "config no found adPosInfo");
            ad.getAdListener().onAdFailed(adError);
        }
    }

    /**
     * posId is stored before the adapter is created so the "20001" report below can use it. The
     * success branch reads ad.isShow(), so the ad must still be present, which is no longer true
     * after release.
     */
    @Override
    public void loadAd(String posId) {
        this.posId = posId;
        ALog.i(tag, "posId: " + posId);
        // 创建广告加载器
        adapter = createAdapter(posId);
        if (adapter != null) {
            adapter.setShow(ad.isShow());
            adapter.startLoad();
        } else {
            if (ad != null && ad.getAdListener() != null) {
                JZAdError adError = new JZAdError(11, "posId=" + posId + ", config no found adPosInfo");
                ad.getAdListener().onAdFailed(adError);
            }
            // The "20001" report is sent even when there is no listener to notify.
            ApiManager.reportError("20001", this.posId);
        }

    }

    @Override
    public void onPaused() {
        if (null != adapter) {
            adapter.pause();
        }
    }

    @Override
    public void onResumed() {
        if (null != adapter) {
            adapter.resume();
        }
    }

    /**
     * Order matters: the ad is marked destroyed and dropped first, then the adapter and the
     * platform loaders are released. Any Throwable is swallowed, which skips the remaining steps.
     */
    @Override
    public void release() {
        try {
            ALog.e(tag, " release");
            if (ad != null) {
                ad.onDestroyed();
                ad = null;
            }
            if (null != adapter) {
                adapter.release2();
            }

            if (null != adapters) {
                Iterator iterator = adapters.keySet().iterator();
                while (iterator.hasNext()) {
                    PosInfoBean posInfo = (PosInfoBean) iterator.next();
                    AdapterAdLoaderImp loader = (AdapterAdLoaderImp) adapters.get(posInfo);
                    if (null != loader) {
                        loader.release();
                    }
                }
                adapters.clear();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Does nothing without an adapter, and any Throwable from it is swallowed.
     */
    @Override
    public void shakeClick() {
        try {
            if (null != adapter) {
                adapter.shakeClick2();
            }
        } catch (Throwable e) {
        }

    }

    /**
     * A missing adapter and any Throwable thrown while showing both end in the same code-11
     * failure through reportNoAdPosInfo.
     */
    @Override
    public void showAd() {
        try {
            if (adapter != null) {
                adapter.showAd();
            } else {
                reportNoAdPosInfo();
            }
        } catch (Throwable e) {
            reportNoAdPosInfo();

        }
    }
}
