/*
 * Lays out a fixed shape: position 0 is the header, position 1 the nutrient row, and each later
 * position is the entry of lines at that position minus 2. setData flattens the dish's materials
 * and then its cooking processes into lines and redraws everything; until setData runs the list is
 * empty. Only the header has its own layout; the nutrient row and the lines share the line layout,
 * and all of them use RowHolder.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.recommenddetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of a recommended dish's detail page (written from its caller,
 * FoodRecommendDetailsFragment): the dish's picture with its calories, a row of its main
 * nutrients that opens the full nutrient list (NutrientElementActivity), then one row per
 * ingredient (name and amount) and one per cooking step (its order and text). displayAddFood is
 * kept as the page passes it; the sources show no add request for this page, so no add row is
 * drawn.
 */
public class FoodRecommendDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NUTRIENT = 1;
    private static final int TYPE_LINE = 2;

    private final boolean displayAddFood;
    private FoodRecommendDetailsBean detailsBean;
    /** The ingredient and step rows, each its two texts. */
    private final List<String[]> lines = new ArrayList<>();

    public FoodRecommendDetailsAdapter(boolean displayAddFood) {
        this.displayAddFood = displayAddFood;
    }

    public void setData(FoodRecommendDetailsBean bean) {
        detailsBean = bean;
        lines.clear();
        // Missing materials or processes add no lines instead of failing, so a dish with neither
        // still shows the header and the nutrient row.
        if (bean.getMaterials() != null) {
            for (FoodRecommendDetailsBean.Material material : bean.getMaterials()) {
                lines.add(new String[]{material.getName(), material.getUnit()});
            }
        }
        if (bean.getCookProcesses() != null) {
            for (FoodRecommendDetailsBean.CookProcess process : bean.getCookProcesses()) {
                lines.add(new String[]{process.getOrder(), process.getProcess()});
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // The type depends only on the position, never on the data: any position past 1 is a line.
        return position == 1 ? TYPE_NUTRIENT : TYPE_LINE;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per line once a dish is set: 2 + 5 = 7 for the example above.
        return detailsBean == null ? 0 : 2 + lines.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new RowHolder(inflater.inflate(R.layout.item_food_recommend_detail_header, parent, false));
        }
        // The nutrient row and the line rows both use the line layout.
        return new RowHolder(inflater.inflate(R.layout.item_food_recommend_detail_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowHolder row = (RowHolder) holder;
        final Context context = holder.itemView.getContext();
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            row.pictureIv.setImageUrl(detailsBean.getFoodPictrueUrl());
            row.nameTv.setText(context.getString(R.string.heat));
            // Calories are rounded to a whole number, followed by the calorie unit after a space;
            // Locale.US keeps the digits and decimal point the same in every language.
            row.valueTv.setText(String.format(Locale.US, "%.0f %s", detailsBean.getFoodCalory(), context.getString(R.string.calorie_unit)));
        } else if (type == TYPE_NUTRIENT) {
            final FoodRecommendDetailsBean.FoodIngredient ingredient = detailsBean.getFoodIngredientses();
            row.nameTv.setText(context.getString(R.string.protein) + " / " + context.getString(R.string.mainFat)
                    + " / " + context.getString(R.string.carbohydratec));
            // Without nutrient data the value is cleared and the click removed, so a recycled row
            // neither keeps the previous values nor opens the previous nutrient list.
            if (ingredient != null) {
                // Protein, fat and carbohydrate with one decimal each, in the same order as the
                // names above.
                row.valueTv.setText(String.format(Locale.US, "%.1f / %.1f / %.1f",
                        ingredient.getProtein(), ingredient.getFat(), ingredient.getCarbohydrate()));
                row.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NutrientElementActivity.toActivity(context, ingredient);
                    }
                });
            } else {
                row.valueTv.setText(null);
                row.itemView.setOnClickListener(null);
            }
        } else {
            // Positions start at 2 after the header and nutrient row, so position 2 reads
            // lines.get(0).
            String[] line = lines.get(position - 2);
            row.nameTv.setText(line[0]);
            row.valueTv.setText(line[1]);
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ImageDraweeView pictureIv;
        final TextView nameTv;
        final TextView valueTv;

        RowHolder(View itemView) {
            super(itemView);
            pictureIv = itemView.findViewById(R.id.iv_food_picture);
            nameTv = itemView.findViewById(R.id.tv_name);
            valueTv = itemView.findViewById(R.id.tv_value);
        }
    }
}
