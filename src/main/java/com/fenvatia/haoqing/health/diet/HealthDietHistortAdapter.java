/*
 * Shows history entries as a list of single names, using layout item_health_search with one
 * TextView per row. In mode 0 a row shows its food's name, and in any other mode its sport's name.
 * A tap sends the entry, its position and the punch type fixed at construction to the listener.
 * setItems replaces the whole list and redraws every row.
 */
package com.fenvatia.haoqing.health.diet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.bean.DietListItem;

import java.util.ArrayList;
import java.util.List;

public class HealthDietHistortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction and passed back with every click.
     */
    private final int punchType;
    private Context context;
    private List<DietListItem> items;
    private HealthDietItemClickListener listener;
    /**
     * Chooses which bean gives the row text; defaults to 0, food.
     */
    private int mode = 0; //0-饮食 1-运动

    public HealthDietHistortAdapter(Context context, int punchType) {
        this.context = context;
        items = new ArrayList<>();
        this.punchType = punchType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_search, parent, false));
    }

    public void setItems(List<DietListItem> items) {
        // Keeps the caller's list itself; a null list makes getItemCount throw.
        this.items = items;
        // The whole list is redrawn because no change positions are tracked.
        notifyDataSetChanged();
    }


    public void setListener(HealthDietItemClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        // Does not redraw by itself; the new mode applies only to rows bound later.
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DietListItem searchItem = items.get(position);

        // In mode 0 a row with no food bean falls through to its sport bean; if both are null,
        // setText is not called for that row.
        if(mode == 0 && searchItem.getFoodBean() != null) {
            FoodBean foodBean = searchItem.getFoodBean();
            viewHolder.nameView.setText(foodBean.getName());
        }
        else if(searchItem.getSportBean() != null){
            SportBean sportBean = searchItem.getSportBean();
            viewHolder.nameView.setText(sportBean.getName());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_food_name);
            itemView.setOnClickListener(v -> handleClick(v));
        }

        @SensorsDataInstrumented
        private void handleClick(View v) {
            // The position is read at click time, so it follows later changes to the list.
            int position = getAdapterPosition();
            // NO_POSITION happens while the row is being removed or laid out again; such taps are
            // not reported, though they are still tracked.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(items.get(position), position, punchType);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface HealthDietItemClickListener {
        void onItemClick(DietListItem item, int position, int punchType);

    }
}
