/*
 * Declares the Retrofit calls for account cancellation. One fetches the list of selectable
 * cancellation reasons. The other posts the chosen reason ids, with optional free text, as a
 * url-encoded form.
 */
package com.fenvatia.haoqing.logic.httpmanager.service.logout;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.setting.ReasonItemBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogoutService {

    @GET("user/cancel/getCancelReasons.json")
    @Headers({"Domain-Name:https://restapi.service.example/api/android/"
            , "Issign:open"})
    Observable<HttpResponse<List<ReasonItemBean>>> getLogoffReason();

    /**
     * The reason ids arrive as one pre-joined string, so the caller builds that field. The
     * response is a raw HttpResponse with no payload type.
     */
    @POST("user/cancel/save.d")
    @FormUrlEncoded
    @Headers({"Domain-Name:https://restapi.service.example/api/android/"
            , "Issign:open"})
    Observable<HttpResponse> saveLogoffReason(@Field("reasonIds") String reasonIds,
                                               @Field("otherReason") String otherReason);
}
