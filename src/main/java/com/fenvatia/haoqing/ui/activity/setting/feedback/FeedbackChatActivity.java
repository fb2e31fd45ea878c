/*
 * Shows one feedback thread as a chat list and lets the user reply to it or close it; network work
 * goes through the presenter from createPresenter. The feedback id comes from the "feedbackInfoId"
 * extra, is loaded on create, and is passed on every send and finish call. The multi-type adapter
 * renders FeedbackItem with the head binder, FeedbackDraft with the service binder (whose finish
 * tap calls onFinish), UserChatItem for the user's messages, and a trailing finish-tips row. The
 * presenter answers through the view methods, and both success callbacks remove the tips row first
 * because it must stay last.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.fenvatia.haoqing.app.databinding.ActivityFeedbackChatBinding;
import com.fenvatia.haoqing.ui.activity.setting.feedback.adapter.FeedbackChatFinishTipsBean;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackTalkBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.scale.R;

import chat.ChatFinishListener;
import feedback.chat.ChatItem;
import feedback.chat.FeedbackChatFinishTipsBinder;
import feedback.chat.FeedbackChatHeadBinder;
import feedback.chat.FeedbackChatServiceBinder;
import feedback.chat.FeedbackChatUserBinder;
import feedback.chat.FeedbackDraft;
import feedback.chat.FeedbackItem;
import feedback.chat.UserChatItem;

import java.util.List;

import app.date.StringUtil;

import app.util7.KeyboardUtil;
import app.util7.StatusBarUtils;

import app.ui.ViewClickKt;

public class FeedbackChatActivity extends
    BaseMVPViewBindingActivity<FeedbackChatContract.FeedbackChatPresenter, ActivityFeedbackChatBinding> implements FeedbackChatContract.FeedbackChatView,
    ChatFinishListener {
  public BaseBinderAdapter adapter;
  /**
   * Stays 0 until initView reads the extra, and 0 is also the default when the extra is missing.
   */
  public int feedbackId = 0;

  public static void to(Context context,int feedbackId) {
    Intent intent = new Intent(context, FeedbackChatActivity.class);
    intent.putExtra("feedbackInfoId", feedbackId);
    context.startActivity(intent);
  }

  /**
   * On ACTION_DOWN, the keyboard is hidden when the touch falls outside the focused view, and the
   * event is then dispatched normally. Other actions go to the window and then to onTouchEvent,
   * which is the same thing the Activity default does for non-down events.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (KeyboardUtil.isTouchOutside(getCurrentFocus(), ev)) {
        KeyboardUtil.hideKeyboard(binding.edSend);
      }
      return super.dispatchTouchEvent(ev);
    }
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }

  @Override public FeedbackChatContract.FeedbackChatPresenter createPresenter() {
    return new FeedbackPresenter(this);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    StatusBarUtils.setStatusBarTransparent(this);
    StatusBarUtils.setLightStatusBarMode(this, true);
    StatusBarUtils.applyStatusBarPadding(binding.title);
    feedbackId = getIntent().getIntExtra("feedbackInfoId", 0);

    adapter = new BaseBinderAdapter();
    FeedbackChatHeadBinder headBinder = new FeedbackChatHeadBinder();
    // Registers child-click ids so that taps on the expand icon and the finish layout are reported
    // as item child clicks.
    headBinder.addChildClickViewIds(R.id.iv_open);
    adapter.addItemBinder(FeedbackItem.class, headBinder);
    FeedbackChatServiceBinder feedbackChatServiceBinder = new FeedbackChatServiceBinder();
    feedbackChatServiceBinder.addChildClickViewIds(R.id.ll_finish_layout);
    // The service binder reports finish taps to this activity through onFinish, passing the row
    // position.
    feedbackChatServiceBinder.setListener(this);
    adapter.addItemBinder(FeedbackDraft.class, feedbackChatServiceBinder);
    adapter.addItemBinder(UserChatItem.class, new FeedbackChatUserBinder());
    adapter.addItemBinder(FeedbackChatFinishTipsBean.class, new FeedbackChatFinishTipsBinder());

    binding.recycleview.setLayoutManager(new LinearLayoutManager(this));
    binding.recycleview.setAdapter(adapter);

    // Results arrive later through showChatList.
    getMPresenter().loadChatList(feedbackId);

    binding.edSend.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // The send button is dimmed to 0.4 alpha and disabled while StringUtil.hasValue reports the
      // text empty.
      @Override public void afterTextChanged(Editable s) {
        if (StringUtil.hasValue(s.toString())) {
          binding.layoutSend.setAlpha(1f);
          binding.layoutSend.setEnabled(true);
        } else {
          binding.layoutSend.setAlpha(0.4f);
          binding.layoutSend.setEnabled(false);
        }
      }
    });
    // Setting empty text fires afterTextChanged once, so the send button starts out disabled.
    binding.edSend.setText("");
    binding.recycleview.setNestedScrollingEnabled(true);
    // A tap within 1000 ms of the previous one is dropped. The field is cleared only in
    // sendMessageSucc, so a failed send keeps the typed text.
    ViewClickKt.setThrottledClickListener(binding.layoutSend, 1000L, view -> {
      getMPresenter().sendMessage(feedbackId, binding.edSend.getText().toString());
      return null;
    });
  }

  /**
   * Passes the tapped service row position along so finishChatSucc can update that same row.
   */
  @Override public void onFinish(int position) {
    getMPresenter().finishChat(feedbackId, position);
  }

  @Override
  public void finishChatSucc(int position) {

    // Drops a trailing tips row if present: with 5 items and tips at index 4, index 4 is removed.
    // Because the tips row is last, earlier positions such as the one passed in keep their
    // meaning.
    int itemCount = adapter.getData().size();
    if (itemCount > 0) {
      if (adapter.getItem(itemCount - 1) instanceof FeedbackChatFinishTipsBean) {
        adapter.getData().remove(itemCount - 1);
      }
    }
    ((FeedbackDraft) adapter.getItem(position)).setCount(2);
    getMPresenter().getFeedbackInfo().setStatus(2);
    FeedbackItem feedbackItem = (FeedbackItem) adapter.getItem(0);
    feedbackItem.setFeedbackInfo(getMPresenter().getFeedbackInfo());
    // Refreshes the whole list because several rows changed and one was removed directly from the
    // data list.
    adapter.notifyDataSetChanged();

    showIsFinish(true);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void showLoading(boolean show) {
    binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showChatList(List<ChatItem> dataList, boolean isFinish) {
    // The tips row is appended to the list the presenter passed in, so that list must be mutable.
    if (isFinish) {
      dataList.add(new FeedbackChatFinishTipsBean());
    }
    adapter.setList(dataList);
    binding.recycleview.scrollToPosition(dataList.size() - 1);
  }


  @Override public void sendMessageSucc(FeedbackTalkBean talkBean) {
    int itemCount = adapter.getData().size();

    if (itemCount > 0) {
      if (adapter.getItem(itemCount - 1) instanceof FeedbackChatFinishTipsBean) {
        adapter.getData().remove(itemCount - 1);
      }
    }

    // Only the content of the returned bean is shown. Clearing the input afterwards disables the
    // send button again through the text watcher.
    UserChatItem chatItem = new UserChatItem();
    chatItem.setContent(talkBean.getContent());
    adapter.addData(chatItem);
    binding.edSend.setText("");
  }

  /**
   * Only the bottom input bar is toggled; the list stays visible.
   */
  @Override public void showIsFinish(boolean isFinish) {
    if (isFinish) {
      binding.llBottomSend.setVisibility(View.GONE);
    } else {
      binding.llBottomSend.setVisibility(View.VISIBLE);
    }
  }
}
