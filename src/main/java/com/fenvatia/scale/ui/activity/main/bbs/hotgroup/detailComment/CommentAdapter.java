/*
 * Holds two pieces of state, the card detail and a copied list of comments, and derives every row
 * from them: getItemCount and getItemViewType work from position alone, onCreateViewHolder
 * inflates a layout per type, and onBindViewHolder dispatches on the holder's class. setDetail and
 * setComments replace that state and redraw every row, while changeCommentCount only edits the
 * detail's stored count, so a caller that changes it must refresh the list itself. Row taps reach
 * the screen only through the default EventBus, not through a listener set on the adapter.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detailComment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.event.CreditEvents;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A card's comment list (older-version helper, written from SignDetailCommentActivity): row 0 the card (its
 * publisher's avatar and name, its text), row 1 the card's comment count, then the comments from row 2, each its
 * writer, the user replied to and the text. A tap on a comment asks the screen to reply to it (CommentClickEvent).
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DETAIL = 0;
    private static final int TYPE_COUNT = 1;
    private static final int TYPE_COMMENT = 2;
    /**
     * Rows before the first comment; getItemCount adds it and onBindViewHolder subtracts it, so
     * position 5 binds comments.get(3).
     */
    private static final int HEADER_ROWS = 2;

    private final Context context;
    /**
     * The adapter's own list: callers' lists are copied in, so later edits to them show only after
     * another setComments.
     */
    protected final List<CardcommentBean> comments = new ArrayList<>();
    /**
     * May be null; then the detail row is hidden and the count row falls back to the number of
     * comments loaded.
     */
    protected CardsDetailBean detail;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public void setDetail(CardsDetailBean detail) {
        this.detail = detail;
        notifyDataSetChanged();
    }

    /**
     * A null list clears the comments; cardId does not affect what is shown.
     */
    public void setComments(List<? extends CardcommentBean> list, int cardId) {
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Adds delta to the card's comment count (never below 0) and gives the count now. */
    public int changeCommentCount(int delta) {
        // With no detail there is no stored count to change, so delta is ignored and the loaded
        // comment count stands in.
        if (detail == null) {
            return Math.max(0, comments.size());
        }
        // Clamped at 0, so a count of 1 with delta -3 becomes 0, not -2; no notify is sent here.
        detail.setCommentsCount(Math.max(0, detail.getCommentsCount() + delta));
        return detail.getCommentsCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The header rows exist even with no detail and no comments, so an empty adapter still
        // reports 2 items.
        if (position == 0) {
            return TYPE_DETAIL;
        }
        return position == 1 ? TYPE_COUNT : TYPE_COMMENT;
    }

    @Override
    public int getItemCount() {
        return HEADER_ROWS + comments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_DETAIL) {
            return new DetailHolder(inflater.inflate(R.layout.item_sign_comments, parent, false));
        }
        if (viewType == TYPE_COUNT) {
            return new CountHolder(inflater.inflate(R.layout.item_sign_comment_count, parent, false));
        }
        return new CommentHolder(inflater.inflate(R.layout.item_sign_comment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DetailHolder) {
            DetailHolder detailHolder = (DetailHolder) holder;
            // The detail row is hidden rather than removed, which keeps the comment positions
            // offset by HEADER_ROWS.
            detailHolder.itemView.setVisibility(detail == null ? View.GONE : View.VISIBLE);
            if (detail != null) {
                detailHolder.name.setText(detail.getPublisherName());
                // TextUtils.isEmpty also covers null, so a card with no content shows its title
                // instead.
                detailHolder.content.setText(TextUtils.isEmpty(detail.getContent()) ? detail.getTitle()
                        : detail.getContent());
                AppImageManager.getInstance().loadImage(detail.getPublisherAvatarUrl(), detailHolder.avatar,
                        R.drawable.hotgroup_avatar, R.drawable.hotgroup_avatar);
            }
        } else if (holder instanceof CountHolder) {
            // A count of 0 shows the no-comment text; 12 shows the comment label, a space, then
            // "12".
            int count = detail != null ? detail.getCommentsCount() : comments.size();
            ((CountHolder) holder).count.setText(count == 0 ? context.getString(R.string.bbs_have_not_comment)
                    : context.getString(R.string.sign_detail_comment) + " " + count);
        } else {
            CardcommentBean comment = comments.get(position - HEADER_ROWS);
            CommentHolder commentHolder = (CommentHolder) holder;
            // A null writer becomes empty text, and a reply target is appended, giving e.g. "Ann
            // @Bob".
            String name = comment.getCommentsUserName() == null ? "" : comment.getCommentsUserName();
            if (!TextUtils.isEmpty(comment.getCommentsToUserName())) {
                name = name + " @" + comment.getCommentsToUserName();
            }
            commentHolder.name.setText(name);
            commentHolder.content.setText(comment.getComments());
            commentHolder.time.setText(comment.getCreatetime());
            // The listener is set on each bind, so a recycled row posts the comment it shows now,
            // not an earlier one.
            commentHolder.itemView.setOnClickListener(v ->
                    EventBus.getDefault().post(new CreditEvents.CommentClickEvent(comment, v)));
        }
    }

    static class DetailHolder extends RecyclerView.ViewHolder {
        final RoundAvatarImageView avatar;
        final TextView name;
        final TextView content;

        DetailHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.sign_comment_detail_avatar);
            name = itemView.findViewById(R.id.sign_comment_detail_name);
            content = itemView.findViewById(R.id.sign_comment_detail_content);
        }
    }

    static class CountHolder extends RecyclerView.ViewHolder {
        final TextView count;

        CountHolder(View itemView) {
            super(itemView);
            // The count layout's root view must itself be a TextView, or this cast fails.
            count = (TextView) itemView;
        }
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;
        final TextView time;

        CommentHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sign_comment_row_name);
            content = itemView.findViewById(R.id.sign_comment_row_content);
            time = itemView.findViewById(R.id.sign_comment_row_time);
        }
    }
}
