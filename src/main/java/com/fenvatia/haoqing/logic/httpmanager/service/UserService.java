/*
 * Declares the Retrofit call that updates the user profile. It posts a form built from a
 * caller-supplied map and reads back an HttpResponse with a String payload.
 */
package com.fenvatia.haoqing.logic.httpmanager.service;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用户信息
 */

public interface UserService {
    @Headers({"Domain-Name:https://account.service.example/api/android/"
            ,"Issign:open"})
    @POST("user/edit.d")
    @FormUrlEncoded
    Observable<HttpResponse<String>> updateUser(@FieldMap Map<String, String> params);
}
