/*
 * Maps a scroll offset to the title bar's look in three bands: at or above the top, within
 * fadeDistance, and past it. Background and title colors are blended from transparent and white to
 * white and black by the same fraction. At the two edge bands the status bar mode, back icon and
 * bottom line are set; the middle band only sets the status bar and hides the line. The course
 * variant repeats the same logic and also swaps a right-hand icon.
 */
package app.course3;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.fenvatia.haoqing.resource.skin.R;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

import app.date.DensityUtils;

import appcontext.AppContextHolder;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;

import colorutil.SkinManager;

public class TitleBarStyler {
    /**
     * 50dp turned into pixels once at class load, so the app context must be available before this
     * class is first touched.
     */
    public static final float fadeDistance = DensityUtils.dpToPx(AppContextHolder.getContext(), 50);
    public static final int colorWhite = ResourceUtils.getAppColor(R.color.white);
    public static final int colorBlack = ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.black);
    /**
     * One shared evaluator serves every call; it keeps no state between evaluate calls.
     */
    public static final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * 通用渐变样式
     */
    public static void applyLightTitle(Activity activity, MainTitleLayout titleLayout, float scrollY) {
        float alpha;
        // scrollY is truncated to an int first, so an offset of 0.9 still counts as the top band.
        if ((int) scrollY <= 0) {
            StatusBarUtils.setLightStatusBarMode(activity, false);
            titleLayout.setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3);
            titleLayout.setBottomLineVisibility(View.INVISIBLE);
            alpha = 0;
        } else if ((int) scrollY >= fadeDistance) {
            StatusBarUtils.setLightStatusBarMode(activity, true);
            titleLayout.setLeftIconResource(R.drawable.common_nav_back_1);
            titleLayout.setBottomLineVisibility(View.VISIBLE);
            alpha = 1f;
        } else {
            StatusBarUtils.setLightStatusBarMode(activity, false);
            titleLayout.setBottomLineVisibility(View.INVISIBLE);
            // Example: with fadeDistance 150px and scrollY 75.6, the int 75 divided by 150 gives
            // alpha 0.5. Icons stay as the last edge band left them.
            alpha = (int) scrollY / fadeDistance;
        }
        // Each ARGB channel is interpolated by alpha; alpha 0 gives fully transparent and alpha 1
        // gives colorWhite.
        int backgroundColor = (int) argbEvaluator.evaluate(alpha, Color.TRANSPARENT, colorWhite);
        // Title text starts white over the transparent bar and ends black over the white bar.
        int titleColor = (int) argbEvaluator.evaluate(alpha, Color.WHITE, colorBlack);
        titleLayout.setBackgroundColor(backgroundColor);
        titleLayout.setTitleColor(titleColor);
    }

    /**
     * 跟練渐变样式
     */
    public static void applyCourseTitle(Activity activity, MainTitleLayout titleLayout, float scrollY) {
        float alpha;
        // Same banding as applyLightTitle, with the right-hand more icon switched as well.
        if ((int) scrollY <= 0) {
            StatusBarUtils.setLightStatusBarMode(activity, false);
            titleLayout.setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3);
            titleLayout.setRightIconResource(com.fenvatia.haoqing.cydetor.R.drawable.hq_common_followtrain_more);
            titleLayout.setBottomLineVisibility(View.INVISIBLE);
            alpha = 0;
        } else if ((int) scrollY >= fadeDistance) {
            StatusBarUtils.setLightStatusBarMode(activity, true);
            // In the faded-in band both icons come through SkinManager as drawables, while the top
            // band sets them by resource id.
            titleLayout.setLeftIconDrawable(SkinManager.getInstance().getDrawable(R.drawable.common_nav_back_1));
            titleLayout.setRightIconDrawable(SkinManager.getInstance().getDrawable(com.fenvatia.haoqing.cydetor.R.drawable.hq_common_followtrain_more2));
            titleLayout.setBottomLineVisibility(View.VISIBLE);
            alpha = 1f;
        } else {
            StatusBarUtils.setLightStatusBarMode(activity, false);
            titleLayout.setBottomLineVisibility(View.INVISIBLE);
            alpha = (int) scrollY / fadeDistance;
        }
        int backgroundColor = (int) argbEvaluator.evaluate(alpha, Color.TRANSPARENT, colorWhite);
        int titleColor = (int) argbEvaluator.evaluate(alpha, Color.WHITE, colorBlack);
        titleLayout.setBackgroundColor(backgroundColor);
        titleLayout.setTitleColor(titleColor);
    }

}
