/*
 * Declares the two-way contract for the feedback chat screen. The view receives loading state, the
 * chat list, send and finish results and toasts. The presenter loads, sends, finishes, reports
 * whether the thread is finished, and exposes the loaded feedback record.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackTalkBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import feedback.chat.ChatItem;

import java.util.List;

public class FeedbackChatContract {

  public interface FeedbackChatView {
    void showLoading(boolean show);

    Context getContext();

    /**
     * When isFinish is true, the chat screen adds to dataList, so callers pass a mutable list.
     */
    void showChatList(List<ChatItem> dataList,boolean isFinish);

    void sendMessageSucc(FeedbackTalkBean talkBean);

    void finishChatSucc(int position);

    void showIsFinish(boolean isFinish);

    /**
     * 提示信息
     */
    void showToast(String msg);
  }

  public interface FeedbackChatPresenter extends BasePresenter2 {
    void loadChatList(int feedbackId);

    void clear();

    void init();

    void sendMessage(int feedbackId, String content);

    void finishChat(int feedbackId, int position);

    boolean isFinish();

    // 获取反馈记录
    FeedbackInfoBean getFeedbackInfo();
  }
}
