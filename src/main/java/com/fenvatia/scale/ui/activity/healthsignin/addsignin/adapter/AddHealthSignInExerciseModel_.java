/*
 * Binds an exercise cell of the add check-in grid to its layout and holder. Icon, name, background
 * and click listener are set through chained setters. Epoxy compares models by equals after each
 * rebuild to decide which cells to rebind, so every attribute below takes part in that check
 * except the listener's identity.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link AddHealthSignInExerciseModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class AddHealthSignInExerciseModel_ extends AddHealthSignInExerciseModel {
  @Override
  protected AddHealthSignInExerciseModel.AddHealthSignInExerciseHolder createNewHolder(ViewParent parent) {
    return new AddHealthSignInExerciseModel.AddHealthSignInExerciseHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.add_health_sign_in_exercise_layout;
  }

  /**
   * These overrides only narrow the return type for chaining. Epoxy matches models across rebuilds
   * by the id.
   */
  @Override
  public AddHealthSignInExerciseModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddHealthSignInExerciseModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddHealthSignInExerciseModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AddHealthSignInExerciseModel_ iconUrl(String iconUrl) {
    // onMutation lets Epoxy reject a change made once the model sits in the controller's list, so
    // set attributes before adding it.
    onMutation();
    super.iconUrl = iconUrl;
    return this;
  }

  public AddHealthSignInExerciseModel_ name(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  /**
   * The background is a resource id, compared by value; ExerciseItem cells from the presenter
   * carry 0.
   */
  public AddHealthSignInExerciseModel_ backgroundResId(int backgroundResId) {
    onMutation();
    super.backgroundResId = backgroundResId;
    return this;
  }

  @Override
  public AddHealthSignInExerciseModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public AddHealthSignInExerciseModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  /**
   * Turns a model-aware listener into a plain click listener reporting model, holder, view and
   * position; null clears it.
   */
  public AddHealthSignInExerciseModel_ clickListener(final OnModelClickListener<AddHealthSignInExerciseModel_, AddHealthSignInExerciseModel.AddHealthSignInExerciseHolder> clickListener) {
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
    if (!(o instanceof AddHealthSignInExerciseModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddHealthSignInExerciseModel_ that = (AddHealthSignInExerciseModel_) o;
    if ((iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null)) {
      return false;
    }
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      return false;
    }
    if ((backgroundResId != that.backgroundResId)) {
      return false;
    }
    // Only whether a listener is set counts, so swapping one lambda for another does not make two
    // models differ.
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
    _result = 31 * _result + backgroundResId;
    // The listener adds 1 or 0, keeping the hash in step with equals.
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    return _result;
  }
}
