/*
 * Base for unified ad objects: the platform name and third-party position id come from the
 * PosInfoBean, and release state is delegated to the adapter that loaded the ad. Either may be
 * null, which gives null or false.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.adapter.AdapterAdLoaderImp;
import cn.zallazo.admin.ad.bean.JZUnifiedAdInfo;
import cn.zallazo.admin.api.bean.PosInfoBean;

public abstract class BaseAdInfo implements JZUnifiedAdInfo {

    private PosInfoBean mPosInfo;
    private AdapterAdLoaderImp mAdAdapter;

    public BaseAdInfo(PosInfoBean posInfo, AdapterAdLoaderImp adAdapter) {
        mPosInfo = posInfo;
        mAdAdapter = adAdapter;
    }

    @Override
    public String getPlatform() {
        return mPosInfo != null ? mPosInfo.getPosPlatform() : null;
    }

    @Override
    public String getPlatformPosId() {
        return mPosInfo != null ? mPosInfo.getThirdPosId() : null;
    }


    /**
     * 是否已回收
     */
    @Override
    public boolean isReleased() {
        if (mAdAdapter != null) {
            return mAdAdapter.isReleased();
        }
        return false;
    }

    /**
     * 回收
     */
    @Override
    public void release() {
        if (mAdAdapter != null) {
            mAdAdapter.release();
        }
    }

    @Override
    public int getPlatformIcon() {
        // 0 is not a valid Android resource id, so by default there is no platform icon;
        // subclasses can override this.
        return 0;
    }
}
