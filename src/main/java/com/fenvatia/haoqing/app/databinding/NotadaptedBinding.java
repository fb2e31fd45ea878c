/*
 * Inflates the notadapted layout and exposes its button and text view as public fields next to the
 * RelativeLayout root. The inflate overloads inflate without attaching, optionally add the root to
 * the parent, and pass it to bind. bind finds each child by id in turn and builds the object only
 * if both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class NotadaptedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdaptedWeb;

  @NonNull
  public final TextView txtDomain;

  private NotadaptedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdaptedWeb,
      @NonNull TextView txtDomain) {
    this.rootView = rootView;
    this.btnAdaptedWeb = btnAdaptedWeb;
    this.txtDomain = txtDomain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotadaptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotadaptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops inflate from attaching, so the returned view is the layout's root and the attach
    // below happens only once.
    View root = inflater.inflate(R.layout.notadapted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotadaptedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_adapted_web;
      Button btnAdaptedWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnAdaptedWeb == null) {
        break missingId;
      }

      id = R.id.txtDomain;
      TextView txtDomain = ViewBindings.findChildViewById(rootView, id);
      if (txtDomain == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a RelativeLayout throws ClassCastException.
      return new NotadaptedBinding((RelativeLayout) rootView, btnAdaptedWeb, txtDomain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
