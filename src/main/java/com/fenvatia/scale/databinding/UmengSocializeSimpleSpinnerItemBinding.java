/*
 * Wraps the spinner item layout so callers get its image and text views as typed, final fields.
 * The inflate overloads build the layout and pass its root to bind, or a caller hands an already
 * inflated root to bind directly; bind resolves both child views and then builds the holder.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengSocializeSimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView umengSocializeSpinnerImg;

  @NonNull
  public final TextView umengSocializeSpinnerTxt;

  private UmengSocializeSimpleSpinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView umengSocializeSpinnerImg, @NonNull TextView umengSocializeSpinnerTxt) {
    this.rootView = rootView;
    this.umengSocializeSpinnerImg = umengSocializeSpinnerImg;
    this.umengSocializeSpinnerTxt = umengSocializeSpinnerTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeSimpleSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeSimpleSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.umeng_socialize_simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeSimpleSpinnerItemBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.umeng_socialize_spinner_img;
      ImageView umengSocializeSpinnerImg = rootView.findViewById(id);
      if (umengSocializeSpinnerImg == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_spinner_txt;
      TextView umengSocializeSpinnerTxt = rootView.findViewById(id);
      if (umengSocializeSpinnerTxt == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new UmengSocializeSimpleSpinnerItemBinding((RelativeLayout) rootView,
          umengSocializeSpinnerImg, umengSocializeSpinnerTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are absent, the message names umeng_socialize_spinner_img, because the lookups
    // stop at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
