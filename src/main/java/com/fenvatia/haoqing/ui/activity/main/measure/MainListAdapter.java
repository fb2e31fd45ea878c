/*
 * Keeps a list of ExposureViewHolder items, each of which reports a view type and builds its own
 * RecyclerView holder, and serves that list to a RecyclerView as its adapter. Insert, merge,
 * replace, reset and remove calls edit the items list and then send the matching notify calls. A
 * nested decoration sets per-position gaps from the same view types. Items are looked up by view
 * type, so holder creation and the find methods depend on how many items share a type.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.list.holder.DataViewHolder;
import app.list.holder.ExposureViewHolder;
import app.util7.DisplayUtils;
import app.logging.FileLogger;

import java.util.ArrayList;
import java.util.List;

public class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Live backing list, also returned by getItems; edits made through that reference send no
     * notify calls.
     */
    public List<ExposureViewHolder> items = new ArrayList<>();

    public MainListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Calls onUnbind on each item before dropping them, but sends no notify call, so the
     * RecyclerView sees the empty list only once the caller notifies.
     */
    public void clear() {
        for (ExposureViewHolder item : items) {
            item.onUnbind();
        }
        items.clear();
    }

    public void insertItem(@IntRange(from = 0) int position, ExposureViewHolder item) {
        if (item == null) return;
        items.add(position, item);
        notifyItemInserted(position);
        // When the list was empty before, the new item is the only one, and a full refresh follows
        // the insert notice.
        refreshIfCountMatches(1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public void insertItems(@IntRange(from = 0) int position, List<ExposureViewHolder> items) {
        if (items == null) return;
        this.items.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
        // Does a full refresh only when the list holds exactly the inserted batch, meaning it was
        // empty before.
        refreshIfCountMatches(items.size());
    }

    /**
     * Swaps the contents without any notify call and without calling onUnbind on the old items.
     */
    public void replaceItems(List<ExposureViewHolder> items) {
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
    }

    public void updateItems(List<ExposureViewHolder> newMiniItems) {
        // Passes -999 as the excluded type, so items of any other type can replace an existing
        // item of the same type.
        mergeItems(newMiniItems, -999);
    }

    /**
     * For each new item, replaces the existing item of the same type in place, or inserts the new
     * item when none matches.
     */
    public void mergeItems(List<ExposureViewHolder> newMiniItems, int exceptType) {
        if (newMiniItems == null) return;
        int size = newMiniItems.size();
        int oldSize = getItemCount();
        // Counts items of type 1 or 204 in the list as it was before merging; once the list has 4
        // or more entries, unmatched new items go after that many positions.
        int topnum = 0;
        for (int a = 0; a < oldSize; a++) {
            int type = items.get(a).getViewType();
            if (type == 1 || type == 204) {
                topnum++;
            }
        }
        for (int i = 0; i < size; i++) {
            int curSize = getItemCount();
            int currentNum = -1;
            ExposureViewHolder tempItem = newMiniItems.get(i);
            // The loop keeps the last matching index, so when two existing items share a type, the
            // later one is replaced. A new type-103 item also replaces an existing type-112 item.
            // Items of exceptType never match by type.
            for (int j = 0; j < curSize; j++) {
                if ((newMiniItems.get(i).getViewType() == items.get(j).getViewType() && newMiniItems.get(i).getViewType() != exceptType)
                        || (items.get(j).getViewType() == 112 && newMiniItems.get(i).getViewType() == 103)) {
                    currentNum = j;
                }
            }
            if (currentNum == -1) {
                int insetPosition = 0;
                // Example: with 6 items, 2 of them type 1 or 204, an unmatched new item at i = 1
                // goes to index 3. While the list holds fewer than 4 items, it goes to index 0.
                if (getItemCount() >= 4) {
                    insetPosition = i + topnum;
                }
                items.add(insetPosition, newMiniItems.get(i));
                notifyItemInserted(insetPosition);
            } else {
                // Removing and then adding at the same index keeps every other position unchanged,
                // so notifyItemChanged is enough.
                items.remove(currentNum);
                items.add(currentNum, tempItem);
                notifyItemChanged(currentNum);
            }
        }
    }

    public void refreshIfCountMatches(int count) {
        if (getItemCount() == count) {
            // 列表项数量与给定值相同时整体刷新
            notifyDataSetChanged();
        }
    }

    public List<ExposureViewHolder> getItems() {
        return items;
    }

    /**
     * 通过类型查询卡片在list中的位置
     */
    public int findPositionByType(int type) {
        // Returns the first matching index, or 0 when no item has the type, which looks the same
        // as a match at the first position.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == type) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 通过类型查询卡片本身
     */
    public DataViewHolder findCardByType(int type) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == type) {
                return items.get(i);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rcHolder = null;
        // The last item with the requested type builds the holder and receives its own index; when
        // no item has the type, rcHolder stays null.
        int typesize = items.size();
        for (int i = 0; i < typesize; i++) {
            if (viewType == items.get(i).getViewType()) {
                rcHolder = items.get(i).createHolder(parent, viewType, i);
            }
        }
        return rcHolder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    /**
     * 刷新指定类型的Item
     */
    public void notifyTypeChanged(int type) {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            // Notifies every position of the type, not only the first.
            if (type == getItemViewType(i)) {
                notifyItemChanged(i);
            }
        }
    }

    // 全局设置所有卡片的lottie的暂停和开始状态
    public void setAllCardsActive(boolean active) {
        for (ExposureViewHolder item : items) {
            item.updateLottieState(active);
        }
    }

    /**
     * 重置全体card，保留置顶的card
     */
    public void resetItemsKeepingHeaders(List<ExposureViewHolder> items) {
        // Keeps the type-99902 and type-1 items in their old order and puts the given items right
        // after the number of type-1 items. Example: old [1, 99902, 7] keeps [1, 99902] and
        // inserts the new items at index 1, ahead of the 99902 item.
        int itemCount = getItemCount();
        List<ExposureViewHolder> tempitems = new ArrayList<>();
        int firstLegalNum = 0;
        for (int i = 0; i < itemCount; i++) {
            int viewtype = this.items.get(i).getViewType();
            if (viewtype == 99902) {
                tempitems.add(this.items.get(i));
            } else if (viewtype == 1) {
                tempitems.add(this.items.get(i));
                firstLegalNum++;
                FileLogger.debug("devmain", "insetPosition:" + firstLegalNum);
            }
        }
        //先放回保留的卡片
        this.items.clear();
        this.items.addAll(0, tempitems);
        // When no type-1 item is kept, the given items are not added and no notify call is made.
        if (firstLegalNum > 0) {
            this.items.addAll(firstLegalNum, items);
            notifyItemRangeRemoved(0, itemCount);
            notifyItemRangeInserted(0, this.items.size());
        }
    }

    public void removeItem(@IntRange(from = 0) int position) {
        // Positions at or past the end are ignored.
        if (position >= getItemCount()) return;
        items.remove(position);
        notifyItemRemoved(position);
        refreshIfCountMatches(0);
        // Items after the removed one have moved up by one, so their range is rebound to refresh
        // any content that depends on position.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void setAllCardsVisible(boolean value) {
        for (ExposureViewHolder item : items) {
            item.onExposureChanged(value);
        }
    }

    /**
     * Gives each row a bottom gap of spacing, with special cases by view type.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // RecyclerView's default four-argument getItemOffsets calls the position-based
            // overload below, so the rules there apply.
            super.getItemOffsets(outRect, view, parent, state);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, int childPos, @NonNull RecyclerView parent) {
            super.getItemOffsets(outRect, childPos, parent);
            if (parent.getAdapter() != null) {
                int count = parent.getAdapter().getItemCount();
                int type = parent.getAdapter().getItemViewType(childPos);

                // Position 0 gets no gap. Later rows other than type 204 get spacing below.
                // Type-204 rows past the first keep the zero offsets set by super.
                if (childPos == 0) {
                    outRect.set(0, 0, 0, 0);
                }
                if (childPos != 0 && type != 204) {
                    outRect.set(0, 0, 0, spacing);
                }
                // Type 109 overrides the other rules: it pulls up by two thirds of spacing, with
                // the division rounded down first (spacing 10 gives 10 / 3 * 2 = 6), and takes
                // 16dp below.
                if (type == 109) {
                    outRect.set(0, -spacing / 3 * 2, 0, DisplayUtils.dpToPx(16.0F));
                }

            }

        }
    }
}
