/*
 * Turns the user's text, media and chosen topics into a published moment and reports the outcome
 * back through the view. Text-only and image posts end in publishMoment: images are uploaded first
 * and their thumbnail URLs are sent. A video is uploaded on its own and then posted through
 * uploadVideoMoment, whose raw JSON reply is parsed by parseMomentResponse and parseResult. Both
 * publish paths call unlockMedals(5) on success and map server code 1337 to a limit message.
 * Separately, it loads the user's recent topics, caching them per user id for use when that
 * request fails, and loads hot topics for a publish type.
 */
package com.fenvatia.haoqing.community.publish;

import observer.HttpObserver;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.publish.topic.bean.HotTopicBean;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean;
import com.fenvatia.haoqing.logic.db.DataLogger;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.imageselector.tool.PathUtils;

import app.image.AppImageManager;
import app.registry.ServiceRegistry;
import app.upload.UploadCallback;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;
import app.date.StringUtil;
import analytics2.SensorsTracker;
import medal3.MedalService;
import medal3.ServiceLocatorKt;
import oss.upload.OssUploadManager;
import appcontext.AppContextHolder;
import com.fenvatia.utils.common.Downloader;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

public class PublishPresenter implements PublishContract.PublishPresenter {
    /**
     * Receives every result; all of the asynchronous callbacks below report through it.
     */
    public final PublishContract.PublishView view;
    /**
     * Created once per presenter in the constructor; every publish and topic request goes through
     * it.
     */
    public final CommunityRepository momentRepository;
    /**
     * Set by hideLoading just before its request and read in that request's callbacks as the key
     * for the cached topic list.
     */
    public int currentUserId;

    public PublishPresenter(PublishContract.PublishView view) {
        this.view = view;
        momentRepository = new CommunityRepository();
    }

    @Override
    public void publish(List<EditPhotoBean> photos, boolean hasVideo, String content, boolean isDev, String address, int shareStatus, List<TopicBean> topicBeans) {
        // Loading is cleared later by onComplete of the publish observers or by the image-upload
        // error handler, not by this method.
        view.isShowLoading(true);

        String topicIds = "";
        List<String> topicNames = new ArrayList<>();
        // A null result means no topics, leaving topicIds "" and the name list empty; otherwise
        // element 0 is the comma-joined id string and element 1 the name list, hence the two
        // casts.
        Object[] topicObj = buildTopicIds(topicBeans);
        if (topicObj != null) {
            topicIds = (String) topicObj[0];
            topicNames.addAll((Collection<? extends String>) topicObj[1]);
        }

        // Analytics tag for the kind of post: "1" text only, "2"/"4" images without/with text,
        // "3"/"5" video without/with text.
        String behaviorID = "";
        // The report at the end runs right after the work is dispatched, before any upload or
        // request finishes, so it is sent whatever the outcome.
        if (photos == null || photos.size() == 0) {
            publishMoment(null, content, isDev, address, topicIds);
            behaviorID = "1";
        } else {
            // The video path uses only the first entry of the list.
            if (hasVideo) {
                publishVideo(photos, content, isDev, address, topicIds);
                behaviorID = StringUtil.hasValue(content) ? "5" : "3";
            } else {
                uploadPhotosThenPublish(photos, content, isDev, address, topicIds);
                behaviorID = StringUtil.hasValue(content) ? "4" : "2";
            }
        }

        // 发布动态行为采集
        reportPublish(behaviorID, shareStatus, topicNames);
    }

