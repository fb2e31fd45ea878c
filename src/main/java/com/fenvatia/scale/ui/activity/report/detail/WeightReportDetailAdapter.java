/*
 * Keeps two lists: items, the rows bound to the RecyclerView, and waiting, rows handed over by
 * addWithoutNotify that are not shown yet. setData replaces both lists and either dispatches a
 * DiffUtil result or redraws everything. The caller attaches getLoadMoreListener to the list; when
 * the list can scroll no further down and neither canLoadMore nor loading blocks it, showNextPage
 * moves the next page from waiting to the end of items. Headers and weighings share one flat list,
 * so a header's count and its removal depend on its rows following it directly.
 */
package com.fenvatia.scale.ui.activity.report.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.list.adapter.diff.ItemDiffCallback;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.date.CalendarUtil;
import unnamed.EventMessages;

/**
 * The older weight report detail's list (older-version adapter, written from its caller
 * WeightReportDetailFragment): a day's header (its date and how many weighings it holds) and a row a
 * weighing (time, weight in the user's unit); a long press on a row asks to delete it
 * (EventMessages.DeleteRecordEvent). Rows handed over without a notice wait and are shown a page at
 * a time as the list is scrolled to its end.
 */
public class WeightReportDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;
    /**
     * Most rows moved from waiting per page: 45 waiting rows show as 20, then 20, then 5, after
     * which canLoadMore turns false.
     */
    private static final int PAGE = 20;

    private final List<WeightReportItem> items = new ArrayList<>();
    private final List<WeightReportItem> waiting = new ArrayList<>();
    /**
     * These format a weighing's time and a header's day; SimpleDateFormat isn't thread-safe, and
     * here they are used only while binding, which RecyclerView does on the main thread.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * canLoadMore says whether another page may be shown; loading is set only by the caller
     * through setLoading and holds paging off while true.
     */
    private boolean canLoadMore;
    private boolean loading;

    private final RecyclerView.OnScrollListener loadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // canScrollVertically(1) is false once the last row is fully in view, so each scroll
            // event at the bottom shows a page; with nothing waiting the page is empty and
            // canLoadMore is cleared.
            if (canLoadMore && !loading && !recyclerView.canScrollVertically(1)) {
                showNextPage();
            }
        }
    };

    public RecyclerView.OnScrollListener getLoadMoreListener() {
        return loadMoreListener;
    }

    /**
     * Replaces the shown rows and drops every waiting one, and hasMore becomes canLoadMore; with a
     * diff callback only the changed positions are notified, otherwise the whole list is redrawn.
     */
    public void setData(List<WeightReportItem> data, boolean hasMore, ItemDiffCallback diff) {
        items.clear();
        items.addAll(data);
        waiting.clear();
        canLoadMore = hasMore;
        if (diff != null) {
            DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    public void addWithoutNotify(List<WeightReportItem> data) {
        waiting.addAll(data);
    }

    public void addData(List<WeightReportItem> data) {
        // Rows are appended, so the inserted range starts at the old size: 30 rows plus 20
        // notifies positions 30 to 49.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private void showNextPage() {
        int count = Math.min(PAGE, waiting.size());
        // The page is copied before it is cleared from waiting, because subList is a view and
        // clearing it would empty the page too.
        List<WeightReportItem> page = new ArrayList<>(waiting.subList(0, count));
        waiting.subList(0, count).clear();
        canLoadMore = !waiting.isEmpty();
        addData(page);
    }

    /**
     * Takes out the row at index and the day's header before it: the presenter, which holds all the
     * rows, asks so when the day has no row left.
     */
    public void removeItemAndHeaderIfNeeded(int index) {
        // The row goes first so the header still sits at index - 1; with index 0 the second call
        // falls outside the list and does nothing.
        removeItem(index);
        removeItem(index - 1);
    }

    public void removeItem(int index) {
        // Out-of-range indexes are ignored instead of throwing.
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Empties both lists without notifying the RecyclerView.
     */
    public void release() {
        items.clear();
        waiting.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? TYPE_HEADER : TYPE_ROW;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Headers have no layout file, so their padding (raw pixels) and ARGB colours are set
            // in code.
            header.setPadding(40, 16, 40, 16);
            header.setBackgroundColor(0xFFEEEEEE);
            header.setTextColor(0xFF666666);
            view = header;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_detail_list_item, parent, false);
        }
        // An empty anonymous holder is enough, because binding casts itemView or finds views by
        // id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WeightReportItem item = items.get(position);
        if (item.isHeader()) {
            int count = 0;
            // Counts the weighings from the next position up to the next header or the end: a
            // header, three rows, then a header gives "(3)".
            for (int i = position + 1; i < items.size() && !items.get(i).isHeader(); i++) {
                count++;
            }
            ((TextView) holder.itemView).setText(dayFormat.format(CalendarUtil.parseCompactDate(item.getDateNum()).getTime())
                    + "  (" + count + ")");
            return;
        }
        WeightInfo info = item.getWeightInfo();
        // The unit is read at every bind, so rows redrawn after a unit change show the new unit;
        // NumberUtils converts the weight for it and the unit's name string follows.
        EnumWeightUnit unit = UserManager.getInstance().getWeightUnit();
        ((TextView) holder.itemView.findViewById(R.id.weight_detail_item_time)).setText(
                info.getCreateTime() == null ? "" : timeFormat.format(info.getCreateTime()));
        ((TextView) holder.itemView.findViewById(R.id.weight_detail_item_weight)).setText(
                NumberUtils.convertWeight(unit, info.getWeight(), 1) + holder.itemView.getContext().getString(unit.getName()));
        // The long press only posts DeleteRecordEvent with the bound item, and the adapter removes
        // nothing itself; returning true consumes the press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventBus.getDefault().post(new EventMessages.DeleteRecordEvent(item));
                return true;
            }
        });
    }
}
