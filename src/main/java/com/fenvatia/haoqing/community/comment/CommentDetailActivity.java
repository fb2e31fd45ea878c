/*
 * onCreate reads the extras and takes one of two paths. With a ready comment it shows it at once
 * and asks the presenter for the first page of replies. With only an id it asks the presenter to
 * load the comment, which comes back through showCommentDetailAndChild and then follows the same
 * steps. The presenter reports its results through the View2 callbacks (showMoreCommentUi,
 * commendSucc, delectCommentSucc, zanCommentSucc), and each of them updates the adapter. Every
 * successful change sets dataChanged, which onDestroy checks before posting the event. The
 * ReplyDialog hands typed text back through onSendCommend and onLastInputTemp.
 */
package com.fenvatia.haoqing.community.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.databinding.ActivityBbsCommentChildBinding;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.community.view.ReplyDialog;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.community.CommentAdapter;
import app.date.StringUtil;
import app.util2.ClickInterceptListener;
import app.util7.UserInfoUtil;

/**
 * One comment of a moment (fromType 1) or an article (any other fromType) with its replies: the
 * comment on top, the replies below, a page more on pull-up. Tapping the input replies to the
 * comment, tapping a reply offers to answer it, delete it (own reply) or report it. Opened with
 * the comment itself, or with its id (then loaded). Changes go out as a CommentHolder event when
 * the screen closes.
 */
