/*
 * Binds the dialog_assistant_privacy layout, whose root is a GeneralRoundConstraintLayout, to four
 * typed text-view fields. Instances are built only by bind, either directly or through the inflate
 * overloads that inflate and then delegate to it. bind checks every child and throws
 * NullPointerException naming the first absent id, so a returned binding has all fields set.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogAssistantPrivacyBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * Like the other fields, guaranteed non-null once the binding exists, because bind refuses to
   * construct it otherwise.
   */
  @NonNull
  public final TextView tvAssistantPrivacyAgree;

  @NonNull
  public final TextView tvAssistantPrivacyCancel;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyTitle;

  private DialogAssistantPrivacyBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView tvAssistantPrivacyAgree, @NonNull TextView tvAssistantPrivacyCancel,
      @NonNull TextView tvPrivacyContent, @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.tvAssistantPrivacyAgree = tvAssistantPrivacyAgree;
    this.tvAssistantPrivacyCancel = tvAssistantPrivacyCancel;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssistantPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssistantPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attachToRoot false keeps the returned view as the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_assistant_privacy, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssistantPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Order of checks is agree, cancel, content, title; if both agree and title are absent, the
    // message names agree.
    missingId: {
      id = R.id.tv_assistant_privacy_agree;
      TextView tvAssistantPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.tv_assistant_privacy_cancel;
      TextView tvAssistantPrivacyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPrivacyCancel == null) {
        break missingId;
      }

      id = R.id.tv_privacy_content;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // Casting to GeneralRoundConstraintLayout means the layout's root must be that class or a
      // subclass.
      return new DialogAssistantPrivacyBinding((GeneralRoundConstraintLayout) rootView,
          tvAssistantPrivacyAgree, tvAssistantPrivacyCancel, tvPrivacyContent, tvPrivacyTitle);
    }
    // id here is the one whose lookup returned null; getResourceName yields a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
