/*
 * Binds a meal cell of the add check-in grid to its layout and holder, with icon, name and click
 * listener set through chained setters. Epoxy compares old and new models by equals after each
 * rebuild to decide which cells to rebind.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link AddHealthSignInDietModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class AddHealthSignInDietModel_ extends AddHealthSignInDietModel {
  @Override
  protected AddHealthSignInDietModel.AddHealthSignInDietHolder createNewHolder(ViewParent parent) {
    return new AddHealthSignInDietModel.AddHealthSignInDietHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.add_health_sign_in_diet;
  }

  @Override
  public AddHealthSignInDietModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddHealthSignInDietModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddHealthSignInDietModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AddHealthSignInDietModel_ iconUrl(String iconUrl) {
    // onMutation lets Epoxy reject a change made after the model was added to the controller's
    // list, so every attribute must be set before adding it.
    onMutation();
    super.iconUrl = iconUrl;
    return this;
  }

  public AddHealthSignInDietModel_ name(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  @Override
  public AddHealthSignInDietModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public AddHealthSignInDietModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  /**
   * Wraps a listener that wants the model, holder, view and position into a plain click listener;
   * null clears it.
   */
  public AddHealthSignInDietModel_ clickListener(final OnModelClickListener<AddHealthSignInDietModel_, AddHealthSignInDietModel.AddHealthSignInDietHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddHealthSignInDietModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddHealthSignInDietModel_ that = (AddHealthSignInDietModel_) o;
    if ((iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null)) {
      return false;
    }
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      return false;
    }
    // Listeners are compared by presence only, so a rebuild passing a new lambda does not by
    // itself make the model differ.
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (iconUrl != null ? iconUrl.hashCode() : 0);
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    // Adds 1 or 0 for the listener, matching equals, which only checks whether one is set.
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    return _result;
  }
}
