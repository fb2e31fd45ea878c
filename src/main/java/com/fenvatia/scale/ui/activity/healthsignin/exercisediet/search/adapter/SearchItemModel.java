/*
 * Epoxy model for one search result row, on top of ExerciseDietSearchItemModel, which holds the
 * text and click listener that these setters fill. Each setter calls onMutation before writing, so
 * Epoxy can catch a change made after the model was added to a controller. Each setter also
 * returns this subclass, so calls chain after the id overloads.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link ExerciseDietSearchItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class SearchItemModel extends ExerciseDietSearchItemModel {
  @Override
  protected ExerciseDietSearchItemModel.ExerciseDietSearchItemHolder createNewHolder(ViewParent parent) {
    return new ExerciseDietSearchItemModel.ExerciseDietSearchItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.exercise_diet_search_item_layout;
  }

  @Override
  public SearchItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public SearchItemModel text(String text) {
    onMutation();
    super.text = text;
    return this;
  }

  public SearchItemModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  /**
   * Both overloads write the same field, so whichever is called last wins. The model form wraps
   * the callback so that it receives this model, its holder, the view and the position.
   */
  public SearchItemModel clickListener(final OnModelClickListener<SearchItemModel, ExerciseDietSearchItemModel.ExerciseDietSearchItemHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchItemModel that = (SearchItemModel) o;
    // Text compares by value, with two nulls counting as equal; the listener compares only by
    // whether one is set.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (text != null ? text.hashCode() : 0);
    // Follows equals: the text's own hash, or 0 for null, then 1 or 0 for the listener, with the
    // running result multiplied by 31 before each step.
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    return _result;
  }
}
