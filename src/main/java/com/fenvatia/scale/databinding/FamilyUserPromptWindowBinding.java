/*
 * Binds the family_user_prompt_window layout: the root LinearLayout plus five children found by id
 * are held in final fields. The inflate overloads build the layout and pass its root to bind. bind
 * casts the root, looks up the children in a fixed order and constructs the binding only if all of
 * them exist. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FamilyUserPromptWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root itself in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout idBgLayout;

  @NonNull
  public final LinearLayout idHintLayout;

  @NonNull
  public final ImageView idImgIv;

  @NonNull
  public final AppCompatTextView idOkTv;

  @NonNull
  public final AppCompatTextView idPromptTv;

  @NonNull
  public final AppCompatTextView idTitleTv;

  private FamilyUserPromptWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBgLayout, @NonNull LinearLayout idHintLayout,
      @NonNull ImageView idImgIv, @NonNull AppCompatTextView idOkTv,
      @NonNull AppCompatTextView idPromptTv, @NonNull AppCompatTextView idTitleTv) {
    this.rootView = rootView;
    this.idBgLayout = idBgLayout;
    this.idHintLayout = idHintLayout;
    this.idImgIv = idImgIv;
    this.idOkTv = idOkTv;
    this.idPromptTv = idPromptTv;
    this.idTitleTv = idTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyUserPromptWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyUserPromptWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attachment is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.family_user_prompt_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyUserPromptWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other class throws ClassCastException here, before the child lookups.
      LinearLayout idBgLayout = (LinearLayout) rootView;

      id = R.id.id_hint_layout;
      LinearLayout idHintLayout = rootView.findViewById(id);
      if (idHintLayout == null) {
        break missingId;
      }

      id = R.id.id_img_iv;
      ImageView idImgIv = rootView.findViewById(id);
      if (idImgIv == null) {
        break missingId;
      }

      // Example: if id_ok_tv is missing, the hint and image lookups succeed and id is left at
      // R.id.id_ok_tv. The exception names package:id/id_ok_tv without checking id_prompt_tv or
      // id_title_tv.
      id = R.id.id_ok_tv;
      AppCompatTextView idOkTv = rootView.findViewById(id);
      if (idOkTv == null) {
        break missingId;
      }

      id = R.id.id_prompt_tv;
      AppCompatTextView idPromptTv = rootView.findViewById(id);
      if (idPromptTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      AppCompatTextView idTitleTv = rootView.findViewById(id);
      if (idTitleTv == null) {
        break missingId;
      }

      return new FamilyUserPromptWindowBinding((LinearLayout) rootView, idBgLayout, idHintLayout,
          idImgIv, idOkTv, idPromptTv, idTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
