/*
 * Declares one Retrofit GET that sends weightInfo as a query parameter and uses its Domain-Name
 * header to name the host. It returns an Observable of HttpResponse<RecommendGoodsListBean>.
 */
package com.fenvatia.haoqing.health.http;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.main.body.RecommendGoodsListBean;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface AppHttpService {

    /**
     * 获取减指搜页的推荐商品列表
     */
    @Headers({"Domain-Name:https://restapi.app.example/"})
    @GET("behaviour/android/recommend/foodSearch/goodsList.json")
    Observable<HttpResponse<RecommendGoodsListBean>> getSearchDietRecommendGoodsList(@Query("weightInfo") String weightInfo);
}
