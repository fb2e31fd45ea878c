/*
 * Wraps the community HTTP interface (CommunityHttpServer, obtained through the inherited
 * getRetrofitService) as RxJava Observables for knowledge articles, moments, topics, comments,
 * follows, blocking and sharing. Most methods build the same chain: the service call, subscribeOn
 * the IO scheduler from obtainIoThread, then observeOn the Android main thread. The Observable is
 * returned unsubscribed, so nothing is sent until the caller subscribes. A few methods subscribe
 * themselves and turn the reply into side effects: toasts, EventBus posts of CommunityDataHolder
 * events, changes to a passed MomentBean and its views, or update markers stored through
 * MomentHelper. The recommendation loaders read the current user's age, sex and BMI from
 * UserInfoUtil while building the request, so a current user must exist when they are called.
 */
package com.fenvatia.haoqing.community;

import io.reactivex.Observer;
import io.reactivex.Observable;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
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
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import appcontext.AppContextHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import jaldelio.JaldeLio;
import app.util7.UserInfoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.date.NumberUtils;
import app.date.StringUtil;

/**
 * Declares no fields; the service instance and schedulers come from BaseModel on every call, so
 * one instance can be shared by several screens.
 */
public class CommunityRepository extends BaseModel {

    /**
     * The banner type is forwarded unchanged, and results arrive on the main thread, so a
     * subscriber may touch views directly in onNext.
     */
    public Observable<HttpResponse<KnowledgeBannerBean>> loadKnowledgeBanner(int type) {
        return getRetrofitService(CommunityHttpServer.class)
                .getknowledgeBanner(type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Concatenating with an empty string passes the id as text; a null knowledgeId would be sent
     * as the four characters "null" rather than as a missing value.
     */
    public Observable<HttpResponse<JSONObject>> loadKnowledgeCommendList(String knowledgeId, int page) {
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeCommendList(knowledgeId + "", page)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The page size is fixed at 30 here, so callers only step the page number; page 2 asks for
     * items 31 to 60 if the server pages that way.
     */
    public Observable<HttpResponse<JSONObject>> loadKnowledgeCollectList(int page) {
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeCollectList(page, 30)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The user data is read synchronously on the calling thread before any request exists, so a
     * null current user throws NullPointerException at getAge here instead of reaching onError.
     * Index 1 of the array from getWeightAndBmi is the value sent as BMI.
     */
    public Observable<HttpResponse<JSONObject>> loadKnowledgeRecommendList(String knowledgeId) {
        UserBase mCurrentUser = UserInfoUtil.getInstance().getCurrentUser();
        float bmi = UserInfoUtil.getWeightAndBmi(AppContextHolder.getContext())[1];
        int age = mCurrentUser.getAge();
        short sex = mCurrentUser.getSex();
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeRecomment(bmi,age,sex,2,knowledgeId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads replies under one knowledge comment; unlike the top-level list, the id is forwarded
     * without string concatenation.
     */
    public Observable<HttpResponse<JSONObject>> loadKnowledgeSubCommendList(String commentId, int page) {
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeSubCommendList(commentId, page)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 知识详情
     */
    public Observable<HttpResponse<KnowledgeBean>> loadKnowledgeDetail(String knowledgeId) {
        // The single KnowledgeBean arrives wrapped in HttpResponse; network failures reach the
        // subscriber's onError on the main thread.
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeDetail(knowledgeId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the share payload for a knowledge item as a typed KnowledgeShareBean, so the caller
     * does not parse JSON.
     */
    public Observable<HttpResponse<KnowledgeShareBean>> loadKnowledgeShare(String knowledgeId) {
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeShare(knowledgeId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    ///////////////////////////////////////////////////////////////////////////
    ////////// 知识首页列表
    ///////////////////////////////////////////////////////////////////////////
    public Observable<HttpResponse<JSONObject>> loadKnowledgeHome() {
        // Takes no arguments; the constant passed to the service is the same one the list and
        // recommendation requests in this group send.
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeHome(2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Unlike the collect list, the page size is chosen by the caller and forwarded with the page.
     */
    public Observable<HttpResponse<JSONObject>> loadKnowledgeList( int page, int size) {
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeList(page,size, 2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    ////////// 知识Tab数据更新
    public Observable<HttpResponse<KnowledgeUpdateCountBean> >loadKnowledgeUpdateCount(int type) {
        // Adds unsubscribeOn with the IO scheduler, so disposing the subscription cancels the
        // underlying call on an IO thread rather than on the thread that disposed it, often the
        // main thread. The other methods with this step behave the same way.
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeUpdateCount(type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }


    ///////////////////////////////////////////////////////////////////////////
    ////////// 知识搜索
    ///////////////////////////////////////////////////////////////////////////

    public Observable<HttpResponse<KnowledgeSearchHotListBean>>  loadKnowledgeSearchHotList() {
        // The three search-panel loaders take no arguments and each returns one typed panel bean,
        // so they can be subscribed in any order or in parallel.
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeSearchHotData()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
    /**
     * Feeds the recommendation panel of the search page; it is independent of the hot and
     * operation panel requests.
     */
    public Observable<HttpResponse<KnowledgeSearchRecommendListBean>>  loadKnowledgeSearchRecommendList() {
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeSearchRecommendData()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
    /**
     * Feeds the operation panel of the search page and shares the IO-side disposal of its
     * neighbours.
     */
    public Observable<HttpResponse<KnowledgeSearchOperaListBean>>  loadKnowledgeSearchOperaList() {
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeSearchOperaData()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }


    /**
     * The keywords are forwarded exactly as given, including empty or untrimmed text; the page
     * comes first and a fixed 1 is appended for the service.
     */
    public Observable<HttpResponse<KnowledgeSearchResultListBean> >  loadKnowledgeSearchResults(int page, String keywords) {
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowledgeSearchResultData(page,keywords,1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }




    ///////////////////////////////////////////////////////////////////////////
    ////////// 动态列表
    ///////////////////////////////////////////////////////////////////////////

    public Observable<HttpResponse<JSONObject>> loadNewDynamicList(int page) {
        // Uses a fixed page size of 30, like the knowledge collect list, plus a fixed trailing 3.
        return getRetrofitService(CommunityHttpServer.class)
                .getNewDyanmaicList(page, 30, 3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the page varies; no page size is sent for this list.
     */
    public Observable<HttpResponse<JSONObject>> loadFollowRecommendList(int page) {
        return getRetrofitService(CommunityHttpServer.class)
                .getFollowRecommendList(page, 3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns a typed list of MomentBean instead of raw JSONObject, so no manual parsing is
     * needed.
     */
    public Observable<HttpResponse<List<MomentBean> >>  loadFollowRecommendDynamicList() {
        return getRetrofitService(CommunityHttpServer.class)
                .getFollowRecommendDynamicList()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
    /**
     * The user list arrives typed as RecommendFollowUserBean; an empty list is passed through as
     * the server sends it.
     */
    public Observable<HttpResponse<List<RecommendFollowUserBean>>> loadRecommendFollowUsers() {
        return getRetrofitService(CommunityHttpServer.class)
                .getRecommendFollowUserData()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
    /**
     * Banner entries for the recommend tab arrive typed, with cancellation of the call moved to
     * the IO scheduler.
     */
    public Observable<HttpResponse<List<RecommendTabBannerBean>>> loadRecommendTabBanners() {
        return getRetrofitService(CommunityHttpServer.class)
                .getRecommendTabBannerData()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
    /**
     * Reads the same current-user age, sex and BMI as loadKnowledgeRecommendList and has the same
     * precondition that a current user exists. The group id is forwarded with a fixed 7.
     */
    public Observable<HttpResponse<JSONObject>> loadRecommendList(String groupid) {
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        float w_bmi = UserInfoUtil.getWeightAndBmi(AppContextHolder.getContext())[1];
        int age = user.getAge();
        short sex = user.getSex();
        return getRetrofitService(CommunityHttpServer.class)
                .getRecommendList(w_bmi, age, sex, groupid, 7)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the followed topics as a typed TopicBean list.
     */
    public Observable<HttpResponse<List<TopicBean> >>  loadFollowTopics() {
        return getRetrofitService(CommunityHttpServer.class)
                .getFollowTopicData()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
    /**
     * The type selects which hot topics the publish screen receives and is forwarded unchanged.
     */
    public Observable<HttpResponse<HotTopicBean> >  loadPublishHotTopics(int type) {
        return getRetrofitService(CommunityHttpServer.class)
                .getPublishHotTopicData(type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
    /**
     * Unlike its neighbours, this chain has no unsubscribeOn step, so disposal runs on whichever
     * thread disposes.
     */
    public Observable<HttpResponse<List<TopicBean> >>  loadUserRecentTopics(int userId) {
        return getRetrofitService(CommunityHttpServer.class)
                .getUserRecentTopics(userId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Loads the topic square list with the same IO/main-thread split and IO-side disposal.
     */
    public Observable<HttpResponse<List<TopicBean> >>  loadTopicSquare() {
        return getRetrofitService(CommunityHttpServer.class)
                .getTopicSquareData()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * Sends the invitation code as given; the outcome arrives as a BindInvitationBean inside the
     * response.
     */
    public Observable<HttpResponse<BindInvitationBean> > bindInvitation(String invitation) {
        return getRetrofitService(CommunityHttpServer.class)
                .bindInvitation(invitation)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * Forwards the topic id with a fixed 1 and returns one typed TopicBean.
     */
    public Observable<HttpResponse<TopicBean>> loadTopicDetail(int topicId) {
        return getRetrofitService(CommunityHttpServer.class)
                .getTopicsDetails(topicId, 1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Page and page size are caller-chosen; the fixed 1 is appended after them.
     */
    public Observable<HttpResponse<TopicChoiceBean>> loadTopicChoices(int page, int pageSize) {
        return getRetrofitService(CommunityHttpServer.class)
                .getTopicList(page,pageSize,1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service takes the arguments in a different order from this method: page, pageSize and
     * isHot come first and topicId comes fourth. Keep that order in mind when changing either
     * side.
     */
    public Observable<HttpResponse<JSONObject>> loadMomentListByTopics(int topicId, int page, int pageSize, int isHot) {
        return getRetrofitService(CommunityHttpServer.class)
                .getMomentListByTopicsId(page, pageSize, isHot, topicId, 1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * The moment code is forwarded with a fixed 3 and a single MomentBean is returned.
     */
    public Observable<HttpResponse<MomentBean>> loadMomentDetail(String momentCode) {
        return getRetrofitService(CommunityHttpServer.class)
                .getMomentsDetail(momentCode, 3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments; the reply stays raw JSONObject for the caller to read.
     */
    public Observable<HttpResponse<JSONObject>> loadMomentSystemOperate() {
        return getRetrofitService(CommunityHttpServer.class)
                .getMomentSystemOprate(3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like the knowledge comment list, the code is concatenated with an empty string, so a null
     * code is sent as "null".
     */
    public Observable<HttpResponse<JSONObject>> loadMomentCommendList(String momentCode, int page) {
        return getRetrofitService(CommunityHttpServer.class)
                .getMomentCommendList(momentCode + "", page)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pages through replies under one moment comment; page numbering is left to the caller.
     */
    public Observable<HttpResponse<JSONObject>> loadMomentCommendSubList(String commentId, int page) {
        return getRetrofitService(CommunityHttpServer.class)
                .getMomentCommendSubList(commentId, page)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the activities home data as raw JSONObject with no parameters.
     */
    public Observable<HttpResponse<JSONObject>> loadActivitiesHome() {
        return getRetrofitService(CommunityHttpServer.class)
                .getActiviesHome()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the current question as a typed AskBean.
     */
    public Observable<HttpResponse<AskBean>> loadAskData() {
        return getRetrofitService(CommunityHttpServer.class)
                .getAskData()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a raw HttpResponse, so the caller can inspect only the generic result fields; the
     * question id and chosen index are forwarded unchanged.
     */
    public Observable<HttpResponse> submitAskAnswer(int questionId, int index) {
        return getRetrofitService(CommunityHttpServer.class)
                .askAnswer(questionId, index)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the profile header for the given user code as a PersonalHomeBean.
     */
    public Observable<HttpResponse<PersonalHomeBean>> loadPersonalHome(String userCode) {
        return getRetrofitService(CommunityHttpServer.class)
                .getPersonalHome(userCode)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lists the user's moments by page, with the same fixed 3 the moment detail and new-moment
     * list send.
     */
    public Observable<HttpResponse<JSONObject>> loadPersonalMoments(String userCode, int page) {
        return getRetrofitService(CommunityHttpServer.class)
                .getPersonalMoments(userCode, page, 3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fans and follow lists share the same shape: user code plus page, with raw JSONObject
     * replies.
     */
    public Observable<HttpResponse<JSONObject>> loadFansList(String userCode, int page) {
        return getRetrofitService(CommunityHttpServer.class)
                .getFansList(userCode, page)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirrors loadFansList for the accounts this user follows.
     */
    public Observable<HttpResponse<JSONObject>> loadFollowList(String userCode, int page) {
        return getRetrofitService(CommunityHttpServer.class)
                .getFollowList(userCode, page)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches a moment comment; knowledge comments use the separate endpoint in
     * loadKnowCommentDetail even though both return CommentBean.
     */
    public Observable<HttpResponse<CommentBean>> loadCommentDetail(String commentId) {
        return getRetrofitService(CommunityHttpServer.class)
                .getCommentDetail(commentId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Knowledge-side counterpart of loadCommentDetail; choose the method by where the comment
     * lives, not by the bean type.
     */
    public Observable<HttpResponse<CommentBean>> loadKnowCommentDetail(String commentId) {
        return getRetrofitService(CommunityHttpServer.class)
                .getKnowCommentDetail(commentId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The isCollect flag is forwarded as given to set or clear the follow, and the reply is typed
     * as a String payload.
     */
    public Observable<HttpResponse<String> > followTopic2(int topicId, int isCollect) {
        return getRetrofitService(CommunityHttpServer.class)
                .followTopic(topicId, isCollect)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * Same flag pattern as followTopic2 but with a raw HttpResponse and no IO-side disposal.
     */
    public Observable<HttpResponse> followUser2(String userCode, int isCollect) {
        return getRetrofitService(CommunityHttpServer.class)
                .followUser(userCode, isCollect)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The isBlock flag is forwarded unchanged; the reply is a raw HttpResponse.
     */
    public Observable<HttpResponse> blockUser2(String userCode, int isBlock) {
        return getRetrofitService(CommunityHttpServer.class)
                .blockUser(userCode, isBlock)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a string-to-string form map for an image moment. Keys are added only when they apply,
     * so the server sees imgUrl, extShareContent and deviceTagType only in the cases checked
     * below.
     */
    public Observable<HttpResponse<MomentBean> > publishImageMoment(List<String> picUrls, String
            content, boolean isPrivate, PublishTypeEnum type, int
                                                                                       matchId, String shareContent, String topicIds) {
        Map<String, String> createMap = new HashMap<>();
        // A null or empty list becomes an empty string and imgUrl is left out; otherwise the list
        // is serialized as a JSON array, for example ["a.jpg","b.jpg"].
        String srt = picUrls != null && picUrls.size() > 0 ? JSON.toJSONString
                (picUrls) : "";
        if (StringUtil.hasValue(srt)) {
            createMap.put("imgUrl", srt);
        }
        createMap.put("content", content);
        createMap.put("isPrivate", isPrivate ? "1" : "0");
        // The type field carries matchId, not the PublishTypeEnum; matchId 5 is sent as "5".
        createMap.put("type", matchId + "");
        createMap.put("topicIds", topicIds);
        createMap.put("versionCode","4");
        // The enum is dereferenced before any null check, so type must not be null. Share text is
        // sent only when the enum asks for it and the text has a value.
        if (type.getNeedShareContent() && StringUtil.hasValue(
                shareContent)) {
            createMap.put("extShareContent", shareContent);
        }
        // The map is logged before deviceTagType is added, so that key never appears in this log
        // line.
        Log.d("harlow"," publishImageMoment"+createMap);
        // Maps the enum to a device tag: WEIGHT and BODY give "1", ROPE gives "2", FASCIA_GUN
        // gives "3", and any other type omits the key.
        if (type == PublishTypeEnum.WEIGHT || type ==
                PublishTypeEnum.BODY) {
            createMap.put("deviceTagType", "1");
        } else if (type == PublishTypeEnum.ROPE) {
            createMap.put("deviceTagType", "2");
        } else if (type == PublishTypeEnum.FASCIA_GUN) {
            createMap.put("deviceTagType", "3");
        }
        return getRetrofitService(CommunityHttpServer.class)
                .publishMoment(createMap)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the image variant, this returns a bare JSONObject rather than an HttpResponse
     * wrapper, so callers read the reply fields themselves.
     */
    public Observable<JSONObject> publishVideoMoment2(String videoUrl, int videoLength, String
            content, boolean isPrivate, PublishTypeEnum type, String shareContent, String
                                                               topicIds) {
        Map<String, String> createMap = new HashMap<>();
        createMap.put("content", content);
        createMap.put("videoUrl", videoUrl);
        createMap.put("isPrivate", isPrivate ? "1" : "0");
        // The length is sent as decimal text; 15 becomes "15".
        createMap.put("videoLength", videoLength + "");
        // The type field is fixed at "2" for every video, whatever PublishTypeEnum is passed; the
        // enum only drives share content and device tag.
        createMap.put("type", "2");
        createMap.put("versionCode","4");
        createMap.put("topicIds", topicIds);
        if (type.getNeedShareContent() && StringUtil.hasValue(
                shareContent)) {
            createMap.put("extShareContent", shareContent);
        }

        // Uses the same enum-to-device-tag mapping as publishImageMoment; keep the two in step
        // when adding enum values.
        if (type == PublishTypeEnum.WEIGHT || type ==
                PublishTypeEnum.BODY) {
            createMap.put("deviceTagType", "1");
        } else if (type == PublishTypeEnum.ROPE) {
            createMap.put("deviceTagType", "2");
        } else if (type == PublishTypeEnum.FASCIA_GUN) {
            createMap.put("deviceTagType", "3");
        }
        return getRetrofitService(CommunityHttpServer.class)
                .publishVideoMoment(createMap)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Goes to the sendComment endpoint, while sendMomentComment uses a different one with the same
     * arguments. The code is concatenated with an empty string, so null becomes "null".
     */
    public Observable<HttpResponse<CommentChildBean>> sendComment2(String momentCode, String
            content, String commmentId) {
        return getRetrofitService(CommunityHttpServer.class)
                .sendComment(momentCode + "", content, commmentId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The parameter is named momentCode but is sent as the knowledge id with the collect flag.
     */
    public Observable<HttpResponse> collectKnowledge(String momentCode, int isCollect) {
        return getRetrofitService(CommunityHttpServer.class)
                .knowledgeCollect(momentCode + "", isCollect)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /***
     * 创建分享链接
     */
    public Observable<HttpResponse<HtmlShareBean> > createHtmlShare(String momentcode,
                                    HtmlShareTypeEnum shareType) {
        // The enum is turned into its share-type value through getShareType, placed between a
        // fixed 2 and the code. IO-side disposal applies here.
        return getRetrofitService(CommunityHttpServer.class)
                .createHtmlShareParam(2, shareType.getShareType(), momentcode)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<CommentChildBean> > sendMomentComment(String momentCode, String
            content, String commentId) {
        // Forwards the code, text and parent comment id unchanged and returns the created comment
        // as CommentChildBean.
        return getRetrofitService(CommunityHttpServer.class)
                .sendMonentComment(momentCode, content, commentId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes a comment by id and returns only the raw response, so the caller decides how to
     * react.
     */
    public Observable<HttpResponse> deleteComment(String commentId) {
        return getRetrofitService(CommunityHttpServer.class)
                .delectComment(commentId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The isLike flag is forwarded as given, so the caller chooses between liking and unliking.
     */
    public Observable<HttpResponse> likeComment(String commentId, int isLike) {
        return getRetrofitService(CommunityHttpServer.class)
                .zanComment(commentId, isLike)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes to requestDeleteMoment itself and returns nothing, so the caller cannot dispose
     * or await it. Success is reported only through a toast and an EventBus TextHolder carrying
     * the deleted code.
     */
    public void deleteMoment(final String momentCode) {
        requestDeleteMoment(momentCode)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(AppContextHolder.getContext
                        ()) {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        super.onNext(httpResponse);
                        // Success is judged by a non-null result object alone; the result code is
                        // not examined, unlike reportShare.
                        if (httpResponse != null && httpResponse.getResult() != null) {
                            JaldeLio.INSTANCE.makeShortToast(com.fenvatia.haoqing.base.view.R.string.delete_success);
                            // The event carries the same code that was sent, so any subscriber can
                            // match it against the moments it holds.
                            EventBus.getDefault().post(new CommunityDataHolder.TextHolder(momentCode));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to the base observer; no EventBus event is posted on
                        // failure.
                        super.onError(e);
                    }
                });
    }

    /**
     * The code is concatenated with an empty string like the other knowledge calls; used by
     * toggleMomentPraise when category is 1.
     */
    public Observable<HttpResponse> likeKnowledge(String momentCode, int isLike) {
        return getRetrofitService(CommunityHttpServer.class)
                .zanKnowledge(momentCode + "", isLike)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The value named momentCode is passed straight to the moment-comment like endpoint with the
     * isLike flag.
     */
    public Observable<HttpResponse> likeMomentComment(String momentCode, int isLike) {
        return getRetrofitService(CommunityHttpServer.class)
                .zanMomentComment(momentCode, isLike)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Moment-side counterpart of deleteComment, with a separate endpoint.
     */
    public Observable<HttpResponse> deleteMomentComment(String commentId) {
        return getRetrofitService(CommunityHttpServer.class)
                .delectMomentComment(commentId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Used by toggleMomentPraise for non-knowledge items; the flag is the new praise state, 1 or
     * 0.
     */
    public Observable<HttpResponse> likeMoment(String state_id, int isZan) {
        return getRetrofitService(CommunityHttpServer.class)
                .zanMoment(state_id, isZan)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns the bare delete request; deleteMoment subscribes to it, and callers that need their
     * own handling can subscribe to this directly.
     */
    public Observable<HttpResponse> requestDeleteMoment(final String momentCode) {
        return getRetrofitService(CommunityHttpServer.class)
                .delectMoment(momentCode)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Compares the server's activityUpdateTime with the value stored through
     * MomentHelper.getDraftType and posts CheckState. For example, with 100 stored and 120
     * received it posts true and stores 120; the next check returning 120 posts false.
     */
    public void checkBbsUpdateFlag() {
        getRetrofitService(CommunityHttpServer.class)
                .getBbsUpdateFlag()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<JSONObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                        if (jsonObjectHttpResponse != null && jsonObjectHttpResponse
                                .getData() != null) {
                            JSONObject jsonObject = jsonObjectHttpResponse.getData();
                            // If the key is absent, nothing is posted at all, so listeners get
                            // neither true nor false.
                            if (jsonObject.containsKey("activityUpdateTime")) {
                                Integer time = jsonObject.getInteger
                                        ("activityUpdateTime");
                                if (MomentHelper.getDraftType() < time) {
                                    EventBus.getDefault().post(new CommunityDataHolder.CheckState(true));
                                    // Storing the new time after posting true makes the true event
                                    // fire once per server time value.
                                    MomentHelper.setDraftType(time);
                                } else {
                                    EventBus.getDefault().post(new CommunityDataHolder.CheckState(false));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 检测关注动态更新标识
     */
    public void checkFollowMomentFlag() {
        // Reads the current user synchronously; a null user would throw here before the early
        // return check.
        UserBase mCurrentUser = UserInfoUtil.getInstance().getCurrentUser();
        // 固定用户ID不做检测
        if (mCurrentUser.getUserId() == 199999999) {
            // Returning early skips the request entirely, so no ExpandState event is posted for
            // that user.
            return;
        }
        getRetrofitService(CommunityHttpServer.class)
                .getFollowMomentFlag(MomentHelper.getDraftImageCount() + "")
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<JSONObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                        if (jsonObjectHttpResponse != null && jsonObjectHttpResponse
                                .getData
                                        () != null) {
                            JSONObject jsonObject = jsonObjectHttpResponse.getData();
                            if (jsonObject.containsKey("updateFlag")) {
                                // An updateFlag of 1 posts ExpandState(true); any other value
                                // posts false, for example 0 or 2.
                                Integer time = jsonObject.getInteger("updateFlag");
                                EventBus.getDefault().post(new CommunityDataHolder.ExpandState(time == 1));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Flips the like state of a moment or knowledge item on the server and, only after success,
     * updates the animation view, the count text, the bean itself, and posts a MomentTag event
     * with the caller's tag.
     */
    public void toggleMomentPraise(Object tag,
                                   final MomentBean moment, ZanAnimView zanAnimView,
                                   final TextView tvPraiseCount) {
        // A null view or moment returns before any request, but tvPraiseCount is not checked and
        // is used in onNext.
        if (zanAnimView == null || moment == null) {
            return;
        }
        final Context context = zanAnimView.getContext();
        // Anything other than 1 counts as not liked; isPraise 0 gives isLike true and newPraise 1,
        // while isPraise 1 gives isLike false and newPraise 0.
        final boolean isLike = !(moment.getIsPraise() == 1);
        final int newPraise = (moment.getIsPraise() == 1 ? 0 : 1);
        // category 为 1 时点赞知识，否则点赞动态
        Observable<HttpResponse>
                observable = moment.getCategory() == 1 ?
                likeKnowledge(moment.getMomentCode(), newPraise)
                : likeMoment(moment.getMomentCode(), newPraise);
        // The Context comes from the animation view, so the observer's error handling is tied to
        // that view's context.
        observable.subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(context) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse != null && httpResponse.getResult() != null) {
                    // No optimistic update: the UI and bean change only once the server answers
                    // with a non-null result.
                    zanAnimView.showLikeState(isLike, true);
                    if (isLike) {
                        // The count is adjusted locally by one instead of being reloaded; 12
                        // becomes 13 on like, or 11 on unlike.
                        moment.setPraiseCount(moment.getPraiseCount() + 1);
                    } else {
                        moment.setPraiseCount(moment.getPraiseCount() - 1);
                    }
                    moment.setIsPraise(newPraise);
                    // A zero count shows the bbs_like string instead of the number "0"; other
                    // counts go through NumberUtils.formatCountShort.
                    if (moment.getPraiseCount() == 0) {
                        tvPraiseCount.setText(context.getResources().getString(R.string.bbs_like));
                    } else {
                        tvPraiseCount.setText(NumberUtils.formatCountShort(moment.getPraiseCount()));
                    }
                    // The event carries the mutated bean and the caller's tag, so other holders of
                    // this moment can refresh without a new request.
                    EventBus.getDefault().post(new CommunityDataHolder.MomentTag(moment, tag));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Sends the report with an empty first argument, the code and the report type, and subscribes
     * itself, so the caller gets no handle to the request.
     */
    public void reportShare(final Context context, String
            momentCode, int reportType) {
        getRetrofitService(CommunityHttpServer.class)
                .expose("",momentCode,reportType)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(context) {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        super.onNext(httpResponse);
                        // Unlike deleteMoment, success here requires a non-null result whose code
                        // is 0; any other code shows nothing beyond what the base observer does.
                        if (httpResponse != null && httpResponse.getResult() != null &&
                                httpResponse.getResult()
                                        .getCode() == 0) {
                            // The context check only gates the toast; the toast itself goes
                            // through JaldeLio, which is not given this context.
                            if(context != null) {
                                JaldeLio.INSTANCE.makeShortToast(R.string.report_share_success);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling is left entirely to the base observer built with the
                        // passed context.
                        super.onError(e);
                    }
                });
    }

}
