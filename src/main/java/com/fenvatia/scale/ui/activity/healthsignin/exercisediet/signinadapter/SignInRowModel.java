/*
 * Epoxy model for one row of the added check-ins list, on top of ExerciseDietSignInItemModel,
 * which holds the name, the calories text and the two listeners that these setters fill. Each
 * setter calls onMutation before writing, so Epoxy can catch a change to a model already added to
 * a controller, and returns this subclass for chaining. Equality and hash take the name and value
 * by content, and each listener only by whether it is set.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.signinadapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link ExerciseDietSignInItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class SignInRowModel extends ExerciseDietSignInItemModel {
  @Override
  protected ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder createNewHolder(ViewParent parent) {
    return new ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.exercise_diet_sign_in_item_layout;
  }

  @Override
  public SignInRowModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SignInRowModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SignInRowModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public SignInRowModel name(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  public SignInRowModel value(String value) {
    onMutation();
    super.value = value;
    return this;
  }

  public SignInRowModel longClickListener(View.OnLongClickListener longClickListener) {
    onMutation();
    super.longClickListener = longClickListener;
    return this;
  }

  /**
   * The model-aware long-click callback goes through the same WrappedEpoxyModelClickListener as
   * clicks, so it receives this model, its holder, the view and the position. Either overload
   * overwrites the field the other one set.
   */
  public SignInRowModel longClickListener(final OnModelLongClickListener<SignInRowModel, ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder> longClickListener) {
    onMutation();
    if (longClickListener == null) {
      super.longClickListener = null;
    } else {
      super.longClickListener = new WrappedEpoxyModelClickListener<>(longClickListener);
    }
    return this;
  }

  public SignInRowModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  public SignInRowModel clickListener(final OnModelClickListener<SignInRowModel, ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder> clickListener) {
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
    if (!(o instanceof SignInRowModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SignInRowModel that = (SignInRowModel) o;
    // Name and value compare by content, with two nulls counting as equal, so a row whose text
    // changed is seen as changed by Epoxy's diff.
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      return false;
    }
    if ((value != null ? !value.equals(that.value) : that.value != null)) {
      return false;
    }
    // Listeners count only by presence: replacing one listener with another keeps the rows equal,
    // while adding or removing one does not.
    if (((longClickListener == null) != (that.longClickListener == null))) {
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
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (value != null ? value.hashCode() : 0);
    _result = 31 * _result + (longClickListener != null ? 1 : 0);
    // Worked example: with no name, no value and both listeners set, the result is
    // (((super·31+0)·31+0)·31+1)·31+1.
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    return _result;
  }
}
