package com.fenvatia.scale.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.R;

import java.util.List;

/**
 * The older version's list of the records picked on the sport and diet add screen, written from
 * its caller: a popup over the screen listing each picked record with its calories (the list is
 * the add screen's selection, shown as it changes after refresh); a long press goes to the
 * listener with the row's position.
 */
public class SportDietPopup extends PopupWindow {

    private final List<MySportVo> items;
    private final RecordAdapter adapter;
    private final ListView listView;

    public SportDietPopup(Context context, List<MySportVo> items) {
        super(context);
        this.items = items;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new RecordAdapter();
        listView.setAdapter(adapter);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.setOnItemLongClickListener(listener);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private class RecordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sport_food_list_item, parent, false);
            }
            MySportVo vo = items.get(position);
            ((TextView) view.findViewById(R.id.item_name)).setText(vo.getName());
            ((TextView) view.findViewById(R.id.item_calory)).setText(String.valueOf(Math.round(vo.getCaloryCount())));
            return view;
        }
    }
}
