/*
 * Turns a list of feedback chat items into Epoxy models, one per recognised item, with an optional
 * trailing finish tip. Callers pass the list and the tip flag to setData, which runs buildModels.
 * A click on a head model toggles its expanded state and rebuilds from the stored list and flag. A
 * finish click on a service model updates that item, rebuilds without the tip and then calls the
 * FinishChatListener. The stored list and flag must be kept in step with setData through the
 * setters for head clicks to rebuild the right data.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.adapter;

import android.view.View;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.Collections;
import java.util.List;

public class FeedbackChatAdapter extends Typed2EpoxyController<List<FeedbackChatItem>, Boolean> {
    /**
     * Head clicks index into this stored list, not the list last passed to setData, so the two
     * must hold the same items.
     */
    private List<FeedbackChatItem> feedbackChatDetailList = Collections.emptyList();
    private FinishChatListener finishChatListener;
    private boolean isShowTips;

    public interface FinishChatListener {
        void onFinish(int position);
    }

    private void handleExpand(int position) {
        // Negative positions, such as RecyclerView's -1 for a holder that is no longer bound, are
        // ignored.
        if (position < 0) {
            return;
        }
        // The cast assumes the clicked position holds a head item. That holds while this list
        // matches the one the models were built from.
        FeedbackChatHeadItem feedbackChatHeadItem = (FeedbackChatHeadItem) feedbackChatDetailList.get(position);
        feedbackChatHeadItem.setExpand(!feedbackChatHeadItem.isExpand());
        // Rebuilding with the stored flag keeps the finish tip as it was.
        setData(this.feedbackChatDetailList, this.isShowTips);
    }

    public List<FeedbackChatItem> getFeedbackChatDetailList() {
        return this.feedbackChatDetailList;
    }

    public boolean isShowTips() {
        return this.isShowTips;
    }

    public void setFeedbackChatDetailList(List<FeedbackChatItem> list) {
        this.feedbackChatDetailList = list;
    }

    public void setFinishChatListener(FinishChatListener finishChatListener) {
        this.finishChatListener = finishChatListener;
    }

    public void setShowTips(boolean showTips) {
        this.isShowTips = showTips;
    }

    @Override // com.airbnb.epoxy.Typed2EpoxyController
    protected void buildModels(List<FeedbackChatItem> list, Boolean bool) {
        // Model ids are the list index as text, so [head, message, service] gives ids "0", "1" and
        // "2". Items of any other type get no model, but they still use up an index.
        for (int i = 0; i < list.size(); i++) {
            FeedbackChatItem feedbackChatItem = list.get(i);
            if (feedbackChatItem instanceof FeedbackChatHeadItem) {
                FeedbackChatHeadItem feedbackChatHeadItem = (FeedbackChatHeadItem) feedbackChatItem;
                new FeedbackChatHeadModel().id(i + "").item(feedbackChatHeadItem).isExpand(feedbackChatHeadItem.isExpand())
                        .onItemClickListener((model, holder, view, position) -> onHeadItemClick(model, holder, view, position))
                        .addTo(this);
            } else if (feedbackChatItem instanceof FeedbackChatMessageItem) {
                FeedbackChatMessageItem feedbackChatMessageItem = (FeedbackChatMessageItem) feedbackChatItem;
                new FeedbackChatMessageModel().id(i + "").item(feedbackChatMessageItem).addTo(this);
            } else if (feedbackChatItem instanceof FeedbackChatServiceItem) {
                FeedbackChatServiceItem feedbackChatServiceItem = (FeedbackChatServiceItem) feedbackChatItem;
                new FeedbackChatServiceModel().id(i + "").item(feedbackChatServiceItem).status(feedbackChatServiceItem.getStatus())
                        .onFinishClickListener((model, holder, view, position) ->
                                onServiceFinishClick(feedbackChatServiceItem, list, model, holder, view, position))
                        .addTo(this);
            }
        }
        // The tip's fixed id keeps it as one stable model across rebuilds. A null flag would throw
        // here on unboxing.
        if (bool) {
            FeedbackFinishTipModel feedbackFinishTipModel = new FeedbackFinishTipModel();
            feedbackFinishTipModel.id("FeedbackFinishTipHolder_").addTo(this);
        }
    }

    private void onHeadItemClick(FeedbackChatHeadModel feedbackChatHeadModel, FeedbackChatHeadHolder.ItemHolder holder, View view, int position) {
        handleExpand(position);
    }

    // Marks the service item as finished (status 1), rebuilds and notifies the listener
    private void onServiceFinishClick(FeedbackChatServiceItem feedbackChatServiceItem, List list, FeedbackChatServiceModel feedbackChatServiceModel, FeedbackChatServiceHolder.ItemHolder holder, View view, int position) {
        feedbackChatServiceItem.setStatus(1);
        // The item is written back at the clicked position, which assumes the adapter position
        // equals the list index. The tip is always added last, so it never shifts the earlier
        // indices.
        list.set(position, feedbackChatServiceItem);
        // This rebuild hides the finish tip.
        setData(list, false);
        FinishChatListener finishChatListener = this.finishChatListener;
        if (finishChatListener != null) {
            finishChatListener.onFinish(position);
        }
    }
}
