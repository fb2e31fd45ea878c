/*
 * Gives the week-report row model a new holder, the item_health_week_report layout and chainable
 * setters for its date text, start date and click listener. It also defines when two rows count as
 * equal.
 */
package com.fenvatia.scale.ui.activity.health.weekreport;

import android.view.View;
import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link WeekReportItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class WeekReportItemModel_ extends WeekReportItemModel {
  @Override
  protected WeekReportItemModel.WSDItemHolder createNewHolder(ViewParent parent) {
    return new WeekReportItemModel.WSDItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_health_week_report;
  }

  /**
   * Calls onMutation before writing the inherited field, so Epoxy can refuse a change to a model
   * it has already taken in; the same pattern holds for each setter below.
   */
  public WeekReportItemModel_ dateText(String dateText) {
    onMutation();
    super.dateText = dateText;
    return this;
  }

  public WeekReportItemModel_ startDate(int startDate) {
    onMutation();
    super.startDate = startDate;
    return this;
  }

  public WeekReportItemModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  /**
   * Rows match when the base model matches and the date text, start date and listener presence are
   * the same. Two different non-null listeners still compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeekReportItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WeekReportItemModel_ that = (WeekReportItemModel_) o;
    if ((dateText != null ? !dateText.equals(that.dateText) : that.dateText != null)) {
      return false;
    }
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    if ((startDate != that.startDate)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals, so equal rows hash alike. With null date text, a listener set and start date
   * 5, the result is 31*(31*(31*h+0)+1)+5, where h is the base hash.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (dateText != null ? dateText.hashCode() : 0);
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    _result = 31 * _result + startDate;
    return _result;
  }
}
