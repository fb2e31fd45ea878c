/*
 * Publishes a moment with optional photos or a video and loads recent and hot topic lists for the
 * publish screen, reporting outcomes back through the view contract. publish() turns topics into
 * an id string and name list, then takes one of three paths: a direct post with no media, a
 * parallel upload of every photo followed by an image post, or a single video upload followed by a
 * video post. Every path shows loading first and relies on the publish request's onComplete to
 * hide it. Server failures are mapped to view messages by a code check and then by the best
 * available message text.
 */
package com.fenvatia.haoqing.community.publish;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.publish.topic.bean.HotTopicBean;
import com.fenvatia.haoqing.logic.appImage.AppImageLoader;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.appImage.oss.OssUploader;
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean;
import logging.AppLogger;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.medal.export.MedalManager;
import com.fenvatia.haoqing.medal.export.MedalManagerExtKt;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.imageselector.tool.PathUtils;
import com.fenvatia.utils.common.FileUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import appcontext.AppContextHolder;
import app.registry.ServiceRegistry;
import upload.UploadCallback;

public class PublishMomentPresenter implements PublishContract.PublishContractPresenter {
    /**
     * Receives every UI callback; the publish error handlers test it for null before use, while
     * other callbacks call it directly.
     */
    private final PublishContract.PublishContractView view;

    /**
     * Created per presenter and used for every network request here.
     */
    private final CommunityApi repository;
    /**
     * Set by loadRecentlyTopics and read again in its callbacks, so the cache write and the cache
     * fallback use the same user id.
     */
    private int userId;

    public PublishMomentPresenter(PublishContract.PublishContractView view) {
        this.view = view;
        this.repository = new CommunityApi();
    }

    /**
     * Builds the response by hand from raw JSON: a missing "result" key yields an empty Result.
     * Data is filled only when the raw text contains "data", the "data" object is present and it
     * parses to MomentBean. A parse failure is logged and the response is returned with the result
     * only.
     */
    private HttpResponse<MomentBean> parseMomentResponse(String o) {
        HttpResponse<MomentBean> response = new HttpResponse();
        JSONObject item = JSON.parseObject(o);
        HttpResponse.Result result;
        if (item.containsKey("result")) {
            result = JSON.parseObject(item.getJSONObject("result").toString(), HttpResponse.Result.class);
        } else {
            result = new HttpResponse.Result();
        }
        response.setResult(result);
        // This is a substring test on the whole text, so a "data" inside any value also passes;
        // the null check below then guards the case where no such key exists.
        if (o.contains("data")) {
            try {
                JSONObject jsonObjectExpert = item.getJSONObject("data");
                if (jsonObjectExpert == null) {
                    return response;
                }
                MomentBean dataBean = JSON.parseObject(jsonObjectExpert
                        .toJSONString(), MomentBean.class, ParserConfig.getGlobalInstance(), JSON.DEFAULT_PARSER_FEATURE);
                response.setData(dataBean);
            } catch (Exception e) {
                AppLogger.INSTANCE.log("视频动态发布 Error....." + e.getMessage());
            }
        }
        return response;
    }

    /**
     * Returns null for null or empty input; otherwise slot 0 holds the comma-joined topic ids and
     * slot 1 holds the list of topic names. For topics with ids 7 and 9 the id string is "7,9".
     */
    @Nullable
    private Object[] buildTopicParams (List<TopicBean> topicBeans) {
        if (topicBeans == null || topicBeans.size() == 0) {
            return null;
        }
        Object[] results = new Object[2];
        StringBuffer topicsIds = new StringBuffer();
        List<String> itemTopics = new ArrayList<>();
        for (TopicBean topicBean : topicBeans) {
            topicsIds.append(topicBean.getTopicId());
            // A comma follows every entry except the last; the position comes from indexOf, which
            // finds the first equal element in the list.
            if ((topicBeans.indexOf(topicBean) + 1) < topicBeans.size()) {
                topicsIds.append(",");
            }
            itemTopics.add(topicBean.getTopicName());
        }
        results[0] = topicsIds.toString();
        results[1] = itemTopics;
        return results;
    }

    /**
     * Puts the uploaded bean back at its original index, so the final URL list keeps the user's
     * order whatever order the uploads finish in. An index outside the list is ignored.
     */
    private static void mergeUploadedPhoto(List<UploadPhotoBean> photoBeans, UploadPhotoBean photoBean) throws Exception {
        Log.d("mira", " 单个任务下载完成 merge " + photoBean);
        if (photoBean.getIndex() < photoBeans.size()) {
            photoBeans.set(photoBean.getIndex(), photoBean);
        }
    }

