/*
 * Provides typed access to a dialog layout holding four check boxes and four LinearLayout rows,
 * all required, under a FrameLayout root. bind resolves the check boxes first and then the rows.
 * The first id it cannot find ends the build with a NullPointerException naming it, so the binding
 * is created only when all eight views are present.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogZalvaDexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final CheckBox checkMorn;

  @NonNull
  public final CheckBox checkNight;

  @NonNull
  public final CheckBox checkNoon;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llMorning;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llNoon;

  private DialogZalvaDexBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkAll,
      @NonNull CheckBox checkMorn, @NonNull CheckBox checkNight, @NonNull CheckBox checkNoon,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llMorning, @NonNull LinearLayout llNight,
      @NonNull LinearLayout llNoon) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.checkMorn = checkMorn;
    this.checkNight = checkNight;
    this.checkNoon = checkNoon;
    this.llAll = llAll;
    this.llMorning = llMorning;
    this.llNight = llNight;
    this.llNoon = llNoon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalvaDexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalvaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_weight_summary, so that resource's root type and ids must match what bind
    // looks up, and edits to it change what this binding requires.
    View root = inflater.inflate(R.layout.dialog_weight_summary, parent, false);
    // parent.addView is called directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalvaDexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The four check boxes are looked up before the four rows, so if check_night and ll_all are
      // both absent, the exception names check_night.
      id = R.id.check_all;
      CheckBox checkAll = rootView.findViewById(id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_morn;
      CheckBox checkMorn = rootView.findViewById(id);
      if (checkMorn == null) {
        break missingId;
      }

      id = R.id.check_night;
      CheckBox checkNight = rootView.findViewById(id);
      if (checkNight == null) {
        break missingId;
      }

      id = R.id.check_noon;
      CheckBox checkNoon = rootView.findViewById(id);
      if (checkNoon == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_morning;
      LinearLayout llMorning = rootView.findViewById(id);
      if (llMorning == null) {
        break missingId;
      }

      id = R.id.ll_night;
      LinearLayout llNight = rootView.findViewById(id);
      if (llNight == null) {
        break missingId;
      }

      id = R.id.ll_noon;
      LinearLayout llNoon = rootView.findViewById(id);
      if (llNoon == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a different root type fails with
      // ClassCastException even though all ids resolved.
      return new DialogZalvaDexBinding((FrameLayout) rootView, checkAll, checkMorn, checkNight,
          checkNoon, llAll, llMorning, llNight, llNoon);
    }
    // Reads the name of the id that stopped the lookup, giving a message that ends in id/ followed
    // by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
