/*
 * Wraps the views of the item_family_member_type2 layout: a FrameLayout root holding one required
 * ImageView. Both inflate overloads inflate the layout and then hand the root to bind. bind looks
 * up the child by id and either returns a holder for both views or throws an exception that names
 * the missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemFamilyMemberType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idBindPromptIv;

  private ItemFamilyMemberType2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView idBindPromptIv) {
    this.rootView = rootView;
    this.idBindPromptIv = idBindPromptIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without attaching it. Attaching happens in the next step, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_member_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberType2Binding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.id_bind_prompt_iv;
      ImageView idBindPromptIv = (ImageView) rootView.findViewById(id);
      if (idBindPromptIv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemFamilyMemberType2Binding((FrameLayout) rootView, idBindPromptIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
