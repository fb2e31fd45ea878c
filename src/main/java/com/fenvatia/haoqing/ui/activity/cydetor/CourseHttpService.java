/*
 * Declares the HTTP endpoints for courses and training plans as a Retrofit interface. Retrofit
 * builds the implementation, each method maps to one request, and the result comes back as an
 * RxJava Observable of the server's HttpResponse wrapper. GET methods send their arguments as
 * query parameters, while POST methods are form-encoded and send them as body fields. Each
 * endpoint also sets a Domain-Name header whose value is a base URL. saveCourseFeedbackH5 uses a
 * shorter base than the rest, and listSpecial adds a second header.
 */
package com.fenvatia.haoqing.ui.activity.cydetor;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SaveSpecialTrainBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanListBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TodayCydeTorBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainListBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainRehearseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each Observable starts its request when it is subscribed to, and subscribing again repeats the
 * call. What goes on the wire is the annotation value, not the Java parameter name:
 * reportCourseTrack's state is sent as type, saveCourseFeedback's status and finishTime as statuss
 * and trainTime, and getExtra's courseIds as trainCourseIds. Non-String values are sent in their
 * string form, so a weight of 60f goes out as 60.0. A POST that uses Field must keep
 * FormUrlEncoded, and a null String argument is left out of the request rather than sent as an
 * empty value.
 */
public interface CourseHttpService {

