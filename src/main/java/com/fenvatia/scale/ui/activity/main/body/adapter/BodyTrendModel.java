/*
 * Extends BodyHistoryTrendModel with a chainable trend setter and id overloads that return this
 * type. It widens equals and hashCode to include the trend, so Epoxy's diffing redraws the row
 * when the trend changes.
 */
package com.fenvatia.scale.ui.activity.main.body.adapter;

import android.view.ViewParent;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.body.EnumBodyTrend;

/**
 * Generated model for {@link BodyHistoryTrendModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class BodyTrendModel extends BodyHistoryTrendModel {
  @Override
  protected BodyHistoryTrendModel.WSDItemHolder createNewHolder(ViewParent parent) {
    return new BodyHistoryTrendModel.WSDItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_body_history_trend;
  }

  @Override
  public BodyTrendModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BodyTrendModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyTrendModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public BodyTrendModel trend(EnumBodyTrend trend) {
    // Runs before the field is written so Epoxy can flag a change to a model it already holds.
    onMutation();
    super.trend = trend;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BodyTrendModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BodyTrendModel that = (BodyTrendModel) o;
    if ((trend != null ? !trend.equals(that.trend) : that.trend != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Equal models hash alike: the parent's hash times 31, plus 0 for a null trend or the trend's
    // own hash otherwise.
    _result = 31 * _result + (trend != null ? trend.hashCode() : 0);
    return _result;
  }
}
