/*
 * Binds the challenge level layout to a title include, a level RecyclerView and a number TextView.
 * inflate creates the tree and calls bind, which checks each view in order and then calls the
 * private constructor. The include is handled in two steps. bind first finds the include's root by
 * id, then hands that root to ItemMainTitleLayoutBinding.bind to resolve the views inside it.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;

/**
 * Holds the views of activity_dralerex_challenge_level, with a LinearLayout root. The included title
 * layout is exposed through its own binding, not as a raw view.
 */
public final class ActivityRopev2ChallengeLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for include_layout; the title's own views are reached through its fields.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView levelRv;

  @NonNull
  public final TextView tvNumber;

  private ActivityRopev2ChallengeLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMainTitleLayoutBinding includeLayout, @NonNull RecyclerView levelRv,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.levelRv = levelRv;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopev2ChallengeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopev2ChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root even when a parent is given;
    // attaching happens below only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dralerex_challenge_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopev2ChallengeLevelBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.include_layout;
      // Found as a plain View because only the include's root is needed here; the typed views
      // inside it are resolved by the nested bind call on the next step.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout is bound even if level_rv or
      // tv_number is then found missing.
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      id = R.id.level_rv;
      RecyclerView levelRv = ViewBindings.findChildViewById(rootView, id);
      if (levelRv == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with another root type fails here with
      // ClassCastException.
      return new ActivityRopev2ChallengeLevelBinding((LinearLayout) rootView, binding_includeLayout,
          levelRv, tvNumber);
    }
    // On break, id is the last value assigned, which is the id of the first view not found; for
    // example, a missing level_rv yields a message ending in id/level_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
