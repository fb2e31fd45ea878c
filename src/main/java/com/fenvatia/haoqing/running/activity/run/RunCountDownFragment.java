/*
 * Shows a full-screen countdown dialog from 3 that plays a voice cue at each step and then
 * notifies its DismissListener, which RunningPageActivity uses to start the run. onCreateView
 * loads the user's run settings, creates the audio player and posts startRunnable on a main-looper
 * Handler. From there countdownTick reschedules itself every second until the count reaches zero.
 */
package com.fenvatia.haoqing.running.activity.run;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import app.persistence.RunSettingCache;
import app.pritarel.AvatarPathHelper;
import app.util7.FontCache;

import com.fenvatia.haoqing.common.MediaPlayerControl;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.bean.RunSetBean;

import running.RunningConfig;

import com.fenvatia.haoqing.ui.ActivityStack;

public class RunCountDownFragment extends BaseDialogFragment {
    public TextView countText;
    public int countdown;
    public Handler handler;
    public int dialogWidth;
    public int dialogHeight;
    public MediaPlayerControl audioPlayer;
    public RunSetBean runSet;
    public DismissListener dismissListener = null;

    /**
     * An IllegalStateException from the base show, for instance when the host's state has already
     * been saved, is swallowed, so the dialog then just does not appear.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // do nothing
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.run_countdown_activity, null, true);
        countText = (TextView) view.findViewById(R.id.tv_number);

        runSet = RunSettingCache.helper.getRunSet(getContext(), RunningConfig.getUserInfo().getUserId());
        audioPlayer = new MediaPlayerControl(getContext());

        countdown = 3;
        countText.setTypeface(FontCache.getBoldTypeface(getContext()));
        handler = new Handler(Looper.getMainLooper());
        handler.post(startRunnable);

        // Window features must be requested before the dialog's content view is set, so this
        // happens here, before the view is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Hardware acceleration is flagged before super.onActivityCreated places the view; the
        // rest stretches the window over the screen on a transparent background.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(wl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so no countdown step runs after destruction; the 500 ms
        // dismissal posted through ActivityStack is not tracked here, which is why dismissSafely
        // checks the activity.
        handler.removeCallbacks(startRunnable);
        handler.removeCallbacks(tickRunnable);
        if (audioPlayer != null) {
            audioPlayer.finalize();
        }
    }

    public Runnable tickRunnable = () -> countdownTick();

    public Runnable startRunnable = () -> startCountdown();

    /**
     * First step: shows 3, decrements to 2 and schedules the first tick one second later.
     */
    private void startCountdown() {
        handler.postDelayed(tickRunnable, 1000);
        announce(302);
        countText.setText(countdown + "");
        countdown--;
    }

    /**
     * Trace from countdown 2: at 1 s it shows 2 and goes to 1; at 2 s it plays cue 300, shows 1
     * and goes to 0; at 3 s it plays cue 303 and, 500 ms later, dismisses and notifies the
     * listener, about 3.5 s after start. Once zero is reached no further tick is scheduled.
     */
    public final void countdownTick() {
        if (countdown == 0) {
            announce(303);
            ActivityStack.getInstance().postDelayed(() -> {
                dismissSafely();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }, 500);
            return;
        } else if (countdown == 1) {
            announce(300);
        } else {
            announce(301);
        }
        handler.postDelayed(tickRunnable, 1000);
        countText.setText(countdown + "");
        countdown--;
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Stays silent when the host activity is gone or finishing, or when saved settings have a
     * broadcast status of 0. Otherwise it plays the asset path AvatarPathHelper builds from the
     * announcer and the type, with announcer 0 when there are no settings.
     */
    public void announce(int type) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (runSet != null && runSet.getVoicebroadcastStatus() == 0) {
            return;
        } else if(runSet != null){
            if (audioPlayer == null) {
                return;
            }
            int voiceAnnouncer = runSet.getVoiceAnnouncer();
            String voicePath = AvatarPathHelper.getMoodAvatarPath(getActivity(), voiceAnnouncer, type);
            audioPlayer.playAsset(voicePath);
        } else {
            String voicePath = AvatarPathHelper.getMoodAvatarPath(getActivity(), 0, type);
            audioPlayer.playAsset(voicePath);
        }
    }

    public void setDismissListener3(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void dismissSafely() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }
}
