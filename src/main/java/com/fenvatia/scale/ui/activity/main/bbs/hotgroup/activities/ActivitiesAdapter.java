package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.activities;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.bean.weightcard.CardActivitiesDetailBean;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotgroupLoadingHelper;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockListAdapter;
import com.scale.yunmaihttpsdk.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A tag activity's page (older-version helper, written from HotgroupActivitiesFragment): the activity's detail (its
 * name and text) on top, then the tag's cards, a row each (the clock lists' rows). The sources give no request for
 * a tag's detail or cards and the program has none, so both loads are answered as failed.
 */
public class ActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String tagName;
    private CardActivitiesDetailBean detail;
    private final List<Card> cards = new ArrayList<>();

    public ActivitiesAdapter(Activity activity, int tagId, String tagName, int entryIndex) {
        this.tagName = tagName;
    }

    public void requestDetail(HttpCallback<CardActivitiesDetailBean> callback) {
        HotgroupLoadingHelper.failLoad(callback);
    }

    public void requestCards(HttpCallback<ArrayList<Card>> callback) {
        HotgroupLoadingHelper.failLoad(callback);
    }

    /** The detail on top; a pulled refresh drops the cards shown so far. */
    public void setDetail(CardActivitiesDetailBean detail, boolean pullRefresh) {
        this.detail = detail;
        if (pullRefresh) {
            cards.clear();
        }
        notifyDataSetChanged();
    }

    public void addCards(ArrayList<Card> more) {
        cards.addAll(more);
        notifyDataSetChanged();
    }

    public void release() {
        cards.clear();
    }

    private int headerCount() {
        return detail == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + cards.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ClockListAdapter.RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClockListAdapter.RowHolder row = (ClockListAdapter.RowHolder) holder;
        if (position < headerCount()) {
            String name = detail.getTagsName() == null ? tagName : detail.getTagsName();
            row.bind(name + "\n" + (detail.getDescription() == null ? "" : detail.getDescription()));
        } else {
            row.bind(cards.get(position - headerCount()));
        }
    }
}
