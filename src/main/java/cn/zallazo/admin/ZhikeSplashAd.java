/*
 * Both overrides are switched by useSuperLoader: when it is false, createAdapter returns a
 * ZhikeAdLoader and createAdapterLoader builds the class registered for zhike in
 * AdLoaderRegistry.splashLoaders, binding it to this ad. When it is true, both fall back to the
 * inherited behaviour.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.AdLoaderImpl;
import cn.zallazo.admin.ad.adapter.AdapterAdLoaderImp;
import cn.zallazo.admin.ad.bean.AdPlatforms;
import cn.zallazo.admin.ad.impl.JZSplashAd;
import cn.zallazo.admin.api.bean.PosInfoBean;
import cn.zallazo.admin.util.ClassUtil;

/**
 * Splash ad loader: unless told to use the default loader, it creates the
 * registered zhike adapter and loads through a {@link ZhikeAdLoader}.
 */
public class ZhikeSplashAd extends AdLoaderImpl {
    /**
     * Must be set before createAdapter is called to affect that load.
     */
    public boolean useSuperLoader = false;

    public ZhikeSplashAd(JZSplashAd ad) {
        super(ad);
    }

    @Override
    public AdapterAdLoaderImp createAdapterLoader(String posId, PosInfoBean posInfo) {
        try {
            if (useSuperLoader) {
                return super.createAdapterLoader(posId, posInfo);
            }
            // A missing or empty registry entry yields null, which ZhikeAdLoader reports as a
            // missing adapter.
            String adapterClass = (String) AdLoaderRegistry.splashLoaders.get(AdPlatforms.zhike.name());
            if (null != adapterClass && !adapterClass.isEmpty()) {
                Object obj = ClassUtil.createInstanceByClass(adapterClass);
                if (obj != null) {
                    // A registered class that is not an AdapterAdLoaderImp fails this cast; the
                    // catch below turns that, and any creation error, into a null return.
                    AdapterAdLoaderImp adapterAdLoaderImp = (AdapterAdLoaderImp) obj;
                    adapterAdLoaderImp.setAd(ad);
                    return adapterAdLoaderImp;
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public AdAdapter createAdapter(String posId) {
        if (!useSuperLoader) {
            return new ZhikeAdLoader(posId, this);
        } else {
            return super.createAdapter(posId);
        }
    }

    public void setUseSuperLoader(boolean useSuperLoader) {
        this.useSuperLoader = useSuperLoader;
    }
}
