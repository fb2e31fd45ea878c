package com.fenvatia.scale.dralerex.bind.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound ropes list of the older rope V2 bind list page (written from its caller,
 * RopeV2BindListActivity): one row a bound rope, its name and MAC, the rope the phone is connected
 * to (state 1, as the page marks it) said so.
 */
public class RopeV2BindListAdapter extends RecyclerView.Adapter<RopeV2BindListAdapter.Holder> {

    private final List<RopeV2BindBean> data = new ArrayList<>();
    private final Context context;

    public RopeV2BindListAdapter(List<RopeV2BindBean> data, Context context) {
        this.context = context;
        setData(data);
    }

    public void setData(List<RopeV2BindBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RopeV2BindBean bean = data.get(position);
        String text = bean.getName() + "  " + bean.getMacNo();
        if (bean.getState() == 1) {
            text += "  " + context.getString(R.string.connected);
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
