package com.fenvatia.haoqing.community.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.databinding.ActivityBbsCommentChildBinding;
import com.fenvatia.haoqing.community.databinding.ItemBbsKnowledgeCommentBinding;
import com.fenvatia.haoqing.community.databinding.ItemBbsKnowledgeCommentChildBinding;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.community.view.ReplyDialog;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;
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

    private static final String EXTRA_COMMENT_DATA = "comment_data";
    private static final String EXTRA_AUTHOR_ID = "author_id";
    private static final String EXTRA_UNIQUE_CODE = "unique_code";
    private static final String EXTRA_FROM_TYPE = "from_type";
    private static final String EXTRA_COMMENT_ID = "comment_id";

    private CommentBean commentBean;
    private String commentId;
    private String authorId;
    private String uniqueCode;
    private int fromType;
    private String lastInput = "";
    private boolean dataChanged;
    private ReplyDialog replyDialog;
    private final CommentAdapter adapter = new CommentAdapter();

    /** Opens the screen for a comment already loaded; its replies are requested page by page. */
    public static void startActivity(Context context, CommentBean commentBean, String authorId, String uniqueCode, int fromType) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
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
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0);

        binding.title.setTitleText(getString(R.string.bbs_comment_detail));
        replyDialog = new ReplyDialog(this);
        replyDialog.setSendCommendListener(this);
        RecyclerView recyclerView = binding.recycleview.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        binding.recycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        binding.recycleview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getMPresenter().loadMoreComments();
            }
        });
        binding.viewReply.inputEd.setFocusable(false);
        // A visitor is asked to log in first (ClickInterceptListener), as elsewhere in the community.
        binding.viewReply.inputEd.setOnClickListener(new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
            @Override
            public void onValidClick(View v) {
                reply(commentBean);
            }
        });

        if (commentBean != null) {
            adapter.setComment(commentBean);
            getMPresenter().loadMoreComments();
        } else if (StringUtil.hasValue(commentId)) {
            getMPresenter().loadCommentDetail(uniqueCode, commentId);
        }
    }

    /** Opens the input for a reply to the comment or to one of its replies. */
    private void reply(Object target) {
        if (target == null || replyDialog.isShowing()) {
            return;
        }
        ReplyDialog.CommentShowBean showBean;
        if (target instanceof CommentChildBean) {
            CommentChildBean child = (CommentChildBean) target;
            showBean = new ReplyDialog.CommentShowBean(child.getAvatarUrl(), child.getNickname(), child.getComment(), child.getSex());
        } else {
            CommentBean comment = (CommentBean) target;
            showBean = new ReplyDialog.CommentShowBean(comment.getAvatarUrl(), comment.getNickname(), comment.getComment(), comment.getSex());
        }
        replyDialog.showSoftMetodAndParam(showBean, target, lastInput);
    }

    /** Answer, delete (own reply) or report for a tapped reply. */
    private void showReplyMenu(CommentChildBean child) {
        BottomDialog menu = new BottomDialog(this);
        menu.addView(getString(R.string.reply), 0, (dialog, which) -> {
            dialog.dismiss();
            reply(child);
        });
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
        if (!isFinishing()) {
            menu.show();
        }
    }

    private void confirmDelete(CommentChildBean child) {
        YmDialogYesNo confirm = new YmDialogYesNo(this, getString(com.fenvatia.haoqing.base.view.R.string.prompt), getString(R.string.bbs_comment_delect_dialog_mes));
        confirm.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
            getMPresenter().deleteComment(child);
            confirm.dismiss();
        }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> confirm.dismiss());
        if (!isFinishing()) {
            confirm.show();
        }
    }

    @Override
    public void onSendCommend(String content, Object sendParam) {
        if (commentBean == null || StringUtil.isNullOrEmpty(content)) {
            return;
        }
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
        commentBean = bean;
        adapter.setComment(bean);
        getMPresenter().setPageIndex(1);
        getMPresenter().loadMoreComments();
    }

    @Override
    public void showMoreCommentUi(List<CommentChildBean> replies, int total) {
        adapter.addReplies(replies);
    }

    @Override
    public void commendSucc(CommentChildBean reply) {
        lastInput = "";
        replyDialog.dismiss();
        commentBean.setTotalSubComment(commentBean.getTotalSubComment() + 1);
        adapter.addReplyOnTop(reply);
        dataChanged = true;
    }

    @Override
    public void delectCommentSucc(CommentChildBean reply) {
        commentBean.setTotalSubComment(Math.max(0, commentBean.getTotalSubComment() - 1));
        adapter.removeReply(reply);
        dataChanged = true;
    }

    @Override
    public void zanCommentSucc(CommentBean bean) {
        adapter.notifyItemChanged(0);
        dataChanged = true;
    }

    @Override
    public void onDestroy() {
        if (dataChanged && commentBean != null) {
            EventBus.getDefault().post(new CommunityDataHolder.CommentHolder(commentBean));
        }
        super.onDestroy();
    }

    /** Row 0: the comment; the rows after it: its replies. */
    private class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private CommentBean comment;
        private final List<CommentChildBean> replies = new ArrayList<>();

        void setComment(CommentBean bean) {
            comment = bean;
            replies.clear();
            notifyDataSetChanged();
        }

        void addReplies(List<CommentChildBean> more) {
            int start = getItemCount();
            replies.addAll(more);
            notifyItemRangeInserted(start, more.size());
        }

        void addReplyOnTop(CommentChildBean reply) {
            replies.add(0, reply);
            notifyItemInserted(1);
        }

        void removeReply(CommentChildBean reply) {
            int index = replies.indexOf(reply);
            if (index >= 0) {
                replies.remove(index);
                notifyItemRemoved(index + 1);
            }
        }

        @Override
        public int getItemCount() {
            return comment == null ? 0 : 1 + replies.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewBinding row = viewType == 0
                    ? ItemBbsKnowledgeCommentBinding.inflate(inflater, parent, false)
                    : ItemBbsKnowledgeCommentChildBinding.inflate(inflater, parent, false);
            return new BindingHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                ItemBbsKnowledgeCommentBinding row = (ItemBbsKnowledgeCommentBinding) ((BindingHolder) holder).binding;
                row.ivAvator.loadImageResized(comment.getAvatarUrl(), DensityUtils.dpToPx(holder.itemView.getContext(), 40));
                row.tvNickName.setText(comment.getNickname());
                row.tvCommentContent.setText(comment.getComment());
                row.tvCommentTime.setText(DateUtils2.formatTimeAgo(1000L * comment.getCreateTime()));
                row.tvLikeNum.setVisibility(comment.getZanCount() == 0 ? View.INVISIBLE : View.VISIBLE);
                row.tvLikeNum.setText(NumberUtils.formatCountShort(comment.getZanCount()));
                row.ivLike.showLikeState(comment.getIsZan() == 1, false);
                row.llCommentChild.setVisibility(View.GONE);
                row.llLike.setOnClickListener(v -> getMPresenter().zanComment(comment));
                row.llUser.setOnClickListener(v -> PersonalHomeActivity.goActivity(v.getContext(), comment.getUserId()));
                row.getRoot().setOnClickListener(v -> reply(comment));
                return;
            }
            CommentChildBean child = replies.get(position - 1);
            ItemBbsKnowledgeCommentChildBinding row = (ItemBbsKnowledgeCommentChildBinding) ((BindingHolder) holder).binding;
            // Replies of the author (authorId) carry the author mark after the name.
            String name = child.getNickname();
            if (authorId != null && authorId.equals(child.getUserId())) {
                name += getString(R.string.bbs_comment_avator);
            }
            String text = StringUtil.hasValue(child.getToNickname())
                    ? name + getString(R.string.reply) + child.getToNickname() + ":" + child.getComment()
                    : name + ":" + child.getComment();
            row.tvCommentContent.setText(text);
            row.getRoot().setOnClickListener(v -> showReplyMenu(child));
        }
    }

    /** A row with the binding made when it was inflated. */
    private static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
