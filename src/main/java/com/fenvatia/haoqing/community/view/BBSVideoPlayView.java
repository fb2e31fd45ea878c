/*
 * Hosts a video player together with its cover image, play icon, loading spinner, non-Wi-Fi tip
 * and error panel, and switches among them as the playback state changes. Callers bind a cover
 * with bindCover, hand over a BaseVideoItem with setVideoPlayerManager, and then call one show…Ui
 * method per state. Each of these methods wraps its visibility changes in a Runnable passed to
 * ActivityStack.runOnMainThread instead of applying them directly. Only showErrorUi acts on the
 * BaseVideoItem, by stopping playback.
 */
package com.fenvatia.haoqing.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import app.video.BaseVideoItem;

import app.date.StringUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

public class BBSVideoPlayView extends FrameLayout {

  public static final String TAG = "DynamicVideo";

  private VideoPlayerView videoPlayerView;
  private ImageView playIcon;
  private ImageDraweeView coverImage;
  /**
   * Set only by setVideoPlayerManager. showErrorUi calls stopAnyPlayback on it, so it must be set
   * before an error state is shown.
   */
  private BaseVideoItem videoPlayerManager;
  private TextView notWifiText;
  private ProgressBar loadingProgress;

  private LinearLayout errorLayout;
  private CustomBlockLayout reloadBlock;
  private String dynamicId;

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
    // Inflates with this view as parent, so each child found below lives inside it. showNoPlayUi
    // then sets the starting cover-plus-play-icon state.
    LayoutInflater.from(getContext()).inflate(R.layout.view_bbs_video_play, this);
    videoPlayerView = findViewById(R.id.vedio_play);
    loadingProgress = findViewById(R.id.pd_loading);
    playIcon = findViewById(R.id.iv_start_play);
    coverImage = findViewById(R.id.iv_cover);
    notWifiText = findViewById(R.id.tv_not_wifi);
    errorLayout = findViewById(R.id.ll_play_error);
    reloadBlock = findViewById(R.id.block_reload);
    showNoPlayUi();
  }

  public VideoPlayerView getVideoPlayerView() {
    return videoPlayerView;
  }

  public CustomBlockLayout getmReloadBtn() {
    return reloadBlock;
  }

  /**
   * Hides every other part, the player view included, so only the error panel and its reload block
   * (returned by getmReloadBtn) remain, and stops playback on the video item.
   */
  public void showErrorUi() {
    ActivityStack.getInstance().runOnMainThread(new Runnable() {
      @Override
      public void run() {
        errorLayout.setVisibility(View.VISIBLE);
        notWifiText.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        coverImage.setVisibility(View.GONE);
        videoPlayerView.setVisibility(View.GONE);
        videoPlayerManager.stopAnyPlayback();
      }
    });

  }

  /**
   * Stores the id first, so a null or empty URL still records it but returns before any image
   * request is made.
   */
  public void bindCover(String dynamicId, String coverImageUrl) {
    this.dynamicId = dynamicId;
    if (StringUtil.isNullOrEmpty(coverImageUrl)) {
      return;
    }
    coverImage.loadImageResized(coverImageUrl, 100);
  }

  /**
   * Shows the spinner over the cover while the player view is visible behind it. The play icon,
   * tip and error panel are hidden.
   */
  public void showLoadingUi() {
    Log.d(TAG, "加载中 showVideoLoadingUi");
    ActivityStack.getInstance().runOnMainThread(new Runnable() {
      @Override
      public void run() {
        loadingProgress.setVisibility(View.VISIBLE);
        notWifiText.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
        videoPlayerView.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
      }
    });

  }

  /**
   * Idle state: the cover and play icon show, and the player is INVISIBLE rather than GONE, so it
   * keeps its layout space. The non-Wi-Fi tip is not touched here, so it keeps whatever visibility
   * it had.
   */
  public void showNoPlayUi() {
    Log.d(TAG, "不播放 showVideoNoPlayUi");
    ActivityStack.getInstance().runOnMainThread(new Runnable() {
      @Override
      public void run() {
        coverImage.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        videoPlayerView.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.GONE);
      }
    });

  }


  /**
   * Hides the cover and every overlay, leaving the player view as the only visible content.
   */
  public void showPlayingUi() {
    Log.d(TAG, "播放中 showVideoPlayingUi");
    ActivityStack.getInstance().runOnMainThread(new Runnable() {
      @Override
      public void run() {
        loadingProgress.setVisibility(View.GONE);
        coverImage.setVisibility(View.GONE);
        videoPlayerView.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        notWifiText.setVisibility(View.GONE);
      }
    });


  }

  /** Not on Wi-Fi: the cover, the play icon and the tip show; the video does not start. */
  public void showNetworkTipUi() {
    ActivityStack.getInstance().runOnMainThread(new Runnable() {
      @Override
      public void run() {
        notWifiText.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        videoPlayerView.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Paused state: the cover and play icon show again while the player view stays VISIBLE, unlike
   * the idle state where it is INVISIBLE.
   */
  public void showStopUi() {
    Log.d(TAG, "暂停 showVideoStopUi");
    ActivityStack.getInstance().runOnMainThread(new Runnable() {
      @Override
      public void run() {
        playIcon.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
        notWifiText.setVisibility(View.GONE);
        videoPlayerView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
      }
    });


  }

  public void setVideoPlayerManager(BaseVideoItem videoPlayerManager) {
    this.videoPlayerManager = videoPlayerManager;
  }
}
