/*
 * Epoxy model for a day header of the history list, bound to the run_history_section layout. Its
 * only attribute is the title, set through a chaining setter that calls onMutation first.
 */
package com.fenvatia.runningmodule.activity.record.adapter;

import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link RunRecordDateHeaderModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class RunRecordDateHeaderModel_ extends RunRecordDateHeaderModel {
  @Override
  protected RunRecordDateHeaderModel.WSDHeaderHolder createNewHolder(ViewParent parent) {
    return new RunRecordDateHeaderModel.WSDHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.run_history_section;
  }

  /**
   * The narrowed return type keeps chained calls on this class.
   */
  @Override
  public RunRecordDateHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RunRecordDateHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RunRecordDateHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public RunRecordDateHeaderModel_ title(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RunRecordDateHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RunRecordDateHeaderModel_ that = (RunRecordDateHeaderModel_) o;
    // Two headers are equal when their titles match or both are null, so a rebuilt header with the
    // same text is not rebound.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Hashes the title the same way equals compares it, with null giving 0.
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    return _result;
  }
}
