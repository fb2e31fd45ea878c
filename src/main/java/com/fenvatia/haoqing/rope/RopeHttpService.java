/*
 * Declares Retrofit endpoints for course browsing, a personal course list, jump-rope records and a
 * watch package download, each exposed as an RxJava Observable that performs its request only when
 * subscribed. Course calls return raw String bodies for the caller to parse, record calls decode
 * into HttpResponse wrappers, and the download yields the unparsed ResponseBody.
 */
package com.fenvatia.haoqing.rope;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RopeHttpService {


    /**
     * FormUrlEncoded sends each Field as a form body pair, so objectId and comentsType go in the
     * POST body, not the URL.
     */
    @FormUrlEncoded
    @POST("forum/count-browse.do")
    @Headers("Domain-Name:https://sq.api.example/")
    Observable<String> browseCourse(@Field("objectId") String objectId,@Field("comentsType") String comentsType);

    /**
     * Paging and sort options travel as query parameters.
     */
    @GET("videos/query-linke-list.json")
    @Headers("Domain-Name:https://sq.api.example/")
    Observable<String> getCourseList(@Query("content") String content,@Query("type") int type,@Query("rows") int rows,@Query("pages")int pages,@Query("ordertype") int ordertype);

    /**
     * Adds a video by id to the list that getMyCourseList returns; delectMyCourse removes it.
     */
    @FormUrlEncoded
    @POST("rope/browse.d")
    @Headers("Domain-Name:https://sq.api.example/")
    Observable<String> addMyCourse(@Field("videoId")String videoId);

    @FormUrlEncoded
    @POST("rope/deleteBrowse.d")
    @Headers("Domain-Name:https://sq.api.example/")
    Observable<String> delectMyCourse(@Field("videoId")String videoId);

    @GET("rope/browseList.json")
    @Headers("Domain-Name:https://sq.api.example/")
    Observable<String> getMyCourseList();



    //-------------------------------跳绳records--------------------------------------------
    //获取跳绳历史记录
    @GET("data/list.json")
    @Headers("Domain-Name:https://restapi.api.example/rope/android/")
    Observable<HttpResponse<List<RopeRowDetailBean>>> getRopeRowList(@Query("startTime")int startTime);

    //删除历史记录
    @Headers("Domain-Name:https://restapi.api.example/rope/android/")
    @FormUrlEncoded
    @POST("data/del.d")
    Observable<HttpResponse> delectRopeRow(@Field("recordStartTime") String recordStartTime);

    //上传跳绳数据
    @Headers("Domain-Name:https://restapi.api.example/rope/android/")
    @FormUrlEncoded
    @POST("data/save.d")
    Observable<HttpResponse> uploadRopeRow(@Field("json")String json, @Field("versionCode") int versionCode);

    /**
     * With no path on GET, the Url argument supplies the whole address, and a different header
     * replaces Domain-Name.
     */
    @GET
    @Headers("Request:Not_Default_Request")
    Observable<ResponseBody> downloadWatchpackage(@Url String url);

}
