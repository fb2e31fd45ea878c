/*
 * Shows one parent comment and its replies in a RecyclerView: position 0 is the parent comment,
 * position 1 is a title row, and each later position shows one child reply. The adapter keeps the
 * parent CommentBean and a list of children. The add, append, remove, set and replace methods
 * change that state and then refresh the list. User actions go to an optional CommentListener and
 * are also reported to the SensorsData click tracker. buildComment writes the current child list
 * back into the parent and returns it.
 */
package app.community;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.view.GenderAvatarHelper;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These three view types come from getItemViewType, which picks them from the position alone:
     * 0, 1, and anything from 2 up.
     */
    public static final int TYPE_COMMENT_HEADER = 0 ;
    public static final int TYPE_TITLE = 1 ;
    public static final int TYPE_CHILD = 2 ;
    /**
     * This is the parent comment. replaceComment swaps it for another object, and addChildComment
     * and removeChildComment change its sub-comment total.
     */
    public CommentBean comment;

    public interface CommentListener {
        void onComment(View view, CommentChildBean comment);
        void reportComment(CommentChildBean comment);
        /**
         * This method receives the parent comment, not a reply, because child rows hide the like
         * layout that triggers it.
         */
        void zanComment(CommentBean itemData);
        void toUser(String userId);
    }

    public final Context context;

    public CommentListener listener;
    /**
     * setChildComments can replace this list with one the caller passes in, and addChildComment
     * replaces it with a new list.
     */
    public List<CommentChildBean> childComments;
    /**
     * This value must be non-null: when a reply has a target user id, equals is called on it.
     */
    public final String currentUserId;

    public CommentAdapter(final Context context, CommentBean comment, String currentUserId) {
        this.context = context;
        this.comment = comment;
        this.currentUserId = currentUserId;
        this.childComments = new ArrayList<>();
    }

    /**
     * Both the parent row and the child rows use this holder, so every bind has to set each
     * visibility it relies on.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView avatarView;
        public TextView nicknameView;
        public TextView contentView;
        public TextView timeView;
        public ZanAnimView likeView;
        public TextView likeCountView;
        public LinearLayout childContainer;
        public LinearLayout likeLayout;

        public CommentViewHolder(@NonNull final View itemView) {
            super(itemView);

            childContainer = itemView.findViewById(R.id.ll_comment_child);
            likeLayout = itemView.findViewById(R.id.ll_like);
            likeView = itemView.findViewById(R.id.iv_like);
            likeCountView = itemView.findViewById(R.id.tv_like_num);
            contentView = itemView.findViewById(R.id.tv_comment_content);
            avatarView = itemView.findViewById(R.id.iv_avator);
            nicknameView = itemView.findViewById(R.id.tv_nickName);
            timeView = itemView.findViewById(R.id.tv_comment_time);
            childContainer.setVisibility(View.GONE);
            // The listener reads the adapter's comment field when the click happens, so it reports
            // whatever parent replaceComment last set.
            likeLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.zanComment(comment);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent row and the child rows inflate the same layout. Only the title row uses its
        // own layout and a holder class from community.ui.
        if (viewType == TYPE_COMMENT_HEADER) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_bbs_knowledge_comment, parent, false);
            return new CommentViewHolder(view);
        } else if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_bbs_knowledge_comment_title, parent, false);
            return new community.ui.CommentViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_bbs_knowledge_comment, parent, false);
            return new CommentViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // The parent comment and the title row come before the child comments
        return this.childComments.size() + 2;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The branch depends only on the position: 0 shows the parent, 1 shows the title, and
        // every other position shows a child.
        if (getItemViewType(position) == TYPE_COMMENT_HEADER) {
            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // When the avatar URL is null or empty, a background based on the sex field is shown
            // instead of a loaded image.
            if(StringUtil.isNullOrEmpty(comment.getAvatarUrl())) {
                GenderAvatarHelper.setGenderAvatarBg(commentViewHolder.avatarView, comment.getSex());
            } else {
                commentViewHolder.avatarView.loadImage(comment.getAvatarUrl());
            }

            commentViewHolder.contentView.setText(comment.getComment());
            // createTime is multiplied by the long 1000L before formatting, so for example 60
            // becomes 60000.
            commentViewHolder.timeView.setText(DateUtils2.formatTimeAgo(comment.getCreateTime()*1000L));
            commentViewHolder.nicknameView.setText(comment.getNickname());
            commentViewHolder.contentView.setText(comment.getComment());
            // INVISIBLE hides a zero count but keeps its space in the layout. The formatted count
            // is set either way.
            if (comment.getZanCount() == 0){
                commentViewHolder.likeCountView.setVisibility(View.INVISIBLE);
            }else {
                commentViewHolder.likeCountView.setVisibility(View.VISIBLE);
            }
            commentViewHolder.likeCountView.setText(NumberUtils.formatCountShort(comment.getZanCount()));
            // The child container is hidden again on every bind because holders are recycled.
            commentViewHolder.childContainer.setVisibility(View.GONE);
            // A like value of 1 means liked. The animation flag is cleared right after use, so
            // later rebinds, such as after scrolling, show the state without replaying the
            // animation.
            commentViewHolder.likeView.showLikeState(comment.getIsZan()==1,comment.isZanAnim() );
            comment.setZanAnim(false);
            // The avatar, nickname and time all open the parent author's profile. Each click reads
            // this.comment at that moment.
            commentViewHolder.avatarView.setOnClickListener(v -> {
                if(this.listener != null) {
                    this.listener.toUser(this.comment.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            commentViewHolder.nicknameView.setOnClickListener(v -> {
                if(this.listener != null) {
                    this.listener.toUser(this.comment.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            commentViewHolder.timeView.setOnClickListener(v -> {
                if(this.listener != null) {
                    this.listener.toUser(this.comment.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (getItemViewType(position)==TYPE_TITLE){
            community.ui.CommentViewHolder commentTitleViewHolder = (community.ui.CommentViewHolder) holder;
            commentTitleViewHolder.commentTitleView.setText(context.getResources().getString(R.string.bbs_comment_all));
            commentTitleViewHolder.commentNumView.setVisibility(View.GONE);
        } else {
            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Positions are shifted by the two leading rows, so position 2 maps to child index 0.
            final CommentChildBean childBean = this.childComments.get(position - 2);
            // Child rows hide the like layout, so replies can't be liked from here.
            commentViewHolder.likeLayout.setVisibility(View.GONE);
            commentViewHolder.childContainer.setVisibility(View.GONE);
            if(StringUtil.isNullOrEmpty(childBean.getAvatarUrl())) {
                GenderAvatarHelper.setGenderAvatarBg(commentViewHolder.avatarView, childBean.getSex());
            } else {
                commentViewHolder.avatarView.loadImage(childBean.getAvatarUrl());
            }

            commentViewHolder.timeView.setText(DateUtils2.formatTimeAgo(childBean.getCreateTime()*1000L));
            commentViewHolder.nicknameView.setText(childBean.getNickname());
            String toNickname = childBean.getToNickname();
            // This local variable hides the comment field. Inside this branch, comment means the
            // reply's text.
            String comment = childBean.getComment();
            // When the reply names a target user, the text is built as the reply label, then the
            // target nickname, then a colon, then the text, and only the nickname is clickable.
            if(StringUtil.hasValue(toNickname)) {
                boolean isToSelf = false;
                // A reply counts as aimed at the current user only when its target id is non-empty
                // and equal to currentUserId.
                if (StringUtil.hasValue(childBean.getToUserId()) && this.currentUserId.equals(childBean.getToUserId())) {
                    isToSelf = true;
                }
                if (isToSelf) {
                    // The suffix is appended before the span bounds are worked out, so the
                    // clickable range also covers it.
                    toNickname = toNickname + this.context.getResources().getString(R.string.bbs_comment_avator);
                }
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                String replyText = this.context.getString(R.string.reply);
                stringBuilder.append(replyText).append(toNickname).append(":").append(comment);
                final int selfColor = this.context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue);
                final int otherColor = this.context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50);
                // A final copy is needed because isToSelf is reassigned, so the anonymous span
                // class can't capture it directly.
                final boolean highlightSelf = isToSelf;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The nickname is drawn in the theme blue when the reply targets the
                        // current user and in the muted text color otherwise, always without an
                        // underline.
                        ds.setColor(highlightSelf ? selfColor : otherColor);
                        ds.setUnderlineText(false);
                    }
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        if(listener != null) {
                            // Tapping the nickname opens the profile of the reply's target user,
                            // not its author.
                            listener.toUser(childBean.getToUserId());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                };
                // The span starts after the reply label and covers only the nickname. For example,
                // a 2-character label and the nickname "Amy" give the range 2 to 5, which leaves
                // out the colon.
                stringBuilder.setSpan(clickableSpan, replyText.length(), replyText.length() + toNickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                commentViewHolder.contentView.setText(stringBuilder);
            } else {
                commentViewHolder.contentView.setText(comment);
            }
            // A tap on the text replies to this child and passes the whole row view. A long press
            // reports the child instead, and returning true uses up the press so no tap follows.
            commentViewHolder.contentView.setOnClickListener(v -> {
                if(this.listener != null) {
                    this.listener.onComment(commentViewHolder.itemView, childBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            commentViewHolder.contentView.setOnLongClickListener(view -> {
                if(this.listener != null) {
                    this.listener.reportComment(childBean);
                }
                return true;
            });

            // LinkMovementMethod is what lets the ClickableSpan receive touches. It is set on
            // every child row, including rows without a span.
            commentViewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());

            // The same reply and report actions are set on the whole row, so touches outside the
            // text also work.
            commentViewHolder.itemView.setOnClickListener(v -> {
                if(this.listener != null) {
                    this.listener.onComment(commentViewHolder.itemView, childBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            commentViewHolder.itemView.setOnLongClickListener(view -> {
                if(this.listener != null) {
                    this.listener.reportComment(childBean);
                }
                return true;
            });
            // The avatar, nickname and time open the reply author's profile (getUserId), while the
            // span opens the target user's profile.
            commentViewHolder.avatarView.setOnClickListener(v -> {
                if(this.listener != null) {
                    this.listener.toUser(childBean.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            commentViewHolder.nicknameView.setOnClickListener(v -> {
                if(this.listener != null) {
                    this.listener.toUser(childBean.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            commentViewHolder.timeView.setOnClickListener(v -> {
                if(this.listener != null) {
                    this.listener.toUser(childBean.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_COMMENT_HEADER;
        }
        else if (position==1){
            return TYPE_TITLE;
        }else {
            return TYPE_CHILD;
        }

    }

    /**
     * The new children are added at the end. Unlike add and remove, this doesn't change the
     * parent's sub-comment total.
     */
    public void appendChildComments(final List<CommentChildBean> childComments) {
        this.childComments.addAll(childComments);
        notifyDataSetChanged();
    }

    /**
     * The new child goes first, ahead of all existing ones, in a fresh list. Any list handed in
     * earlier through setChildComments is no longer the one the adapter uses.
     */
    public void addChildComment(CommentChildBean cc) {
        List<CommentChildBean> temp = new ArrayList<>();
        temp.add(cc);
        temp.addAll(this.childComments);
        this.childComments = temp;
        this.comment.setTotalSubComment(this.comment.getTotalSubComment() + 1);
        notifyDataSetChanged();
    }

    /**
     * The child is matched by id, not by object. When no id matches, neither the list nor the
     * total changes and there is no refresh.
     */
    public void removeChildComment(CommentChildBean cc) {
        int index = indexOfChildComment(cc.getId());
        if(index != -1) {
            this.comment.setTotalSubComment(this.comment.getTotalSubComment() - 1);
            this.childComments.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * This attaches the live child list to the parent and returns the same parent object, not a
     * copy.
     */
    public CommentBean buildComment() {
        this.comment.setSubCommentList(childComments);
        return this.comment;
    }

    /**
     * This is a linear scan that returns the first child with an equal id, or -1. commentId must
     * be non-null because equals is called on it.
     */
    public int indexOfChildComment(String commentId) {
        for(int i = 0; i < this.childComments.size(); i++) {
            CommentChildBean childComment = this.childComments.get(i);
            if(commentId.equals(childComment.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only row 0 is refreshed. The child list is kept as it is, even though the parent has
     * changed.
     */
    public void replaceComment(final CommentBean comment) {
        this.comment = comment;
        notifyItemChanged(0);
    }

    /**
     * The adapter keeps the caller's list itself, so later appends and removals change that same
     * list.
     */
    public void setChildComments(final List<CommentChildBean> childComments) {
        this.childComments = childComments;
        notifyDataSetChanged();
    }

    /**
     * Null is allowed. With no listener, clicks are only reported to the tracker.
     */
    public void setListener(final CommentListener listener) {
        this.listener = listener;
    }
}
