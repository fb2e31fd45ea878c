/*
 * Shows one picked video full screen and plays it, with edit, delete and back actions. openDialog
 * stores the bean and listener and then calls show(). After the window is built, show() reads the
 * bean's local path and starts a FenvatiaPlayerControl on the layout's PlayerView. Edit and delete
 * hand the same bean to the listener and close the dialog, leaving any list change to the
 * listener. Closing through dismiss(), which all three buttons use, stops and drops the player.
 */
package com.fenvatia.haoqing.community.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.common.R;
import com.fenvatia.haoqing.ui.view.player.FenvatiaPlayerControl;

import java.util.Map;

import app.date.StringUtil;

public class PublishVideoPreviewView extends Dialog implements FenvatiaPlayerControl.PlayCallback {
    private TextView              mDelectTv;
    private TextView              mEditTv;
    private TextView              mImageSizeTv;
    private VideoPreviewListener  previewClickListener;
    private EditPhotoBean videoPhoto;
    /**
     * Null until a non-empty path starts playback, and again after dismiss; dismiss checks it
     * before stopping.
     */
    private FenvatiaPlayerControl mFenvatiaPlayerControl = null;
    private PlayerView playerView;
    private final Context context;
    private View contentLayout;

    public interface VideoPreviewListener {
        void onEditVideo(EditPhotoBean mediaBean);

        void onDelectVideo(EditPhotoBean mediaBean);
    }

    public PublishVideoPreviewView(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    public PublishVideoPreviewView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentLayout = inflater.inflate(com.fenvatia.haoqing.community.R.layout.bbs_public_video_preview, null);
        mImageSizeTv = contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.tv_imageSize);
        mDelectTv = contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.tv_delect);
        mEditTv = contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.tv_edit);
        playerView = contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.playerView);
        mEditTv.setOnClickListener(v -> {
            if (previewClickListener != null) {
                previewClickListener.onEditVideo(videoPhoto);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mDelectTv.setOnClickListener(v -> {
            // Delete only notifies the listener and closes; removing the video from any list is
            // left to the listener.
            if (previewClickListener != null) {
                previewClickListener.onDelectVideo(videoPhoto);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        contentLayout.findViewById(com.fenvatia.haoqing.community.R.id.fl_back).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initData() {
        // setVideoPhoto must be called before show, since the bean's local path is read here.
        initPlayer(playerView, videoPhoto.getLocalPath());
    }

    private void initPlayer(PlayerView view, String url) {
        // A null or empty path leaves no player created, so the dialog opens without playback.
        if (StringUtil.isNullOrEmpty(url)) {
            return;
        }
        mFenvatiaPlayerControl = new FenvatiaPlayerControl(getContext());
        // The dialog itself is the player callback, and its callback methods are empty, so
        // loading, start, completion and error events are ignored here.
        mFenvatiaPlayerControl
                .setUrls(url)
                .setPlayerView(view)
                .setVolume3(50.0F)
                .setLoopCount(Integer.MAX_VALUE)
                .setLoopInfinitely(false)
                .setCallback(this)
                .prepare(false);
        mFenvatiaPlayerControl.play();
        mFenvatiaPlayerControl.reload(false, url);
    }

    public static void openDialog(Context context, EditPhotoBean videoPhoto, VideoPreviewListener previewClickListener) {
        // Skips opening when there is no context or the Activity is finishing, since a dialog
        // needs a live window.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        PublishVideoPreviewView previewView = new PublishVideoPreviewView(context);
        previewView.setVideoPhoto(videoPhoto);
        previewView.setPreviewClickListener(previewClickListener);
        previewView.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView adds content, or Android
        // throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentLayout);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full-screen window with a transparent background, so the layout draws its own backdrop.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(com.fenvatia.haoqing.base.view.R.style.dialog_anim_alph);
    }

    public void setPreviewClickListener(VideoPreviewListener previewClickListener) {
        this.previewClickListener = previewClickListener;
    }


    @Override
    public void show() {
        super.show();
        // Playback starts only after super.show(), once onCreate has attached the layout holding
        // the PlayerView.
        initData();
    }

    @Override
    public void onLoadingComplete(Map<String, Long> map, int idx) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPlayStart(int idx) {

    }

    @Override
    public void onPlayComplete(int idx) {

    }

    @Override
    public void dismiss() {
        // The player is stopped after the window goes, and the field is cleared so a second
        // dismiss skips stop.
        super.dismiss();
        if (mFenvatiaPlayerControl != null) {
            mFenvatiaPlayerControl.stop(true);
            mFenvatiaPlayerControl = null;
        }
    }

    public void setVideoPhoto(EditPhotoBean videoPhoto) {
        this.videoPhoto = videoPhoto;
    }
}