public class CommentDetailActivity extends BaseMVPViewBindingActivity<CommentDetailContract.Presenter, ActivityBbsCommentChildBinding>
        implements CommentDetailContract.View2, ReplyDialog.SendCommendListener {

    /**
     * Extra keys written by both startActivity forms and read back in onCreate. EXTRA_COMMENT_DATA
     * and EXTRA_COMMENT_ID are alternatives: a screen is opened with one or the other.
     */
    private static final String EXTRA_COMMENT_DATA = "comment_data";
    private static final String EXTRA_AUTHOR_ID = "author_id";
    private static final String EXTRA_UNIQUE_CODE = "unique_code";
    private static final String EXTRA_FROM_TYPE = "from_type";
    private static final String EXTRA_COMMENT_ID = "comment_id";

    /**
     * Null until the comment is known, either from the extra or later from
     * showCommentDetailAndChild. While it is null, replies can't be opened or sent.
     */
    private CommentBean commentBean;
    /**
     * Only filled when the screen is opened by id; getCommentId prefers commentBean's id once that
     * exists.
     */
    private String commentId;
    private String authorId;
    private String uniqueCode;
    private int fromType;
    /**
     * Unsent draft reported by the dialog, put back into it on its next opening, and emptied after
     * a reply succeeds.
     */
    private String lastInput = "";
    /**
     * Set by every successful add, delete or like; onDestroy reads it to decide whether to post
     * the updated comment.
     */
    private boolean dataChanged;
    private ReplyDialog replyDialog;
    /**
     * Created in showComment, so it stays null until a comment is shown.
     */
    private CommentAdapter adapter;

    /** Opens the screen for a comment already loaded; its replies are requested page by page. */
    public static void startActivity(Context context, CommentBean commentBean, String authorId, String uniqueCode, int fromType) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        // The comment travels as a Serializable and is read back with getSerializableExtra.
        intent.putExtra(EXTRA_COMMENT_DATA, commentBean);
        intent.putExtra(EXTRA_AUTHOR_ID, authorId);
        intent.putExtra(EXTRA_UNIQUE_CODE, uniqueCode);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    /** Opens the screen for a comment known by id, loaded here (childId, the reply that led here, is not used). */
    public static void startActivity(Context context, String commentId, String childId, String authorId, String uniqueCode, int fromType) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        intent.putExtra(EXTRA_AUTHOR_ID, authorId);
        intent.putExtra(EXTRA_UNIQUE_CODE, uniqueCode);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    @Override
    public CommentDetailContract.Presenter createPresenter() {
        return new CommentDetailPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        commentBean = (CommentBean) intent.getSerializableExtra(EXTRA_COMMENT_DATA);
        commentId = intent.getStringExtra(EXTRA_COMMENT_ID);
        authorId = intent.getStringExtra(EXTRA_AUTHOR_ID);
        uniqueCode = intent.getStringExtra(EXTRA_UNIQUE_CODE);
        // A missing extra gives 0, which counts as an article, not a moment.
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0);

        binding.title.setTitleText(getString(R.string.bbs_comment_detail));
        replyDialog = new ReplyDialog(this);
        replyDialog.setSendCommendListener(this);
        RecyclerView recyclerView = binding.recycleview.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-up is enabled; a pull-down that still fires is closed at once below.
        binding.recycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        binding.recycleview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The presenter keeps the page number, so each pull-up asks for the next page.
                getMPresenter().loadMoreComments();
            }
        });
        // Not focusable, so a tap opens the ReplyDialog instead of the keyboard on this field.
        binding.viewReply.inputEd.setFocusable(false);
        // A visitor is asked to log in first (ClickInterceptListener), as elsewhere in the community.
        binding.viewReply.inputEd.setOnClickListener(new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
            @Override
            public void onValidClick(View v) {
                // While the comment is still loading by id, commentBean is null and reply ignores
                // the tap.
                reply(commentBean);
            }
        });

        // Exactly one path runs; with neither a comment nor an id the screen stays empty.
        if (commentBean != null) {
            showComment(commentBean);
            getMPresenter().loadMoreComments();
        } else if (StringUtil.hasValue(commentId)) {
            getMPresenter().loadCommentDetail(uniqueCode, commentId);
        }
    }

    /** Lists the comment and, below it, its replies: a tap on a reply offers to answer it, a long press reports it. */
    private void showComment(CommentBean bean) {
        // The current user's id is passed as a String, the same form the beans' user ids are
        // compared in.
        adapter = new CommentAdapter(this, bean, String.valueOf(UserInfoUtil.getInstance().getCurrentUser().getUserId()));
        adapter.setListener(new CommentAdapter.CommentListener() {
            @Override
            public void onComment(View view, CommentChildBean comment) {
                showReplyMenu(comment);
            }

            @Override
            public void reportComment(CommentChildBean comment) {
                getMPresenter().reportComment(comment);
            }

            @Override
            public void zanComment(CommentBean itemData) {
                getMPresenter().zanComment(itemData);
            }

            @Override
            public void toUser(String userId) {
                PersonalHomeActivity.goActivity(CommentDetailActivity.this, userId);
            }
        });
        // Replaces any earlier adapter, so a reload through showCommentDetailAndChild starts a
        // fresh list.
        binding.recycleview.getRecyclerView().setAdapter(adapter);
    }

    /** Opens the input for a reply to the comment or to one of its replies. */
    private void reply(Object target) {
        // A tap while the dialog is already open is ignored, as is a null target.
        if (target == null || replyDialog.isShowing()) {
            return;
        }
        ReplyDialog.CommentShowBean showBean;
        // The dialog header quotes whoever is being answered: the reply's author for a reply,
        // otherwise the comment's author.
        if (target instanceof CommentChildBean) {
            CommentChildBean child = (CommentChildBean) target;
            showBean = new ReplyDialog.CommentShowBean(child.getAvatarUrl(), child.getNickname(), child.getComment(), child.getSex());
        } else {
            CommentBean comment = (CommentBean) target;
            showBean = new ReplyDialog.CommentShowBean(comment.getAvatarUrl(), comment.getNickname(), comment.getComment(), comment.getSex());
        }
        // The target rides along with the dialog and comes back as sendParam in onSendCommend,
        // where it picks the id being answered; lastInput restores the draft.
        replyDialog.showSoftMetodAndParam(showBean, target, lastInput);
    }

    /** Answer, delete (own reply) or report for a tapped reply. */
    private void showReplyMenu(CommentChildBean child) {
        BottomDialog menu = new BottomDialog(this);
        menu.addView(getString(R.string.reply), 0, (dialog, which) -> {
            dialog.dismiss();
            reply(child);
        });
        // Ownership is a string match of user ids: user 42 owns a reply whose getUserId is "42".
        if (String.valueOf(UserInfoUtil.getInstance().getCurrentUser().getUserId()).equals(child.getUserId())) {
            menu.addView(getString(com.fenvatia.haoqing.base.view.R.string.delete), 0, (dialog, which) -> {
                dialog.dismiss();
                confirmDelete(child);
            });
        } else {
            menu.addView(getString(R.string.report_share), 0, (dialog, which) -> {
                dialog.dismiss();
                getMPresenter().reportComment(child);
            });
        }
        // Showing a dialog on a finishing Activity can fail for want of a valid window, so the
        // menu is skipped then.
        if (!isFinishing()) {
            menu.show();
        }
    }

    private void confirmDelete(CommentChildBean child) {
        YmDialogYesNo confirm = new YmDialogYesNo(this, getString(com.fenvatia.haoqing.base.view.R.string.prompt), getString(R.string.bbs_comment_delect_dialog_mes));
        confirm.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
            // The row leaves the list only when delectCommentSucc reports success, not when the
            // dialog closes.
            getMPresenter().deleteComment(child);
            confirm.dismiss();
        }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> confirm.dismiss());
        if (!isFinishing()) {
            confirm.show();
        }
    }

    @Override
    public void onSendCommend(String content, Object sendParam) {
        // Nothing is sent for empty text or while the comment is still loading.
        if (commentBean == null || StringUtil.isNullOrEmpty(content)) {
            return;
        }
        // Answering reply "r7" sends toId "r7"; a reply from the input box passes commentBean, so
        // it sends the comment's own id.
        String toId = sendParam instanceof CommentChildBean ? ((CommentChildBean) sendParam).getId() : commentBean.getId();
        getMPresenter().addComment(uniqueCode, toId, content);
    }

    @Override
    public void onLastInputTemp(String content) {
        lastInput = content;
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoadDialog(true);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public int getFromType() {
        return fromType;
    }

    @Override
    public String getCommentId() {
        // Before the detail loads this is the id from the Intent; afterwards it is the loaded
        // comment's id.
        return commentBean != null ? commentBean.getId() : commentId;
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public PullToRefreshRecyclerView getRefreshRecyclerView() {
        return binding.recycleview;
    }

    @Override
    public void showErroDialog(String message, boolean finishPage) {
        YmDialogYesNo dialog = new YmDialogYesNo(this, getString(com.fenvatia.haoqing.base.view.R.string.prompt), message);
        dialog.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (d, which) -> {
            dialog.dismiss();
            if (finishPage) {
                finish();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void showCommentDetailAndChild(CommentBean bean) {
        // Stored first, so that sending, reply targets and onDestroy's event all use the loaded
        // comment.
        commentBean = bean;
        showComment(bean);
        // The page is reset to 1 so that the replies requested next start from the first page.
        getMPresenter().setPageIndex(1);
        getMPresenter().loadMoreComments();
    }

    @Override
    public void showMoreCommentUi(List<CommentChildBean> replies, int total) {
        // Appends below the rows already shown; each call adds one page.
        adapter.appendChildComments(replies);
    }

    @Override
    public void commendSucc(CommentChildBean reply) {
        // The draft is cleared so the next dialog opens empty.
        lastInput = "";
        replyDialog.dismiss();
        // The adapter counts the reply on the comment it shows (commentBean).
        adapter.addChildComment(reply);
        dataChanged = true;
    }

    @Override
    public void delectCommentSucc(CommentChildBean reply) {
        adapter.removeChildComment(reply);
        dataChanged = true;
    }

    @Override
    public void zanCommentSucc(CommentBean bean) {
        adapter.replaceComment(bean);
        dataChanged = true;
    }

    @Override
    public void onDestroy() {
        // Nothing is posted when no change happened or the comment never loaded; otherwise one
        // event goes out however many changes were made.
        if (dataChanged && commentBean != null) {
            EventBus.getDefault().post(new CommunityDataHolder.CommentHolder(commentBean));
        }
        super.onDestroy();
    }
}
