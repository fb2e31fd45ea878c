/*
 * Binds the health dynamic filter popup layout to typed fields: a FrameLayout root and two filter
 * texts for composite and time. Both inflate overloads inflate the layout and pass its root to
 * bind. bind takes the root itself as rootLayout, then looks up the two texts by id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class PopuHealthDynamicFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind fills this by casting the root, so rootLayout and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvFilterComposite;

  @NonNull
  public final TextView tvFilterTime;

  private PopuHealthDynamicFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull TextView tvFilterComposite,
      @NonNull TextView tvFilterTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvFilterComposite = tvFilterComposite;
    this.tvFilterTime = tvFilterTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHealthDynamicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHealthDynamicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters; attachToParent true adds it by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_health_dynamic_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHealthDynamicFilterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a FrameLayout throws a
      // ClassCastException before id is ever set.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_filter_composite;
      TextView tvFilterComposite = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterComposite == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as rootLayout.
      return new PopuHealthDynamicFilterBinding((FrameLayout) rootView, rootLayout,
          tvFilterComposite, tvFilterTime);
    }
    // Example: if tv_filter_composite is missing, tv_filter_time is never searched and the message
    // names tv_filter_composite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
