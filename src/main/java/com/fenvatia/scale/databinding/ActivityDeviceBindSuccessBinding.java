/*
 * Gives typed, null-checked access to the views of the activity_device_bind_success layout. Either
 * inflate overload inflates the layout and hands the root to bind. bind can also be called
 * directly on an already inflated view; it finds nine child views by ID and passes them, with the
 * root, to the private constructor. The result holds references fixed at creation, so callers read
 * its public fields and pass getRoot() to whatever displays the screen.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityDeviceBindSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindSuccessBindLayout;

  @NonNull
  public final TextView bindSuccessBindTv;

  @NonNull
  public final TextView bindSuccessFailTipsTv;

  @NonNull
  public final ImageView bindSuccessImg;

  @NonNull
  public final TextView bindSuccessNotBindTv;

  @NonNull
  public final EditText bindSuccessRenameEt;

  @NonNull
  public final TextView bindSuccessRenameJumpTv;

  @NonNull
  public final ConstraintLayout bindSuccessRenameLayout;

  @NonNull
  public final TextView bindSuccessRenameTv;

  private ActivityDeviceBindSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindSuccessBindLayout, @NonNull TextView bindSuccessBindTv,
      @NonNull TextView bindSuccessFailTipsTv, @NonNull ImageView bindSuccessImg,
      @NonNull TextView bindSuccessNotBindTv, @NonNull EditText bindSuccessRenameEt,
      @NonNull TextView bindSuccessRenameJumpTv, @NonNull ConstraintLayout bindSuccessRenameLayout,
      @NonNull TextView bindSuccessRenameTv) {
    this.rootView = rootView;
    this.bindSuccessBindLayout = bindSuccessBindLayout;
    this.bindSuccessBindTv = bindSuccessBindTv;
    this.bindSuccessFailTipsTv = bindSuccessFailTipsTv;
    this.bindSuccessImg = bindSuccessImg;
    this.bindSuccessNotBindTv = bindSuccessNotBindTv;
    this.bindSuccessRenameEt = bindSuccessRenameEt;
    this.bindSuccessRenameJumpTv = bindSuccessRenameJumpTv;
    this.bindSuccessRenameLayout = bindSuccessRenameLayout;
    this.bindSuccessRenameTv = bindSuccessRenameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build layout params for the root
    // without adding it; addView then attaches it only on request. A true attachToParent needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return, while id still holds
    // the failed ID. Example: if bind_success_img is absent, the first three lookups succeed, id
    // becomes R.id.bind_success_img, that lookup yields null, and the exception names that ID.
    missingId: {
      id = R.id.bind_success_bind_layout;
      ConstraintLayout bindSuccessBindLayout = rootView.findViewById(id);
      if (bindSuccessBindLayout == null) {
        break missingId;
      }

      id = R.id.bind_success_bind_tv;
      TextView bindSuccessBindTv = rootView.findViewById(id);
      if (bindSuccessBindTv == null) {
        break missingId;
      }

      id = R.id.bind_success_fail_tips_tv;
      TextView bindSuccessFailTipsTv = rootView.findViewById(id);
      if (bindSuccessFailTipsTv == null) {
        break missingId;
      }

      id = R.id.bind_success_img;
      ImageView bindSuccessImg = rootView.findViewById(id);
      if (bindSuccessImg == null) {
        break missingId;
      }

      id = R.id.bind_success_not_bind_tv;
      TextView bindSuccessNotBindTv = rootView.findViewById(id);
      if (bindSuccessNotBindTv == null) {
        break missingId;
      }

      id = R.id.bind_success_rename_et;
      EditText bindSuccessRenameEt = rootView.findViewById(id);
      if (bindSuccessRenameEt == null) {
        break missingId;
      }

      id = R.id.bind_success_rename_jump_tv;
      TextView bindSuccessRenameJumpTv = rootView.findViewById(id);
      if (bindSuccessRenameJumpTv == null) {
        break missingId;
      }

      id = R.id.bind_success_rename_layout;
      ConstraintLayout bindSuccessRenameLayout = rootView.findViewById(id);
      if (bindSuccessRenameLayout == null) {
        break missingId;
      }

      id = R.id.bind_success_rename_tv;
      TextView bindSuccessRenameTv = rootView.findViewById(id);
      if (bindSuccessRenameTv == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even after all nine lookups pass.
      return new ActivityDeviceBindSuccessBinding((ConstraintLayout) rootView,
          bindSuccessBindLayout, bindSuccessBindTv, bindSuccessFailTipsTv, bindSuccessImg,
          bindSuccessNotBindTv, bindSuccessRenameEt, bindSuccessRenameJumpTv,
          bindSuccessRenameLayout, bindSuccessRenameTv);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // view, and no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
