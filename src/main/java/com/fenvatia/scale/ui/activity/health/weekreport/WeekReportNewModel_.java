/*
 * Gives the week-report header model a new holder, the item_health_week_report_head layout and
 * chainable setters for its date text and click listener. It also defines when two headers count
 * as equal. Each setter calls onMutation before writing the inherited field and returns this.
 */
package com.fenvatia.scale.ui.activity.health.weekreport;

import android.view.View;
import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link WeekReportNewModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class WeekReportNewModel_ extends WeekReportNewModel {
  @Override
  protected WeekReportNewModel.WSDItemHolder createNewHolder(ViewParent parent) {
    return new WeekReportNewModel.WSDItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_health_week_report_head;
  }

  /**
   * Each id overload calls the base and returns this typed as WeekReportNewModel_, so a chain such
   * as id(...).dateText(...) can go on to the setters declared here.
   */
  @Override
  public WeekReportNewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WeekReportNewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WeekReportNewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public WeekReportNewModel_ dateText(String dateText) {
    onMutation();
    super.dateText = dateText;
    return this;
  }

  public WeekReportNewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  /**
   * Same rule as the row model: the base must match, along with the date text (two nulls count as
   * equal), the start date, and a listener set on both or neither. Which listener it is doesn't
   * count.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeekReportNewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WeekReportNewModel_ that = (WeekReportNewModel_) o;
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
   * Kept in step with equals so equal headers hash alike; the listener adds only 1 or 0, never its
   * own hash.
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
