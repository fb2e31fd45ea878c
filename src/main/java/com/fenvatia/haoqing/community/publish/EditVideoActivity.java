/*
 * Shows a picked video on a player and hands the same bean back to the caller. goActivity passes
 * the EditPhotoBean under "key_video", onCreate reads it and starts playback from its localPath,
 * and either the back or the next button returns it in a one-item list under "photo_list" with
 * result code 256. The player built in playVideo is stopped and dropped in onDestroy.
 */
package com.fenvatia.haoqing.community.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.databinding.BbsEditVideoActivityBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.player.FenvatiaPlayerControl;

import app.util7.StatusBarUtils;
import app.date.StringUtil;
import app.ui.ViewClickKt;

import java.util.ArrayList;
import java.util.Map;

public class EditVideoActivity extends BaseMVPViewBindingActivity<BasePresenter2, BbsEditVideoActivityBinding> implements FenvatiaPlayerControl.PlayCallback {
    //---------- property ----------
    public EditPhotoBean videoBean;
    public FenvatiaPlayerControl player = null;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // This screen uses no presenter, so the base activity is given null.
        return null;
    }

    public static void goActivity(Activity activity, EditPhotoBean videoBean, int requestCode) {
        Intent intent = new Intent(activity, EditVideoActivity.class);
        intent.putExtra("key_video", videoBean);
        // The caller must handle requestCode in onActivityResult and expect result code 256 with
        // the list built in returnResult.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match goActivity; videoBean is dereferenced right away, so the screen
        // requires this extra with a localPath.
        videoBean = (EditPhotoBean) getIntent().getSerializableExtra("key_video");
        StatusBarUtils.setStatusBarTransparent(this);
        playVideo(binding.playerView, videoBean.getLocalPath());
        setClickListeners();
    }

    private void setClickListeners() {
        // Both buttons return the unchanged bean, and clicks are throttled to one per 1000 ms.
        ViewClickKt.setThrottledClickListeners(new View[]{binding.flBack, binding.pictureNext}, 1000L, v -> {
            if (v.getId() == R.id.fl_back) {
                returnResult(videoBean);
            } else if (v.getId() == R.id.picture_next) {
                returnResult(videoBean);
            }
            // The listener is a Kotlin lambda returning Unit, so the Java side returns null.
            return null;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop(true);
            // Cleared after stopping so no later call reaches the stopped player.
            player = null;
        }
    }

    @Override
    public void onPlayStart(int duration) {
    }

    @Override
    public void onPlayComplete(int streamId) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onLoadingComplete(Map<String, Long> localCacheStatus, int percentsAvailable) {

    }

    public final void playVideo(PlayerView playView, String url) {
        // A null or empty path leaves player null and nothing plays.
        if (StringUtil.isNullOrEmpty(url)) {
            return;
        }
        player = new FenvatiaPlayerControl(this);
        player.setUrls(url)
                .setPlayerView(playView)
                .setVolume3(50.0F)
                .setLoopCount(Integer.MAX_VALUE)
                .setLoopInfinitely(false)
                .setCallback(this)
                .prepare(false);
        player.play();
        player.reload(false, url);
    }

    // 选择完回调出去
    public final void returnResult(EditPhotoBean videoBean) {
        ArrayList<EditPhotoBean> data = new ArrayList<>();
        data.add(videoBean);
        // Only the extras and the result code reach the caller through setResult.
        Intent intent = new Intent(this, PublishMomentActivity.class);
        intent.putExtra("photo_list", data);
        setResult(256, intent);
        finish();
    }
}
