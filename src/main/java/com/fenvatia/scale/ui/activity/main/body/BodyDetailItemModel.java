/*
 * Adds chainable setters for detail, bodyType, highlighted and clickListener on top of
 * BodyHistoryItemModel. Its equals and hashCode cover those values, so Epoxy's diffing binds a row
 * again only when one of them changes.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.view.View;
import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link BodyHistoryItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class BodyDetailItemModel extends BodyHistoryItemModel {
  @Override
  protected BodyHistoryItemModel.WSDItemHolder createNewHolder(ViewParent parent) {
    return new BodyHistoryItemModel.WSDItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_body_history_content_layout;
  }

  @Override
  public BodyDetailItemModel id(long id) {
    // Each id overload hands off to the parent and returns this subtype, so id calls can be
    // chained with the setters.
    super.id(id);
    return this;
  }

  @Override
  public BodyDetailItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyDetailItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public BodyDetailItemModel detail(BodyDetailItem detail) {
    // Runs before each write so Epoxy can reject changes to a model it already holds.
    onMutation();
    super.detail = detail;
    return this;
  }

  public BodyDetailItemModel bodyType(int bodyType) {
    onMutation();
    super.bodyType = bodyType;
    return this;
  }

  public BodyDetailItemModel highlighted(boolean highlighted) {
    onMutation();
    super.highlighted = highlighted;
    return this;
  }

  public BodyDetailItemModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BodyDetailItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BodyDetailItemModel that = (BodyDetailItemModel) o;
    if ((detail != null ? !detail.equals(that.detail) : that.detail != null)) {
      return false;
    }
    if ((highlighted != that.highlighted)) {
      return false;
    }
    if ((bodyType != that.bodyType)) {
      return false;
    }
    // Listeners count only as set or not set. Swapping one listener for another leaves the models
    // equal, so the row is not bound again for that change.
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
    // Combines the same values that equals checks, in the same order. For example, with detail
    // null, highlighted true, bodyType 3 and both listeners set, the result is
    // ((((h*31+0)*31+1)*31+3)*31+1)*31+1, where h is the parent's hash.
    _result = 31 * _result + (detail != null ? detail.hashCode() : 0);
    _result = 31 * _result + (highlighted ? 1 : 0);
    _result = 31 * _result + bodyType;
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    _result = 31 * _result + (longClickListener != null ? 1 : 0);
    return _result;
  }
}
