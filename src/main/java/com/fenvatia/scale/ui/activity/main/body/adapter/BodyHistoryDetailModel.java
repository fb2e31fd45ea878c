/*
 * Gives BodyHistoryItemModel chainable setters for detailItem, bodyType, selected and
 * clickListener. Its equals and hashCode cover those values, so Epoxy binds a row again only when
 * one of them differs.
 */
package com.fenvatia.scale.ui.activity.main.body.adapter;

import android.view.View;
import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link BodyHistoryItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class BodyHistoryDetailModel extends BodyHistoryItemModel {
  @Override
  protected BodyHistoryItemModel.WSDItemHolder createNewHolder(ViewParent parent) {
    // Returns a new holder on each call; Epoxy binds it to a view inflated from the default layout
    // below.
    return new BodyHistoryItemModel.WSDItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_body_history_content_layout;
  }

  @Override
  public BodyHistoryDetailModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BodyHistoryDetailModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyHistoryDetailModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public BodyHistoryDetailModel detailItem(BodyHistoryDetailItem detailItem) {
    // Comes before each write so Epoxy can refuse edits to a model it already holds.
    onMutation();
    super.detailItem = detailItem;
    return this;
  }

  public BodyHistoryDetailModel bodyType(int bodyType) {
    onMutation();
    super.bodyType = bodyType;
    return this;
  }

  public BodyHistoryDetailModel selected(boolean selected) {
    onMutation();
    super.selected = selected;
    return this;
  }

  public BodyHistoryDetailModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BodyHistoryDetailModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BodyHistoryDetailModel that = (BodyHistoryDetailModel) o;
    // Selected state, detail item and body type are compared by value. Listeners are compared only
    // by whether they are set, so swapping one click listener for another keeps two models equal.
    if ((selected != that.selected)) {
      return false;
    }
    if ((detailItem != null ? !detailItem.equals(that.detailItem) : that.detailItem != null)) {
      return false;
    }
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    if (((longClickListener == null) != (that.longClickListener == null))) {
      return false;
    }
    if ((bodyType != that.bodyType)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals field by field. For example, selected false, detailItem null, only
    // clickListener set and bodyType 2 give ((((h*31+0)*31+0)*31+1)*31+0)*31+2, where h is the
    // parent's hash.
    _result = 31 * _result + (selected ? 1 : 0);
    _result = 31 * _result + (detailItem != null ? detailItem.hashCode() : 0);
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    _result = 31 * _result + (longClickListener != null ? 1 : 0);
    _result = 31 * _result + bodyType;
    return _result;
  }
}
