/*
 * Shows a bottom-anchored dialog that steps through a list of daily exercises from its arguments.
 * Each step shows the exercise's HTML detail in a WebView and plays its video in a
 * TextureVideoPlayer. The previous and next controls change position and call loadExercise, which
 * updates the arrows, fades the content in and, 500 ms later, starts the video. The player is
 * released on dismiss and in onStop; onResume replays the current exercise URL once after a stop.
 */
package com.fenvatia.scale.ui.activity.target;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

import java.util.List;

public class SportDemoDialog extends BaseDialogFragment implements View.OnClickListener, TextureVideoPlayer.Listener {

    private View rootView;
    private FrameLayout lastLayout;
    private FrameLayout nextLayout;
    private FrameLayout downLayout;
    private ImageView lastImage;
    private ImageView nextImage;
    private ImageView downImage;
    private TextureVideoPlayer videoPlayer;

    private List<PlanCalendarBean.PlanDaily> planDailies;
    /**
     * Index into planDailies for the exercise on screen. It must start as a valid index;
     * updateArrows disables the control that would step past either end.
     */
    private int position;

    /**
     * URL of the exercise last loaded, kept so onResume can restart playback; null until
     * loadExercise runs.
     */
    private String exerciseUrl;

    private WebView webView;

    private DialogScrollView scrollView;

    private TextView sureText;

    private LinearLayout bottomLayout;

    /**
     * Defaults to true, which shows the previous/next bar. When false, a single confirm text is
     * shown instead.
     */
    private boolean showArrow = true;