    /**
     * 获取课程
     *
     * @return
     */
    @GET("exercise/course/get-course-detail.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<CourseDetailBean>> getCourseDetail(@Query("courseId") int courseId);

    /**
     * 获取每日课程
     *
     * @param date
     * @return
     */
    @GET("exercise/train/get-first-page-train.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<List<CourseEveryDayBean>>> getCourseList(@Query("currentDate") int date, @Query("versionCode") int versionCode);

    /**
     * 获取训练历史
     *
     * @param versionCode
     * @return
     */
    @GET("exercise/train/get-train-list.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<List<TrainListBean>>> getTrainHistory(@Query("versionCode") int versionCode);

    /**
     * 获取上一个训练计划的状态
     *
     * @param versionCode
     * @return
     */
    @GET("exercise/train/getLastTrainState.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<TrainLastStateBean>> getLastTrainState(@Query("versionCode") int versionCode);

    /**
     * 获取今日训练数据
     *
     * @param versionCode
     * @param userTrainId
     * @param currentDate
     * @return
     */
    @GET("exercise/train/getTodayTrainData.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<TodayCydeTorBean>> getTodayTrainData(@Query("versionCode") int versionCode, @Query("userTrainId") int userTrainId, @Query("currentDate") int currentDate);

    /**
     * 获取训练报告
     *
     * @param userTrainId
     * @param versionCode
     * @return
     */
    @GET("exercise/train/get-train-report.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<TrainReportBean>> getTrainReport(@Query("userTrainId") int userTrainId, @Query("versionCode") int versionCode);

    /**
     * 获取训练详情
     *
     * @param userTrainId
     * @param weight
     * @param versionCode
     * @return
     */
    @GET("exercise/train/get-train-detail.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<TrainDetailBean>> getTrainDetail(@Query("userTrainId") int userTrainId, @Query("weight") float weight, @Query("versionCode") int versionCode);


    /**
     * 获取音源文件
     *
     * @return
     */
    @GET("config/get.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<String>> getTrainMusic();

    /**
     * 生成计划预览
     *
     * @param goal
     * @param isAddRuning
     * @param sportRate
     * @param durationEachTrain
     * @param weekDays
     * @param currentDate
     * @param weight
     * @param smartDevices
     * @return
     */
    @GET("exercise/train/generate-train.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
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
     * 保存训练记录至服务器
     * @param uuid
     * @param versionCode
     * @return
     */
    @FormUrlEncoded
    @POST("exercise/train/save-train.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<String>> saveTrain(@Field("uuid") String uuid, @Field("versionCode") int versionCode);

    /**
     * 更新训练状态
     *
     * @param statuss
     * @param userTrainId
     * @param customReason
     * @param reasonIds
     * @param versionCode
     * @return
     */
    @FormUrlEncoded
    @POST("exercise/train/update-user-train-status.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse> updateTrainStatus(@Field("statuss") int statuss, @Field("userTrainId") int userTrainId, @Field("customReason") String customReason, @Field("reasonIds") String reasonIds, @Field("versionCode") int versionCode);

    /**
     * 课程点赞
     *
     * @param courseId
     * @param startDate
     * @param state
     * @param userTrainId
     * @param versionCode
     * @return
     */
    @FormUrlEncoded
    @POST("exercise/train/countCourse.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse> reportCourseTrack(@Field("courseId") int courseId, @Field("startDate") int startDate, @Field("type") int state, @Field("userTrainId") int userTrainId, @Field("versionCode") int versionCode);

    /**
     * 调整计划
     *
     * @param versionCode
     * @param userTrainId
     * @param sportDateStamps
     * @param currentDate
     * @return
     */
    @FormUrlEncoded
    @POST("exercise/train/adjust-manual.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<Boolean>> planAdjust(@Field("versionCode") int versionCode, @Field("userTrainId") int userTrainId, @Field("sportDateStamps") String sportDateStamps, @Field("currentDate") int currentDate);

    /**
     * 请假、延期、休息
     *
     * @param versionCode
     * @param userTrainId
     * @param currentDate
     * @param leaveAct
     * @return
     */
    @FormUrlEncoded
    @POST("exercise/train/ask-leave.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<Boolean>> askForLeave(@Field("versionCode") int versionCode, @Field("userTrainId") int userTrainId, @Field("currentDate") int currentDate, @Field("leaveAct") int leaveAct);

    /**
     * 生理期调整
     *
     * @param versionCode
     * @param userTrainId
     * @param adjustAct
     * @param currentDate
     * @return
     */
    @FormUrlEncoded
    @POST("exercise/train/adjust-menstrual.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<String>> menstruationAdjust(@Field("versionCode") int versionCode, @Field("userTrainId") int userTrainId, @Field("adjustAct") int adjustAct, @Field("currentDate") int currentDate);

    /**
     * 补充训练
     *
     * @param userTrainId
     * @param courseIds
     * @param goal
     * @param sportRate
     * @param currentDate
     * @param weight
     * @return
     */
    @GET("exercise/train/extra-train-course.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<TrainRehearseBean>> getExtra(@Query("userTrainId") int userTrainId, @Query("trainCourseIds") String courseIds, @Query("goal") int goal, @Query("sportRate") int sportRate, @Query("currentDate") int currentDate, @Query("weight") float weight);

    /**
     * 上报课程异常
     *
     * @param operator
     * @param detail     摘要
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("exercise/logRecord.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse> reportErrorCourse(@Field("operator") int operator, @Field("detail") String detail, @Field("type") int type);

    /**
     * 课程反馈
     *
     * @param status
     * @param finishTime
     * @param userTrainCourseId
     * @param userTrainId
     * @param currentDate
     * @param burn
     * @param versionCode
     * @return
     */
    @FormUrlEncoded
    @POST("exercise/train/save-course-feedback.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse> saveCourseFeedback(@Field("statuss") int status, @Field("trainTime") int finishTime, @Field("userTrainCourseId") int userTrainCourseId, @Field("userTrainId") int userTrainId, @Field("currentDate") int currentDate, @Field("burn") int burn, @Field("versionCode") int versionCode);

    /**
     * 课程反馈H5
     * @param courseId      课程id
     * @param calory        消耗
     * @param trainTime     训练时间
     * @return
     */
    @FormUrlEncoded
    @POST("activity/android/fitnessCourse/saveCourseFeedback.d")
    @Headers("Domain-Name:https://api.fitness.example/")
    Observable<HttpResponse> saveCourseFeedbackH5(@Field("courseId") int courseId, @Field("calory") float calory, @Field("trainTime") int trainTime);

    /**
     * 获取特殊训练计划预览
     */
    @GET("exercise/train/specialTrainPreview.json")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<TrainDetailBean>> specialTrainPreview(@Query("currentDate") int currentDate,@Query("trainId") int trainId);

    /**
     * 保存训练计划
     */
    @FormUrlEncoded
    @POST("exercise/train/saveSpecialTrain.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<SaveSpecialTrainBean>> saveSpecialTrain(@Field("sportDateStamps") String sportDateStamps, @Field("trainId") int trainId,@Field("currentDate") int currentDate,@Field("userId") int userId);

    /**
     * 记录跳过训练
     */
    @FormUrlEncoded
    @POST("exercise/train/skipTrainByDay.d")
    @Headers("Domain-Name:https://api.fitness.example/api/android/")
    Observable<HttpResponse<Boolean>> skipTrainByDay(@Field("dateStamp") int dateStamp, @Field("skipStatus") int skipStatus, @Field("userId") int userId, @Field("userTrainId") int userTrainId);

    /**
     * 获取特训计划列表
     */
    @GET("exercise/train/listSpecial.json")
    @Headers({"Domain-Name:https://api.fitness.example/api/android/", "IssignV1:open"})
    Observable<HttpResponse<SpecialPlanListBean>> listSpecial(@Query("page") int page, @Query("rows") int rows);
}