    /**
     * Called once if any merged upload fails; RxJava then stops the merged stream, so the moment
     * is not published.
     */
    private void onUploadError(Throwable throwable) throws Exception {
        view.isShowLoading(false);
        Log.e("mira", " 下载出错 merge " + throwable.toString());
        view.publishFail(ResourceUtils.getString(R.string.addMenberTipUploadFail));
    }

    /**
     * Runs only after every upload has emitted and completed; it collects each bean's thumbnail
     * URL in list order and then starts the image post.
     */
    private void onAllUploadsComplete(List<UploadPhotoBean> photoBeans, String content, boolean isPrivate, String relevance, String buildTopicName) throws Exception {
        Log.d("mira", " 所有任务下载完成 merge ");
        List<String> strings = new ArrayList<>();
        for (UploadPhotoBean photoBean : photoBeans) {
            strings.add(photoBean.getThumbnailUrl());
        }
        publishMoment(strings, content, isPrivate,relevance,buildTopicName);
    }

    /**
     * Wraps each photo in an UploadPhotoBean that records its list index, uploads all of them in
     * parallel, and publishes only once the merged stream completes.
     */
    @SuppressLint("CheckResult")
    private void uploadPhotoList(List<EditPhotoBean> editPhotoBeans, String content, boolean isPrivate,String relevance, String buildTopicName){
        List<Observable<UploadPhotoBean>> observableList = new ArrayList<>();
        List<UploadPhotoBean> uploadPhotoBeans = new ArrayList<>();
        for (int i = 0; i < editPhotoBeans.size(); i++) {
            UploadPhotoBean uploadPhotoBean = new UploadPhotoBean();
            EditPhotoBean editPhotoBean = editPhotoBeans.get(i);
            uploadPhotoBean.setHeight(editPhotoBean.getHeight());
            uploadPhotoBean.setWidth(editPhotoBean.getWidth());
            uploadPhotoBean.setLocalpath(editPhotoBean.getPath());
            // This index is what mergeUploadedPhoto uses to put each result back in its slot.
            uploadPhotoBean.setIndex(i);
            uploadPhotoBeans.add(uploadPhotoBean);
            observableList.add(AppImageLoader
                    .getInstance().uploadPhoto(uploadPhotoBean, UserManager.getInstance().getUid(), BlucktType.card));
        }
        // Uploads run concurrently and results arrive in completion order; the error callback ends
        // everything on the first failure.
        Observable.merge(observableList) // 将多个 Observable 合并成一个
                .subscribe(photoBean -> mergeUploadedPhoto(uploadPhotoBeans, photoBean),
                        throwable -> onUploadError(throwable),
                        () -> onAllUploadsComplete(uploadPhotoBeans,content,isPrivate,relevance,buildTopicName));
    }

    /**
     * Uses only the first element of the list as the video; its size is passed on with the
     * uploaded URL when the video post is made.
     */
    private void uploadVideo(List<EditPhotoBean> editPhotoBeans, String content, boolean isPrivate, String relevance, String buildTopicName) {
        EditPhotoBean editPhotoBean = editPhotoBeans.get(0);
        UploadPhotoBean uploadPhotoBean = new UploadPhotoBean();
        uploadPhotoBean.setHeight(editPhotoBean.getHeight());
        uploadPhotoBean.setWidth(editPhotoBean.getWidth());
        uploadPhotoBean.setIndex(0);
        uploadPhotoBean.setLocalpath(editPhotoBean.getPath());
        // Upload success chains straight into the video post; progress is ignored, and failure
        // reports the upload-failed message.
        uploadSingleFile(uploadPhotoBean,UserManager.getInstance().getUid(), new UploadCallback() {
            @Override
            public void onSuccess(String percent, String localPath, String videoUrl) {
                uploadVideoMoment(videoUrl,editPhotoBean.getSize(),content,isPrivate,relevance,buildTopicName);
            }

            @Override
            public void onProgress(String localPath, int beanIndex, int percent) {
            }

            @Override
            public void onFailure(String localPath) {
                view.publishFail(ResourceUtils.getString(R.string.addMenberTipUploadFail));
            }
        });
    }

