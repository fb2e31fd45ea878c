package com.fenvatia.scale.ui.activity.zalvadex.detail;

import com.fenvatia.scale.data.WeightUpdateResult;
import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZalvaDexDetailNetService {
    /**
     * Form-encoded POST. Wrapping the result in Response keeps the HTTP status and headers
     * readable next to the parsed HttpResponse body.
     */
    @FormUrlEncoded
    @POST("scale/update-weight.d")
    Observable<Response<HttpResponse<WeightUpdateResult>>> deleteWeightObservable(
            @Field("childUserId") int userId,
            @Field("timestamplist") String timeStamp,
            @Field("versionCode") int versionCode
    );
}
