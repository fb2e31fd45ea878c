/*
 * Publishes a community moment and loads topic suggestions for the publish screen, reporting each
 * outcome to the view given at construction. publish shows loading and turns the chosen topics
 * into a comma-joined id string and a name list. It then takes one of three paths: text only goes
 * straight to publishPhotoMoment, photos are uploaded in parallel and their URLs published in
 * selection order, and a video uploads its first media item through a callback before
 * publishVideoMoment runs. loadRecentlyTopics caches each non-empty server list per user, and its
 * error path reads that cache back.
 */
package com.fenvatia.scale.ui.activity.community.publish;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpExceptionHelper;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.scale.common.ContextSubscriber;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import com.fenvatia.scale.logic.appImage.oss.ossupload.UploadPhotoBean;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.share.PublishTypeEnum;
import com.fenvatia.scale.ui.activity.community.CommunityApi;
import com.fenvatia.scale.ui.activity.community.bean.MomentBean;
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.HotTopicBean;
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean;
import com.fenvatia.scale.ui.activity.medal.utils.MedalChecker;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import app.registry.ServiceRegistry;
import unnamed.ImageUploadCallback;

public class PublishMomentPresenter implements PublishMomentContract.Presenter {

    /**
     * Created in the constructor, one per presenter; every server call here (publishing, hot
     * topics, recent topics) goes through it.
     */
    private final CommunityApi momentRepository;
    private final PublishMomentContract.View view;

    /**
     * Set by loadRecentlyTopics before its request starts, so the success and error callbacks save
     * and load the cache under the same user id.
     */
    private int userId;//用户ID


    /**
     * Stores the view for all later callbacks and makes a new CommunityApi; no request starts
     * here.
     */
    public PublishMomentPresenter(PublishMomentContract.View publishView) {
        view = publishView;
        momentRepository = new CommunityApi();
    }

