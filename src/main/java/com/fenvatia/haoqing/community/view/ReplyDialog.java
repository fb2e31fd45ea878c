/*
 * Bottom dialog for writing a comment or reply: an optional quoted comment (avatar, nickname,
 * text), an input capped at 300 characters, and a send button enabled only while the input has
 * text. showSoftMetodAndParam stores an arbitrary sendParam, fills the quote and the hint, shows
 * the dialog and opens the keyboard 100 ms later. Send passes the text and that param to
 * SendCommendListener. dismiss hands the current draft to onLastInputTemp before clearing it. Once
 * setSoftKeyBoardListener has been called, hiding the keyboard also closes the dialog.
 */
package com.fenvatia.haoqing.community.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.common.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.KeyboardVisibilityHelper;

import kotlin.text.StringsKt;

import app.date.StringUtil;

import app.util7.KeyboardUtil;
import app.util7.MaxLengthTextWatcher;
import app.util7.TouchAreaHelper;

import jaldelio.JaldeLio;

import com.fenvatia.haoqing.ui.ActivityStack;

public class ReplyDialog extends Dialog implements TextWatcher, KeyboardVisibilityHelper.KeyboardListener {
    private final Context context;

    private View dialogView;

    private ImageDraweeView mAvatorIv;
    private TextView mNicknameTv;
    private TextView mCommentTv;
    private EditText editText;
    private TextView mSendTv;
    private LinearLayout mCommentLayout;
    private LinearLayout mCommentUserLayout;
    private LinearLayout mBottomLayout;    //评论框区域

    private FrameLayout mContentFl;

    private CommentShowBean commentShowBean; //需展示的被评论人

    private SendCommendListener sendCommendListener;
    private KeyboardVisibilityHelper.KeyboardListener softKeyBoardListener;
    private Object sendParam; //记录任意点击传入的参数

    /**
     * Held in a field so dismiss can cancel a pending post if the dialog closes within the delay.
     */
    private final Runnable keyboardTask=new Runnable() {
        @Override
        public void run() {
            KeyboardUtil.showKeyboard(editText);
        }
    };

    public ReplyDialog(@NonNull Context context) {
        this(context, R.style.dialog);

    }

    /**
     * init runs here in the constructor, so every view exists before onCreate and can be filled
     * before the first show.
     */
    public ReplyDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(com.fenvatia.haoqing.community.R.layout.dialog_bbs_reply, null);

        editText = dialogView.findViewById(com.fenvatia.haoqing.community.R.id.input_ed);
        mSendTv = dialogView.findViewById(com.fenvatia.haoqing.community.R.id.tv_send);
        mCommentLayout = dialogView.findViewById(com.fenvatia.haoqing.community.R.id.ll_comment);
        mContentFl = dialogView.findViewById(com.fenvatia.haoqing.community.R.id.fl_content);

        //被评论人显示部分
        mAvatorIv = dialogView.findViewById(com.fenvatia.haoqing.community.R.id.iv_avator);
        mNicknameTv = dialogView.findViewById(com.fenvatia.haoqing.community.R.id.tv_nickName);
        mCommentTv = dialogView.findViewById(com.fenvatia.haoqing.community.R.id.tv_comment_content);
        mCommentUserLayout = dialogView.findViewById(com.fenvatia.haoqing.community.R.id.ll_comment_user);

        mBottomLayout = dialogView.findViewById(com.fenvatia.haoqing.community.R.id.ll_bottom);

