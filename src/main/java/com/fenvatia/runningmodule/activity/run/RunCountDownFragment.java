/*
 * Shows a full-screen, transparent dialog that counts down from 3, one step per second, and speaks
 * a voice cue at each step. onCreateView loads the user's run settings and posts startTask on a
 * main-looper handler. startCountDown and tick then re-post tickTask every second. After the final
 * cue, a 500 ms delayed task closes the dialog and calls the DismissListener.
 */
package com.fenvatia.runningmodule.activity.run;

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

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.activity.RunVoiceHelper;
import com.fenvatia.runningmodule.bean.RunSetBean;
import com.fenvatia.runningmodule.manager.RunSetManager;
import com.fenvatia.runningmodule.net.UserManager;
import com.fenvatia.scale.common.VoicePlayer;
import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;

/**
 * <p>描述: 全屏倒计时弹窗，倒数时播报语音，结束后关闭并通知监听者</p>
 */
public class RunCountDownFragment extends BaseDialogFragment {

    private static final String TAG = "GpsDialogFragment";

    // 语音播报类型
    private static final int MSG_ONE = 300;
    /**
     * MSG_START is spoken on the first step, MSG_TWO on each later step where countdown is not 1,
     * MSG_ONE when it is 1, and MSG_END when it reaches 0.
     */
    private static final int MSG_TWO = 301;
    private static final int MSG_START = 302;
    private static final int MSG_END = 303;

    @BindView(R.id.tv_number)
    TextView numberTv;
    private Handler handler;
    /**
     * Next number to show; onCreateView sets it to 3, and it is decremented after each display, so
     * it reaches 0 after three steps.
     */
    private int countdown;
    /**
     * Per-user run settings; when null, announce falls back to announcer 0 without checking the
     * voice switch.
     */
    private RunSetBean runSet;

    VoicePlayer voiceBroadcaster;
    private int flags;
    private int repeatCount;
    private RunCountDownFragment.DismissListener dismissListener = null;

    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };


    private Runnable startTask = new Runnable() {
        @Override
        public void run() {
            startCountDown();
        }
    };

    /**
     * Shows the first number: with countdown 3 it speaks MSG_START, displays 3 and leaves
     * countdown at 2, with the next tick queued one second later.
     */
    private void startCountDown() {
        handler.postDelayed(tickTask, 1000);
        announce(MSG_START);
        numberTv.setText(countdown + "");
        countdown--;
    }

    /**
     * Trace from 2: it shows 2 with MSG_TWO, then 1 with MSG_ONE, then at 0 speaks MSG_END and
     * stops re-posting, so the chain ends after four cues in about three seconds.
     */
    private void tick() {
        if (countdown == 0) {
            announce(MSG_END);
            // The dismiss and listener call run 500 ms after the end cue; the listener is still
            // called when dismissSafely returned early because the activity was gone.
            ActivityStackManager.getInstance().runDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissSafely();
                    if (null != dismissListener) {
                        dismissListener.onDismiss();
                    }
                }
            }, 500);
            return;
        }
        announce(countdown == 1 ? MSG_ONE : MSG_TWO);
        handler.postDelayed(tickTask, 1000);
        numberTv.setText(countdown + "");
        countdown--;
    }

    /**
     * Skips dismissal when the fragment has no activity or it is finishing;
     * dismissAllowingStateLoss does not throw if state was already saved.
     */
    public void dismissSafely() {
        if(getActivity() == null||getActivity().isFinishing()){
            return;
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * Plays nothing when the activity is gone or the user's voice broadcast status is 0; otherwise
     * the settings' announcer id and msg select the text that is played.
     */
    public void announce(int msg) {
        if (getActivity() == null||getActivity().isFinishing()) {
            return;
        }
        if(runSet != null){
            if(runSet.getVoicebroadcastStatus() == 0){
                return;
            }
            if(voiceBroadcaster == null){
                return;
            }
            int V4Id = runSet.getVoiceAnnouncer();
            String content = RunVoiceHelper.getVoice(getActivity(), V4Id, msg);
            voiceBroadcaster.play(content);
        }else{
            String content = RunVoiceHelper.getVoice(getActivity(), 0, msg);
            voiceBroadcaster.play(content);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Window features must be requested before super.onActivityCreated sets the dialog
        // content, or Android throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        //得到当前Window的布局对象
        WindowManager.LayoutParams attr = window.getAttributes();
        //全屏
        attr.gravity = Gravity.CENTER;
        // MATCH_PARENT in both dimensions plus a transparent background makes the dialog cover the
        // whole screen.
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        //背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置当前Window的属性
        window.setAttributes(attr);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the attachToRoot flag has no effect; the view is returned unattached
        // for the dialog to host.
        View view = inflater.inflate(R.layout.run_countdown_activity, null, true);
        numberTv = view.findViewById(R.id.tv_number);
        runSet = RunSetManager.INSTANCE.getRunSet(getContext(), UserManager.getInstance().getUserId());
        voiceBroadcaster = new VoicePlayer(getContext());
        countdown = 3;
        numberTv.setTypeface(FontUtil.getTypeface(getContext()));
        // Ticks run on the main looper, so they can update numberTv directly.
        handler = new Handler(Looper.getMainLooper());
        handler.post(startTask);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing both runnables keeps a pending step from touching the view or speaking after
        // the fragment is destroyed.
        handler.removeCallbacks(startTask);
        handler.removeCallbacks(tickTask);
        if(voiceBroadcaster != null){
            voiceBroadcaster.finalize();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * An IllegalStateException from showing, for example after the host state is saved, is
     * swallowed, so the call returns without error.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try{
            super.show(manager,tag);
        }catch (IllegalStateException e){
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and null turns the
     * callback off.
     */
    public void setDismissListener(RunCountDownFragment.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
