/*
 * Binds a layout holding one TextView found by id beneath a ConstraintLayout root. inflate builds
 * R.layout.item_chat_normal_table_entry_text and bind returns either the root and text view
 * together or throws.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;

public final class ItemChatNormalTableEntryTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idChatTyperTextView;

  private ItemChatNormalTableEntryTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idChatTyperTextView) {
    this.rootView = rootView;
    this.idChatTyperTextView = idChatTyperTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller must add the root to a container.
   */
  @NonNull
  public static ItemChatNormalTableEntryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNormalTableEntryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding by hand keeps root as the layout's own top
    // view.
    View root = inflater.inflate(R.layout.item_chat_normal_table_entry_text, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNormalTableEntryTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single lookup, a failure always reports id_chat_typer_text_view. The search covers
    // only views beneath rootView, not rootView itself.
    missingId: {
      id = R.id.id_chat_typer_text_view;
      TextView idChatTyperTextView = ViewBindings.findChildViewById(rootView, id);
      if (idChatTyperTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemChatNormalTableEntryTextBinding((ConstraintLayout) rootView,
          idChatTyperTextView);
    }
    // Reached only through the break; getResourceName gives the readable package:type/name form of
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
