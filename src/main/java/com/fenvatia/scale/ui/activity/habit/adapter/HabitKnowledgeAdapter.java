/*
 * Keeps its own list of the article cards and binds each one to the card-flow row layout, using
 * that layout's publisher view for the title and its content view for the text.
 */
package com.fenvatia.scale.ui.activity.habit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of a habit task (written from its caller, HabitTaskDetailActivity, which hands them as cards): one row
 * an article, its title over its short text.
 */
public class HabitKnowledgeAdapter extends RecyclerView.Adapter<HabitKnowledgeAdapter.ArticleHolder> {

    private final Context context;
    private final List<CardsDetailBean> articles = new ArrayList<>();

    public HabitKnowledgeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and rebinds every row; the list must not be null, because addAll
     * throws on null.
     */
    public void setData(List<CardsDetailBean> list) {
        articles.clear();
        articles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @NonNull
    @Override
    public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the row gets the parent's layout params while
        // RecyclerView attaches it itself.
        return new ArticleHolder(LayoutInflater.from(context).inflate(R.layout.item_card_flow_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleHolder holder, int position) {
        CardsDetailBean article = articles.get(position);
        holder.title.setText(article.getTitle());
        // The short text is preferred; when it is null or empty, the full content is shown
        // instead.
        holder.text.setText(TextUtils.isEmpty(article.getShortDesc()) ? article.getContent() : article.getShortDesc());
    }

    static class ArticleHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        ArticleHolder(View itemView) {
            super(itemView);
            // The title goes into the layout's publisher view.
            title = itemView.findViewById(R.id.card_flow_card_publisher);
            text = itemView.findViewById(R.id.card_flow_card_content);
        }
    }
}
