/*
 * A bottom, full-screen dialog for downloading a course. It shows the course name and size, a
 * start/pause label, a progress view and a pulsing status icon, along with a background-music
 * switch and list. The start label is passed to a DownloadActionListener, while the course
 * manager's download state is turned into a status code by refreshStatus or pushed in from outside
 * through showBottomLoadStatus. init registers the dialog with EventBus, reads the course from the
 * "courses_model" argument, wires the clicks, fills the music list and refreshes the status.
 * Finished music downloads refresh the list, stopping the dialog pauses an active download, and
 * onDestroyView unregisters from EventBus.
 */
package com.fenvatia.haoqing.course.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.biz.common.FileSizeFormatter;
import com.fenvatia.haoqing.course.CourseManager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.export.CourseBgmManager;
import com.fenvatia.haoqing.course.play.CourseAudioHelper;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.ui.view.ProgressView;
import colorutil.SkinManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import logging.Logger;
import events.BgmEvents;

/**
 * 课程下载弹窗
 *
 */
public class CourseDownloadDialog extends BaseDialogFragment {

    private View rootView;
    private CourseInfoBean courseInfo;
    private TextView courseNameText;
    private TextView courseSizeText;
    private TextView startText;
    private TextView actionTitleText;
    private TextView aiCourseNameText;
    private TextView aiCourseInfoText;
    private TextView fasciaSettingAiText;
    private ConstraintLayout fasciaSettingAiGroup;
    private RecyclerView bgmList;
    private ProgressView progressView;
    private Switch bgmSwitch;
    private CourseBgmAdapter bgmAdapter;
    private ImageView statusIcon;
    private ObjectAnimator statusAnimator;


    public interface DownloadActionListener {
        void onStartClick(View view);
        void onCancelClick(View view);
    }

    /**
     * May stay null; the start label then only records the tap.
     */
    private DownloadActionListener listener;

    public void setDownloadActionListener(DownloadActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.course_download_dialog, null);

        init();

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    private void init() {
        // Registered here, when the view is created, and unregistered in onDestroyView so events
        // stop once the view is gone.
        EventBus.getDefault().register(this);

        // The caller must set arguments; a missing "courses_model" leaves courseInfo null, which
        // disables the music switch actions and status refresh.
        courseInfo = (CourseInfoBean) getArguments().getSerializable("courses_model");
        statusIcon = rootView.findViewById(R.id.iv_download_status);
        courseNameText = rootView.findViewById(R.id.tv_course_name);
        courseSizeText = rootView.findViewById(R.id.tv_course_size);
        startText = rootView.findViewById(R.id.tv_start);
        actionTitleText = rootView.findViewById(R.id.tv_course_action_title);
        aiCourseNameText = rootView.findViewById(R.id.tv_ai_course_name);
        aiCourseInfoText = rootView.findViewById(R.id.tv_ai_course_info);
        fasciaSettingAiText = rootView.findViewById(R.id.tv_fascia_course_setting_ai);
        fasciaSettingAiGroup = rootView.findViewById(R.id.layout_fascia_setting_ai_group);
        bgmSwitch = rootView.findViewById(R.id.switch_bgm);
        bgmSwitch.setThumbDrawable(SkinManager.getInstance().getDrawable(R.drawable.skin_selector_setting_switch_thumb));
        bgmSwitch.setTrackDrawable(SkinManager.getInstance().getDrawable(R.drawable.skin_selector_setting_switch_track));

        bgmList = rootView.findViewById(R.id.rv_bgm_list);
        progressView = rootView.findViewById(R.id.download_progress);

        if (courseInfo != null) {
            courseNameText.setText(courseInfo.getName());
            courseSizeText.setText(FileSizeFormatter.format(courseInfo.getResourceSize()));
            actionTitleText.setText(courseInfo.getName());
        }

        startText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        this.rootView.findViewById(R.id.fl_content).setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The listener only records the tap, but it also makes the panel clickable, so taps stop
        // there instead of reaching views beneath it.
        rootView.findViewById(R.id.ll_bottom).setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        fasciaSettingAiText.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        // BGM开关监听
        bgmSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Without a course, no music can be tied to it, so the toggle is only tracked.
            if (courseInfo == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            bgmList.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // The enabled flag is stored before playback starts or stops, so the saved setting
            // matches the switch.
            CourseBgmManager.setBgmEnabled(isChecked);
            if (!isChecked) {
                CourseAudioHelper.stopBgm();
            } else {
                CourseAudioHelper.playBgm(getContext(), courseInfo.getCourseNo());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // The listener is attached first, so restoring a checked state fires it, which shows the
        // list and starts playback. It fires only when the value changes, so restoring an
        // unchecked state leaves the list as the layout defines it.
        bgmSwitch.setChecked(CourseBgmManager.isBgmEnabled());

        initBgmList();
        loadBgmList();

        refreshStatus();
    }

    private void initBgmList() {
        bgmAdapter = new CourseBgmAdapter();
        if (courseInfo != null) {
            // The course number is passed as the selected path, so the adapter marks the entry for
            // this course.
            bgmAdapter.setSelectedBgmPath(courseInfo.getCourseNo());
        }
        bgmList.setLayoutManager(new LinearLayoutManager(getContext()));
        bgmList.setAdapter(bgmAdapter);
    }

    /**
     * Leaves the adapter empty when there is no course or the manager has no list.
     */
    private void loadBgmList() {
        if (courseInfo == null) {
            return;
        }
        List<CourseNewBgmInfoBean> bgmInfoBeans = CourseBgmManager.getBgmList();
        if (bgmInfoBeans == null) {
            return;
        }
        bgmAdapter.setBgmList(bgmInfoBeans);
    }

    /**
     * Returns early while views are not bound or the fragment is not added, which makes calls
     * before init harmless. With manager state 0, status 5 or 0 is chosen from whether the course
     * is already downloaded; any other state forwards the manager's own status and progress.
     */
    private void refreshStatus() {
        if (courseInfo == null || startText == null || progressView == null || statusIcon == null) {
            return;
        }
        if (!isAdded())  return;

        if (CourseManager.getInstance().state == 0) {
            if (CourseManager.getInstance().isDownloaded(CourseManager.toDownloadInfo(courseInfo))) {
                showBottomLoadStatus(5, 0);
            } else {
                showBottomLoadStatus(0, 0);
            }
        } else {
            showBottomLoadStatus(CourseManager.getInstance().getDownloadStatus(), CourseManager.getInstance().getDownloadProgress());
        }
    }

    // 底部进度的处理
    public void showBottomLoadStatus(int downLoadStatus, int progress) {
        if (progressView == null || statusIcon == null) {
            return;
        }
        if (!isAdded())  return;
        Logger.log("jordan  showBottomLoadStatus = " + downLoadStatus + " progress = " + progress);
        progressView.setVisibility(View.VISIBLE);
        startText.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.course_download_normal);
        switch (downLoadStatus) {
            case 0: // 默认状态
                startText.setText(R.string.course_download_download);
                break;
            case 1:
                startText.setText(R.string.course_download_pause);
                startIconAnimation();
                break;
            case 2: // 下载中
                progressView.animateToProgress(progress).start();
                startText.setText(R.string.course_download_pause);
                break;
            case 5: // 下载完成
                startText.setVisibility(View.GONE);
                startText.setText(R.string.course_download_start);
                statusIcon.setImageResource(R.drawable.course_download_complete);
                progressView.setVisibility(View.GONE);
                stopIconAnimation();
                break;
            case 6: // 暂停
                // Posted so that the animation runs after the progress view has been laid out.
                progressView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressView.animateToProgress(progress).start();
                    }
                });

