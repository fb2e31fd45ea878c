/*
 * Fetches the user's bound device list and the recommended device list from DeviceHttpService,
 * using the Retrofit service that BaseModel provides. Each call subscribes on the base model's IO
 * scheduler and delivers its result on the Android main thread, so subscribers can update views
 * directly.
 */
package app.device.data;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.device.net.DeviceHttpService;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceRecommendListBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 设备列表数据仓库
 * 负责设备列表相关的网络数据获取
 */
public class DeviceListRepository extends BaseModel {

    /**
     * 获取已绑定设备列表
     */
    public Observable<HttpResponse<List<DeviceMainListBean>>> fetchBoundDevices() {
        return getRetrofitService(DeviceHttpService.class)
                .getBindUiList(3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same threading as fetchBoundDevices, with the fixed request argument 1 instead of
     * 3.
     */
    public Observable<HttpResponse<List<DeviceRecommendListBean>>> fetchRecommendedDevices() {
        return getRetrofitService(DeviceHttpService.class)
                .getRecommendList(1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
