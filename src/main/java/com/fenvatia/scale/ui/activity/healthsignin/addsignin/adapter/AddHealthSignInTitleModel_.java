/*
 * Model for a section heading of the grid, holding only a title string and no click listener.
 * AddHealthSignInDecoration gives cells of this class no gap, so the heading runs edge to edge.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link AddHealthSignInHeaderModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class AddHealthSignInTitleModel_ extends AddHealthSignInHeaderModel {
  @Override
  protected AddHealthSignInHeaderModel.AddHealthSignInHeaderHolder createNewHolder(ViewParent parent) {
    return new AddHealthSignInHeaderModel.AddHealthSignInHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.add_health_sign_in_header_layout;
  }

  @Override
  public AddHealthSignInTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddHealthSignInTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddHealthSignInTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AddHealthSignInTitleModel_ title(String title) {
    // onMutation lets Epoxy reject a change made after the model was added to the controller's
    // list.
    onMutation();
    super.title = title;
    return this;
  }

  @Override
  public AddHealthSignInTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddHealthSignInTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddHealthSignInTitleModel_ that = (AddHealthSignInTitleModel_) o;
    // After the base comparison only the title counts, so a rebuild with the same heading text
    // leaves the heading cell as it is.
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
