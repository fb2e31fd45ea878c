/*
 * Adds side margins to the first and last items of a horizontal date list. The margin size depends
 * on how many items are visible for the date type (7 for days, 4 for years, 5 otherwise) and is
 * computed once, then cached in edgeOffset. The margins go onto each view's layout params rather
 * than into the offsets rectangle.
 */
package app.garradex;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

/**
 * 按日期类型给首尾item设置边距的ItemDecoration
 */
public class RopeSpacingDecoration extends RecyclerView.ItemDecoration {
    public int edgeOffset;
    public RopeV2Enums.DateType dateType;

    public RopeSpacingDecoration(RopeV2Enums.DateType dateType) {
        this.dateType = dateType;
    }

    public static int getScreenWidth(Context context){
        return ((WindowManager)(context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth();
    }

    public final int dpToPx(int edgeOffset) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 at density 2.75 gives 27.5
        // + 0.5, which truncates to 28.
        int px = (int)(edgeOffset * displayMetrics.density + 0.5f);
        return px;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int showItems = 5;  // 显示的item数
        if (dateType == RopeV2Enums.DateType.DAY){
            showItems = 7; //按天显示的item数
        }else if (dateType == RopeV2Enums.DateType.YEAR){
            showItems = 4; //年视图显示的item数
        }
        // Computed on the first call only; later calls reuse the cached value even if the screen
        // width changes. On a 1080 px screen with 5 items, 1080 - 216 = 864 goes through
        // DensityUtils.scaleForDensity and the result is halved.
        if (edgeOffset == 0){
            float itemWidth = getScreenWidth(view.getContext()) - (float) getScreenWidth(view.getContext()) / showItems;
            int edgePix = (int)(DensityUtils.scaleForDensity(view.getContext(),itemWidth) / 2.0f);
            edgeOffset = edgePix;
        }

        int position = parent.getChildAdapterPosition(view);
        // This holds the last adapter index, not the count; with a single item, position 0 gets
        // both margins.
        int itemCount = parent.getAdapter().getItemCount() - 1;
        int left = 0;
        int right = 0;
        // 第一个item的边距设在右侧，最后一个item的边距设在左侧
        if (position == 0) {
            right = dpToPx(edgeOffset);
        }
        if(position == itemCount) {
            left = dpToPx(edgeOffset);
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Margins are rewritten for every view passed in, so a recycled view that was first or
        // last has them reset to 0 when it shows a middle item.
        params.setMargins(left,0,right,0);
        view.setLayoutParams(params);
        super.getItemOffsets(outRect, view, parent, state);
    }

}
