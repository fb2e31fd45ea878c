/*
 * Binds a list of BodySizeBean records to rows that show a formatted date, a value and a divider,
 * and reports long presses to an OnDeleteListener. The host fills the list with setItems or
 * addItems and drops a row with removeItem, and each of these redraws the whole list. The type
 * given at construction decides how a value is shown: type 6 shows the bare number and may add a
 * suffix to the date, while every other type appends "cm".
 */
package com.fenvatia.haoqing.bodysize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.bodysize.bean.BodySizeBean;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

public class BodySizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Not final because setItems puts the caller's list object itself in place, so a later
     * removeItem changes that same list.
     */
    public List<BodySizeBean> items;
    public final int bodySizeType;
    public OnDeleteListener listener;
    public boolean showLastDivider = false;


    public BodySizeAdapter(Context context, int btype) {
        super();
        this.context = context;
        items = new ArrayList<>();
        bodySizeType = btype;
    }


    public void setShowLastDivider(boolean show) {
        showLastDivider = show;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        BodySizeBean bodySizeBean = items.get(position);
        // getDate() is in seconds, and the 1000L factor turns it into milliseconds using long
        // arithmetic. A date in the same year as today's start is shown in month-day form, and a
        // date in any other year in year-month-day form.
        String startMonth = DateUtils2.format2(new Date(bodySizeBean.getDate() * 1000L), DateUtils2.isSameYear(bodySizeBean.getDate(), DateUtils2.startOfDaySeconds(new Date())) ? EnumDateFormatter.DATE_MONTH_NUM : EnumDateFormatter.DATE_YEAR_MONTH_DAY);

        viewHolder.dateView.setText(startMonth);
        if (bodySizeType == 6) {
            viewHolder.valueView.setText(String.valueOf(bodySizeBean.getSize()));
            // For type 6, a row whose showType is 1 gets an extra resource text after the date.
            // Other rows show only the date.
            if (bodySizeBean.getShowType() == 1) {
                viewHolder.dateView.setText(startMonth + context.getResources().getString(R.string.body_size_systom_data));
            } else {
                viewHolder.dateView.setText(startMonth);
            }
        } else {
            viewHolder.valueView.setText(bodySizeBean.getSize() + "cm");
            viewHolder.dateView.setText(startMonth);
        }
        // Only the final row hides its divider, and only while showLastDivider is false.
        if (position == items.size() - 1 && !showLastDivider) {
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_body_size_history, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView valueView;
        public View dividerView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            valueView = itemView.findViewById(R.id.tv_value);
            dividerView = itemView.findViewById(R.id.line);

            // Returning false leaves the long click unconsumed. The listener gets the row's
            // current adapter position and its bean.
            itemView.setOnLongClickListener(view -> {
                if (listener != null) {
                    listener.onDelect(getAdapterPosition(), items.get(getAdapterPosition()));
                }
                return false;
            });

        }
    }

    public void addItems(List<BodySizeBean> result) {
        this.items.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index into items, otherwise List.remove throws.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }


    public void setItems(List<BodySizeBean> result) {
        this.items = result;
        notifyDataSetChanged();
    }


    /**
     * 删除的时候弹出提示弹窗接口
     */
    public interface OnDeleteListener {
        void onDelect(int position, BodySizeBean bodySizeBean);
    }
}
