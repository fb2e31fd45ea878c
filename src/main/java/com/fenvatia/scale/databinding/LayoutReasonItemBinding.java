/*
 * View binding for layout_reason_item: a LinearLayout root holding a check box and a name label.
 * inflate always inflates detached and adds the view to the parent itself if asked; bind then
 * looks up both children and throws a NullPointerException naming the first one missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LayoutReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox reasonIdCk;

  @NonNull
  public final TextView reasonNameTv;

  private LayoutReasonItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox reasonIdCk,
      @NonNull TextView reasonNameTv) {
    this.rootView = rootView;
    this.reasonIdCk = reasonIdCk;
    this.reasonNameTv = reasonNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReasonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the missing view, so
    // the message after the block names it.
    missingId: {
      id = R.id.reason_id_ck;
      CheckBox reasonIdCk = rootView.findViewById(R.id.reason_id_ck);
      if (reasonIdCk == null) {
        break missingId;
      }

      id = R.id.reason_name_tv;
      TextView reasonNameTv = rootView.findViewById(R.id.reason_name_tv);
      if (reasonNameTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutReasonItemBinding((LinearLayout) rootView, reasonIdCk, reasonNameTv);
    }
    // getResourceName returns the full "package:type/entry" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
