package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockListAdapter;
import com.volokh.danylo.visibility_utils.items.ListItem;

import java.util.ArrayList;
import java.util.List;

import app.player.BasePlayerItem;

/**
 * The new card flow's rows, one card a row: its publisher and its text (older-version helper, written from
 * CardFlowFragment, its loaders and HabitRecordActivity). Each row is also a list item of the fragment's visibility
 * calculator (getItems is the list it watches, changed in place). The rows hold no video view, so the player the
 * flow hands over (or null) is only stopped when the adapter is released.
 */
public class CardFlowAdapter extends RecyclerView.Adapter<ClockListAdapter.RowHolder> {

    private final BasePlayerItem player;
    private final List<CardItem> items = new ArrayList<>();

    public CardFlowAdapter(BasePlayerItem player) {
        this.player = player;
    }

    /** The rows as the visibility calculator watches them. */
    public List<CardItem> getItems() {
        return items;
    }

    /** Whether the flow shows the user's own cards (from their card page) or the hot group's: the rows look the same. */
    public void setMyCard(boolean myCard) {
    }

    /** Shows these cards in place of the ones shown. */
    public void setData(List<CardsDetailBean> cards) {
        items.clear();
        addCards(cards);
    }

    /** Shows these cards after the ones shown (a further page). */
    public void updateCards(List<CardsDetailBean> cards) {
        addCards(cards);
    }

    private void addCards(List<CardsDetailBean> cards) {
        if (cards != null) {
            for (CardsDetailBean card : cards) {
                items.add(new CardItem(card));
            }
        }
        notifyDataSetChanged();
    }

    /** The card at position, or null outside the list. */
    public CardsDetailBean getItem(int position) {
        return position < 0 || position >= items.size() ? null : items.get(position).card;
    }

    /** Stops the flow's player. */
    public void release() {
        if (player != null) {
            player.stopAnyPlayback();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ClockListAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ClockListAdapter.RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ClockListAdapter.RowHolder holder, int position) {
        holder.bind(items.get(position).card);
    }

    /** A card row as a list item: how much of its view shows; becoming the active row changes nothing shown. */
    public static class CardItem implements ListItem {
        final CardsDetailBean card;
        private final Rect visibleRect = new Rect();

        public CardItem(CardsDetailBean card) {
            this.card = card;
        }

        @Override
        public int getVisibilityPercents(View view) {
            int height = view == null ? 0 : view.getHeight();
            if (height == 0 || !view.getLocalVisibleRect(visibleRect)) {
                return 0;
            }
            return visibleRect.height() * 100 / height;
        }

        @Override
        public void setActive(View newActiveView, int newActiveViewPosition) {
        }

        @Override
        public void deactivate(View currentView, int position) {
        }
    }
}
