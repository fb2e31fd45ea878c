/*
 * Generic base for every ad type. The caller sets the position id, listener and options, then
 * calls loadJZAd. The constructor creates the loader through the overridable createAdLoader and
 * can register a lifecycle listener that forwards destroy, pause and resume events for this ad's
 * own Activity to that loader. loadJZAd checks SDK initialisation and either loads at once, waits
 * through a callback registered under the posId, or fails with code 100. showAd serves ads that
 * doNoShow deferred, and release unregisters the listener and releases the loader at most once.
 */
package cn.zallazo.admin.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.zallazo.admin.ActivityEventListener;
import cn.zallazo.admin.AdLifecycleManager;
import cn.zallazo.admin.AdMarker;
import cn.zallazo.admin.JZAdSdk;
import cn.zallazo.admin.ad.bean.AdSize;
import cn.zallazo.admin.ad.impl.JZBannerAd;
import cn.zallazo.admin.ad.impl.JZRewardVideoAd;
import cn.zallazo.admin.ad.impl.JZSplashAd;
import cn.zallazo.admin.ad.loader.AdLoader;
import cn.zallazo.admin.api.ApiManager;
import cn.zallazo.admin.api.bean.PriceNoticeBean;
import cn.zallazo.admin.exception.JZAdError;
import cn.zallazo.admin.util.ALog;
import cn.zallazo.admin.util.DeviceUtil;
import cn.zallazo.admin.util.LocationUtils;

import java.util.HashSet;
import java.util.Map;

/**
 * 基础广告类
 */
public abstract class BaseAd<T extends AdListener> implements AdMarker {

    /**
     * 定位，默认开启
     */
    protected boolean isLoadLocation = true;
    /**
     * 超时时间
     */
    protected long mTimeOut = 3000;
    protected Activity mActivity;
    /**
     * 抽象出来的广告加载器
     */
    protected AdLoader mAdLoader;
    /**
     * 广告ID
     */
    protected String mPosId;
    /**
     * 记录广告是否被释放
     */
    private volatile boolean mIsReleased;

    /**
     * Listener of the subclass's own type; every failure path checks it for null before calling
     * it.
     */
    protected T mAdListener;
    protected boolean mIsShow = true;//广告素材是否展示，true为展示，false不展示

    /**
     * Set by the first showAd call on a deferred ad, so later calls are refused.
     */
    private boolean mIsCallShow = false;
    /**
     * 场景描述
     */
    private Map<String, String> mScenesMap;
    /**
     * 构造的产品渠道列表
     */
    private HashSet<String> channelList = new HashSet<>();
    /**
     * 着陆页全屏覆盖功能
     */
    private boolean toggleFullLandingPage = true;
    /**
     * 着陆页屏幕覆盖透明度
     */
    private int landingPageAlpha = 0;
    /**
     * 着陆页流系统，默认流系统
     */
    private boolean isLandingPageFlowSystem = true;
    /**
     * 着陆页设置方向，默认竖版
     */
    private boolean isLandingVertical = true;
    /**
     * 生命周期监听器
     */
    private ActivityEventListener mLifecycleListener;
    /**
     * 请求的唯一标识码
     */
    private String reqId = "";
    /**
     * 聚合广告的竞价请求价格
     */
    private int bidPrice = 0;
    /**
     * 广告大小
     */
    private AdSize mAdSize;

    public BaseAd(Activity activity) {
        this(activity, true);
    }

