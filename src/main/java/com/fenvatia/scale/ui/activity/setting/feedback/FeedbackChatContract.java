/*
 * Declares the two sides of the feedback chat screen. The view shows toasts, loading state, chat
 * items (as a refresh or not) and whether the chat is finished. The presenter loads chat pages by
 * question id and page, sends text, finishes a chat at a given position, and reports the feedback
 * info and finish state.
 */
package com.fenvatia.scale.ui.activity.setting.feedback;

import android.content.Context;

import com.fenvatia.scale.ui.activity.setting.feedback.adapter.FeedbackChatItem;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackTalkBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class FeedbackChatContract {

  public interface FeedbackChatView extends BaseView{
    void showToast(String showText);

    void showLoading(boolean isLoading);

    void showChatList(List<FeedbackChatItem> data, boolean isRefresh);

    void sendMessageSucc(FeedbackTalkBean bean);

    void showIsFinish(boolean isFinish);

    void finishChatSucc(int position);

    Context getContext();
  }

  public interface Presenter extends IBasePresenter{

    void loadChatList();

    void finishChat(int position);

    FeedbackInfoBean getFeedbackInfo();

    void loadChatPage(int questionId,int page);

    void sendMessage(int questionId, String text);

    void loadFinishState();

    boolean isFinish();

  }

}
