/*
 * Epoxy model for a weighing row of the weight history list. It has chained setters for the row
 * data, the select mode and two click listeners, and equality that decides when Epoxy's diff
 * rebinds the row. The row data and select mode are compared by value, while the listeners are
 * compared only by whether they are set.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import android.view.View;
import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link WeightHistoryItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class WeightHistoryItemModel_ extends WeightHistoryItemModel {
  @Override
  protected WeightHistoryItemModel.WSDItemHolder createNewHolder(ViewParent parent) {
    return new WeightHistoryItemModel.WSDItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.weight_history_content_layout;
  }

  /**
   * WeightHistoryItem defines no equals, so rows compare by instance. A new item object counts as
   * a change, but the same object changed in place does not.
   */
  public WeightHistoryItemModel_ weightDetail(WeightHistoryItem weightDetail) {
    onMutation();
    super.weightDetail = weightDetail;
    return this;
  }

  /**
   * The select mode is compared by value and added to the hash directly. Switching modes therefore
   * rebinds every row whose mode changed.
   */
  public WeightHistoryItemModel_ selectMode(int selectMode) {
    onMutation();
    super.selectMode = selectMode;
    return this;
  }

  /**
   * Equality looks only at whether a listener is null or set. Replacing one listener with another
   * does not rebind the row, so the view keeps the listener from its last bind.
   */
  public WeightHistoryItemModel_ itemClickListener(View.OnClickListener itemClickListener) {
    onMutation();
    super.itemClickListener = itemClickListener;
    return this;
  }

  public WeightHistoryItemModel_ selectClickListener(View.OnClickListener selectClickListener) {
    onMutation();
    super.selectClickListener = selectClickListener;
    return this;
  }

  /**
   * The id overloads return this class so the setters can chain after them.
   */
  @Override
  public WeightHistoryItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WeightHistoryItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WeightHistoryItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeightHistoryItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WeightHistoryItemModel_ that = (WeightHistoryItemModel_) o;
    if (((itemClickListener == null) != (that.itemClickListener == null))) {
      return false;
    }
    if (((selectClickListener == null) != (that.selectClickListener == null))) {
      return false;
    }
    // Two null row data objects count as equal.
    if ((weightDetail != null ? !weightDetail.equals(that.weightDetail) : that.weightDetail != null)) {
      return false;
    }
    if ((selectMode != that.selectMode)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (itemClickListener != null ? 1 : 0);
    _result = 31 * _result + (selectClickListener != null ? 1 : 0);
    _result = 31 * _result + (weightDetail != null ? weightDetail.hashCode() : 0);
    _result = 31 * _result + selectMode;
    return _result;
  }
}
