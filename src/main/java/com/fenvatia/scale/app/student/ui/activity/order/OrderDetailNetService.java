/*
 * Retrofit declarations for the order page's two form-encoded POSTs, both sending the Issign:open
 * header. getOrderDetail gives an Observable of the parsed OrderBean. confirmPay gives a raw Call
 * of the response body, so the caller must execute or enqueue it and parse the payment reply
 * itself.
 */
package com.fenvatia.scale.app.student.ui.activity.order;


import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OrderDetailNetService {

    @Headers("Issign:open")
    @FormUrlEncoded
    @POST("order/single-save.d")
    Observable<Response<OrderBean>> getOrderDetail(@Field("id") String id, @Field("skuId") String skuId,
                                                 @Field("regionId") String regionId, @Field("versionCode") String versionCode);

    @Headers("Issign:open")
    @FormUrlEncoded
    @POST("order/trade.d")
    Call<ResponseBody> confirmPay(@Field("orderNo") String orderNo, @Field("tradeType") String tradeType,
                        @Field("phoneNo") String phoneNo, @Field("regionId") String regionId,
                        @Field("versionCode") String versionCode);
}
