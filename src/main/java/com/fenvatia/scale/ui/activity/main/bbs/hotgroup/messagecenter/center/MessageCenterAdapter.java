/*
 * Fills the message center overview: positions 0 to 3 are fixed summary rows for the system, like,
 * fans and comment messages, each a label with a count, and every later position is a system
 * notice. fillData sets the four summaries, the notices, whether more notices may follow and the
 * load callback. The update methods refresh one summary row at its fixed position or replace or
 * extend the notices. Once attached, the scroll listener asks the callback for the next page of
 * notices at the list's end, gated by setCanLoadMore and setLoading.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessageSummary;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.recycler.callback.SourceCallbacks;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.comment.CommentMessageActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.CommentMessageSummary;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessageSummary;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessageSummary;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.fans.FansMessageActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.like.LikeMessageActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The message center's overview (older-version helper, written from MessageCenterFragment): four summary rows, the
 * system, like, fans and comment messages with their count (a tap on the like, fans or comment row opens that list's
 * new messages), then the system notices, one a row with its title and time (view type 109, which the fragment
 * spaces); the next page of notices is asked for when scrolled to the end while one may follow.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {

    private static final int TYPE_SUMMARY = 108;
    private static final int TYPE_NOTICE = 109;
    /**
     * The count of fixed rows ahead of the notices; the positions 0 to 3 in the update methods and
     * the offset in onBindViewHolder rely on it being 4.
     */
    private static final int SUMMARY_ROWS = 4;

    /**
     * A summary may be null, before fillData or when null is passed; its row then shows a count of
     * 0.
     */
    private SystemMessageSummary systemSummary;
    private LikeMessageSummary likeSummary;
    private FansMessageSummary fansSummary;
    private CommentMessageSummary commentSummary;
    private final List<SystemMessage> notices = new ArrayList<>();
    private SourceCallbacks.SummaryResultListener loadCallback;
    private boolean canLoadMore;
    private boolean loading;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Asks only on a downward scroll that reaches the bottom, while more may follow,
            // nothing is loading and a callback was given.
            if (dy > 0 && canLoadMore && !loading && loadCallback != null && !recyclerView.canScrollVertically(1)) {
                loadCallback.onLoadMore();
            }
        }
    };

    public void fillData(SystemMessageSummary systemSummary, LikeMessageSummary likeSummary,
                         FansMessageSummary fansSummary, CommentMessageSummary commentSummary,
                         List<SystemMessage> systemNotices, boolean canLoadMore,
                         SourceCallbacks.SummaryResultListener callback) {
        this.systemSummary = systemSummary;
        this.likeSummary = likeSummary;
        this.fansSummary = fansSummary;
        this.commentSummary = commentSummary;
        // Replaces the notices rather than appending, so a second fillData does not repeat the
        // first page.
        notices.clear();
        notices.addAll(systemNotices);
        this.canLoadMore = canLoadMore;
        this.loadCallback = callback;
        notifyDataSetChanged();
    }

    /**
     * The next page goes after the notices already shown.
     */
    public void addSystemNotices(List<SystemMessage> systemNotices) {
        notices.addAll(systemNotices);
        notifyDataSetChanged();
    }

    public void updateSystemNotices(List<SystemMessage> systemNotices) {
        notices.clear();
        notices.addAll(systemNotices);
        notifyDataSetChanged();
    }

    /**
     * Position 0 is the system row, as 1, 2 and 3 are the like, fans and comment rows, matching
     * the switch in onBindViewHolder; only that row is rebound.
     */
    public void updateSystemSummary(SystemMessageSummary summary) {
        systemSummary = summary;
        notifyItemChanged(0);
    }

    public void updateLikeSummary(LikeMessageSummary summary) {
        likeSummary = summary;
        notifyItemChanged(1);
    }

    public void updateFansSummary(FansMessageSummary summary) {
        fansSummary = summary;
        notifyItemChanged(2);
    }

    public void updateCommentSummary(CommentMessageSummary summary) {
        commentSummary = summary;
        notifyItemChanged(3);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 gives 108, a summary row; position 4 gives 109, the first notice.
        return position < SUMMARY_ROWS ? TYPE_SUMMARY : TYPE_NOTICE;
    }

    @Override
    public int getItemCount() {
        // Never below 4: the summary rows are shown even with no notices.
        return SUMMARY_ROWS + notices.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one layout; the type differs so that the item decoration can space
        // the notice rows.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Notices start after the summary rows, so position 6 reads notices.get(2).
        if (position >= SUMMARY_ROWS) {
            SystemMessage notice = notices.get(position - SUMMARY_ROWS);
            holder.text.setText(notice.getTitle());
            holder.time.setText(notice.getCreateTime() == null ? ""
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(notice.getCreateTime()));
            // Holders are recycled, so a holder bound earlier as a like, fans or comment row would
            // otherwise keep opening that list.
            holder.itemView.setOnClickListener(null);
            return;
        }
        int count;
        int label;
        // Stays null for the system row, so binding it removes any listener the recycled holder
        // carried.
        View.OnClickListener open = null;
        switch (position) {
            case 0:
                label = R.string.mc_all_systemmessage;
                count = systemSummary == null ? 0 : systemSummary.getCount();
                break;
            case 1:
                label = R.string.mc_all_like;
                count = likeSummary == null ? 0 : likeSummary.getCount();
                open = v -> LikeMessageActivity.toActivity(context);
                break;
            case 2:
                label = R.string.mc_all_fans;
                count = fansSummary == null ? 0 : fansSummary.getCount();
                open = v -> FansMessageActivity.toActivity(context);
                break;
            // Covers position 3, the only summary position left after cases 0 to 2.
            default:
                label = R.string.all_comment_message;
                count = commentSummary == null ? 0 : commentSummary.getCount();
                open = v -> CommentMessageActivity.toActivity(context, 100);
                break;
        }
        holder.text.setText(context.getString(label));
        // The count goes in the time view as text, so a count of 3 shows "3".
        holder.time.setText(String.valueOf(count));
        holder.itemView.setOnClickListener(open);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.message_center_item_text);
            time = itemView.findViewById(R.id.message_center_item_time);
        }
    }
}
