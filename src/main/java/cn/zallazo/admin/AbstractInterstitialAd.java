/*
 * Base for interstitial ad info objects. Platform data is read from the PosInfoBean, and the
 * release calls go to the adapter. Each accessor checks for null first, so a missing bean or
 * adapter gives null, false or no action instead of an exception.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.adapter.AdapterAdLoaderImp;
import cn.zallazo.admin.ad.bean.JZInterstitialAdInfo;
import cn.zallazo.admin.api.bean.PosInfoBean;

public abstract class AbstractInterstitialAd implements JZInterstitialAdInfo {

    private PosInfoBean mPosInfo;

    private AdapterAdLoaderImp mAdAdapter;

    public AbstractInterstitialAd(PosInfoBean mPosInfo, AdapterAdLoaderImp mAdAdapter) {
        this.mPosInfo = mPosInfo;
        this.mAdAdapter = mAdAdapter;
    }


    /**
     * 平台标识
     * @return 返回平台标识字符串，例如Google,广点通等
     */
    @Override
    public String getPlatform() {
        if (mPosInfo != null) {
            return mPosInfo.getPosPlatform();
        }
        return null;
    }

    /**
     * 平台标识
     * @return 平台标识图标资源，这里固定为0
     */
    @Override
    public int getPlatformIcon() {
        // Subclasses that have an icon override this to return its resource id; the base class
        // returns 0.
        return 0;
    }


    /**
     * Returns the third-party slot id from PosInfoBean, or null when no bean was supplied.
     */
    @Override
    public String getPlatformPosId() {
        if (mPosInfo != null) {
            return mPosInfo.getThirdPosId();
        }
        return null;
    }

    /**
     * 判断广告对象是否已销毁
     *
     * @return 已销毁true, 否则false
     */
    @Override
    public boolean isReleased() {
        if (mAdAdapter != null) {
            return mAdAdapter.isReleased();
        }
        return false;
    }

    /**
     * 销毁广告对象
     */
    @Override
    public void release() {
        if (mAdAdapter != null) {
            mAdAdapter.release();
        }
    }
}
