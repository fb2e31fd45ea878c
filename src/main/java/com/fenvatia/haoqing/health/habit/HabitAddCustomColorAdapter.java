/*
 * Supplies a fixed palette of twelve colors as grid swatches with a single selection. The
 * constructor fills the palette and selectedPosition starts at 0. A click moves the selection and
 * rebinds every item, so only the chosen swatch shows its check mark. getSelectedColor returns the
 * chosen hex string, which the custom-habit screen sends when saving.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

public class HabitAddCustomColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> colors = new ArrayList<>();
    /**
     * Index into colors. Starting at 0 means a color is selected even if the user never taps one,
     * so getSelectedColor always has an entry to return.
     */
    public int selectedPosition = 0;

    public HabitAddCustomColorAdapter(Context context) {
        this.context = context;
        addDefaultColors();
    }

    public String getSelectedColor() {
        return colors.get(selectedPosition);
    }

    public final void addDefaultColors(){
        // Each color is stored as six hex digits without a leading #; onBindViewHolder adds the #
        // before parsing.
        colors.add("41D0CB");
        colors.add("48CE93");
        colors.add("FEC016");
        colors.add("FF7752");

        colors.add("3D73DD");
        colors.add("837BF1");
        colors.add("00AD73");
        colors.add("3EA3EC");

        colors.add("F15D6B");
        colors.add("00BEC5");
        colors.add("FD73A7");
        colors.add("9CB1C9");
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;

        colorViewHolder.colorView.setBackgroundColor(Color.parseColor("#" + colors.get(position)));
        if (selectedPosition == position) {
            colorViewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.checkView.setVisibility(View.GONE);
        }

        // Uses the position captured at bind time. notifyDataSetChanged rebinds every item, so the
        // old check mark is hidden and the new one shown.
        colorViewHolder.colorView.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_habit_add_custom_color, parent, false));
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public View colorView;
        public ImageView checkView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_view);
            checkView = itemView.findViewById(R.id.iv_choice);
        }
    }
}
