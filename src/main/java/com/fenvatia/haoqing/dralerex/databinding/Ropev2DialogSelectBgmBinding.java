/*
 * Inflates or wraps a dialog layout whose root is a LinearLayout holding four TextViews, and
 * exposes those views as fields. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order, then either builds the binding or throws naming the first id it could not
 * find. The root view also serves as the layout field, so getRoot and ropev2DialogSelectBgmLayout
 * return the same object.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Holds the views of dralerex_dialog_select_bgm. Every field is set once, in bind, and none is null
 * once bind returns.
 */
public final class Ropev2DialogSelectBgmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ropev2DialogSelectBgmLayout;

  @NonNull
  public final TextView ropev2DialogSelectBgmSection1;

  @NonNull
  public final TextView ropev2DialogSelectBgmSection2;

  @NonNull
  public final TextView ropev2DialogSelectBgmSection3;

  @NonNull
  public final TextView ropev2DialogSelectBgmSectionExit;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes only
   * views it has already checked for null.
   */
  private Ropev2DialogSelectBgmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ropev2DialogSelectBgmLayout,
      @NonNull TextView ropev2DialogSelectBgmSection1,
      @NonNull TextView ropev2DialogSelectBgmSection2,
      @NonNull TextView ropev2DialogSelectBgmSection3,
      @NonNull TextView ropev2DialogSelectBgmSectionExit) {
    this.rootView = rootView;
    this.ropev2DialogSelectBgmLayout = ropev2DialogSelectBgmLayout;
    this.ropev2DialogSelectBgmSection1 = ropev2DialogSelectBgmSection1;
    this.ropev2DialogSelectBgmSection2 = ropev2DialogSelectBgmSection2;
    this.ropev2DialogSelectBgmSection3 = ropev2DialogSelectBgmSection3;
    this.ropev2DialogSelectBgmSectionExit = ropev2DialogSelectBgmSectionExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2DialogSelectBgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2DialogSelectBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added by hand below, so the parent only shapes
    // the root's layout params. When attachToParent is true the parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.dralerex_dialog_select_bgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2DialogSelectBgmBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout ropev2DialogSelectBgmLayout = (LinearLayout) rootView;

      id = R.id.dralerex_dialog_select_bgm_section_1;
      TextView ropev2DialogSelectBgmSection1 = ViewBindings.findChildViewById(rootView, id);
      if (ropev2DialogSelectBgmSection1 == null) {
        break missingId;
      }

      id = R.id.dralerex_dialog_select_bgm_section_2;
      TextView ropev2DialogSelectBgmSection2 = ViewBindings.findChildViewById(rootView, id);
      if (ropev2DialogSelectBgmSection2 == null) {
        break missingId;
      }

      id = R.id.dralerex_dialog_select_bgm_section_3;
      TextView ropev2DialogSelectBgmSection3 = ViewBindings.findChildViewById(rootView, id);
      if (ropev2DialogSelectBgmSection3 == null) {
        break missingId;
      }

      id = R.id.dralerex_dialog_select_bgm_section_exit;
      TextView ropev2DialogSelectBgmSectionExit = ViewBindings.findChildViewById(rootView, id);
      if (ropev2DialogSelectBgmSectionExit == null) {
        break missingId;
      }

      return new Ropev2DialogSelectBgmBinding((LinearLayout) rootView, ropev2DialogSelectBgmLayout,
          ropev2DialogSelectBgmSection1, ropev2DialogSelectBgmSection2,
          ropev2DialogSelectBgmSection3, ropev2DialogSelectBgmSectionExit);
    }
    // id still holds the last lookup tried, so only the first missing child is named. If section 2
    // and exit are both absent, the message ends with id/dralerex_dialog_select_bgm_section_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
