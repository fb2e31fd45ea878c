package com.fenvatia.scale.ui.activity.binddata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;

import java.util.ArrayList;

import account.bind.BindAccountItem;

/**
 * The data-binding screen's list (BindDataActivity); it stands nowhere in the sources and is written from its
 * callers: a BindDataAdapterItem row (item_bind_account) for each bindable data source, the screen as the rows'
 * bind listener; setData replaces the rows.
 */
public class BindDataAdapter extends RecyclerView.Adapter<BindDataAdapterItem> {

    private final Context context;
    private final BindDataAdapterItem.BindListener listener;
    private final ArrayList<BindAccountItem> items = new ArrayList<>();

    public BindDataAdapter(Context context, BindDataAdapterItem.BindListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(ArrayList<BindAccountItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindDataAdapterItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindDataAdapterItem(LayoutInflater.from(context).inflate(R.layout.item_bind_account, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BindDataAdapterItem holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
