/*
 * Binds the dialog_weight_summary layout, whose LinearLayout root holds four LinearLayout
 * children, and exposes them as final fields. Both inflate overloads inflate that resource
 * detached, optionally add it to the parent, and pass it to bind. bind resolves the four children
 * by ID in a fixed order and throws naming the first that is absent, so a returned binding always
 * has every field set.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogZalvaDexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llMorning;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llNoon;

  private DialogZalvaDexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llMorning, @NonNull LinearLayout llNight,
      @NonNull LinearLayout llNoon) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llMorning = llMorning;
    this.llNight = llNight;
    this.llNoon = llNoon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalvaDexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalvaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root is returned; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_weight_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalvaDexBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id at that ID; e.g. if ll_all and ll_morning exist but
    // ll_night does not, id is R.id.ll_night and ll_noon is never checked.
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_morning;
      LinearLayout llMorning = ViewBindings.findChildViewById(rootView, id);
      if (llMorning == null) {
        break missingId;
      }

      id = R.id.ll_night;
      LinearLayout llNight = ViewBindings.findChildViewById(rootView, id);
      if (llNight == null) {
        break missingId;
      }

      id = R.id.ll_noon;
      LinearLayout llNoon = ViewBindings.findChildViewById(rootView, id);
      if (llNoon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogZalvaDexBinding((LinearLayout) rootView, llAll, llMorning, llNight,
          llNoon);
    }
    // getResourceName supplies the readable package:type/entry form of the failed ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
