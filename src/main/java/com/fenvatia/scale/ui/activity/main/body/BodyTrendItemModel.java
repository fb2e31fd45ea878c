/*
 * Wraps BodyHistoryTrendModel with a chainable trend setter and id overloads that return this
 * type. Its equals and hashCode add the trend to the parent's comparison.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link BodyHistoryTrendModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class BodyTrendItemModel extends BodyHistoryTrendModel {
  @Override
  protected WSDItemHolder createNewHolder(ViewParent parent) {
    return new WSDItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_body_history_trend;
  }

  @Override
  public BodyTrendItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BodyTrendItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyTrendItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public BodyTrendItemModel trend(EnumBodyTrend trend) {
    // Lets Epoxy check that the model is not changed after it was handed over, before the trend is
    // written.
    onMutation();
    super.trend = trend;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BodyTrendItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BodyTrendItemModel that = (BodyTrendItemModel) o;
    // A null trend equals only another null trend, and hashCode uses 0 for it to stay consistent.
    if ((trend != null ? !trend.equals(that.trend) : that.trend != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (trend != null ? trend.hashCode() : 0);
    return _result;
  }
}
