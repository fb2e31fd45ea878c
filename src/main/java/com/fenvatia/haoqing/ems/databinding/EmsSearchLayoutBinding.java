/*
 * Binds the ems_search_layout tree to final fields: two ImageViews, a LinearLayout and a
 * SearchWaveView, all under a RelativeLayout root. Both inflate methods end in bind. bind looks
 * the four children up by id in field order and either returns a complete binding or throws
 * NullPointerException naming the first one missing.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ems.R;
import com.fenvatia.maiwidget.ui.SearchWaveView;

public final class EmsSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emsAndroidPhone;

  @NonNull
  public final ImageView emsSearchClosebtn;

  @NonNull
  public final LinearLayout emsSearchTitleLayout;

  @NonNull
  public final SearchWaveView emsSearchWaveView;

  private EmsSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emsAndroidPhone, @NonNull ImageView emsSearchClosebtn,
      @NonNull LinearLayout emsSearchTitleLayout, @NonNull SearchWaveView emsSearchWaveView) {
    this.rootView = rootView;
    this.emsAndroidPhone = emsAndroidPhone;
    this.emsSearchClosebtn = emsSearchClosebtn;
    this.emsSearchTitleLayout = emsSearchTitleLayout;
    this.emsSearchWaveView = emsSearchWaveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static EmsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater but only by the addView below. That means
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.ems_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsSearchLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is updated before each lookup, so when the block is left by break it holds the id that
    // was not found. The order is phone image, close button, title layout, wave view.
    missingId: {
      id = R.id.ems_android_phone;
      ImageView emsAndroidPhone = ViewBindings.findChildViewById(rootView, id);
      if (emsAndroidPhone == null) {
        break missingId;
      }

      id = R.id.ems_search_closebtn;
      ImageView emsSearchClosebtn = ViewBindings.findChildViewById(rootView, id);
      if (emsSearchClosebtn == null) {
        break missingId;
      }

      id = R.id.ems_search_title_layout;
      LinearLayout emsSearchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsSearchTitleLayout == null) {
        break missingId;
      }

      id = R.id.ems_search_wave_view;
      // findChildViewById is generic, so the SearchWaveView type is enforced by a cast at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // taking the missing-view path.
      SearchWaveView emsSearchWaveView = ViewBindings.findChildViewById(rootView, id);
      if (emsSearchWaveView == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeeded, so every argument is
      // non-null.
      return new EmsSearchLayoutBinding((RelativeLayout) rootView, emsAndroidPhone,
          emsSearchClosebtn, emsSearchTitleLayout, emsSearchWaveView);
    }
    // getResourceName resolves the failed id to its full resource name, so the exception says
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
