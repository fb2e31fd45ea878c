/*
 * Carries a more-card row, with a visibility flag plus share and card-tap handlers, for Epoxy to
 * inflate, bind and diff. Setters record the change with onMutation and return the model; equality
 * takes in the flag and whether each handler is set.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link HSIMoreCardModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class HSIMoreCardEpoxyModel extends HSIMoreCardModel {
  @Override
  protected HSIMoreCardHolder createNewHolder(ViewParent parent) {
    return new HSIMoreCardHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.health_sign_in_list_adapter_more_card_layout;
  }

  @Override
  public HSIMoreCardEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HSIMoreCardEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HSIMoreCardEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Stores a view listener as it is; the overload below wraps a model listener so that its
   * callback gets this model, the holder and the position.
   */
  public HSIMoreCardEpoxyModel shareClickListener(View.OnClickListener shareClickListener) {
    onMutation();
    super.shareClickListener = shareClickListener;
    return this;
  }

  public HSIMoreCardEpoxyModel shareClickListener(final OnModelClickListener<HSIMoreCardEpoxyModel, HSIMoreCardHolder> shareClickListener) {
    onMutation();
    if (shareClickListener == null) {
      super.shareClickListener = null;
    } else {
      super.shareClickListener = new WrappedEpoxyModelClickListener<>(shareClickListener);
    }
    return this;
  }

  /**
   * This is the only plain value compared, so toggling it alone makes the diff rebind the row.
   */
  public HSIMoreCardEpoxyModel visible(boolean visible) {
    onMutation();
    super.visible = visible;
    return this;
  }

  /**
   * Card taps accept only the model-listener form; null clears the handler.
   */
  public HSIMoreCardEpoxyModel cardClickListener(final OnModelClickListener<HSIMoreCardEpoxyModel, HSIMoreCardHolder> cardClickListener) {
    onMutation();
    if (cardClickListener == null) {
      super.cardClickListener = null;
    } else {
      super.cardClickListener = new WrappedEpoxyModelClickListener<>(cardClickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HSIMoreCardEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HSIMoreCardEpoxyModel that = (HSIMoreCardEpoxyModel) o;
    if ((visible != that.visible)) {
      return false;
    }
    // Presence only: a new wrapper is made on each set, so identity would always differ.
    if (((cardClickListener == null) != (that.cardClickListener == null))) {
      return false;
    }
    if (((shareClickListener == null) != (that.shareClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With visible true and both handlers set, the result is the parent hash times 29791 plus 993,
    // which is 961 plus 31 plus 1.
    int _result = super.hashCode();
    _result = 31 * _result + (visible ? 1 : 0);
    _result = 31 * _result + (cardClickListener != null ? 1 : 0);
    _result = 31 * _result + (shareClickListener != null ? 1 : 0);
    return _result;
  }
}
