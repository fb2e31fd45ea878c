/*
 * Provides a comment box with a send button that posts a comment, or a reply to an earlier
 * comment, for the object set through setCommentParams. Tapping a comment calls
 * setClickCommentBean, which stores the reply target and pre-fills the box with a hint prefix.
 * sendComment builds a CardcommentBean from the logged-in user, removes that prefix and sends the
 * request through AppOkHttpManager. responseHandler then adds the server's id and user tags to the
 * same bean and reports success or failure to the CommentListener. The comment field links each
 * send to its response, and each send replaces it.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import display.DensityUtil;
import app.util7.KeyboardUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.DateUtil;
import app.date.StringUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.UserTags;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReplyView extends FrameLayout implements View.OnClickListener {

    private EditText commentEt;

    private Button sendButton;

    private String objectId;

    /**
     * Bean built by the latest sendComment call; both listener callbacks receive this same
     * instance, so a second send before the first reply arrives replaces it.
     */
    private CardcommentBean comment;

    /**
     * Reply target set by setClickCommentBean; sendComment clears it when the typed text no longer
     * starts with the reply hint.
     */
    private CardcommentBean replyTo;

    private CommentListener commentListener;
    private int objectType;

    public interface CommentListener {
        void commentFailure(CardcommentBean comment);

        void commentSuccess(CardcommentBean comment);
    }

    public ReplyView(Context context) {
        super(context);
        initView(null, 0);
    }

    public ReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public ReplyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    /**
     * 回调
     * @param objectType
     * @param objectId
     * @param commentListener
     */
    public void setCommentParams(int objectType, String objectId, CommentListener commentListener) {
        // objectId must be a decimal integer string, because sendComment parses it with
        // Integer.valueOf and a non-numeric id throws there.
        this.commentListener = commentListener;
        this.objectId = objectId;
        this.objectType = objectType;
    }

    public void sendComment() {
        String content = commentEt.getText().toString();
        // getText().toString() never yields null, so empty text or an unset objectId returns
        // silently without calling either listener method.
        if (objectId == null || content == null || content.length() <= 0) {
            return;
        }
        UserBase userbase = UserManager.getInstance().getUserBase();
        // Without a user base nothing is sent and no callback fires.
        if (userbase == null) {
            return;
        }
        String userName = userbase.getRealName();
        comment = new CardcommentBean();
        comment.setComments(content);
        comment.setCommentsUserAvatarUrl(userbase.getAvatarUrl());
        // A to-user id of -1 and an empty to-user name mean the comment replies to nobody; the
        // reply branch below overwrites both.
        comment.setCommentsToUserId(-1);
        comment.setCreatetime(DateUtil.getCurrentDate());
        comment.setObjectId(Integer.valueOf(objectId));
        comment.setCommentsUserName(userName);
        comment.setCommentsToUserName("");
        comment.setCommentsUserId(UserManager.getInstance().getUserId());
        comment.setCommentsToUserId(-1);
        // This overwrites the DateUtil.getCurrentDate() value set above, so the stored createtime is the
        // epoch-millisecond string.
        comment.setCreatetime("" + System.currentTimeMillis());
        comment.setObjectId(Integer.valueOf(objectId));
        if (replyTo != null) {
            // Reply detection: if the formatted hint is P and the text is P followed by "hi", the
            // target's name, id and avatar are copied and content becomes "hi"; replace removes
            // every occurrence of P, not only the leading one.
            if (content.startsWith(getContext().getString(R.string.comment_user_hint, replyTo.getCommentsUserName()))) {
                comment.setCommentsToUserName(replyTo.getCommentsUserName());
                comment.setCommentsToUserId(replyTo.getCommentsUserId());
                comment.setCommentsToUserAvatarUrl(replyTo.getCommentsUserAvatarUrl());
                try {
                    content = content.replace(getContext().getString(R.string.comment_user_hint, replyTo.getCommentsUserName()), "");
                } catch (Exception e) {
                    return;
                }
                comment.setComments(content);
            } else {
                // The user edited the prefix away, so this is sent as a plain comment and the
                // stale target is not reused later.
                replyTo = null;
            }
        }
        // The arguments are objectType, the handler and request code 506, which the handler checks
        // again, plus "2", objectId, the target id (-1 when none), the target name ("" when none)
        // and the stripped content.
        AppOkHttpManager.getInstance().send(objectType,
                responseHandler,
                506,
                new String[]{"2", objectId, "" + comment.getCommentsToUserId(), comment.getCommentsToUserName(), content});
    }

    private HttpCallback responseHandler = new HttpCallback() {
        @Override
        protected void onSuccess(Object tag, HttpResponse2 response) {
            // With no listener the response is dropped, failures included.
            if (response == null || commentListener == null) return;
            if (response.getResultCode() != ResponseCode.Succeed) {
                commentListener.commentFailure(comment);
                return;
            }
            // Success path: id and userTags from the body's "data" object are written into the
            // pending bean before commentSuccess; a parse exception falls through to
            // commentFailure below.
            if (response.getCode() == 506 && response.getSubCode() == 0) {
                if (comment != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getBody());
                        JSONObject commentObject = jsonObject.getJSONObject("data");
                        if (commentObject != null) {
                            if (commentObject.has("id")) {
                                comment.setId(commentObject.getInt("id"));
                            }
                            if (commentObject.has("userTags")) {
                                JSONArray userTags = commentObject.optJSONArray("userTags");
                                // Uses fastjson to turn the tag array into UserTags objects.
                                List<UserTags> tags = JSON.parseArray(userTags.toString(), UserTags.class);
                                comment.setUserTags(tags);
                            }
                        }
                        commentListener.commentSuccess(comment);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (response.getSubCode() == 801) {
                String content = response.getBody();
                try {
                    String url = URLDecoder.decode(content, "utf-8");
                    JSONObject jsonObject = new JSONObject(url);
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    showMessageDialog(resultObject.getString("msgcn"));
                } catch (Exception e) {

                }
            }
            // Every path that did not return after commentSuccess ends here.
            commentListener.commentFailure(comment);
        }

        @Override
        protected void onFailure(IOException e) {
            super.onFailure(e);
            // Network errors report failure only when a listener is set.
            if (commentListener != null) {
                commentListener.commentFailure(comment);
            }
        }
    };

    public CommentListener getCommentListener() {
        return commentListener;
    }

    public EditText getEditText() {
        return commentEt;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.send_btn) {
            sendComment();
            // The box is cleared and the keyboard hidden even when sendComment returned early, so
            // text typed before setCommentParams is lost.
            resetInput(true);
        }
        // Reports the click to the SensorsData auto-tracker for every click, not only clicks on
        // the send button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setClickCommentBean(CardcommentBean commentBean) {
        // The target is stored before the null check, so a later send can still use it;
        // commentBean must be non-null once the view is built, because its name is read next.
        this.replyTo = commentBean;
        if (commentEt == null)
            return;
        commentEt.setText(getContext().getString(R.string.comment_user_hint, replyTo.getCommentsUserName()));
        // Puts the caret after the pre-filled prefix so typing continues after it.
        commentEt.setSelection(commentEt.getText().length());
    }

    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_reply_view, this, true);
        commentEt = findViewById(R.id.commentEt);
        TypedArray a = this.getContext().obtainStyledAttributes(
                attrs, R.styleable.ReplyView);
        // Index 0 of the ReplyView styleable supplies an optional hint that replaces the layout's
        // default.
        String hint = a.getString(0);
        if (StringUtil.isNotEmpty(hint)) {
            commentEt.setHint(hint);
        }
        // The TypedArray has to be recycled after reading.
        a.recycle();
        sendButton = findViewById(R.id.send_btn);
        sendButton.setOnClickListener(this);
    }

    public void resetInput(boolean isClean) {
        if (isClean) {
            commentEt.setText("");
        }
        commentEt.clearFocus();
        // The keyboard is hidden through the container view with id commentEtLl.
        KeyboardUtil.hideKeyboard(findViewById(R.id.commentEtLl));

    }

    public void showMessageDialog(String message){
        if (StringUtil.isEmpty(message)) {
            // An empty message falls back to a string resource.
            message = getContext().getString(R.string.hotgroup_edit_photo_fail);
        }
        ConfirmDialog dialog = new ConfirmDialog(getContext(), message);
        // The dialog cannot be cancelled or closed by touching outside, and shows no title or
        // no-button, so the yes-button is the only way to close it.
        dialog.setCancelable(false);
        dialog.setIsCanOutCanale(false);
        dialog.setTitleVisible(false);
        dialog.setBtnNoVisible(false);
        // Adds 10 dp of vertical padding to the yes-button, converted to pixels.
        dialog.getYesBtnView().setPadding(0, DensityUtil.dpToPx(10.0F), 0, DensityUtil.dpToPx(10.0F));
        dialog.getYesBtnView().setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }
}
