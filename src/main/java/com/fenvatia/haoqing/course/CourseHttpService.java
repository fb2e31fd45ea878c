/*
 * Declares the course module's HTTP endpoints as a Retrofit interface. Each method maps to one
 * server path and sends its arguments as URL query parameters for GET or as a form-encoded body
 * for POST. Each returns an RxJava Observable of a response wrapper. Read calls mostly return
 * HttpResponse typed with a bean, a list or a raw JSONObject that the caller must pick apart by
 * key, while POSTs return either an untyped HttpResponse or a SimpleHttpResponse. Every method
 * sends a Domain-Name header with the same host, and Retrofit adds these static headers to each
 * request exactly as written. The methods share no state and need no call order, though some come
 * in read/write pairs, such as checkSportRiskStatus with agreeSportRisk and checkAgreeLaimei with
 * agreeLaimeiAgreement.
 */
package com.fenvatia.haoqing.course;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.course.bean.CourseCoachGenderBean;
import com.fenvatia.haoqing.course.bean.CourseExclusiveOuterBean;
import com.fenvatia.haoqing.course.bean.CourseGoodsBean;
import com.fenvatia.haoqing.course.bean.CourseHomeBean;
import com.fenvatia.haoqing.course.bean.CourseHomeTopBean;
import com.fenvatia.haoqing.course.bean.CourseLesMillsEntryBean;
import com.fenvatia.haoqing.course.bean.CourseLesMillsPermissionBean;
import com.fenvatia.haoqing.course.bean.CourseReasonBean;
import com.fenvatia.haoqing.course.bean.CourseRiskAgreeBean;
import com.fenvatia.haoqing.course.bean.CourseTopHomeBean;
import com.fenvatia.haoqing.course.bean.EquipmentsBean;
import com.fenvatia.haoqing.course.bean.MainCourseRecommendBean;
import com.fenvatia.haoqing.course.bean.RecommendCourseListBean;
import com.fenvatia.haoqing.course.bean.SeriesDetailBean;
import com.fenvatia.haoqing.course.bean.TodayTrainBean;
import com.fenvatia.haoqing.course.bean.TodayTrainUserBean;
import com.fenvatia.haoqing.course.bean.TopicsCourseListBean;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations, and no request is sent until the
 * returned Observable is subscribed, with each subscription issuing its own request. Retrofit
 * drops a query or field whose value is null, so a null String argument such as productIds or
 * weight is left out of the URL or body rather than sent empty, while int, float and double
 * arguments are always sent. No POST here carries the IssignV1:open header, and several GETs that
 * read the user's own data also omit it: recent training, favorites, the training record list and
 * the training detail.
 */
public interface CourseHttpService {

