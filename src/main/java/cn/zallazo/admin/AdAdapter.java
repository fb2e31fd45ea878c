/*
 * Base class for the adapters that an AdLoaderImpl gets from AdLoaderFactory for one position id,
 * with subclasses supplying startLoad, showAd and shakeClick2. It keeps the platform name strings,
 * the posId, a back-reference to its loader and a map from PosInfoBean keys to AdapterHolder
 * values. pause, resume and release2 pass the matching call on to the adapter inside every holder
 * in that map. notifyFailed reaches the ad's listener through the loader, so it works only until
 * release2 clears that reference.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.AdLoaderImpl;
import cn.zallazo.admin.ad.bean.AdPlatforms;
import cn.zallazo.admin.api.bean.PosInfoBean;
import cn.zallazo.admin.exception.JZAdError;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 广告加载器的适配器
 */
public abstract class AdAdapter {

    /**
     * 运营台自身
     */
    public String jzPlatform;
    /**
     * 聚配
     */
    public String channelPlatform;
    /**
     * 广点通sdk
     */
    public String gdtPlatform;
    /**
     * 日志的标记
     */
    public String tag;
    /**
     * 广告位的id
     */
    public String posId;
    /**
     * 广告加载器
     */
    public AdLoaderImpl loader;

    /**
     * 记录广告是否被释放
     */
    public boolean released;

    /**
     * 媒体sdk自己的广告加载器
     */
    public Map adapters;
    public List ads;
    public boolean show;//是否展示广告，true为展示，false不展示

    /**
     * Platform names come from the AdPlatforms enum constant names. The tag is the runtime
     * subclass's simple name, so log lines show the concrete adapter.
     */
    public AdAdapter(String posId, AdLoaderImpl loader) {
        this.gdtPlatform = AdPlatforms.gdt.name();
        this.channelPlatform = AdPlatforms.channel.name();
        this.jzPlatform = AdPlatforms.jz.name();
        this.posId = posId;
        this.loader = loader;
        this.adapters = new HashMap();
        this.tag = getClass().getSimpleName();
    }

    public abstract void showAd();

    /**
     * 开始加载
     */
    public abstract void startLoad();


    /**
     * Each key is cast to PosInfoBean and its value to AdapterHolder, so every entry in the map
     * must hold a non-null holder, or the loop throws.
     */
    public void pause() {
        if (null != adapters && adapters.size() > 0) {
            Iterator iterator = adapters.keySet().iterator();
            while (iterator.hasNext()) {
                PosInfoBean posInfo = (PosInfoBean) iterator.next();
                ((AdapterHolder) adapters.get(posInfo)).getAdapter().onPaused();
            }
        }
    }

    public void resume() {
        if (null != adapters && adapters.size() > 0) {
            Iterator iterator = adapters.keySet().iterator();
            while (iterator.hasNext()) {
                PosInfoBean posInfo = (PosInfoBean) iterator.next();
                ((AdapterHolder) adapters.get(posInfo)).getAdapter().onResumed();
            }
        }
    }

    public boolean getReleased() {
        return released;
    }

    public boolean getShow() {
        return show;
    }

    /**
     * The released flag is set before anything else is torn down. The map is cleared after every
     * held adapter is released. posId and loader are then dropped, so any later notifyFailed has
     * no loader to reach.
     */
    public void release2() {
        released = true;
        if (adapters != null) {
            Iterator iterator = adapters.keySet().iterator();
            while (iterator.hasNext()) {
                PosInfoBean posInfo = (PosInfoBean) iterator.next();
                ((AdapterHolder) adapters.get(posInfo)).getAdapter().release();
            }
            adapters.clear();
        }
        posId = null;
        loader = null;

    }

    /**
     * 晃一晃
     */
    public abstract void shakeClick2();

    public List getAds() {
        return ads;
    }

    /**
     * Builds error code 10 with the given message, logs it and hands it to the listener of the
     * loader's ad. The loader, its ad and that ad's listener must all be non-null at this point.
     */
    public void notifyFailed(String msg) {
        JZAdError error = new JZAdError(10, msg);
        error.log();
        loader.getAd().getAdListener().onAdFailed(error);
    }

    public void setAds(List adsList) {
        this.ads = adsList;
    }

    public void setShow(boolean isShow) {
        this.show = isShow;
    }
}
