/*
 * Declares a Retrofit service for the main list screen: two form-encoded POSTs report a product
 * click (redirect URL, description, image URL) and a product browse (goods URL), and a GET fetches
 * the home activity entry. Each call returns an RxJava Observable of the whole Retrofit Response,
 * so callers can check the HTTP status as well as read the ServerResponse body.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import com.fenvatia.scale.app.student.common.net.ServerResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MainListNetService {
    /**
     * 上报商品点击
     */
    @FormUrlEncoded
    @POST("youzan/goods/click/collect.d")
    Observable<Response<ServerResponse>> clickCollect(@Field("redirectUrl") String redirectUrl,
                                             @Field("desc") String desc,
                                             @Field("imgUrl") String imgUrl);

    /**
     * 上报商品浏览
     */
    @FormUrlEncoded
    @POST("youzan/goods/browse/collect.d")
    Observable<Response<ServerResponse>> browseCollect(@Field("goodsUrl") String goodsUrl);


    /**
     * 获取首页活动入口
     */
    @GET("bbs/firstpage-entry/activity-entry.json?versionCode=2")
    Observable<Response<ServerResponse<ActivityEntry>>> getActivityEntry();
}
