package com.fenvatia.scale.ui.integral;

import com.fenvatia.haoqing.common.HttpResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The home add layer's advert request, written from its caller (TabCenterAddDialog), on the path
 * and domain the older IntegralHttpService gives it (the program's IntegralHttpService holds no
 * such request).
 */
public interface IntegralHttpServer {

    @Headers("Domain-Name:https://restapi.example/api/android/")
    @GET("ad/home_layer_ad.json")
    Observable<HttpResponse<List<HomeTabAdvBean>>> getHomeAdv(@Query("type") int type);
}
