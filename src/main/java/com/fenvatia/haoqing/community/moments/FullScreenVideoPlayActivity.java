/*
 * Plays one video full screen from the URL in the KEY_VIDEO_URL intent extra. A missing or blank
 * URL shows an error toast and closes the screen at once. The player follows the activity
 * lifecycle: it plays on resume, pauses on pause and is released on destroy. Leaving full-screen
 * mode finishes the activity.
 */
package com.fenvatia.haoqing.community.moments;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.databinding.ActivityFullScreenVideoPlayBinding;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util7.StatusBarUtils;

import app.base.BaseViewModel;

/**
 * 小视频全屏视频播放
 */
@AndroidEntryPoint
@Route(path = "/communitymodule/activity/fullscreenvideoplay")
public final class FullScreenVideoPlayActivity extends Hilt_FullScreenVideoPlayActivity<BaseViewModel, ActivityFullScreenVideoPlayBinding> {
    @Override
    public void bind() {
        String url = getIntent().getStringExtra("KEY_VIDEO_URL");
        // A blank URL counts the same as a missing one. The return after finish keeps the player
        // from being set up with no source.
        if (url == null || StringsKt.isBlank(url)) {
            showToast(R.string.bbs_video_full_screen_error_url);
            finish();
            return;
        }
        // Voice progress, URL, resize mode 0 and full-screen mode are all set before autoPlay, so
        // playback starts with the final settings.
        getBinding().videoPlay.setVoiceProgress(100);
        getBinding().videoPlay.setVideoUrl(url);
        getBinding().videoPlay.setResizeMode(0);
        getBinding().videoPlay.setFullScreen(true);
        FullScreenVideoPlayActivity activity = this;
        // Leaving full screen is treated as closing the player, so the user goes back to the
        // previous screen.
        getBinding().videoPlay.setFullScreenChangeListener(isFullScreen -> {
            if (!isFullScreen) {
                activity.finish();
            }
        });
        getBinding().videoPlay.autoPlay();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        StatusBarUtils.setFullScreenTransparent(this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBinding().videoPlay.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().videoPlay.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().videoPlay.play();
    }

    @NotNull
    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }
}
