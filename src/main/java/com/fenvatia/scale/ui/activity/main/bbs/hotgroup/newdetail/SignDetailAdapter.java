package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockListAdapter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detailComment.CommentAdapter;
import com.volokh.danylo.video_player_manager.meta.CurrentItemMetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

import app.player.BasePlayerItem;

/**
 * A card detail page's rows (older-version helper, written from SignDetailFragment): the card comment list's rows (row
 * 0 the card, row 1 its comment count, the comments from row 2) and after them the card's related cards (request 526),
 * each its publisher and text. A video card plays in the card row's player when asked.
 */
public class SignDetailAdapter extends CommentAdapter {

    private static final int TYPE_RELATED = 3;
    private static final int HEADER_ROWS = 2;

    private final BasePlayerItem player;
    private final List<CardsDetailBean> related = new ArrayList<>();
    private RecyclerView recyclerView;

    public SignDetailAdapter(Context context, BasePlayerItem player) {
        super(context);
        this.player = player;
    }

    public void setComments(List<CardcommentBean> list) {
        setComments(list, detail == null ? 0 : detail.getId());
    }

    public void setCardList(List<CardsDetailBean> cards) {
        related.clear();
        related.addAll(cards);
        notifyDataSetChanged();
    }

    public int getCardCount() {
        return related.size();
    }

    /** Adds delta to the card's comment count and gives the count now. */
    public int calcPosition(int delta) {
        return changeCommentCount(delta);
    }

    /** The card row's height: how far the comment count row sits from the top. */
    public int getHeaderOffset() {
        View header = rowView(0);
        return header == null ? 0 : header.getHeight();
    }

    /** The comment count row, or null while it is not laid out. */
    public View getCommentView() {
        return rowView(1);
    }

    /** The rows end with the last comment or related card: no footer. */
    public int getFooterHeight() {
        return 0;
    }

    /** Makes room under the last row so the list can scroll that many pixels further. */
    public void adjustScroll(int scroll) {
        if (recyclerView != null) {
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(), scroll);
        }
    }

    /** Plays the card's video in the card row when the card is a video card and the row is laid out. */
    public void startPlayVideo() {
        View header = rowView(0);
        VideoPlayerView video = header == null ? null : header.findViewById(R.id.sign_comment_detail_video);
        if (player != null && video != null && detail != null && detail.isVideoCard()
                && !TextUtils.isEmpty(detail.getVideoSDUrl())) {
            player.playNewVideo(new CurrentItemMetaData(0, header), video, detail.getVideoSDUrl());
        }
    }

    public void release() {
        if (player != null) {
            player.stopAnyPlayback();
        }
    }

    private View rowView(int position) {
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + related.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position >= HEADER_ROWS + comments.size() ? TYPE_RELATED : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_RELATED) {
            return ClockListAdapter.RowHolder.create(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClockListAdapter.RowHolder) {
            ((ClockListAdapter.RowHolder) holder).bind(related.get(position - HEADER_ROWS - comments.size()));
            return;
        }
        super.onBindViewHolder(holder, position);
        if (position == 0) {
            holder.itemView.findViewById(R.id.sign_comment_detail_video)
                    .setVisibility(detail != null && detail.isVideoCard() ? View.VISIBLE : View.GONE);
        }
    }
}
