/*
 * Epoxy model for the day header row of the weight detail list. It supplies the header layout and
 * a fresh holder, offers chained id and title setters, and defines equality over the title, so
 * Epoxy's diff rebinds a header only when its text changes.
 */
package com.fenvatia.scale.ui.activity.zalvadex.detail.adapter;

import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link WSDHeaderModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class WSDHeaderModelBuilder extends WSDHeaderModel {
  /**
   * Each new view gets an empty holder, which Epoxy then binds to the inflated header layout.
   */
  @Override
  protected WSDHeaderModel.WSDHeaderHolder createNewHolder(ViewParent parent) {
    return new WSDHeaderModel.WSDHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.weight_summary_detail_header_layout;
  }

  /**
   * The id overloads return this class so calls can chain, as in id(...).title(...); Epoxy uses
   * the resulting id to match rows between rebuilds.
   */
  @Override
  public WSDHeaderModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WSDHeaderModelBuilder id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WSDHeaderModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation runs before the write so Epoxy can flag a change made after the model was added to
   * a controller.
   */
  public WSDHeaderModelBuilder title(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WSDHeaderModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WSDHeaderModelBuilder that = (WSDHeaderModelBuilder) o;
    // This comparison is null-safe, and two null titles count as equal.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    return _result;
  }
}
