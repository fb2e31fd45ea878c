/*
 * Binds the "comment more" layout, whose RelativeLayout root holds a LinearLayout content area, a
 * ProgressBar and a TextView. Both inflate overloads hand the new root to bind, which casts the
 * root, then looks up the three children by id in order and throws on the first one that is
 * missing. Callers then reach the views through the final fields and getRoot.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengSocializeCommentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, typed the same, because the root itself has the id this
   * field was named for.
   */
  @NonNull
  public final RelativeLayout umengSocializeCommentMoreRoot;

  @NonNull
  public final LinearLayout umengSocializeContent;

  @NonNull
  public final ProgressBar umengSocializePb;

  @NonNull
  public final TextView umengSocializeText;

  private UmengSocializeCommentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout umengSocializeCommentMoreRoot,
      @NonNull LinearLayout umengSocializeContent, @NonNull ProgressBar umengSocializePb,
      @NonNull TextView umengSocializeText) {
    this.rootView = rootView;
    this.umengSocializeCommentMoreRoot = umengSocializeCommentMoreRoot;
    this.umengSocializeContent = umengSocializeContent;
    this.umengSocializePb = umengSocializePb;
    this.umengSocializeText = umengSocializeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; it is added to
    // parent afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.umeng_socialize_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeCommentMoreBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout umengSocializeCommentMoreRoot = (RelativeLayout) rootView;

      // The three lookups run in a fixed order, and the first absent view ends the block with id
      // still set to it.
      id = R.id.umeng_socialize_content;
      LinearLayout umengSocializeContent = rootView.findViewById(id);
      if (umengSocializeContent == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_pb;
      ProgressBar umengSocializePb = rootView.findViewById(id);
      if (umengSocializePb == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_text;
      TextView umengSocializeText = rootView.findViewById(id);
      if (umengSocializeText == null) {
        break missingId;
      }

      // Root and umengSocializeCommentMoreRoot are passed as the same view, so changes made
      // through either field affect one object.
      return new UmengSocializeCommentMoreBinding((RelativeLayout) rootView,
          umengSocializeCommentMoreRoot, umengSocializeContent, umengSocializePb,
          umengSocializeText);
    }
    // Reached only through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
