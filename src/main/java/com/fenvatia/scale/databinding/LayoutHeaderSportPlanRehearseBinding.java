/*
 * Binds the sport-plan header layout: a LinearLayout button, a PAGView from the libpag library and
 * a RecyclerView under a ConstraintLayout root. Both inflate methods build the tree and pass it to
 * bind. bind looks up the three children in order and either returns the binding or throws an
 * exception naming the first missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class LayoutHeaderSportPlanRehearseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnMore;

  /**
   * The PAGView is a libpag view; the view with this ID must be of that class or a subclass.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final RecyclerView rvRehearse;

  private LayoutHeaderSportPlanRehearseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMore, @NonNull PAGView pagView,
      @NonNull RecyclerView rvRehearse) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.pagView = pagView;
    this.rvRehearse = rvRehearse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderSportPlanRehearseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root stays detached and gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderSportPlanRehearseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would return the parent, not the root that bind
    // expects.
    View root = inflater.inflate(R.layout.layout_header_sport_plan_rehearse, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderSportPlanRehearseBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to its ID, skipping the return.
    missingId: {
      id = R.id.btnMore;
      LinearLayout btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.pagView;
      // The assignment casts to PAGView, so a view of another type with this ID throws
      // ClassCastException.
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.rvRehearse;
      RecyclerView rvRehearse = rootView.findViewById(id);
      if (rvRehearse == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new LayoutHeaderSportPlanRehearseBinding((ConstraintLayout) rootView, btnMore, pagView,
          rvRehearse);
    }
    // Names the first view, in lookup order, that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
