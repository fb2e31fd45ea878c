/*
 * Builds each points-center request from the Retrofit service interface that BaseModel supplies.
 * Every call passes through onMain, so the request subscribes on BaseModel's io scheduler and
 * callbacks arrive on the Android main thread. Endpoints that take the app's version code read it
 * from the application context each time. Nothing is cached: each method returns a new Observable,
 * and the request is sent when it is subscribed.
 */
package com.fenvatia.haoqing.integral;

import java.util.List;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.integral.bean.IntegralNotificationBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import appcontext.AppContextHolder;
import device.AndroidUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Points center data: home, tasks, history, bubbles, banners and the new-user goods. Every request
 * runs on the io thread and answers on the main thread.
 */
public class IntegralModel extends BaseModel {

    /**
     * Looked up on every call instead of being held in a field.
     */
    private IntegralHttpService service() {
        return getRetrofitService(IntegralHttpService.class);
    }

    /**
     * subscribeOn moves the request off the main thread, and observeOn then hands onNext, onError
     * and onComplete to the main thread so subscribers can touch views.
     */
    private <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads from the application context, so no Activity is needed.
     */
    private static int versionCode() {
        return AndroidUtils.getVersionCode(AppContextHolder.getContext());
    }

    public Observable<HttpResponse<IntegralHomeBean>> getHomeData() {
        return onMain(service().getCreditHome(versionCode()));
    }

    /** The new-user tasks. */
    public Observable<HttpResponse<List<TaskListBean>>> getTaskList() {
        return onMain(service().getNewTask(versionCode()));
    }

    public Observable<HttpResponse<List<TaskListBean>>> getMultiTaskList() {
        return onMain(service().getMultiTask(versionCode()));
    }

    public Observable<HttpResponse<List<TaskListBean>>> getMultiTasks() {
        // Same request and scheduling as getMultiTaskList, reachable under a second name.
        return getMultiTaskList();
    }

    /**
     * page and rows go to the server as given, with no version code and no range check here.
     */
    public Observable<HttpResponse<List<TaskHistory>>> getHistoryData(int page, int rows) {
        return onMain(service().creditHistory(page, rows));
    }

    public Observable<HttpResponse<List<IntegranBannerBean>>> getBannerList() {
        return onMain(service().getCreditFamily(versionCode()));
    }

    /** Collects the bubbles whose log ids are given, comma separated. */
    public Observable<HttpResponse<String>> collectHubble(String logIds) {
        // The id string is forwarded unchanged, with no splitting or validation.
        return onMain(service().changeCredit(logIds));
    }

    public Observable<HttpResponse<IntegralNotificationBean>> getNotificationConfig() {
        return onMain(service().getNotificationConfig());
    }

    public Observable<HttpResponse<GoodsList>> getGoodsList() {
        return onMain(service().getGoodsList(versionCode()));
    }

    public Observable<HttpResponse<OrderBean>> exchangeGoods(int goodsId) {
        return onMain(service().exchangeGoods(goodsId));
    }

    public Observable<HttpResponse<OrderBean>> seckillGoods(int goodsId) {
        return onMain(service().seckillGoods(goodsId));
    }

    public Observable<SimpleHttpResponse> submitOrderAddress(int orderId, String name, String phone, String address) {
        return onMain(service().submitOrderAddress(orderId, name, phone, address));
    }
}
