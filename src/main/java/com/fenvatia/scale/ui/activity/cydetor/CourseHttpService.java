/*
 * Declares the Retrofit endpoints for training plans and courses: generating and previewing a
 * plan, saving it, reading today's data, the day list, history, reports and course details, plus
 * write calls that skip days, take leave, adjust for menstruation, rearrange dates, record course
 * feedback and end a plan. Reads use GET with @Query parameters, and writes use @FormUrlEncoded
 * POST with @Field parameters, so every argument travels as text in the query string or the form
 * body. Each method returns an RxJava Observable of the shared HttpResponse wrapper, and with
 * Retrofit's RxJava adapter no request is sent until something subscribes.
 */
package com.fenvatia.scale.ui.activity.cydetor;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.SaveSpecialTrainBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.ShareTrainPreviewBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.SpecialPlanListBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.TodayCydeTorBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainLastStateBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainListBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainRehearseBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainReportBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseHttpService {

    /**
     * 获取练习历史
     */
    @GET("exercise/train/get-train-list.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<List<TrainListBean>>> getTrainHistory(@Query("versionCode") int versionCode);

    /**
     * 获取训练预览
     */
    @GET("exercise/train/generate-train.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<TrainDetailBean>> getTrainPreview(@Query("goal") int goal,
                                                     @Query("isAddRuning") int isAddRuning,
                                                     @Query("sportRate") String sportRate,
                                                     @Query("durationEachTrain") int durationEachTrain,
                                                     @Query("weekDays") String weekDays,
                                                     @Query("currentDate") int currentDate,
                                                     @Query("weight") float weight,
                                                     @Query("smartDevices") String smartDevices,
                                                     @Query("versionCode") int versionCode);

    /**
     * 获取训练详情
     */
    @GET("exercise/train/get-train-detail.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<TrainDetailBean>> getTrainDetail(@Query("userTrainId") int userTrainId,
                                                    @Query("weight") float weight,
                                                    @Query("versionCode") int versionCode);

    /**
     * 生成加练后的热身、放松
     */
    @GET("exercise/train/extra-train-course.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<TrainRehearseBean>> getExtra(
            @Query("userTrainId") int userTrainId,
            @Query("trainCourseIds") String trainCourseIds,
            @Query("goal") int goal,
            @Query("sportRate") int sportRate,
            @Query("currentDate") int currentDate,
            @Query("weight") float weight);

    /**
     * 保存训练定制
     */
    @FormUrlEncoded
    @POST("exercise/train/save-train.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<String>> saveTrain(@Field("uuid") String uuid, @Field("versionCode") int versionCode);

    /**
     * 获取最新一个定制状态
     */
    @GET("exercise/train/getLastTrainState.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<TrainLastStateBean>> getLastTrainState(
            @Query("versionCode") int versionCode);

    /**
     * 获取当天的数据
     */
    @GET("exercise/train/getTodayTrainData.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<TodayCydeTorBean>> getTodayTrainData(
            @Query("versionCode") int versionCode,
            @Query("userTrainId") int userTrainId,
            @Query("currentDate") int currentDate);

    /**
     * 用户标记某天是否跳过
     *
     * @param dateStamp      时间，秒
     * @param skipStatus     状态,1表示跳过，0表示取消跳过
     * @param userId         用户ID
     */
    @FormUrlEncoded
    @POST("exercise/train/skipTrainByDay.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<Boolean>> skipTrainByDay(@Field("dateStamp") int dateStamp,
                                            @Field("skipStatus") int skipStatus,
                                            @Field("userId") int userId,
                                            @Field("userTrainId") int userTrainId);

    /**
     * 保存特殊方案，经停点将用传来的方案替换
     */
    @FormUrlEncoded
    @POST("exercise/train/saveSpecialTrain.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<SaveSpecialTrainBean>> saveSpecialTrain(@Field("sportDateStamps") String sportDateStamps,
                                                           @Field("trainId") int trainId,
                                                           @Field("currentDate") int currentDate,
                                                           @Field("userId") int userId);

    /*********************************** 手动调整 跟日期相关的计划调整或某天训练有关的，必须传递versionCode备用****************************/

    /**
     * 生理期时计划调整
     *
     * @param adjustAct 1 调整 0 不调整
     */
    @FormUrlEncoded
    @POST("exercise/train/adjust-menstrual.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<String>> menstruationAdjust(@Field("versionCode") int versionCode,
                                                         @Field("userTrainId") int userTrainId,
                                                         @Field("adjustAct") int adjustAct,
                                                         @Field("currentDate") int currentDate);

    /**
     * 计划日期调整
     */
    @FormUrlEncoded
    @POST("exercise/train/adjust-manual.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<Boolean>> planAdjust(@Field("versionCode") int versionCode,
                                                         @Field("userTrainId") int userTrainId,
                                                         @Field("sportDateStamps") String sportDateStamps,
                                                         @Field("currentDate") int currentDate);

    /***********************************手动调整 end****************************/

    /**
     * 获取训练报告
     */
    @GET("exercise/train/get-train-report.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<TrainReportBean>> getTrainReport(@Query("userTrainId") int userTrainId, @Query("versionCode") int versionCode);

    /**
     * Loads the first-page day list. currentDate and versionCode go out as query parameters, and
     * the body is read as a list of CourseEveryDayBean. That type comes from the haoqing bean
     * package, not from the same-named class in the scale bean package.
     */
    @GET("exercise/train/get-first-page-train.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<List<CourseEveryDayBean>>> getCourseList(@Query("currentDate") int currentDate, @Query("versionCode") int versionCode);

    /**
     * 课程统计
     */
    @FormUrlEncoded
    @POST("exercise/train/countCourse.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse> reportCourseTrack(@Field("courseId") int courseId,
                                      @Field("startDate") int startDate,
                                      @Field("type") int type,
                                      @Field("userTrainId") int userTrainId,
                                      @Field("versionCode") int versionCode);

    /**
     * Fetches one course's detail by courseId alone. Unlike the training calls, it sits under
     * exercise/course and sends neither versionCode nor userTrainId.
     */
    @GET("exercise/course/get-course-detail.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<CourseDetailBean>> getCourseDetail(@Query("courseId") int courseId);

    /**
     * 错误课程上报
     */
    @FormUrlEncoded
    @POST("exercise/logRecord.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse> reportErrorCourse(@Field("operator") int operator,
                                      @Field("detail") String detail,
                                      @Field("type") int type);

    /**
     * 课程反馈
     */
    @FormUrlEncoded
    @POST("exercise/train/save-course-feedback.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse> saveCourseFeedback(@Field("statuss") int statuss, @Field("trainTime") int trainTime,
                                       @Field("userTrainCourseId") int userTrainCourseId, @Field("userTrainId") int userTrainId,
                                       @Field("currentDate") int currentDate,
                                       @Field("burn") int burn, @Field("versionCode") int versionCode
    );

    /**
     * 是否请假
     *
     * @param leaveAct    0，取消请假， 1 请假
     */
    @FormUrlEncoded
    @POST("exercise/train/ask-leave.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<Boolean>> askForLeave(@Field("versionCode") int versionCode,
                                                       @Field("userTrainId") int userTrainId,
                                                       @Field("currentDate") int currentDate,
                                                       @Field("leaveAct") int leaveAct);

    /**
     * 结束训练
     */
    @FormUrlEncoded
    @POST("exercise/train/update-user-train-status.d")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse> updateTrainStatus(@Field("statuss") int trainStatus,
                                      @Field("userTrainId") int userTrainId,
                                      @Field("customReason") String customReason,
                                      @Field("reasonIds") String reasonIds,
                                      @Field("versionCode") int versionCode);

    /**
     * H5-新版本免费课程反馈
     */
    @FormUrlEncoded
    @POST("activity/android/fitnessCourse/saveCourseFeedback.d")
    @Headers("Domain-Name:https://restapi.example/")
    Observable<HttpResponse> saveCourseFeedbackH5(@Field("courseId") int courseId,
                                         @Field("calory") float calory,
                                         @Field("trainTime") int trainTime);

    /**
     * 获取分享html需要的p参数
     */
    @FormUrlEncoded
    @POST("community/android/share/saveAndCreateShareId.d")
    @Headers("Domain-Name:https://restapi.example/")
    Observable<HttpResponse<ShareTrainPreviewBean>> createHtmlShareParam(@Field("versionCode") int versionCode,
                                                                @Field("shareTypeCode") String shareTypeCode,
                                                                @Field("data") String data);

    /*************************************** 特殊方案 **************************************/
    /**
     * 特殊方案列表
     */
    @GET("exercise/train/listSpecial.json")
    @Headers({"Domain-Name:https://restapi.example/api/android/", "IssignV1:open"})
    Observable<HttpResponse<SpecialPlanListBean>> listSpecial(
            @Query("userId") int userId);

    /**
     * 特殊方案预览
     */
    @GET("exercise/train/specialTrainPreview.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<TrainDetailBean>> specialTrainPreview(@Query("currentDate") int currentDate,//时间戳
                                                         @Query("trainId") int trainId,//特殊方案ID
                                                         @Query("userId") int userId);

    /**
     * 获取配置
     */
    @GET("config/get.json")
    @Headers("Domain-Name:https://restapi.example/api/android/")
    Observable<HttpResponse<String>> getTrainMusic();
}