    /**
     * Posts the uploaded video, then decides the outcome from the response body's result code,
     * because this request yields a raw JSONObject rather than a typed response.
     */
    private void uploadVideoMoment(String videoUrl,int size,String content, boolean isPrivate, String relevance, String buildTopicName) {
        Log.d("mira"," uploadVideoMoment "+videoUrl);
        repository.publishVideoMoment(videoUrl,size, content, isPrivate, view.getPublishType(),relevance,buildTopicName)
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject o) {
                        // Serializes back to text so parseMomentResponse can do its own key checks
                        // and MomentBean parsing.
                        HttpResponse<MomentBean> responseData = parseMomentResponse(o.toJSONString());
                        if (responseData != null
                                && responseData.getResult() != null) {
                            HttpResponse.Result result = responseData.getResult();
                            // Codes 0 and 1338 both count as success, but the view is told of
                            // success only when a MomentBean was parsed. Code 1337 shows the limit
                            // tip; any other code shows the server's message, or a generic failure
                            // text if that is empty.
                            if (result.getCode() == 0
                                    || result.getCode() == 1338) {
                                if (responseData.getData() != null) {
                                    MedalManagerExtKt.instance(MedalManager.INSTANCE)
                                            .checkMedal(5);
                                    view.publishSucc(responseData.getData());
                                }
                            } else if (result.getCode() == 1337) {
                                //发布超限
                                view.publishFail(ResourceUtils.getString(R.string.publish_limit_tip));
                            } else {
                                if (StringUtils.isNotEmpty(result.getMsgcn())) {
                                    view.publishFail(result.getMsgcn());
                                } else {
                                    view.publishFail(ResourceUtils.getString(R.string.publish_failure));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("mira"," 发布失败"+e.toString());
                        if (view == null) {
                            return;
                        }
                        // Computed before the type check so that its message can be the fallback
                        // in both branches below.
                        HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException(view.getAppContext(), e);
                        // For an HttpResultError, code 1337 maps to the limit tip; otherwise the
                        // error's own message wins when it is non-empty. Any other exception uses
                        // the handled message.
                        if (e  instanceof HttpResultError) {
                            HttpResultError error = (HttpResultError) e;
                            if (error.getCode() == 1337) {
                                view.publishFail(ResourceUtils.getString(R.string.publish_limit_tip));
                            } else {
                                if (StringUtils.isNotEmpty(error.getMsg())) {
                                    view.publishFail(error.getMsg());
                                }else{
                                    view.publishFail(throwable.getMsg());
                                }
                            }
                        } else {
                            view.publishFail(throwable.getMsg());
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Loading is cleared here, when the request completes.
                        view.isShowLoading(false);
                    }
                });
    }

    /**
     * Posts an image moment from the uploaded URLs; with no URLs it is posted as type 3 instead of
     * type 1. For example, a null list gives 3 and two URLs give 1.
     */
    private void publishMoment(List<String> strings, String content, boolean isPrivate,String relevance, String buildTopicName) {
        int type = 3;
        if (strings != null && strings.size() != 0) {
            type = 1;
        }
        repository.publishImageMoment(strings, content, isPrivate, view.getPublishType(), type, relevance, buildTopicName)
                .subscribe(new Observer<HttpResponse<MomentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<MomentBean> responseData) {
                Log.d("mira"," 发布成功");
                // A response without data produces no success callback, and loading is still
                // cleared later in onComplete.
                if (responseData != null && responseData.getData() != null) {
                    MedalManagerExtKt.instance(MedalManager.INSTANCE)
                            .checkMedal(5);
                    view.publishSucc(responseData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("mira"," 发布失败"+e.toString());
                if (view == null) {
                    return;
                }
                // Same failure mapping as the video post: code 1337 shows the limit tip, otherwise
                // the error message, otherwise the handled message.
                HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException(view.getAppContext(), e);
                if (e  instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    if (error.getCode() == 1337) {
                        view.publishFail(ResourceUtils.getString(R.string.publish_limit_tip));
                    } else {
                        if (StringUtils.isNotEmpty(error.getMsg())) {
                            view.publishFail(error.getMsg());
                        }else{
                            view.publishFail(throwable.getMsg());
                        }
                    }
                } else {
                    view.publishFail(throwable.getMsg());
                }
            }

            @Override
            public void onComplete() {
               view.isShowLoading(false);
            }
        });
    }

    /**
     * Sends the analytics event, with the count converted to a string.
     */
    private void reportPublishEvent(String publishType, int photoCount, List<String> topics) {
        SensorsTracker.getInstance().trackPublishMoment(publishType, String.valueOf(photoCount), topics);
    }

    /**
     * Shows loading, resolves topics, and starts the media-specific path. The analytics type stays
     * "1" without media. With media it is "2" or "4" for photos and "3" or "5" for video, taking
     * the higher value when relevance is non-empty. Reporting runs right after the upload or
     * publish is started, not after it succeeds.
     */
    @Override
    public void publish(List<EditPhotoBean> photoBeans, boolean isVideo, String relevance, boolean isPrivate, String buildTopicName,int contentLength, List<TopicBean> topicBeans) {
        view.isShowLoading(true);
        Object[] results = buildTopicParams(topicBeans);
        String ids = "";
        List<String> itemTopics = new ArrayList<>();
        // With no topics the id string stays empty and the name list stays empty.
        if (results != null) {
            ids = (String) results[0];
            itemTopics.addAll((Collection<? extends String>) results[1]);
        }
        String publishType = "1";
        if (photoBeans == null || photoBeans.size() == 0) {
            publishType = "1";
            // The caller's relevance, buildTopicName and topic ids fill the content, relevance and
            // buildTopicName parameters, in that order; the two upload paths below pass them the
            // same way.
            publishMoment(null, relevance, isPrivate,buildTopicName,ids);
        } else {
            if (isVideo) {
                uploadVideo(photoBeans, relevance, isPrivate, buildTopicName, ids);
                publishType = StringUtils.isNotEmpty(relevance) ? "5" : "3";
            } else {
                uploadPhotoList(photoBeans, relevance, isPrivate, buildTopicName, ids);
                publishType = StringUtils.isNotEmpty(relevance) ? "4" : "2";
            }
        }
        reportPublishEvent(publishType,contentLength,itemTopics);
    }

    /**
     * Loads the user's recent topics. On success it caches them per user and shows them; on error
     * it falls back to the cached JSON.
     */
    @Override
    public void loadRecentlyTopics() {
        userId = UserManager.getInstance().getUser().getUserId();
        Log.d("mira", "getRecentlyTopics userId!" + userId);
        repository.getRecentlyTopics(1)
                .subscribe(new Observer<HttpResponse<List<TopicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<TopicBean>> response) {
                       // While the activity is finishing, only a response with result code 0 is
                       // handled further.
                       if (view.isFinishActivity()) {
                           if (response.getResult() == null || response.getResult().getCode() != 0) {
                               return;
                           }
                       }
                        if (response != null &&  response.getData() != null) {
                            List<TopicBean> topicBeans = response.getData();
                            // An empty list hides the section and does not overwrite the cache.
                            if (topicBeans == null || topicBeans.size() == 0) {
                                view.hideRecentlyView();
                                return;
                            }
                            Log.d("mira", "getRecentlyTopics" + response.getData());
                            // Stored as JSON text so onError can rebuild the list with parseArray
                            // when the request fails.
                            ServiceRegistry.getInstance().getCommunityConfig().saveRecentlyTopics(userId, JSON.toJSONString(topicBeans));
                            view.showRecentlyData(topicBeans);
                        } else {
                            view.hideRecentlyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is shown while the activity is finishing.
                        if (view.isFinishActivity()) {
                            return;
                        }
                        Log.d("mira", "getRecentlyTopics error!" + e.getMessage());
                        // Cached topics are shown only when the stored text is non-empty and
                        // parses to at least one topic; otherwise the view is left unchanged.
                        String recentlyTopics = ServiceRegistry.getInstance().getCommunityConfig().getRecentlyTopics(userId);
                        if (StringUtils.isNotEmpty(recentlyTopics)) {
                            List<TopicBean> topicBeans = JSON.parseArray(recentlyTopics, TopicBean.class);
                            if (topicBeans == null || topicBeans.size() == 0) {
                                return;
                            }
                            Log.d("mira", "getRecentlyTopics from cache!" + topicBeans.size());
                            view.showRecentlyData(topicBeans);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resolves the local path to a file, reads it fully into memory and hands the bytes to the
     * video bucket uploader along with the bean and callback.
     */
    public void uploadSingleFile(UploadPhotoBean uploadPhotoBean, int uid, UploadCallback uploadCallback) {
        try {
            File videoF = new File(PathUtils.getPath(AppContextHolder.getContext(), uploadPhotoBean.getLocalpath()));
            byte[] fileBytes  = FileUtils.readFileToBytes(videoF);
            OssUploader.getInstance().upload(fileBytes, uid, BlucktType.video, uploadPhotoBean, uploadCallback);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException while reading is reported as a failure with an empty path; only
            // IOException is caught here.
            if (uploadCallback != null) {
                uploadCallback.onFailure("");
            }
        }
    }

    @Override
    public void loadHotTopics(PublishTypeEnum type) {
        repository.getHotTopics(type.getActionType())
                .subscribe(new SimpleDisposableObserver<HttpResponse<HotTopicBean>>(AppContextHolder.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HotTopicBean> response) {
                        // The base observer's handling runs first; the related topic and the hot
                        // list are then pushed to the view only when data is present.
                        super.onNext(response);
                        if (response.getData() != null) {
                            view.addDefaultTypeTopic(response.getData().getRelateTopic());
                            view.showHotTopicList(response.getData().getHotTopics());
                        }
                    }
                });
    }
}
