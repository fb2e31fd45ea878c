/*
 * Maps each ad platform's enum name to fully qualified class names: one for its SDK initializer,
 * and one for its loader in each ad format. The maps hold name strings, not classes, so nothing
 * here loads those classes. All entries are filled once in the static block. A platform that is
 * missing from a format's map has no loader name for that format.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.bean.AdPlatforms;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册各个平台插件初始入口和对于插件广告加载器
 */
public abstract class AdLoaderRegistry {

    /** 各广告平台初始化类名集合 */
    public static final Map initClasses = new HashMap();

    /** 各广告类型类名集合,banner类 */
    public static final Map bannerLoaders;

    /** 各广告类型类名集合,原生类 */
    public static final Map nativeLoaders;

    /** 各广告类型类名集合,插页类 */
    public static final Map interstitialLoaders;

    /** 各广告类型类名集合,信息流类 */
    public static final Map unifiedLoaders;
    /**
     * Splash loader names are registered for seven platforms; jz and lingu have no entry.
     */
    public static final Map splashLoaders;
    /**
     * Reward loader names are registered for zhike, channel, baidu and duomeng only.
     */
    public static final Map rewardLoaders;
    /**
     * Float loader names are registered for zhike and channel only.
     */
    public static final Map floatLoaders;

    static {
        // Keys are AdPlatforms enum name() strings, so lookups must use the same names. The raw
        // maps accept any Object as a key, and get returns null for a platform that has no entry.
        initClasses.put(AdPlatforms.gdt.name(), "cn.zallazo.admin.gdt.GdtThirdSdkInit");// 广点通初始化
        initClasses.put(AdPlatforms.jz.name(), "cn.zallazo.admin.jz.JZThirdSdkInit");// JZ初始化
        initClasses.put(AdPlatforms.channel.name(), "cn.zallazo.admin.channel.ChannelThirdSdkInit");// 渠道初始化
        initClasses.put(AdPlatforms.zhike.name(), "cn.zallazo.admin.zhike.ZhiKeThirdSdkInit");// ZhiKe初始化
        initClasses.put(AdPlatforms.csj.name(), "cn.zallazo.admin.csj.CsjThirdSdkInit");// 穿山甲初始化
        initClasses.put(AdPlatforms.google.name(), "cn.zallazo.admin.google.GoogleThirdSdkInit");// 谷歌初始化
        // The lingu names sit in a different package tree, so they do not follow the
        // cn.zallazo.admin.<platform> pattern that the other entries use.
        initClasses.put(AdPlatforms.lingu.name(), "com.lingu.adapter.mht.ad.LinguSdkInit");// Lingu初始化
        initClasses.put(AdPlatforms.baidu.name(), "cn.zallazo.admin.baidu.BaiduThirdSdkInit");// 百度初始化
        initClasses.put(AdPlatforms.duomeng.name(), "cn.zallazo.admin.domob.DomobThirdSdkInit");// 多盟初始化

        // The banner map covers eight of the nine initialized platforms; baidu has no entry, so a
        // banner lookup for baidu returns null.
        bannerLoaders = new HashMap();
        bannerLoaders.put(AdPlatforms.gdt.name(), "cn.zallazo.admin.gdt.GdtBannerAdLoader");
        bannerLoaders.put(AdPlatforms.jz.name(), "cn.zallazo.admin.jz.JZBannerAdLoader");
        bannerLoaders.put(AdPlatforms.channel.name(), "cn.zallazo.admin.channel.ChannelBannerAdLoader");
        bannerLoaders.put(AdPlatforms.zhike.name(), "cn.zallazo.admin.zhike.ZhiKeBannerAdLoader");
        bannerLoaders.put(AdPlatforms.csj.name(), "cn.zallazo.admin.csj.CsjBannerAdLoader");
        bannerLoaders.put(AdPlatforms.google.name(), "cn.zallazo.admin.google.GoogleBannerAdLoader");
        bannerLoaders.put(AdPlatforms.lingu.name(), "com.lingu.adapter.mht.ad.LinguBannerAdLoader");
        // duomeng keys map to classes in the domob package here and in every later map.
        bannerLoaders.put(AdPlatforms.duomeng.name(), "cn.zallazo.admin.domob.DomobBannerAdLoader");

        // The native map has every initialized platform except jz. jz appears only in the banner
        // map among the format maps.
        nativeLoaders = new HashMap();
        nativeLoaders.put(AdPlatforms.gdt.name(), "cn.zallazo.admin.gdt.GdtNativeAdLoader");
        nativeLoaders.put(AdPlatforms.channel.name(), "cn.zallazo.admin.channel.ChannelNativeAdLoader");
        nativeLoaders.put(AdPlatforms.zhike.name(), "cn.zallazo.admin.zhike.ZhiKeNativeAdLoader");
        nativeLoaders.put(AdPlatforms.csj.name(), "cn.zallazo.admin.csj.CsjNativeAdLoader");
        nativeLoaders.put(AdPlatforms.google.name(), "cn.zallazo.admin.google.GoogleNativeAdLoader");
        nativeLoaders.put(AdPlatforms.lingu.name(), "com.lingu.adapter.mht.ad.LinguNativeAdLoader");
        nativeLoaders.put(AdPlatforms.baidu.name(), "cn.zallazo.admin.baidu.BaiduNativeAdLoader");
        nativeLoaders.put(AdPlatforms.duomeng.name(), "cn.zallazo.admin.domob.DomobNativeAdLoader");

        // Interstitial entries cover the same platforms as the native map: every initialized
        // platform except jz.
        interstitialLoaders = new HashMap();
        interstitialLoaders.put(AdPlatforms.gdt.name(), "cn.zallazo.admin.gdt.GdtInterstitialAdLoader");
        interstitialLoaders.put(AdPlatforms.channel.name(), "cn.zallazo.admin.channel.ChannelInterstitialAdLoader");
        interstitialLoaders.put(AdPlatforms.zhike.name(), "cn.zallazo.admin.zhike.ZhiKeInterstitialAdLoader");
        interstitialLoaders.put(AdPlatforms.csj.name(), "cn.zallazo.admin.csj.CsjInterstitialAdLoader");
        interstitialLoaders.put(AdPlatforms.google.name(), "cn.zallazo.admin.google.GoogleInterstitialAdLoader");
        interstitialLoaders.put(AdPlatforms.lingu.name(), "com.lingu.adapter.mht.ad.LinguInterstitialAdLoader");
        interstitialLoaders.put(AdPlatforms.baidu.name(), "cn.zallazo.admin.baidu.BaiduInterstitialAdLoader");
        interstitialLoaders.put(AdPlatforms.duomeng.name(), "cn.zallazo.admin.domob.DomobInterstitialAdLoader");

        // For baidu and duomeng, the unified entry names their self-render native loaders. csj,
        // google, lingu and jz have no unified entry.
        unifiedLoaders = new HashMap();
        unifiedLoaders.put(AdPlatforms.gdt.name(), "cn.zallazo.admin.gdt.GdtUnifiedAdLoader");
        unifiedLoaders.put(AdPlatforms.channel.name(), "cn.zallazo.admin.channel.ChannelUnifiedAdLoader");
        unifiedLoaders.put(AdPlatforms.zhike.name(), "cn.zallazo.admin.zhike.ZhiKeUnifiedAdLoader");
        unifiedLoaders.put(AdPlatforms.baidu.name(), "cn.zallazo.admin.baidu.BaiduSelfRenderNativeAdLoader");
        unifiedLoaders.put(AdPlatforms.duomeng.name(), "cn.zallazo.admin.domob.DomobSelfRenderNativeAdLoader");

        // Entries here are put in a different order than in the other maps, but HashMap keeps no
        // order, so the order carries no priority.
        splashLoaders = new HashMap();
        splashLoaders.put(AdPlatforms.zhike.name(), "cn.zallazo.admin.zhike.ZhiKeSplashAdLoader");
        splashLoaders.put(AdPlatforms.channel.name(), "cn.zallazo.admin.channel.ChannelSplashAdLoader");
        splashLoaders.put(AdPlatforms.gdt.name(), "cn.zallazo.admin.gdt.GdtSplashAdLoader");
        splashLoaders.put(AdPlatforms.csj.name(), "cn.zallazo.admin.csj.CsjSplashAdLoader");
        splashLoaders.put(AdPlatforms.google.name(), "cn.zallazo.admin.google.GoogleSplashAdLoader");
        splashLoaders.put(AdPlatforms.baidu.name(), "cn.zallazo.admin.baidu.BaiduSplashAdLoader");
        splashLoaders.put(AdPlatforms.duomeng.name(), "cn.zallazo.admin.domob.DomobSplashAdLoader");

        // Only four platforms can serve reward ads, so a reward lookup for gdt, csj, google, lingu
        // or jz returns null.
        rewardLoaders = new HashMap();
        rewardLoaders.put(AdPlatforms.zhike.name(), "cn.zallazo.admin.zhike.ZhiKeRewardAdLoader");
        rewardLoaders.put(AdPlatforms.channel.name(), "cn.zallazo.admin.channel.ChannelRewardAdLoader");
        rewardLoaders.put(AdPlatforms.baidu.name(), "cn.zallazo.admin.baidu.BaiduRewardVideoAdLoader");
        rewardLoaders.put(AdPlatforms.duomeng.name(), "cn.zallazo.admin.domob.DomobRewardVideoAdLoader");

        // The float map is the smallest: only zhike and channel.
        floatLoaders = new HashMap();
        floatLoaders.put(AdPlatforms.zhike.name(), "cn.zallazo.admin.zhike.ZhiKeFloatAdLoader");
        floatLoaders.put(AdPlatforms.channel.name(), "cn.zallazo.admin.channel.ChannelFloatAdLoader");
    }
}