    // 课程首页
    @GET("courseapi/android/course/home.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<CourseHomeBean>> getCourseHome(@Query("versionCode") int versionCode, @Query("productIds") String productIds);

    // 课程首页列表
    @GET("courseapi/android/course/list.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<JSONObject>> getCourseHomeList(@Query("tags") String tags, @Query("supportCourseTypes") String supportCourseTypes,
                                                            @Query("productIds") String productIds, @Query("weight") String weight, @Query("page") int page,
                                                            @Query("versionCode") int versionCode);

    // 课程最近训练 +我的收藏
    @GET("courseapi/android/data/recentList.json")
    @Headers({"Domain-Name:https://api.course.example/"})
    Observable<HttpResponse<JSONObject>> getLatelyCourse(@Query("weight") String weight, @Query("page") int page);


    /**
     * Favorites list, paged by the page argument, with supportCourseTypes narrowing which course
     * kinds are requested. The body arrives as an untyped JSONObject, so the caller must read the
     * list and any paging fields by key. Like getLatelyCourse it carries no IssignV1 header, but
     * unlike it, it also sends supportCourseTypes.
     */
    @GET("courseapi/android/favorite/list.json")
    @Headers({"Domain-Name:https://api.course.example/"})
    Observable<HttpResponse<JSONObject>> getCollectCourse(@Query("weight") String weight, @Query("supportCourseTypes") String supportCourseTypes,
                                                           @Query("page") int page);

    // 课程详情
    @GET("courseapi/android/course/getDetail.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<CourseInfoBean>> getCourseDetail(@Query("courseNo") String courseNo, @Query("supportCourseTypes") String supportCourseTypes,
                                                              @Query("weight") String weight, @Query("skipJump") String skipJump,
                                                              @Query("versionCode") int versionCode);

    // 我的收藏
    @FormUrlEncoded
    @Headers({"Domain-Name:https://api.course.example/"})
    @POST("courseapi/android/favorite/add.d")
    Observable<HttpResponse> collect(@Field("courseNo") String courseNo, @Field("status") int status);

    // 保存训练记录
    @FormUrlEncoded
    @Headers({"Domain-Name:https://api.course.example/"})
    @POST("courseapi/android/data/saveCourse.d")
    Observable<HttpResponse> saveCourseTarin(@Field("data") String data);

    @FormUrlEncoded
    @Headers({"Domain-Name:https://api.course.example/"})
    @POST("courseapi/android/data/updateRecordWhenShared.d")
    Observable<HttpResponse> updateCourseShareStatus(@Field("startTime") int courseTrainRecordId, @Field("momentsCode") String momentsCode);



    /**
     * Reads the coach gender with no arguments and returns it as CourseCoachGenderBean.
     * setCoachGender below posts an int coachGender form field to the matching set path.
     */
    @GET("courseapi/android/course/coachGender.json")
    @Headers({"Domain-Name:https://api.course.example/"})
    Observable<HttpResponse<CourseCoachGenderBean>> getCoachGender();


    /**
     * Popular search keywords as a plain list of strings. Unlike getCourseSearchTip and
     * getCourseSearchResult, it sends no keyword and no versionCode, so every call issues the same
     * URL.
     */
    @GET("courseapi/android/course/hot-search-key.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<String>>> getCourseHotSearch();

        // 课程搜索联想
    @GET("courseapi/android/course/pre-search-key.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<String>>> getCourseSearchTip(@Query("keyword") String keyw
            , @Query("supportCourseTypes") String supportCourseTypes
            , @Query("versionCode") int versionCode);

    // 课程搜索
    @GET("courseapi/android/course/search.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<JSONObject>> getCourseSearchResult(@Query("keyword") String keyword, @Query("weight") String weight
            , @Query("page") int page
            , @Query("versionCode") int versionCode);


    // 莱美数据
    /**
     * 莱美:获取是否需要展示入口
     */
    @GET("courseapi/android/laimei/needShowEntry.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<CourseLesMillsEntryBean>> getLesMillsEntry(@Query("productIds") String productIds);

    /**
     * 莱美:获取权限
     */
    @GET("courseapi/android/laimei/checkPermission.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<CourseLesMillsPermissionBean>> getLesMillsPermission(@Query("productIds") String productIds);

    /**
     * 莱美:获取分组列表
     */
    @GET("courseapi/android/laimei/listGroups.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<JSONObject>> getLesMillsCourseCategory();

    /**
     * 莱美:根据分组Id获取分组课程
     * @param groupId
     */
    @GET("courseapi/android/laimei/listGroupCourses.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<JSONObject>> getLesMillsCourseList(@Query("weight") String weight, @Query("pageSize") int pageSize, @Query("page") int page, @Query("groupId") int groupId);

    /**
     * Series detail looked up by an int id under the laimei path, with both arguments sent as
     * query parameters in declaration order. For example, id 12 and versionCode 300 produce
     * ?id=12&versionCode=300.
     */
    @GET("courseapi/android/laimei/seriesDetail.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<SeriesDetailBean>> seriesDetail(@Query("id") int id, @Query("versionCode") int versionCode);

    /**
     * 莱美:首页头部
     */
    @GET("courseapi/android/course/laimei/topHome.json")
    @Headers({"Domain-Name:https://api.course.example/"})
    Observable<HttpResponse<CourseTopHomeBean>> topHome(@Query("weight") double weight, @Query("bmi") double bmi);

    /**
     * 设置教练性别
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://api.course.example/"})
    @POST("courseapi/android/course/setCoachGender.d")
    Observable<SimpleHttpResponse> setCoachGender(@Field("coachGender") int gender);

    /**
     * 同意健身风险确认弹窗
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://api.course.example/"})
    @POST("courseapi/android/course/agreeSportRisk.d")
    Observable<SimpleHttpResponse> agreeSportRisk(@Field("versionCode") int versionCode);

    /**
     * 检查用户是否已经同意健身风险
     */
    @GET("courseapi/android/course/checkAgreeSportRisk.json")
    @Headers({"Domain-Name:https://api.course.example/"})
    Observable<HttpResponse<CourseRiskAgreeBean>> checkSportRiskStatus();

    /**
     * 课程首页头部数据
     */
    @GET("courseapi/android/course/topHome.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<CourseHomeTopBean>> getTopData(@Query("bmi") float weight, @Query("age") int age, @Query("sex") int sex, @Query("systemType") String systemType,
                                                            @Query("versionCode") int versionCode, @Query("weight") float kgWeight);


    /**
     * 获取课程产品
     * @param productIds
     * @param versionCode
     */
    @GET("courseapi/android/course/productExclusive.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<CourseExclusiveOuterBean>>> getExclusiveList(@Query("productIds") String productIds, @Query("versionCode") int versionCode);

    /**
     * Recommendations around one course. Age, sex, courseNo, weight as a String, bmi as a float, a
     * position index and versionCode all travel as query parameters, and the answer is an untyped
     * JSONObject. Because weight is a String, a null value removes it from the URL, whereas bmi
     * and position are always present; a bmi of 0 is sent as bmi=0.0.
     */
    @GET("courseapi/android/course/recommend.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<JSONObject>> getCourseRecomment(@Query("age") int age, @Query("sex") int sex, @Query("courseNo") String courseNo
            , @Query("weight") String weight, @Query("bmi") float bmi, @Query("position") int position, @Query("versionCode") int versionCode);


    /**
     * 课程专题列表
     */
    @GET("courseapi/android/course/specialTopics.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<TopicsListItemBean>>> getSpecialTopicsList(@Query("weight")float weightKg, @Query("versionCode") int versionCode);

    /**
     * 课程专题详情课程列表
     */
    @GET("courseapi/android/course/specialTopic/courses.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<TopicsCourseListBean>> getSpecialTopicsCourseList(@Query("specialTopicId") int specialTopicId, @Query("versionCode") int versionCode
            ,@Query("weight")float weight, @Query("page") int page);

    /**
     * 课程专题详情
     */
    @GET("courseapi/android/course/specialTopicDetail.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<TopicsListItemBean>> getSpecialTopicsDetail(@Query("specialTopicId") int specialTopicId, @Query("versionCode") int versionCode);

    /**
     * 课程推荐页热门课程列表
     */
    @GET("courseapi/android/course/recommendGoodCourse.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<RecommendCourseListBean>>> getRecommendCourseList(@Query("versionCode")int versionCode, @Query("weight")float kgWeight);

    /**
     * 本周排行榜课程列表
     */
    @GET("courseapi/android/course/weekRankCourse.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<RecommendCourseListBean>>> getWeekRankCourseList(@Query("versionCode")int versionCode, @Query("weight")float kgWeight);

    /**
     * 新上榜课程列表
     */
    @GET("courseapi/android/course/newCourses.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<RecommendCourseListBean>>> getNewCourseList(@Query("versionCode")int versionCode, @Query("weight")float kgWeight);

    /**
     * app首页的推荐课程
     */
    @GET("appapi/android/exercise/course/getTodayCourse4HomePage.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<MainCourseRecommendBean>> getAppHomeRecommend(@Query("versionCode")int versionCode, @Query("weight")float kgWeight);

    /**
     * 同意莱美训练相关风险弹窗
     * @param versionCode
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://api.course.example/"})
    @POST("courseapi/android/course/agreeLaimei.d")
    Observable<SimpleHttpResponse> agreeLaimeiAgreement(@Field("versionCode") int versionCode);

    /**
     * 检查莱美训练相关弹框是否已同意
     */
    @GET("courseapi/android/course/checkAgreeLaimei.json")
    @Headers({"Domain-Name:https://api.course.example/"})
    Observable<HttpResponse<CourseRiskAgreeBean>> checkAgreeLaimei();

    /**
     * 获取今日训练人数
     */
    @GET("courseapi/android/course/todayTrainUsers.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<TodayTrainUserBean>> getTodayTrainUsers(@Query("courseNo") String courseNo);

    /**
     * 获取今日训练课程列表
     */
    @GET("courseapi/android/course/todayTrainCourses.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<TodayTrainBean>> getTodayTrainList(@Query("page") int page, @Query("weight") float kgWeight, @Query("versionCode")int versionCode);

    /**
     * 获取训练反馈原因
     * @param courseType 课程类型
     */
    @GET("courseapi/android/course/listReason.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<CourseReasonBean>>> getReason(@Query("courseType") int courseType);

    /**
     * 训练反馈
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://api.course.example/"})
    @POST("courseapi/android/data/saveFeedback.d")
    Observable<HttpResponse> saveReason(@Field("courseNo") String courseNo, @Field("duration") int duration, @Field("otherReason") String otherReason,
                                         @Field("reasonIds") int reasonIds);



    /**
     * 查看训练数据列表
     * @param page
     */
    @GET("courseapi/android/data/list.json")
    @Headers({"Domain-Name:https://api.course.example/"})
    Observable<HttpResponse<JSONObject>> getTarinRecord(@Query("page") int page);


    /**
     * 查看训练数据详情
     * @param  userTrainId 用户训练id
     * @param versionCode
     */
    @GET("courseapi/android/data/getTrainDetail.json")
    @Headers({"Domain-Name:https://api.course.example/"})
    Observable<HttpResponse<CourseRecordBean>> getTrainDetail(@Query("userTrainId") int userTrainId, @Query("versionCode")int versionCode);


    /*******************bgm***************************/
    @GET("courseapi/android/course/getBackgroundMusicList.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<CourseNewBgmInfoBean>>> getCourseBgmResource();

    /**********************课程商品************************************/
    @GET("courseapi/android/goods/list4Course.json")
    @Headers({"Domain-Name:https://api.course.example/", "IssignV1:open"})
    Observable<HttpResponse<List<CourseGoodsBean>>> getGoodList(@Query("courseNo") String courseNo, @Query("versionCode")int versionCode);

    /**
     * Equipment grouped for one course, returned as a single EquipmentsBean rather than the list
     * that getGoodList returns for the same courseNo and versionCode. Unlike getGoodList, this
     * call omits the IssignV1 header.
     */
    @GET("courseapi/android/goods/listGroupEquipt.json")
    @Headers({"Domain-Name:https://api.course.example/"})
    Observable<HttpResponse<EquipmentsBean>> listGroupEquipt(@Query("courseNo") String courseNo, @Query("versionCode")int versionCode);
}
