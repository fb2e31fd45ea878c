/*
 * Shows sport or food items in a RecyclerView, one row per item with its name, its calories when
 * above zero, and a badge counting matching entries in the shared ObserverManager selection. The
 * badge is read only when a row is bound, so callers fill the list with setData and call refresh
 * after the selection changes. Taps are passed on to an AdapterView listener.
 */
package com.fenvatia.scale.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.haoqing.logic.bean.sport.SportItemInfo;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.sportdiet.ObserverManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's food and exercise list of the add screen, written from its callers (the
 * add screen's tab lists and the brand list): a row an item, its name and calories, and how many
 * times it is in the add screen's selection (ObserverManager), by name or brand; a tap goes to
 * the listener with the row's position.
 */
public class FoodAdapter<T extends SportItemInfo> extends RecyclerView.Adapter<FoodAdapter.ItemHolder> {

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;

    public FoodAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until setData is called again; null leaves the list empty.
     */
    public void setData(List<? extends T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row without changing the items, which re-reads each row's selection count.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sport_food_list_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        T item = items.get(position);
        holder.nameView.setText(item.getName());
        // Zero or negative calories leave the field blank instead of showing 0.
        holder.caloryView.setText(item.getCalory() > 0 ? String.valueOf(item.getCalory()) : "");
        int count = selectedCount(item.getName());
        holder.countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        holder.countView.setText(String.valueOf(count));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up when tapped, not captured at bind time, so it stays
                // right if rows moved since; NO_POSITION, as during a pending removal, is ignored.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // There is no AdapterView here, so the parent is null and the position doubles
                    // as the id.
                    onItemClickListener.onItemClick(null, v, pos, pos);
                }
            }
        });
    }

    /**
     * Each selected entry whose name or food brand equals the item's name counts once, so two
     * entries with the item's name plus one with it as brand give 3; a null name gives 0.
     */
    private int selectedCount(String name) {
        if (name == null) {
            return 0;
        }
        int count = 0;
        for (MySportVo vo : ObserverManager.getInstance().getSelectedItems()) {
            if (name.equals(vo.getName()) || name.equals(vo.getFoodBrand())) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView caloryView;
        final TextView countView;

        ItemHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.item_name);
            caloryView = view.findViewById(R.id.item_calory);
            countView = view.findViewById(R.id.item_count);
        }
    }
}
