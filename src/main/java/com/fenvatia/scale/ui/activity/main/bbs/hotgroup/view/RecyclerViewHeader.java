package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A header over a list (older-version helper, written from its caller MyCardFragment, the user's card page with the
 * profile above the cards): made from a layout, attached to the list, it lies over the list's top; the first row of
 * the list starts below it and it scrolls away with the list. The list's background, padding and the header's
 * margins can be set before or after it is attached.
 */
public class RecyclerViewHeader extends FrameLayout {

    private RecyclerView recyclerView;
    private int recyclerViewBg;
    private int[] recyclerViewPadding;
    private final int[] headerMargin = new int[4];

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static RecyclerViewHeader inflate(Context context, int layoutRes) {
        RecyclerViewHeader header = new RecyclerViewHeader(context);
        LayoutInflater.from(context).inflate(layoutRes, header, true);
        return header;
    }

    public void attachTo(RecyclerView list) {
        recyclerView = list;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) list.getParent();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(this, parent.indexOfChild(list) + 1, params);
        applyRecyclerViewBg();
        applyRecyclerViewPadding();
        applyHeaderMargin();
        list.addItemDecoration(new HeaderSpace());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                setTranslationY(-recyclerView.computeVerticalScrollOffset());
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - t != ob - ot) {
                list.invalidateItemDecorations();
            }
        });
    }

    public void setRecyclerViewBg(int resId) {
        recyclerViewBg = resId;
        applyRecyclerViewBg();
    }

    public void setRecyclerViewPadding(int left, int top, int right, int bottom) {
        recyclerViewPadding = new int[]{left, top, right, bottom};
        applyRecyclerViewPadding();
    }

    public void setHeaderMargin(int left, int top, int right, int bottom) {
        headerMargin[0] = left;
        headerMargin[1] = top;
        headerMargin[2] = right;
        headerMargin[3] = bottom;
        applyHeaderMargin();
    }

    private void applyRecyclerViewBg() {
        if (recyclerView != null && recyclerViewBg != 0) {
            recyclerView.setBackgroundResource(recyclerViewBg);
        }
    }

    private void applyRecyclerViewPadding() {
        if (recyclerView != null && recyclerViewPadding != null) {
            recyclerView.setPadding(recyclerViewPadding[0], recyclerViewPadding[1], recyclerViewPadding[2],
                    recyclerViewPadding[3]);
            recyclerView.setClipToPadding(false);
        }
    }

    private void applyHeaderMargin() {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) getLayoutParams()).setMargins(headerMargin[0], headerMargin[1], headerMargin[2],
                    headerMargin[3]);
            requestLayout();
        }
    }

    /** Room above the list's first row for the header (its height and vertical margins). */
    private class HeaderSpace extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            boolean firstRow = position == 0;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
                firstRow = grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount()) == 0;
            }
            if (firstRow) {
                outRect.top += getHeight() + headerMargin[1] + headerMargin[3];
            }
        }
    }
}
