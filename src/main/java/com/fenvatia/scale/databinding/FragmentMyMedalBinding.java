/*
 * Binds the medal layout's two children, a RecyclerView and a LinearLayout, under a
 * ConstraintLayout root. The inflate overloads inflate the layout without attaching it and hand
 * the root to bind. bind finds dataRv and then noMedalLayout, and throws a NullPointerException
 * naming the first id it could not find.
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

public final class FragmentMyMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final LinearLayout noMedalLayout;

  /**
   * Private; only bind calls it, after both children were found.
   */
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
    // Passing false keeps the returned view the layout's root, which bind then casts; parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when both lookups return non-null views.
   */
  @NonNull
  public static FragmentMyMedalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If dataRv is absent, the break happens here and noMedalLayout is never searched for.
      id = R.id.dataRv;
      RecyclerView dataRv = rootView.findViewById(id);
      if (dataRv == null) {
        break missingId;
      }

      id = R.id.noMedalLayout;
      LinearLayout noMedalLayout = rootView.findViewById(id);
      if (noMedalLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMyMedalBinding((ConstraintLayout) rootView, dataRv, noMedalLayout);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
