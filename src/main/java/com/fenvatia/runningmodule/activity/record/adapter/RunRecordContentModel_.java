/*
 * Epoxy model for one run row of the history list, bound to the run_history_item layout. Each
 * setter calls onMutation before writing the parent's field and returns this, so calls chain and
 * Epoxy can check the model is not changed once it is in use. equals and hashCode decide whether
 * Epoxy rebinds a row. Listeners count only as present or absent. The item is compared with
 * LastRecordItem's equals, which that class does not override, so only the same object counts as
 * unchanged.
 */
package com.fenvatia.runningmodule.activity.record.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link RunRecordContentModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class RunRecordContentModel_ extends RunRecordContentModel {
  @Override
  protected RunRecordContentModel.WSDHeaderHolder createNewHolder(ViewParent parent) {
    return new RunRecordContentModel.WSDHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.run_history_item;
  }

  /**
   * The id overloads narrow the return type so chained calls keep this class; Epoxy matches rows
   * between builds by this id.
   */
  @Override
  public RunRecordContentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RunRecordContentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RunRecordContentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public RunRecordContentModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  public RunRecordContentModel_ longClickListener(View.OnLongClickListener longClickListener) {
    onMutation();
    super.longClickListener = longClickListener;
    return this;
  }

  /**
   * A model-aware listener is wrapped so the long click reaches it with this model and its holder;
   * null clears any listener.
   */
  public RunRecordContentModel_ longClickListener(final OnModelLongClickListener<RunRecordContentModel_, RunRecordContentModel.WSDHeaderHolder> longClickListener) {
    onMutation();
    if (longClickListener == null) {
      super.longClickListener = null;
    } else {
      super.longClickListener = new WrappedEpoxyModelClickListener<>(longClickListener);
    }
    return this;
  }

  public RunRecordContentModel_ item(LastRecordItem item) {
    onMutation();
    super.item = item;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RunRecordContentModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RunRecordContentModel_ that = (RunRecordContentModel_) o;
    // Listeners are compared only by presence, so a new lambda on each build does not count as a
    // change.
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    if (((longClickListener == null) != (that.longClickListener == null))) {
      return false;
    }
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, never its own hash.
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    _result = 31 * _result + (longClickListener != null ? 1 : 0);
    _result = 31 * _result + (item != null ? item.hashCode() : 0);
    return _result;
  }
}
