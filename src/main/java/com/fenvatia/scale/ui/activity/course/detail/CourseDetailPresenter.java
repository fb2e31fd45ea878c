/*
 * Drives a course detail screen: init registers for EventBus events, reads the stored location,
 * asks for the background music list and loads the course info. A successful load stores the
 * course, fills the analytics parameters, settles the course's background music and, for most
 * entry types, loads recommendations. Play and download taps go through onPlayOrDownload, which
 * opens a ready screen directly, plays files already on disk, or starts a download whose listener
 * feeds progress to the view and the optional download dialog and tries to play when done.
 * Playback passes a low-battery check for type 4 courses and requires at least one type 1 section.
 * onDestory reports analytics, detaches the shared download listener and unregisters from
 * EventBus, so it pairs with init.
 */
package com.fenvatia.scale.ui.activity.course.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpExceptionHelper;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import app.util2.NetworkUtil;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.gardania.main.GardaNiaMainActivity;
import com.fenvatia.scale.logic.ropeble.RopeBleManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.community.CommunityApi;
import com.fenvatia.scale.ui.activity.community.bean.HtmlShareTypeEnum;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean;
import com.fenvatia.scale.ui.activity.course.CourseDownloadManager;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.CourseModel;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseDetailShareUploadBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseGoodsBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.scale.ui.activity.course.bean.TodayTrainUserBean;
import com.fenvatia.scale.ui.activity.course.bgm.CourseNewBgmInfoBean;
import com.fenvatia.scale.ui.activity.course.bgm.CourseNewBgmModel;
import com.fenvatia.scale.ui.activity.course.play.CoursePlayManager;
import com.fenvatia.scale.ui.activity.course.play.courseready.CourseReadyActivity;
import com.fenvatia.scale.ui.activity.course.play.gardania.FasciaCoursePlayActivity;
import com.fenvatia.scale.ui.activity.course.view.CourseDownloadDialog;
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainMusicFileInfo;
import com.fenvatia.scale.ui.activity.cydetor.view.CommonDialog;
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareBean;
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.FormatUtil;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CourseResourceHelper;
import logging.Logger;
import unnamed.RopeAlertHelper;

public class CourseDetailPresenter implements CourseDetailContract.CourseDetailPresenterApi {

    private static final int DEFAULT_FROM_TYPE = 0;


    /**
     * Entry-type codes callers can pass to init; inside this class fromType is forwarded to the
     * play screens and compared only against 1007 and 1019.
     */
    public static final int FROM_TYPE_SEARCH = 5;
    public static final int FROM_TYPE_RECOMMEND = 9;
    public static final int FROM_TYPE_SHARE = 10;

    private final CourseDetailContract.CourseDetailViewContract view;

    private final CourseModel courseApi;

    /**
     * Last percentage computed in onProgress; status changes and pause or resume reuse it, so the
     * bar keeps its value between progress callbacks.
     */
    private int downloadPercent;

    /**
     * Set only when loadCourseInfo succeeds; until then onPlayOrDownload, loadCourseGoods and
     * reportPlayEvent return early.
     */
    private CourseInfoBean courseInfo;

    /**
     * Filled from CourseUtils.getLocation in init and sent with the info and recommendation
     * requests; it stays 0 if those requests run before init.
     */
    private float latitude = 0;

    private float longitude = 0;

    /**
     * Created lazily by showLoadDialog and reused; when present it mirrors every status shown on
     * the view.
     */
    private CourseDownloadDialog downloadDialog;

    /**
     * Turned on when a paused download (status 6) is resumed; once true, later downloads skip the
     * mobile-data confirmation dialog even when not on Wi-Fi.
     */
    private boolean mobileDataAllowed = false;

    /**
     * Cleared when a download starts from status 0 with loadType 1, which makes
     * checkBatteryThenPlay and startCoursePlay return early, so a download-only request finishes
     * without opening playback; only a later status-0 call with loadType 0 sets it again.
     */
    private boolean isEnabled = true;//是否能下载或播放课程详情

    /**
     * Replaced after course info loads with the course number and name; until then the ID and name
     * slots are blank.
     */
    private String[] sensorParams = new String[]{"course", "", ""}; //课程类型+课程ID+课程名称

