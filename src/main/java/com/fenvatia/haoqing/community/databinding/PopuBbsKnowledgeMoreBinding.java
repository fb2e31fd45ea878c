/*
 * Binds popu_bbs_knowledge_more, whose FrameLayout root also serves as the flContent field,
 * together with a close FrameLayout and a RecyclerView that are found by id. inflate hands the
 * inflated root to bind. bind fails with a NullPointerException naming the first of fl_close or
 * recycleview that it cannot find.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class PopuBbsKnowledgeMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  /**
   * flContent and rootView refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView recycleview;

  private PopuBbsKnowledgeMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClose,
      @NonNull FrameLayout flContent, @NonNull RecyclerView recycleview) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flContent = flContent;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuBbsKnowledgeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuBbsKnowledgeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the FrameLayout root is what bind receives; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.popu_bbs_knowledge_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuBbsKnowledgeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_close is checked before the root is cast for flContent, so a non-FrameLayout root that
      // also lacks fl_close throws NullPointerException rather than ClassCastException.
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      return new PopuBbsKnowledgeMoreBinding((FrameLayout) rootView, flClose, flContent,
          recycleview);
    }
    // Example: with fl_close present and recycleview absent, the message ends ':id/recycleview'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
