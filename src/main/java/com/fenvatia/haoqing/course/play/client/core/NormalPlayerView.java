/*
 * Sets up an ExoPlayer PlayerView for course playback with no built-in controls. Taps on its
 * overlay frame become a PlayerEvents.PlayerClickEvent on the default EventBus, so other code can
 * react to taps without a reference to this view. All three constructors end in the same setup.
 */
package com.fenvatia.haoqing.course.play.client.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import org.greenrobot.eventbus.EventBus;

import app.compose.stability.PlayerEvents;

import app.util7.TouchAreaHelper;

/**
 * 课程播放用的 {@link PlayerView}：
 *
 * <ul>
 *   <li>不使用 ExoPlayer 自带控制栏（{@code setUseController(false)}）；</li>
 *   <li>点击覆盖层时发送 {@link PlayerEvents.PlayerClickEvent} 总线事件。</li>
 * </ul>
 */
public class NormalPlayerView extends PlayerView {

    public NormalPlayerView(Context context) {
        super(context);
        initPlayerView();
    }

    public NormalPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayerView();
    }

    public NormalPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayerView();
    }

    /**
     * 初始化视图
     */
    public void initPlayerView() {
        // Zoom resize mode fills the view while keeping the aspect ratio, which crops whatever
        // overflows. Child clipping is also turned off.
        setControllerAutoShow(false);
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        setUseArtwork(false);
        setUseController(false);
        setClipChildren(false);

        getOverlayFrameLayout().setClickable(true);
        getOverlayFrameLayout().setOnClickListener(v -> {
            // A tap that TouchAreaHelper.isRapidRepeat flags for this view id is dropped without
            // posting an event.
            if (TouchAreaHelper.isRapidRepeat(v.getId())) {
                return;
            }
            EventBus.getDefault().post(new PlayerEvents.PlayerClickEvent());
        });
    }


    /**
     * Both touch overrides only delegate to PlayerView, so touch handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
