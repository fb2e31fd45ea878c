package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newest;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.bean.weightcard.Cards;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockListAdapter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.loader.HotGroupCardLoader;
import com.scale.yunmaihttpsdk.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The newest cards of a card group (older-version helper, written from HotgroupNewestFragment): the page's tags,
 * then its cards, a row each (the clock lists' rows). The pages are the group's category pages, the request the
 * card flow sends for them (503: category, order, 21 cards, page from 1): requestCardPage asks for the first,
 * requestMoreCards for the next.
 */
public class HotgroupNewestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Cards cards;
    private final List<Object> rows = new ArrayList<>();
    private int page;

    public HotgroupNewestAdapter(Activity activity, Cards cards) {
        this.cards = cards;
    }

    public void requestCardPage(HttpCallback<?> callback) {
        request(1, callback);
    }

    public void requestMoreCards(HttpCallback<?> callback) {
        request(page + 1, callback);
    }

    private void request(int pageNo, HttpCallback<?> callback) {
        int categoryId = cards == null ? 0 : cards.getCategoryId();
        int orderType = cards == null ? 0 : cards.getOrderType();
        HotGroupCardLoader.requestPage(hashCode(), callback, categoryId, orderType, pageNo);
    }

    /** The first page: its tags and cards replace the list's rows. */
    public void setCardPage(CardsPage cardsPage, boolean refreshed) {
        rows.clear();
        if (cardsPage.getTags() != null) {
            rows.addAll(cardsPage.getTags());
        }
        if (cardsPage.getCards() != null) {
            rows.addAll(cardsPage.getCards());
        }
        page = 1;
        notifyDataSetChanged();
    }

    /** The next page's cards, after the others. */
    public void addCards(ArrayList<Card> more) {
        int start = rows.size();
        rows.addAll(more);
        page++;
        notifyItemRangeInserted(start, more.size());
    }

    public void release() {
        AppOkHttpManager.getInstance().clear(hashCode());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ClockListAdapter.RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        ((ClockListAdapter.RowHolder) holder).bind(row instanceof TagItem ? ((TagItem) row).getName() : row);
    }
}
