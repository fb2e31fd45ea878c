/*
 * Base model for the mall feature. It builds Retrofit calls to YouzanServer on the io scheduler
 * and, for some calls, maps the wrapped HttpResponse to a plain value. It also supplies the
 * private SharedPreferences file that AdModel uses for its ad cache. clickCollect and login
 * deliver results on the main thread. browseCollect, checkOrderStatus and checkCartStatus set no
 * observe scheduler, so their results arrive off the main thread unless the subscriber switches.
 */
package com.fenvatia.scale.app.youzan.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.net.ServerResponse;
import com.fenvatia.scale.ui.base.BaseModel;

import io.reactivex.Observable;

import retrofit2.Response;

import unnamed.ListMapper;
import unnamed.MainScheduler;

public class YouzanMode extends BaseModel {

    /**
     * Every subclass shares this one preferences file.
     */
    public static final String SP_NAME               = "FenvatiaYouzanMall";

    private int orderNum = 0;

    /**
     * Returns the raw Retrofit Response, so callers check the HTTP status themselves.
     */
    public Observable<Response<ServerResponse>> clickCollect(String url, String goodsType,String goodsId) {
        return getRetrofitService(YouzanServer.class)
                .clickCollect(url, goodsType,goodsId)
                .subscribeOn(obtainIoThread())
                .observeOn(MainScheduler.mainThread());
    }


    public Observable<JSONObject> browseCollect(String url) {
        return getRetrofitService(YouzanServer.class)
                .browseCollect(url)
                .subscribeOn(obtainIoThread())
                .map(new ListMapper<HttpResponse<JSONObject>, JSONObject>() {
                    @Override
                    public JSONObject apply(HttpResponse<JSONObject> httpResponse) throws Exception {
                        // Any non-null response maps to a new empty JSONObject; the server's data
                        // is not passed on.
                        if (httpResponse != null) {
                            return new JSONObject();
                        } else {
                            return null;
                        }
                    }
                });
    }

    public Observable<JSONObject> checkOrderStatus(long startTime) {
        return getRetrofitService(YouzanServer.class)
                .getOrderMessage(startTime)
                .subscribeOn(obtainIoThread())
                .map(new ListMapper<HttpResponse<JSONObject>, JSONObject>() {
                    @Override
                    public JSONObject apply(HttpResponse<JSONObject> httpResponse) throws Exception {
                        if (httpResponse != null) {
                            // Passes the data field through unchanged, and that field may itself
                            // be null.
                            return httpResponse.getData();
                        } else {
                            return null;
                        }
                    }
                });
    }

    /**
     *     1：有消息
     */
    public Observable<Boolean> checkCartStatus() {
        return getRetrofitService(YouzanServer.class)
                .getCartMessage()
                .subscribeOn(obtainIoThread())
                .map(new ListMapper<HttpResponse<JSONObject>, Boolean>() {
                    @Override
                    public Boolean apply(HttpResponse<JSONObject> httpResponse) throws Exception {
                        // True only when data holds youzanCartStatus equal to 1; a missing key,
                        // null data or any other value gives false.
                        if (httpResponse != null && httpResponse.getData() != null && httpResponse.getData().
                                containsKey("youzanCartStatus") &&
                                httpResponse.getData().getIntValue("youzanCartStatus") == 1) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
    }


    protected SharedPreferences getSp(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(SP_NAME, 0);
    }

    public Observable<HttpResponse<YouzanLoginBean>> login( int userId) {
        // The int id is sent as its decimal text; for example, 42 becomes "42".
        return getRetrofitService(YouzanServer.class)
                .login(userId+"")
                .subscribeOn(obtainIoThread()).
                        observeOn(MainScheduler.mainThread());
    }


}