    /**
     * createAdLoader runs inside this constructor, before any subclass field initialisers, so an
     * override must not depend on subclass state. The anonymous listener compares Activities by
     * identity, so events from any other Activity are ignored.
     */
    public BaseAd(Activity activity, boolean isRegistActivity) {
        this.mActivity = activity;
        this.mAdLoader = createAdLoader();
        this.mLifecycleListener = new ActivityEventListener() {
            @Override
            public boolean onActivityDestroyed(Activity activity) {
                if (mAdLoader != null && activity == mActivity) {
                    mAdLoader.release();
                    return true;
                }
                return false;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (mAdLoader != null && activity == mActivity) {
                    mAdLoader.onPaused();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (mAdLoader != null && activity == mActivity) {
                    mAdLoader.onResumed();
                }
            }
        };
        // With registration off, nothing forwards pause, resume or destroy to the loader.
        if (isRegistActivity) {
            AdLifecycleManager.getInstance().addListener(mLifecycleListener);
        }
    }

    private void checkAdSettings() {
        if (TextUtils.isEmpty(mPosId)) {
            ALog.i(getClass().getSimpleName(), "posId为空（调用setAdId('广告位的posId')）");
        }
    }

    /**
     * The price goes out as a decimal string together with the posId and the event name.
     */
    private void setNoticePrice(String eventName, int price) {
        PriceNoticeBean priceNoticeBean = new PriceNoticeBean(mPosId, eventName, String.valueOf(price));
        ApiManager.noticeBinPrice(priceNoticeBean);
    }

    public AdLoaderImpl createAdLoader() {
        return new AdLoaderImpl(this);
    }

    /**
     * The first non-empty id is cached and returned on later calls. If lookup throws, "" is
     * returned and nothing is cached, so the next call tries again.
     */
    public String createReqId() {
        try {
            if (TextUtils.isEmpty(reqId)) {
                reqId = DeviceUtil.getReqId(getContext());
            }
        } catch (Throwable throwable) {
            return "";
        }
        return reqId;
    }

    /**
     * 广告不自动展示，仅对横幅、开屏、激励视频有效，之后需调用showAd展示广告
     */
    public void doNoShow() {
        // For any other ad type this call has no effect, and the ad keeps showing automatically.
        if (this instanceof JZBannerAd || this instanceof JZSplashAd || this instanceof JZRewardVideoAd) {
            mIsShow = false;
        }
    }

    public T getAdListener() {
        return mAdListener;
    }

    /**
     * 获取广告大小
     */
    public AdSize getAdSize() {
        return this.mAdSize;
    }

    /**
     * Becomes null once onDestroyed has dropped the Activity.
     */
    public Context getContext() {
        if (mActivity != null) {
            return mActivity;
        }
        return null;
    }

    /**
     * 聚合广告调用：获取竞价请求填入的裸价
     */
    public int getJZBidPrice() {
        return this.bidPrice;
    }

    /**
     * 聚合广告调用：获取聚合的流水号
     */
    public String getJZReqId() {
        return this.reqId;
    }

    /**
     * 着陆页屏幕覆盖透明度
     */
    public int getLandingPageAlpha() {
        return landingPageAlpha;
    }

    public String getPosId() {
        return mPosId;
    }

    public Map<String, String> getScenes() {
        return mScenesMap;
    }

    /**
     * 获取超时时长
     */
    public long getTimeout() {
        return mTimeOut;
    }

    /**
     * 获取着陆页全屏覆盖功能，默认true为全屏覆盖
     */
    public boolean getToggleFullLandingPage() {
        return toggleFullLandingPage;
    }

    /**
     * 判断产品的渠道列表是否包含当前的渠道产品
     */
    public boolean hasContainsProduct() {
        // Build.BRAND is lowercased here, and setJZChannel lowercases stored entries, so the match
        // ignores case. An empty list always gives false.
        if (!channelList.contains(android.os.Build.BRAND.toLowerCase())) {
            return false;
        }
        return true;
    }

    /**
     * 判断当前是否为着陆页流系统
     */
    public boolean isLandingPageFlowSystem() {
        return isLandingPageFlowSystem;
    }

    /**
     * 判断着陆页设置方向
     */
    public boolean isLandingVertical() {
        return isLandingVertical;
    }

    public boolean isReleased() {
        return mIsReleased;
    }

    /**
     * 判断广告素材是否展示
     */
    public boolean isShow() {
        return this.mIsShow;
    }

    /**
     * Three paths: SDK ready loads now; initialisation still in progress reports "10004" and
     * waits; any other state fails at once.
     */
    public void loadJZAd() {
        if (ApiManager.checkAdSdkInitStatus()) {
            ALog.innerD("init===", "初始化已经成功，开始请求广告");
            realLoadAd();
        } else {
            //没有开始初始化，直接返回初始化失败
            if (ApiManager.isUninitialized()) {
                ALog.innerD("init===", "初始化未结束，等待请求广告");
                //请求广告时没有初始化，按初始化未完成处理，进行弱校验，只要初始化成功就响应，亦可响应广告
                //先上报，
                ApiManager.reportError("10004", mPosId);
                // The callback unregisters itself before acting. On success it loads; on failure
                // it reports code 100 to the listener.
                ApiManager.putInnerCallback(mPosId, new JZAdSdk.JZInitCallback() {
                    @Override
                    public void onInitResult(boolean isSuccess) {
                        ApiManager.removeInnerCallback(mPosId);
                        if (isSuccess) {
                            ALog.innerD("init===", "初始化结束，准备请求广告");
                            realLoadAd();
                        } else {
                            //初始化失败
                            if (getAdListener() != null) {
                                JZAdError adError = new JZAdError(100, "init error");
                                getAdListener().onAdFailed(adError);
                            }
                        }
                    }
                });
            } else {
                // Initialisation was never started, so the listener gets code 100 and "10003" is
                // reported.
                if (getAdListener() != null) {
                    JZAdError adError = new JZAdError(100, "init error");
                    getAdListener().onAdFailed(adError);
                }
                ApiManager.reportError("10003", mPosId);
            }
        }
    }

    /**
     * Called from AdLoaderImpl.release. It sets the flag that makes release a no-op afterwards and
     * drops the Activity reference.
     */
    public void onDestroyed() {
        mIsReleased = true;
        if (mActivity != null) {
            mActivity = null;
        }
    }

    /**
     * An empty posId only logs a warning and the load goes ahead, but a null posId or a null
     * loader fails with code 100. Any Throwable is swallowed, so the listener hears nothing in
     * that case.
     */
    public void realLoadAd() {
        try {
            LocationUtils.getInstance().setIsAdLoadLocation(isLoadLocation);
            // 检查数据
            checkAdSettings();
            // 加载广告
            if (mAdLoader != null && mPosId != null) {
                mAdLoader.loadAd(mPosId);
            } else if (getAdListener() != null) {
                getAdListener().onAdFailed(new JZAdError(100, "do not support " + getClass().getSimpleName()));
            }
        } catch (Throwable e) {

        }

    }

    /**
     * 释放广告资源
     */
    public void release() {
        // The guard flag is set by onDestroyed, which the default loader's release calls, so a
        // second release does nothing.
        try {
            ALog.innerD("", "release......" + mIsReleased);
            if (!mIsReleased) {//防止重复释放
                AdLifecycleManager.getInstance().removeListener(mLifecycleListener);
                mAdLoader.release();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 聚合广告调用：发送竞价失败通知
     */
    public void sendJZLossNotice(int winPrice) {
        // Before the SDK finishes initialising, neither notice is sent. This method sends its
        // argument with the event name "loss", and the win method sends its argument with "win".
        if (!ApiManager.checkAdSdkInitStatus()) {
            return;
        }
        this.setNoticePrice("loss", winPrice);
    }

    /**
     * 聚合广告调用：发送竞价成功通知
     */
    public void sendJZWinNotice(int lossPrice) {
        if (!ApiManager.checkAdSdkInitStatus()) {
            return;
        }
        this.setNoticePrice("win", lossPrice);
    }

    public void setAdSize(AdSize mAdSize2) {
        mAdSize = mAdSize2;
    }

    /**
     * 聚合广告调用：设置请求的裸价
     */
    public void setBidPrice(int bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setJZAdId(String posId) {
        mPosId = posId;
    }

    public void setJZAdListener(T listener) {
        mAdListener = listener;
    }

    /**
     * 添加渠道产品到列表
     * 手机品牌型号为小写 Build.BRAND.toLowerCase都是小写，取出来配置时也小写统一
     */
    public void setJZChannel(String product) {
        if (!TextUtils.isEmpty(product)) {
            channelList.add(product.toLowerCase());
        }

    }

    public void setJZScenes(Map<String, String> scenes) {
        mScenesMap = scenes;
    }

    /**
     * 着陆页屏幕半透明覆盖，默认为0不覆盖，100全覆盖
     */
    public void setLandingPageAlpha(int landingPageAlpha) {
        // The value is clamped to 0..100; for example 150 becomes 100 and -5 becomes 0.
        this.landingPageAlpha = Math.max(0, Math.min(100, landingPageAlpha));
    }

    /**
     * 设置着陆页方向，设置后不再使用着陆页流系统
     */
    public void setLandingPageDirection(boolean isLandingVertical) {
        // Choosing a direction turns the flow system off, and no shown setter turns it back on.
        this.isLandingPageFlowSystem = false;
        this.isLandingVertical = isLandingVertical;
    }

    /**
     * Only positive values count, and the smaller value wins. From the default 3000, passing 5000
     * keeps 3000, passing 1000 sets 1000, and passing 0 is ignored.
     */
    public void setTimeout(long time) {
        if (time > 0) {
            mTimeOut = Math.min(mTimeOut, time);
        }
    }

    /**
     * 着陆页全屏覆盖功能，默认true为全屏覆盖
     */
    public void setToggleFullLandingPage(boolean toggle) {
        toggleFullLandingPage = toggle;
    }

    /**
     * 摇一摇点击
     */
    public void shakeClick() {
        try {
            if (mAdLoader != null) {
                mAdLoader.shakeClick();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 展示广告
     */
    public void showAd() {
        // Acts only on ads deferred with doNoShow; when mIsShow is true the call does nothing. The
        // one-shot flag is set before the attempt, so a failed attempt still uses up the single
        // show. Other ad types, or a missing loader or posId, fail with code 101.
        try {
            if (!mIsShow) {
                if (mIsCallShow) {
                    ALog.d("", "广告素材只能展示一次");
                    return;
                }
                mIsCallShow = true;
                if (this instanceof JZBannerAd || this instanceof JZSplashAd || this instanceof JZRewardVideoAd) {
                    if (mAdLoader != null && mPosId != null) {
                        mAdLoader.showAd();
                        return;
                    }
                }
                if (getAdListener() != null) {
                    getAdListener().onAdFailed(new JZAdError(101, "show ad error"));
                }
            }
        } catch (Throwable e) {
            if (getAdListener() != null) {
                getAdListener().onAdFailed(new JZAdError(101, "show ad error"));
            }

        }
    }
}
