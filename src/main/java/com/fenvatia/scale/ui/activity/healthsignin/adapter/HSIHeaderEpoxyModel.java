/*
 * Carries one card header of the check-in list: an icon address, title, count and calorie texts, a
 * background drawable id, flags for the add button, grey calories and the icon border, a suffix
 * length, an extra int and three handlers for the card, long press and icon. Setters record the
 * change with onMutation and write the inherited field. The handler setters that take a model
 * listener wrap it first. equals and hashCode cover the texts, backgroundRes, unitLength, the
 * flags, and only whether each handler is set.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link HSIHeaderModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class HSIHeaderEpoxyModel extends HSIHeaderModel {
  @Override
  protected HSIDietHeaderHolder createNewHolder(ViewParent parent) {
    return new HSIDietHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy's default view type is this layout id, and HSISpaceItemDecoration spots card headers
    // by comparing against it to put the gap above them; a different layout here would lose those
    // gaps.
    return R.layout.health_sign_in_header_layout;
  }

  @Override
  public HSIHeaderEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy hashes several numbers, or a string key, into one long id; the diff treats models with
   * the same id as the same row.
   */
  @Override
  public HSIHeaderEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HSIHeaderEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HSIHeaderEpoxyModel iconUrl(String iconUrl) {
    onMutation();
    super.iconUrl = iconUrl;
    return this;
  }

  public HSIHeaderEpoxyModel title(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  public HSIHeaderEpoxyModel value(String value) {
    onMutation();
    super.value = value;
    return this;
  }

  public HSIHeaderEpoxyModel calories(String calories) {
    onMutation();
    super.calories = calories;
    return this;
  }

  /**
   * Takes a view listener as it is; the overload below wraps a model listener instead.
   */
  public HSIHeaderEpoxyModel iconClickListener(View.OnClickListener iconClickListener) {
    onMutation();
    super.iconClickListener = iconClickListener;
    return this;
  }

  /**
   * Null clears the handler; otherwise a fresh WrappedEpoxyModelClickListener is stored, which on
   * a tap finds the row's holder and adapter position and hands them, with this model, to the
   * callback.
   */
  public HSIHeaderEpoxyModel iconClickListener(final OnModelClickListener<HSIHeaderEpoxyModel, HSIDietHeaderHolder> iconClickListener) {
    onMutation();
    if (iconClickListener == null) {
      super.iconClickListener = null;
    } else {
      super.iconClickListener = new WrappedEpoxyModelClickListener<>(iconClickListener);
    }
    return this;
  }

  public HSIHeaderEpoxyModel backgroundRes(int backgroundRes) {
    onMutation();
    super.backgroundRes = backgroundRes;
    return this;
  }

  public HSIHeaderEpoxyModel showAddButton(boolean showAddButton) {
    onMutation();
    super.showAddButton = showAddButton;
    return this;
  }

  public HSIHeaderEpoxyModel grayCalories(boolean grayCalories) {
    onMutation();
    super.grayCalories = grayCalories;
    return this;
  }

  public HSIHeaderEpoxyModel unitLength(int unitLength) {
    onMutation();
    super.unitLength = unitLength;
    return this;
  }

  public HSIHeaderEpoxyModel hasBorder(boolean hasBorder) {
    onMutation();
    super.hasBorder = hasBorder;
    return this;
  }

  public HSIHeaderEpoxyModel extraInt(int extraInt) {
    onMutation();
    super.extraInt = extraInt;
    return this;
  }

  /**
   * Click and long press have only the model-listener form here, so these setters store either
   * null or a wrapper.
   */
  public HSIHeaderEpoxyModel clickListener(final OnModelClickListener<HSIHeaderEpoxyModel, HSIDietHeaderHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * The same wrapper class serves long presses and returns the callback's result, which decides
   * whether the press is consumed.
   */
  public HSIHeaderEpoxyModel longClickListener(final OnModelLongClickListener<HSIHeaderEpoxyModel, HSIDietHeaderHolder> longClickListener) {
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
    if (!(o instanceof HSIHeaderEpoxyModel)) {
      return false;
    }
    // The parent classes judge first; Epoxy's base model compares the id, view type and shown
    // state.
    if (!super.equals(o)) {
      return false;
    }
    HSIHeaderEpoxyModel that = (HSIHeaderEpoxyModel) o;
    if ((iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((value != null ? !value.equals(that.value) : that.value != null)) {
      return false;
    }
    if ((calories != null ? !calories.equals(that.calories) : that.calories != null)) {
      return false;
    }
    if ((backgroundRes != that.backgroundRes)) {
      return false;
    }
    if ((showAddButton != that.showAddButton)) {
      return false;
    }
    if ((grayCalories != that.grayCalories)) {
      return false;
    }
    if ((unitLength != that.unitLength)) {
      return false;
    }
    if ((hasBorder != that.hasBorder)) {
      return false;
    }
    // A setter builds a new wrapper on each call, so identity would always differ; only whether
    // each handler is set is compared.
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    if (((longClickListener == null) != (that.longClickListener == null))) {
      return false;
    }
    if (((iconClickListener == null) != (that.iconClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in each compared attribute with a multiply-by-31 step; int fields go in as their raw
    // value, so backgroundRes and unitLength add exactly their numbers, and a true flag or a set
    // handler adds 1.
    int _result = super.hashCode();
    _result = 31 * _result + (iconUrl != null ? iconUrl.hashCode() : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (value != null ? value.hashCode() : 0);
    _result = 31 * _result + (calories != null ? calories.hashCode() : 0);
    _result = 31 * _result + backgroundRes;
    _result = 31 * _result + (showAddButton ? 1 : 0);
    _result = 31 * _result + (grayCalories ? 1 : 0);
    _result = 31 * _result + unitLength;
    _result = 31 * _result + (hasBorder ? 1 : 0);
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    _result = 31 * _result + (longClickListener != null ? 1 : 0);
    _result = 31 * _result + (iconClickListener != null ? 1 : 0);
    return _result;
  }
}
