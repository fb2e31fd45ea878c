/*
 * Wraps one adapter loader together with a load state. The platform callbacks set the state to 1
 * on success or -1 on failure, then call the outer listener's onResult, which takes no arguments.
 * The listener reads the outcome through isLoaded.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.ad.adapter.AdapterAdLoader;
import cn.zallazo.admin.ad.adapter.AdapterAdLoaderCallback;
import cn.zallazo.admin.api.bean.PosInfoBean;
import cn.zallazo.admin.util.ALog;

/**
 * 广告平台请求后回调类。
 * 为了提供加载模块对外回调接口。
 */
public class AdLoaderCallbackHolder implements AdapterAdLoaderCallback {
    public String tag = this.getClass().getSimpleName();

    public int state;// 加载状态: 0 未完成, 1 成功, -1 失败

    public AdapterAdLoader adapterLoader;// 加载适配器AdapterAdLoader

    public AdLoaderCallbackHolder.AdLoadListener listener;

    public AdLoaderCallbackHolder(AdapterAdLoader adapterLoader, AdLoaderCallbackHolder.AdLoadListener listener) {
        this.adapterLoader = adapterLoader;
        this.listener = listener;
        this.state = 0;
    }

    /**
     * Only success counts: pending (0) and failed (-1) both return false, so a caller cannot tell
     * them apart here.
     */
    public boolean isLoaded() {
        return state == 1;
    }

    public AdapterAdLoader getAdapterLoader() {
        return adapterLoader;
    }

    @Override
    public void onLoadAdObjectFailed(PosInfoBean posInfoBean) {
        ALog.i(tag, "onLoadAdObjectFailed: " + posInfoBean);
        // The state is set before notifying, so a listener that calls isLoaded inside onResult
        // sees the final value.
        state = -1;
        if (listener != null) {
            listener.onResult();
        }
    }

    @Override
    public void onLoadAdObjectSucceed(PosInfoBean posInfoBean) {
        ALog.i(tag, "onLoadAdObjectSucceed: " + posInfoBean);
        state = 1;
        if (listener != null) {
            listener.onResult();
        }
    }

    /**
     * 供外层使用,通知广告加载结果
     */
    public interface AdLoadListener {
        void onResult();
    }
}