    /**
     * Set by either play path and sent with the exit and play-record analytics in onDestory.
     */
    private boolean hasClickPlayed; //是否点击过开始训练

    /**
     * Stays -1 until the first tap; onComplete reads it to choose which download analytics event
     * fires.
     */
    private int loadType = -1; // 下载类型,0：立即上课。1：立即下载

    private int fromType;

    /**
     * Used only to create the share link in shareCourseDetail.
     */
    private final CommunityApi shareRepository;

    /**
     * The view is held for the presenter's whole life; both repositories are created here, while
     * the download manager is a shared singleton reached on demand.
     */
    public CourseDetailPresenter(CourseDetailContract.CourseDetailViewContract view) {
        this.view = view;

        this.courseApi = new CourseModel();

        this.shareRepository = new CommunityApi();

    }

    /**
     * Attached to the shared CourseDownloadManager by startDownload and removed in onDestory; each
     * status callback goes to both the view and, when open, the download dialog.
     */
    private final CourseDownloadManager.DownloadListener2 downloadListener = new CourseDownloadManager.DownloadListener2() {
        @Override
        public void onError(int errorCode) {
            Logger.error("wenny", " onError " + errorCode);
        }

        @Override
        public void onProgress(int totalSize, int currentSize) {
            Logger.debug("wenny", " 进度  totalSize = " + totalSize + " currentSize = " + currentSize);
            // The guard keeps the percent at or below 100; for example 250 of 1000 bytes gives 250
            // / 1000 * 100 = 25 after the int cast, shown with status code 2.
            if (totalSize >= currentSize) {
                downloadPercent = (int) ((float) currentSize / totalSize * 100f);
                view.showBottomLoadStatus(2, downloadPercent);
                updateBottomLoadStatus(2, downloadPercent);
            }
        }

        @Override
        public void onLoadStatusChange(int loadStatus) {
            Logger.debug("wenny", " onLoadStatusChange " + loadStatus);
            view.showBottomLoadStatus(loadStatus, downloadPercent);
            updateBottomLoadStatus(loadStatus, downloadPercent);
        }

        @Override
        public void onComplete(TrainMusicFileInfo unzipFileMenu) {
            Logger.debug("wenny", " 完成 ");

            // loadType 1 came from the dialog's download button, so a finished-download event is
            // sent; otherwise a course-download event. Playback is then attempted, which does
            // nothing when isEnabled was cleared for a download-only request.
            if (loadType == 1) {
                SensorsTracker.getInstance().trackDownloadComplete(sensorParams);
            } else {
                SensorsTracker.getInstance().trackCourseDownload(sensorParams);
            }

            // 下载完成
            checkBatteryThenPlay(view.getInfoBean());

        }
    };


