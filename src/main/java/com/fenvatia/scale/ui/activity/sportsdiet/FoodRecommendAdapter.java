/*
 * Holds the dishes in a list that addData appends to and clearData empties; neither notifies the
 * RecyclerView, so cells change on screen only after the caller notifies it. Each bind loads the
 * picture by URL and sets the name and calorie text. It also sets a click that opens the dish's
 * detail page with its cook id and the adapter's meal type.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.sport.FoodRecommendBean;
import com.fenvatia.scale.ui.activity.sportsdiet.recommenddetails.FoodRecommendDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older food recommendation tab's grid, written from its caller (it stands nowhere): a cell a dish (picture,
 * name, calories); a tap opens the dish's details for the tab's meal type.
 */
public class FoodRecommendAdapter extends RecyclerView.Adapter<FoodRecommendAdapter.Holder> {

    private final Context context;
    /**
     * The meal type passed on to the detail page for every dish in this grid.
     */
    private final int type;
    private final List<FoodRecommendBean> items = new ArrayList<>();

    public FoodRecommendAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void addData(List<FoodRecommendBean> data) {
        items.addAll(data);
    }

    public void clearData() {
        items.clear();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_food_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FoodRecommendBean bean = items.get(position);
        holder.image.loadImage(bean.getImgUrl());
        holder.name.setText(bean.getName());
        holder.calory.setText(bean.getCalory());
        // The cook id is parsed when the cell is tapped, not when it is bound, so a cook id that
        // isn't a number throws NumberFormatException only at the tap.
        holder.itemView.setOnClickListener(v ->
                FoodRecommendDetailsActivity.toActivity(context, Integer.parseInt(bean.getCookId()), type));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the three views once per inflated cell, so binding doesn't repeat findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageDraweeView image;
        final TextView name;
        final TextView calory;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_food_recommend);
            name = view.findViewById(R.id.tv_food_recommend_name);
            calory = view.findViewById(R.id.tv_food_recommend_calory);
        }
    }
}
