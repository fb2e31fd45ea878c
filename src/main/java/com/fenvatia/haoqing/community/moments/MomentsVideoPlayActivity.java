/*
 * Plays one video in its own screen, opened through the router path or through to(), starting from
 * a passed position. Playback follows the lifecycle: it plays in onResume, pauses in onPause, and
 * is released in onDestroy. Pressing back and toggling the player's full-screen control both go
 * through onBackPressed, which returns the current timeline position as the result.
 */
package com.fenvatia.haoqing.community.moments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.community.databinding.ActivityBbsVideoPlayBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.player.MyPlayerControlView;

import app.util7.StatusBarUtils;

@Route(path = "/communitymodule/activity/videoplay")
public class MomentsVideoPlayActivity extends
        BaseMVPViewBindingActivity<BasePresenter2, ActivityBbsVideoPlayBinding> implements MyPlayerControlView
                .OnFullScreenChangeListener, MyPlayerControlView.OnControllerVisibilityListener {

    /**
     * Start position in milliseconds read from the intent, or 0 when the extra is absent.
     */
    public long timeMs;

    public String videoUrl;

    /**
     * Starts with request code 2, and the result comes back with the position under the same
     * timeMs key.
     */
    public static void to(Activity context, String videoUrl, long timeMs) {
        Intent intent = new Intent(context, MomentsVideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("timeMs", timeMs);
        context.startActivityForResult(intent, 2);
    }

    /**
     * No presenter is created, so the activity drives the player view directly.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Returns result code 1 with the current timeline position; the intent only carries that extra
     * back to the caller.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MomentsDetailActivity.class);
        intent.putExtra("timeMs", binding.videoPlay.getTimelineMs());
        setResult(1, intent);
        finish();
    }

    /**
     * Sets the URL first, then starts playback and seeks to the passed position, and attaches the
     * listeners last.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUrl = getIntent().getStringExtra("videoUrl");
        timeMs = getIntent().getLongExtra("timeMs", 0);
        StatusBarUtils.setStatusBarTransparent(this);
        binding.videoPlay.setVideoUrl(videoUrl);
        binding.videoPlay.autoPlay();
        binding.videoPlay.seekTo(timeMs);
        binding.videoPlay.setControllerVisibilityListener(this);
        binding.videoPlay.setFullScreenChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoPlay.release();
    }

    /**
     * A full-screen change in either direction closes the screen and returns the position.
     */
    @Override
    public void onFullScreenChange(boolean isFullScreen) {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoPlay.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlay.play();
    }

    /**
     * Touches that no view consumed reach this method and are passed to the player's touch handler
     * before the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("MomentsVideoPlay", "onTouchEvent  " + event.getAction());
        binding.videoPlay.onTouch(binding.videoPlay, event);
        return super.onTouchEvent(event);
    }

    /**
     * The title bar takes the same visibility as the player controls.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        binding.titleLayout.setVisibility(visibility);
    }
}
