/*
 * Header for the message-flow RecyclerView. It supplies a scroll listener that fades, lifts and
 * tilts a MagicWeightView as the list scrolls. The listener derives a scroll offset from the top
 * of the first attached child, and the effect runs over HEADER_HEIGHT pixels of that offset. The
 * offset lives in a field of the header, so every listener created from one header writes the same
 * field.
 */
package com.fenvatia.scale.ui.activity.main.msgflow.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import display.DensityUtil;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.RecyclerViewHeader;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightView;

/**
 * description ： 消息流RecycleView 头部view，实现显示【体重】
 */

public class MessageFlowHeader extends RecyclerViewHeader {


    public static final String TAG = "MessageFlowHeader";

    /**
     * 148 dp converted to pixels once, when the class is loaded.
     */
    public static final int HEADER_HEIGHT = DensityUtil.dpToPx(148.0F);
    /**
     * Latest offset computed by a listener, never below 0; while it is at least HEADER_HEIGHT the
     * weight view is fully hidden.
     */
    private int scrollOffset ;

    public MessageFlowHeader(Context context) {
        this(context, null);
    }

    public MessageFlowHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MessageFlowHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    public RecyclerView.OnScrollListener createScrollListener(final MagicWeightView weightView) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (weightView == null) {
                    return;
                }
                // The animation is computed only while adapter item 0 is the first attached child;
                // once it scrolls away, the weight view is hidden outright.
                int childPos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                if (childPos == 0) {
                    int headerH = HEADER_HEIGHT;

                    View firstChild = recyclerView.getChildAt(0);
                    int itemTop = firstChild.getTop();

                    // With HEADER_HEIGHT at 444 px: a top of 444 gives offset 0 and full opacity,
                    // a top of 222 gives offset 222, and any top of 0 or less gives 444 or more,
                    // which hides the view. Tops above 444 clamp to 0.
                    scrollOffset = -itemTop+HEADER_HEIGHT;//HEADER_HEIGHT 为view本身高度，显示在未滑动之前完全显示
                    if (scrollOffset < 0)
                        scrollOffset = 0;

                    if (scrollOffset >= headerH) {
                        weightView.setAlpha(0.f);
                    } else {
                        // Rotation grows linearly from 0 to 90 degrees across the header height;
                        // an offset of 222 of 444 tilts it 45 degrees.
                        float rotateX = 90f / headerH * scrollOffset;
                        if (rotateX > 90)
                            rotateX = 90;


                        // Lifts the view by half the offset, so it moves up more slowly than the
                        // list; an offset of 222 gives -111 px.
                        float translationY = -0.5f * scrollOffset;

                        // Opacity falls linearly, so an offset of 222 of 444 leaves it at 0.5.
                        float alpha = 1.f / headerH * scrollOffset;

                        weightView.setAlpha(1 - alpha);
                        weightView.setTranslationY(translationY);
                        weightView.setRotationX(rotateX);
                    }
                } else {
                    weightView.setAlpha(0.0f);
                }
            }
        };
    }


}