                startText.setText(R.string.course_download_continue);
                break;
            case 8: // 失败
                startText.setText("失败");
                // A failure fills the bar to 100.
                progressView.animateToProgress(100).start();
                break;
            case 3: // 解压中
            case 4:
                startText.setText(R.string.course_download_unzip);
                break;
            default:
                break;
        }
    }

    /**
     * The animator is built once, fading from 0.1 to 1 over 1000ms without end. It starts only
     * when not already running, so repeated status-1 updates do not restart the pulse.
     */
    private void startIconAnimation() {
        if (statusAnimator == null) {
            statusAnimator = ObjectAnimator.ofFloat(statusIcon, "alpha", 0.1f, 1f);
            statusAnimator.setDuration(1000);
            statusAnimator.setInterpolator(new PulseInterpolator());
            statusAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (statusAnimator != null && !statusAnimator.isRunning()) {
            statusAnimator.start();
        }
    }

    private void stopIconAnimation() {
        // Cancelling leaves the alpha at whatever value it had reached, so it is reset to fully
        // opaque. Clearing the field makes the next start build a new animator.
        statusIcon.setAlpha(1.0f);
        if (statusAnimator != null) {
            statusAnimator.cancel();
            statusAnimator = null;
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // show commits the fragment asynchronously, so the views may not exist yet; the guards in
        // refreshStatus then return early, and init performs its own refresh.
        refreshStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A download in manager state 2 is paused whenever the dialog stops.
        if (CourseManager.getInstance().state == 2) {
            CourseManager.getInstance().pauseDownload();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The background is transparent, and the window fills the screen anchored at the bottom,
        // so the layout's own content frame decides the visible area.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    /**
     * Delivered on the main thread. Only a successful download refreshes the whole list; a failure
     * leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onDownloadComplete(BgmEvents.DownloadCompleteEvent completeEvent) {
        if (completeEvent.success) {
            bgmAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the pulse and releases the animator when the dialog closes.
        stopIconAnimation();
    }
}
