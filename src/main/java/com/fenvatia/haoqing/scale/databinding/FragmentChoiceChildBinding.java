/*
 * Wraps the fragment_choice_child layout, a ConstraintLayout root with a close image, a
 * RecyclerView and a title text, and exposes each as a final field. The inflate overloads inflate
 * the layout detached, add it to the parent only when asked, and pass it to bind. bind looks up
 * the three children by ID in order and throws naming the first one absent, so a returned binding
 * has all fields set.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import androidx.viewbinding.ViewBindings;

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
    // Inflates with no parent and no attaching, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; with attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first failure, leaving id at that ID; e.g. if img_close and
    // rcy_childview exist but title does not, id is R.id.title.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rcy_childview;
      // Any RecyclerView subclass with this ID binds here, since the field is typed as the base
      // RecyclerView.
      RecyclerView rcyChildview = ViewBindings.findChildViewById(rootView, id);
      if (rcyChildview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentChoiceChildBinding((ConstraintLayout) rootView, imgClose, rcyChildview,
          title);
    }
    // getResourceName turns the ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
