/*
 * Binds the view_share_weight_no_fat layout, whose ConstraintLayout root holds two included
 * layouts and no directly referenced plain views. bind finds each include by ID and immediately
 * wraps it in its own binding class, LayoutShareUserNewBinding and LayoutWeightChangeDataBinding.
 * Callers therefore reach the inner views through those two nested objects. A missing include ends
 * binding with a NullPointerException naming its resource.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.LayoutShareUserNewBinding;
import com.fenvatia.haoqing.scale.R;

public final class ViewShareWeightNoFatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutShareUserNewBinding includeShareUser;

  /**
   * Nested binding for the second include; its child views are reached as this object's fields,
   * not as fields of this class.
   */
  @NonNull
  public final LayoutWeightChangeDataBinding includeWeightChange;

  private ViewShareWeightNoFatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShareUserNewBinding includeShareUser,
      @NonNull LayoutWeightChangeDataBinding includeWeightChange) {
    this.rootView = rootView;
    this.includeShareUser = includeShareUser;
    this.includeWeightChange = includeWeightChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareWeightNoFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightNoFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_share_weight_no_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareWeightNoFatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.include_share_user;
      View includeShareUser = ViewBindings.findChildViewById(rootView, id);
      if (includeShareUser == null) {
        break missingId;
      }
      LayoutShareUserNewBinding binding_includeShareUser = LayoutShareUserNewBinding.bind(includeShareUser);

      id = com.fenvatia.scale.R.id.include_weight_change;
      View includeWeightChange = ViewBindings.findChildViewById(rootView, id);
      if (includeWeightChange == null) {
        break missingId;
      }
      // LayoutWeightChangeDataBinding sits in this same package, so it needs no import. Its bind
      // runs before construction, so the nested object is complete by the time this binding
      // exists.
      LayoutWeightChangeDataBinding binding_includeWeightChange = LayoutWeightChangeDataBinding.bind(includeWeightChange);

      // Both nested bindings exist by this point. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new ViewShareWeightNoFatBinding((ConstraintLayout) rootView,
          binding_includeShareUser, binding_includeWeightChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
