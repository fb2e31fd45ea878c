/*
 * Wraps calls on AppHttpService, obtained through the inherited getRetrofitService, for upgrade
 * checks, dictionaries, recommended goods and weight confirmation. Every method returns an
 * Observable that subscribes and unsubscribes on the scheduler from obtainIoThread and delivers
 * results on the Android main thread. Subscribers may therefore touch views directly but must not
 * block. Callers own the subscription and its disposal.
 */
package app.remote.api;

import io.reactivex.Observable;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.http.app.AppHttpService;
import com.fenvatia.haoqing.ui.activity.main.body.RecommendGoodsListBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import app.update.UpdateInfo;

import java.util.HashMap;

import device.AndroidUtils;

/**
 * App应用相关API客户端
 * 专门处理应用级别的网络请求
 */
public class AppApiClient extends BaseModel {

    /**
     * 检查App升级
     */
    public Observable<HttpResponse<UpdateInfo>> checkAppUpgrade() {
        // These device and version values are read when the method is called, not when the
        // Observable is subscribed, so a kept Observable sends the values captured at creation.
        final String appVersion = AndroidUtils.getAppVersionName(BaseApplication.mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", AndroidUtils.getUuid(BaseApplication.mContext));
        params.put("platform", "2");
        params.put("appVersion", appVersion);
        params.put("phoneType", Build.MODEL);
        params.put("systemVersion", String.valueOf(Build.VERSION.RELEASE));
        return getRetrofitService(AppHttpService.class)
                .getAppUpgrade(params)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取通用字典列表
     */
    public Observable<HttpResponse<JSONObject>> getCommonDict(String dictType) {
        // dictType is forwarded unchanged, and the JSONObject body is left for the caller to
        // interpret.
        return getRetrofitService(AppHttpService.class)
                .getCommonDictList(dictType)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取主页推荐商品列表
     */
    public Observable<HttpResponse<RecommendGoodsListBean>> getHomeRecommendGoodsList2(String recommendId) {

        // The second argument is always 2 for this method, and recommendId passes through
        // unchanged.
        return getRetrofitService(AppHttpService.class)
                .getHomeRecommendGoodsList(recommendId, 2)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 确认无脂体重
     */
    public Observable<HttpResponse<String>> confirmNoFatWeight(String weight, int weightId) {
        // weightId goes to the service as a decimal string, e.g. 42 becomes "42", while weight is
        // passed as given.
        return getRetrofitService(AppHttpService.class)
                .messageConfirmNoFatWeight(weight, weightId + "")
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 确认自我体重
     */
    public Observable<HttpResponse<String>> confirmSelfWeight(String weight, int weightId) {
        // Same chain as confirmNoFatWeight, but it calls the self-weight service method.
        return getRetrofitService(AppHttpService.class)
                .messageConfirmSelfWeight(weight, weightId + "")
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
