/*
 * Supplies the rows of a vertical list of third-party account entries. refreshData stores a new
 * list and forces a full rebind, onCreateViewHolder inflates the row layout and records each
 * holder, and onBindViewHolder passes the item at a position to its holder. clear empties the list
 * and asks every recorded holder to unregister its events, so it belongs at teardown. The nested
 * DividerDecoration reserves a strip of dividerHeight pixels under each row and paints it from a
 * fixed left offset to the right edge.
 */
package com.fenvatia.haoqing.ui.activity.bindaccount;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.account.R;

import java.util.ArrayList;

import account.bind.BindAccountItem;
import account.bind.BindAccountViewHolder;

public class BindAccountAdapter extends RecyclerView.Adapter<BindAccountViewHolder> {

    /**
     * Used only to get a LayoutInflater in onCreateViewHolder; the fragment passes the application
     * context.
     */
    public final Context context;
    /**
     * Null until refreshData runs, and getItemCount reports 0 for null; the list is held by
     * reference, so clear() also empties the caller's list.
     */
    public ArrayList<BindAccountItem> items;

    /**
     * Every holder ever created is added here and nothing in this class removes one, so clear can
     * reach all of them.
     */
    public ArrayList<BindAccountViewHolder> holders = new ArrayList<>();

    public BindAccountAdapter(Context c) {
        context = c;
    }

    /**
     * Does not notify the RecyclerView, so it is only suited to teardown; the fragment calls it
     * from onDestroy.
     */
    public void clear() {
        if (null != items) {
            items.clear();
        }

        if (null != holders) {
            for (BindAccountViewHolder holder : holders) {
                holder.unregisterEvents();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindAccountViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so items is non-null here.
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public BindAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bind_account, parent, false);

        BindAccountViewHolder holder = new BindAccountViewHolder(view);

        holders.add(holder);

        return holder;
    }


    public void refreshData(ArrayList<BindAccountItem> accountList) {
        items = accountList;
        // accountList must not be null, because its size is read for this log line.
        Log.d("mira", "refreshData:" + items.size());
        // Rebinds every visible row without diffing; each call from the presenter carries a
        // freshly built list.
        notifyDataSetChanged();
    }

    public static class DividerDecoration extends RecyclerView.ItemDecoration {

        public final Paint paint;

        //分割线高度
        public int dividerHeight;
        //分割线起点的左偏移
        public final int startOffset;

        //item偏移量
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Pushes the next row down by dividerHeight, leaving the gap that onDraw fills.
            outRect.bottom = dividerHeight;
        }

        //画线条，用于实现分割线
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            // Counts only the children currently attached, not every item in the adapter.
            int childCount = parent.getChildCount();
            int startX, stopX;
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            float startY, stopY;

            //循环计算每一个需要绘制分割线的item，根据item偏移量进行绘制
            for (int i = 0; i < childCount - 1; i++) {
                View childView = parent.getChildAt(i);

                // The rectangle spans from the child's bottom edge down by dividerHeight, exactly
                // the gap reserved in getItemOffsets.
                startY = childView.getBottom();
                stopY = childView.getBottom() + dividerHeight;

                //起点x坐标以左偏移为准
                if (i >= 0 && i < childCount - 1) {
                    // startOffset is an absolute x in pixels, not added to the left padding, while
                    // the right end respects the right padding.
                    startX = startOffset;
                    stopX = right;

                    c.drawRect(startX, startY, stopX, stopY, paint);

                } else {
                    startX = left;
                    stopX = right;

                    c.drawRect(startX, startY, stopX, stopY, paint);
                }
            }
        }


        //参数：分割线高度，左偏移，分割线颜色
        public DividerDecoration(int dividerHeight, int leftOffset, int lineColor) {
            // All values are in pixels; the fragment converts 0.5dp and 14dp before calling this.
            this.dividerHeight = dividerHeight;
            this.startOffset = leftOffset;

            paint = new Paint();
            paint.setColor(lineColor);
        }

    }

}
