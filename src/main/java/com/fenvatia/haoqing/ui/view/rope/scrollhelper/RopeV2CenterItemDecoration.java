/*
 * Gives the first and last items of a horizontal list large margins, so that each end item can
 * scroll to the middle of the screen. The margin is half of the screen width that remains after
 * one item slot, and the number of slots per screen depends on the date type. It is computed on
 * the first offset call, cached in edgeOffset, and written into each item's layout params rather
 * than into outRect.
 */
package com.fenvatia.haoqing.ui.view.rope.scrollhelper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.DensityUtils;

/**
 * 居中item装饰器,首个和末尾item设置偏移量
 */

public class RopeV2CenterItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Stays 0 until getItemOffsets fills it. If the computed value is itself 0, it is recomputed
     * on every call.
     */
    private int edgeOffset; // 边缘偏移量,单位dp
    RopeV2Enums.DateType dateType;
    public RopeV2CenterItemDecoration(RopeV2Enums.DateType dateType) {
        this.dateType = dateType;

    }

    /**
     * dp转px
     */
    private int dpToPx(int dps) {
        // Rounds to the nearest pixel using the system density. For example, 154 dp at density 3
        // gives 462 px.
        return (int) (dps * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Slots per screen: 7 for DAY, 4 for YEAR, and 5 for any other type.
        int itemCount=7;
        if(dateType==RopeV2Enums.DateType.DAY){
            itemCount=7;
        }else if(dateType==RopeV2Enums.DateType.YEAR){
            itemCount=4;
        }else{
            itemCount=5;
        }

        if (edgeOffset == 0) {
            // 屏幕宽度减去一个Item宽度后的一半,转为dp
            edgeOffset = (int)(DensityUtils.pxToDp(view.getContext(), getScreenWidth(view.getContext())-(float) getScreenWidth(view.getContext())/itemCount) / 2);
        }
        int position = parent.getChildAdapterPosition(view);  // 获取Item位置
        int adapterItemCount = parent.getAdapter().getItemCount(); // 获取适配器上Item的总数

        // Position 0 gets the margin on its end side and the last position gets it on its start
        // side. On a 1080 px screen with DAY, 1080 − 1080/7 ≈ 926 px, so each end margin comes to
        // about 463 px after the dp round trip.
        int itemPaddingEnd = position == 0 ? dpToPx(edgeOffset) : 0;
        int itemPaddingTop = 0;
        int itemPaddingBottom = 0;
        int itemPaddingStart = position == adapterItemCount - 1 ? dpToPx(edgeOffset) : 0;

        // All other positions get margins of 0. This matters because a recycled view may still
        // carry an end item's margin.
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        itemLayoutParams.setMargins(itemPaddingStart,itemPaddingTop,itemPaddingEnd,itemPaddingBottom);
        view.setLayoutParams(itemLayoutParams);
        // outRect is left to the superclass, so the spacing comes only from the margins.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
