package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The card detail list's scroll (older-version helper, written from SignDetailActivity, SignDetailFragment and
 * NewSignDetailActivity): the title bar shows the more the further the card row has scrolled under it, 0 while the
 * list is at its top, 1 once the card row has moved up the title bar's height (the row's own height where no title
 * height is known) or is gone.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    /** Where the title's opacity goes, and the title bar's height (0 when unknown). */
    public interface TitleBar {
        void onTitleAlpha(float alpha);

        float titleHeight();
    }

    private final TitleBar titleBar;

    public ScrollListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    ScrollListener(final SignDetailActivity activity) {
        this(new TitleBar() {
            @Override
            public void onTitleAlpha(float alpha) {
                activity.updateTitleBar(alpha);
            }

            @Override
            public float titleHeight() {
                return activity.offset;
            }
        });
    }

    ScrollListener(final SignDetailFragment fragment) {
        this(new TitleBar() {
            @Override
            public void onTitleAlpha(float alpha) {
                fragment.titleAlpha = alpha;
                if (fragment.titleAlphaListener != null) {
                    fragment.titleAlphaListener.onTitleAlphaChange(alpha);
                }
            }

            @Override
            public float titleHeight() {
                return 0;
            }
        });
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View first = recyclerView.getChildAt(0);
        if (first == null) {
            return;
        }
        float alpha = 1;
        if (recyclerView.getChildAdapterPosition(first) == 0) {
            float height = titleBar.titleHeight() > 0 ? titleBar.titleHeight() : first.getHeight();
            alpha = Math.min(1f, Math.max(0f, -first.getTop() / Math.max(1f, height)));
        }
        titleBar.onTitleAlpha(alpha);
    }
}
