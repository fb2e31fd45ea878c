/*
 * Shows one feedback thread as a chat list and lets the user reply to it or mark it finished.
 * initView reads the thread id from the launch intent, sets up the adapter and asks the presenter
 * to load the thread. The presenter answers through showLoading, showIsFinish and showChatList. A
 * reply goes out through the presenter and returns in sendMessageSucc, which appends the user's
 * bubble locally. A finish tap goes from the adapter's onFinish to the presenter and back to
 * finishChatSucc. Both callbacks edit the adapter's own item list in place and redisplay it.
 */
package com.fenvatia.scale.ui.activity.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.bindphone.KeyboardUtils2;
import com.fenvatia.scale.ui.activity.setting.feedback.adapter.ChatItem;
import com.fenvatia.scale.ui.activity.setting.feedback.adapter.ChatServiceItem;
import com.fenvatia.scale.ui.activity.setting.feedback.adapter.ChatUserItem;
import com.fenvatia.scale.ui.activity.setting.feedback.adapter.ExpandableChatItem;
import com.fenvatia.scale.ui.activity.setting.feedback.adapter.FeedbackChatAdapter;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackTalkBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

import java.util.List;

public class FeedbackChatActivity extends BaseMVPActivity<FeedbackChatContract.Presenter> implements FeedbackChatContract.View, FeedbackChatAdapter.OnChatFinishListener {

    @BindView(R.id.title)
    CustomTitleView titleView;
    @BindView(R.id.ll_bottom_send)
    LinearLayout mBottomSendLayout;
    @BindView(R.id.ed_send)
    EditText mSendEd;
    @BindView(R.id.layout_send)
    CustomBlockLayout mSendLayout;
    @BindView(R.id.layout_tips)
    CustomBlockLayout mTipLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_tips)
    TextView mFinishTipsTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Owns the displayed item list. sendMessageSucc and finishChatSucc fetch that list with
     * getFeedbackChatDetailList, change it and hand it back through showChatList.
     */
    private FeedbackChatAdapter adapter;
    /**
     * Thread id taken from the launch intent, or 0 when the extra is missing. It is passed with
     * every presenter request on this screen.
     */
    private int feedbackInfoId;

    @Override
    public FeedbackChatContract.Presenter createPresenter() {
        return new FeedbackChatPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_chat;
    }

    /**
     * The extra key written here must match the key initView reads back.
     */
    public static void to(Context context, int feedbackInfoId) {
        Intent intent = new Intent(context, FeedbackChatActivity.class);
        intent.putExtra("feedbackInfoId", feedbackInfoId);
        context.startActivity(intent);
    }

    private void initView() {
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.setStatusBarMode(this, true);

        feedbackInfoId = getIntent().getIntExtra("feedbackInfoId", 0);

        adapter = new FeedbackChatAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView is given the inner adapter returned by getAdapter(), not the
        // FeedbackChatAdapter wrapper itself.
        recyclerView.setAdapter(adapter.getAdapter());
        mPresenter.loadFeedbackChat(feedbackInfoId);

        // Finish taps inside the adapter are delivered to onFinish with the tapped item's
        // position.
        adapter.setFinishChatListener(this);

        mSendEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is only active while there is text to send
                if (StringUtils.isNotEmpty(s.toString())) {
                    mSendLayout.setAlpha(1f);
                    mSendLayout.setEnabled(true);
                } else {
                    mSendLayout.setAlpha(0.4f);
                    mSendLayout.setEnabled(false);
                }
            }
        });
        // Clearing the field makes afterTextChanged run once, so the send block starts dimmed to
        // 0.4 alpha and disabled before the user types.
        mSendEd.setText("");
        recyclerView.setNestedScrollingEnabled(true);
    }

    @OnClick(R.id.layout_send)
    public void sendMessage() {
        // The watcher keeps this view disabled while the field is empty, so normally only
        // non-empty text is sent.
        mPresenter.sendMessage(feedbackInfoId, mSendEd.getText().toString());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void showLoading(boolean isShow) {
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChatList(List<ChatItem> items, boolean isShowSelectTip) {
        adapter.setFeedbackChatDetailList(items);
        adapter.setShowTips(isShowSelectTip);
        adapter.setData(items, isShowSelectTip);
        recyclerView.scrollToPosition(items.size()- 1);
    }

    @Override
    public void sendMessageSucc(FeedbackTalkBean talkBean) {
        // The new bubble goes after every existing item, including the info header at index 0. The
        // tip flag is false because the last item is now the user's own message.
        List<ChatItem> chatItems = adapter.getFeedbackChatDetailList();
        ChatUserItem chatUserItem = new ChatUserItem();
        chatUserItem.setContent(talkBean.getContent());
        chatItems.add(chatUserItem);
        showChatList(chatItems, false);
        // Clearing the field also disables the send block again through the watcher.
        mSendEd.setText("");
    }

    /**
     * A finished thread hides the whole input bar, so no further replies can be typed.
     */
    @Override
    public void showIsFinish(boolean isFinish) {
        if (isFinish) {
            mBottomSendLayout.setVisibility(View.GONE);
        } else {
            mBottomSendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On ACTION_DOWN the keyboard may be hidden before normal dispatch. Every other action goes to
     * the window first and then to onTouchEvent, which is the order the base Activity uses for
     * those actions.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hide the keyboard when a touch starts outside the focused view
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils2.shouldHideKeyboard(this.getCurrentFocus(), event)) {
                KeyboardUtils2.hideKeyboard(mSendEd);
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event))
            return true;
        return onTouchEvent(event);
    }

    @Override
    public void onFinish(int position) {
        // The position is the adapter index of the service reply whose finish control was tapped.
        // It travels through the presenter unchanged and comes back in finishChatSucc.
        mPresenter.finishChat(feedbackInfoId, position);
    }

    @Override
    public void finishChatSucc(int position) {
        List<ChatItem> chatItems = adapter.getFeedbackChatDetailList();
        ChatServiceItem serviceItem = (ChatServiceItem) chatItems.get(position);
        serviceItem.setStatus(2);
        chatItems.set(position, serviceItem);

        FeedbackInfoBean feedbackInfoBean = mPresenter.getFeedbackInfo();
        // This bean is the presenter's own instance, so setting its status to 2 also makes the
        // presenter's isFinish() return true from now on.
        feedbackInfoBean.setStatus(2);

        // The header item is refreshed with the updated info, so it shows the finished status too.
        ExpandableChatItem item0 = (ExpandableChatItem)chatItems.get(0);
        item0.setFeedbackInfo(mPresenter.getFeedbackInfo());
        chatItems.set(0,  item0);

        // The list is redisplayed without the select tip, and the input bar is then hidden.
        showChatList(chatItems, false);
        showIsFinish(true);
    }
}
