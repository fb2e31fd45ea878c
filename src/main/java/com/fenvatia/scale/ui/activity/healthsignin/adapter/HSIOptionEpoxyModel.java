/*
 * Carries a card's options row, with a flag for the add action and handlers for add and more, for
 * Epoxy to inflate, bind and diff. Each handler can be given as a view listener, which is stored
 * as it is, or as a model listener, which is wrapped so that its callback gets this model, the
 * holder and the position. Equality takes in the flag and whether each handler is set.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link HSIOptionModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class HSIOptionEpoxyModel extends HSIOptionModel {
  @Override
  protected HSIOptionHolder createNewHolder(ViewParent parent) {
    return new HSIOptionHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.health_sign_in_option_item_layout;
  }

  @Override
  public HSIOptionEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HSIOptionEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HSIOptionEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HSIOptionEpoxyModel addClickListener(View.OnClickListener addClickListener) {
    onMutation();
    super.addClickListener = addClickListener;
    return this;
  }

  /**
   * Null clears the handler; any other value is wrapped in a new WrappedEpoxyModelClickListener.
   */
  public HSIOptionEpoxyModel addClickListener(final OnModelClickListener<HSIOptionEpoxyModel, HSIOptionHolder> addClickListener) {
    onMutation();
    if (addClickListener == null) {
      super.addClickListener = null;
    } else {
      super.addClickListener = new WrappedEpoxyModelClickListener<>(addClickListener);
    }
    return this;
  }

  public HSIOptionEpoxyModel moreClickListener(View.OnClickListener moreClickListener) {
    onMutation();
    super.moreClickListener = moreClickListener;
    return this;
  }

  public HSIOptionEpoxyModel moreClickListener(final OnModelClickListener<HSIOptionEpoxyModel, HSIOptionHolder> moreClickListener) {
    onMutation();
    if (moreClickListener == null) {
      super.moreClickListener = null;
    } else {
      super.moreClickListener = new WrappedEpoxyModelClickListener<>(moreClickListener);
    }
    return this;
  }

  /**
   * This flag is compared and hashed, so toggling it alone rebinds the row.
   */
  public HSIOptionEpoxyModel showAdd(boolean showAdd) {
    onMutation();
    super.showAdd = showAdd;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HSIOptionEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HSIOptionEpoxyModel that = (HSIOptionEpoxyModel) o;
    if ((showAdd != that.showAdd)) {
      return false;
    }
    // Presence only, since wrapped listeners are new objects on each set; a replaced handler is
    // not by itself seen as a change.
    if (((addClickListener == null) != (that.addClickListener == null))) {
      return false;
    }
    if (((moreClickListener == null) != (that.moreClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Flipping showAdd alone moves the result by 961, because its 1 or 0 is multiplied by 31 twice
    // more.
    int _result = super.hashCode();
    _result = 31 * _result + (showAdd ? 1 : 0);
    _result = 31 * _result + (addClickListener != null ? 1 : 0);
    _result = 31 * _result + (moreClickListener != null ? 1 : 0);
    return _result;
  }
}
