/*
 * Binds a LinearLayout-rooted screen made of a RecyclerView, a title view and a text view, all
 * required. inflate builds the tree and passes its root to bind. bind checks the three ids in
 * order and returns a binding only if every lookup succeeds; a failed lookup ends in a
 * NullPointerException naming that id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthDietFastPunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAdd;

  private ActivityHealthDietFastPunchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomTitleView titleView,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDietFastPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDietFastPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_health_diet_fast_punch, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDietFastPunchBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // A break leaves id holding the failed id, for example R.id.tv_add when only the text view is
    // missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or bind throws ClassCastException.
      return new ActivityHealthDietFastPunchBinding((LinearLayout) rootView, recyclerView,
          titleView, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
