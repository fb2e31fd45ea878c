/*
 * Binds the item_family_member_type2 layout, a FrameLayout root with one ImageView child,
 * idBindPromptIv, to final fields. inflate builds the tree and calls bind, which either finds that
 * child or throws with its resource name.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;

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
    // Inflated with attachToRoot false, so parent only supplies layout params. The addView below
    // attaches the view when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_family_member_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberType2Binding bind(@NonNull View rootView) {
    // Leaves the block when the child is missing; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.id_bind_prompt_iv;
      ImageView idBindPromptIv = ViewBindings.findChildViewById(rootView, id);
      if (idBindPromptIv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemFamilyMemberType2Binding((FrameLayout) rootView, idBindPromptIv);
    }
    // Only reached when id_bind_prompt_iv is absent, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
