/*
 * Inflates the notadaptedos layout, a RelativeLayout with one button and two text views, and keeps
 * typed references to them. inflate builds the view tree and passes its root to bind. bind can
 * also be called directly on a view that already holds this layout. It looks up the three ids in
 * order, and the first one not found stops the search and is named in a NullPointerException.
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

public final class NotadaptedosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdaptedWebOs;

  @NonNull
  public final TextView txtDomain;

  @NonNull
  public final TextView txtOsVersion;

  private NotadaptedosBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdaptedWebOs,
      @NonNull TextView txtDomain, @NonNull TextView txtOsVersion) {
    this.rootView = rootView;
    this.btnAdaptedWebOs = btnAdaptedWebOs;
    this.txtDomain = txtDomain;
    this.txtOsVersion = txtOsVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotadaptedosBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the three-argument form with no parent and no attaching, so the root's XML layout
    // params are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotadaptedosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notadaptedos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotadaptedosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_adapted_web_os;
      Button btnAdaptedWebOs = ViewBindings.findChildViewById(rootView, id);
      if (btnAdaptedWebOs == null) {
        break missingId;
      }

      id = R.id.txtDomain;
      TextView txtDomain = ViewBindings.findChildViewById(rootView, id);
      if (txtDomain == null) {
        break missingId;
      }

      // This is the last lookup. If only txtOsVersion is absent, id still holds its value at the
      // break, so the message names it.
      id = R.id.txtOsVersion;
      TextView txtOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtOsVersion == null) {
        break missingId;
      }

      return new NotadaptedosBinding((RelativeLayout) rootView, btnAdaptedWebOs, txtDomain,
          txtOsVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
