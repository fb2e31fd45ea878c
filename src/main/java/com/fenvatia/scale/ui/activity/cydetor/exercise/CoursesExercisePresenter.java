/*
 * Drives a course exercise screen: it fetches a course's details, fills the view with them, and
 * manages downloading the course's packaged media before opening the exercise video. loadCourse or
 * setCourseData must run first, because they build the step adapter and request the details that
 * onStartClick and startDownload need; until the reply lands, courseDetail is null and neither
 * starts a download. A start tap pauses a running download or calls startDownload, which hands the
 * download URL to a DownloadSubscriber on a background thread. That subscriber and its
 * DownloadListener share the presenter's package-visible fields as state and call back into
 * onDownloadFinished, checkMissingFiles and openExerciseVideo.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import observer.HttpObserver;
import com.fenvatia.scale.common.HttpResponse;
import app.util2.NetworkUtil;
import app.util7.ResourceUtils;
import logging.Logger;
import com.fenvatia.scale.lib.util.FileSizeUtil;
import com.fenvatia.scale.lib.util.StringUtil;
import com.fenvatia.scale.lib.util.UrlUtil;
import com.fenvatia.scale.lib.util.NumberUtil;
import com.fenvatia.scale.ui.activity.cydetor.TrainApi;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseDetailBean;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.scale.ui.activity.cydetor.download.CourseDownloadManager;
import com.fenvatia.scale.ui.activity.cydetor.storage.CourseFileUtil;
import com.fenvatia.scale.ui.activity.cydetor.view.VideoPreViewModel;
import com.fenvatia.scale.ui.activity.cydetor.view.YesNoWindow;
import com.fenvatia.scale.ui.base.MvpPresenter;
import toast.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CoursesExercisePresenter implements MvpPresenter {

    /**
     * Package-visible, like several fields below, so DownloadListener, DownloadSubscriber and
     * ZipCompleteObserver can update the screen and state through the presenter.
     */
    CoursesExerciseView                                         view              = null;
    Context                                                     context           = null;
    private CourseStepsAdapter                                  adapter           = null;
    /**
     * Null until requestCourseDetail's reply arrives; onStartClick and startDownload check it
     * before any download starts.
     */
    CourseDetailBean                                            courseDetail      = null;
    /**
     * Id sent to getCourseDetail, set by loadCourse or taken from the CourseBean in setCourseData.
     */
    private int                                                 courseId          = 0;
    /**
     * Only set by setCourseData, along with currentDay, and passed unchanged to the exercise video
     * page; both stay null after loadCourse.
     */
    private CourseBean                                          courseBean;
    private CourseEveryDayBean                                  currentDay;
    /**
     * Last percentage label such as "25%", written by DownloadListener.onDownloadProgress and
     * reused in the paused and resumed button labels; cleared when the download finishes.
     */
    String                                                      progressText      = "";
    /**
     * Time of the last accepted start tap; taps within 500 ms of it are dropped.
     */
    private long                                                lastClickTime     = 0;
    /**
     * Set by the listener on status 6 or 7; the next completion status reads it, clears it and
     * checks for missing files first.
     */
    boolean                                                     zipError;

    /**
     * 是否正在下载
     */
    boolean isDownloading                                                = false;

    /**
     * 是否需要自动开始
     */
    boolean                                                     autoStart;

    /**
     * Entries gathered by collectDownloadUrls; only its size is used, as the download count.
     */
    private HashSet<String> downloadUrls;
    /**
     * Maps a file name, as it appears in the unzip folder, to the full URL to fetch it from;
     * rebuilt on each collectDownloadUrls call and read by checkMissingFiles.
     */
    HashMap<String, String> fileUrlMap;

    public CoursesExercisePresenter(CoursesExerciseView view, Context context) {
        this.view = view;
        this.context = context;
    }

    interface CourseEventListener {
        // 是否完成运动
        void isComplete();
    }

    /**
     * 显示下载弹窗
     */
    final void showDownloadFlowDialog(final int fileSize) {
        // Shown by the listener when a run was not auto-confirmed; the title carries the course
        // size formatted by FileSizeUtil, the left button confirms and the right one cancels.
        final YesNoWindow dialog = new YesNoWindow(context);
        dialog.setTitle(ResourceUtils.getFormattedString(R.string.dialog_download_flow_title, FileSizeUtil.formatSize(fileSize)))
                .setLeftText(ResourceUtils.getString(R.string.sure)).setRightText(ResourceUtils.getString(R.string.cancel)).show();
        dialog.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.id_left_tv:
                        // Confirming restarts with autoConfirm true, so the listener does not show
                        // this dialog again for that run.
                        startDownload(true);
                        dialog.dismiss();
                        break;
                    case R.id.id_right_tv:
                        dialog.dismiss();
                        break;
                }
                // Reports the click to the analytics auto-track helper for either button.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The unzip folder name is the URL text between the last slash and the last dot, e.g.
     * .../pkg/course12.zip gives course12. Each fileUrlMap name with no file of that name in the
     * folder counts as missing and its URL goes to MissingFileDownloader; with nothing missing the
     * result is a single true.
     */
    final Observable<Boolean> checkMissingFiles(String downloadUrl) {
        String         unZipDir = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."));
        File           file     = CourseFileUtil.getUnzipDir(unZipDir);
        File[]         files    = file.listFiles();
        HashMap<String, String> hashMap = new HashMap<>();
        // Works on a copy so fileUrlMap keeps every expected name for later checks.
        hashMap.putAll(fileUrlMap);
        for (File f : files) {
            Logger.log("tubage", "file name:" + f.getName());
            hashMap.remove(f.getName());
        }
        if (hashMap.size() > 0) {
            Iterator  iterator    = hashMap.keySet().iterator();
            ArrayList missingUrls = new ArrayList();
            while (iterator.hasNext()) {
                missingUrls.add(hashMap.get(iterator.next().toString()));
            }
            return new MissingFileDownloader(missingUrls, downloadUrl).download();
        } else {
            return Observable.just(true);
        }
    }

    /**
     * 恢复 下载进度状态
     */
    private void resetExerciseViews() {

        // Puts the start button back to its idle look: hidden progress bar with a 0 to 100 range,
        // blue background and the start-exercise label. Called once course details load.
        view.getProgressView().setVisibility(View.GONE);
        view.getProgressView().setMax(100);

        view.getStartExerciseLayout().setBackground(ContextCompat.getDrawable(context, R.drawable.skin_shape_new_theme_blue_25));
        view.getStartExerciseTv().setText(context.getString(R.string.course_start_sport));
    }

    private void initCoursesList() {
        // Builds a fresh step adapter and attaches it to a hidden list; it must exist before
        // requestCourseDetail's reply calls adapter.setData.
        adapter = new CourseStepsAdapter(context, view.getEventClick());

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        view.getCoursesListRv().setLayoutManager(mLinearLayoutManager);
        view.getCoursesListRv().setAdapter(adapter);
        view.getCoursesListRv().setVisibility(View.GONE);
    }

    /**
     * Last step of every download path: the listener's normal completion, the zip-error path
     * without a usable folder, and ZipCompleteObserver after a missing-file fetch. It re-enables
     * the button with the success label, fills the bar, clears progressText and, with autoStart
     * set, opens the exercise video at once.
     */
    final void onDownloadFinished() {
        if (view.getDestroy()) return;
        view.getDownloadFileWindow().dismiss();
        //完成后的页面展示
        view.getStartExerciseTv().setEnabled(true);
        view.getStartExerciseTv().setClickable(true);
        view.getStartExerciseTv().setText(R.string.course_down_succ);
        progressText = "";
        view.getProgressView().setProgress(100);
        view.getStartExerciseIv().setVisibility(View.GONE);
        view.getProgressView().setVisibility(View.GONE);
        view.getStartExerciseLayout().setBackground(ContextCompat.getDrawable(context, R.drawable.skin_shape_new_theme_blue_25));
        if (autoStart) {
            openExerciseVideo(courseDetail);
        }
    }

    /**
     * Entry point when only an id is known: the details are tagged with train ids 0 and 0.
     */
    public void loadCourse(int id) {
        this.courseId = id;
        initCoursesList();
        requestCourseDetail(0, 0);
    }

    /**
     * Taps within 500 ms of the last accepted one and taps without a network are dropped; the time
     * is recorded only after the network check, so an offline tap does not block the next. A tap
     * while downloading only pauses; while paused, the button shows the downloading label before
     * startDownload resumes.
     */
    public void onStartClick() {
        if (lastClickTime > (System.currentTimeMillis() - 500)) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.show(R.string.noNetwork, context);
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Cleared on every accepted tap and set only when resuming; the listener reads it to
        // decide whether to overwrite the button label.
        isDownloading = false;
        if (CourseDownloadManager.getInstance().isRunning()) {
            CourseDownloadManager.getInstance().pause();
            return;
        }
        if (CourseDownloadManager.getInstance().isPaused()) {//UI显示正在下载
            isDownloading = true;
            view.getStartExerciseIv().setVisibility(View.VISIBLE);
            view.getStartExerciseIv().setImageResource(R.drawable.watch_plan_download_suspend);
            String value = String.format(context.getString(R.string.course_downloading), progressText);
            view.getStartExerciseTv().setText(value);
        }

        if (courseDetail == null) {
            ToastUtil.show(R.string.request_fail_check_network, context);
            return;
        }

        // On Wi-Fi the download starts without asking; otherwise autoConfirm is false and the
        // listener shows the data-usage prompt.
        if (NetworkUtil.isWifiConnected(context)) {
            startDownload(true);
        } else {
            startDownload(false);
        }
    }

    public CourseDetailBean getCourseDetail() {
        return courseDetail;
    }

    /**
     * Walks every step's non-null actions and gathers the video name, the voice name and each
     * non-empty action-voice URL into the set and into fileUrlMap. For action voices the set holds
     * the full URL while the map key is the name. Returns the set size; two actions sharing one
     * video, each with its own voice file, give 3.
     */
    final int collectDownloadUrls(List<CourseDetailBean.CourseStepsList> stepsLists) {
        // Both collections are replaced on each call, so they match the latest steps list.
        downloadUrls = new HashSet<>();
        fileUrlMap = new HashMap<>();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < stepsLists.size(); i++) {
            CourseDetailBean.CourseStepsList               courseStepsList = stepsLists.get(i);
            List<CourseDetailBean.CourseStepsList.CourseStepsActionsListBean> courseStepsActionsList = courseStepsList.getCourseStepsActionsList();
            for (int j = 0; j < courseStepsActionsList.size(); j++) {
                CourseDetailBean.CourseStepsList.CourseStepsActionsListBean courseStepsActionsListBean = courseStepsActionsList.get(j);
                if (courseStepsActionsListBean == null) continue;
                String videoUrl = UrlUtil.getFileName(courseStepsActionsListBean.getVideoUrl());
                String voiceUrl = UrlUtil.getFileName(courseStepsActionsListBean.getVoiceUrl());
                List<CourseDetailBean.CourseStepsList.CourseStepsActionsListBean.ActionVoiceListBean> voiceBeanList = courseStepsActionsListBean.getActionVoiceList();
                for (CourseDetailBean.CourseStepsList.CourseStepsActionsListBean.ActionVoiceListBean actionVoiceBean : voiceBeanList) {
                    String url = actionVoiceBean.getUrl();
                    if (StringUtil.isNotEmpty(url)) {
                        list.add(url);
                        // Key is the text after the last slash, e.g. .../v/a1.mp3 gives a1.mp3,
                        // the form checkMissingFiles compares with folder contents.
                        String key = url.substring(url.lastIndexOf("/") + 1);
                        Logger.log("tubage", "url:" + url);
                        fileUrlMap.put(key, url);
                    }
                }
                // An action whose video or voice name comes back empty adds nothing for that file.
                if (!videoUrl.equals("")) {
                    list.add(videoUrl);
                    fileUrlMap.put(videoUrl, courseStepsActionsListBean.getVideoUrl());
                }
                if (!voiceUrl.equals("")) {
                    list.add(voiceUrl);
                    fileUrlMap.put(voiceUrl, courseStepsActionsListBean.getVoiceUrl());
                }
            }
        }
        downloadUrls.addAll(list);
        Logger.log("wenny", "download file size:" + downloadUrls.size() + " mapsize:" + fileUrlMap.size());
        return downloadUrls.size();
    }

    /**
     * 请求课程详情
     */
    private void requestCourseDetail(final int userTrainCourseId, final int userTrainId) {
        // Fetches details for courseId and stores the two ids on the result so the exercise video
        // page receives them.
        new TrainApi().getCourseDetail(courseId)
                .subscribe(new HttpObserver<HttpResponse<CourseDetailBean>>(context) {

                    @Override
                    public void onNext(HttpResponse<CourseDetailBean> courseDetailBeanHttpResponse) {
                        super.onNext(courseDetailBeanHttpResponse);
                        Logger.log("wenny", "getCourseDetail = " + courseDetailBeanHttpResponse.toString());
                        if (courseDetailBeanHttpResponse != null && courseDetailBeanHttpResponse.getData() != null) {
                            // Checked before any view is touched, so a reply after the screen
                            // closes changes nothing.
                            if (view.getDestroy()) return;
                            courseDetail = courseDetailBeanHttpResponse.getData();
                            if (courseDetail == null) return;
                            courseDetail.setUserTrainId(userTrainId);
                            courseDetail.setUserTrainCourseId(userTrainCourseId);
                            // Fills and shows the step list; needs the adapter built by
                            // initCoursesList.
                            adapter.setData(courseDetail.getCourseStepsList());
                            view.getCoursesListRv().setVisibility(View.VISIBLE);

                            String calories = String.valueOf(courseDetail.getFatBurning());
                            view.getCoursesCountTv().setText(calories);

                            List<CourseDetailBean.CourseStepsList>          stepsList         = courseDetail.getCourseStepsList();
                            List<VideoPreViewModel> previewModelList = new ArrayList<>();

                            for (int i = 0; i < stepsList.size(); i++) {
                                CourseDetailBean.CourseStepsList               courseStepsList = stepsList.get(i);
                                List<CourseDetailBean.CourseStepsList.CourseStepsActionsListBean> courseStepsActionsList = courseStepsList.getCourseStepsActionsList();
                                for (int j = 0; j < courseStepsActionsList.size(); j++) {
                                    CourseDetailBean.CourseStepsList.CourseStepsActionsListBean courseStepsActionsListBean = courseStepsActionsList.get(j);
                                    if (courseStepsActionsListBean == null) continue;

                                    // Actions whose action id is 1 are left out of the video
                                    // preview list.
                                    if (courseStepsActionsListBean.getActionId() != 1) {
                                        VideoPreViewModel previewModel = new VideoPreViewModel();
                                        previewModel.setName(courseStepsActionsListBean.getName());
                                        previewModel.setUrl(courseStepsActionsListBean.getVideoUrl());
                                        previewModel.setId(courseStepsActionsListBean.getActionId());
                                        previewModelList.add(previewModel);
                                    }
                                }
                            }
                            view.getVideoPreviewWindow().setData(previewModelList);

                            resetExerciseViews();
                            view.getCoursesNameTv().setText(courseDetail.getName());
                            // Duration is divided by 60, e.g. 930 gives 15.5, and NumberUtil.toInt
                            // gives the shown minutes.
                            int minutes = NumberUtil.toInt(courseDetail.getDuration() / 60f);
                            view.getCoursesTimeTv().setText(String.valueOf(minutes));
                            view.getCoursesImageView().loadImage(courseDetail.getImgUrl(), DensityUtils.getScreenWidth());
                            view.getCoursesExplainTv().setText(courseDetail.getDescription());
                            view.getCoursesDifficultyTv().setText(courseDetail.getDifficulty());
                            courseDetail.getEquipmentList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.log("wenny", "getCourseDetail error = " + e.getMessage());

                    }
                });

    }

    /**
     * @param autoConfirm 为 true 时不弹出流量提示
     */
    public void startDownload(final boolean autoConfirm) {
        // Does nothing until details have loaded or when the course has no steps. As in
        // onStartClick, a running download is paused instead, and a paused one shows the
        // downloading label.
        if (null == courseDetail) return;
        final List<CourseDetailBean.CourseStepsList> stepsList = courseDetail.getCourseStepsList();
        if (stepsList != null && stepsList.size() > 0) {
            if (CourseDownloadManager.getInstance().isRunning()) {
                CourseDownloadManager.getInstance().pause();
                return;
            }
            if (CourseDownloadManager.getInstance().isPaused()) {//UI显示正在下载
                isDownloading = true;
                view.getStartExerciseIv().setVisibility(View.VISIBLE);
                view.getStartExerciseIv().setImageResource(R.drawable.watch_plan_download_suspend);
                String value = String.format(context.getString(R.string.course_downloading), progressText);
                view.getStartExerciseTv().setText(value);
            }
            Logger.log("wenny", "downloadurl:" + courseDetail.getDownloadUrl());
            // The URL is emitted on the io scheduler and received on a new thread, where
            // DownloadSubscriber counts the files and starts CourseDownloadManager.
            Observable.just(courseDetail.getDownloadUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new DownloadSubscriber(this, stepsList, autoConfirm));
        }
    }

    /**
     * When true, a finished download or the listener's file status 0 opens the exercise video
     * directly.
     */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * Entry point from a training plan: course id and both train ids come from courseBean, which
     * is kept with currentDay for the video page.
     */
    public void setCourseData(CourseBean courseBean, CourseEveryDayBean currentDay) {
        courseId = courseBean.getCourseId();
        this.courseBean = courseBean;
        this.currentDay = currentDay;
        initCoursesList();
        requestCourseDetail(courseBean.getUserTrainCourseId(), courseBean.getUserTrainId());

    }

    /**
     * 下载完成，打开运动视频页面
     * 下载成功，请求课程上报，，开启课程，，
     *
     * @param courseDetailBean 课程详情
     */
    public void openExerciseVideo(final CourseDetailBean courseDetailBean) {
        // 开始课程内容上报
        new TrainApi().reportCourseTrack(courseDetailBean.getId(), courseDetailBean.getUserTrainId(), 7)
                .subscribe(new HttpObserver<Boolean>(context) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        Logger.log("wenny", "reportCourseTrack onNext = " + aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.log("wenny", "reportCourseTrack onError = " + e.getMessage());
                    }
                });

        // The track report runs alongside and its result is only logged. The page opens only when
        // the manager returns a local folder for the download URL, and this screen then finishes.
        File downloadDir = CourseDownloadManager.getInstance().getDownloadFile(courseDetailBean.getDownloadUrl());
        if (null != downloadDir) {

            ExerciseVideoActivity.startActivity(context,
                    view.getFromType(),
                    downloadDir.getAbsolutePath(),
                    courseBean,
                    courseDetail,
                    currentDay,
                    view.isComplete(),
                    view.getTrainName());
            view.finishActivity();
        }
    }
}
