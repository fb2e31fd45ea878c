/*
 * Keeps two lists: the reasons shown, and the reasons picked in tap order. Each bind works out a
 * cell's colours from whether its reason is in the picked list. Each tap toggles that membership,
 * redraws only that cell and sends the listener a fresh copy. setData resets both lists, so picks
 * never outlive the data they were made on.
 */
package com.fenvatia.scale.ui.activity.habit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.habit.bean.FatReasonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fat reasons of the habit plan's first step (written from its caller, HabitSelectActivity):
 * one cell a reason; a tap picks or drops it, the picked cells are drawn in the theme colour, and
 * the listener hears the picks, in the order they were made, after each tap.
 */
public class HabitSelectAdapter extends RecyclerView.Adapter<HabitSelectAdapter.ReasonHolder> {

    public interface OnSelectListener {
        void select(List<FatReasonBean> selectedList);
    }

    private final Context context;
    private final List<FatReasonBean> data = new ArrayList<>();
    /**
     * Matched with contains and remove, which use equals. FatReasonBean does not override equals,
     * so a pick matches only the very object that was tapped.
     */
    private final List<FatReasonBean> selectedList = new ArrayList<>();
    private OnSelectListener selectListener;

    public HabitSelectAdapter(Context context) {
        this.context = context;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setData(List<FatReasonBean> list) {
        data.clear();
        // Cleared together with the data, since identity matching would otherwise keep picks of
        // reasons no longer shown.
        selectedList.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public List<FatReasonBean> getSelectedList() {
        // A copy, so neither callers nor the listener can change the adapter's picks through the
        // returned list.
        return new ArrayList<>(selectedList);
    }

    @NonNull
    @Override
    public ReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReasonHolder(LayoutInflater.from(context).inflate(R.layout.item_habit_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonHolder holder, int position) {
        final FatReasonBean bean = data.get(position);
        boolean selected = selectedList.contains(bean);
        holder.titleTv.setText(bean.getTitle());
        // Both colours are set on every bind, picked or not, because a recycled cell keeps the
        // colours of the reason it showed last.
        holder.titleTv.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.colorPrimary : R.color.white));
        holder.titleTv.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the reason was not picked, so one call both drops an
                // existing pick and tells whether to add it. Tapping A, then B, then A leaves [B].
                if (!selectedList.remove(bean)) {
                    selectedList.add(bean);
                }
                // The position is read at tap time, not bind time, since the row may have moved
                // after binding.
                notifyItemChanged(holder.getAdapterPosition());
                if (selectListener != null) {
                    selectListener.select(getSelectedList());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ReasonHolder extends RecyclerView.ViewHolder {
        final TextView titleTv;

        ReasonHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_title);
        }
    }
}
