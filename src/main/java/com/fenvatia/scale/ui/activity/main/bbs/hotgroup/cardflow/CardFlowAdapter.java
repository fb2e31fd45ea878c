package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.cardflow;

import android.text.TextUtils;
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
 * The card flow's rows (older-version helper, written from CardFlowFragment and CardFlowActivity): section headers
 * (a title; the fragment numbers them 1002, 1007, 1008) and the cards under them, each its publisher and its text.
 * The flag cards are added with (true for the week section) changes nothing the sources show, so the rows look the
 * same.
 */
public class CardFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CARD = 0;

    private final List<Object> rows = new ArrayList<>();
    private final List<Integer> rowTypes = new ArrayList<>();

    public void addSection(String title, int sectionType) {
        rows.add(title);
        rowTypes.add(sectionType);
        notifyItemInserted(rows.size() - 1);
    }

    /** Adds a card at index, or at the end for -1; gives its position. */
    public int addCard(int index, CardsDetailBean card, boolean weekSection) {
        int position = index < 0 || index > rows.size() ? rows.size() : index;
        rows.add(position, card);
        rowTypes.add(position, TYPE_CARD);
        notifyItemInserted(position);
        return position;
    }

    /** The card at position, or null for a section header or a position outside the list. */
    public CardsDetailBean getItem(int position) {
        if (position < 0 || position >= rows.size()) {
            return null;
        }
        Object row = rows.get(position);
        return row instanceof CardsDetailBean ? (CardsDetailBean) row : null;
    }

    @Override
    public int getItemViewType(int position) {
        return rowTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CARD) {
            return new CardHolder(inflater.inflate(R.layout.item_card_flow_card, parent, false));
        }
        return new SectionHolder(inflater.inflate(R.layout.item_card_flow_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof SectionHolder) {
            ((SectionHolder) holder).title.setText((String) row);
        } else {
            CardsDetailBean card = (CardsDetailBean) row;
            CardHolder cardHolder = (CardHolder) holder;
            cardHolder.publisher.setText(card.getPublisherName());
            cardHolder.content.setText(TextUtils.isEmpty(card.getContent()) ? card.getTitle() : card.getContent());
        }
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView title;

        SectionHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView;
        }
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView publisher;
        final TextView content;

        CardHolder(View itemView) {
            super(itemView);
            publisher = itemView.findViewById(R.id.card_flow_card_publisher);
            content = itemView.findViewById(R.id.card_flow_card_content);
        }
    }
}
