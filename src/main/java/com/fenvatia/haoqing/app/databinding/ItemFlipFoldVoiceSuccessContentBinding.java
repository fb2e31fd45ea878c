/*
 * Binds a ConstraintLayout row that holds one image and three text views, so code can set them
 * through typed fields. Both inflate paths end in bind. bind looks up each child by resource ID in
 * a fixed order and builds the binding only when all four are found. If any is missing, it throws
 * with that view's resource name. The fields are final and set once in the private constructor, so
 * a binding keeps the views found at bind time.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemFlipFoldVoiceSuccessContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlipFoldVoiceContentItem;

  @NonNull
  public final TextView tvFlipFoldVoiceContentItem;

  @NonNull
  public final TextView tvFlipFoldVoiceDescItem;

  @NonNull
  public final TextView tvFlipFoldVoiceUnitItem;

  private ItemFlipFoldVoiceSuccessContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFlipFoldVoiceContentItem,
      @NonNull TextView tvFlipFoldVoiceContentItem, @NonNull TextView tvFlipFoldVoiceDescItem,
      @NonNull TextView tvFlipFoldVoiceUnitItem) {
    this.rootView = rootView;
    this.ivFlipFoldVoiceContentItem = ivFlipFoldVoiceContentItem;
    this.tvFlipFoldVoiceContentItem = tvFlipFoldVoiceContentItem;
    this.tvFlipFoldVoiceDescItem = tvFlipFoldVoiceDescItem;
    this.tvFlipFoldVoiceUnitItem = tvFlipFoldVoiceUnitItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipFoldVoiceSuccessContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not turned into layout params. The
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipFoldVoiceSuccessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root comes back instead of the parent. The
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_flip_fold_voice_success_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipFoldVoiceSuccessContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first one here
      // is reported. For example, if the image is present but tv_flip_fold_voice_content_item is
      // absent, id holds that ID at the break.
      id = R.id.iv_flip_fold_voice_content_item;
      AppCompatImageView ivFlipFoldVoiceContentItem = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipFoldVoiceContentItem == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_content_item;
      TextView tvFlipFoldVoiceContentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceContentItem == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_desc_item;
      TextView tvFlipFoldVoiceDescItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceDescItem == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_unit_item;
      TextView tvFlipFoldVoiceUnitItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceUnitItem == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemFlipFoldVoiceSuccessContentBinding((ConstraintLayout) rootView,
          ivFlipFoldVoiceContentItem, tvFlipFoldVoiceContentItem, tvFlipFoldVoiceDescItem,
          tvFlipFoldVoiceUnitItem);
    }
    // getResourceName turns the numeric ID held at the break into its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
