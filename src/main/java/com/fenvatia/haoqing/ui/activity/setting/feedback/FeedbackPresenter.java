/*
 * Drives a feedback work-order chat screen. It loads the order's info and message history through
 * FeedbackRepository, turns them into chat items and hands them to the view; it can also send a
 * message or close the chat. Each network call turns the view's loading state on before
 * subscribing and off in both onNext and onError. The feedbackInfo field, set by loadChatList,
 * drives isFinish, and convertTalks and the draft check both read it. Until a load brings back
 * info, the chat counts as finished.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackTalkBean;

import events.AppEventTypes;
import app.feedback.FeedbackRepository;
import feedback.chat.ChatItem;
import feedback.chat.FeedbackDraft;
import feedback.chat.FeedbackItem;
import feedback.chat.UserChatItem;
import app.date.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter implements FeedbackChatContract.FeedbackChatPresenter {

    public final FeedbackChatContract.FeedbackChatView view;
    /**
     * Assigned only when a loadChatList response has a "feedbackInfo" key. A later response
     * without that key leaves the earlier value in place.
     */
    public FeedbackInfoBean feedbackInfo;
    public List<FeedbackTalkBean> talkList;
    /**
     * Header item built from feedbackInfo. It is placed first in the list passed to showChatList.
     */
    public FeedbackItem infoMessage;

    public FeedbackPresenter(FeedbackChatContract.FeedbackChatView view) {
        this.view = view;
    }

    @Override
    public void loadChatList(int workOrderId) {
        view.showLoading(true);
        new FeedbackRepository().getFeedbackChatList2(workOrderId).subscribe(
                new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                        super.onNext(jsonObjectHttpResponse);
                        JSONObject jsonObject = jsonObjectHttpResponse.getData();
                        List<ChatItem> chatList = new ArrayList<>();
                        // When the key is missing, showIsFinish is not called and the list has no
                        // header item.
                        if (jsonObject.containsKey("feedbackInfo")) {
                            JSONObject infoObj = jsonObject.getJSONObject("feedbackInfo");
                            feedbackInfo = JSON.parseObject(infoObj.toJSONString(), FeedbackInfoBean.class);
                            infoMessage = new FeedbackItem();
                            infoMessage.setSelected(false);
                            infoMessage.setFeedbackInfo(feedbackInfo);
                            // Evaluated after feedbackInfo is assigned, so it reflects the status
                            // just parsed.
                            view.showIsFinish(isFinish());
                            chatList.add(infoMessage);
                        }
                        boolean isDraft = false;
                        if (jsonObject.containsKey("talkList")) {
                            JSONArray talkListStr = jsonObject.getJSONArray("talkList");
                            talkList = JSON.parseArray(talkListStr.toJSONString(), FeedbackTalkBean.class);
                            // convertTalks reads isFinish, so this must run after the feedbackInfo
                            // block above has updated the field.
                            List<ChatItem> talks = convertTalks(talkList);
                            // isDraft is true only while the chat is open and the last converted
                            // item is a reply from the other side. For example, talks [other,
                            // self] give false, and [self, other] give true.
                            if (!isFinish() && talks.size() > 0) {
                                // 判断最后一条是否是对方的
                                isDraft = talks.get(talks.size() - 1) instanceof FeedbackDraft;
                            }
                            chatList.addAll(talks);
                        }
                        // The list is shown before loading is hidden, so the spinner stays up
                        // until the items are in place.
                        view.showChatList(chatList, isDraft);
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
    public void init() {

    }

    @Override
    public void sendMessage(int workOrderId, String content) {
        view.showLoading(true);
        new FeedbackRepository().sendFeedbackChatMessage(workOrderId, content).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> logBean) {
                super.onNext(logBean);
                // A response with no result skips the local echo, but loading is still turned off
                // below.
                if (logBean != null && logBean.getResult() != null) {
                    // Builds the sent message locally rather than reloading the thread. It is
                    // marked as the user's own text message, timestamped in seconds to match
                    // FeedbackTalkBean.createTime.
                    FeedbackTalkBean talkBean = new FeedbackTalkBean();
                    talkBean.setContent(content);
                    talkBean.setCreateTime(DateUtils2.nowSeconds());
                    talkBean.setIsSelf(1);
                    talkBean.setMediaType(1);
                    view.sendMessageSucc(talkBean);
                }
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
    public void finishChat(int workOrderId, int removeIndex) {
        view.showLoading(true);
        new FeedbackRepository().finishFeedbackChat(workOrderId).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> logBean) {
                super.onNext(logBean);
                // Loading is hidden before the result check, so the early return still clears the
                // spinner.
                view.showLoading(false);
                if (logBean == null || logBean.getResult() == null) {
                    return;
                }
                // Other listeners on the default EventBus hear about the close before the view
                // removes the item at removeIndex.
                org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.FeedbackFinishEvent());
                view.finishChatSucc(removeIndex);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading(false);
            }
        });
    }

    @Override
    public boolean isFinish() {
        // Status 2 means finished. A missing info object also counts as finished, for example
        // before the first load completes.
        return feedbackInfo == null || feedbackInfo.getStatus() == 2;
    }


    @Override
    public void clear() {

    }

    /**
     * Each talk with isSelf 1 becomes a UserChatItem; any other value becomes a FeedbackDraft with
     * latestReply false. Null or empty input gives a new empty list.
     */
    public final List<ChatItem> convertTalks(List<FeedbackTalkBean> talks) {
        if (talks == null || talks.size() == 0) {
            return new ArrayList<>();
        }
        List<ChatItem> newList = new ArrayList<>();
        for (FeedbackTalkBean talkBean : talks) {
            if (talkBean.getIsSelf() == 1) {
                UserChatItem userChatItem = new UserChatItem();
                userChatItem.setContent(talkBean.getContent());
                newList.add(userChatItem);
            } else {
                FeedbackDraft feedbackDraft = new FeedbackDraft();
                feedbackDraft.setContent(talkBean.getContent());
                feedbackDraft.setLatestReply(false);
                newList.add(feedbackDraft);
            }
        }
        // Only in an open chat, the backward scan flags just the last FeedbackDraft as the latest
        // reply. For example, [other A, self B, other C, self D] flags C only.
        if (!isFinish()) {
            for (int i = newList.size() - 1; i >= 0; i--) {
                ChatItem item = newList.get(i);
                if (item instanceof FeedbackDraft) {
                    ((FeedbackDraft) item).setLatestReply(true);
                    newList.set(i, item);
                    return newList;
                }
            }
        }
        return newList;
    }


    @Override
    public FeedbackInfoBean getFeedbackInfo() {
        return feedbackInfo;
    }
}
