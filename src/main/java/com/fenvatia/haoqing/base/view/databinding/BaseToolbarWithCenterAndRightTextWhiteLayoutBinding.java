/*
 * Binds a toolbar layout whose root is itself the Toolbar and which holds a centred title text and
 * a right-side text button. inflate creates the tree from
 * base_toolbar_with_center_and_right_text_white_layout and hands it to bind. bind casts the root
 * and finds the two text views by ID, throwing with the missing ID's name if either is absent.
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

public final class BaseToolbarWithCenterAndRightTextWhiteLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final AppCompatTextView baseToolbarCenterTitle;

  @NonNull
  public final AppCompatTextView baseToolbarRightButton;

  private BaseToolbarWithCenterAndRightTextWhiteLayoutBinding(@NonNull Toolbar rootView,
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
  public static BaseToolbarWithCenterAndRightTextWhiteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarWithCenterAndRightTextWhiteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent, while the return value stays this binding; addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.base_toolbar_with_center_and_right_text_white_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarWithCenterAndRightTextWhiteLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a Toolbar throws ClassCastException
      // before any child search.
      Toolbar baseToolbar = (Toolbar) rootView;

      id = R.id.base_toolbar_center_title;
      AppCompatTextView baseToolbarCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarCenterTitle == null) {
        break missingId;
      }

      // id is updated before each search so that, after a break, it holds the view that was not
      // found; the center title is checked first, so if both are missing its ID is the one
      // reported.
      id = R.id.base_toolbar_right_button;
      AppCompatTextView baseToolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarRightButton == null) {
        break missingId;
      }

      return new BaseToolbarWithCenterAndRightTextWhiteLayoutBinding((Toolbar) rootView,
          baseToolbar, baseToolbarCenterTitle, baseToolbarRightButton);
    }
    // Only reached on a break; getResourceName gives the full resource name used in the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
