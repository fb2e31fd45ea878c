/*
 * Binds the fragment_choice_child layout to typed fields: a ConstraintLayout root with an
 * ImageView, a RecyclerView and a TextView. The inflate overloads inflate the layout and pass its
 * root to bind. Bind finds the three views by id and throws a NullPointerException naming the
 * first one missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FragmentChoiceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rcyChildview;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates a holder, after checking that each view is non-null.
   */
  private FragmentChoiceChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull RecyclerView rcyChildview, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rcyChildview = rcyChildview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, so bind gets the layout root; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_choice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If img_close is found but rcy_childview is not, the break leaves id at R.id.rcy_childview,
    // and title is never looked up.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rcy_childview;
      RecyclerView rcyChildview = (RecyclerView) rootView.findViewById(id);
      if (rcyChildview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentChoiceChildBinding((ConstraintLayout) rootView, imgClose, rcyChildview,
          title);
    }
    // Turns the id kept by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
