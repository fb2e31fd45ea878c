package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.bean.weightcard.CardUserGroupBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.scale.yunmaihttpsdk.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The clock lists' rows (older-version helper, written from ClockListFragment and the hot group lists beside it): a
 * row a card or a user group, each shown as two lines (cards: publisher or title, then text or date; user groups:
 * name, then brief), on the card flow's row layout. The subclasses load the pages: loadNextPage appends the next
 * page, refreshData starts again from the first; a page comes into the list by onDataLoaded, only for result code 0.
 * RowHolder is shared with the tag activities and newest lists, the card flow and the card detail's related cards.
 */
public abstract class ClockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<Object> rows = new ArrayList<>();
    protected int page;
    private boolean refreshing;

    protected ClockListAdapter() {
        ClockListManager.getInstance().add(this);
    }

    public abstract void loadNextPage(HttpCallback<?> callback);

    public void refreshData(HttpCallback<?> callback) {
        startOver();
        loadNextPage(callback);
    }

    /** The next load asks for the first page and its rows replace the list's. */
    void startOver() {
        page = 0;
        refreshing = true;
    }

    public void onDataLoaded(int resultCode, List<?> data) {
        if (resultCode != 0 || data == null) {
            return;
        }
        if (refreshing) {
            rows.clear();
            refreshing = false;
        }
        page++;
        rows.addAll(data);
        notifyDataSetChanged();
    }

    public void release() {
        ClockListManager.getInstance().remove(this);
        AppOkHttpManager.getInstance().clear(hashCode());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RowHolder) holder).bind(rows.get(position));
    }

    /** A card, card detail or user group row: two lines of text. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        final TextView first;
        final TextView second;

        RowHolder(View itemView) {
            super(itemView);
            first = itemView.findViewById(R.id.card_flow_card_publisher);
            second = itemView.findViewById(R.id.card_flow_card_content);
        }

        public static RowHolder create(ViewGroup parent) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_card_flow_card, parent, false));
        }

        public void bind(Object row) {
            if (row instanceof CardsDetailBean) {
                CardsDetailBean card = (CardsDetailBean) row;
                first.setText(card.getPublisherName());
                second.setText(TextUtils.isEmpty(card.getContent()) ? card.getTitle() : card.getContent());
            } else if (row instanceof CardUserGroupBean) {
                CardUserGroupBean group = (CardUserGroupBean) row;
                first.setText(group.getRealName());
                second.setText(group.getDescription());
            } else if (row instanceof Card) {
                Card card = (Card) row;
                first.setText(card.getTitle());
                second.setText(card.getCreateTime());
            } else {
                first.setText(row == null ? "" : String.valueOf(row));
                second.setText("");
            }
        }
    }
}
