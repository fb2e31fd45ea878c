/*
 * Concrete model the controller creates for weighing rows. Every setter goes through onMutation
 * and returns this for chaining. Model-aware click callbacks are wrapped into plain view
 * listeners, which the base bind then attaches. equals and hashCode decide when Epoxy rebinds a
 * row.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.haoqing.scale.R;

/**
 * Generated model for {@link WSDItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, model click listeners wrapped for the row's view, and equals/hashCode over
 * the attributes (listeners by presence only).
 */
public class WSDItemModel_ extends WSDItemModel {
  @Override
  protected WSDItemModel.WSDItemHolder createNewHolder(ViewParent parent) {
    return new WSDItemModel.WSDItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.weight_summary_detail_content_layout;
  }

  @Override
  public WSDItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WSDItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WSDItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public WSDItemModel_ data(ZalvaDexDetailItemData data) {
    // onMutation comes before the write, so Epoxy can catch a change to a model that has already
    // been added to a build.
    onMutation();
    super.data = data;
    return this;
  }

  public WSDItemModel_ expanded(boolean expanded) {
    onMutation();
    super.expanded = expanded;
    return this;
  }

  public WSDItemModel_ onClickListener(
      final OnModelClickListener<WSDItemModel_, WSDItemModel.WSDItemHolder> onClickListener) {
    onMutation();
    // A null callback clears the listener, so bind leaves the container without one.
    if (onClickListener == null) {
      super.onClickListener = null;
    } else {
      // The wrapper is a view click listener. On a click it hands the callback this model, its
      // holder, the clicked view and the adapter position.
      super.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  public WSDItemModel_ onLongClickListener(
      final OnModelLongClickListener<WSDItemModel_, WSDItemModel.WSDItemHolder> onLongClickListener) {
    onMutation();
    if (onLongClickListener == null) {
      super.onLongClickListener = null;
    } else {
      // The same wrapper type serves long clicks, passing through the callback's return value.
      super.onLongClickListener = new WrappedEpoxyModelClickListener<>(onLongClickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WSDItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WSDItemModel_ that = (WSDItemModel_) o;
    // ZalvaDexDetailItemData has no equals of its own, so this compares references. A new data
    // object with the same id and date still counts as a change, while the same object changed in
    // place does not.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((expanded != that.expanded)) {
      return false;
    }
    // Listeners count only by presence. Swapping one listener for another is no change, but
    // gaining or losing one is.
    if (((onClickListener == null) != (that.onClickListener == null))) {
      return false;
    }
    if (((onLongClickListener == null) != (that.onLongClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (data != null ? data.hashCode() : 0);
    // Each step multiplies the running result by 31 before adding. With expanded true and both
    // listeners set, each of the last three steps adds 1.
    _result = 31 * _result + (expanded ? 1 : 0);
    _result = 31 * _result + (onClickListener != null ? 1 : 0);
    _result = 31 * _result + (onLongClickListener != null ? 1 : 0);
    return _result;
  }
}
