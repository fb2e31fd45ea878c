/*
 * Bottom dialog for downloading a course and choosing its background music. init reads the
 * CourseInfoBean from the arguments, binds the views and wires the click and switch listeners. It
 * then fills the music list and mirrors the state of the shared CourseDownloadManager2 singleton
 * through refreshDownloadStatus and showBottomLoadStatus. The start button only forwards to a
 * DownloadActionListener that the caller sets. The dialog is registered on the default EventBus
 * while its view exists. It pauses a download in state 2 when stopped, and stops the icon blink
 * when dismissed.
 */
package app.course;

import app.dialog.BaseDialogFragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import course.router.CourseHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;
import com.fenvatia.haoqing.ui.view.ProgressView;

import java.util.List;

import app.common2.BackgroundMusicPlayer;
import app.common.flags.Flags;
import app.logging.FileLogger;
import colorutil.SkinManager;
import course.download.CourseDownloadManager2;
import text.format.SizeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDownloadDialog extends BaseDialogFragment {
    public ImageView statusIcon;
    public TextView nameText;
    public TextView sizeText;
    public TextView startButton;
    public TextView actionTitleText;
    public TextView aiNameText;
    public TextView aiInfoText;
    public TextView aiSettingText;
    public ConstraintLayout aiGroup;
    public Switch bgmSwitch;
    public RecyclerView bgmList;
    public ProgressView progressView;
    public View rootView;
    /**
     * Receives start-button clicks. It may stay null, in which case a click is only tracked.
     */
    public DownloadActionListener listener;
    public CourseInfoBean courseInfo;
    /**
     * Created in setupBgmList, filled by loadBgmList and redrawn by onDownloadComplete, so it must
     * exist before either of those runs.
     */
    public CourseBgmAdapter bgmAdapter;
    /**
     * Blink animator for the status icon. startIconBlink creates it lazily and stopIconBlink sets
     * it back to null, so each blink run starts fresh.
     */
    public ObjectAnimator animator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.course_download_dialog, null);
        init();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    private void init() {
        // Registers each time the view is built; onDestroyView unregisters, so registration lasts
        // for one view lifetime.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        courseInfo = (CourseInfoBean) bundle.getSerializable("courses_model");

        statusIcon = rootView.findViewById(R.id.iv_download_status);
        nameText = rootView.findViewById(R.id.tv_course_name);
        sizeText = rootView.findViewById(R.id.tv_course_size);
        startButton = rootView.findViewById(R.id.tv_start);

        actionTitleText = rootView.findViewById(R.id.tv_course_action_title);
        aiNameText = rootView.findViewById(R.id.tv_ai_course_name);
        aiInfoText = rootView.findViewById(R.id.tv_ai_course_info);
        aiSettingText = rootView.findViewById(R.id.tv_fascia_course_setting_ai);
        aiGroup = rootView.findViewById(R.id.layout_fascia_setting_ai_group);
        bgmSwitch = rootView.findViewById(R.id.switch_bgm);
        // The switch drawables come from SkinManager, so they follow the current skin rather than
        // fixed resources.
        bgmSwitch.setThumbDrawable(SkinManager.getInstance().getDrawable(com.fenvatia.haoqing.resource.skin.R.drawable.skin_selector_setting_switch_thumb));
        bgmSwitch.setTrackDrawable(SkinManager.getInstance().getDrawable(com.fenvatia.haoqing.resource.skin.R.drawable.skin_selector_setting_switch_track));
        bgmList = rootView.findViewById(R.id.rv_bgm_list);

        progressView = rootView.findViewById(R.id.download_progress);

        if (courseInfo != null) {
            nameText.setText(courseInfo.getName());
            sizeText.setText(SizeFormatter.formatMegabytes(courseInfo.getResourceSize()));
            actionTitleText.setText(courseInfo.getName());
        }

        startButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the fl_content area dismisses the dialog, as the close icon below also does.
        rootView.findViewById(R.id.fl_content).setOnClickListener(v -> {
            CourseDownloadDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            CourseDownloadDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The listener here only tracks the click, but having a click listener at all makes
        // ll_bottom consume its own taps.
        rootView.findViewById(R.id.ll_bottom).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // aiSettingText only reports the click; it triggers no action in this class.
        aiSettingText.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Without a bean the toggle is only tracked. Otherwise it shows or hides the music list
        // and saves the choice through CourseHelper.setBgmEnable. It then stops playback, or
        // starts it for this course number.
        bgmSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (courseInfo == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            bgmList.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            CourseHelper.setBgmEnable(isChecked);
            if (!isChecked) {
                BackgroundMusicPlayer.stop();
            } else {
                BackgroundMusicPlayer.play(getContext(), courseInfo.getCourseNo());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Set after the listener is attached, so when the stored preference differs from the
        // switch's current state, the listener runs and applies it. If music is enabled, that
        // shows the list and starts playback.
        bgmSwitch.setChecked(CourseHelper.isBgmEnable());


        // Order matters: setupBgmList creates the adapter that loadBgmList fills, and
        // refreshDownloadStatus needs the views bound above.
        setupBgmList();
        loadBgmList();
        refreshDownloadStatus();
    }

    /**
     * Replaces the adapter's list with CourseHelper.getBgmList(). It does nothing without a bean
     * or when that list is null, leaving the adapter as it was.
     */
    public final void loadBgmList() {
        if (courseInfo == null) return;
        List<CourseNewBgmInfoBean> list = CourseHelper.getBgmList();
        if (list != null) {
            bgmAdapter.setList(list);
        }
    }

    /**
     * Builds the adapter with this course's number as its current path and attaches it with a
     * vertical LinearLayoutManager.
     */
    public final void setupBgmList() {
        bgmAdapter = new CourseBgmAdapter();
        bgmAdapter.setCurrentPath(courseInfo.getCourseNo());
        bgmList.setLayoutManager(new LinearLayoutManager(getContext()));
        bgmList.setAdapter(bgmAdapter);
    }

    public void setListener(DownloadActionListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a download state code and progress to the button text, the icon, the progress bar and
     * the blinking. It returns early when the views are unbound or the fragment is not added. Each
     * call first makes the bar and button visible and resets the icon to the normal drawable, so
     * each case changes only what differs; unknown codes keep that reset state.
     */
    public void showBottomLoadStatus(int state, int progress) {
        if (progressView == null || statusIcon == null || !isAdded()) {
            return;
        }
        FileLogger.logDebug("jordan  showBottomLoadStatus = " + state + " progress = " + progress);
        progressView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.course_download_normal);

        switch (state) {
            case 0:
                startButton.setText(R.string.course_download_download);
                stopIconBlink();
                break;
            case 2:
                progressView.setProgressValue(progress).initPaint();
                startButton.setText(R.string.course_download_pause);
                break;
            // State 5 hides the button and the bar and switches to the completed icon.
            // refreshDownloadStatus also uses 5 for an idle manager whose course is already
            // downloaded.
            case 5:
                startButton.setVisibility(View.GONE);
                startButton.setText(R.string.course_download_start);
                statusIcon.setImageResource(R.drawable.course_download_complete);
                progressView.setVisibility(View.GONE);
                stopIconBlink();
                break;
            case 3:
                startButton.setText(R.string.course_download_unzip);
                break;
            case 6:
                // In state 6 the progress is set through post, so it runs on a later main-thread
                // pass rather than immediately.
                progressView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setProgressValue(progress).initPaint();
                    }
                });
                startButton.setText(R.string.course_download_continue);
                stopIconBlink();
                break;
            // State 8 shows a fixed failure label and sets the bar to 100.
            case 8:
                startButton.setText("失败");
                progressView.setProgressValue(100L).initPaint();
                stopIconBlink();
                break;
            case 4:
                startButton.setText(R.string.course_download_unzip);
                break;
            // State 1 is the only case that starts the blink. Cases 0, 5, 6 and 8 stop it, and the
            // others leave it as it is.
            case 1:
                startButton.setText(R.string.course_download_pause);
                startIconBlink();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the singleton's current state. For state 0 it checks whether this course is already
     * downloaded and shows state 5 or state 0 with zero progress. Any other state is shown with
     * the manager's progress. For example, state 0 with the course on disk hides the start button
     * and shows the complete icon.
     */
    public final void refreshDownloadStatus() {
        if (courseInfo == null || startButton == null || progressView == null || statusIcon == null || !isAdded()) {
            return;
        }
        int getCurState = CourseDownloadManager2.getInstance().getState();
        if (getCurState == 0) {
            if (CourseDownloadManager2.getInstance().isDownloaded(CourseDownloadManager2.createFileInfo(courseInfo))) {
                showBottomLoadStatus(5, 0);
            } else {
                showBottomLoadStatus(0, 0);
            }
        } else {
            showBottomLoadStatus(CourseDownloadManager2.getInstance().getState(), CourseDownloadManager2.getInstance().getProgress());
        }
    }


    /**
     * Animates the icon's alpha from 0.1 to 1 over 1000 ms, repeating without end. The isRunning
     * check keeps repeated state-1 updates from restarting the animation.
     */
    public final void startIconBlink() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(statusIcon, "alpha", 0.1f, 1f);
            animator.setDuration(1000);
            animator.setInterpolator(new SineBounceInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    /**
     * Alpha goes back to 1 even when no animator exists, since cancelling leaves the icon at
     * whatever alpha it had reached mid-cycle.
     */
    public final void stopIconBlink() {
        statusIcon.setAlpha(1f);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Callback set through setListener; only onStartClick is called from this class.
     */
    public interface DownloadActionListener {
        void onStartClick(View view);

        void onCloseClick(View view);
    }

    /**
     * Sizes the window to fill the screen, anchored at the bottom on a transparent background,
     * with no gap above it as the detail dialog has.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // refreshDownloadStatus checks its views and isAdded, so this call, made right after show,
        // returns early if the view is not built yet. init refreshes again once the views are
        // bound.
        super.show(manager, tag);
        refreshDownloadStatus();
    }

    @Override
    public void onDestroyView() {
        // Unregisters when the view goes away, matching the register call in init; the
        // isRegistered check skips the call when it is not registered.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the infinite blink on dismiss so the animator does not keep running with the
        // dialog gone.
        stopIconBlink();
    }

    /**
     * Delivered on the main thread. A true BooleanFlag redraws every music row through
     * notifyDataSetChanged; a false value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onDownloadComplete(Flags.BooleanFlag event) {
        if (event.value) {
            bgmAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the dialog stops while the manager is in state 2, pause2 is called, so the shared
        // download does not continue while the dialog is stopped.
        if (CourseDownloadManager2.getInstance().getState() == 2) {
            CourseDownloadManager2.getInstance().pause2();
        }
    }
}
