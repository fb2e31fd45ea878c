/*
 * Collects typed references to the views of the family_user_reg_window layout, including three
 * EditText fields and several TextView and AppCompatTextView controls, so screen code can read
 * input and update texts without doing its own lookups. An instance comes either from inflate,
 * which inflates the layout and forwards its root, or directly from bind. The private constructor
 * is reached only from bind. bind searches for each child by id in a fixed order and throws as
 * soon as one is absent, so a returned object has every field filled.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FamilyUserRegWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idBgLayout;

  /**
   * The view under this id must really be a FrameLayout. If it is another type, the assignment in
   * bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FrameLayout idCloseView;

  @NonNull
  public final TextView idGetSmsCodeTv;

  @NonNull
  public final LinearLayout idHintLayout;

  @NonNull
  public final ImageView idImgIv;

  @NonNull
  public final EditText idPhoneCode;

  @NonNull
  public final EditText idPhoneEt;

  @NonNull
  public final EditText idPhonePwd;

  @NonNull
  public final TextView idPhoneRegTv;

  @NonNull
  public final AppCompatTextView idPromptTv;

  @NonNull
  public final TextView idPwdCountTv;

  @NonNull
  public final AppCompatTextView idRegTv;

  @NonNull
  public final AppCompatTextView idTitleTv;

  /**
   * Only stores the references. The argument order must match the call at the end of bind, because
   * several parameters share a type and a swapped pair would still compile.
   */
  private FamilyUserRegWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBgLayout, @NonNull FrameLayout idCloseView,
      @NonNull TextView idGetSmsCodeTv, @NonNull LinearLayout idHintLayout,
      @NonNull ImageView idImgIv, @NonNull EditText idPhoneCode, @NonNull EditText idPhoneEt,
      @NonNull EditText idPhonePwd, @NonNull TextView idPhoneRegTv,
      @NonNull AppCompatTextView idPromptTv, @NonNull TextView idPwdCountTv,
      @NonNull AppCompatTextView idRegTv, @NonNull AppCompatTextView idTitleTv) {
    this.rootView = rootView;
    this.idBgLayout = idBgLayout;
    this.idCloseView = idCloseView;
    this.idGetSmsCodeTv = idGetSmsCodeTv;
    this.idHintLayout = idHintLayout;
    this.idImgIv = idImgIv;
    this.idPhoneCode = idPhoneCode;
    this.idPhoneEt = idPhoneEt;
    this.idPhonePwd = idPhonePwd;
    this.idPhoneRegTv = idPhoneRegTv;
    this.idPromptTv = idPromptTv;
    this.idPwdCountTv = idPwdCountTv;
    this.idRegTv = idRegTv;
    this.idTitleTv = idTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static FamilyUserRegWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached. addView runs afterwards only if attachToParent is
   * true, and that case requires a non-null parent.
   */
  @NonNull
  public static FamilyUserRegWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_user_reg_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root; the first line casts it and reuses it as idBgLayout.
   */
  @NonNull
  public static FamilyUserRegWindowBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error code after the block can name it.
    int id;
    missingId: {
      LinearLayout idBgLayout = (LinearLayout) rootView;

      // Each lookup assigns id first and breaks on null, so the block is left with id pointing at
      // the first absent view, starting here with the close view.
      id = R.id.id_close_view;
      FrameLayout idCloseView = ViewBindings.findChildViewById(rootView, id);
      if (idCloseView == null) {
        break missingId;
      }

      id = R.id.id_get_sms_code_tv;
      TextView idGetSmsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (idGetSmsCodeTv == null) {
        break missingId;
      }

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

      // Three EditText lookups follow. A different widget type under any of these ids fails at the
      // assignment with ClassCastException, not with the missing-view error.
      id = R.id.id_phone_code;
      EditText idPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneCode == null) {
        break missingId;
      }

      id = R.id.id_phone_et;
      EditText idPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneEt == null) {
        break missingId;
      }

      id = R.id.id_phone_pwd;
      EditText idPhonePwd = ViewBindings.findChildViewById(rootView, id);
      if (idPhonePwd == null) {
        break missingId;
      }

      id = R.id.id_phone_reg_tv;
      TextView idPhoneRegTv = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneRegTv == null) {
        break missingId;
      }

      id = R.id.id_prompt_tv;
      AppCompatTextView idPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (idPromptTv == null) {
        break missingId;
      }

      id = R.id.id_pwd_count_tv;
      TextView idPwdCountTv = ViewBindings.findChildViewById(rootView, id);
      if (idPwdCountTv == null) {
        break missingId;
      }

      id = R.id.id_reg_tv;
      AppCompatTextView idRegTv = ViewBindings.findChildViewById(rootView, id);
      if (idRegTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      AppCompatTextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view; the root fills both the rootView slot
      // and the idBgLayout slot.
      return new FamilyUserRegWindowBinding((LinearLayout) rootView, idBgLayout, idCloseView,
          idGetSmsCodeTv, idHintLayout, idImgIv, idPhoneCode, idPhoneEt, idPhonePwd, idPhoneRegTv,
          idPromptTv, idPwdCountTv, idRegTv, idTitleTv);
    }
    // For example, if id_pwd_count_tv is absent, id still holds R.id.id_pwd_count_tv, and the
    // message becomes the fixed text followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning null, so no caller ever sees a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
