/*
 * Shows a popup list of string options next to where the user last touched an anchor view, opened
 * either by a click or by a long press. showLongClickWindow builds the window, fills a
 * LongClickDataAdapter with the items and installs listeners on the anchor. A touch listener
 * records the last raw touch point, which the click or long-click handler then uses to place the
 * popup. When a callback is given, picking a row reports its position and closes the window, and
 * closing reports onDismiss.
 */
package com.fenvatia.haoqing.ui.view.longclick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;

import app.date.DensityUtils;

import app.util7.ViewAnimationHelper;

import display.DensityUtil;

/**
 * 点击或长按弹出的选项弹窗
 */
public class CommonLongClickWindow extends PopupWindow {

    public static final String TAG = "BindDeviceHelpPopupWindow";

    /**
     * onShown and onDismiss are optional no-ops; only onItemSelected must be implemented.
     */
    public abstract static class LongClickCallback {
        /**
         * 弹窗展示
         */
        public void onShown() {
        }

        /**
         * 弹窗取消
         */
        public void onDismiss() {
        }

        /**
         * 选中某项
         */
        public abstract void onItemSelected(int position);
    }

    public CommonLongClickWindow(Context context) {
        super(context);

        this.context = context;
        initContentView();
    }

    public final Context context;

    /**
     * Called from the constructor, so the content view exists before showLongClickWindow looks up
     * its children.
     */
    public final void initContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_long_click_window, null);
        setContentView(contentView);
    }

    /**
     * Replaces any touch listener already on anchorView, plus its click or long-click listener
     * depending on isClick, since a view keeps one of each. The returned window is not yet shown;
     * it opens on the next click or long press.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static CommonLongClickWindow showLongClickWindow(boolean lightTheme,boolean isClick, @NonNull View anchorView, String[] items, final LongClickCallback callback) {
        CommonLongClickWindow commPopupWindow = new CommonLongClickWindow(anchorView.getContext());
        // Touches outside close the window, and its background is transparent so only the inflated
        // content is seen.
        commPopupWindow.setOutsideTouchable(true);
        commPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ConstraintLayout contentLayout = commPopupWindow.getContentView().findViewById(R.id.common_long_click_window_content);
        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        // The list is 45% of the screen wide, for example 486 px on a 1080 px screen.
        lp.width = Math.round(DensityUtils.getScreenWidth(anchorView.getContext()) * 0.45f);
        contentLayout.setLayoutParams(lp);

        LongClickDataAdapter dataAdapter = new LongClickDataAdapter(anchorView.getContext());
        dataAdapter.setLightTheme(lightTheme);
        // The window is closed only when a callback exists, right after it is given the position.
        dataAdapter.setItemClickListener((view, position) -> {
            if (callback != null) {
                callback.onItemSelected(position);
                commPopupWindow.dismiss();
            }
        });
        dataAdapter.setItems(items);

        RecyclerView recyclerView = commPopupWindow.getContentView().findViewById(R.id.common_long_click_window_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(anchorView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(dataAdapter);

        // One-element arrays let the lambdas below store the last touch point, held in raw screen
        // coordinates.
        final float[] lastX = new float[1];
        final float[] lastY = new float[1];
        anchorView.setOnTouchListener((v, event) -> {
            lastX[0] = event.getRawX();
            lastY[0] = event.getRawY();
            // Returning false leaves the event to the anchor, so its click and long-click handlers
            // still run after the point is recorded.
            return false;
        });
        commPopupWindow.setOnDismissListener(() -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });

        if (isClick) {
            anchorView.setOnClickListener(v -> {
                // Measured before showing so getMeasuredWidth can centre the popup horizontally on
                // the touch. For example, a touch at x 540 on an anchor at x 0 with width 486
                // gives an x offset of 540 - 0 - 243 = 297.
                commPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // A touch in the bottom anchor-height of the screen shifts the popup up by the
                // anchor's height plus 20 dp. Otherwise it sits 10 dp higher than directly below
                // the anchor.
                if (lastY[0] > (DensityUtils.getScreenHeight(v.getContext()) - anchorView.getHeight())){
                    commPopupWindow.showAsDropDown(v, Math.round(lastX[0] - anchorView.getX() - commPopupWindow.getContentView().getMeasuredWidth() / 2F) , -anchorView.getHeight() + DensityUtil.dp2px(-20f), Gravity.BOTTOM);
                }else {
                    commPopupWindow.showAsDropDown(v, Math.round(lastX[0] - anchorView.getX() - commPopupWindow.getContentView().getMeasuredWidth() / 2F), DensityUtil.dp2px(-10f),  Gravity.BOTTOM);
                }
                // Hidden right after showing and handed to ViewAnimationHelper.scaleFromYZeroIn.
                // onShown is posted, so it runs on a later turn of the main thread rather than
                // inside this click.
                commPopupWindow.getContentView().setVisibility(View.INVISIBLE);
                ViewAnimationHelper.scaleFromYZeroIn(commPopupWindow.getContentView());
                if (commPopupWindow.getContentView() != null) {
                    commPopupWindow.getContentView().post(() -> {
                        if (callback != null) {
                            callback.onShown();
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
        }else {
            anchorView.setOnLongClickListener(v -> {
                ViewAnimationHelper.pulseTwoStep(anchorView);
                // The negative padding lifts the popup 10 dp above the touch point when the list
                // fits below it.
                final int padding = DensityUtil.dp2px(-10f);
                Rect bound = new Rect();
                Paint textPaint = new Paint();
                textPaint.setTextSize(anchorView.getContext().getResources().getDimension(R.dimen.common_long_click_window_text_size));
                textPaint.getTextBounds("一", 0, 1, bound);
                // The popup height is estimated without measuring: the bound height of one sample
                // character plus top and bottom padding gives each row, multiplied by the number
                // of items.
                int itemHeight = bound.height() + 2 * anchorView.getContext().getResources().getDimensionPixelSize(R.dimen.common_long_click_window_text_top_bottom_padding);
                int totalHeight = itemHeight * items.length;
                int touchY = (int) lastY[0];
                int offset = 0;
                // 底部空间不足时弹窗显示在触摸点上方
                if (touchY + totalHeight >= DensityUtils.getScreenHeight(anchorView.getContext())) {
                    // Example: 3 rows of 100 px touched at y 1900 on a 2000 px screen give 2200 ≥
                    // 2000. The popup is then placed at y 1600, so it ends at the touch point.
                    offset -= totalHeight;
                } else {
                    offset += padding;
                }
                commPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Placed against the root view in screen coordinates, centred horizontally on the
                // touch x.
                commPopupWindow.showAtLocation(anchorView.getRootView(), Gravity.NO_GRAVITY, Math.round(lastX[0] - commPopupWindow.getContentView().getMeasuredWidth() / 2F), touchY + offset);
                commPopupWindow.getContentView().setVisibility(View.INVISIBLE);
                ViewAnimationHelper.scaleFromYZeroIn(commPopupWindow.getContentView());
                if (commPopupWindow.getContentView() != null) {
                    commPopupWindow.getContentView().post(() -> {
                        if (callback != null) {
                            callback.onShown();
                        }
                    });
                }
                // Consumes the long press so no click follows.
                return true;
            });
        }
        return commPopupWindow;
    }
}
