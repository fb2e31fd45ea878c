/*
 * Holds the articles passed to setData and shows each in a simple_list_item_1 row; a tap opens the
 * article's url through WebActivity. The adapter keeps the RecyclerView it is attached to so
 * playItemAnimation can reach the rows on screen. After release drops the items, the context and
 * the list, taps and animations do nothing.
 */
package com.fenvatia.scale.ui.activity.main.msgflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.scale.logic.bean.ArticleAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The message flow's list (older version, written from MessageFlowFragment): a row an article,
 * its title; a tap opens the article's url in the program's web page. playItemAnimation lets the
 * shown rows slide in one after another.
 */
public class MessageFlowAdapter extends RecyclerView.Adapter<MessageFlowAdapter.Holder> {

    /**
     * Sets the stagger between rows: row i starts i*60 ms late. So the fourth shown row (i = 3)
     * starts at 180 ms and, with the 300 ms duration, ends at 480 ms.
     */
    private static final long ITEM_DELAY = 60L;
    private static final long ITEM_DURATION = 300L;

    private Context context;
    private final List<ArticleAction> items = new ArrayList<>();
    private RecyclerView recyclerView;

    public MessageFlowAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ArticleAction> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /** Slides the shown rows in from below (fromTop: from above), one after another. */
    public void playItemAnimation(boolean fromTop) {
        // This is null before the adapter is attached and after release, so the call then does
        // nothing.
        if (recyclerView == null) {
            return;
        }
        // Only laid-out children are animated, so rows off screen appear without the animation.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            child.setAlpha(0f);
            // Each row starts fully transparent and one of its own heights away, then moves into
            // place while fading in.
            child.setTranslationY(fromTop ? -child.getHeight() : child.getHeight());
            child.animate().alpha(1f).translationY(0f).setStartDelay(i * ITEM_DELAY)
                    .setDuration(ITEM_DURATION).start();
        }
    }

    public void release() {
        items.clear();
        context = null;
        recyclerView = null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ArticleAction item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            // The context is null after release, and an empty url has nothing to open, so the tap
            // is ignored in either case.
            if (context != null && !TextUtils.isEmpty(item.getUrl())) {
                WebActivity.toActivity(context, item.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
