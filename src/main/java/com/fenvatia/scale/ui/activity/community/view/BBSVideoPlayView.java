/*
 * Shows one video slot in an idle state (cover plus play button), a loading state, a playing
 * state, a paused state and an error state. It does this by toggling the visibility of the cover,
 * play button, progress bar, error layout and the VideoPlayerView inflated from
 * view_bbs_video_play. Callers take the player view and the reload block through getters, supply
 * the cover with setVideoData and switch states with the show*Ui methods. Each of those methods
 * hands its visibility changes to ActivityStack's runOnMainThread. The ItemCache given through
 * setVideoPlayerManager is used only by the error state, which calls stopPlayback on it.
 */
package com.fenvatia.scale.ui.activity.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.StringUtils;

import unnamed.ItemCache;

/*
 * 视频播放UI： 1，不播放时ui 2，加载中UI 3，播放中UI
 */
public class BBSVideoPlayView extends FrameLayout {
    private static final String TAG = "DynamicVideo";

    private VideoPlayerView playerView;
    private ProgressBar loadingBar;
    private ImageView playButton;
    private ImageDraweeView coverView;
    private TextView notWifiText;
    private LinearLayout errorLayout;
    private CustomBlockLayout reloadBlock;

    private String videoUrl;
    /**
     * Set by setVideoPlayerManager; showErrorUi dereferences it inside its runnable, so it must be
     * set before the error state is shown.
     */
    private ItemCache playerManager;

    public BBSVideoPlayView(@NonNull Context context) {
        this(context, null);
    }


    public BBSVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBSVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bbs_video_play, this);
        playerView = findViewById(R.id.vedio_play);
        loadingBar = findViewById(R.id.pd_loading);
        playButton = findViewById(R.id.iv_start_play);
        coverView = findViewById(R.id.iv_cover);
        notWifiText = findViewById(R.id.tv_not_wifi);
        errorLayout = findViewById(R.id.ll_play_error);
        reloadBlock = findViewById(R.id.block_reload);

        // Construction ends in the idle state, so a freshly inflated slot shows the cover and play
        // button with the player not shown.
        showNoPlayUi();
    }

    public VideoPlayerView getVideoPlayerView() {
        return playerView;
    }

    public CustomBlockLayout getmReloadBtn() {
        return reloadBlock;
    }


    /**
     * Hides the play button, progress bar, cover and player so only the error layout stays
     * visible, then stops playback through playerManager in the same runnable.
     */
    public void showErrorUi() {
        ActivityStack.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                errorLayout.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                loadingBar.setVisibility(GONE);
                coverView.setVisibility(GONE);
                playerView.setVisibility(GONE);
                playerManager.stopPlayback();
            }
        });

    }

    public void setVideoData(String playerUrl,String coverUrl){
        videoUrl = playerUrl;
        // When StringUtils reports the cover URL empty, nothing is loaded and the cover view keeps
        // whatever image it already holds.
        if (!StringUtils.isEmpty(coverUrl)) {
            coverView.setImageUrlResized(coverUrl, 100);
        }
    }

    public void showLoadingUi() {
        Log.d(TAG, "加载中 showVideoLoadingUi");

        ActivityStack.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(VISIBLE);
                // Cover and player are both visible while loading; the cover is removed only in
                // showPlayingUi or showErrorUi.
                coverView.setVisibility(VISIBLE);

                playerView.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
            }
        });
    }

    public void showNoPlayUi() {
        Log.d(TAG, "不播放 showVideoNoPlayUi");
        ActivityStack.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                coverView.setVisibility(VISIBLE);
                playButton.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);

                // INVISIBLE, unlike the GONE used in the error state, keeps the player's layout
                // space while idle.
                playerView.setVisibility(INVISIBLE);
                errorLayout.setVisibility(GONE);
            }
        });

    }

    public void showPlayingUi() {
        Log.d(TAG, "播放中 showVideoPlayingUi");

        ActivityStack.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(GONE);
                coverView.setVisibility(GONE);

                playerView.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
            }
        });

    }

    public void showStopUi() {
        Log.d(TAG, "暂停 showVideoStopUi");

        ActivityStack.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                playButton.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);

                coverView.setVisibility(VISIBLE);
                // Paused differs from idle only in leaving the player VISIBLE rather than
                // INVISIBLE; the cover and play button come back in both.
                playerView.setVisibility(VISIBLE);
                errorLayout.setVisibility(GONE);
            }
        });

    }

    public void setVideoPlayerManager(ItemCache playerManager) {
        this.playerManager = playerManager;
    }

}
