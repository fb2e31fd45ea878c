/*
 * Holds typed references to the family_user_reg_window layout: its root LinearLayout and twelve
 * children looked up by id, three of them EditText inputs. Both inflate overloads create the
 * layout and pass the root to bind. bind casts the root, finds each child in a fixed order and
 * reaches the private constructor only if none is null. The first missing id is turned into its
 * resource name and thrown as a NullPointerException, so a returned binding never holds a null
 * field.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class FamilyUserRegWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root instead of searching for a child id.
   */
  @NonNull
  public final LinearLayout idBgLayout;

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

  @NonNull
  public static FamilyUserRegWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyUserRegWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent. parent still
    // informs layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.family_user_reg_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyUserRegWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Fails with ClassCastException when the root is not a LinearLayout, before any child lookup
      // or missing-view check.
      LinearLayout idBgLayout = (LinearLayout) rootView;

      id = R.id.id_close_view;
      FrameLayout idCloseView = rootView.findViewById(id);
      if (idCloseView == null) {
        break missingId;
      }

      id = R.id.id_get_sms_code_tv;
      TextView idGetSmsCodeTv = rootView.findViewById(id);
      if (idGetSmsCodeTv == null) {
        break missingId;
      }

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

      id = R.id.id_phone_code;
      // As with each lookup, the result is cast to the declared type on assignment. A view with
      // this id but of another class throws ClassCastException rather than taking the missing-view
      // path.
      EditText idPhoneCode = rootView.findViewById(id);
      if (idPhoneCode == null) {
        break missingId;
      }

      id = R.id.id_phone_et;
      EditText idPhoneEt = rootView.findViewById(id);
      if (idPhoneEt == null) {
        break missingId;
      }

      id = R.id.id_phone_pwd;
      EditText idPhonePwd = rootView.findViewById(id);
      if (idPhonePwd == null) {
        break missingId;
      }

      id = R.id.id_phone_reg_tv;
      TextView idPhoneRegTv = rootView.findViewById(id);
      if (idPhoneRegTv == null) {
        break missingId;
      }

      id = R.id.id_prompt_tv;
      AppCompatTextView idPromptTv = rootView.findViewById(id);
      if (idPromptTv == null) {
        break missingId;
      }

      id = R.id.id_pwd_count_tv;
      TextView idPwdCountTv = rootView.findViewById(id);
      if (idPwdCountTv == null) {
        break missingId;
      }

      id = R.id.id_reg_tv;
      AppCompatTextView idRegTv = rootView.findViewById(id);
      if (idRegTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      AppCompatTextView idTitleTv = rootView.findViewById(id);
      if (idTitleTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The root is cast again for the
      // rootView parameter, giving the same object as idBgLayout.
      return new FamilyUserRegWindowBinding((LinearLayout) rootView, idBgLayout, idCloseView,
          idGetSmsCodeTv, idHintLayout, idImgIv, idPhoneCode, idPhoneEt, idPhonePwd, idPhoneRegTv,
          idPromptTv, idPwdCountTv, idRegTv, idTitleTv);
    }
    // Example: if id_phone_pwd is absent, the six earlier lookups succeed and id stays
    // R.id.id_phone_pwd. The message names package:id/id_phone_pwd, and the five later ids are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
