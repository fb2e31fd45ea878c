/*
 * Epoxy model for the search history title row: on top of ExerciseDietSearchHistoryTitleModel it
 * holds only a click listener, which can be set either as a plain View listener or as an Epoxy
 * model listener. The id overloads return this subclass so that calls can be chained. Each setter
 * calls onMutation before writing, so Epoxy can catch a change made after the model was added to a
 * controller.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link ExerciseDietSearchHistoryTitleModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class HistoryTitleModel extends ExerciseDietSearchHistoryTitleModel {
  @Override
  protected ExerciseDietSearchHistoryTitleModel.ExerciseDietSearchHistoryTitleHolder createNewHolder(ViewParent parent) {
    return new ExerciseDietSearchHistoryTitleModel.ExerciseDietSearchHistoryTitleHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.exercise_diet_search_history_title;
  }

  @Override
  public HistoryTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryTitleModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryTitleModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HistoryTitleModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  public HistoryTitleModel clickListener(final OnModelClickListener<HistoryTitleModel, ExerciseDietSearchHistoryTitleModel.ExerciseDietSearchHistoryTitleHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      // The wrapper passes the callback this model, its holder, the clicked view and the adapter
      // position, not just the view.
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HistoryTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryTitleModel that = (HistoryTitleModel) o;
    // Listeners count only as set or unset, so two builds that differ just by a new listener
    // instance compare equal and Epoxy's diff sees no change.
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Adds 1 when a listener is set and 0 otherwise, which matches equals ignoring which listener
    // it is.
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    return _result;
  }
}
