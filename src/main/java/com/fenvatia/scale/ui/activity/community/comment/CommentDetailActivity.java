/*
 * Shows one top-level community comment with its paged replies, and lets the user reply, like, or
 * delete their own replies. It starts either with a full CommentBean passed in the intent or with
 * comment ids, in which case the presenter fetches the comment and calls
 * showCommentDetailAndChild. Network work goes through CommentContract.Presenter, which calls back
 * into the View2 methods here (showMoreCommentUi, commendSucc, delectCommentSucc, zanCommentSucc)
 * to update the CommentChildAdapter. The presenter reads getCommentId and getFromType, so
 * commentBean must be set before any reply page is loaded. Successful changes set dataChanged, and
 * onDestroy then posts the adapter's items on EventBus.
 */
package com.fenvatia.scale.ui.activity.community.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.ui.activity.community.adapter.CommentChildAdapter;
import com.fenvatia.scale.ui.activity.community.bean.CommentBean;
import com.fenvatia.scale.ui.activity.community.bean.CommentChildBean;
import com.fenvatia.scale.ui.activity.community.CommunityEvent;
import com.fenvatia.scale.ui.activity.community.ui.PersonalHomeActivity;
import com.fenvatia.scale.ui.activity.community.view.CommentItemAnimator;
import com.fenvatia.scale.ui.activity.community.view.BottomListDialog;
import com.fenvatia.scale.ui.activity.community.view.CommentInputDialog;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.InputBox;
import com.fenvatia.utils.common.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentDetailActivity extends BaseMVPActivity<CommentContract.Presenter> implements CommentContract.View2,
        CommentChildAdapter.AdapterListener, InputBox.InputBoxListener, CommentInputDialog.InputListener {
    /**
     * Values for the from_type extra; the presenter compares only against FROM_MOMENT, so any
     * other value, including FROM_KNOWLEDGE, selects the knowledge endpoints.
     */
    public static final int FROM_KNOWLEDGE = 0;
    public static final int FROM_MOMENT = 1;
    /**
     * Intent extra keys read in init; the first startActivity overload sets comment_data, the
     * second sets comment_id and child_comment_id instead, and both set author, unique code and
     * from type.
     */
    private static final String EXTRA_COMMENT_DATA = "comment_data";
    private static final String EXTRA_AUTHOR_ID = "author_id";
    private static final String EXTRA_UNIQUE_CODE = "unique_code";
    private static final String EXTRA_FROM_TYPE = "from_type";
    private static final String EXTRA_COMMENT_ID = "comment_id";
    private static final String EXTRA_CHILD_COMMENT_ID = "child_comment_id";

    @BindView(R.id.recycleview)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.target_plan_share_layout)
    RelativeLayout mContentLayout;
    @BindView(R.id.input_ed)
    EditText mInputEd;
    private CommentChildAdapter adapter;

    private BottomListDialog menuDialog;

    /**
     * Unsent draft text reported by the input dialog through onLastInputTemp; it is handed back
     * when the dialog reopens and cleared after a send.
     */
    private String tempInput;

    private CommentInputDialog inputDialog;

    /**
     * The top-level comment on screen; null until the intent supplies it or
     * showCommentDetailAndChild receives it, and getCommentId dereferences it.
     */
    private CommentBean commentBean;
    private String uniqueCode;
    private String authorId;
    private int fromType;

    private String childCommentId;
    private String commentId;

    /**
     * First reply embedded in a comment fetched by id; showMoreCommentUi keeps it pinned at the
     * top of the first page and strips copies of it from every loaded page.
     */
    private CommentChildBean firstChildComment;

    /**
     * Set by the like, send and delete success callbacks; when true, onDestroy broadcasts the
     * adapter's current items.
     */
    private boolean dataChanged = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setupStatusBar(this, true);
        StatusBarUtil.applyStatusBarPadding(mContentLayout);
        init();
    }


    private void createInputDialog() {
        inputDialog = new CommentInputDialog(this);
    }

    /**
     * Asks for confirmation before deleting; only the positive button calls the presenter, whose
     * success callback delectCommentSucc removes the row. Nothing is shown if the activity is
     * already finishing.
     */
    private void showDeleteDialog(final CommentChildBean bean) {
        final ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.course_delect_dialog_title),
                getString(R.string.bbs_comment_delect_dialog_mes));
        dialog
                .setPositiveButton(getString(R.string.sure),
                        (dialog1, which) -> {
                            mPresenter.deleteComment(bean);
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                        })
                .setNegativeButton(getString(R.string.cancel),
                        (dialog12, which) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
                        });

        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void init() {
        createInputDialog();
        // Either comment_data or comment_id is expected; with neither, no adapter is created and
        // nothing is loaded.
        commentBean = (CommentBean) getIntent().getSerializableExtra(EXTRA_COMMENT_DATA);
        authorId = getIntent().getStringExtra(EXTRA_AUTHOR_ID);
        uniqueCode = getIntent().getStringExtra(EXTRA_UNIQUE_CODE);

        // Falls back to FROM_KNOWLEDGE (0) when the extra is missing.
        fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, 0);
        childCommentId = getIntent().getStringExtra(EXTRA_CHILD_COMMENT_ID);
        commentId = getIntent().getStringExtra(EXTRA_COMMENT_ID);

        refreshRecyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mPresenter.loadComments();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mPresenter.setPage(1);
                mPresenter.loadComments();
            }
        });


        // With a full comment, replies load at once; with only an id, the adapter, the reply load
        // and the pinned first reply all wait for showCommentDetailAndChild.
        if (commentBean != null) {
            adapter = new CommentChildAdapter(this, commentBean, authorId);
            refreshRecyclerView.getRecyclerView().setAdapter(adapter);
            adapter.setListener(this);
            // commentBean must be assigned before this call because the presenter asks
            // getCommentId for the id whose replies it pages.
            mPresenter.loadComments();
            inputDialog.setCommentBean(commentBean);
        } else if (StringUtils.isNotEmpty(commentId)) {
            mPresenter.loadCommentDetail(commentId, childCommentId);
        }

        // 设置键盘监听
        inputDialog.setListeners(this, this);
        inputDialog.attachTo(this);
        // The bar's EditText cannot take focus, so tapping it never raises the keyboard here; the
        // click handler opens the input dialog instead.
        mInputEd.setFocusableInTouchMode(false);
        mInputEd.setFocusable(false);
        mInputEd.setOnClickListener(view -> {
            // A user id equal to 199999999 gets the login confirmation dialog instead of the reply
            // input.
            if (UserManager.getInstance().getUserInfo().getUserId() == 199999999) {
                new VisitorInterceptDialog(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).show(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // the comment is not loaded yet
            if (commentBean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Replying from the bar targets the top-level comment; onSendCommend then sends with
            // commentBean's id.
            showInputDialog(new CommentInputDialog.ReplyTarget(commentBean.getAvatarUrl(),
                    commentBean.getNickname(), commentBean.getComment(), commentBean.getSex()), commentBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * Opens the screen with an already loaded comment, so no detail request is made.
     */
    public static void startActivity(Context context, CommentBean commentBean, String authorId, String uniqueCode, int fromType) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_COMMENT_DATA, commentBean);
        intent.putExtra(EXTRA_AUTHOR_ID, authorId);
        intent.putExtra(EXTRA_UNIQUE_CODE, uniqueCode);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        context.startActivity(intent);
    }


    /**
     * Menu for the user's own replies, offering reply and delete; a call while a menu is already
     * showing returns early, so repeated taps cannot stack menus.
     */
    private void showCommentMenu(View anchor, final CommentChildBean commentBean) {
        if (menuDialog != null && menuDialog.isShowing()) {
            return;
        }
        menuDialog = new BottomListDialog(this);
        menuDialog.addItem(getResources().getString(R.string.bbs_reply), 0, (dialog, which) -> {
            // The menu is dismissed before showInputDialog, which refuses to open while the menu
            // is still showing.
            dialog.dismiss();
            showInputDialog(new CommentInputDialog.ReplyTarget(commentBean.getAvatarUrl(),
                    commentBean.getNickname(), commentBean.getComment(), commentBean.getSex()), commentBean);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        })
                .addItem(getResources().getString(R.string.delete), 0, (dialog, which) -> {
                    showDeleteDialog(commentBean);
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
        if (!isFinishing()) {
            menuDialog.show();
        }
    }

    /**
     * Opens the reply input for replyTarget prefilled with the saved draft; object is passed
     * through and comes back as the replyTarget argument of onSendCommend.
     */
    private void showInputDialog(CommentInputDialog.ReplyTarget replyTarget, Object object) {
        // 如果 菜单显示 就不显示输入框
        if (menuDialog != null && menuDialog.isShowing()) {
            return;
        }
        // 输入弹窗
        if (inputDialog.isShowing()) {
            return;
        }
        this.inputDialog.show(replyTarget, object, tempInput);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bbs_comment_child;
    }


    @Override
    public void onComment(View v, final CommentChildBean commentBean) {
        if (UserManager.getInstance().getUserInfo().getUserId() == 199999999) {
            new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onIntercepted(View v) {

                }
            }.intercept(null);
            return;
        }
        // The current user's id is turned into a string for the comparison, e.g. id 42 becomes
        // "42" and matches a reply whose getUserId() is "42".
        if (commentBean.getUserId().equals("" + UserManager.getInstance().getUserId())) {
            showCommentMenu(v, commentBean);
        } else {
            showInputDialog(new CommentInputDialog.ReplyTarget(commentBean.getAvatarUrl(),
                    commentBean.getNickname(), commentBean.getComment(), commentBean.getSex()), commentBean);
        }
    }

    @Override
    public void zanComment(CommentBean commentBean) {
        if (UserManager.getInstance().getUserInfo().getUserId() == 199999999) {
            new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onIntercepted(View v) {

                }
            }.intercept(null);
            return;
        }
        commentBean.setZanAnim(true);
        mPresenter.zanComment(commentBean);
    }

    @Override
    public void onDestroy() {
        // adapter is non-null whenever dataChanged is true, since only the adapter-backed success
        // callbacks set the flag; the broadcast happens before super.onDestroy.
        if (dataChanged) {
            CommunityEvent.CommentChangedEvent event = new CommunityEvent.CommentChangedEvent(adapter.getItems());
            EventBus.getDefault().post(event);
        }

        // Open dialogs are dismissed here so they do not outlive the activity's window.
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }

        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void toUser(String userId) {
        PersonalHomeActivity.goActivity(this, userId);
    }

    @Override
    public void keyBoardShow(int height) {

    }

    @Override
    public void keyBoardHide(int height) {
        // Once the keyboard hides, the input dialog is pointed back at the top-level comment.
        inputDialog.setCommentBean(commentBean);
        inputDialog.hideKeyboard();
    }


    @Override
    public void onLastInputTemp(String s) {
        tempInput = s;
    }


    @Override
    public void onSendCommend(String content, Object replyTarget) {
        if (replyTarget == null) {
            return;
        }
        if (replyTarget instanceof CommentChildBean) {
            mPresenter.sendComment(uniqueCode, ((CommentChildBean) replyTarget).getId(), content);
        } else if (replyTarget instanceof CommentBean) {
            mPresenter.sendComment(uniqueCode, commentBean.getId(), content);
        }

        // Draft and dialog are reset right after the request is issued, before the server answers.
        tempInput = null;
        inputDialog.resetInput(true, commentBean);
    }

    @Override
    public void showErroDialog(String message, boolean isFinish) {
        ConfirmDialog dialog = new ConfirmDialog(this, message);
        dialog.setDialogCancelable(false).setPositiveButton(getString(R.string.sure),
                        (dialog12, which) -> {
                            dialog12.dismiss();
                            if (isFinish) {
                                finish();
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
                        });
        if (!isFinishing()) {
            dialog.show();
        }
    }


    @Override
    public void showCommentDetailAndChild(CommentBean commentBean) {
        this.commentBean = commentBean;
        adapter = new CommentChildAdapter(this, commentBean, authorId);
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        adapter.setListener(this);
        mPresenter.loadComments();
        inputDialog.setCommentBean(commentBean);

        if (commentBean.getSubCommentList() != null &&
                commentBean.getSubCommentList().size() > 0) {
            firstChildComment = commentBean.getSubCommentList().get(0);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public CommentContract.Presenter createPresenter() {
        return new CommentDetailPresenter(this);
    }

    @Override
    public void showMoreCommentUi(List<CommentChildBean> list, int total) {
        if (firstChildComment != null) {
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (firstChildComment.getId().equals(list.get(i).getId())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                list.remove(index);
            }
        }
        if (mPresenter.getPage() == 1) {
            if (firstChildComment != null) {
                list.add(0, firstChildComment);
            }
            adapter.setComments(list);


            // After 200 ms the item animator is swapped to CommentItemAnimator to animate position
            // 2, and 400 ms later the default animator is restored; the null checks stop the
            // delayed tasks from touching views that are gone.
            refreshRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter == null ||
                            refreshRecyclerView == null) {
                        return;
                    }
                    CommentItemAnimator ca = new CommentItemAnimator();
                    refreshRecyclerView.getRecyclerView().setItemAnimator(ca);
                    adapter.notifyItemChanged(2);

                    refreshRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshRecyclerView == null) {
                                return;
                            }
                            refreshRecyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
                        }
                    }, 400);
                }
            }, 200);
        } else {
            adapter.addComments(list);
        }

    }

    @Override
    public PullToRefreshRecyclerView getRefreshRecyclerView() {
        return refreshRecyclerView;
    }

    @Override
    public void zanCommentSucc(CommentBean comment) {
        adapter.updateZan(comment);
        dataChanged = true;
    }

    @Override
    public void commendSucc(CommentChildBean comment) {
        showToast(getString(R.string.bbs_comment_succ));
        dataChanged = true;
        adapter.addComment(comment);
    }

    @Override
    public void delectCommentSucc(CommentChildBean comment) {
        adapter.removeComment(comment);
        dataChanged = true;
    }

    /**
     * Opens the screen from ids only; the comment itself is then fetched through
     * loadCommentDetail.
     */
    public static void startActivity(Context context, String commentId, String
            childId, String authorId, String uniqueCode, int fromType) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        intent.putExtra(EXTRA_CHILD_COMMENT_ID, childId);
        intent.putExtra(EXTRA_AUTHOR_ID, authorId);
        intent.putExtra(EXTRA_UNIQUE_CODE, uniqueCode);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    @Override
    public String getCommentId() {
        return commentBean.getId();
    }

    @Override
    public int getFromType() {
        return fromType;
    }

}
