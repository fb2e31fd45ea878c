/*
 * Carries one entry row inside a card, holding a name, value and calorie text with a long-press
 * handler, for Epoxy to inflate, bind and diff. Setters record the change with onMutation and
 * return the model for chaining; equality takes in the three texts and whether a handler is set.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link HSIItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class HSIItemEpoxyModel extends HSIItemModel {
  @Override
  protected HSIItemHolder createNewHolder(ViewParent parent) {
    return new HSIItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This id is also the row's default view type in Epoxy, distinct from the header layout that
    // the spacing decoration looks for.
    return R.layout.health_sign_in_item_layout;
  }

  @Override
  public HSIItemEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HSIItemEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HSIItemEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HSIItemEpoxyModel name(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  public HSIItemEpoxyModel value(String value) {
    onMutation();
    super.value = value;
    return this;
  }

  public HSIItemEpoxyModel calories(String calories) {
    onMutation();
    super.calories = calories;
    return this;
  }

  /**
   * A view listener is stored as it is; the overload below wraps a model listener so that its
   * callback receives this model, the holder and the position.
   */
  public HSIItemEpoxyModel longClickListener(View.OnLongClickListener longClickListener) {
    onMutation();
    super.longClickListener = longClickListener;
    return this;
  }

  public HSIItemEpoxyModel longClickListener(final OnModelLongClickListener<HSIItemEpoxyModel, HSIItemHolder> longClickListener) {
    onMutation();
    if (longClickListener == null) {
      super.longClickListener = null;
    } else {
      super.longClickListener = new WrappedEpoxyModelClickListener<>(longClickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HSIItemEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HSIItemEpoxyModel that = (HSIItemEpoxyModel) o;
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      return false;
    }
    if ((value != null ? !value.equals(that.value) : that.value != null)) {
      return false;
    }
    if ((calories != null ? !calories.equals(that.calories) : that.calories != null)) {
      return false;
    }
    // Only presence is compared, since each wrapped listener is a new object; swapping one set
    // handler for another is not by itself seen as a change.
    if (((longClickListener == null) != (that.longClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With all three texts null and a handler set, four multiply-by-31 steps give the parent hash
    // times 923521 plus 1.
    int _result = super.hashCode();
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (value != null ? value.hashCode() : 0);
    _result = 31 * _result + (calories != null ? calories.hashCode() : 0);
    _result = 31 * _result + (longClickListener != null ? 1 : 0);
    return _result;
  }
}
