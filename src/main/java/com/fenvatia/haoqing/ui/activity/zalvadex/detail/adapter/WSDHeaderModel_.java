/*
 * Lets Epoxy diff header rows: two models are equal when the base EpoxyModel state and the title
 * match. The title setter reports each change through onMutation before writing it.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import android.view.ViewParent;

/**
 * Generated model for {@link WSDHeaderModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class WSDHeaderModel_ extends WSDHeaderModel {
  @Override
  protected WSDHeaderModel.WSDHeaderHolder createNewHolder(ViewParent parent) {
    return new WSDHeaderModel.WSDHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return 5968;
  }

  @Override
  public WSDHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WSDHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WSDHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public WSDHeaderModel_ title(String title) {
    // onMutation runs before the write so that Epoxy can reject a change to a model that has
    // already been added to a build.
    onMutation();
    super.title = title;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WSDHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WSDHeaderModel_ that = (WSDHeaderModel_) o;
    // Null-safe comparison: two null titles count as equal, and a null never matches a non-null
    // title.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // A null title hashes as 0, which agrees with equals treating two null titles as equal.
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    return _result;
  }
}
