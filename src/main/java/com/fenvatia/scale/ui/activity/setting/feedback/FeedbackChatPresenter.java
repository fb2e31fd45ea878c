/*
 * Fetches a feedback thread, turns its messages into chat items, and sends replies and finish
 * requests for the chat screen. loadFeedbackChat stores the parsed FeedbackInfoBean. isFinish
 * reads that bean to decide whether the input bar, the finish control and the select tip appear.
 * Each request shows loading first and hides it again in both onNext and onError. A successful
 * finish also posts a FeedbackFinishEvent on the default EventBus before telling the view.
 */
package com.fenvatia.scale.ui.activity.setting.feedback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.scale.ui.activity.setting.feedback.adapter.ChatItem;
import com.fenvatia.scale.ui.activity.setting.feedback.adapter.ChatServiceItem;
import com.fenvatia.scale.ui.activity.setting.feedback.adapter.ChatUserItem;
import com.fenvatia.scale.ui.activity.setting.feedback.adapter.ExpandableChatItem;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackTalkBean;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessages;

public class FeedbackChatPresenter implements FeedbackChatContract.Presenter {

    private final FeedbackChatContract.View view;
    /**
     * Null until a load returns a feedbackInfo object, and isFinish reports true while it is null.
     * The activity edits this same instance through getFeedbackInfo.
     */
    private FeedbackInfoBean feedbackInfo;
    private ExpandableChatItem infoItem;
    private List<FeedbackTalkBean> talkList;

    public FeedbackChatPresenter(FeedbackChatContract.View view) {
        this.view = view;
    }

    @Override
    public void init() {

    }

    /**
     * Maps each message by isSelf: the value 1 becomes a user bubble, and any other value becomes
     * a service bubble with its finish control hidden. A null or empty input returns a fresh empty
     * list. For isSelf values [1,0,1,0,1], only the service item at index 3 ends up showing
     * finish.
     */
    private List<ChatItem> convertTalkList(List<FeedbackTalkBean> talkList) {
        if (talkList != null && talkList.size() != 0) {
            List<ChatItem> items = new ArrayList<>();
            for (FeedbackTalkBean talkBean : talkList) {
                if (talkBean.getIsSelf() == 1) {
                    ChatUserItem userItem = new ChatUserItem();
                    userItem.setContent(talkBean.getContent());
                    items.add(userItem);
                } else {
                    ChatServiceItem chatServiceItem = new ChatServiceItem();
                    chatServiceItem.setContent(talkBean.getContent());
                    chatServiceItem.setShowFinish(false);
                    items.add(chatServiceItem);
                }
            }
            // While the chat is open, only the last service reply offers to finish it
            if (!isFinish()) {
                // The loop walks backward and stops at the first service item it meets, so at most
                // one item is flagged.
                for (int i = items.size() - 1; i >= 0; i--) {
                    ChatItem chatItem = items.get(i);
                    if (chatItem instanceof ChatServiceItem) {
                        ChatServiceItem serviceItem = (ChatServiceItem) chatItem;
                        serviceItem.setShowFinish(true);
                        items.set(i, serviceItem);
                        break;
                    }
                }
            }
            return items;
        }
        return new ArrayList<>();
    }

    @Override
    public void loadFeedbackChat(int feedbackInfoId) {
        view.showLoading(true);
        new FeedbackApi().getFeedbackDetail(feedbackInfoId).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                JSONObject resultObject = response.getData();
                List<ChatItem> totalChatList = new ArrayList<>();
                // When present, the header item is added first, and finishChatSucc relies on
                // finding it at index 0.
                if (resultObject.containsKey("feedbackInfo")) {
                    String infoStr = resultObject.getJSONObject("feedbackInfo").toJSONString();
                    feedbackInfo = JSON.parseObject(infoStr, FeedbackInfoBean.class);
                    infoItem = new ExpandableChatItem();
                    infoItem.setExpanded(false);
                    infoItem.setFeedbackInfo(feedbackInfo);
                    // feedbackInfo is assigned just above this call. Calling it earlier would find
                    // null and report the thread as finished.
                    view.showIsFinish(isFinish());
                    totalChatList.add(infoItem);
                }


                // The tip shows only when the thread is open and the last converted item is a
                // service reply. If the last message is the user's, the flag stays false. Without
                // feedbackInfo, isFinish is true, so the flag also stays false.
                boolean isShowSelectTip = false;
                if (resultObject.containsKey("talkList")) {
                    String talkListStr = resultObject.getJSONArray("talkList").toJSONString();
                    talkList = JSON.parseArray(talkListStr, FeedbackTalkBean.class);
                    List<ChatItem> itemTriList = convertTalkList(talkList);
                    if (!isFinish() && itemTriList.size() > 0 && itemTriList.get(itemTriList.size() - 1) instanceof ChatServiceItem) {
                        isShowSelectTip = true;
                    }
                    totalChatList.addAll(itemTriList);
                }


                // This runs even when neither key is in the response; the view then receives an
                // empty list.
                view.showChatList(totalChatList, isShowSelectTip);

                view.showLoading(false);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showLoading(false);
            }
        });
    }

    @Override
    public void sendMessage(int feedbackInfoId, String content) {
        view.showLoading(true);
        new FeedbackApi().sendMessage(feedbackInfoId, content).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                if (response != null && response.getResult() != null) {
                    FeedbackTalkBean talkBean = new FeedbackTalkBean();
                    talkBean.setContent(content);
                    talkBean.setCreateTime(DateUtils2.getCurrentTime());
                    talkBean.setIsSelf(1);
                    talkBean.setMediaType(1);
                    view.sendMessageSucc(talkBean);
                }
                view.showLoading(false);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showLoading(false);
            }
        });
    }

    @Override
    public void clear() {

    }

    @Override
    public FeedbackInfoBean getFeedbackInfo() {
        return feedbackInfo;
    }

    /**
     * Status 2 is the finished state, the same value finishChatSucc writes after a successful
     * finish request.
     */
    @Override
    public boolean isFinish() {
        // Without feedback info the chat is treated as finished
        if (feedbackInfo == null) {
            return true;
        }
        return feedbackInfo.getStatus() == 2;
    }

    @Override
    public void finishChat(int feedbackInfoId, int position) {
        view.showLoading(true);
        // Loading is hidden before the result is checked. The position is handed back unchanged so
        // the view can update the right item.
        new FeedbackApi().finishFeedback(feedbackInfoId).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                view.showLoading(false);
                if (response != null && response.getResult() != null) {
                    // Posted before the view updates. FeedbackHistoryActivity has a @Subscribe
                    // method for this event type that reloads page 1.
                    EventBus.getDefault().post(new EventMessages.FeedbackFinishEvent());
                    view.finishChatSucc(position);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showLoading(false);
            }
        });
    }
}
