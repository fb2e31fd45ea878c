/*
 * Shows the step between picking a course and playing it. In one branch it first downloads the
 * course through the presenter and reports progress in downloadLayout. In the other it goes
 * straight to readyLayout, plays a ready audio clip, and after 4000 ms opens the play activity
 * that matches the course type, then finishes. The intent built by goActivity or
 * goActivityWithDownload picks the branch in initData. The presenter drives the download and calls
 * back through the View2 methods. onDestroy tears down the download manager, the ready audio and
 * the delayed navigateRunnable on the shared ActivityStack handler.
 */
package com.fenvatia.haoqing.course.play.courseready;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.databinding.CourseReadyActivityBinding;
import com.fenvatia.haoqing.course.play.CoursePlayActivity;
import com.fenvatia.haoqing.course.play.longplay.CoursePlayLongActivity;
import com.fenvatia.haoqing.course.play.rope.CoursePlayRopeV2Activity;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.NewYmDialogYesNo;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

import app.voiceplay.ExerciseAudioPlayer;

import java.lang.ref.WeakReference;

import app.common2.AssetPathUtil;

import org.greenrobot.eventbus.EventBus;

import course.download.CourseDownloadManager2;
import course.download.CourseFilterModels;
import course.download.DeviceStateGuard;

import app.util7.StatusBarUtils;
import app.util7.ResourceUtils;
import app.util7.ViewAnimationHelper;

import text.format.SizeFormatter;

import analytics2.SensorsTracker;

import com.fenvatia.haoqing.ui.ActivityStack;

@Route(path = "/coursemodule/activity/courseready")
public class CourseReadyActivity extends BaseMVPViewBindingActivity<CourseReadyContract.Presenter, CourseReadyActivityBinding> implements CourseReadyContract.View2 {

    /**
     * 课程基础信息数据bean
     */
    public CourseInfoBean courseBean;

    /**
     * Origin code taken from the "course_from_Type" extra, or 0 when that extra is absent. It is
     * passed to the presenter and to whichever play activity is opened.
     */
    public int courseFromType;

    /**
     * Player for the ready audio, created in startReadyFunction and stopped in onDestroy. It stays
     * null while a download is running.
     */
    public ExerciseAudioPlayer readyHelper;

    /**
     * Folder holding the course resources, set from the "path" extra or later by
     * startReadyFunction. It is handed to the play activities with a trailing slash added.
     */
    public String path;

    /**
     * Value of the "course_fascia_mac" extra, which is null when the screen is opened through
     * goActivity. The presenter side reads it through getGardaNiaMac.
     */
    public String gardaNiaMac;

    /**
     * Analytics payload made of a type tag, the course number and the course name. initData fills
     * the two empty slots from courseBean.
     */
    public String[] sensorArray = {"course", "", ""};

