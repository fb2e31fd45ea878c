package com.fenvatia.scale.gardania

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.haoqing.gardania.bean.GardaNiaGroupRowBean
import com.fenvatia.scale.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.scale.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.haoqing.gardania.bean.FasciaSettingSmartCourseBean
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 筋膜枪服务类
 */
interface GardaNiaHttpService {

    /**
     * 获取肌群分组后的列表
     *
     * @param userProductId 用户商品Id
     * @param groupId    肌群Id
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @GET("gardania/android/course/searchByGroup.json")
    fun getFasciaMuscleCourseList(
        @Query("userProductId") userProductId: Int,
        @Query("groupId") groupId: Int
    ): Observable<HttpResponse<GardaNiaGroupRowBean>>

    /**
     * 获取可选场景列表
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @GET("gardania/android/course/sportCourseScenesList.json")
    fun getFasciaSceneList(): Observable<HttpResponse<List<GardaNiaSceneListBean>>>

    /**
     * 获取场景对应的列表
     *
     * @param userProductId 用户商品Id
     * @param sportNum      场景
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @GET("gardania/android/course/searchBySport.json")
    fun getFasciaSceneCourseList(
        @Query("userProductId") userProductId: Int,
        @Query("sportNum") sportNum: Int
    ): Observable<HttpResponse<GardaNiaGroupRowBean>>

    /**
     * 获取肌群分组后有课程的列表
     *
     * @param userProductId 用户商品Id
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @GET("gardania/android/course/groupCourseStatus.json")
    fun getFasciaMuscleHasCourse(
        @Query("userProductId") userProductId: Int
    ): Observable<HttpResponse<List<GardaNiaMuscleCoursePreviewBean>>>

    /**
     * 获取推荐列表
     *
     * @param userProductId 用户商品Id
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @GET("gardania/android/course/list.json")
    fun getFasciaRecommendCourseList(
        @Query("userProductId") userProductId: Int
    ): Observable<HttpResponse<List<CourseBean>>>

    /**
     * 获取最近列表
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @GET("gardania/android/course/recentList.json")
    fun getFasciaRecentCourseList(
    ): Observable<HttpResponse<List<CourseBean>>>

    /**
     * 获取智能推课
     *
     * @param macNo 筋膜枪mac
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @GET("gardania/android/course/getSmartMode.json")
    fun getFasciaCurSmartCourse(
        @Query("macNo") macNo: String
    ): Observable<HttpResponse<FasciaSettingSmartCourseBean>>

    /**
     * 保存课程记录
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @FormUrlEncoded
    @POST("gardania/android/record/save.d")
    fun postFasciaRecord(
        @FieldMap params: @JvmSuppressWildcards Map<String, String>
    ): Observable<SimpleHttpResponse>

    /**
     * 删除课程记录
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @FormUrlEncoded
    @POST("gardania/android/record/del.d")
    fun deleteFasciaRecord(
        @Field("recordId") recordId: String
    ): Observable<SimpleHttpResponse>

    /**
     * 筋膜枪获取单天总时长
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @GET("gardania/android/record/todayTotal.json")
    fun getFasciaTotalDuration(
        @Query("macNo") macNo: String
    ): Observable<HttpResponse<Int>>

    /**
     * 获取课程记录详情
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @GET("gardania/android/record/getDetail.json")
    fun getFasciaRecordDetail(
        @Query("recordId") recordId: String
    ): Observable<HttpResponse<GardaNiaRecordBean>>

    /**
     * 保存课程记录momentcode
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @FormUrlEncoded
    @POST("gardania/android/record/saveMomentsCode.d")
    fun saveFasciaCourseMomentsCode(
        @Field("startTime") startTime: Int,
        @Field("momentsCode") momentsCode: String
    ): Observable<SimpleHttpResponse>

    /**
     * 配置筋膜枪智能模式
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @FormUrlEncoded
    @POST("gardania/android/course/setSmartMode.d")
    fun postFasciaSmartCourse(
        @Field("macNo") macNo: String,
        @Field("courseNo") courseNo: String
    ): Observable<SimpleHttpResponse>

    /**
     * 批量保存课程记录
     */
    @JvmSuppressWildcards
    @Headers("Domain-Name:https://api.scale-vendor.example/")
    @FormUrlEncoded
    @POST("gardania/android/record/batchSaveOffline.d")
    fun postBatchFasciaRecord(
        @Field("jsonData") jsonData: String
    ): Observable<SimpleHttpResponse>

}
