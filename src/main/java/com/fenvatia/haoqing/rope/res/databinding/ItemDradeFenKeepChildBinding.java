/*
 * Binds the item_rope_report_keep_child layout through the same inflate-then-bind path. The
 * inflate methods create the tree, and bind finds four required children and passes them to the
 * private constructor. The fields then give direct access to one progress view and three text
 * views.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView;

public final class ItemDradeFenKeepChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinimumProgressView pbRopeKeepGroup;

  @NonNull
  public final TextView tvRopeKeepGroupCount;

  @NonNull
  public final TextView tvRopeKeepGroupDuration;

  @NonNull
  public final TextView tvSortNum;

  /**
   * Reached only from bind, after all four lookups succeeded.
   */
  private ItemDradeFenKeepChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull MinimumProgressView pbRopeKeepGroup, @NonNull TextView tvRopeKeepGroupCount,
      @NonNull TextView tvRopeKeepGroupDuration, @NonNull TextView tvSortNum) {
    this.rootView = rootView;
    this.pbRopeKeepGroup = pbRopeKeepGroup;
    this.tvRopeKeepGroupCount = tvRopeKeepGroupCount;
    this.tvRopeKeepGroupDuration = tvRopeKeepGroupDuration;
    this.tvSortNum = tvSortNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDradeFenKeepChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDradeFenKeepChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rope_report_keep_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDradeFenKeepChildBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in the order pb_rope_keep_group, tv_rope_keep_group_count,
    // tv_rope_keep_group_duration, tv_sort_num. If the first three exist and tv_sort_num does not,
    // the break leaves id set to tv_sort_num and the exception reports that one.
    missingId: {
      id = R.id.pb_rope_keep_group;
      MinimumProgressView pbRopeKeepGroup = ViewBindings.findChildViewById(rootView, id);
      if (pbRopeKeepGroup == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_group_count;
      TextView tvRopeKeepGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_group_duration;
      TextView tvRopeKeepGroupDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepGroupDuration == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView tvSortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNum == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemDradeFenKeepChildBinding((ConstraintLayout) rootView, pbRopeKeepGroup,
          tvRopeKeepGroupCount, tvRopeKeepGroupDuration, tvSortNum);
    }
    // getResourceName turns the failed id into a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