    /**
     * Opens the screen for a course whose resources already sit at resourcePath, so no download
     * happens. FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start it.
     */
    public static void goActivity(Context context, String resourcePath, CourseInfoBean model, int fromType) {
        Intent intent = new Intent(context, CourseReadyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("path", resourcePath);
        intent.putExtra("courses_model", model);
        intent.putExtra("course_from_Type", fromType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in download mode. No path extra is passed, so path stays null until
     * startReadyFunction is called with one.
     */
    public static void goActivityWithDownload(Context context, CourseInfoBean model, int fromType, String gardaNiaMac) {
        Intent intent = new Intent(context, CourseReadyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("courses_model", model);
        intent.putExtra("course_from_Type", fromType);
        intent.putExtra("course_need_download", true);
        intent.putExtra("course_fascia_mac", gardaNiaMac);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @NonNull
    public String[] getSensorArray() {
        return sensorArray;
    }

    @Nullable
    @Override
    public String getGardaNiaMac() {
        return gardaNiaMac;
    }

    @Override
    public void onBackPressed() {
        //下载中不允许返回
        if (CourseDownloadManager2.getInstance().isDownloading()) {
            return;
        }
        // Back handling reaches this point only when no download is running.
        super.onBackPressed();

        // Devices are stopped when leaving by back press, not when navigateRunnable moves on to
        // playback.
        DeviceStateGuard.INSTANCE.stopDevices();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        initData();
    }

    @Override
    public CourseReadyContract.Presenter createPresenter() {
        return new CourseReadyPresenter(this);
    }

    private void initData() {
        courseBean = (CourseInfoBean) getIntent().getSerializableExtra("courses_model");
        path = getIntent().getStringExtra("path");
        gardaNiaMac = getIntent().getStringExtra("course_fascia_mac");
        // courseBean must be present in the intent, because its number and name fill the analytics
        // array here.
        sensorArray = new String[]{"course", courseBean.getCourseNo(), courseBean.getName()};
        courseFromType = getIntent().getIntExtra("course_from_Type", 0);
        // The bar runs from 0 to 100, so progress values map directly to percent.
        getBinding().progressView.setMaxValue(100L).refresh();

        // The "course_need_download" extra picks the branch: download first, or start the ready
        // countdown at once with path.
        if (getIntent().getBooleanExtra("course_need_download", false)) {
            startDownloadFlow();
        } else {
            startReadyFunction(path);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here and removing the posted runnable keep the delayed navigation from opening
        // a play screen after this activity is gone.
        CourseDownloadManager2.getInstance().release();
        ActivityStack.getInstance().getHandler().removeCallbacks(navigateRunnable);
        if (readyHelper != null) {
            readyHelper.stop();
        }
    }


    @Override
    public void startReadyFunction(@NonNull String path) {
        // path is stored first because navigateRunnable reads it when it fires 4000 ms later.
        CourseReadyActivity.this.path = path;
        getBinding().downloadLayout.setVisibility(View.GONE);
        ViewAnimationHelper.fadeInView(getBinding().readyLayout, null);
        String resources = AssetPathUtil.getAssetsPath(getBaseContext(), 209);
        CourseReadyActivity.this.readyHelper = new ExerciseAudioPlayer(new WeakReference<>(CourseReadyActivity.this));
        // The completion callback does nothing. Navigation is driven by the timer below, not by
        // the audio ending.
        CourseReadyActivity.this.readyHelper.play(resources, () -> null);
        // The runnable is posted on the ActivityStack handler rather than on a view, so onDestroy
        // has to remove it explicitly.
        ActivityStack.getInstance().getHandler().postDelayed(navigateRunnable, 4000);
    }

    @Override
    public void showDownloadTip(long totalSize) {
        NewYmDialogYesNo dialog = new NewYmDialogYesNo(this);
        // The title shows totalSize formatted as megabytes. The left button confirms and the right
        // button cancels.
        dialog.builderTitleTvWord(ResourceUtils.getFormattedString(R.string.dialog_download_flow_title, SizeFormatter.formatMegabytes(totalSize)))
                .builderLeftTvWord(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.sure))
                .builderRightTvWord(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                .showDialog();
        // The listener is attached after showDialog is called. Clicks on any other view reach only
        // the auto-track call at the end.
        dialog.builderOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_tv) {
                    // Confirming hands the flow back to the presenter and records both a download
                    // consent event and a first-play event.
                    getMPresenter().confirmDownload();
                    SensorsTracker.getInstance().trackFlowDownload(true, sensorArray);
                    SensorsTracker.getInstance().trackFirstPlayCourse(sensorArray);
                    dialog.dismissYesNoDialog();
                } else if (viewId == com.fenvatia.haoqing.base.view.R.ViewIds.id_right_tv) {
                    dialog.dismissYesNoDialog();
                    SensorsTracker.getInstance().trackFlowDownload(false, sensorArray);
                    // Declining stops devices and closes the screen without downloading.
                    DeviceStateGuard.INSTANCE.stopDevices();
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void showProgressStatus(int status, int progress) {
        // Each status code sets the text in statusTv, the bar, or both; codes not listed, such as
        // 7 or 9, are ignored. For example, status 2 with progress 42 sets the bar to 42 and shows
        // "42%" inside the downloading text.
        switch (status) {
            case 1:
                getBinding().statusTv.setText(R.string.course_start_download);
                break;
            case 3:
                getBinding().statusTv.setText(R.string.course_down_succ);
                break;
            case 5:
                // Codes 5 and 0 only fill the bar to 100 and leave the text unchanged.
                getBinding().progressView.setProgressValue(100L).refresh();
                break;
            case 4:
                getBinding().statusTv.setText(R.string.course_zip_ing);
                break;

            case 2:
                // 同步下载进度，同时以文本提示具体百分比。
                getBinding().progressView.setProgressValue(progress).refresh();
                getBinding().statusTv.setText(getResources().getString(R.string.course_downloading, progress + "%"));
                break;

            case 6:
                // The pause text shows the given progress as a percent but leaves the bar where it
                // was.
                getBinding().statusTv.setText(getResources().getString(R.string.course_pause, progress + "%"));
                break;

            case 8:
                getBinding().statusTv.setText(R.string.course_down_error);
                // Both error codes reset the bar to 0 and open an error dialog whose only button
                // closes the screen.
                getBinding().progressView.setProgressValue(0L).refresh();
                showErrorDialog(getString(R.string.course_down_error));
                break;

            case 10:
                getBinding().statusTv.setText(R.string.course_bgm_resource_error);
                getBinding().progressView.setProgressValue(0L).refresh();
                showErrorDialog(getString(R.string.course_bgm_resource_error));
                break;
            case 0:
                getBinding().progressView.setProgressValue(100L).refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorStatus(@NonNull String message) {
        // The message replaces the status text; the bar is left as it is.
        getBinding().statusTv.setText(message);
    }

    public final void startDownloadFlow() {
        getBinding().downloadLayout.setVisibility(View.VISIBLE);
        // prepareCourse runs first, so the presenter receives the origin type and the course
        // before startDownloading is called.
        getMPresenter().prepareCourse(courseFromType, courseBean);
        getMPresenter().startDownloading();
    }

    public final void showErrorDialog(String message) {
        YmThemeColorDialog dialog = new YmThemeColorDialog(this);
        // The no button is hidden, and the yes button stops devices and finishes. The user
        // therefore cannot stay on this screen after an error.
        dialog.setTitle(message).setNoBtnVisible(View.GONE).setButtonListener(new YmThemeColorDialog.ButtonListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                DeviceStateGuard.INSTANCE.stopDevices();
                finish();
            }

            @Override
            public void onNoClick() {

            }
        });
        // Nothing is shown once the activity is finishing, so an error that arrives during
        // teardown opens no dialog.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }


    // 页面倒计时4s后直接跳转到播放页面
    public Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            // When courseBean is null, an error toast is shown instead of navigating. The screen
            // finishes in either case.
            if (courseBean != null) {
                // Types 1 and 4 load from the local path with a trailing slash, while types 2, 5
                // and 6 use the bean's resource URL. Any other type opens nothing but still
                // finishes.
                if (courseBean.getType() == 1) {
                    CoursePlayActivity.startActivity(CourseReadyActivity.this, path + "/", courseBean, courseFromType);
                    // A FilterSpacer event is posted after each launch of a play activity.
                    EventBus.getDefault().post(new CourseFilterModels.FilterSpacer());
                } else if (courseBean.getType() == 2 || courseBean.getType() == 5 || courseBean.getType() == 6) {
                    CoursePlayLongActivity.start(CourseReadyActivity.this, courseBean.getResourceUrl(), courseBean, courseFromType);
                    EventBus.getDefault().post(new CourseFilterModels.FilterSpacer());
                } else if (courseBean.getType() == 4) {
                    // 跳绳类型
                    CoursePlayRopeV2Activity.startActivity(CourseReadyActivity.this, 100, path + "/", courseBean, courseFromType);
                    EventBus.getDefault().post(new CourseFilterModels.FilterSpacer());
                }
            } else {
                showToast(R.string.course_detail_ready_error);
            }
            finish();
        }
    };
}
