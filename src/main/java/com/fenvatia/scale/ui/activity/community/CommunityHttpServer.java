/*
 * Declares the community feature's HTTP endpoints as a Retrofit service interface. Each method
 * maps to one request built from its annotations and returns an RxJava Observable that runs the
 * call when it is subscribed to. Reads use GET with @Query parameters, while changes such as
 * follow, block, praise, delete, report, favorite and answer use form-encoded POST with @Field
 * parameters. Responses arrive wrapped in HttpResponse and are typed as a bean, a list of beans,
 * or a fastjson JSONObject that callers parse themselves. downloadFile alone returns a bare
 * ResponseBody. The interface has no fields, so its methods share no state.
 */
package com.fenvatia.scale.ui.activity.community;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.community.bean.AskBean;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.bean.KnowledgeBannerBean;
import com.fenvatia.scale.ui.activity.community.bean.MomentBean;
import com.fenvatia.scale.ui.activity.community.bean.PersonalHomeBean;
import com.fenvatia.scale.ui.activity.community.bean.RecommendFollowUserBean;
import com.fenvatia.scale.ui.activity.community.bean.RecommendTabBannerBean;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeSearchHotListBean;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeSearchOperaListBean;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeSearchRecommendListBean;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeSearchResultListBean;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeShareBean;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeUpdateCountBean;
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.HotTopicBean;
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean;
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicChoiceBean;
import com.fenvatia.scale.ui.activity.community.topic.bean.TopicChildTotalBean;
import com.fenvatia.scale.ui.activity.community.topic.bean.TopicHomeBean;
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CommunityHttpServer {

  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/user/followUser.d")
  Observable<HttpResponse> followUser(@Field("followUserId") String followUserId,
      @Field("status") int status);

  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/user/blockUser.d")
  Observable<HttpResponse> blockUser(@Field("targetUserId") String userId,
      @Field("status") int status);

  /**
   * Takes no parameters, and the JSON array in the response is converted straight into a List of
   * MomentBean.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/moments/listRecommendWhenEmpty.json")
  Observable<HttpResponse<List<MomentBean>>> getFollowRecommendDynamicList();

  /**
   * Pages by page number and sends IssignV1:open as a second static header alongside Domain-Name.
   * The payload stays a JSONObject, so the caller extracts the list.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/moments/followRecommendList.json")
  Observable<HttpResponse<JSONObject>> getFollowRecommendList(
      @Query("page") int page,
      @Query("versionCode") int versionCode
  );

  /**
   * Its path starts with api/ rather than community/, but it still resolves against the same base
   * URL and Domain-Name header.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("api/android/tips/getFindTapUpdateFlag.json")
  Observable<HttpResponse<JSONObject>> getBbsUpdateFlag();

  /**
   * Pages by a cursor string, not by a page number. On a first request nextPageKey can be null,
   * and Retrofit then omits it. For example, bmi 22.5f, age 30, sex 1 and a null key produce
   * bmi=22.5&age=30&sex=1&versionCode=... with no nextPageKey.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/moments/listRecommend.json")
  Observable<HttpResponse<JSONObject>> getRecommendList(
      @Query("bmi") float bmi,
      @Query("age") int age,
      @Query("sex") int sex,
      @Query("nextPageKey") String nextPageKey,
      @Query("versionCode") int versionCode
  );

  /**
   * Looks up a single moment by its string momentCode and returns a typed MomentBean instead of a
   * JSONObject.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/moments/getDetail.json")
  Observable<HttpResponse<MomentBean>> getMomentsDetail(
      @Query("momentCode") String momentCode,
      @Query("versionCode") int versionCode
  );

  /**
   * Pages by page and rows. Both are primitives, so both are always sent, including a value of 0.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/moments/listNew.json")
  Observable<HttpResponse<JSONObject>> getNewDyanmaicList(
      @Query("page") int page,
      @Query("rows") int rows,
      @Query("versionCode") int versionCode
  );

  //---------我的主页相关
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/user/userHome.json")
  Observable<HttpResponse<PersonalHomeBean>> getPersonalHome(
      @Query("targetUserId") String userId
  );

  /**
   * Pages through the moments of one user. If targetUserId is null it is dropped from the query,
   * while page and versionCode are always present.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/user/userMoments.json")
  Observable<HttpResponse<JSONObject>> getPersonalMoments(
      @Query("targetUserId") String userId,
      @Query("page") int page,
      @Query("versionCode") int versionCode
  );

  // 获取评论详情
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/moments/getCommentDetail.json")
  Observable<HttpResponse<CommentBean>> getCommentDetail(
      @Query("commentId") String commentId
  );

  // 获取知识库评论详情
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/article/getCommentDetail.json")
  Observable<HttpResponse<CommentBean>> getKnowCommentDetail(
      @Query("commentId") String commentId
  );

  @Headers("Domain-Name:https://api.scale.example/")
  @FormUrlEncoded
  @POST("community/android/share/saveAndCreateShareId.d")
  Observable<HttpResponse<HtmlShareBean>> createHtmlShareParam(
      @Field("versionCode") int versionCode,
      @Field("shareTypeCode") String shareTypeCode,
      @Field("data") String data
  );

  // 下载文件
  @Headers("Request:Not_Default_Request")
  @GET
  Observable<ResponseBody> downloadFile(
      @Url String url
  );

  //----------------话题相关的接口----------------------------------------------------------------------------------

  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/momentsTopic/listRelateTopic.json")
  Observable<HttpResponse<List<TopicBean>>> getFollowTopicData();

  /**
   * Unlike the moment feeds, this topic list carries only Domain-Name and no IssignV1 header.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/momentsTopic/userRecent.json")
  Observable<HttpResponse<List<TopicBean>>> getUserRecentTopics(
      @Query("versionCode") int versionCode
  );

  /**
   * actionType is the only input and is always sent, because it is an int.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/momentsTopic/listHot.json")
  Observable<HttpResponse<HotTopicBean>> getPublishHotTopicData(
      @Query("actionType") int actionType
  );

  @Headers("Domain-Name:https://api.scale.example/")
  @FormUrlEncoded
  @POST("https://api.scale.example//community/android/moments/save.d")
  Observable<HttpResponse<MomentBean>> publishMoment(@FieldMap Map<String, String> params);

  /**
   * The topic square list is requested with the IssignV1 header, unlike the other topic calls next
   * to it.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/momentsTopic/square.json")
  Observable<HttpResponse<List<TopicBean>>> getTopicSquareData();

  /**
   * Returns the category list whose ids serve as cateId in getTopicHomeChildData.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/momentsTopic/listCategory.json")
  Observable<HttpResponse<List<TopicHomeBean>>> getTopicHomeData();

  /**
   * Pages within one category, combining cateId with a page number. Both are ints and therefore
   * always present.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/momentsTopic/listByCate.json")
  Observable<HttpResponse<TopicChildTotalBean>> getTopicHomeChildData(
      @Query("cateId") int cateId,
      @Query("page") int page
  );

  /**
   * A general topic list that pages by page and rows, like getNewDyanmaicList.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/momentsTopic/list.json")
  Observable<HttpResponse<TopicChoiceBean>> getTopicList(
      @Query("page") int page,
      @Query("rows") int rows,
      @Query("versionCode") int versionCode
  );

  /**
   * Topics are keyed by an int topicId, unlike moments and comments, which use String codes.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/momentsTopic/detail.json")
  Observable<HttpResponse<TopicBean>> getTopicsDetails(
      @Query("topicId") int topicId,
      @Query("versionCode") int versionCode
  );

  // 关注话题
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/momentsTopic/subscribe.d")
  Observable<HttpResponse<String>> followTopic(@Field("topicId") int topicId,
      @Field("status") int isSubscribe);

  // 获取话题下的动态
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/moments/listByTopic.json")
  Observable<HttpResponse<JSONObject>> getMomentListByTopicsId(
      @Query("page") int page,
      @Query("rows") int rows,
      @Query("sortType") int isHotTopic,
      @Query("topicId") int topicId,
      @Query("versionCode") int versionCode
  );

  //----------------话题相关的接口----------------------------------------------------------------------------------

  //----------------评论点赞相关接口----------------------------------------------------------------------------------
  // 评论点赞
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/article/zanComment.d")
  Observable<HttpResponse> zanComment(@Field("commentId") String commentId,
      @Field("status") int status);

  // 动态点赞
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/moments/praiseMoment.d")
  Observable<HttpResponse> zanMoment(@Field("momentCode") String momentCode,
      @Field("status") int status);
  // 动态评论点赞
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/moments/praiseComment.d")
  Observable<HttpResponse> zanMomentComment(@Field("commentId") String commentId,
      @Field("status") int status);

  // 发表评论
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/article/saveComment.d")
  Observable<HttpResponse<CommentChildBean>> sendComment(@Field("articleId") String articleId,
      @Field("commentId") String commentId,
      @Field("comment") String comment);

  // 发表动态评论
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/moments/addComment.d")
  Observable<HttpResponse<CommentChildBean>> sendMonentComment(@Field("momentCode") String momentCode,
      @Field("commentId") String commentId,
      @Field("content") String comment);

  // 删除评论
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/article/delComment.d")
  Observable<HttpResponse> delectComment(@Field("commentId") String commentId);

  // 删除动态
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/moments/delMoments.d")
  Observable<HttpResponse> delectMoment(@Field("momentCode") String momentCode);

  // 删除动态评论
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/moments/delComment.d")
  Observable<HttpResponse> delectMomentComment(@Field("commentId") String commentId);
  //----------------评论点赞相关接口----------------------------------------------------------------------------------

  //----------------動態相關接口----------------------------------------------------------------------------------
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/moments/topComments.json")
  Observable<HttpResponse<JSONObject>> getMomentCommendList(
      @Query("momentCode") String momentCode,
      @Query("page") int page
  );
  /**
   * Fetches the second level under one top comment from topComments, paging separately per
   * commentId.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/moments/subComments.json")
  Observable<HttpResponse<JSONObject>> getMomentCommendSubList(
      @Query("commentId") String commentId,
      @Query("page") int page
  );
  //----------------動態相關接口----------------------------------------------------------------------------------

  // 文章点赞
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/article/zan.d")
  Observable<HttpResponse> zanKnowledge(@Field("articleId") String articleId,
      @Field("status") int status);

  // 举报
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/moments/expose.d")
  Observable<HttpResponse> expose(@Field("reason") String reason,
      @Field("targetId") String articleId,
      @Field("targetType") int targetType);

    //----------------收藏----------------------------------------------------------------------------------

  // 收藏
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/article/saveFavorite.d")
  Observable<HttpResponse> knowledgeCollect(@Field("articleId") String articleId,
      @Field("status") int status);

    //----------------收藏----------------------------------------------------------------------------------

    //----------------知识库列表----------------------------------------------------------------------------------

  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/morelist.json")
  Observable<HttpResponse<JSONObject>> getKnowledgeList(
      @Query("type") int type,
      @Query("page") int page,
      @Query("versionCode") int versionCode
  );

  /**
   * Returns the knowledge home payload as a JSONObject keyed only by versionCode.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/home.json")
  Observable<HttpResponse<JSONObject>> getKnowledgeHome(
      @Query("versionCode") int versionCode);

  /**
   * Lists top-level comments on one article, page by page. Replies are fetched through
   * getKnowledgeSubCommendList.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/commentList.json")
  Observable<HttpResponse<JSONObject>> getKnowledgeCommendList(
      @Query("articleId") String articleId,
      @Query("page") int page
  );

  /**
   * Pages replies under one article comment. It mirrors getMomentCommendSubList but uses a
   * different path.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/moreSubCommentList.json")
  Observable<HttpResponse<JSONObject>> getKnowledgeSubCommendList(
      @Query("commentId") String commentId,
      @Query("page") int page
  );

  /**
   * Unlike getRecommendList, this call has no IssignV1 header and adds articleCode. A null
   * articleCode is omitted from the query, and bmi is sent in the decimal form of the float.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/article/getRecommend.json")
  Observable<HttpResponse<JSONObject>> getKnowledgeRecomment(
      @Query("bmi") float bmi,
      @Query("age") int age,
      @Query("sex") int sex,
      @Query("versionCode") int versionCode,
      @Query("articleCode") String articleCode
  );

  /**
   * Returns a typed KnowledgeShareBean for one article, unlike createHtmlShareParam, which posts
   * its data instead.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/getShareInfo.json")
  Observable<HttpResponse<KnowledgeShareBean>> getKnowledgeShare(
      @Query("articleId") String articleId
  );

  /**
   * Returns the full article as a KnowledgeBean for the given articleId.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/getInfo.json")
  Observable<HttpResponse<KnowledgeBean>> getKnowledgeDetail(
      @Query("articleId") String articleId
  );

  /**
   * The query name is pageSize, although the Java parameter is pagesize; only the annotation value
   * matters.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/article/getFavoriteList.json")
  Observable<HttpResponse<JSONObject>> getKnowledgeCollectList(
      @Query("page") int page,
      @Query("pageSize") int pagesize
  );

  //----------------知识库列表----------------------------------------------------------------------------------

  //----------------知识库搜索----------------------------------------------------------------------------------

  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/hot-search.json")
  Observable<HttpResponse<KnowledgeSearchHotListBean>> getKnowledgeSearchHotData(
  );

  /**
   * Takes no parameters; the empty parentheses mean the request carries only its two static
   * headers.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/search-col.json")
  Observable<HttpResponse<KnowledgeSearchOperaListBean>> getKnowledgeSearchOperaData(
  );

  /**
   * Takes no parameters, like the other search panels, and parses the reply into
   * KnowledgeSearchRecommendListBean.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/they-are-read.json")
  Observable<HttpResponse<KnowledgeSearchRecommendListBean>> getKnowledgeSearchRecommendData(
  );

  /**
   * Retrofit URL-encodes the word value, so spaces and non-ASCII search terms are percent-escaped.
   * A null word leaves the word parameter out entirely.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/article/search.json")
  Observable<HttpResponse<KnowledgeSearchResultListBean>> getKnowledgeSearchResultData(
      @Query("page") int page,
      @Query("word") String queryWord,
      @Query("versionCode") int versionCode
  );

  //----------------知识库搜索----------------------------------------------------------------------------------

  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/moments/systemOprateColumn.json")
  Observable<HttpResponse<JSONObject>> getMomentSystemOprate(@Query("versionCode") int versionCode);

  /**
   * Both fields are ints, so both are always posted. The Java name id is sent as questionId.
   */
  @FormUrlEncoded
  @Headers("Domain-Name:https://api.scale.example/")
  @POST("community/android/healthQA/answer.d")
  Observable<HttpResponse> askAnswer(@Field("questionId") int id,
      @Field("userAnswer") int userAnswer);

  /**
   * Takes no parameters and returns a single AskBean, which pairs with askAnswer.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/healthQA/waitAnswer.json")
  Observable<HttpResponse<AskBean>> getAskData();

  /**
   * Pages through the fans of targetUserId; the list comes back inside a JSONObject.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/user/userFans.json")
  Observable<HttpResponse<JSONObject>> getFansList(
      @Query("targetUserId") String targetUserId,
      @Query("page") int page
  );

  /**
   * Pages through the users that targetUserId follows. It has the same shape as getFansList but a
   * different path.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/user/personFollows.json")
  Observable<HttpResponse<JSONObject>> getFollowList(
      @Query("targetUserId") String targetUserId,
      @Query("page") int page
  );

  /**
   * The lastBrowerTime string is passed through unchanged. If it is null, the request goes out
   * with no query parameters at all.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/moments/getUpdateFlag.json")
  Observable<HttpResponse<JSONObject>> getFollowMomentFlag(
      @Query("lastBrowerTime") String lastBrowerTime
  );
  /**
   * Takes no input and parses the reply into a list of RecommendFollowUserBean.
   */
  @Headers("Domain-Name:https://api.scale.example/")
  @GET("community/android/user/listRecommend.json")
  Observable<HttpResponse<List<RecommendFollowUserBean>>> getRecommendFollowUserData();

    //活动相关

  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("activity/android/list_home.json")
  Observable<HttpResponse<JSONObject>> getActiviesHome();

  /**
   * Its path is under community/android/ad, and the JSON array is converted directly into
   * RecommendTabBannerBean items.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/ad/commentsHome.json")
  Observable<HttpResponse<List<RecommendTabBannerBean>>> getRecommendTabBannerData();

  /**
   * The Java parameter bbsUpdate is sent as lastBrowseTime. As an int it is always sent, so 0
   * appears as lastBrowseTime=0 rather than being omitted.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/find/articleNewCount.json")
  Observable<HttpResponse<KnowledgeUpdateCountBean>> getKnowledgeUpdateCount(
      @Query("lastBrowseTime")
          int bbsUpdate);

  /**
   * Uses the same lastBrowseTime query as getKnowledgeUpdateCount but returns a
   * KnowledgeBannerBean.
   */
  @Headers({"Domain-Name:https://api.scale.example/", "IssignV1:open"})
  @GET("community/android/find/articleBanner.json")
  Observable<HttpResponse<KnowledgeBannerBean>> getknowledgeBanner(
      @Query("lastBrowseTime") int bbsUpdate);
}
