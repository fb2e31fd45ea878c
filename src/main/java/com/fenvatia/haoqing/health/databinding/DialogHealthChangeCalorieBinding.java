/*
 * Binds the calorie change dialog layout, which has a FrameLayout root and five required children,
 * to typed fields. inflate builds R.layout.dialog_health_change_calorie and forwards its root to
 * bind. bind looks up inputValue, line, llClose, tvMessage and tvSave in that order and builds the
 * binding only when all five exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogHealthChangeCalorieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding neither reads nor checks this EditText's content; any parsing of the entered value
   * happens in the caller.
   */
  @NonNull
  public final EditText inputValue;

  @NonNull
  public final View line;

  /**
   * The same ll_close id is bound as a LinearLayout in the add-package binding. Code shared
   * between the two dialogs must not assume a single type for it.
   */
  @NonNull
  public final FrameLayout llClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSave;

  private DialogHealthChangeCalorieBinding(@NonNull FrameLayout rootView,
      @NonNull EditText inputValue, @NonNull View line, @NonNull FrameLayout llClose,
      @NonNull TextView tvMessage, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.inputValue = inputValue;
    this.line = line;
    this.llClose = llClose;
    this.tvMessage = tvMessage;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthChangeCalorieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls parent.addView directly, so it needs a non-null parent. The inflater
   * itself is always told not to attach.
   */
  @NonNull
  public static DialogHealthChangeCalorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_health_change_calorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthChangeCalorieBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // A break leaves id on the failed lookup; for example, with ll_close and tv_save both absent,
    // the message names ll_close because it is checked first.
    missingId: {
      id = R.id.input_value;
      EditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_close;
      FrameLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new DialogHealthChangeCalorieBinding((FrameLayout) rootView, inputValue, line, llClose,
          tvMessage, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
