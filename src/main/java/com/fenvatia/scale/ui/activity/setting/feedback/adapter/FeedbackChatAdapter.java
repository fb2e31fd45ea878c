/*
 * Turns a list of chat items plus a show-tips flag into Epoxy models: one head, user or service
 * model per item, in list order and keyed by index, and a finish-tip model last when the flag is
 * true. Clicks feed back in. Tapping a head flips that item's expanded state and rebuilds from the
 * stored list. Finishing a service item marks it, rebuilds without the tip and notifies the
 * listener. The setters only store values and never rebuild, so callers store the list and flag
 * they pass to setData.
 */
package com.fenvatia.scale.ui.activity.setting.feedback.adapter;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.Collections;
import java.util.List;

public class FeedbackChatAdapter extends Typed2EpoxyController<List<ChatItem>, Boolean> {

    /**
     * Starts empty rather than null. buildModels never writes to it, so handleExpand reads
     * whatever the caller last stored here.
     */
    private List<ChatItem> feedbackChatDetailList = Collections.emptyList();
    private OnChatFinishListener finishChatListener;
    private boolean isShowTips;

    /**
     * position is the adapter position Epoxy passes to the click; a negative value means no
     * position and is ignored. The cast assumes the stored list holds an ExpandableChatItem at
     * that index.
     */
    private void handleExpand(int position) {
        if (position < 0) {
            return;
        }
        ExpandableChatItem detailModel = (ExpandableChatItem) feedbackChatDetailList.get(position);
        detailModel.setExpanded(!detailModel.isExpanded());
        // Rebuilding with the stored flag keeps the finish tip as it was.
        setData(feedbackChatDetailList, isShowTips);
    }

    public List<ChatItem> getFeedbackChatDetailList() {
        return feedbackChatDetailList;
    }

    public boolean isShowTips() {
        return isShowTips;
    }

    public void setFeedbackChatDetailList(List<ChatItem> data) {
        feedbackChatDetailList = data;
    }

    public void setFinishChatListener(OnChatFinishListener listener) {
        finishChatListener = listener;
    }

    public void setShowTips(boolean showTips) {
        isShowTips = showTips;
    }

    @Override
    protected void buildModels(List<ChatItem> chatList, Boolean isShowTips) {
        // Ids are the index as a string, so a model's identity follows its place in the list
        // rather than its content.
        for (int i = 0; i < chatList.size(); i++) {
            ChatItem chatItem = chatList.get(i);

            // Items of any other type add no model.
            if (chatItem instanceof ExpandableChatItem) {
                ExpandableChatItem expandableItem = (ExpandableChatItem) chatItem;

                new FeedbackChatHeadHolderModel_()
                        .id("" + i)
                        .expandableItem(expandableItem)
                        .expanded(expandableItem.isExpanded())
                        .openClickListener((model, holder, clickView, position) -> handleExpand(position))
                        .addTo(this);
            } else if (chatItem instanceof ChatUserItem) {
                ChatUserItem userItem = (ChatUserItem) chatItem;
                new FeedbackChatUserHolderModel_()
                        .id("" + i)
                        .userItem(userItem)
                        .addTo(this);

            } else if (chatItem instanceof ChatServiceItem) {
                ChatServiceItem serviceItem = (ChatServiceItem) chatItem;
                new FeedbackChatServiceHolderModel_()
                        .id("" + i)
                        .serviceItem(serviceItem)
                        .finishState(serviceItem.getFinishState())
                        .finishClickListener((model, holder, clickView, position) -> {
                            // State 1 is the confirmed look that FeedbackChatServiceHolder draws
                            // with no click listener. The item is changed in place and written
                            // back, and rebuilding with false also drops the finish tip.
                            serviceItem.setFinishState(1);
                            chatList.set(position, serviceItem);
                            setData(chatList, false);

                            if (finishChatListener != null) {
                                finishChatListener.onFinish(position);
                            }
                        })
                        .addTo(this);
            }
        }

        // The tip has a fixed id and is added after all items, so when shown it is the last model.
        if (isShowTips) {
            new FeedbackFinishTipHolderModel_()
                    .id("FeedbackFinishTipHolder_")
                    .addTo(this);
        }
    }

    public interface OnChatFinishListener {
        void onFinish(int position);
    }
}
