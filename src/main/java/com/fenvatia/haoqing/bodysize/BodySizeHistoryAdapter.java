/*
 * Shows body size records in a RecyclerView, one row per record with a date label, a value and a
 * bottom divider. Callers fill the list through addItems, setItems or removeItem, and each of
 * these triggers a full rebind. onBindViewHolder formats each row according to the type fixed at
 * construction. A long press on a row passes its position and record to the registered listener,
 * which is left to decide whether to remove it.
 */
package com.fenvatia.haoqing.bodysize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.bodysize.bean.BodySizeBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BodySizeHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Fixed at construction. The value 6 shows the size as a bare number and may add a suffix to
     * the date; any other value appends "cm" to the size.
     */
    private final int type;
    private List<BodySizeBean> items;
    private OnDelectListener listener;
    /**
     * Read only during binding, and the setter does not notify, so a change appears only on rows
     * bound afterwards.
     */
    private boolean showLastLine = false;

    public interface OnDelectListener {
        void onDelect(int pos, BodySizeBean item);
    }

    public BodySizeHistoryAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_body_size_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        BodySizeBean item = items.get(position);
        // the record date is in seconds
        String month = DateUtils.formatDate(new Date(item.getDate() * 1000L), DateUtils.isSameYear(item.getDate(), DateUtils.getDateNum(new Date())) ? EnumDateFormatter.DATE_MONTH_NUM : EnumDateFormatter.DATE_YEAR_MONTH_DAY);
        itemViewHolder.dateView.setText(month);
        if (type == 6) {
            itemViewHolder.valueView.setText(String.valueOf(item.getSize()));
            // A show type of 1 appends a string resource after the date.
            if (item.getShowType() == 1) {
                itemViewHolder.dateView.setText(month + context.getResources().getString(R.string.body_size_systom_data));
            } else {
                itemViewHolder.dateView.setText(month);
            }
        } else{
            itemViewHolder.valueView.setText(String.valueOf(item.getSize()) + "cm");
            itemViewHolder.dateView.setText(month);
        }
        // Only the final row can lose its divider, and only while showLastLine is false.
        if(position == items.size()-1 && !showLastLine){
            itemViewHolder. divider.setVisibility(View.GONE);
        }else{
            itemViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<BodySizeBean> bodySizes) {
        items.addAll(bodySizes);
        notifyDataSetChanged();
    }

    public void removeItem(int pos) {
        items.remove(pos);
        notifyDataSetChanged();
    }

    public void setItems(List<BodySizeBean> bodySizes) {
        // Stores the caller's list itself rather than a copy, so later addItems and removeItem
        // calls change that same list.
        items = bodySizes;
        notifyDataSetChanged();
    }

    public void setListener(OnDelectListener listener) {
        this.listener = listener;
    }

    public void setShowLastLine(boolean showLastLine) {
        this.showLastLine = showLastLine;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView dateView;
        TextView valueView;
        View  divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            valueView = itemView.findViewById(R.id.tv_value);
            divider = itemView.findViewById(R.id.line);
            itemView.setOnLongClickListener(v -> onItemLongClick(v));
        }

        private boolean onItemLongClick(View v) {
            if (listener != null) {
                // The position is read when the press happens, so it reflects removals made since
                // the row was bound.
                listener.onDelect(getAdapterPosition(), items.get(getAdapterPosition()));
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
