/*
 * Epoxy model that binds one recommended or history entry straight onto an AppCompatTextView, with
 * no holder class. The text and the click listener are set through chaining setters. bind applies
 * both, and unbind removes the listener again. Equality covers the base model's fields and the
 * text, but not the listener.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * A recommended or history entry of the search page, one text chip (the model stands nowhere in
 * the sources; written from ExerciseDietSearchController, which sets its text and its click
 * listener): layout exercise_diet_search_recommend_item.
 */
public class RecommendAndHistoryItemModel extends EpoxyModel<AppCompatTextView> {

    private String text;
    private View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.exercise_diet_search_recommend_item;
    }

    @Override
    public RecommendAndHistoryItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public RecommendAndHistoryItemModel text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    public RecommendAndHistoryItemModel clickListener(final OnModelClickListener<RecommendAndHistoryItemModel, AppCompatTextView> clickListener) {
        onMutation();
        // A null callback clears the listener; otherwise the wrapper hands the callback this
        // model, the text view and the position.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public void bind(AppCompatTextView view) {
        view.setText(text);
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(AppCompatTextView view) {
        // Clears the listener so that a recycled text view never fires the click of the entry it
        // showed before.
        view.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecommendAndHistoryItemModel) || !super.equals(o)) {
            return false;
        }
        RecommendAndHistoryItemModel that = (RecommendAndHistoryItemModel) o;
        // The listener is left out here, so two chips with the same id and text are equal even
        // when they were built with different callbacks.
        return text != null ? text.equals(that.text) : that.text == null;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (text != null ? text.hashCode() : 0);
    }
}
