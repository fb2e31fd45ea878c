/*
 * Binds the activity_no_fat_whattodo layout. inflate creates the tree under a LinearLayout root,
 * and bind resolves the two TextViews and the ImageView by id. A binding is returned only when all
 * three are present; otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;

public final class ActivityNoFatWhattodoBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's top view must be one or the cast
   * throws ClassCastException.
   */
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
    // Inflated with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_no_fat_whattodo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFatWhattodoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order no_fat_again_btn, no_fat_s_close, no_fat_save_btn, and id is
    // reassigned before each lookup. A break therefore leaves id at the view that failed, for
    // example no_fat_s_close when the first view was found and the close image was not.
    missingId: {
      id = R.id.no_fat_again_btn;
      TextView noFatAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (noFatAgainBtn == null) {
        break missingId;
      }

      id = R.id.no_fat_s_close;
      ImageView noFatSClose = ViewBindings.findChildViewById(rootView, id);
      if (noFatSClose == null) {
        break missingId;
      }

      id = R.id.no_fat_save_btn;
      TextView noFatSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (noFatSaveBtn == null) {
        break missingId;
      }

      return new ActivityNoFatWhattodoBinding((LinearLayout) rootView, noFatAgainBtn, noFatSClose,
          noFatSaveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