    /**
     * 展示下载弹窗
     *
     * @param resourceSize 课程大小
     */
    private void showDownloadConfirmDialog(int resourceSize) {

        // Built anew on each call; the title shows resourceSize formatted by
        // FormatUtil.formatSize, the left button confirms and the right one cancels.
        CommonDialog dialog2 = new CommonDialog(view.getContext());

        dialog2.setTitleText(ResourceUtils.getFormatString(R.string.dialog_download_flow_title, FormatUtil.formatSize(resourceSize))).setLeftButtonText(ResourceUtils.getString(R.string.sure)).setRightButtonText(ResourceUtils.getString(R.string.cancel)).showDialog();

        // Both buttons record the choice in analytics and close the dialog; only the left one
        // starts the download and records a download event, and every click is also passed to the
        // auto-track helper.
        dialog2.setOnButtonClickListener(v -> {
            switch (v.getId()) {
                case R.id.id_left_tv:
                    SensorsTracker.getInstance().trackFlowDialogClick(true, sensorParams);

                    startDownload();

                    SensorsTracker.getInstance().trackCourseDownload(sensorParams);

                    dialog2.dismissDialog();
                    break;

                case R.id.id_right_tv:
                    SensorsTracker.getInstance().trackFlowDialogClick(false, sensorParams);
                    dialog2.dismissDialog();
                    break;

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * 课程播放记录上报给神策
     */
    private void reportPlayEvent() {
        // Nothing is sent without loaded course info or a non-empty publisher ID from the view.
        if (courseInfo == null || view == null || StringUtils.isEmpty(view.getPublishUid())) {
            return;
        }

        try {
            // Each flag goes out as 1 or 0: whether start was tapped on this screen, and the
            // view's reports of real and complete play.
            JSONObject params = new JSONObject();
            params.put("item_type", "course");
            params.put("item_id", courseInfo.getCourseNo());
            params.put("publish_user_id", view.getPublishUid());
            params.put("is_click_play", hasClickPlayed ? 1 : 0);
            params.put("is_paly_course", view.isRealPlay() ? 1 : 0);
            params.put("is_finish_course", view.isCompletePlay() ? 1 : 0);
            SensorsTracker.getInstance().trackPlayRecord(params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 检查课程是否有效
     */
    private boolean hasValidSections() {
        // Same gate as startCoursePlay and checkBatteryThenPlay: no course, an inactive view or a
        // cleared isEnabled counts as invalid.
        if (view == null || view.getInfoBean() == null || !view.isActive() || !isEnabled) {
            return false;
        }

        List<CourseActionBean> sections = view.getInfoBean().getSectionList();
        if (sections == null || sections.isEmpty()) {
            return false;
        }

        // Only sections whose type is 1 count; a list of three sections of other types returns
        // false, and startCoursePlay then shows the invalid-course toast.
        int validSectionCount = 0;
        for (CourseActionBean section : sections) {
            if (section.getType() == 1) {
                validSectionCount++;
            }
        }

        return validSectionCount > 0;
    }

    /**
     * 启动课程播放
     */
    private void startCoursePlay() {
        // The guard repeats because this method is also reached from the low-battery dialog and
        // the delayed bridge-connect callback, not only through checkBatteryThenPlay.
        if (view == null || view.getInfoBean() == null || !view.isActive() || !isEnabled) {
            return;
        }

        if (!hasValidSections()) {
            view.showToast(view.getContext().getString(R.string.course_info_invalid));
            return;
        }

        // The course files live in a directory keyed by the resource MD5; a null directory ends
        // the method silently without setting hasClickPlayed.
        File filepath = CourseResourceHelper.getCourseDir(view.getInfoBean().getResourceMd5());

        if (filepath != null) {
            Logger.debug("wenny", " goExerciseVideo filepath = " + filepath.getPath());

            // Type 3 courses play in FasciaCoursePlayActivity with a trailing slash on the path
            // plus the device info, and also post a play-start event; other types go through
            // CourseReadyActivity with the bare path.
            if (view.getInfoBean().getType() == 3) {
                FasciaCoursePlayActivity.startActivity(
                        view.getContext(),
                        filepath.getPath() + "/",
                        view.getInfoBean(),
                        fromType,
                        GardaNiaMainActivity.Companion.getDeviceInfo());
                EventBus.getDefault().post(new CourseEvents.PlayStartEvent());
            } else {
                CourseReadyActivity.goActivity(view.getContext(), filepath.getPath(), view.getInfoBean(), fromType);
            }
            // Both branches then mark the tap for exit analytics and post TrainStartEvent.
            hasClickPlayed = true;
            EventBus.getDefault().post(new CourseEvents.TrainStartEvent());
        }
    }

    private void startDownload() {
        // Needs the view's course and a non-empty section list; the manager is initialised with
        // the application context and given this listener before each download.
        CourseInfoBean infoBean = view.getInfoBean();
        if (infoBean == null) {
            return;
        }
        if (infoBean.getSectionList() == null || infoBean.getSectionList().size() == 0) {
            return;
        }

        Logger.debug("wenny", "downloadurl:" + infoBean.getResourceUrl());
        CourseDownloadManager.getInstance().init(view.getAppContext()).setListener(downloadListener).download(
                CourseDownloadManager.toDownloadInfo(infoBean));

    }

    private void updateBottomLoadStatus(int loadstatus, int downloadPercent) {
        // The dialog is optional, so status reaches it only after showLoadDialog has created it.
        if (this.downloadDialog != null) {
            this.downloadDialog.showBottomLoadStatus(loadstatus, downloadPercent);
        }
    }

    @Override
    public void shareCourseDetail(final CourseInfoBean courseDetail, final List<String> trainTacks, final List<CourseBean> relactedCourses) {
        if (view == null) {
            return;
        }

        // 构建课程详情信息
        CourseDetailShareUploadBean shareUploadInfo = new CourseDetailShareUploadBean();
        // The course, training tracks and related courses are bundled and serialised with
        // fastjson; the returned HtmlShareBean carries the share URL.
        shareUploadInfo.setDetail(courseDetail);
        shareUploadInfo.setSubDetail(trainTacks);
        shareUploadInfo.setRelatedCourses(relactedCourses);

        shareRepository.createShareLink(JSON.toJSONString(shareUploadInfo), HtmlShareTypeEnum.COURSE_DETAIL).subscribe(new Observer<HttpResponse<HtmlShareBean>>() {
            // Loading is shown on subscribe and hidden on either result; a response failing
            // checkIsAskSuccess just ends with no dialog.
            @Override
            public void onNext(HttpResponse<HtmlShareBean> response) {
                view.showLoading(false);

                if (response.checkIsAskSuccess(false)) {
                    String url = response.getData().getShareUrl();

                    if (view.getContext() == null) return;

                    HtmlShareInfoBean shareInfo = new HtmlShareInfoBean();
                    // Title, icon and text come from the courseInfo field loaded by
                    // loadCourseInfo, not from the courseDetail argument; the template receives
                    // the course name, and the Sina text is that title with the URL appended.
                    String shareTitleTemp = String.format(
                            view.getContext().getString(R.string.course_detail_share_title),
                            // 将课程名称
                            courseInfo.getName());
                    shareInfo.setShareTitle(shareTitleTemp);

                    // Type 3 courses use the background image as the share icon; other types use
                    // the main image.
                    if (courseInfo.getType() == 3) {
                        shareInfo.setShareIcon(courseInfo.getBackgroundUrl());
                    } else {
                        shareInfo.setShareIcon(courseInfo.getImgUrl());
                    }
                    shareInfo.setShareContent(courseInfo.getMemo());
                    shareInfo.setShareSinaText(shareTitleTemp + url);
                    shareInfo.setShareUrl(url);

                    view.showShareDialog(shareInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading(true);
            }
        });
    }

    /**
     * Outcome of loadCourseGoods: onGoodsLoaded gets a non-empty list, while onLoadFailed covers
     * errors, a missing result, a non-zero code, missing data and an empty list.
     */
    interface GoodsCallback {
        void onGoodsLoaded(List<CourseGoodsBean> goods);

        void onLoadFailed();
    }

    /**
     * 加载课程关联商品
     */
    @Override
    public void loadCourseGoods(String courseNo, GoodsCallback callback) {

        // Returns without calling the callback until course info has loaded, since each goods-show
        // event is paired with the course name.
        if (courseInfo == null) {
            return;
        }

        courseApi.getCourseGoods(courseNo)
                .subscribe(new Observer<HttpResponse<List<CourseGoodsBean>>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<List<CourseGoodsBean>> listHttpResponse) {
                        if (listHttpResponse.getResult() == null || listHttpResponse.getResult().getCode() != 0 || listHttpResponse.getData() == null) {
                            if (callback != null) {
                                callback.onLoadFailed();
                            }
                            return;
                        }

                        List<CourseGoodsBean> goodsList = listHttpResponse.getData();
                        if (goodsList.size() == 0) {
                            if (callback != null) {
                                callback.onLoadFailed();
                            }
                        } else {
                            // One goods-show event is tracked per item before the callback
                            // receives the list.
                            for (CourseGoodsBean courseGoodsBean : goodsList) {
                                SensorsTracker.getInstance().trackGoodsShow(courseInfo.getName(), courseGoodsBean.getGoodsName());
                            }

                            if (callback != null) {
                                callback.onGoodsLoaded(goodsList);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }


    public void loadRecommendations() {

        // Requests recommendations for the view's course with the stored coordinates; errors are
        // ignored, so both lists stay as they were.
        courseApi.getRecommendList(view.getCourseNo(), latitude, longitude, 1).subscribe(new Observer<HttpResponse<com.alibaba.fastjson.JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<com.alibaba.fastjson.JSONObject> responseBody) {
                if (responseBody != null && responseBody.getData() != null) {
                    com.alibaba.fastjson.JSONObject body = responseBody.getData();
                    // Each key is handled on its own: a body with only courseList fills only the
                    // course list. The arrays are re-serialised and parsed into beans with
                    // fastjson.
                    if (body.containsKey("articleList")) {
                        List<KnowledgeBean> articleList = JSON.parseArray(body.getJSONArray("articleList").toJSONString(), KnowledgeBean.class);
                        view.showRecmmendKnowledge(articleList);
                    }

                    if (body.containsKey("courseList")) {
                        List<CourseBean> lstCourse = JSON.parseArray(body.getJSONArray("courseList").toJSONString(), CourseBean.class);
                        view.showRecmmendCourse(lstCourse);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

        });


    }


    @Override
    public void onPlayOrDownload(int loadType) {

        // loadType is stored and the start-training click tracked before the courseInfo check, so
        // both happen even while course info is still loading.
        if (view.getInfoBean() == null) {
            return;
        }
        this.loadType = loadType;

        if (loadType == 0) {
            SensorsTracker.getInstance().trackStartTrainClick(sensorParams);
        }

        if (courseInfo == null) {
            return;
        }
        // Types 2 and 5 need no local files: CourseReadyActivity gets the resource URL instead of
        // a directory, and all download checks below are skipped.
        if (courseInfo.getType() == 2 || courseInfo.getType() == 5) {
            CourseReadyActivity.goActivity(view.getContext(), courseInfo.getResourceUrl(), view.getInfoBean(), fromType);
            hasClickPlayed = true;
            EventBus.getDefault().post(new CourseEvents.TrainStartEvent());
            return;
        }

        // Only types 1, 3 and 4 continue to the download logic; any other type ends here.
        if (!(courseInfo.getType() == 1 || courseInfo.getType() == 4 || courseInfo.getType() == 3)) {
            return;
        }
        // Status 3 or 4 ignores the tap; status 2 pauses the manager and shows status 6, so a tap
        // during status 2 acts as pause.
        if (CourseDownloadManager.getInstance().loadStatus == 3 || CourseDownloadManager.getInstance().loadStatus == 4) {
            return;
        }
        if (CourseDownloadManager.getInstance().loadStatus == 2) {
            CourseDownloadManager.getInstance().pause();
            view.showBottomLoadStatus(6, downloadPercent);
            updateBottomLoadStatus(6, downloadPercent);
            return;
        }
        // From status 6 a tap marks mobile data as allowed, shows status 2 again and falls through
        // to the download start below.
        if (CourseDownloadManager.getInstance().loadStatus == 6) {
            mobileDataAllowed = true;
            view.showBottomLoadStatus(2, downloadPercent);
            updateBottomLoadStatus(2, downloadPercent);
        }

        // From status 0, loadType 1 clears isEnabled so the completion callback won't launch
        // playback, and loadType 0 keeps it on.
        if (CourseDownloadManager.getInstance().loadStatus == 0) {
            // 开始课程的下载
            Logger.debug("wenny", " 开始课程的下载 ");
            isEnabled = loadType == 0;
        }

        // Files already on disk skip downloading and go straight to the battery check. Otherwise
        // loadType 0 hands the download to CourseReadyActivity, so only the dialog's loadType 1
        // downloads here.
        if (CourseDownloadManager.getInstance().isDownloaded(CourseDownloadManager.toDownloadInfo(view.getInfoBean()))) {
            checkBatteryThenPlay(view.getInfoBean());
        } else {
            if (loadType == 0) {

                CourseReadyActivity.goActivityWithDownload(view.getContext(), view.getInfoBean(), fromType);
                EventBus.getDefault().post(new CourseEvents.TrainStartEvent());

                return;
            }

            //提示无网络
            if (!NetworkUtil.isNetworkAvailable(view.getContext())) {

                view.showToast(view.getContext().getResources().getString(R.string.noNetwork));
                return;
            }

            // On Wi-Fi or after a resumed pause the download starts at once; otherwise the size
            // confirmation appears, for example a dialog tap on mobile data with no earlier
            // resume.
            if (NetworkUtil.isWifiConnected(view.getContext()) || mobileDataAllowed) {
                startDownload();
            } else {
                showDownloadConfirmDialog(view.getInfoBean().getResourceSize());
            }
        }
    }


    public void loadCourseInfo() {
        // Loading is hidden on the first response or error; a response with null data leaves
        // courseInfo and sensorParams unchanged.
        view.showLoading(true);
        courseApi.getCourseInfo(view.getCourseNo(), latitude).subscribe(new Observer<HttpResponse<CourseInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<CourseInfoBean> responseBody) {
                view.showLoading(false);

                if (responseBody != null && responseBody.getData() != null) {

                    // courseInfo and sensorParams are replaced before showInfoUi, so later
                    // analytics and taps use this course.
                    courseInfo = responseBody.getData();
                    sensorParams = new String[]{"course", view.getCourseNo(), courseInfo.getName()};
                    view.showInfoUi(responseBody.getData());

                    //下载背景音乐
                    if (courseInfo.getMusic() != null) {
                        List<CourseNewBgmInfoBean> lstBgms = CourseUtils.getBgmList();

                        for (CourseNewBgmInfoBean bgmInfoBean : lstBgms) {
                            if (bgmInfoBean.getFileName().equals(courseInfo.getMusic().getFileName())) {
                                //下载选择的音乐
                                File file2 = CourseUtils.getBgmFile(bgmInfoBean.getUniqueCode());
                                if (file2 == null) {
                                    view.showLoading(true);
                                    CourseNewBgmModel.instance.downloadBgm(bgmInfoBean, new CourseNewBgmModel.DownloadListener2() {
                                        @Override
                                        public void onError() {
                                            view.showLoading(false);
                                        }

                                        @Override
                                        public void onProgress(int progress) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            view.showLoading(false);
                                            CourseUtils.saveSelectedBgm(bgmInfoBean.getFileName());
                                            CourseUtils.saveCourseBgm(courseInfo.getCourseNo(), bgmInfoBean.getFileName());
                                        }
                                    });
                                }

                                break;
                            }
                        }

                    } else {
                        CourseUtils.saveCourseBgm(courseInfo.getCourseNo(), CourseUtils.getDefaultBgmName());
                    }

                    // Entry types 1007 and 1019 get no recommendations; every other fromType
                    // requests them after each successful load.
                    if (fromType != 1007 && fromType != 1019) {
                        loadRecommendations();
                    }

                }


            }

            @Override
            public void onError(Throwable t) {
                // Code 1331 shows the fixed courses_no_exist string; another HttpResultError with
                // a message shows that message; anything else shows the message from
                // HttpExceptionHelper. Every case goes through showCourseNoExistDialog.
                if (null == t || view == null) {
                    return;
                }

                view.showLoading(false);
                final HttpExceptionHelper.ResponseThrowable error = HttpExceptionHelper.toResponseThrowable(view.getContext(), t);
                // 处理课程不存在的情况
                if (t instanceof HttpResultError) {
                    HttpResultError resultError = (HttpResultError) t;
                    if (resultError.getCode() == 1331) {
                        view.showCourseNoExistDialog(view.getContext().getString(R.string.courses_no_exist));
                    } else if (StringUtils.isNotEmpty(resultError.getMsg())) {
                        view.showCourseNoExistDialog(resultError.getMsg());
                    } else {
                        view.showCourseNoExistDialog(error.getMsg());
                    }
                } else {
                    view.showCourseNoExistDialog(error.getMsg());
                }
            }

            @Override
            public void onComplete() {

            }

        });

    }


    /**
     * 判断低电量
     */
    public void checkBatteryThenPlay(CourseInfoBean infoBean) {

        Logger.debug("wenny", " goExerciseVideo ");

        // The infoBean argument is checked as well as the view's course, and the battery rule
        // below applies only to type 4.
        if (view == null || view.getInfoBean() == null || !view.isActive() || !isEnabled || infoBean == null) {
            return;
        }

        // 判断电量
        if (infoBean.getType() == 4 && RopeBleManager.instance.getBatteryLevel() <= 1) {
            RopeAlertHelper.showAlert(RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY).setListener(new ConfirmDialog2.ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    RopeAlertHelper.dismiss();
                }

                @Override
                public void onConfirm() {
                    startCoursePlay();
                }
            });
            return;
        }
        startCoursePlay();
    }

    @Override
    public void toggleCollect(int state) {

        // Sends the opposite of the given state: state 1 sends 0, any other value sends 1.
        final int setCollect = (state == 1) ? 0 : 1;

        courseApi.collectCourse(view.getCourseNo(), setCollect).subscribe(new HttpResponseObserver<HttpResponse>(view.getContext()) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // super.onNext runs first; success here only needs a result object, after which
                // the view gets the new state, the matching analytics event fires and
                // CollectChangeEvent is posted. Errors do nothing.
                if (response != null && response.getResult() != null) {

                    view.collectOrCancelSucc(setCollect);

                    if (setCollect == 1) {
                        SensorsTracker.getInstance().trackCollect(sensorParams);
                    } else {
                        SensorsTracker.getInstance().trackCancelCollect(sensorParams);
                    }

                    EventBus.getDefault().post(new CourseEvents.CollectChangeEvent());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    /**
     * Delivered on the main thread while registered between init and onDestory; on connect,
     * playback retries after 500 ms through startCoursePlay, which keeps its own guards but skips
     * the battery check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBridgeConnected(CourseEvents.BridgeConnectEvent event) {
        if (event.isConnected()) {
            ActivityStack.getInstance().postDelayed(this::startCoursePlay, 500);
        }
    }


    @Override
    public void onDestory() {
        // Exit analytics go first, then the play record; the listener is cleared on the shared
        // manager so later download callbacks don't reach this presenter.
        SensorsTracker.getInstance().trackCourseDetailExit(hasClickPlayed, sensorParams);
        reportPlayEvent();
        CourseDownloadManager.getInstance().init(view.getAppContext()).setListener(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init(int fromType) {

        // Guarded so repeated init calls register only once; fromType and the location are set
        // before loadCourseInfo because its request and callbacks read them.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.fromType = fromType;

        float[] location = CourseUtils.getLocation(view.getContext());
        latitude = location[0];
        longitude = location[1];

        //请求背景音乐数据
        CourseNewBgmModel.instance.requestBgmList();
        loadCourseInfo();

    }

    @Override
    public void showLoadDialog() {

        if (view.getInfoBean() == null) {
            return;
        }

        CourseInfoBean mCourseInfo = view.getInfoBean();
        // Built once, with arguments holding the course from the first call; later calls reuse it.
        // Its confirm button runs the download-only path onPlayOrDownload(1), and dismissing it
        // clears and resets CoursePlayManager.
        if (null == downloadDialog) {
            downloadDialog = new CourseDownloadDialog();

            Bundle bundle = new Bundle();
            bundle.putSerializable("courses_model", mCourseInfo);
            downloadDialog.setArguments(bundle);
            downloadDialog.setStyle(0,
                    R.style.FullScreenDialogTheme);

            downloadDialog.setDownloadListener(new CourseDownloadDialog.DownloadDialogListener() {
                @Override
                public void onConfirm(View view1) {
                    onPlayOrDownload(1);
                }

                @Override
                public void onCancel(View view1) {

                }
            });


            downloadDialog.setDismissListener(new BaseDialogFragment.DismissListener() {
                @Override
                public void onDismiss() {
                    CoursePlayManager.clear();
                    CoursePlayManager.reset();
                }
            });
        }

        // Skipped while the activity is finishing.
        if (!view.getActivity().isFinishing()) {
            downloadDialog.show(view.getActivity().getSupportFragmentManager(), "CourseDownloadDialog");
        }
    }

    /**
     * 请求课程关联的训练用户
     */
    @Override
    public void loadTrainingGuys(String groupId) {
        if (view == null) return;

        courseApi.getTodayTrainUsers(groupId)
                .subscribe(new Observer<HttpResponse<TodayTrainUserBean>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<TodayTrainUserBean> todayTrainUserBeanHttpResponse) {
                        // The view refreshes only on code 0 with data present; errors and other
                        // results leave it unchanged.
                        if (todayTrainUserBeanHttpResponse.getResult() == null || todayTrainUserBeanHttpResponse.getResult().getCode() != 0 || todayTrainUserBeanHttpResponse.getData() == null)
                            return;
                        view.refreshTrainingGuys(todayTrainUserBeanHttpResponse.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }
}
