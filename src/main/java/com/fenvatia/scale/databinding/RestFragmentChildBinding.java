/*
 * Binds the rest_fragment_child layout, a ConstraintLayout root holding a nested ConstraintLayout,
 * a CircularView and three TextViews. The inflate overloads create the tree and pass its root to
 * bind. bind looks up five children by ID and takes a sixth field straight from the root. The
 * field names begin with ropev2 while the IDs they read begin with dralerex, so search by ID when
 * tracing a field to the layout.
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
import com.fenvatia.scale.dralerex.main.train.views.CircularView;

public final class RestFragmentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ropev2RestTrainCircularLayout;

  @NonNull
  public final CircularView ropev2RestTrainCircularView;

  /**
   * This refers to the same object as rootView, because bind assigns the root here and performs no
   * lookup.
   */
  @NonNull
  public final ConstraintLayout ropev2RestTrainLayout;

  @NonNull
  public final TextView ropev2RestTrainMore;

  @NonNull
  public final TextView ropev2RestTrainNextCombinationName;

  @NonNull
  public final TextView ropev2RestTrainNum;

  private RestFragmentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ropev2RestTrainCircularLayout,
      @NonNull CircularView ropev2RestTrainCircularView,
      @NonNull ConstraintLayout ropev2RestTrainLayout, @NonNull TextView ropev2RestTrainMore,
      @NonNull TextView ropev2RestTrainNextCombinationName, @NonNull TextView ropev2RestTrainNum) {
    this.rootView = rootView;
    this.ropev2RestTrainCircularLayout = ropev2RestTrainCircularLayout;
    this.ropev2RestTrainCircularView = ropev2RestTrainCircularView;
    this.ropev2RestTrainLayout = ropev2RestTrainLayout;
    this.ropev2RestTrainMore = ropev2RestTrainMore;
    this.ropev2RestTrainNextCombinationName = ropev2RestTrainNextCombinationName;
    this.ropev2RestTrainNum = ropev2RestTrainNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so bind receives the
    // ConstraintLayout root that it casts twice.
    View root = inflater.inflate(R.layout.rest_fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestFragmentChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in this order: circular layout, circular view, more, next combination name,
    // num. The first one that returns null ends the block.
    missingId: {
      id = R.id.dralerex_rest_train_circular_layout;
      ConstraintLayout ropev2RestTrainCircularLayout = rootView.findViewById(id);
      if (ropev2RestTrainCircularLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_rest_train_circular_view;
      // If the view with this ID is not a CircularView, the assignment throws ClassCastException
      // rather than reporting a missing ID.
      CircularView ropev2RestTrainCircularView = rootView.findViewById(id);
      if (ropev2RestTrainCircularView == null) {
        break missingId;
      }

      // The root itself fills this field, so id is not updated here. A ClassCastException at this
      // cast means the layout root is not a ConstraintLayout.
      ConstraintLayout ropev2RestTrainLayout = (ConstraintLayout) rootView;

      // id is reassigned before the next lookup, so a later failure still names the correct view,
      // never a stale one.
      id = R.id.dralerex_rest_train_more;
      TextView ropev2RestTrainMore = rootView.findViewById(id);
      if (ropev2RestTrainMore == null) {
        break missingId;
      }

      id = R.id.dralerex_rest_train_next_combination_name;
      TextView ropev2RestTrainNextCombinationName = rootView.findViewById(id);
      if (ropev2RestTrainNextCombinationName == null) {
        break missingId;
      }

      id = R.id.dralerex_rest_train_num;
      TextView ropev2RestTrainNum = rootView.findViewById(id);
      if (ropev2RestTrainNum == null) {
        break missingId;
      }

      // rootView and ropev2RestTrainLayout are passed as the same view, once as the root and once
      // as a field.
      return new RestFragmentChildBinding((ConstraintLayout) rootView,
          ropev2RestTrainCircularLayout, ropev2RestTrainCircularView, ropev2RestTrainLayout,
          ropev2RestTrainMore, ropev2RestTrainNextCombinationName, ropev2RestTrainNum);
    }
    // For example, if dralerex_rest_train_more is absent, id holds its value at the break, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
