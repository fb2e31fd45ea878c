/*
 * Builds the ad loader for a pos id. It checks that the config holds pos entries for that id and
 * at least one platform entry, then wraps those entries in a StrategyAdLoader; otherwise it
 * returns null.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.AdLoaderImpl;
import cn.zallazo.admin.api.FunctionConfig;
import cn.zallazo.admin.api.bean.PlatformInfoBean;
import cn.zallazo.admin.api.bean.PosInfoBean;

import java.util.List;

/**
 * 创建各种类型广告加载器入口
 */
public abstract class AdLoaderFactory {

    /**
     * 创建广告加载器AdAdapter对象，用于加载广告
     * 参数校验：posId(标识广告Pos位)非空，adLoader(加载广告回调)非空，广告Pos位信息不空，平台信息不空
     *
     * @param posId 广告Pos位Id
     * @param adLoaderImpl  加载广告UI回调
     * @return  null or Object
     */
    public static AdAdapter createLoader(String posId, AdLoaderImpl adLoaderImpl) {
        if (posId == null || adLoaderImpl == null) {
            return null;
        }

        AdAdapter adAdapter = null;

        List<PlatformInfoBean> platformBeans = FunctionConfig.instance().getPlatformInfo();
        List<PosInfoBean> posInfoBeans = FunctionConfig.instance().getPosInfo(posId);

        // A null or empty pos list, or a null or empty platform list, leaves adAdapter null, so
        // callers must check the result for null.
        if (posInfoBeans != null && posInfoBeans.size() > 0) {
            if (platformBeans != null && platformBeans.size() > 0) {
                PlatformInfoBean platformBean = platformBeans.get(0);
                adAdapter = new StrategyAdLoader(posId, adLoaderImpl);
                // setAds receives the full pos list for the id, not a single entry.
                adAdapter.setAds(posInfoBeans);
            }
        }

        return adAdapter;
    }

}
