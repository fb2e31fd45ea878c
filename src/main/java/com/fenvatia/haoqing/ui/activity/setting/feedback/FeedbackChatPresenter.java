/*
 * Drives a feedback conversation screen: it loads one feedback record and its message history from
 * FeedbackRepository, turns them into chat items for the view, and sends new messages or closes
 * the conversation. Each request shows the loading indicator first and hides it again when the
 * request completes or fails. The record parsed by loadChatList is kept in feedbackInfo and
 * decides isFinish, which toChatItems, the tip flag and the view's finished state all read.
 * isFinish therefore reports a finished conversation until a response carrying "feedbackInfo"
 * arrives. A successful close posts a FeedbackFinishEvent on the default EventBus before telling
 * the view.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import events.AppEventTypes;
import app.feedback.FeedbackRepository;
import feedback.chat.ChatItem;
import feedback.chat.FeedbackDraft;
import feedback.chat.FeedbackItem;
import feedback.chat.UserChatItem;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackTalkBean;
import app.date.DateUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FeedbackChatPresenter implements FeedbackChatContract.FeedbackChatPresenter {
    private final FeedbackChatContract.FeedbackChatView view;

    /**
     * Set only by loadChatList, and replaced on each load whose response holds "feedbackInfo";
     * while it is null, isFinish returns true.
     */
    private FeedbackInfoBean feedbackInfo;
    private FeedbackItem infoItem;
    private List<FeedbackTalkBean> talkList;

    public FeedbackChatPresenter(FeedbackChatContract.FeedbackChatView view) {
        this.view = view;
    }

    /**
     * Maps each talk entry to a UserChatItem when isSelf is 1 and to a FeedbackDraft otherwise,
     * starting every draft with its latest-reply flag off. Null or empty input gives a new empty
     * list.
     */
    private List<ChatItem> toChatItems(List<FeedbackTalkBean> items) {
        if (items == null || items.size() == 0) {
            return new ArrayList<>();
        }

        List<ChatItem> chatItems = new ArrayList<>();
        for (FeedbackTalkBean talkBean : items) {
            if (talkBean.getIsSelf() == 1) {
                UserChatItem selfMessageItem = new UserChatItem();
                selfMessageItem.setContent(talkBean.getContent());
                chatItems.add(selfMessageItem);
            } else {
                FeedbackDraft otherMessageItem = new FeedbackDraft();
                otherMessageItem.setContent(talkBean.getContent());
                otherMessageItem.setLatestReply(false);
                chatItems.add(otherMessageItem);
            }
        }

        // 替换旧的显示条目
        if (!isFinish()) {
            // Walks backwards and stops at the first FeedbackDraft found, so only the last reply
            // from the other side is flagged. For example, [user, draft, draft, user] flags index
            // 2 only. Nothing is flagged while isFinish is true, which includes the case where
            // feedbackInfo is still null.
            for (int i = chatItems.size() - 1; i >= 0; i--) {
                ChatItem item = chatItems.get(i);
                if (item instanceof FeedbackDraft) {
                    FeedbackDraft itemNew = (FeedbackDraft) item;
                    itemNew.setLatestReply(true);
                    chatItems.set(i, itemNew);
                    break;
                }
            }
        }
        return chatItems;
    }

    @Override
    public void clear() {
    }

    @Override
    public void init() {

    }

    @Override
    public void loadChatList(int feedbackId) {
        view.showLoading(true);
        new FeedbackRepository().getFeedbackChatList2(feedbackId)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        super.onNext(response);
                        JSONObject jsonObject = response.getData();

                        List<ChatItem> showItems = new ArrayList<>();
                        boolean needShowTip = false;
                        // "feedbackInfo" is parsed before "talkList" so that isFinish already
                        // reflects the new status when toChatItems and needShowTip read it.
                        if (jsonObject.containsKey("feedbackInfo")) {
                            JSONObject feedbackInfoJson = jsonObject.getJSONObject("feedbackInfo");
                            feedbackInfo = JSON.parseObject(feedbackInfoJson.toJSONString(), FeedbackInfoBean.class);

                            infoItem = new FeedbackItem();
                            infoItem.setSelected(false);
                            infoItem.setFeedbackInfo(feedbackInfo);

                            view.showIsFinish(isFinish());
                            showItems.add(infoItem);
                        }
                        if (jsonObject.containsKey("talkList")) {
                            JSONArray talkListJson = jsonObject.getJSONArray("talkList");
                            talkList = JSON.parseArray(talkListJson.toJSONString(), FeedbackTalkBean.class);
                            List<ChatItem> list = toChatItems(talkList);
                            // The tip shows only for an open conversation whose last item is a
                            // reply from the other side: [user, draft] gives true and [draft,
                            // user] gives false.
                            needShowTip = !isFinish() && list.size() > 0 && list.get(list.size() - 1) instanceof FeedbackDraft;
                            showItems.addAll(list);
                        }

                        view.showChatList(showItems, needShowTip);
                        view.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading(false);
                    }
                });
    }

    @Override
    public void finishChat(int feedbackId, int timestamp) {
        view.showLoading(true);
        new FeedbackRepository().finishFeedbackChat(feedbackId)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        super.onNext(response);
                        view.showLoading(false);
                        // A null response or result hides the loading indicator without posting
                        // the finish event or notifying the view.
                        if (response == null || response.getResult() == null) {
                            return;
                        }
                        EventBus.getDefault().post(new AppEventTypes.FeedbackFinishEvent());
                        view.finishChatSucc(timestamp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading(false);
                    }
                });
    }

    @Override
    public FeedbackInfoBean getFeedbackInfo() {
        return feedbackInfo;
    }

    @Override
    public boolean isFinish() {
        // Status 2 counts as finished, the same value the history list uses for its finished
        // label.
        return feedbackInfo == null ? true : feedbackInfo.getStatus() == 2;
    }

    @Override
    public void sendMessage(int feedbackId, final String content) {
        view.showLoading(true);
        new FeedbackRepository().sendFeedbackChatMessage(feedbackId, content)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        super.onNext(response);
                        // A null response or result hides the loading indicator and sends nothing
                        // to the view.
                        if (response == null || response.getResult() == null) {
                            view.showLoading(false);
                            return;
                        }
                        FeedbackTalkBean feedbackTalkBean = new FeedbackTalkBean();
                        feedbackTalkBean.setContent(content);
                        feedbackTalkBean.setCreateTime(DateUtils2.nowSeconds());
                        feedbackTalkBean.setIsSelf(1);
                        feedbackTalkBean.setMediaType(1);
                        view.sendMessageSucc(feedbackTalkBean);
                        view.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading(false);
                    }
                });
    }
}
