/*
 * Carries a sub-row with only a value text and a long-press handler, for Epoxy to inflate, bind
 * and diff. Setters record the change with onMutation and return the model, and equality takes in
 * the text and whether a handler is set.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link HSISubItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class HSISubItemEpoxyModel extends HSISubItemModel {
  /**
   * The holder is the one nested in HSISubItemModel; the parent view is not used.
   */
  @Override
  protected HSISubItemModel.HSISubItemHolder createNewHolder(ViewParent parent) {
    return new HSISubItemModel.HSISubItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.health_sign_in_list_item_sub_item_layout;
  }

  @Override
  public HSISubItemEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HSISubItemEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HSISubItemEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HSISubItemEpoxyModel value(String value) {
    onMutation();
    super.value = value;
    return this;
  }

  public HSISubItemEpoxyModel longClickListener(View.OnLongClickListener longClickListener) {
    onMutation();
    super.longClickListener = longClickListener;
    return this;
  }

  /**
   * Null clears the handler; otherwise a new wrapper is stored whose long press passes this model,
   * the holder and the position to the callback and returns the callback's result.
   */
  public HSISubItemEpoxyModel longClickListener(final OnModelLongClickListener<HSISubItemEpoxyModel, HSISubItemModel.HSISubItemHolder> longClickListener) {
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
    if (!(o instanceof HSISubItemEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HSISubItemEpoxyModel that = (HSISubItemEpoxyModel) o;
    if ((value != null ? !value.equals(that.value) : that.value != null)) {
      return false;
    }
    // Presence only: each set makes a new wrapper, so identity would always differ.
    if (((longClickListener == null) != (that.longClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With value null and a handler set, the result is the parent hash times 961 plus 1.
    int _result = super.hashCode();
    _result = 31 * _result + (value != null ? value.hashCode() : 0);
    _result = 31 * _result + (longClickListener != null ? 1 : 0);
    return _result;
  }
}
