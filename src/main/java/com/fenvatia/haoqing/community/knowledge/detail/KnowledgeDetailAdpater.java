/*
 * RecyclerView adapter that renders the comment list under a knowledge article. Each row shows the
 * avatar, a VIP logo or worn medal, the text, the like state, the age and up to two inline
 * replies. Callers fill and change the list with setDatas, addComment, appendComments,
 * removeComment and updateComment. Nothing is shown until setAuthorId supplies the author id,
 * which reply rendering needs to mark the author. Every user action in a row is forwarded to the
 * single CommentListener, except that a visitor's tap is first routed to a login interceptor.
 */
package com.fenvatia.haoqing.community.knowledge.detail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.view.GenderAvatarHelper;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;
import app.logging.FileLogger;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import medal3.MedalService;
import medal3.ServiceLocatorKt;

public class KnowledgeDetailAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows and resolving strings and colors, and passed to the medal share
     * dialog.
     */
    public final Context context;
    /**
     * Optional receiver of row actions; every dispatch checks it for null, so an unset listener
     * turns clicks into no-ops.
     */
    public CommentListener commentListener;
    /**
     * Backing list; setDatas stores the caller's list by reference, so later removeComment and
     * appendComments mutate that same list.
     */
    public List<CommentBean> comments;
    /**
     * Id of the article's author; while null, getItemCount reports zero rows, which keeps
     * createChildCommentView from calling equals on a null author id.
     */
    public String authorId;
    /**
     * Icon sizes in pixels, converted once here so that binding and applyMedalSize do no density
     * math per row.
     */
    public final int iconSize15;
    public final int iconSize16;
    public final int iconSize18;
    public final int iconSize21;
    public final int iconSize30;

    public KnowledgeDetailAdpater(Context context) {
        this.context = context;
        comments = new ArrayList<>();
        iconSize15 = DensityUtils.dpToPx(context, 15);
        iconSize16 = DensityUtils.dpToPx(context, 16);
        iconSize18 = DensityUtils.dpToPx(context, 18);
        iconSize21 = DensityUtils.dpToPx(context, 21);
        iconSize30 = DensityUtils.dpToPx(context, 30);
    }

    /**
     * Replaces the whole list and redraws every row; the list must be non-null, because
     * getItemCount calls size on it.
     */
    public void setDatas(List<CommentBean> comments) {
        this.comments = comments;
        this.notifyDataSetChanged();
    }

    /**
     * Puts the new comment at the top by building a fresh list: the comment at index 0, followed
     * by the old entries. The previous list object is left unchanged. The logging call's toString
     * makes a null comment throw here.
     */
    public void addComment(CommentBean comment) {
        FileLogger.debug("lumi", "addComment = " + comment.toString());
        List<CommentBean> tempComments = new ArrayList<>();
        tempComments.add(comment);
        tempComments.addAll(comments);
        comments = tempComments;
        this.notifyDataSetChanged();
    }

    /**
     * Finds the comment by id and removes only the first match; an unknown id changes nothing and
     * triggers no redraw.
     */
    public void removeComment(CommentBean comment) {
        int index = indexOfComment(comment.getId());
        if (index != -1) {
            comments.remove(index);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Swaps in the new object at the matching index and redraws only that row; an unknown id is
     * ignored.
     */
    public void updateComment(CommentBean comment) {
        int index = indexOfComment(comment.getId());
        if (index != -1) {
            comments.set(index, comment);
            this.notifyItemChanged(index);
        }
    }

    /**
     * Adds a page of comments to the end of the current list; the incoming list must be non-null.
     */
    public void appendComments(List<CommentBean> comments) {
        this.comments.addAll(comments);
        this.notifyDataSetChanged();
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    /**
     * Linear scan that returns the index of the first comment whose id equals the argument, or -1.
     * The argument must be non-null, since equals is called on it.
     */
    public int indexOfComment(String id) {
        for (int i = 0; i < this.comments.size(); i++) {
            if (id.equals(this.comments.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Callbacks through which the adapter hands every row action to its owner.
     */
    public interface CommentListener {

        void onComment(View view, CommentBean commentBean);

        void reportComment(CommentBean commentBean);

        /**
         * The index is the adapter position captured when the row was bound, so the receiver can
         * pass it back to updateCommentAt.
         */
        void zanComment(CommentBean commentBean, int index);

        void moreComment(CommentBean commentBean, String authorId);

        void toUser(String userId);
    }

    /**
     * Setting the author id refreshes every row, because it switches the item count away from zero
     * and changes how author replies are styled.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
        this.notifyDataSetChanged();
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public int getItemCount() {
        // With no author id the list stays empty, even when comments are loaded.
        if (authorId == null) {
            return 0;
        }
        return comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, so viewType is not consulted.
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bbs_knowledge_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Defensive guard; a null entry at the position also leaves the recycled row as it was.
        if (comments == null) {
            return;
        }
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        final CommentBean commentBean = comments.get(position);
        if (commentBean == null) {
            return;
        }

        // Recycled holders still hold the reply views of their previous comment, so these are
        // cleared before the new ones are added.
        viewHolder.childContainer.removeAllViews();

        //子评论总数
        final int commentTotalSize = commentBean.getTotalSubComment();

        // With no avatar URL, a background chosen by the commenter's sex stands in for the photo.
        if (StringUtil.isNullOrEmpty(commentBean.getAvatarUrl())) {
            GenderAvatarHelper.setGenderAvatarBg(viewHolder.avatarView, commentBean.getSex());
        } else {
            viewHolder.avatarView.loadImage(commentBean.getAvatarUrl());
        }
        //-----------------------------------------------勋章-----------------------------------------------
        // 勋章显示规则：优先显示VIP或会籍的logo，没有时再显示用户佩戴的勋章
        viewHolder.medalLayout.setVisibility(View.GONE);
        viewHolder.medalLayout.setOnClickListener(null);
        viewHolder.medalLayout.setClickable(false);
        boolean isShowMember = false;
        // A member logo is shown only for vipType 1 or 2 that also has a non-empty logo. For
        // example, vipType 1 without a logo falls through to the worn-medal branch.
        if (commentBean.getVipType() == 2 || commentBean.getVipType() == 1) {
            if (StringUtil.hasValue(commentBean.getVipLogo())) {
                isShowMember = true;
            }
        }

        // Resizes the icon before loading, so the image request below matches the new frame.
        viewHolder.applyMedalSize(isShowMember, commentBean.getVipType());

        MedalBean medalBean = commentBean.getWearMedal();
        if (isShowMember) {
            viewHolder.medalLayout.setVisibility(View.VISIBLE);
            viewHolder.medalBackground.setVisibility(View.INVISIBLE);
            viewHolder.medalNameText.setVisibility(View.GONE);
            viewHolder.medalNameBackground.setVisibility(View.GONE);
            // VIP type 1 loads the logo at the 30dp size, and type 2 at 16dp, matching the frame
            // applyMedalSize just set.
            viewHolder.medalIcon.loadImageResized(commentBean.getVipLogo(), commentBean.getVipType() == 1 ? iconSize30 : iconSize16);
        } else {
            // When there is no member logo, the worn medal is shown only if one exists and has an
            // icon; otherwise the whole medal area is hidden.
            if (medalBean != null) {
                viewHolder.medalLayout.setVisibility(View.VISIBLE);
                viewHolder.medalBackground.setVisibility(View.VISIBLE);
                viewHolder.medalNameText.setVisibility(View.VISIBLE);
                viewHolder.medalNameBackground.setVisibility(View.VISIBLE);
                if (medalBean.getIcon() != null) {
                    viewHolder.medalIcon.loadImageResized(medalBean.getIcon(), DensityUtils.dpToPx(context, 20));
                    String name = medalBean.getName();
                    // A positive level is formatted into the name through the medal_level_name
                    // pattern, which takes the name and then the level; level 0 or below shows the
                    // bare name.
                    if (medalBean.getLevel() > 0) {
                        name = String.format(context.getString(R.string.medal_level_name), medalBean.getName(), medalBean.getLevel());
                    }
                    viewHolder.medalNameText.setText(name);

                    viewHolder.medalLayout.setOnClickListener((v)-> {
                         // The commenter's user id is parsed as an int here, so a non-numeric id
                         // makes parseInt throw when the medal is tapped.
                         ServiceLocatorKt.resolve(MedalService.DEFAULT).showShareDialog(KnowledgeDetailAdpater.this.context, Integer.parseInt(commentBean.getUserId()), 0, "勋章");
                     }
                    );
                } else {
                    viewHolder.medalLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.medalLayout.setVisibility(View.GONE);
            }
        }
        //------------------------------------------------------------------------------------------

        viewHolder.nicknameText.setText(commentBean.getNickname());
        viewHolder.commentText.setText(commentBean.getComment());
        // INVISIBLE rather than GONE keeps the space of the like counter, so the layout does not
        // shift when the count moves between 0 and 1.
        if (commentBean.getZanCount() == 0) {
            viewHolder.likeCountText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.likeCountText.setVisibility(View.VISIBLE);
        }
        viewHolder.likeCountText.setText(NumberUtils.formatCountShort(commentBean.getZanCount()));
        // createTime is scaled by 1000 into milliseconds for the formatter. The long literal keeps
        // the multiplication in long arithmetic, so large second values cannot overflow int.
        viewHolder.timeText.setText(DateUtils2.formatTimeAgo(1000L * commentBean.getCreateTime()));

        List<CommentChildBean> subComments = commentBean.getSubCommentList();
        if (subComments == null || subComments.size() == 0) {
            viewHolder.childContainer.setVisibility(View.GONE);
        } else {
            viewHolder.childContainer.setVisibility(View.VISIBLE);
            // At most the first two replies are drawn inline; for example, a list of five replies
            // yields two child views.
            int childSize = subComments.size() >= 2 ? 2 : subComments.size();
            for (int i = 0; i < childSize; i++) {
                viewHolder.childContainer.addView(createChildCommentView(context, commentBean, subComments.get(i), authorId));
            }

            // The "more" row depends on the comment's reported total and not on the list size. For
            // example, a total of 7 with 2 replies delivered gives two replies plus the more link,
            // while a total of 2 gives none.
            if (commentTotalSize > 2) {
                viewHolder.childContainer.addView(createMoreCommentView(context, commentBean, authorId));
            }
        }

        // 游客身份（用户id为199999999）需先登录
        viewHolder.itemView.setOnClickListener(view -> {
            // Visitors are routed to the login interceptor; the listener is not called for them.
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                new CommentClickIntercept(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
                return;
            }
            if (commentListener != null) {
                commentListener.onComment(viewHolder.itemView, commentBean);
            }
        });

        // Long press is always consumed by returning true, so it never also fires the row's click
        // listener.
        viewHolder.itemView.setOnLongClickListener(view -> {
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                new CommentLongClickIntercept(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
                return true;
            }
            if (commentListener != null) {
                commentListener.reportComment(commentBean);
            }
            return true;
        });

        // Tapping the reply area opens the full reply list for this comment, with the same visitor
        // gate as the row click.
        viewHolder.childContainer.setOnClickListener(view -> {
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                new MoreCommentIntercept(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
                return;
            }
            if (commentListener != null) {
                commentListener.moreComment(commentBean, authorId);
            }
        });


        // The second argument requests an animated transition. The flag is cleared right after, so
        // the animation plays on this bind only and later rebinds show the like state without
        // animation.
        viewHolder.likeIcon.showLikeState(commentBean.getIsZan() == 1,commentBean.isZanAnim() );
        commentBean.setZanAnim(false);
        viewHolder.likeLayout.setOnClickListener(view -> {
            // The click is dropped whenever TouchAreaHelper.tryAcquireDefault returns false for
            // this view's id.
            if (!TouchAreaHelper.tryAcquireDefault(view.getId())) {
                return;
            }
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                new ZanIntercept(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
                return;
            }
            if (commentListener != null) {
                // Passes the bind-time position, so the owner can later refresh the row through
                // updateCommentAt.
                commentListener.zanComment(commentBean, position);
            }
        });

        // Avatar, nickname and time each open the commenter's profile through dispatchToUser.
        viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchToUser(commentBean.getUserId());
            }
        });

        viewHolder.nicknameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchToUser(commentBean.getUserId());
            }
        });

        viewHolder.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchToUser(commentBean.getUserId());
            }
        });

        // 最后一条隐藏分割线
        if (position == getItemCount() - 1) {
            // Only the last row hides its divider; other rows set it back to VISIBLE, because a
            // recycled holder may still have it hidden.
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }  else{
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the row's views, looked up once. The medal views come from a layout in another
     * module's R class, so these fields may be null if that include is absent, which
     * applyMedalSize checks for medalIcon.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout childContainer;
        public LinearLayout likeLayout;
        public ZanAnimView likeIcon;
        public TextView likeCountText;
        public TextView commentText;
        public ImageDraweeView avatarView;
        public TextView nicknameText;
        public TextView timeText;
        public View divider;
        public ConstraintLayout medalLayout;
        public ImageDraweeView medalIcon;
        public TextView medalNameText;
        public ImageView medalNameBackground;
        public ImageView medalBackground;

        public CommentViewHolder(View itemView) {
            super(itemView);
            childContainer = itemView.findViewById(R.id.ll_comment_child);
            likeLayout = itemView.findViewById(R.id.ll_like);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likeCountText = itemView.findViewById(R.id.tv_like_num);
            commentText = itemView.findViewById(R.id.tv_comment_content);
            avatarView = itemView.findViewById(R.id.iv_avator);
            nicknameText = itemView.findViewById(R.id.tv_nickName);
            timeText = itemView.findViewById(R.id.tv_comment_time);
            divider = itemView.findViewById(R.id.line);

            medalIcon = itemView.findViewById(com.fenvatia.scale.R.id.iv_medal);
            medalBackground = itemView.findViewById(com.fenvatia.scale.R.id.iv_medal_bg);
            medalNameText = itemView.findViewById(com.fenvatia.scale.R.id.tv_medal_name);
            medalNameBackground = itemView.findViewById(com.fenvatia.scale.R.id.medalNameTvBg);
            medalLayout = itemView.findViewById(com.fenvatia.scale.R.id.medalLayout);//勋章布局
        }

        /**
         * Sets the icon's width and height and the background's width in the medal frame.
         * Non-member rows get an 18dp icon on a 21dp background. vipType 1 gets a 30x15dp icon on
         * a 30dp background, vipType 2 a 16dp icon on 16dp, and any other member type 18dp on
         * 18dp. It returns early unless the icon sits in a ConstraintLayout.
         */
        public final void applyMedalSize(boolean showAsMember, int vipType) {
            if (medalIcon == null || !(medalIcon.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
                return;
            }
            ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) medalIcon.getLayoutParams();
            int backgroundSize;
            if (!showAsMember) {
                iconParams.width = iconSize18;
                iconParams.height = iconSize18;
                medalIcon.setLayoutParams(iconParams);
                backgroundSize = iconSize21;
            } else if (vipType == 1) {
                iconParams.width = iconSize30;
                iconParams.height = iconSize15;
                medalIcon.setLayoutParams(iconParams);
                backgroundSize = iconSize30;
            } else if (vipType == 2) {
                iconParams.width = iconSize16;
                iconParams.height = iconSize16;
                medalIcon.setLayoutParams(iconParams);
                backgroundSize = iconSize16;
            } else {
                iconParams.width = iconSize18;
                iconParams.height = iconSize18;
                medalIcon.setLayoutParams(iconParams);
                backgroundSize = iconSize18;
            }
            // Only the background's width is changed; its height keeps the value from the layout.
            if (medalBackground.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams backgroundParams = (ConstraintLayout.LayoutParams) medalBackground.getLayoutParams();
                backgroundParams.width = backgroundSize;
                medalBackground.setLayoutParams(backgroundParams);
            }
        }
    }

    /**
     * Builds the trailing "more replies" line in the theme blue; tapping it opens the same full
     * reply list as tapping the container.
     */
    public final View createMoreCommentView(Context context, CommentBean commentBean, String authorId) {
        // Inflated with no parent, so the root's layout params from XML are not applied until the
        // view is added to childContainer.
        View childView = LayoutInflater.from(context).inflate(R.layout.item_bbs_knowledge_comment_child, null);
        TextView childCommentText = childView.findViewById(R.id.tv_comment_content);
        childCommentText.setText(context.getResources().getString(R.string.bbs_comment_more));
        childCommentText.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));

        childCommentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.moreComment(commentBean, authorId);
                }
            }
        });

        return childView;
    }

    /**
     * Renders one reply as a single line: "name" plus the reply word, then "toName:" and the text,
     * or just "name:" and the text when there is no target. The names become clickable spans that
     * open profiles. authorId must be non-null.
     */
    public final View createChildCommentView(Context context, final CommentBean bean, final CommentChildBean childBean, String authorId) {
        View childView = LayoutInflater.from(context).inflate(R.layout.item_bbs_knowledge_comment_child, null);
        TextView childCommentText = childView.findViewById(R.id.tv_comment_content);

        String name = childBean.getNickname();
        String toName = childBean.getToNickname();
        String comment = childBean.getComment();

        // Either side that matches the article author gets the author suffix appended and the
        // theme blue link color.
        boolean itemIsAuthor = authorId.equals(childBean.getUserId());
        boolean toItemIsAuthor = authorId.equals(childBean.getToUserId());

        // The suffix is appended before the span bounds are measured, so it falls inside the
        // clickable, colored name span.
        if (itemIsAuthor) {
            name += context.getResources().getString(R.string.bbs_comment_avator);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String reply = context.getString(R.string.reply);

        int titleLinkColor = context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue);
        int normalLinkColor = context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color);
        int deselectedLinkColor = context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50);

        // An empty target nickname selects the plain "name:comment" form with only one span.
        if (StringUtil.hasValue(toName)) {
            if (toItemIsAuthor && StringUtil.hasValue(toName)) {
                toName += context.getResources().getString(R.string.bbs_comment_avator);
            }

            // Span offsets below are derived from this exact concatenation order, so changing the
            // order means changing the offsets as well.
            ssb.append(name + reply + toName + ":" + comment);

            ClickableSpan spanName = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(itemIsAuthor ? titleLinkColor : normalLinkColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    dispatchToUser(childBean.getUserId());
                }
            };

            ClickableSpan spanReply = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(toItemIsAuthor ? titleLinkColor : deselectedLinkColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    dispatchToUser(childBean.getToUserId());
                }
            };

            // For example, for the name "Ann" and a reply word of 2 characters, the name span
            // covers 0 to 3 and the target span starts at 5. Each span ends after the full length
            // of its name.
            int nameStartIndex = 0;
            int nameEndIndex = nameStartIndex + name.length();

            int toNameStartIndex = nameEndIndex + reply.length();
            int toNameEndIndex = toNameStartIndex + toName.length();

            // INCLUSIVE_EXCLUSIVE lets the span grow to cover text inserted at its start, but not
            // at its end.
            ssb.setSpan(spanName, nameStartIndex, nameEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(spanReply, toNameStartIndex, toNameEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ssb.append(name + ":" + comment);

            ClickableSpan spanName = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    dispatchToUser(childBean.getUserId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(itemIsAuthor ? titleLinkColor : normalLinkColor);
                    ds.setUnderlineText(false);
                }
            };
            int nameStartIndex = 0;
            int nameEndIndex = nameStartIndex + name.length();
            ssb.setSpan(spanName, nameStartIndex, nameEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // A tap on the text outside the name spans opens the full reply list for the parent
        // comment.
        childCommentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.moreComment(bean, authorId);
                }
            }
        });

        childCommentText.setText(ssb);
        // Without a LinkMovementMethod the TextView would not deliver touches to the
        // ClickableSpans, and the names would not open profiles.
        childCommentText.setMovementMethod(LinkMovementMethod.getInstance());
        return childView;
    }

    /**
     * Single route from every avatar, nickname, time and reply-name click to the listener; it does
     * nothing while no listener is set.
     */
    public final void dispatchToUser(String userId) {
        if (commentListener != null) {
            commentListener.toUser(userId);
        }
    }

    /**
     * Replaces by position instead of by id; idx must be within the list, otherwise List.set
     * throws.
     */
    public void updateCommentAt(CommentBean comment, int idx) {
        comments.set(idx, comment);
        this.notifyItemChanged(idx);
    }
}
