/*
 * Epoxy model for the year-month title row of the weight history list. It supplies the month
 * layout and holder, a chained month setter and id overloads, and equality over the month string,
 * so Epoxy's diff rebinds the title only when its text changes.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link WeightHistoryMonthModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class WeightHistoryMonthModel2 extends WeightHistoryMonthModel {
  @Override
  protected WeightHistoryMonthModel.WSDHeaderHolder createNewHolder(ViewParent parent) {
    return new WeightHistoryMonthModel.WSDHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.weight_history_month_layout;
  }

  /**
   * The overloads return this class so calls can chain, as in id(...).month(...). Epoxy uses the
   * id to match this row between rebuilds.
   */
  @Override
  public WeightHistoryMonthModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WeightHistoryMonthModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WeightHistoryMonthModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation comes first so Epoxy can catch a change made after the model was added to a
   * controller.
   */
  public WeightHistoryMonthModel2 month(String month) {
    onMutation();
    super.month = month;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeightHistoryMonthModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WeightHistoryMonthModel2 that = (WeightHistoryMonthModel2) o;
    // This comparison is null-safe, and two null months count as equal.
    if ((month != null ? !month.equals(that.month) : that.month != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // The hash follows the same field as equals; a null month adds 0.
    _result = 31 * _result + (month != null ? month.hashCode() : 0);
    return _result;
  }
}
