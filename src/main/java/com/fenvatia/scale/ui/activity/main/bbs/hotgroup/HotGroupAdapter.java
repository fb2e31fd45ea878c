package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.bean.weightcard.CardGroupBean;
import com.fenvatia.scale.logic.bean.weightcard.Cards;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockListAdapter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.loader.HotGroupCardLoader;
import com.fenvatia.scale.ui.adapter.BaseListAdapter;
import com.scale.yunmaihttpsdk.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot group list's rows (older-version helper, written from HotGroupFragment): the user's clock-in box (501) on
 * top, a row for each card group (500, its title), then the newest cards, a row each (the clock lists' rows). More
 * cards are the next pages of the last group's category, the request the card flow sends for a category (503:
 * category, order, 21 cards, page from 1).
 */
public class HotGroupAdapter extends BaseListAdapter {

    private CardGroupBean cardGroup;
    private final List<Cards> groups = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private int page;

    public void setCardGroup(CardGroupBean group) {
        cardGroup = group;
        notifyDataSetChanged();
    }

    public void setCards(List<Cards> list) {
        groups.clear();
        if (list != null) {
            groups.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addCards(List<Card> more) {
        cards.addAll(more);
        page++;
        notifyDataSetChanged();
    }

    /** Drops the cards loaded so far: the next load asks for the first page again. */
    public void resetData() {
        cards.clear();
        page = 0;
        notifyDataSetChanged();
    }

    public void clear() {
        cardGroup = null;
        groups.clear();
        resetData();
    }

    public void loadMore(HttpCallback<?> callback) {
        if (groups.isEmpty()) {
            HotgroupLoadingHelper.failLoad(callback);
            return;
        }
        Cards last = groups.get(groups.size() - 1);
        HotGroupCardLoader.requestPage(hashCode(), callback, last.getCategoryId(), last.getOrderType(), page + 1);
    }

    public void release() {
        AppOkHttpManager.getInstance().clear(hashCode());
    }

    private int boxCount() {
        return cardGroup == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return boxCount() + groups.size() + cards.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ClockListAdapter.RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClockListAdapter.RowHolder row = (ClockListAdapter.RowHolder) holder;
        int groupStart = boxCount();
        int cardStart = groupStart + groups.size();
        if (position < groupStart) {
            row.bind(cardGroup.getTitle() + "\n" + (cardGroup.getDescription() == null ? "" : cardGroup.getDescription()));
        } else if (position < cardStart) {
            row.bind(groups.get(position - groupStart).getCardsTitle());
        } else {
            row.bind(cards.get(position - cardStart));
        }
        onRowBound(position);
    }
}
