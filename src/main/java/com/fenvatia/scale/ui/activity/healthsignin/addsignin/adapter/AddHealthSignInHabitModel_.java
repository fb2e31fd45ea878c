/*
 * Binds a habit cell of the add check-in grid to its layout and holder, with icon, title and click
 * listener set through chained setters. Epoxy decides whether a cell needs rebinding by comparing
 * its old and new model with equals.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link AddHealthSignInHabitModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class AddHealthSignInHabitModel_ extends AddHealthSignInHabitModel {
  @Override
  protected AddHealthSignInHabitModel.AddHealthSignInHabitHolder createNewHolder(ViewParent parent) {
    return new AddHealthSignInHabitModel.AddHealthSignInHabitHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.add_health_sign_in_habit;
  }

  /**
   * The overrides only narrow the return type so chained calls keep this class; the id is how
   * Epoxy pairs models across rebuilds.
   */
  @Override
  public AddHealthSignInHabitModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddHealthSignInHabitModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddHealthSignInHabitModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AddHealthSignInHabitModel_ iconUrl(String iconUrl) {
    // onMutation lets Epoxy reject changes made after the model was added to the controller's
    // list.
    onMutation();
    super.iconUrl = iconUrl;
    return this;
  }

  public AddHealthSignInHabitModel_ title(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  @Override
  public AddHealthSignInHabitModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public AddHealthSignInHabitModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  /**
   * Wraps a listener that takes the model, holder, view and position into a plain click listener;
   * passing null removes it.
   */
  public AddHealthSignInHabitModel_ clickListener(final OnModelClickListener<AddHealthSignInHabitModel_, AddHealthSignInHabitModel.AddHealthSignInHabitHolder> clickListener) {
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
    if (!(o instanceof AddHealthSignInHabitModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddHealthSignInHabitModel_ that = (AddHealthSignInHabitModel_) o;
    if ((iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    // Listeners count only by presence, so a new lambda on each rebuild does not alone make the
    // model differ.
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (iconUrl != null ? iconUrl.hashCode() : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    // Adds 1 or 0 for the listener so the hash agrees with equals.
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    return _result;
  }
}
