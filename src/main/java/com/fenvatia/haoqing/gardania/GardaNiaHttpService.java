/*
 * Declares the Retrofit endpoints for the fascia gun feature. Each endpoint returns an RxJava
 * Observable that emits one parsed response when subscribed. Read calls are GET requests with
 * query parameters and wrap their payload in HttpResponse. Write calls are form-encoded POSTs that
 * return SimpleHttpResponse. Every method carries the same Domain-Name header next to its relative
 * path. Course lists are keyed by userProductId, together with a group id or a sport number.
 * Device data is keyed by macNo and stored records by recordId.
 */
package com.fenvatia.haoqing.gardania;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.gardania.bean.GardaNiaGroupRowBean;
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleCoursePreviewBean;
import com.fenvatia.haoqing.gardania.bean.GardaNiaSceneListBean;
import com.fenvatia.haoqing.gardania.bean.FasciaSettingSmartCourseBean;
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import org.jetbrains.annotations.NotNull;

/**
 * Record writes come in three forms. postFasciaRecord sends an arbitrary map, and each entry
 * becomes one form field. postBatchFasciaRecord sends many records as a single jsonData string.
 * saveFasciaCourseMomentsCode sends a moments code together with an int startTime.
 * getFasciaRecordDetail and deleteFasciaRecord both take the string recordId.
 * postFasciaSmartCourse pairs a device macNo with a courseNo, and getFasciaCurSmartCourse reads
 * that setting back for the same macNo. getFasciaTotalDuration returns a bare Integer for the
 * device. Because the paths have no leading slash, Retrofit resolves them relative to the base
 * URL's path.
 */
public interface GardaNiaHttpService {

    /**
     * 获取筋膜枪部位课程预览状态
     */
    @GET("gardania/android/course/groupCourseStatus.json")
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<HttpResponse<List<GardaNiaMuscleCoursePreviewBean>>> getFasciaMuscleHasCourse(@Query("userProductId") int userProductId);

    /**
     * 获取场景列表
     */
    @GET("gardania/android/course/sportCourseScenesList.json")
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<HttpResponse<List<GardaNiaSceneListBean>>> getFasciaSceneList();

    /**
     * 获取部位ID相关的课程列表
     */
    @GET("gardania/android/course/searchByGroup.json")
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<HttpResponse<GardaNiaGroupRowBean>> getFasciaMuscleCourseList(@Query("userProductId") int userProductId,
                                                                       @Query("groupId") int groupId);

    /**
     * 获取场景ID相关的课程列表
     */
    @GET("gardania/android/course/searchBySport.json")
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<HttpResponse<GardaNiaGroupRowBean>> getFasciaSceneCourseList(@Query("userProductId") int userProductId, @Query("sportNum") int sportNum);

    /**
     * 获取最近使用的课程列表
     */
    @GET("gardania/android/course/recentList.json")
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<HttpResponse<List<CourseBean>>> getFasciaRecentCourseList();

    /**
     * 获取为您推荐的课程列表
     */
    @GET("gardania/android/course/list.json")
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<HttpResponse<List<CourseBean>>> getFasciaRecommendCourseList(@Query("userProductId") int userProductId);

    /**
     * 获取当前智能课程的详情
     */
    @GET("gardania/android/course/getSmartMode.json")
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<HttpResponse<FasciaSettingSmartCourseBean>> getFasciaCurSmartCourse(@Query("macNo") @NotNull String macNo);

    /**
     * 设置智能课程
     */
    @POST("gardania/android/course/setSmartMode.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<SimpleHttpResponse> postFasciaSmartCourse(@Field("macNo") @NotNull String macNo, @Field("courseNo") @NotNull String courseNo);

    /**
     * 获取当天筋膜枪总使用时长
     */
    @GET("gardania/android/record/todayTotal.json")
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<HttpResponse<Integer>> getFasciaTotalDuration(@Query("macNo") @NotNull String macNo);

    /**
     * 保存筋膜枪记录
     */
    @POST("gardania/android/record/save.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<SimpleHttpResponse> postFasciaRecord(@FieldMap @NotNull Map<String, String> params);

    /**
     * 批量保存筋膜枪记录
     */
    @POST("gardania/android/record/batchSaveOffline.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<SimpleHttpResponse> postBatchFasciaRecord(@Field("jsonData") @NotNull String jsonData);

    /**
     * 保存筋膜枪课程动态
     */
    @POST("gardania/android/record/saveMomentsCode.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<SimpleHttpResponse> saveFasciaCourseMomentsCode(@Field("startTime") int startTime, @Field("momentsCode") @NotNull String momentsCode);

    /**
     * 获取筋膜枪记录的数据数据
     */
    @GET("gardania/android/record/getDetail.json")
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<HttpResponse<GardaNiaRecordBean>> getFasciaRecordDetail(@Query("recordId") @NotNull String recordId);

    /**
     * 删除筋膜枪记录
     */
    @POST("gardania/android/record/del.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/")
    @NotNull
    Observable<SimpleHttpResponse> deleteFasciaRecord(@Field("recordId") @NotNull String recordId);

}
