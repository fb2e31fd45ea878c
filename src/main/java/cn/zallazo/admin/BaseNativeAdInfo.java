/*
 * Base for native ad info objects that answer platform questions from a PosInfoBean and lifecycle
 * questions from an adapter loader, with fixed fallbacks when either is null.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.adapter.AdapterAdLoaderImp;
import cn.zallazo.admin.ad.bean.JZNativeAdInfo;
import cn.zallazo.admin.api.bean.PosInfoBean;

public abstract class BaseNativeAdInfo implements JZNativeAdInfo {

    private PosInfoBean mPosInfo;
    private AdapterAdLoaderImp mAdAdapter;

    public BaseNativeAdInfo(PosInfoBean posInfo, AdapterAdLoaderImp adAdapter) {
        this.mPosInfo = posInfo;
        this.mAdAdapter = adAdapter;
    }

    @Override
    public String getPlatform() {
        return mPosInfo != null ? mPosInfo.getPosPlatform() : null;
    }

    @Override
    public int getPlatformIcon() {
        // Always 0 here; subclasses may override it.
        return 0;
    }


    @Override
    public String getPlatformPosId() {
        return mPosInfo != null ? mPosInfo.getThirdPosId() : null;
    }


    /**
     * @return 返回Activity的状态，当前的Activity是否是Resume状态
     */
    @Override
    public boolean isActResume() {
        // Without an adapter the activity is treated as resumed.
        return mAdAdapter != null ? mAdAdapter.isActResume() : true;
    }

    /**
     * @return 是否已经取消
     */
    @Override
    public boolean isReleased() {
        // Without an adapter the ad is reported as not released.
        return mAdAdapter != null ? mAdAdapter.isReleased() : false;
    }

    @Override
    public void release() {
        if (mAdAdapter != null) {
            // Checks the released state first so the adapter's release is not called again once it
            // reports released.
            if (!isReleased()) {
                mAdAdapter.release();
            }
        }
    }
}
