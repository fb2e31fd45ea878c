package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's weight cards, one to a row with the card's text (older-version helper, written from its callers: the
 * card lists BaseCardListFragment, MyCardFragment and SettingOwerEditInfoFragment, which add pages of cards, clear
 * them and release the adapter when their view goes). The ids of the signed-in user and of the user whose cards these
 * are, and the list fragment, are what the callers hand it.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {

    private final Context context;
    private final List<CardsDetailBean> cards = new ArrayList<>();

    public CardListAdapter(Context context, int userId, int targetUserId, BaseCardListFragment fragment) {
        this.context = context;
    }

    /** Adds a further page of cards after those shown. */
    public void addData(List<CardsDetailBean> data) {
        if (data == null) {
            return;
        }
        cards.addAll(data);
        notifyDataSetChanged();
    }

    /** Adds cards after those shown (the callers' placeholder cards among them). */
    public void addCards(List<CardsDetailBean> data) {
        addData(data);
    }

    public void clear() {
        cards.clear();
        notifyDataSetChanged();
    }

    /** Drops the cards when the list's view goes. */
    public void release() {
        cards.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.content.setText(cards.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.card_list_item_content);
        }
    }
}