        // The dialog itself watches the text to switch the send button on and off; the length
        // limiter is attached after it.
        editText.addTextChangedListener(this);
        mSendTv.setOnClickListener(v -> {
            //如果点击太快则不往下执行
            if (!TouchAreaHelper.tryAcquire(v.getId(), 1000)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Whitespace-only input is caught here by Kotlin's isBlank and rejected with a toast.
            if (StringsKt.isBlank(editText.getText().toString())) {
                JaldeLio.INSTANCE.makeShortToast("评论不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // This handler neither clears the input nor dismisses the dialog; it only passes the
            // text and the stored param on.
            if (null != sendCommendListener) {
                sendCommendListener.onSendCommend(editText.getText().toString(), sendParam);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBottomLayout.setOnClickListener(v -> {
            //吃掉点击事件
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A tap on the content area outside the bottom panel closes the dialog.
        mContentFl.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Send starts disabled; afterTextChanged and showSoftMetodAndParam enable it again when
        // there is text.
        sendEable(false);

        //字数上限300
        editText.addTextChangedListener(new MaxLengthTextWatcher(editText, 300));
    }

    /**
     * The disabled state is also shown by dropping the button to 30% opacity.
     */
    private void sendEable(boolean enable){
        if(enable){
            mSendTv.setEnabled(true);
            mSendTv.setAlpha(1f);
        }else{
            mSendTv.setEnabled(false);
            mSendTv.setAlpha(0.3f);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because the window rejects feature
        // requests once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        // The window fills the screen, sits at the bottom and has a transparent background, so the
        // inflated layout alone decides what is drawn.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(com.fenvatia.haoqing.community.R.style.reply_dialog_anim);
    }

    @Override
    public void show() {
        super.show();
        //延迟打开软键盘
        ActivityStack.getInstance().getMainHandler().postDelayed(keyboardTask, 100);
    }

    /**
     * 被评论人信息
     */
    public static class CommentShowBean {
        public final String avatarUrl;
        public final String nickname;
        public final String content;
        public final int sex;   //1男

        public CommentShowBean(String avatorUrl, String nickname, String content, int sex) {
            this.avatarUrl = avatorUrl;
            this.nickname = nickname;
            this.content = content;
            this.sex = sex;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public int getSex() {
            return sex;
        }
    }

    /**
     * 点击弹出，打开输入框
     */
    public void showSoftMetodAndParam(CommentShowBean commentShow, Object sendParam, String text) {
        // The param is stored first, so a send uses the one from this call. The hint becomes the
        // reply label plus the nickname, or the generic comment hint when there is no nickname.
        this.sendParam = sendParam;
        setCommentShowUi(commentShow);
        if (commentShow != null && StringUtil.hasValue(commentShow.getNickname())) {
            editText.setHint(context.getResources().getString(com.fenvatia.haoqing.community.R.string.reply) + " " + commentShow.getNickname());
        } else {
            editText.setHint(context.getResources().getString(com.fenvatia.haoqing.community.R.string.bbs_comment_input_hint));
        }
        // A non-empty draft is restored with the cursor at its end, and send is enabled only in
        // that case.
        if (StringUtil.hasValue(text)) {
            editText.setText(text);
            editText.setSelection(text.length());
        }

        sendEable(StringUtil.hasValue(text));
        show();
    }


    /**
     * Registers this dialog with a new KeyboardVisibilityHelper for the activity, not the given
     * listener. Keyboard events therefore pass through keyBoardHide and keyBoardShow here before
     * they reach the caller.
     */
    public void setSoftKeyBoardListener(Activity activity, KeyboardVisibilityHelper.KeyboardListener softKeyBoardListener) {
        this.softKeyBoardListener = softKeyBoardListener;
        KeyboardVisibilityHelper helper = new KeyboardVisibilityHelper(activity);
        helper.setKeyboardListener(this);
    }

    /**
     * 被评论人 ui
     */
    private void setCommentShowUi(CommentShowBean commentShowBean) {
        // Without a bean the quoted-comment block is hidden.
        if (null == commentShowBean) {
            mCommentUserLayout.setVisibility(View.GONE);
            return;
        }

        mCommentUserLayout.setVisibility(View.VISIBLE);

        //设置头像，无头像时按性别显示默认头像
        if (StringUtil.isNullOrEmpty(commentShowBean.getAvatarUrl())) {
            GenderAvatarHelper.setGenderAvatarBg(mAvatorIv, commentShowBean.getSex());
        } else {
            mAvatorIv.loadImage(commentShowBean.getAvatarUrl());
        }

        //昵称
        mNicknameTv.setText(commentShowBean.getNickname() + ":");

        //评论内容
        mCommentTv.setText(commentShowBean.getContent());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable edit) {
        // Runs on every edit, including the setText in clearInput, so the button always tracks the
        // current text.
        sendEable(StringUtil.hasValue(edit.toString()));
    }

    /**
     * Resets text, hint and quoted block; the empty setText also disables send through
     * afterTextChanged.
     */
    public void clearInput() {
        editText.setText("");
        editText.setHint(context.getResources().getString(com.fenvatia.haoqing.community.R.string.bbs_comment_input_hint));
        commentShowBean = null;
        mCommentUserLayout.setVisibility(View.GONE);
    }


    /**
     * 点击区域获取当前的 param 赋值给全局，并关闭键盘 dialog
     *
     * @param editBefore 关闭前是否删除之前输入内容
     */
    public void closeSoftMethodAndParam(boolean editBefore, Object param) {
        // dismiss clears the input in any case. So editBefore only decides whether clearing
        // happens before the draft reaches onLastInputTemp: with true, the saved draft is empty.
        this.sendParam = param;
        if (editBefore) {
            clearInput();
        }
        editText.clearFocus();
        dismiss();
    }


    @Override
    public void keyBoardHide(int height) {
        // When the keyboard hides, the dialog closes if it is open, and the height is then
        // forwarded to the caller's listener.
        if (isShowing()) {
            dismiss();
        }
        if (null != softKeyBoardListener) {
            softKeyBoardListener.keyBoardHide(height);
        }
    }

    @Override
    public void keyBoardShow(int height) {
        if (null != softKeyBoardListener) {
            softKeyBoardListener.keyBoardShow(height);
        }
    }


    /**
     * 发送接口
     */
    public static interface SendCommendListener {
        /**
         * Called from the send button with the raw input text and whatever param was stored last.
         */
        void onSendCommend(String content, Object sendParam);
        /**
         * Called from dismiss with the input text as it stood before being cleared.
         */
        void onLastInputTemp(String content);
    }

    public void setSendCommendListener(SendCommendListener sendCommendListener) {
        this.sendCommendListener = sendCommendListener;
    }

    @Override
    public void dismiss() {
        // The draft must be read before clearInput below empties the input.
        if (null != sendCommendListener) {
            // 保存输入内容
            sendCommendListener.onLastInputTemp(editText.getText().toString());
        }
        // Drops a keyboard request still pending from show, so a quick dismiss does not reopen the
        // keyboard.
        ActivityStack.getInstance().getMainHandler().removeCallbacks(keyboardTask);
        KeyboardUtil.hideKeyboard(editText);   //关闭键盘

        clearInput();
        super.dismiss();
    }


    public EditText getEditText() {
        return editText;
    }

    public void setSendParam(Object sendParam) {
        this.sendParam = sendParam;
    }

    public LinearLayout getmCommentLayout() {
        return mCommentLayout;
    }

}
