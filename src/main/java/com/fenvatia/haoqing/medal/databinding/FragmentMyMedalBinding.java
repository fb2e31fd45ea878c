/*
 * Holds the two child views of the fragment_my_medal layout, a RecyclerView and a LinearLayout,
 * under a ConstraintLayout root. inflate creates the layout and delegates to bind. bind requires
 * both ids and throws, naming whichever one it finds missing first.
 */
package com.fenvatia.haoqing.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentMyMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final LinearLayout noMedalLayout;

  private FragmentMyMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataRv, @NonNull LinearLayout noMedalLayout) {
    this.rootView = rootView;
    this.dataRv = dataRv;
    this.noMedalLayout = noMedalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. The view is added to parent only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMedalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // dataRv is checked before noMedalLayout, so if both are absent the message names dataRv.
    missingId: {
      id = R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      id = R.id.noMedalLayout;
      LinearLayout noMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMedalLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new FragmentMyMedalBinding((ConstraintLayout) rootView, dataRv, noMedalLayout);
    }
    // Resolves the id left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
