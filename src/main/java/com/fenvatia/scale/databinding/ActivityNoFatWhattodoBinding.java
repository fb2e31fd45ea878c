/*
 * Holds typed references to the close icon and the two text-view buttons of the
 * activity_no_fat_whattodo layout, whose root is a LinearLayout. Either inflate method creates the
 * tree and passes it to bind. bind resolves the three IDs in order and fails on the first one
 * missing, so a constructed binding has all three views.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityNoFatWhattodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noFatAgainBtn;

  @NonNull
  public final ImageView noFatSClose;

  @NonNull
  public final TextView noFatSaveBtn;

  private ActivityNoFatWhattodoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noFatAgainBtn, @NonNull ImageView noFatSClose,
      @NonNull TextView noFatSaveBtn) {
    this.rootView = rootView;
    this.noFatAgainBtn = noFatAgainBtn;
    this.noFatSClose = noFatSClose;
    this.noFatSaveBtn = noFatSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFatWhattodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFatWhattodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView below when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_no_fat_whattodo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFatWhattodoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to the failing ID. For example, if no_fat_s_close is
    // absent, no_fat_save_btn is never searched and the message names no_fat_s_close.
    missingId: {
      id = R.id.no_fat_again_btn;
      TextView noFatAgainBtn = rootView.findViewById(id);
      if (noFatAgainBtn == null) {
        break missingId;
      }

      id = R.id.no_fat_s_close;
      ImageView noFatSClose = rootView.findViewById(id);
      if (noFatSClose == null) {
        break missingId;
      }

      id = R.id.no_fat_save_btn;
      TextView noFatSaveBtn = rootView.findViewById(id);
      if (noFatSaveBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException even though all three views were found.
      return new ActivityNoFatWhattodoBinding((LinearLayout) rootView, noFatAgainBtn, noFatSClose,
          noFatSaveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
