/*
 * Declares the community module's REST calls as a Retrofit interface: each abstract method
 * describes one request, and Retrofit supplies the implementation that sends it and parses the
 * reply into the declared type. GET methods put their arguments in the query string through
 * @Query. POST methods are form-encoded and send @Field values, or a whole @FieldMap for the two
 * publishing calls. Most replies are wrapped in HttpResponse, holding either a typed bean or a
 * fastjson JSONObject that the caller picks apart itself; publishVideoMoment alone returns a bare
 * JSONObject. Every method sends a fixed Domain-Name header, and many also send IssignV1:open.
 */
package com.fenvatia.haoqing.community;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.community.bean.AskBean;
import com.fenvatia.haoqing.community.bean.BindInvitationBean;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.bean.KnowledgeBannerBean;
import com.fenvatia.haoqing.community.bean.PersonalHomeBean;
import com.fenvatia.haoqing.community.bean.RecommendTabBannerBean;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.export.bean.RecommendFollowUserBean;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchHotListBean;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchOperaListBean;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchRecommendListBean;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchResultListBean;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeShareBean;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeUpdateCountBean;
import com.fenvatia.haoqing.community.publish.topic.bean.HotTopicBean;
import com.fenvatia.haoqing.community.publish.topic.bean.TopicChoiceBean;
import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean;
import com.fenvatia.haoqing.community.topic.bean.TopicHomeBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommunityHttpServer {

    /**
     * 获取知道banner
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/find/articleBanner.json")
    Observable<HttpResponse<KnowledgeBannerBean>> getknowledgeBanner(@Query("lastBrowseTime") int lastBrowseTime);

    /**
     * 获取知道更新数量
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/find/articleNewCount.json")
    Observable<HttpResponse<KnowledgeUpdateCountBean>> getKnowledgeUpdateCount(@Query("lastBrowseTime") int lastBrowseTime);

    /**
     * 获取健识分享信息
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/getShareInfo.json")
    Observable<HttpResponse<KnowledgeShareBean>> getKnowledgeShare(@Query("articleId") String articleId);

    /**
     * 获取健识页面推荐数据
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/article/getRecommend.json")
    Observable<HttpResponse<JSONObject>> getKnowledgeRecomment(@Query("bmi") float bmi,
                                                                @Query("age") int age,
                                                                @Query("sex") int sex,
                                                                @Query("versionCode") int versionCode,
                                                                @Query("articleCode") String articleCode);

    /**
     * 获取健识首页
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/home.json")
    Observable<HttpResponse<JSONObject>> getKnowledgeHome(@Query("versionCode") int versionCode);

    /**
     * 知道搜索热搜列表
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/hot-search.json")
    Observable<HttpResponse<KnowledgeSearchHotListBean>> getKnowledgeSearchHotData();

    /**
     * 知道搜索运营推荐
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/search-col.json")
    Observable<HttpResponse<KnowledgeSearchOperaListBean>> getKnowledgeSearchOperaData();

    /**
     * 知道的猜你想看
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/they-are-read.json")
    Observable<HttpResponse<KnowledgeSearchRecommendListBean>> getKnowledgeSearchRecommendData();

    /**
     * 知道搜索的搜索结果
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/search.json")
    Observable<HttpResponse<KnowledgeSearchResultListBean>> getKnowledgeSearchResultData(@Query("page") int page,
                                                                                          @Query("word") String word,
                                                                                          @Query("versionCode") int versionCode);

    /**
     * 获取健识页面更多数据
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/morelist.json")
    Observable<HttpResponse<JSONObject>> getKnowledgeList(@Query("type") int type,
                                                           @Query("page") int page, @Query("versionCode") int versionCode);

    /**
     * 获取健识详情
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/getInfo.json")
    Observable<HttpResponse<KnowledgeBean>> getKnowledgeDetail(@Query("articleId") String articleId);

    /**
     * 获取健识评论列表
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/commentList.json")
    Observable<HttpResponse<JSONObject>> getKnowledgeCommendList(@Query("articleId") String articleId, @Query("page") int page);

    /**
     * 获取健识子评论列表
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/article/moreSubCommentList.json")
    Observable<HttpResponse<JSONObject>> getKnowledgeSubCommendList(@Query("commentId") String commentId, @Query("page") int page);

    /**
     * 获取健识收藏列表
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/article/getFavoriteList.json")
    Observable<HttpResponse<JSONObject>> getKnowledgeCollectList(@Query("page") int page,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 知道收藏
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/article/saveFavorite.d")
    Observable<HttpResponse> knowledgeCollect(@Field("articleId") String momentCode, @Field("status") int status);

    /**
     * 知道点赞
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/article/zan.d")
    Observable<HttpResponse> zanKnowledge(@Field("articleId") String articleId, @Field("status") int status);

    /**
     * 知道发布评论
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/article/saveComment.d")
    Observable<HttpResponse<CommentChildBean>> sendComment(@Field("articleId") String articleId,
                                                            @Field("commentId") String commentId,
                                                            @Field("comment") String comment);

    /**
     * 知道评论点赞
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/article/zanComment.d")
    Observable<HttpResponse> zanComment(@Field("commentId") String commentId,
                                         @Field("status") int status);

    /**
     * 知道评论详情
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/article/getCommentDetail.json")
    Observable<HttpResponse<CommentBean>> getKnowCommentDetail(@Query("commentId") String commentId);

    /**
     * 知道删除评论
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/article/delComment.d")
    Observable<HttpResponse> delectComment(@Field("commentId") String commentId);

    /**
     * 我的页面瀑布流
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/moments/listNew.json")
    Observable<HttpResponse<JSONObject>> getNewDyanmaicList(@Query("page") int page, @Query("rows") int rows
            , @Query("versionCode") int versionCode);

    /**
     * 关注tab推荐列表
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/moments/followRecommendList.json")
    Observable<HttpResponse<JSONObject>> getFollowRecommendList(@Query("page") int page, @Query("versionCode") int versionCode);

    /**
     * 动态评论详情
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/moments/getCommentDetail.json")
    Observable<HttpResponse<CommentBean>> getCommentDetail(@Query("commentId") String commentId);

    /**
     * 首页关注tab没有人关注-推荐数据
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/moments/listRecommendWhenEmpty.json")
    Observable<HttpResponse<List<MomentBean>>> getFollowRecommendDynamicList();

    /**
     * 获取更多数据
     * bmi  BMI值，格式不限
     * age  用户年龄
     * sex  用户性别 1男   2女
     * nowPageKey  上次返回值保存
     * versionCode  系统版本号
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/moments/listRecommend.json")
    Observable<HttpResponse<JSONObject>> getRecommendList(@Query("bmi") float bmi,
                                                           @Query("age") int age,
                                                           @Query("sex") int sex,
                                                           @Query("nextPageKey") String nowPageKey,
                                                           @Query("versionCode") int versionCode);


    /**
     * 获取最新动态详情
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/moments/getDetail.json")
    Observable<HttpResponse<MomentBean>> getMomentsDetail(@Query("momentCode") String momentCode,
                                                           @Query("versionCode") int versionCode);

    /**
     * 获取系统推荐
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/moments/systemOprateColumn.json")
    Observable<HttpResponse<JSONObject>> getMomentSystemOprate(@Query("versionCode") int versionCode);

    /**
     * 获取热门评论列表
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/moments/topComments.json")
    Observable<HttpResponse<JSONObject>> getMomentCommendList(@Query("momentCode") String momentCode
            , @Query("page") int page);


    /**
     * 获取子评论列表
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/moments/subComments.json")
    Observable<HttpResponse<JSONObject>> getMomentCommendSubList(@Query("commentId") String momentCode
            , @Query("page") int page);

    /**
     * 发布评论
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/moments/addComment.d")
    Observable<HttpResponse<CommentChildBean>> sendMonentComment(@Field("momentCode") String momentCode,
                                                                  @Field("commentId") String commentId,
                                                                  @Field("content") String content);

    /**
     * 点赞Comment
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/moments/praiseComment.d")
    Observable<HttpResponse> zanMomentComment(@Field("commentId") String commentId,
                                               @Field("status") int status);

    /**
     * 删除Comment
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/moments/delComment.d")
    Observable<HttpResponse> delectMomentComment(@Field("commentId") String commentId);

    /**
     * 删除Moment
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/moments/delMoments.d")
    Observable<HttpResponse> delectMoment(@Field("momentCode") String momentCode);

    /**
     * 点赞Moment
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/moments/praiseMoment.d")
    Observable<HttpResponse> zanMoment(@Field("momentCode") String momentCode,
                                        @Field("status") int status);

    /**
     * 发布Moment
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("https://restapi.example//community/android/moments/save.d")
    Observable<HttpResponse<MomentBean>> publishMoment(@FieldMap Map<String, String> map);

    /**
     * 发布视频Moment
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("https://restapi.example//community/android/moments/save.d")
    Observable<JSONObject> publishVideoMoment(@FieldMap Map<String, String> map);

    /**
     * 获取活动
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("activity/android/list_home.json")
    Observable<HttpResponse<JSONObject>> getActiviesHome();

    /**
     * 获取推荐关注列表
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/user/listRecommend.json")
    Observable<HttpResponse<List<RecommendFollowUserBean>>> getRecommendFollowUserData();

    /**
     * 获取最近话题列表
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/momentsTopic/userRecent.json")
    Observable<HttpResponse<List<TopicBean>>> getUserRecentTopics(@Query("versionCode") int versionCode);


    /**
     * 获取推荐话题列表
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/momentsTopic/list.json")
    Observable<HttpResponse<TopicChoiceBean>> getTopicList(@Query("page") int page
            , @Query("rows") int rows
            , @Query("versionCode") int versionCode);

    /**
     * 获取关注话题列表
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/momentsTopic/listRelateTopic.json")
    Observable<HttpResponse<List<TopicBean>>> getFollowTopicData();

    /**
     * 获取热门话题列表
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/momentsTopic/listHot.json")
    Observable<HttpResponse<HotTopicBean>> getPublishHotTopicData(@Query("actionType") int actionType);


    /**
     * 获取广场话题列表
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/momentsTopic/square.json")
    Observable<HttpResponse<List<TopicBean>>> getTopicSquareData();


    /**
     * 关注话题 /取消关注
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/momentsTopic/subscribe.d")
    Observable<HttpResponse<String>> followTopic(@Field("topicId") int topicId
            , @Field("status") int status);

    /**
     * 获取话题详情
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/momentsTopic/detail.json")
    Observable<HttpResponse<TopicBean>> getTopicsDetails(@Query("topicId") int topicId
            , @Query("versionCode") int versionCode);

    /**
     * 话题首页
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/momentsTopic/listCategory.json")
    Observable<HttpResponse<List<TopicHomeBean>>> getTopicHomeData();

    /**
     * 话题首页子页面接口
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/momentsTopic/listByCate.json")
    Observable<HttpResponse<TopicChildTotalBean>> getTopicHomeChildData(@Query("cateId") int cateId
            , @Query("page") int page);

    /**
     * 话题页根据topicID列表
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/moments/listByTopic.json")
    Observable<HttpResponse<JSONObject>> getMomentListByTopicsId(@Query("page") int page
            , @Query("rows") int rows
            , @Query("sortType") int sort
            , @Query("topicId") int topicId
            , @Query("versionCode") int versionCode);

    /**
     * 关注用户
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/user/followUser.d")
    Observable<HttpResponse> followUser(@Field("followUserId") String momentCode
            , @Field("status") int status);

    /**
     * 拉黑用户
     *
     * @param momentCode 需要拉黑的用户id
     * @param status 拉黑状态 1:拉黑 0：取消拉黑
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/user/blockUser.d")
    Observable<HttpResponse> blockUser(@Field("targetUserId") String momentCode
            , @Field("status") int status);

    /**
     * 获取个人主页数据
     *
     * @param userId 需要获取详情的用户Id
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/user/userHome.json")
    Observable<HttpResponse<PersonalHomeBean>> getPersonalHome(@Query("targetUserId") String userId);

    /**
     * 获取个人信息流
     *
     * @param userId 需要获取详情的用户Id
     * @param page   分页
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/user/userMoments.json")
    Observable<HttpResponse<JSONObject>> getPersonalMoments(@Query("targetUserId") String userId
            , @Query("page") int page
            , @Query("versionCode") int versionCode);

    /**
     * 我的 关注好友 列表
     *
     * @param userId 创建者用户ID
     * @param page   分页
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/user/personFollows.json")
    Observable<HttpResponse<JSONObject>> getFollowList(@Query("targetUserId") String userId, @Query("page") int page);

    /**
     * 获取待回答问题
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/healthQA/waitAnswer.json")
    Observable<HttpResponse<AskBean>> getAskData();

    /**
     * 提交答题
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/healthQA/answer.d")
    Observable<HttpResponse> askAnswer(@Field("questionId") int questionId, @Field("userAnswer") int userAnswer);

    /**
     * 获取 粉丝 列表
     *
     * @param userId 创建者用户ID
     * @param page   分页
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/user/userFans.json")
    Observable<HttpResponse<JSONObject>> getFansList(@Query("targetUserId") String userId, @Query("page") int page);

    /**
     * 举报
     *
     * @param targetId   评论id
     * @param reason     举报理由
     * @param targetType 3表示举报评论,6表示举报用户
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/moments/expose.d")
    Observable<HttpResponse> expose(@Field("reason") String reason, @Field("targetId") String targetId
            , @Field("targetType") int targetType);

    /**
     * tab页banner
     */
    @Headers({"Domain-Name:https://restapi.example/", "IssignV1:open"})
    @GET("community/android/ad/commentsHome.json")
    Observable<HttpResponse<List<RecommendTabBannerBean>>> getRecommendTabBannerData();

    /**
     * 获取动态更新状态
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("api/android/tips/getFindTapUpdateFlag.json")
    Observable<HttpResponse<JSONObject>> getBbsUpdateFlag();

    /**
     * 获取关注数据更新标识
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("community/android/moments/getUpdateFlag.json")
    Observable<HttpResponse<JSONObject>> getFollowMomentFlag(@Query("lastBrowerTime") String lastBrowerTime);


    /**
     * 绑定填写邀请码
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("activity/android/invite2026/bindingInvie.d")
    Observable<HttpResponse<BindInvitationBean>> bindInvitation(@Field("inviteCode") String inviteCode);

    /**
     * 创建html分享认证
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @FormUrlEncoded
    @POST("community/android/share/saveAndCreateShareId.d")
    Observable<HttpResponse<HtmlShareBean>> createHtmlShareParam(@Field("versionCode") int versionCode,
                                                                  @Field("shareTypeCode") String shareTypeCode,
                                                                  @Field("data") String data);
}
