/*
 * Lays out the last few items of the RecyclerView as a stack of cards centered in the view, with
 * the final position on top and each card beneath it shifted and shrunk by amounts read from
 * CardConfig. The number of items laid out comes from getItemCount(). The adapter given to the
 * constructor is read only after each layout pass, to report the meal type of its last data
 * element to SensorsTracker.
 */
package com.fenvatia.scale.logic.bean.main.recipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseBinderAdapter;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommendMiddleBean;

public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Read only by trackMealType, which runs after every layout pass.
     */
    private BaseBinderAdapter adapter;

    public SwipeCardLayoutManager(BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //移除所有已绑定的view毁掉mRecycler，相当于子view清空
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();

        int start = 0;

        // Lays out at most showCount items, always ending at the last position; for example, with
        // showCount 4 and 10 items, start is 6 and positions 6 to 9 are laid out, while 3 items
        // start at 0.
        if (itemCount < CardConfig.Companion.getInstance().getShowCount()) {
            start = 0;
        } else {
            start = itemCount - CardConfig.Companion.getInstance().getShowCount();
        }

        // Each child is added after the one before it, so higher positions are drawn above lower
        // ones and the last position ends up as the front card.
        for (int i = start; i < itemCount; i++) {
            //根据子view的位置，从Recycle中取出一个子view
            View child = recycler.getViewForPosition(i);
            //添加该子view
            addView(child);
            //计算子view放置的区域范围
            measureChildWithMargins(child, 0, 0);
            // The free space on each axis is split evenly on both sides, which centers the card.
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(child);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(child);

            layoutDecoratedWithMargins(child, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(child),
                    heightSpace / 2 + getDecoratedMeasuredHeight(child));

            //越靠后的卡片平移并缩小，形成层叠效果
            int pos = itemCount - i - 1;
            // pos counts cards below the front card; the front card (pos 0) gets no translation or
            // scale here. Cards below showCount - 1 are offset by pos gaps, while the deepest card
            // uses pos - 1 and so lines up behind the card above it: with showCount 4, pos 1, 2
            // and 3 get 1, 2 and 2 gaps.
            if (pos > 0) {
                if (pos < CardConfig.Companion.getInstance().getShowCount() - 1) {
                    child.setTranslationX(CardConfig.Companion.getInstance().getTranslationGap() * pos);
                    child.setScaleX(1 - CardConfig.Companion.getInstance().getScaleGap() * pos);
                    child.setScaleY(1 - CardConfig.Companion.getInstance().getScaleGap() * pos);

                } else {
                    child.setTranslationX(CardConfig.Companion.getInstance().getTranslationGap() * (pos - 1));
                    child.setScaleX(1 - CardConfig.Companion.getInstance().getScaleGap() * (pos - 1));
                    child.setScaleY(1 - CardConfig.Companion.getInstance().getScaleGap() * (pos - 1));
                }
            }


        }

        trackMealType();
    }

    /**
     * Reports the last element of the adapter data if it is a FoodsRecommendMiddleBean, sending
     * the breakfast, lunch or dinner label for meal types 6, 7 and 8; any other type, or empty
     * data, reports nothing.
     */
    private void trackMealType() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            Object object = adapter.getData().get(adapter.getData().size() - 1);
            if (object instanceof FoodsRecommendMiddleBean) {
                FoodsRecommendMiddleBean bean = (FoodsRecommendMiddleBean) object;

                if (bean == null) {
                    return;
                }
                if (bean.getMealType() == 6) {
                    SensorsTracker.getInstance().trackMealCard("早");
                } else if (bean.getMealType() == 7) {
                    SensorsTracker.getInstance().trackMealCard("午");
                } else if (bean.getMealType() == 8) {
                    SensorsTracker.getInstance().trackMealCard("晚");
                }
            }
        }
    }
}
