/*
 * Holds typed references to the views of the activity_setting_feedback layout: a root
 * ConstraintLayout, two EditTexts, three RecyclerViews, a CustomTitleView and two TextViews. An
 * instance comes from one of two routes. The inflate methods build the layout and then hand its
 * root to bind, or a caller passes an already inflated root straight to bind. bind resolves every
 * id before it constructs the object, so no instance exists with a missing view, and its fields
 * are final references into the root it was given.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * A view binding for the layout activity_setting_feedback.
 */
public final class ActivitySettingFeedbackBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** Binding for R.id.ed_input */
  @NonNull
  public final EditText edInput;

  /** Binding for R.id.ed_photo */
  @NonNull
  public final EditText edPhoto;

  /** Binding for R.id.mode_recycle */
  @NonNull
  public final RecyclerView modeRecycle;

  /** Binding for R.id.photo_recycle */
  @NonNull
  public final RecyclerView photoRecycle;

  /** Binding for R.id.title */
  @NonNull
  public final CustomTitleView title;

  /** Binding for R.id.tv_input_num */
  @NonNull
  public final TextView tvInputNum;

  /** Binding for R.id.tv_next */
  @NonNull
  public final TextView tvNext;

  /** Binding for R.id.type_recycle */
  @NonNull
  public final RecyclerView typeRecycle;

  /**
   * Private, so every instance comes through bind, which has already checked each argument; the
   * constructor stores the references without checking them again.
   */
  private ActivitySettingFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edInput, @NonNull EditText edPhoto, @NonNull RecyclerView modeRecycle,
      @NonNull RecyclerView photoRecycle, @NonNull CustomTitleView title,
      @NonNull TextView tvInputNum, @NonNull TextView tvNext, @NonNull RecyclerView typeRecycle) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.edPhoto = edPhoto;
    this.modeRecycle = modeRecycle;
    this.photoRecycle = photoRecycle;
    this.title = title;
    this.tvInputNum = tvInputNum;
    this.tvNext = tvNext;
    this.typeRecycle = typeRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from parent without adding it; adding happens below only on request. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_setting_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for lookup failures. Each break leaves id holding the id
    // that was not found, and only the return at the end skips the throw below. Lookups run in
    // field order, so if both ed_photo and tv_next are absent, the error names ed_photo.
    missingId: {
      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ed_photo;
      EditText edPhoto = ViewBindings.findChildViewById(rootView, id);
      if (edPhoto == null) {
        break missingId;
      }

      id = R.id.mode_recycle;
      RecyclerView modeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (modeRecycle == null) {
        break missingId;
      }

      id = R.id.photo_recycle;
      RecyclerView photoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.type_recycle;
      RecyclerView typeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycle == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with a missing-view error.
      return new ActivitySettingFeedbackBinding((ConstraintLayout) rootView, edInput, edPhoto,
          modeRecycle, photoRecycle, title, tvInputNum, tvNext, typeRecycle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // failing here means callers never receive a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