    /**
     * Set by onStop and cleared by onResume, so each stop causes at most one replay.
     */
    private boolean playerReleasedOnStop = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Like the feature request, this window flag is set before super.onActivityCreated adds
        // the content.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Same sizing as PlanWebDialog: screen height minus dip2px(73.0f).
        wl.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dip2px(73.0f);
        window.setAttributes(wl);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_plan_calendar_sport, null);
        initView();
        return rootView;
    }

    private void initView() {
        lastImage = (ImageView) rootView.findViewById(R.id.img_last);
        nextImage = (ImageView) rootView.findViewById(R.id.img_next);
        downImage = (ImageView) rootView.findViewById(R.id.img_down);
        downLayout = (FrameLayout) rootView.findViewById(R.id.ll_down);
        lastLayout = (FrameLayout) rootView.findViewById(R.id.ll_last);
        nextLayout = (FrameLayout) rootView.findViewById(R.id.ll_next);
        videoPlayer = (TextureVideoPlayer) rootView.findViewById(R.id.videoplayerview);
        webView = (WebView) rootView.findViewById(R.id.webView);
        scrollView = (DialogScrollView) rootView.findViewById(R.id.scroll);
        sureText = (TextView) rootView.findViewById(R.id.tv_bottom_sure);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);

        lastLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        downLayout.setOnClickListener(this);
        sureText.setOnClickListener(this);

        webView.setFocusable(false);

        videoPlayer.setOnVideoPlayingListener(this);

        Bundle bundle = getArguments();
        // Without arguments the method returns before the pull-release listener and the first
        // load, so nothing is shown.
        if (bundle == null) {
            return;
        }

        planDailies = (List<PlanCalendarBean.PlanDaily>) bundle.getSerializable("planDailies");
        position = bundle.getInt("position");
        showArrow = bundle.getBoolean("isShowArrow",true);

        scrollView.setScrollListener(new DialogScrollView.ScrollListener() {
            @Override
            public void onPullRelease() {
                dismiss();
            }
        });

        // true makes the first exercise's HTML load at once instead of in the delayed step.
        loadExercise(true);
    }

    private void loadExercise(boolean isNew) {
        // Runs first so the controls match the new position before anything else changes.
        updateArrows();

        exerciseUrl = planDailies.get(position).getExerciseUrl();
        // On first open the HTML loads right away; when stepping, it loads in the delayed runnable
        // together with the video.
        if (isNew) {
            String exerciseDetail = planDailies.get(position).getExerciseDetail();
            webView.loadDataWithBaseURL(null, exerciseDetail, "text/html", "UTF-8", null);
            VdsAgent.loadDataWithBaseURL((View) webView, null, exerciseDetail, "text/html", "UTF-8", null);
        }

        // Fades the scroll content from transparent to opaque over 1000 ms on every load.
        ObjectAnimator animator = ObjectAnimator.ofFloat(scrollView, "alpha", 0f, 1f);
        animator.setDuration(1000);
        animator.start();

        // The runnable reads position when it runs, 500 ms later. If the user steps twice within
        // that time, both runnables load the latest exercise.
        videoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isNew) {
                    String exerciseDetail = planDailies.get(position).getExerciseDetail();
                    webView.loadDataWithBaseURL(null, exerciseDetail, "text/html", "UTF-8", null);
                    VdsAgent.loadDataWithBaseURL((View) webView, null, exerciseDetail, "text/html", "UTF-8", null);
                }
                playVideo(planDailies.get(position).getExerciseUrl(), true);
            }
        }, 500);

        // showArrow picks one of the two bottom controls and hides the other.
        if(showArrow){
            sureText.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            sureText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    private void updateArrows() {
        // With 0 or 1 exercises both controls are disabled. With 3, position 0 disables only
        // "last", position 2 disables only "next", and position 1 enables both.
        if (planDailies.size() <= 1) {
            nextLayout.setEnabled(false);
            lastLayout.setEnabled(false);
            lastImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_plan_calendar_sport_last_no));
            nextImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_plan_calendar_sport_next_no));
            return;
        }
        if (position == 0) {
            lastLayout.setEnabled(false);
            nextLayout.setEnabled(true);
            lastImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_plan_calendar_sport_last_no));
            nextImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_plan_calendar_sport_next_yes));
        } else if (position == planDailies.size() - 1) {
            nextLayout.setEnabled(false);
            lastLayout.setEnabled(true);
            lastImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_plan_calendar_sport_last_yes));
            nextImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_plan_calendar_sport_next_no));
        } else {
            nextLayout.setEnabled(true);
            lastLayout.setEnabled(true);
            lastImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_plan_calendar_sport_last_yes));
            nextImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_plan_calendar_sport_next_yes));
        }
    }

    private void playVideo(String url, boolean force) {
        // force skips the visibility check; every call in this class passes true.
        if (!isVisible() && !force) {
            return;
        }
        if (videoPlayer == null) {
            return;
        }
        videoPlayer.setDataSource(url);
    }

    @Override
    public void dismiss() {
        // Also releases the player and detaches this listener, so no video callbacks arrive after
        // closing.
        super.dismiss();
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer.setOnVideoPlayingListener(null);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_last:
                // Safe to decrement here because the "last" control is disabled at position 0; the
                // "next" branch relies on the same rule at the end.
                position -= 1;
                loadExercise(false);
                break;
            case R.id.ll_next:
                position += 1;
                loadExercise(false);
                break;
            case R.id.ll_down:
            // The close control and the confirm text both just close the dialog.
            case R.id.tv_bottom_sure:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoPlayer != null) {
            videoPlayer.release();
            // Marks the release so onResume knows to start the video again.
            playerReleasedOnStop = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The exerciseUrl check covers a dialog opened without arguments, which never loads an
        // exercise.
        if (playerReleasedOnStop && exerciseUrl != null) {
            playerReleasedOnStop = false;
            playVideo(exerciseUrl, true);
        }
    }

    /**
     * The player's progress, completion, restart, error and size callbacks are received but not
     * acted on.
     */
    @Override
    public void onProgress(int curentPostion, int totalDuration) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onVideoSizeChanged(int doubleWidth, int doubleHeight) {

    }
}
