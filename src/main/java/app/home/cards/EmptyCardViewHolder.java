/*
 * Placeholder card that reports view type 0, layout id 0 and no data. Its onCreateHolder returns
 * null instead of building a holder, so any caller of it receives null.
 */
package app.home.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.holder.ExposureViewHolder;

public class EmptyCardViewHolder extends ExposureViewHolder {
    public EmptyCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean hasData() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