    /**
     * Sends a text-only moment (photos null or empty, type 3) or an image moment whose photos are
     * already-uploaded URLs (type 1), together with the view's own publish type.
     */
    public final void publishMoment(List<String> photos, String content, boolean isDev, String address, String topicIds) {
        int publishType = 3;
        if (photos == null || photos.size() == 0) {
            publishType = 3;  // 纯文本
        } else {
            publishType = 1;  // 上传图片成功后 发动态
        }
        momentRepository.publishImageMoment(photos, content, isDev, view.getPublishType(), publishType, address, topicIds).subscribe(new HttpObserver<HttpResponse<MomentBean>>() {
            @Override
            public void onNext(HttpResponse<MomentBean> response) {
                Log.d("mira", " 发布成功");
                // A response without data calls neither publishSucc nor publishFail; loading still
                // clears in onComplete.
                if (response != null && response.getData() != null) {
                    ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(5);
                    view.publishSucc(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("mira", " 发布失败" + e.toString());
                if (view == null) {
                    return;
                }
                // handleException converts any error into a ResponseThrowable whose message is the
                // last fallback below.
                HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException(view.getAppContext(), e);
                if (e instanceof HttpResultError) {
                    HttpResultError httpError = (HttpResultError) e;
                    // Message precedence: code 1337 gets the limit string, then the server's own
                    // message if non-empty, then the generic message from handleException.
                    if (httpError.getCode() == 1337) {
                        view.publishFail(ResourceUtils.getString(R.string.publish_limit_tip));
                    } else if (StringUtil.hasValue(httpError.getMsg())) {
                        view.publishFail(httpError.getMsg());
                    } else {
                        view.publishFail(throwable.getMsg());
                    }
                } else {
                    view.publishFail(throwable.getMsg());
                }
            }

            @Override
            public void onComplete() {
                view.isShowLoading(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void uploadPhotosThenPublish(List<EditPhotoBean> photos, String content, boolean isDev, String address, String topicIds) {
        // 上传&发动态 所有图片

        List<UploadPhotoBean> beans = new ArrayList<>();
        // Each photo becomes an UploadPhotoBean carrying its size, local path and its position i
        // in the list.
        for (int i = 0; i < photos.size(); i++) {
            UploadPhotoBean bean = new UploadPhotoBean();
            EditPhotoBean photoBean = photos.get(i);
            bean.setHeight(photoBean.getHeight());
            bean.setWidth(photoBean.getWidth());
            bean.setLocalpath(photoBean.getPath());
            bean.setIndex(i);
            beans.add(bean);
        }

        // Uploads to the card bucket under the stored user id; the success handler receives the
        // list of uploaded beans.
        AppImageManager.getInstance().uploadMomentImages(beans, UserInfoUtil.getInstance().getStoredUId(), BlucktType.card)
                .subscribe(beans1 -> {
                    Log.d("mira", " 所有任务上传完成 batch ");
                    // Thumbnail URLs are gathered in the order of the returned list, and only
                    // these URLs are sent with the moment.
                    List<String> thumbnailUrls = new ArrayList<>();
                    for (UploadPhotoBean bean : beans1) {
                        thumbnailUrls.add(bean.getThumbnailUrl());
                    }
                    // 最后发动态
                    publishMoment(thumbnailUrls, content, isDev, address, topicIds);

                }, throwable -> {
                    // On an upload error no moment is published, the loading state is cleared and
                    // the failure is reported.
                    this.view.isShowLoading(false);
                    // Any failure in the batch reports one generic upload-failure message and
                    // publishes nothing.
                    this.view.publishFail(ResourceUtils.getString(R.string.addMenberTipUploadFail));
                    Log.e("mira", " 上传出错 batch " + throwable.toString());
                });
    };

    /**
     * 上传视频，并发布
     */
    public final void publishVideo(List<EditPhotoBean> photos, String content, boolean isDev, String address, String topicIds) {
        // Only the first entry is uploaded, so with hasVideo true the video must be first; publish
        // only calls this with a non-empty list.
        EditPhotoBean photoBean = photos.get(0);
        UploadPhotoBean bean = new UploadPhotoBean();
        bean.setHeight(photoBean.getHeight());
        bean.setWidth(photoBean.getWidth());
        bean.setIndex(0);
        bean.setLocalpath(photoBean.getPath());

        uploadVideo(bean, UserInfoUtil.getInstance().getStoredUId(), new UploadCallback() {
            @Override
            public void onUploaded(String uploadKey, String uploadPath, String videoUrl) {
                // The moment is posted only once upload reports success, using the returned video
                // URL and the size of the original item.
                uploadVideoMoment(videoUrl, photoBean.getSize(), content, isDev, address, topicIds);
            }

            @Override
            public void onProgress(String videoUrl, int progress, int count) {

            }

            @Override
            public void onFailure(String msg) {
                // Upload failure reports the generic upload-failure string.
                view.publishFail(ResourceUtils.getString(R.string.addMenberTipUploadFail));
            }
        });
    }

    /**
     * Resolves the local path to a file through PathUtils with the app context, reads it whole
     * into a byte array and hands it to OssUploadManager for the video bucket; the given callback
     * then receives the upload result.
     */
    public void uploadVideo(UploadPhotoBean bean, int uid, UploadCallback baseUrlCallback) {
        try {
            // 得到文件的字节
            File file = new File(PathUtils.getPath(AppContextHolder.getContext(), bean.getLocalpath()));
            // The entire file is held in memory as one array before upload, so memory use grows
            // with the video size.
            byte[] fileContent = Downloader.readBytes(file);

            OssUploadManager.getInstance().uploadPhoto(fileContent, uid, BlucktType.video, bean, baseUrlCallback);
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure is reported as onFailure with an empty message; the callback may be
            // null.
            if (baseUrlCallback != null) {
                baseUrlCallback.onFailure("");
            }
        }
    }

    public final void uploadVideoMoment(String videoUrl, int videoSize, String content, boolean isDev, String address, String topicIds) {
        Log.d("mira", " uploadVideoMoment " + videoUrl);
        // Unlike publishMoment this request yields a raw JSONObject, so success or failure is
        // decided here from the result code inside the body.
        momentRepository.publishVideoMoment2(videoUrl, videoSize, content, isDev, view.getPublishType(), address, topicIds).subscribe(new HttpObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                // The object is serialized back to text and parsed into a typed response by
                // parseMomentResponse.
                HttpResponse<MomentBean> response = parseMomentResponse(jsonObject.toJSONString());
                if (response != null && response.getResult() != null) {
                    HttpResponse.Result result = response.getResult();
                    // Codes 0 and 1338 both count as success when data is present; for example
                    // {"result":{"code":1338},"data":{...}} calls publishSucc.
                    if (result.getCode() == 0 || result.getCode() == 1338) {
                        if (response.getData() != null) {
                            ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(5);
                            view.publishSucc(response.getData());
                        }
                    } else if (result.getCode() == 1337) {
                        view.publishFail(ResourceUtils.getString(R.string.publish_limit_tip));
                    } else {
                        // Other codes prefer the server's msgcn text and fall back to the generic
                        // publish-failure string.
                        if (StringUtil.hasValue(result.getMsgcn())) {
                            view.publishFail(result.getMsgcn());
                        } else {
                            view.publishFail(ResourceUtils.getString(R.string.publish_failure));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("mira", " 发布失败" + e.toString());
                if (view == null) {
                    return;
                }
                HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException(view.getAppContext(), e);
                if (e instanceof HttpResultError) {
                    HttpResultError httpError = (HttpResultError) e;
                    if (httpError.getCode() == 1337) {
                        view.publishFail(ResourceUtils.getString(R.string.publish_limit_tip));
                    } else if (StringUtil.hasValue(httpError.getMsg())) {
                        view.publishFail(httpError.getMsg());
                    } else {
                        view.publishFail(throwable.getMsg());
                    }
                } else {
                    view.publishFail(throwable.getMsg());
                }
            }

            @Override
            public void onComplete() {
                view.isShowLoading(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Builds the typed response by hand: the result comes from parseResult, and data is bound to
     * MomentBean with the global parser config only when a data object exists.
     */
    public final HttpResponse<MomentBean> parseMomentResponse(String resultJson) {
        HttpResponse<MomentBean> response = new HttpResponse<>();
        JSONObject jsonObject = JSON.parseObject(resultJson);
        HttpResponse.Result result = parseResult(jsonObject);
        response.setResult(result);

        // This is a text search over the whole JSON string, so it can match outside a data key;
        // the null check below covers that case.
        if (resultJson.contains("data")) {
            try {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (dataObject != null) {
                    MomentBean data = JSON.parseObject(dataObject.toJSONString(), MomentBean.class, ParserConfig.getGlobalInstance(),
                            JSON.DEFAULT_PARSER_FEATURE);
                    response.setData(data);
                }
            } catch (Exception e) {
                DataLogger.INSTANCE.info("视频动态发布 Error....." + e.getMessage());
            }
        }
        return response;
    }

    /**
     * 获取最近使用的话题，请求失败时读取缓存
     */
    @Override
    public void hideLoading() {
        // The id is captured before the request so the callbacks write and read the cache under
        // this user.
        currentUserId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        Log.d("mira", "getRecentlyTopics userId!" + currentUserId);
        momentRepository.loadUserRecentTopics(1).subscribe(new HttpObserver<HttpResponse<List<TopicBean>>>() {
            @Override
            public void onNext(HttpResponse<List<TopicBean>> response) {
                // When isFinishActivity() is true a response is used only if its result code is 0,
                // and a non-zero code does nothing; when false, the code is not checked.
                if (view.isFinishActivity()) {
                    if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
                        if (response != null && response.getData() != null) {
                            List<TopicBean> list = response.getData();
                            // An empty list hides the recent view without touching the cache, so a
                            // list cached earlier survives.
                            if (list == null || list.size() == 0) {
                                view.hideRecentlyView();
                            } else {
                                Log.d("mira", "getRecentlyTopics" + String.valueOf(response.getData()));
                                // The list is cached as a JSON string under the user id; onError
                                // reads it back from there.
                                ServiceRegistry.getInstance().getCache().setMainMomentRecentlyTopics(currentUserId, JSON.toJSONString(list));
                                view.showRecentlyData(list);
                            }
                        } else {
                            view.hideRecentlyView();
                        }
                    }
                } else {
                    if (response != null && response.getData() != null) {
                        List<TopicBean> list = response.getData();
                        if (list == null || list.size() == 0) {
                            view.hideRecentlyView();
                        } else {
                            Log.d("mira", "getRecentlyTopics" + String.valueOf(response.getData()));
                            ServiceRegistry.getInstance().getCache().setMainMomentRecentlyTopics(currentUserId, JSON.toJSONString(list));
                            view.showRecentlyData(list);
                        }
                    } else {
                        view.hideRecentlyView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The cache fallback runs only when isFinishActivity() is false; an empty cache or
                // an empty parsed list shows nothing.
                if (view.isFinishActivity()) {
                } else {
                    Log.d("mira", "getRecentlyTopics error!" + e.getMessage());
                    String cacheStr = ServiceRegistry.getInstance().getCache().getMainMomentRecentlyTopics(currentUserId);
                    if (StringUtil.hasValue(cacheStr)) {
                        List<TopicBean> list = JSON.parseArray(cacheStr, TopicBean.class);
                        if (list != null && list.size() != 0) {
                            Log.d("mira", "getRecentlyTopics from cache!" + list.size());
                            view.showRecentlyData(list);
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Re-serializes the result object and binds it to Result; a missing key yields a default
     * Result rather than null.
     */
    public final HttpResponse.Result parseResult(JSONObject fullToken) {
        if (fullToken.containsKey("result")) {
            String result = fullToken.getJSONObject("result").toString();
            return JSON.parseObject(result, HttpResponse.Result.class);
        } else {
            return new HttpResponse.Result();
        }
    }

    /**
     * For topics with ids 7 and 9 and names "a" and "b", returns {"7,9", ["a","b"]}; null or an
     * empty list returns null.
     */
    @Nullable
    public final Object[] buildTopicIds(List<TopicBean> topicBeans) {
        if (topicBeans == null || topicBeans.size() == 0) {
            return null;
        }

        StringBuffer s = new StringBuffer();
        List<String> topicNames = new ArrayList<>();
        for (TopicBean bean : topicBeans) {
            s.append(bean.getTopicId());
            // The comma is placed by the position that indexOf reports, which is the first element
            // equal to bean.
            if (topicBeans.indexOf(bean) + 1 < topicBeans.size()) {
                s.append(",");
            }
            topicNames.add(bean.getTopicName());
        }
        return new Object[]{s.toString(), topicNames};
    }

    public final void reportPublish(String behaviorID, int shareStatus, List<String> topicNames) {
        // shareStatus is sent as a string alongside the behavior tag and topic names.
        SensorsTracker.getInstance().trackPublishMoment(behaviorID, String.valueOf(shareStatus), topicNames);
    }

    @Override
    public void setPublishType(PublishTypeEnum publishType) {
        // Requests hot topics for the action type of the given publish type, so publishType must
        // be non-null.
        momentRepository.loadPublishHotTopics(publishType.getActionType())
                .subscribe(new SimpleDisposableObserver<HttpResponse<HotTopicBean>>(AppContextHolder.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HotTopicBean> httpResponse) {
                        // The base observer's onNext runs first, then the data is applied to the
                        // view.
                        super.onNext(httpResponse);
                        if (httpResponse.getData() != null) {
                            // The related topic is added as a default topic and the hot topic list
                            // shown; nothing happens when data is null.
                            view.addDefaultTypeTopic(httpResponse.getData().getRelateTopic());
                            view.showHotTopicList(httpResponse.getData().getHotTopics());
                        }
                    }
                });
    }
}
