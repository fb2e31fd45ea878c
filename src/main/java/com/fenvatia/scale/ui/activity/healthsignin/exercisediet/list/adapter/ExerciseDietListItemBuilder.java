/*
 * Builder-style Epoxy model for one exercise/diet list row with a title, subtitle, description,
 * checked flag, check-in days text, a pay button's visibility and two separate listeners, one for
 * the row and one for the pay button. Every setter calls onMutation before writing the inherited
 * field and returns this so calls chain. The id overloads forward to the base model. equals and
 * hashCode cover every attribute, so Epoxy's diff rebinds a row whenever any shown value changes.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link ExerciseDietListItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class ExerciseDietListItemBuilder extends ExerciseDietListItemModel {
  @Override
  protected ExerciseDietListItemModel.ExerciseDietListItemHolder createNewHolder(ViewParent parent) {
    return new ExerciseDietListItemModel.ExerciseDietListItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row when the model does not set a different one.
    return R.layout.exercise_diet_list_item_layout;
  }

  @Override
  public ExerciseDietListItemBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExerciseDietListItemBuilder id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExerciseDietListItemBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ExerciseDietListItemBuilder title(String title) {
    // Marks the model as changed before the write, so the base model can notice edits made after
    // it was added to a controller.
    onMutation();
    super.title = title;
    return this;
  }

  public ExerciseDietListItemBuilder description(String description) {
    onMutation();
    super.description = description;
    return this;
  }

  public ExerciseDietListItemBuilder checked(boolean checked) {
    onMutation();
    super.checked = checked;
    return this;
  }

  public ExerciseDietListItemBuilder alreadySignInDaysText(String alreadySignInDaysText) {
    onMutation();
    super.alreadySignInDaysText = alreadySignInDaysText;
    return this;
  }

  public ExerciseDietListItemBuilder payVisible(boolean payVisible) {
    onMutation();
    super.payVisible = payVisible;
    return this;
  }

  public ExerciseDietListItemBuilder subtitle(String subtitle) {
    onMutation();
    super.subtitle = subtitle;
    return this;
  }

  public ExerciseDietListItemBuilder clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  /**
   * Wraps the model-aware listener into a plain View.OnClickListener stored in the same field as
   * the other overload; null clears the field.
   */
  public ExerciseDietListItemBuilder clickListener(final OnModelClickListener<ExerciseDietListItemBuilder, ExerciseDietListItemModel.ExerciseDietListItemHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public ExerciseDietListItemBuilder payClickListener(View.OnClickListener payClickListener) {
    onMutation();
    super.payClickListener = payClickListener;
    return this;
  }

  /**
   * Same wrapping for the pay button, kept in its own field so the row click and the pay click
   * fire different handlers.
   */
  public ExerciseDietListItemBuilder payClickListener(final OnModelClickListener<ExerciseDietListItemBuilder, ExerciseDietListItemModel.ExerciseDietListItemHolder> payClickListener) {
    onMutation();
    if (payClickListener == null) {
      super.payClickListener = null;
    } else {
      super.payClickListener = new WrappedEpoxyModelClickListener<>(payClickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExerciseDietListItemBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ExerciseDietListItemBuilder that = (ExerciseDietListItemBuilder) o;
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      return false;
    }
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      return false;
    }
    // Boolean flags compare by value, so toggling checked or payVisible alone makes the models
    // unequal and forces a rebind.
    if ((checked != that.checked)) {
      return false;
    }
    // Listeners compare only by presence: a fresh lambda per build does not count as a change, but
    // adding or removing one does.
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    if ((alreadySignInDaysText != null ? !alreadySignInDaysText.equals(that.alreadySignInDaysText) : that.alreadySignInDaysText != null)) {
      return false;
    }
    if ((payVisible != that.payVisible)) {
      return false;
    }
    if (((payClickListener == null) != (that.payClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each attribute folds in with the 31 multiplier; a boolean adds 1 or 0, so flipping checked
    // from false to true changes the hash by 31 to the power of the number of later steps, which
    // is 4 here.
    int _result = super.hashCode();
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (subtitle != null ? subtitle.hashCode() : 0);
    _result = 31 * _result + (description != null ? description.hashCode() : 0);
    _result = 31 * _result + (checked ? 1 : 0);
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    _result = 31 * _result + (alreadySignInDaysText != null ? alreadySignInDaysText.hashCode() : 0);
    _result = 31 * _result + (payVisible ? 1 : 0);
    _result = 31 * _result + (payClickListener != null ? 1 : 0);
    return _result;
  }
}
