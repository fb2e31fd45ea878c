/*
 * Binds the layout ems_main_layout to typed references. Its LinearLayout root, also exposed as
 * emsMain, holds a FrameLayout content area and an EmsMainTabLayout tab bar. inflate builds the
 * tree and passes it to bind. bind resolves the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ems.activity.EmsMainTabLayout;

public final class EmsMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emsMain;

  @NonNull
  public final FrameLayout emsTabContent;

  /**
   * findViewById's generic result is assigned to EmsMainTabLayout. A view with this id that is of
   * another class therefore fails with ClassCastException inside bind.
   */
  @NonNull
  public final EmsMainTabLayout emsTabTarbar;

  private EmsMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emsMain,
      @NonNull FrameLayout emsTabContent, @NonNull EmsMainTabLayout emsTabTarbar) {
    this.rootView = rootView;
    this.emsMain = emsMain;
    this.emsTabContent = emsTabContent;
    this.emsTabTarbar = emsTabTarbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind; manual attachment below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.ems_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsMainLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast first, so emsMain and rootView are the same object, and a
      // non-LinearLayout root fails with ClassCastException before either lookup.
      LinearLayout emsMain = (LinearLayout) rootView;

      id = R.id.ems_tab_content;
      FrameLayout emsTabContent = rootView.findViewById(id);
      if (emsTabContent == null) {
        break missingId;
      }

      id = R.id.ems_tab_tarbar;
      EmsMainTabLayout emsTabTarbar = rootView.findViewById(id);
      if (emsTabTarbar == null) {
        break missingId;
      }

      return new EmsMainLayoutBinding((LinearLayout) rootView, emsMain, emsTabContent, emsTabTarbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
