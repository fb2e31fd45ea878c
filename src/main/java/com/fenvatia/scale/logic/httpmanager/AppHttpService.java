package com.fenvatia.scale.logic.httpmanager;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.main.body.BodyRecommendBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * app http 协议服务
 */
public interface AppHttpService {

    /**
     * 获取在线参数
     */
    @GET("https://apisvr.scaleapp.example/api/android//apps/get-online-parameter-list.json?umAppKey=YOUR_UMENG_APP_KEY&appId=1&type=1")
    @Headers("Domain-Name:https://apisvr.scaleapp.example/api/android/")
    Observable<HttpResponse<OnLineParameterBean>> getOnLineParameter();

    /**
     * 删除体重数据
     */
    @FormUrlEncoded
    @POST("scale/update-weight.d")
    Observable<HttpResponse<String>> deleteWeightObservable(@Field("timestamplist") String lists);

    /**
     * 获取推荐列表
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.scaleapp.example/")
    @POST("https://restapi.scaleapp.example//behaviour/android/recommend/list.json")
    Observable<HttpResponse<BodyRecommendBean>> getBodyRecommend(@Field("weightInfo")String recommendSting);

    /**
     * 获取推荐的食物
     * @param bodyComponent 指标
     * @param value 异常值
     * @param height 身高
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.scaleapp.example/")
    @POST("https://restapi.scaleapp.example//behaviour/android/recommend/changeAndGetFood.d")
    Observable<HttpResponse<BodyRecommendBean.BodyBean.FoodBean>> changeBodyRecommendFood(@Field("bodyComponent")String bodyComponent
            ,@Field("value")String value ,@Field("height")int height);

    /**
     * 获取推荐的运动项目
     * @param bodyComponent 指标
     * @param value 异常值
     * @param sex 性别
     * @param height 身高
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.scaleapp.example/")
    @POST("https://restapi.scaleapp.example//behaviour/android/recommend/changeAndGetSport.d")
    Observable<HttpResponse<BodyRecommendBean.BodyBean.SportBean>> changeBodyRecommendSport(@Field("bodyComponent")String bodyComponent
            ,@Field("value")String value, @Field("sex")int sex , @Field("height")int height);

}
