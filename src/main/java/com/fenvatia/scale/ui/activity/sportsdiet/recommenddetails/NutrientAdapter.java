/*
 * Backs a ListView-style list with the caller's list of maps. The list is kept by reference, so
 * later changes to it appear once the list is redrawn. Each row reuses convertView when one is
 * given and sets its three TextViews from the map's "name", "num" and "unit" entries.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.recommenddetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatia.scale.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of the nutrient list (written from its caller, NutrientElementActivity): each row shows the
 * entry's "name", "num" and "unit" values.
 */
public class NutrientAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<Map<String, Object>> nutrients;

    public NutrientAdapter(Context context, List<Map<String, Object>> nutrients) {
        this.inflater = LayoutInflater.from(context);
        this.nutrients = nutrients;
    }

    @Override
    public int getCount() {
        return nutrients.size();
    }

    @Override
    public Object getItem(int position) {
        return nutrients.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is just its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_nutrient_element, parent, false);
        // String.valueOf turns a missing key into the text "null" instead of throwing.
        Map<String, Object> nutrient = nutrients.get(position);
        ((TextView) view.findViewById(R.id.tv_nutrient_name)).setText(String.valueOf(nutrient.get("name")));
        ((TextView) view.findViewById(R.id.tv_nutrient_num)).setText(String.valueOf(nutrient.get("num")));
        ((TextView) view.findViewById(R.id.tv_nutrient_unit)).setText(String.valueOf(nutrient.get("unit")));
        return view;
    }
}
