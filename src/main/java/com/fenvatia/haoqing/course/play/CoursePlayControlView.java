/*
 * Inflates the course video overlay into itself and switches its controls between two
 * arrangements. setVerticalMode toggles the vertical control column, the centre buttons, the
 * play/pause layout and the bottom progress view, and rearranges the settings row and several
 * insets. setOrientationEnable toggles only the orientation button. getBinding exposes the
 * inflated views so callers can attach listeners and texts, since this view sets none itself.
 * setVerticalMode can be called repeatedly because both branches set every property it touches.
 */
package com.fenvatia.haoqing.course.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvatia.haoqing.course.databinding.CoursePlayVideoLayoutBinding;

import app.date.DensityUtils;

/**
 * Controls laid over the course video (course_play_video_layout): portrait style with the bottom
 * progress bar and the vertical control column, or landscape style with the centre buttons and
 * the play/pause button.
 */
public class CoursePlayControlView extends FrameLayout {

    /**
     * Inflated with attachToParent true, so its root is already a child of this view when the
     * constructor returns.
     */
    private final CoursePlayVideoLayoutBinding binding;

    public CoursePlayControlView(Context context) {
        this(context, null);
    }

    public CoursePlayControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here with null attrs and style 0, so every
     * construction path inflates the layout exactly once.
     */
    public CoursePlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CoursePlayVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public CoursePlayVideoLayoutBinding getBinding() {
        return binding;
    }

    /** Shows or hides the full-screen (orientation) button. */
    public void setOrientationEnable(boolean isShowOrientation) {
        binding.idOrientationTv.setVisibility(isShowOrientation ? View.VISIBLE : View.GONE);
    }

    /** Portrait (true) or landscape (false) arrangement of the controls. */
    public void setVerticalMode(boolean isVertical) {
        Context context = getContext();
        int dp16 = DensityUtils.dp2px(context, 16f);
        int dp48 = DensityUtils.dp2px(context, 48f);
        int dp64 = DensityUtils.dp2px(context, 64f);
        binding.idVideoVControlLayout.setVisibility(isVertical ? View.VISIBLE : View.GONE);
        // Portrait keeps the centre buttons' space, landscape shows them.
        int center = isVertical ? View.INVISIBLE : View.VISIBLE;
        binding.idCenterLeftHIv.setVisibility(center);
        binding.idCenterRightHIv.setVisibility(center);
        // The play/pause layout and the normal progress view are opposites: landscape shows
        // play/pause, and portrait shows the progress bar instead.
        binding.playPauseControlLayout.setVisibility(isVertical ? View.GONE : View.VISIBLE);
        binding.idNormalProgressView.setVisibility(isVertical ? View.VISIBLE : View.GONE);

        LinearLayout settingLayout = binding.idSettingLayout;
        // In portrait the settings row becomes a column, and its right padding is 16 instead of
        // 64. The 64 matches the left inset that landscape gives the bottom numbers and the back
        // button.
        settingLayout.setGravity(isVertical ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL);
        settingLayout.setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        settingLayout.setPadding(0, 0, isVertical ? dp16 : dp64, 0);
        // A new 48x48 params object replaces the button's params on each call, so margins from the
        // previous mode never carry over. The 16 spacing goes above the button in a column and to
        // its left in a row.
        LinearLayout.LayoutParams settingParams = new LinearLayout.LayoutParams(dp48, dp48);
        if (isVertical) {
            settingParams.setMargins(0, dp16, 0, 0);
        } else {
            settingParams.setMargins(dp16, 0, 0, 0);
        }
        binding.idSettingTv.setLayoutParams(settingParams);

        // In portrait the left inset is 0 and the bottom padding is 30. In landscape it is, for
        // example, (dp64, 0, 0, dp2px(24)).
        binding.llBottomNum.setPadding(isVertical ? 0 : dp64, 0, 0, DensityUtils.dp2px(context, isVertical ? 30f : 24f));
        // The margin changes only when the back layout has RelativeLayout params. With any other
        // params type it keeps the same margin in both modes.
        if (binding.backLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) binding.backLayout.getLayoutParams();
            backParams.leftMargin = isVertical ? dp16 : dp64;
            binding.backLayout.setLayoutParams(backParams);
        }
    }
}
