/*
 * Wraps the mall endpoints of YouzanServer in RxJava Observables and gives subclasses one private
 * preferences file through getSp. Each call builds the Retrofit service and subscribes on the IO
 * scheduler. It then either delivers on the main thread or maps the raw reply to a simpler value.
 * The mapped calls, checkCartStatus, checkOrderStatus and browseCollect, have no observeOn, so
 * their values arrive off the main thread. Nothing is sent until a caller subscribes.
 */
package com.fenvatia.haoqing.mall.model;

import io.reactivex.Observable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.mall.bean.MallCouponsDataBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import java.io.File;

import retrofit2.Response;

import app.date.PhotoUtil;

public class YouzanMode extends BaseModel {
    public static final String SP_NAME = "FenvatiaYouzanMall";
    private final int orderNum = 0;

    /**
     * Every AdModel key lives in this one file; MODE_PRIVATE limits it to this app.
     */
    public SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 用户登陆
     */
    public Observable<HttpResponse<YouzanLoginBean>> login(int userId) {
        // The int id becomes a string by concatenation, so 42 is sent as "42".
        return getRetrofitService(YouzanServer.class)
                .login(userId + "")
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检测购物车消息
     */
    public Observable<Boolean> checkCartStatus() {
        return getRetrofitService(YouzanServer.class)
                .getCartMessage()
                .subscribeOn(obtainIoThread())
                .map(new Function<HttpResponse<JSONObject>, Boolean>() {
                    @Override
                    public Boolean apply(HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                        // Emits true only when data has youzanCartStatus equal to 1. A missing
                        // key, any other value, or a null response or null data gives false.
                        if (jsonObjectHttpResponse != null && jsonObjectHttpResponse.getData() != null) {
                            JSONObject data = jsonObjectHttpResponse.getData();
                            boolean isOpen = false;
                            if (data.containsKey("youzanCartStatus")) {
                                int result = data.getIntValue("youzanCartStatus");
                                isOpen = result == 1;
                            }
                            return isOpen;
                        } else {
                            return false;
                        }
                    }
                });
    }

    /**
     * 检测订单消息
     */
    public Observable<JSONObject> checkOrderStatus(long startTime) {
        return getRetrofitService(YouzanServer.class)
                .getOrderMessage(startTime)
                .subscribeOn(obtainIoThread())
                .map(new Function<HttpResponse<JSONObject>, JSONObject>() {
                    @Override
                    public JSONObject apply(HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                        // A null response maps to null. Otherwise the data field is passed on as
                        // it is, or as an empty JSONObject when it is null.
                        if (jsonObjectHttpResponse != null) {
                            return jsonObjectHttpResponse.getData() != null ? jsonObjectHttpResponse.getData() : new JSONObject();
                        } else {
                            return null;
                        }
                    }
                });
    }

    /**
     * 点击收藏
     */
    public Observable<Response<HttpResponse<JSONObject>>> clickCollect(String redirectUrl, String desc, String imgUrl) {
        // Returns the full Retrofit Response, so callers can read the HTTP status and headers as
        // well as the body.
        return getRetrofitService(YouzanServer.class)
                .clickCollect(redirectUrl, desc, imgUrl)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 浏览收藏
     */
    public Observable<JSONObject> browseCollect(String goodsUrl) {
        return getRetrofitService(YouzanServer.class)
                .browseCollect(goodsUrl)
                .subscribeOn(obtainIoThread())
                .map(new Function<HttpResponse<JSONObject>, JSONObject>() {
                    @Override
                    public JSONObject apply(HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                        // Any non-null response becomes an empty JSONObject. The returned data is
                        // dropped, so callers learn only that the call finished.
                        if (jsonObjectHttpResponse != null) {
                            return new JSONObject();
                        } else {
                            return null;
                        }
                    }
                });
    }

    /**
     * 保存图片到本地
     *
     * @param url     保存图片地址
     */
    public Observable<Boolean> download(Context context, String url) {
        return getRetrofitService(YouzanServer.class)
                .download(url)
                .flatMap(ResponseBody -> {
                    // The file name is the text after the last slash, so .../img/a.jpg gives
                    // a.jpg. A URL with no slash is used whole, since lastIndexOf returns -1.
                    final String fileName = url.substring(url.lastIndexOf("/") + 1);

                    // Files go in a fenvatia subfolder of the app's external pictures directory.
                    String filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/fenvatia";
                    File dir = new File(filePath);
                    if (!dir.exists()) {
                        // If the folder cannot be created, the body is closed and false is
                        // emitted without saving anything.
                        if (!dir.mkdirs()) {
                            ResponseBody.close();
                            return Observable.just(false);
                        }
                    }

                    // Runs on the IO scheduler set below, so streaming the body to disk stays off
                    // the main thread; the Boolean from saveImageToGallery is passed on, and
                    // disposal also runs on the IO scheduler.
                    return Observable.just(PhotoUtil.saveImageToGallery(context, ResponseBody.byteStream(), dir, fileName));
                })
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查新人专享优惠券
     */
    public Observable<HttpResponse<MallCouponsDataBean>> checkNewUserCouponsStatus() {
        return getRetrofitService(YouzanServer.class)
                .checkNewUserCouponsStatus()
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 领取新人优惠券
     */
    public Observable<HttpResponse<MallCouponsDataBean>> receiveNewUserCouponsStatus() {
        // Unlike checkNewUserCouponsStatus, this is a form POST and sends 1 as versionCode.
        return getRetrofitService(YouzanServer.class)
                .receiveNewUserCouponsBean(1)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
