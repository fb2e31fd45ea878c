package mine;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import display.DensityUtil;

/** Spacing of the Me tab's advertisement grid: 4dp around each card. */
public class AdItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = DensityUtil.dpToPx(4.0F);
        outRect.set(space, space, space, space);
    }
}
