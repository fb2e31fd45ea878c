/*
 * Epoxy model for a weighing row of the weight detail list. It has chained setters for the row's
 * item and its expanded flag, and equality over both. Equality also covers whether the click and
 * long-click listeners are set, and together these decide when Epoxy's diff rebinds the row.
 */
package com.fenvatia.scale.ui.activity.zalvadex.detail.adapter;

import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link WSDItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class WSDItemModelBuilder extends WSDItemModel {
  @Override
  protected WSDItemModel.WSDItemHolder createNewHolder(ViewParent parent) {
    return new WSDItemModel.WSDItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.weight_summary_detail_content_layout;
  }

  @Override
  public WSDItemModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WSDItemModelBuilder id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WSDItemModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Both setters call onMutation before writing, so a change made after the model was added to a
   * controller can be caught.
   */
  public WSDItemModelBuilder item(ZalvaDexDetailItem item) {
    onMutation();
    super.item = item;
    return this;
  }

  public WSDItemModelBuilder expanded(boolean expanded) {
    onMutation();
    super.expanded = expanded;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WSDItemModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WSDItemModelBuilder that = (WSDItemModelBuilder) o;
    // Two null items count as equal; otherwise the item's own equals decides.
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      return false;
    }
    if ((expanded != that.expanded)) {
      return false;
    }
    // Listeners are compared only by whether they are null or set. A new listener instance on each
    // rebuild therefore does not count as a change by itself.
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    if (((longClickListener == null) != (that.longClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (item != null ? item.hashCode() : 0);
    // The expanded flag adds 1 or 0, so toggling it changes the hash and Epoxy rebinds the row.
    _result = 31 * _result + (expanded ? 1 : 0);
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    _result = 31 * _result + (longClickListener != null ? 1 : 0);
    return _result;
  }
}
