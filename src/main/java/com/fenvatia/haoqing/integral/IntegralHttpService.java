package com.fenvatia.haoqing.integral;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.integral.bean.ReportTaskFinishBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 积分爆泡接口
 *
 */

public interface IntegralHttpService {
    /**
     * 爆泡接口
     *
     * @param versionCode 版本号
     */
    @Headers("Domain-Name:https://api.example/")
    @FormUrlEncoded
    @POST("activity/android/task/finishTask.d")
    Observable<HttpResponse<ReportTaskFinishBean>> reportTaskFinish(
            @Field("versionCode") int versionCode,
            @Field("type") int type
    );

}
