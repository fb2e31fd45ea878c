package com.fenvatia.scale.app.student.data;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 用户相关rest请求接口
 *
 */
public interface UserNetService {

    /**
     * 登录接口
     *
     * @param params 参数
     * @return 后台结果数据
     */
    @FormUrlEncoded
    @POST("trainer/login.d")
    Call<ResponseBody> login(@FieldMap Map<String, String> params);


    /**
     * 获取用户列表
     * @return 后台结果数据
     */
    @GET("user/list.json")
    Call<ResponseBody> fetchContactInfos(@QueryMap Map<String,String> params);

}
