/*
 * Shows one user name per row in a RecyclerView list. setItems copies the given users into the
 * adapter's own list and redraws all rows; getItemCount and onBindViewHolder both read that list,
 * so a row's position is its index in it.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detaillikes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.WeightCardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The users who liked a weight card, one to a row (older-version helper, written from its screen
 * SignDetailLikesActivity, which hands it the whole list gathered so far).
 */
public class LikesAdapter extends RecyclerView.Adapter<LikesAdapter.ViewHolder> {

    private final Context context;
    private final List<WeightCardItem> items = new ArrayList<>();

    public LikesAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows. */
    public void setItems(List<WeightCardItem> data) {
        // data must not be null; clearing first means an empty list leaves no rows.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params and leaves adding it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_detail_likes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(items.get(position).getUserName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets text.
            name = itemView.findViewById(R.id.sign_detail_likes_item_name);
        }
    }
}
