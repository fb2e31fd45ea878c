package com.fenvatia.haoqing.ui.activity.main.jogging.http;

import io.reactivex.Observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingHistoryRecordBean;
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingSaveResponseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 慢跑接口
 */
public interface JoggingHttpServer {
    /**
     * 增加慢跑记录
     */
    @Headers("Domain-Name:https://restapi.example/supper-jogging/android/")
    @FormUrlEncoded
    @POST("data/save.d")
    @NonNull
    Observable<HttpResponse<JoggingSaveResponseBean>> saveJoggingRecord(@Field("recordJson") @Nullable String recordJson);


    /**
     * 获取慢跑历史记录
     */

    @Headers("Domain-Name:https://restapi.example/supper-jogging/android/")
    @GET("data/history.json")
    @NonNull
    Observable<HttpResponse<JoggingHistoryRecordBean>> getJoggingHistoryRecord(@Query("lastTimestamp") @Nullable Integer lastTimestamp,
                                                                                @Query("pageSize") int pageSize);
}
