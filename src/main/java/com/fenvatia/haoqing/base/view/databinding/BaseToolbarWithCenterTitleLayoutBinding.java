/*
 * Binds the layout base_toolbar_with_center_title_layout, whose root is a Toolbar holding a
 * centred title text and a right-hand text view. The layout is inflated without attaching,
 * optionally added to a parent, then passed to bind. bind resolves both children by ID and throws,
 * naming the first ID it cannot find. The fields and their types mirror the center-and-right-text
 * toolbar binding and differ only in which layout is inflated.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class BaseToolbarWithCenterTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the same Toolbar as rootView.
   */
  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final AppCompatTextView baseToolbarCenterTitle;

  @NonNull
  public final AppCompatTextView baseToolbarRightButton;

  private BaseToolbarWithCenterTitleLayoutBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar baseToolbar, @NonNull AppCompatTextView baseToolbarCenterTitle,
      @NonNull AppCompatTextView baseToolbarRightButton) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.baseToolbarCenterTitle = baseToolbarCenterTitle;
    this.baseToolbarRightButton = baseToolbarRightButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarWithCenterTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarWithCenterTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_toolbar_with_center_title_layout, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must supply
    // one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarWithCenterTitleLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The root itself is the Toolbar; any other root type fails this cast.
      Toolbar baseToolbar = (Toolbar) rootView;

      id = R.id.base_toolbar_center_title;
      AppCompatTextView baseToolbarCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarCenterTitle == null) {
        break missingId;
      }

      id = R.id.base_toolbar_right_button;
      AppCompatTextView baseToolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarRightButton == null) {
        break missingId;
      }

      return new BaseToolbarWithCenterTitleLayoutBinding((Toolbar) rootView, baseToolbar,
          baseToolbarCenterTitle, baseToolbarRightButton);
    }
    // id still holds the last ID tried, which is the missing one; for example,
    // R.id.base_toolbar_right_button if only the center title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
