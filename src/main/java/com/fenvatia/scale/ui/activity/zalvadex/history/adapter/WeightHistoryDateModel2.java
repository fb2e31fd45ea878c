/*
 * Epoxy model for a date row of the weight history list. It supplies the date layout and holder, a
 * chained date setter and id overloads, and equality over the date string, so Epoxy's diff rebinds
 * the row only when the shown text changes.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link WeightHistoryDateModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class WeightHistoryDateModel2 extends WeightHistoryDateModel {
  @Override
  protected WeightHistoryDateModel.WSDHeaderHolder createNewHolder(ViewParent parent) {
    return new WeightHistoryDateModel.WSDHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.weight_history_date_layout;
  }

  /**
   * The overloads return this class so calls can chain, as in id(...).date(...). Epoxy turns a
   * number list or a string key into a long id and uses it to match rows between rebuilds.
   */
  @Override
  public WeightHistoryDateModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WeightHistoryDateModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WeightHistoryDateModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation runs before the write, letting Epoxy catch a change made to a model already added
   * to a controller.
   */
  public WeightHistoryDateModel2 date(String date) {
    onMutation();
    super.date = date;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeightHistoryDateModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WeightHistoryDateModel2 that = (WeightHistoryDateModel2) o;
    // This comparison is null-safe, and two null dates count as equal.
    if ((date != null ? !date.equals(that.date) : that.date != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // The hash follows the same fields as equals; a null date adds 0.
    _result = 31 * _result + (date != null ? date.hashCode() : 0);
    return _result;
  }
}
