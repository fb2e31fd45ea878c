/*
 * Binds the main screen layout, a LinearLayout root holding a FrameLayout content area and an
 * EmsMainTabLayout, to typed fields. inflate builds the tree without attaching it, adds it to the
 * parent only on request, and then passes it to bind. bind looks up the two children in order and
 * throws on the first one absent.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ems.activity.EmsMainTabLayout;

public final class EmsMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emsMain;

  @NonNull
  public final FrameLayout emsTabContent;

  @NonNull
  public final EmsMainTabLayout emsTabTarbar;

  private EmsMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emsMain,
      @NonNull FrameLayout emsTabContent, @NonNull EmsMainTabLayout emsTabTarbar) {
    this.rootView = rootView;
    // emsMain is the root itself, the same object as rootView.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.ems_main_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsMainLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      LinearLayout emsMain = (LinearLayout) rootView;

      // Lookup order sets the reported id: if both children are missing, only ems_tab_content is
      // named.
      id = R.id.ems_tab_content;
      FrameLayout emsTabContent = ViewBindings.findChildViewById(rootView, id);
      if (emsTabContent == null) {
        break missingId;
      }

      id = R.id.ems_tab_tarbar;
      EmsMainTabLayout emsTabTarbar = ViewBindings.findChildViewById(rootView, id);
      if (emsTabTarbar == null) {
        break missingId;
      }

      return new EmsMainLayoutBinding((LinearLayout) rootView, emsMain, emsTabContent,
          emsTabTarbar);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