    /**
     * Publishes a video moment once its media upload has succeeded. A response with data goes to
     * publishSucc, an error becomes a failure message, and loading is hidden in onComplete.
     */
    private void uploadVideo(String thumbnailUrl, int fileSize, String content, boolean isAllowSave, String localName, String topicIds) {

        Log.d("jdoe"," uploadVideoMoment "+thumbnailUrl);
        momentRepository
                .publishVideoMoment(thumbnailUrl,fileSize, content, isAllowSave, view.getPublishType(), localName, topicIds)
                .subscribe(new Observer<HttpResponse<MomentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MomentBean> momentHttpResponse) {
                        if (momentHttpResponse != null && momentHttpResponse.getData() != null) {
                            // A response with data counts as a published moment, and the medal
                            // check runs before the view is told. A null response or missing data
                            // leaves the view unchanged.
                            new MedalChecker().check(5);
                            view.publishSucc(momentHttpResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("jdoe"," 发布失败"+e.toString());
                        if (e != null && view != null) {
                            // Converted up front so its generic message is ready for both the
                            // non-HttpResultError branch and the fallback when the server message
                            // is empty.
                            HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.toResponseThrowable(view.getAppContext(), e);
                            if (e instanceof HttpResultError) {
                                HttpResultError httpResultError = (HttpResultError) e;
                                // Messages are picked in this order: this one result code gets the
                                // local publish_limit_tip string, then the server's own message if
                                // it is non-empty, then the converted message. For example, an
                                // HttpResultError with code 500 and an empty message ends at
                                // responseThrowable.getMsg().
                                if (httpResultError.getCode() == 1337) {
                                    view.publishFail(ResourceUtils.getString(R.string.publish_limit_tip));
                                } else if (StringUtils.isNotEmpty(httpResultError.getMsg())) {
                                    view.publishFail(httpResultError.getMsg());
                                }else{
                                    view.publishFail(responseThrowable.getMsg());
                                }
                            } else {
                                view.publishFail(responseThrowable.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.isShowLoading(false);
                    }
                });
    }

    /**
     * Sends the moment with image URLs that have already been uploaded; a null or empty list is
     * the text-only case. Its error mapping matches uploadVideo.
     */
    private void publishMoment(List<String> thumbnailUrl, String content, boolean isAllowSave, String localName, String topicIds) {
        // The type sent to the server is 3 with no images and 1 otherwise: publish with no media
        // sends 3, while two uploaded photo URLs send 1.
        int type = 3;
        if (thumbnailUrl == null || thumbnailUrl.size() == 0) {
            type = 3;
        } else {
            type = 1;
        }
        momentRepository
                .publishPhotoMoment(thumbnailUrl, content, isAllowSave, view.getPublishType(), type, localName, topicIds)
                .subscribe(new Observer<HttpResponse<MomentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MomentBean> momentHttpResponse) {
                        Log.d("jdoe"," 发布成功");
                        if (momentHttpResponse != null && momentHttpResponse.getData() != null) {
                            new MedalChecker().check(5);
                            view.publishSucc(momentHttpResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("jdoe"," 发布失败"+e.toString());
                        if (e != null && view != null) {
                            HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.toResponseThrowable(view.getAppContext(), e);
                            if (e instanceof HttpResultError) {
                                HttpResultError httpResultError = (HttpResultError) e;
                                if (httpResultError.getCode() == 1337) {
                                    view.publishFail(ResourceUtils.getString(R.string.publish_limit_tip));
                                } else if (StringUtils.isNotEmpty(httpResultError.getMsg())) {
                                    view.publishFail(httpResultError.getMsg());
                                }else{
                                    view.publishFail(responseThrowable.getMsg());
                                }
                            } else {
                                view.publishFail(responseThrowable.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden when the request stream completes, not in onNext, so
                        // it stays visible until the stream ends.
                        view.isShowLoading(false);
                    }
                });
    }

    /**
     * Sends the publish analytics event. publish calls it right after starting the upload or
     * request, so the event is recorded before the outcome is known.
     */
    private void reportPublish(String typeName, int pageSrc, List<String> topicNames) {

        SensorsTracker.getInstance().trackPublish(typeName, String.valueOf(pageSrc), topicNames);
    }

    /**
     * Uploads every selected photo concurrently and publishes once all have finished. Each upload
     * bean records its position in the selection, because merge emits results in completion order
     * rather than subscription order.
     */
    @SuppressLint("CheckResult")
    private void uploadPhotos(List<EditPhotoBean> selectList, String content, boolean isAllowSave, String localName, String topicIds) {

        List<Observable<UploadPhotoBean>> list = new ArrayList<>();
        final List<UploadPhotoBean> uploadBeanList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            UploadPhotoBean uploadBean = new UploadPhotoBean();
            EditPhotoBean image = selectList.get(i);
            uploadBean.setHeight(image.getHeight());
            uploadBean.setWidth(image.getWidth());
            uploadBean.setLocalpath(image.getPath());
            // The index ties a finished upload back to its slot in uploadBeanList.
            uploadBean.setIndex(i);
            uploadBeanList.add(uploadBean);
            // Each upload uses the current user id and the BlucktType.card value.
            Observable<UploadPhotoBean> observable = AppImageManager.getInstance().uploadMomentImage(uploadBean, UserManager.getInstance().getCurrentUserId(), BlucktType.card);
            list.add(observable);
        }
        // The first upload error ends the merged stream. The completion action, and with it
        // publishMoment, runs only if no upload failed.
        Observable.merge(list).subscribe(new Consumer<UploadPhotoBean>() {
                                             @Override
                                             public void accept(UploadPhotoBean photoBean) {
                                                 Log.d("jdoe", " 单个任务下载完成 merge " + String.valueOf(photoBean));
                                                 // keep the uploaded result at the position of its source image
                                                 if (photoBean.getIndex() < uploadBeanList.size()) {
                                                     // An image that finishes early still lands in its
                                                     // own slot: if image 2 completes before image 0, it
                                                     // replaces entry 2.
                                                     uploadBeanList.set(photoBean.getIndex(), photoBean);
                                                 }
                                             }
                                         },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On an upload failure, loading is hidden and the generic upload-failure
                        // message is shown; no moment is published.
                        view.isShowLoading(false);
                        Log.e("jdoe", " 下载出错 merge " + throwable.toString());
                        view.publishFail(ResourceUtils.getString(R.string.addMenberTipUploadFail));

                    }

                },

                new Action() {
                    @Override
                    public void run() {
                        Log.d("jdoe", " 所有任务下载完成 merge ");
                        // URLs are collected in list order, so the published images keep the
                        // user's selection order.
                        List<String> images = new ArrayList<>();
                        for (UploadPhotoBean uploadPhotoBean : uploadBeanList) {
                            images.add(uploadPhotoBean.getThumbnailUrl());
                        }
                        publishMoment(images, content, isAllowSave, localName, topicIds);
                    }
                }
        );
    }

    /**
     * Handles the video path. Only the first media item is uploaded, through a callback rather
     * than an observable, and its width, height and path fill an upload bean at index 0.
     */
    private void uploadFirstPhoto(List<EditPhotoBean> selectList, String content, boolean isAllowSave, String localName, String topicIds) {
        final EditPhotoBean photo = selectList.get(0);

        final UploadPhotoBean uploadBean = new UploadPhotoBean();
        uploadBean.setHeight(photo.getHeight());
        uploadBean.setWidth(photo.getWidth());
        uploadBean.setIndex(0);
        uploadBean.setLocalpath(photo.getPath());
        AppImageManager.getInstance().uploadVideo(uploadBean, UserManager.getInstance().getCurrentUserId(), new ImageUploadCallback() {
            @Override
            public void onSuccess(String requestId, String s, String s2) {
                // The third callback argument goes in as uploadVideo's thumbnailUrl, together with
                // the item's size, to publish the moment.
                uploadVideo(s2, photo.getSize(),content, isAllowSave, localName, topicIds);
            }

            @Override
            public void onFailure(String requestId) {
                // An upload failure shows the generic upload-failure message and never reaches
                // publishVideoMoment.
                view.publishFail(ResourceUtils.getString(R.string.addMenberTipUploadFail));
            }

            @Override
            public void onProgress(String requestId, int currentSize, int totalSize) {

            }
        });
    }

    /**
     * Returns the comma-joined topic ids and the list of topic names, or null when there are no topics.
     */
    @Nullable
    private Object[] buildTopicParams(List<TopicBean> topicList) {
        // Null and empty lists both give null, which publish treats as no topics: topicIds stays
        // empty and the name list stays empty.
        if (topicList == null || topicList.size() ==0){
            return null;
        }
        // Slot 0 holds the id string and slot 1 the name list; publish casts them back in that
        // order.
        Object[] objects = new Object[2];
        StringBuffer stringBuffer = new StringBuffer();
        List<String> topicNameList = new ArrayList<>();
        for (TopicBean topicBean : topicList) {
            stringBuffer.append(topicBean.getTopicId());
            // A comma follows each id except the one at the last index: topics with ids 7 and 9
            // and names a and b give "7,9" and [a, b].
            if (topicList.indexOf(topicBean) + 1 < topicList.size()) {
                stringBuffer.append(",");
            }
            topicNameList.add(topicBean.getTopicName());
        }
        objects[0] = stringBuffer.toString();
        objects[1] = topicNameList;
        return objects;
    }


    /**
     * Entry point for publishing. Loading is shown before any work starts, and the analytics type
     * code is chosen together with the path.
     */
    @Override
    public void publish(List<EditPhotoBean> mediaDataList, boolean isVideo,
                        String content,
                        boolean isAllowSave,
                        String localAddress,
                        int publishSrc,
                        List<TopicBean> list) {
        view.isShowLoading(true);
        Object[] objects = buildTopicParams(list);
        List<String> topicNames = new ArrayList<>();
        String topicIds = "";
        if (objects != null) {
            topicIds = (String) objects[0];
            topicNames.addAll((Collection<? extends String>) objects[1]);
        }

        String typeName = "";
        // 编辑后的图片
        if (mediaDataList == null || mediaDataList.size() == 0) {
            // The analytics type codes are 1 for text only, 3 or 5 for video without or with text,
            // and 2 or 4 for photos without or with text. For example, three photos with a caption
            // report "4".
            typeName = "1";
            publishMoment(null, content, isAllowSave, localAddress, topicIds);
        } else {
            if (isVideo) {
                typeName = StringUtils.isNotEmpty(content) ? "5" : "3";
                uploadFirstPhoto(mediaDataList, content, isAllowSave, localAddress, topicIds);
            } else {
                typeName = StringUtils.isNotEmpty(content) ? "4" : "2";
                uploadPhotos(mediaDataList, content, isAllowSave, localAddress, topicIds);
            }
        }
        reportPublish(typeName, publishSrc, topicNames);
    }

    /**
     * Requests hot topics for the action type of the given publish type, using a ContextSubscriber
     * bound to the application context. super.onNext runs first; when data is present, the related
     * topic goes to addDefaultTypeTopic and the hot list to showHotTopicList.
     */
    @Override
    public void loadHotTopics(PublishTypeEnum typeEnum) {
        momentRepository.getHotTopics(typeEnum.getActionType()).subscribe(new ContextSubscriber<HttpResponse<HotTopicBean>>(MainApplication.mContext) {

            @Override
            public void onNext(HttpResponse<HotTopicBean> hotTopicBeanITopicView) {
                super.onNext(hotTopicBeanITopicView);
                if (hotTopicBeanITopicView.getData() != null) {
                    view.addDefaultTypeTopic(hotTopicBeanITopicView.getData().getRelateTopic());
                    view.showHotTopicList(hotTopicBeanITopicView.getData().getHotTopics());
                }
            }
        });
    }

    @Override
    public void loadRecentlyTopics() {
        userId = UserManager.getInstance().getUserInfo().getUserId();
        Log.d("jdoe", "getRecentlyTopics userId!" + userId);
        momentRepository.getRecentTopics(1).subscribe(new Observer<HttpResponse<List<TopicBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<TopicBean>> response) {
                // When the screen is finishing and the result is missing or has a non-zero code,
                // nothing is touched. A finishing screen with code 0 still gets the data.
                if (view.isFinishActivity() && (response.getResult() == null
                        || response.getResult().getCode() != 0)) {
                    return;
                }
                if (response != null && response.getData() != null) {
                    List<TopicBean> data = response.getData();
                    // Empty or missing data hides the recent-topics section and leaves the cache
                    // as it was, so an earlier non-empty list stays available to the error path.
                    if (data == null||data.size()==0) {
                        view.hideRecentlyView();
                        return;
                    }
                    Log.d("jdoe", "getRecentlyTopics" + response.getData());

                    // Saved as a JSON array under this user id before display; onError parses it
                    // back with JSON.parseArray.
                    ServiceRegistry.getInstance().getConfig().saveRecentTopics(userId, JSON.toJSONString(data));
                    view.showRecentlyData(data);
                } else {
                    view.hideRecentlyView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A finishing screen skips the cache fallback.
                if (view.isFinishActivity()) {
                    return;
                }
                Log.d("jdoe", "getRecentlyTopics error!" + e.getMessage());

                // fall back to the cached topics
                String topicData = ServiceRegistry.getInstance().getConfig().loadRecentTopics(userId);
                // If the cache is empty, missing or parses to no topics, the view is left as it is
                // rather than hiding the section.
                if (StringUtils.isNotEmpty(topicData)) {
                    List<TopicBean> topicBeanList = JSON.parseArray(topicData, TopicBean.class);
                    if (topicBeanList == null||topicBeanList.size()==0) {
                        return;
                    }
                    Log.d("jdoe", "getRecentlyTopics from cache!" + topicBeanList.size());
                    view.showRecentlyData(topicBeanList);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
