/*
 * Wraps item_moment_topics_recently, a ConstraintLayout root with one required TextView, in a
 * typed binding. inflate creates the views and passes them to bind, which checks for the text view
 * by id and throws naming it if absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemMomentTopicsRecentlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same tv_topics_name id as ItemMomentTopicsBinding, but each binding looks it up only
   * within its own root.
   */
  @NonNull
  public final TextView tvTopicsName;

  private ItemMomentTopicsRecentlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTopicsName) {
    this.rootView = rootView;
    this.tvTopicsName = tvTopicsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentTopicsRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentTopicsRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_topics_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentTopicsRecentlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup is the only way into the missing-id path, so any NullPointerException
      // from bind names tv_topics_name.
      id = R.id.tv_topics_name;
      TextView tvTopicsName = rootView.findViewById(id);
      if (tvTopicsName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after the text
      // view was found.
      return new ItemMomentTopicsRecentlyBinding((ConstraintLayout) rootView, tvTopicsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
