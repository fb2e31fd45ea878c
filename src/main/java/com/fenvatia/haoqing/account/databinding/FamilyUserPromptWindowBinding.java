/*
 * Gives typed access to the views of the family_user_prompt_window layout: a root LinearLayout
 * with a hint area, an image, and title, prompt and OK texts. inflate creates the layout and
 * passes its root to bind. bind looks up each child by id, stops at the first one not found, and
 * is the only caller of the private constructor.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FamilyUserPromptWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, since bind reuses the cast root rather than looking this view up by
   * id.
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

  /**
   * Inflates without attaching, then adds the root to parent only when asked to; in that case
   * parent must be non-null.
   */
  @NonNull
  public static FamilyUserPromptWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_user_prompt_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, otherwise the first cast throws ClassCastException before any
   * lookup runs.
   */
  @NonNull
  public static FamilyUserPromptWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout idBgLayout = (LinearLayout) rootView;

      // The checks run in the order hint layout, image, OK text, prompt, title. Because id keeps
      // the last one tried, the error names the first view that is missing.
      id = R.id.id_hint_layout;
      LinearLayout idHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (idHintLayout == null) {
        break missingId;
      }

      id = R.id.id_img_iv;
      ImageView idImgIv = ViewBindings.findChildViewById(rootView, id);
      if (idImgIv == null) {
        break missingId;
      }

      id = R.id.id_ok_tv;
      AppCompatTextView idOkTv = ViewBindings.findChildViewById(rootView, id);
      if (idOkTv == null) {
        break missingId;
      }

      id = R.id.id_prompt_tv;
      AppCompatTextView idPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (idPromptTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      AppCompatTextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; rootView fills both the root slot and the
      // idBgLayout slot.
      return new FamilyUserPromptWindowBinding((LinearLayout) rootView, idBgLayout, idHintLayout,
          idImgIv, idOkTv, idPromptTv, idTitleTv);
    }
    // For example, a missing OK text leaves id at R.id.id_ok_tv, and the exception message ends
    // with its name, id/id_ok_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
