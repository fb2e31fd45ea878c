/*
 * Shows one parent comment followed by its replies. Position 0 is the parent, position 1 is a
 * title row, and each later position p shows childComments[p - 2]. Parent and replies share
 * CommentViewHolder and one layout: the parent row hides the nested-children block, and reply rows
 * also hide the like area. Every user action (open a profile, reply, report, like) goes out
 * through the optional CommentActionListener; when none is set, only the tracking call runs.
 * prependChild and removeChild keep the parent's totalSubComment in step with the list, and
 * getCommentWithChildren writes the current replies back into the parent.
 */
package com.fenvatia.haoqing.community.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeCommentTitleHolder;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.community.view.AvatarPlaceholder;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能作用：评论详情adapter
 */
public class CommendDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_COMMENT = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CHILD = 2;

    private final Context mContext;
    /**
     * Non-null from the constructor; getItemCount reads its size, so setChildren must not be given
     * null.
     */
    private List<CommentChildBean> childComments;
    private CommentBean comment;
    private CommentActionListener listener;
    private final String currentUserId;

    public CommendDetailAdapter(Context context, CommentBean parent, String userId) {
        this.mContext = context;
        this.comment = parent;
        this.currentUserId = userId;
        this.childComments = new ArrayList<>();
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
        // Only row 0 reads the parent comment for display, so only that row is rebound.
        notifyItemChanged(0);
    }

    public void setChildren(List<CommentChildBean> children) {
        this.childComments = children;
        notifyDataSetChanged();
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The two fixed rows are always present: with 3 replies there are 5 items, and with none
        // there are 2.
        return childComments.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type depends only on position, so onBindViewHolder can call this again to pick
        // its branch.
        if (position == 0) {
            return TYPE_COMMENT;
        }
        if (position == 1) {
            return TYPE_TITLE;
        }

        return TYPE_CHILD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_COMMENT) {
            CommentViewHolder h = (CommentViewHolder) holder;

            if (StringUtils.isEmpty(comment.getAvatarUrl())) {
                AvatarPlaceholder.showPlaceholder(h.avatar, comment.getSex());
            } else {
                h.avatar.loadImage(comment.getAvatarUrl());
            }
            h.content.setText(comment.getComment());
            // The long literal keeps the seconds-to-milliseconds multiplication in long arithmetic
            // before formatTime gets it.
            h.time.setText(DateUtils.formatTime(comment.getCreateTime() * 1000L));
            h.nickname.setText(comment.getNickname());
            h.content.setText(comment.getComment());
            // INVISIBLE rather than GONE keeps the count's space, so the like icon stays in place
            // at zero likes.
            if (comment.getZanCount() == 0) {
                h.likeCount.setVisibility(View.INVISIBLE);
            } else {
                h.likeCount.setVisibility(View.VISIBLE);
            }
            h.likeCount.setText(NumberUtils.formatCount(comment.getZanCount()));
            h.childLayout.setVisibility(View.GONE);

            // 点赞状态
            h.likeIcon.setZanState(comment.getIsZan() == 1, comment.isZanAnim());
            comment.setZanAnim(false);

            // The avatar, nickname and time all open the parent author's profile.
            h.avatar.setOnClickListener(v -> {
                if (listener != null) {
                    listener.toUser(comment.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            h.nickname.setOnClickListener(v -> {
                if (listener != null) {
                    listener.toUser(comment.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            h.time.setOnClickListener(v -> {
                if (listener != null) {
                    listener.toUser(comment.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (getItemViewType(position) == TYPE_TITLE) {
            KnowledgeCommentTitleHolder h = (KnowledgeCommentTitleHolder) holder;
            h.titleView.setText(mContext.getResources().getString(R.string.bbs_comment_all));
            // The "all comments" title row hides its count view.
            h.commentNumView.setVisibility(View.GONE);
        } else {
            CommentViewHolder h = (CommentViewHolder) holder;
            // Offsets past the comment and title rows: position 2 maps to reply index 0.
            CommentChildBean child = childComments.get(position - 2);

            // Reply rows hide the like area, so onLikeClick can only be reached from the parent
            // row.
            h.likeLayout.setVisibility(View.GONE);
            h.childLayout.setVisibility(View.GONE);

            if (StringUtils.isEmpty(child.getAvatarUrl())) {
                AvatarPlaceholder.showPlaceholder(h.avatar, child.getSex());
            } else {
                h.avatar.loadImage(child.getAvatarUrl());
            }

            h.time.setText(DateUtils.formatTime(child.getCreateTime() * 1000L));
            h.nickname.setText(child.getNickname());

            String childName = child.getToNickname();
            String childContent = child.getComment();
            if (StringUtils.isNotEmpty(childName)) {
                // A reply aimed at the current user gets the bbs_comment_avator text appended to
                // the target name, and that name is drawn in the theme blue instead of gray.
                boolean isToCurrentUser = StringUtils.isNotEmpty(child.getToUserId()) && currentUserId.equals(child.getToUserId());
                if (isToCurrentUser) {
                    childName = childName + mContext.getResources().getString(R.string.bbs_comment_avator);
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String content = mContext.getString(R.string.reply);
                builder.append(content);
                builder.append(childName);
                builder.append(":").append(childContent);

                int blueColor = mContext.getResources().getColor(R.color.skin_new_theme_blue);
                int grayColor = mContext.getResources().getColor(R.color.theme_text_color_50);
                // The span covers only the target name (with any suffix), not the reply prefix,
                // colon or text: a 2-character prefix and a 4-character name give a span of 2..6.
                int start = content.length();
                int end = start + childName.length();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // setUnderlineText(false) removes the underline that ClickableSpan draws
                        // by default; only the color marks the name.
                        ds.setColor(isToCurrentUser ? blueColor : grayColor);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            // Tapping the name opens the profile of the user being replied to, not
                            // the reply's author.
                            listener.toUser(child.getToUserId());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                };
                builder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                h.content.setText(builder);
            } else {
                h.content.setText(childContent);
            }
            // Tapping the text or the whole row starts a reply to this child; a long press on
            // either reports it, and returning true consumes the press so no click follows.
            h.content.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onComment(h.itemView, child);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            h.content.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.reportComment(child);
                }
                return true;
            });
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan on
            // the target name.
            h.content.setMovementMethod(LinkMovementMethod.getInstance());


            h.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onComment(h.itemView, child);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            h.itemView.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.reportComment(child);
                }
                return true;
            });
            // The avatar, nickname and time open the reply author's own profile.
            h.avatar.setOnClickListener(v -> {
                if (listener != null) {
                    listener.toUser(child.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            h.nickname.setOnClickListener(v -> {
                if (listener != null) {
                    listener.toUser(child.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            h.time.setOnClickListener(v -> {
                if (listener != null) {
                    listener.toUser(child.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_CHILD falls through to the same comment layout, since reply rows reuse
        // CommentViewHolder.
        if (viewType == TYPE_COMMENT) {
            CommentViewHolder h = new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bbs_knowledge_comment, parent, false));
            return h;
        } else if (viewType == TYPE_TITLE) {
            KnowledgeCommentTitleHolder h = new KnowledgeCommentTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bbs_knowledge_comment_title, parent, false));
            return h;
        }
        return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bbs_knowledge_comment, parent, false));
    }

    public void addChildren(List<CommentChildBean> children) {
        this.childComments.addAll(children);
        notifyDataSetChanged();
    }

    /**
     * Builds a new list with the child first rather than inserting in place, so a list given
     * earlier through setChildren is left unchanged; the parent's reply count goes up by one.
     */
    public void prependChild(CommentChildBean child) {
        List<CommentChildBean> children = new ArrayList<>();
        children.add(child);
        children.addAll(childComments);
        childComments = children;
        comment.setTotalSubComment(comment.getTotalSubComment() + 1);
        notifyDataSetChanged();
    }

    /**
     * Matches by id, not by object; if the id is absent, both the list and the reply count stay
     * unchanged.
     */
    public void removeChild(CommentChildBean child) {
        int index = indexOfChild(child.getId());
        if (index != -1) {
            comment.setTotalSubComment(comment.getTotalSubComment() - 1);
            this.childComments.remove(index);
            notifyDataSetChanged();
        }
    }

    public CommentBean getCommentWithChildren() {
        // Stores the adapter's own list in the parent, so later changes made here also show
        // through the returned bean.
        comment.setSubCommentList(childComments);
        return this.comment;
    }

    /**
     * Linear scan that returns the index of the first child whose id equals childId, or -1 if none
     * does.
     */
    public int indexOfChild(String childId) {
        for (int i = 0; i < childComments.size(); i++) {
            CommentChildBean child = childComments.get(i);
            if (childId.equals(child.getId())) {
                return i;
            }
        }
        return -1;
    }

    private class CommentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout childLayout;
        LinearLayout likeLayout;
        ZanAnimView likeIcon;
        TextView likeCount;
        TextView content;
        ImageDraweeView avatar;
        TextView nickname;
        TextView time;


        public CommentViewHolder(View itemView) {
            super(itemView);

            childLayout = itemView.findViewById(R.id.ll_comment_child);
            likeLayout = itemView.findViewById(R.id.ll_like);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likeCount = itemView.findViewById(R.id.tv_like_num);
            content = itemView.findViewById(R.id.tv_comment_content);
            avatar = itemView.findViewById(R.id.iv_avator);
            nickname = itemView.findViewById(R.id.tv_nickName);
            time = itemView.findViewById(R.id.tv_comment_time);

            // Hidden at creation as well as on each bind, because neither row type uses the
            // nested-children block.
            childLayout.setVisibility(View.GONE);

            likeLayout.setOnClickListener(this::onLikeClick);

        }

        /**
         * Always likes the parent comment, whatever row the holder shows; in practice only the
         * parent row shows the like area.
         */
        @SensorsDataInstrumented
        private void onLikeClick(View v) {
            if (listener != null) {
                listener.zanComment(comment);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Implemented by the host screen; each method is called only when a listener has been set.
     */
    public interface CommentActionListener {
        void onComment(View itemView, CommentChildBean child);

        void zanComment(CommentBean comment);

        void reportComment(CommentChildBean comment);

        void toUser(String userId);
    }

}
