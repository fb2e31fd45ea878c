/*
 * Posts any map of string form fields to the relative path user/edit.d, so the caller picks which
 * user fields change. The request carries an extra Issign:open header.
 */
package com.fenvatia.scale.logic.httpmanager.service;

import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserService {

    @FormUrlEncoded
    @Headers({"Domain-Name:https://account.scale.example/api/android/", "Issign:open"})
    @POST("user/edit.d")
    Observable<HttpResponse<String>> updateUser(@FieldMap Map<String,String> params);
}
