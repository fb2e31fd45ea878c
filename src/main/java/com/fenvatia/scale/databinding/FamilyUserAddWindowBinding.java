/*
 * Holds typed references to the views of the family_user_add_window layout: the root LinearLayout
 * and twelve children found by id. Both inflate overloads create the layout and pass its root to
 * bind. bind casts the root first, then looks up each child in turn and calls the private
 * constructor only when all are found. A missing child ends bind with a NullPointerException
 * naming the first missing id; a root of another class fails at once with ClassCastException,
 * before any lookup.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FamilyUserAddWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child by
   * id.
   */
  @NonNull
  public final LinearLayout idBgLayout;

  /**
   * Typed as plain View, so a widget of any class carrying id_check_box passes; callers must cast
   * before using widget-specific methods.
   */
  @NonNull
  public final View idCheckBox;

  @NonNull
  public final FrameLayout idCloseView;

  @NonNull
  public final LinearLayout idHintLayout;

  @NonNull
  public final ImageView idImgIv;

  @NonNull
  public final EditText idPhoneEt;

  @NonNull
  public final TextView idPhoneRegTv;

  @NonNull
  public final AppCompatTextView idPromptTv;

  @NonNull
  public final AppCompatTextView idRelationTv;

  @NonNull
  public final LinearLayout idSendLayout;

  @NonNull
  public final ProgressBar idSendProgressBar;

  @NonNull
  public final AppCompatTextView idSendTv;

  @NonNull
  public final AppCompatTextView idTitleTv;

  private FamilyUserAddWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBgLayout, @NonNull View idCheckBox,
      @NonNull FrameLayout idCloseView, @NonNull LinearLayout idHintLayout,
      @NonNull ImageView idImgIv, @NonNull EditText idPhoneEt, @NonNull TextView idPhoneRegTv,
      @NonNull AppCompatTextView idPromptTv, @NonNull AppCompatTextView idRelationTv,
      @NonNull LinearLayout idSendLayout, @NonNull ProgressBar idSendProgressBar,
      @NonNull AppCompatTextView idSendTv, @NonNull AppCompatTextView idTitleTv) {
    this.rootView = rootView;
    this.idBgLayout = idBgLayout;
    this.idCheckBox = idCheckBox;
    this.idCloseView = idCloseView;
    this.idHintLayout = idHintLayout;
    this.idImgIv = idImgIv;
    this.idPhoneEt = idPhoneEt;
    this.idPhoneRegTv = idPhoneRegTv;
    this.idPromptTv = idPromptTv;
    this.idRelationTv = idRelationTv;
    this.idSendLayout = idSendLayout;
    this.idSendProgressBar = idSendProgressBar;
    this.idSendTv = idSendTv;
    this.idTitleTv = idTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyUserAddWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout with attachToRoot false so the result is the inflated root, not parent, then
   * attaches it by hand when asked. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FamilyUserAddWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_user_add_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyUserAddWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and never reaches the missing-view message.
      LinearLayout idBgLayout = (LinearLayout) rootView;

      // Each id is stored before its lookup so that a break leaves id pointing at the view that
      // was not found.
      id = R.id.id_check_box;
      View idCheckBox = rootView.findViewById(id);
      if (idCheckBox == null) {
        break missingId;
      }

      id = R.id.id_close_view;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type on assignment, so a view with the same id but another class throws ClassCastException
      // here.
      FrameLayout idCloseView = rootView.findViewById(id);
      if (idCloseView == null) {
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

      id = R.id.id_phone_et;
      EditText idPhoneEt = rootView.findViewById(id);
      if (idPhoneEt == null) {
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

      id = R.id.id_relation_tv;
      AppCompatTextView idRelationTv = rootView.findViewById(id);
      if (idRelationTv == null) {
        break missingId;
      }

      id = R.id.id_send_layout;
      LinearLayout idSendLayout = rootView.findViewById(id);
      if (idSendLayout == null) {
        break missingId;
      }

      id = R.id.id_send_progress_bar;
      ProgressBar idSendProgressBar = rootView.findViewById(id);
      if (idSendProgressBar == null) {
        break missingId;
      }

      id = R.id.id_send_tv;
      AppCompatTextView idSendTv = rootView.findViewById(id);
      if (idSendTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      AppCompatTextView idTitleTv = rootView.findViewById(id);
      if (idTitleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new FamilyUserAddWindowBinding((LinearLayout) rootView, idBgLayout, idCheckBox,
          idCloseView, idHintLayout, idImgIv, idPhoneEt, idPhoneRegTv, idPromptTv, idRelationTv,
          idSendLayout, idSendProgressBar, idSendTv, idTitleTv);
    }
    // Example: with id_relation_tv absent, the lookups through id_prompt_tv succeed and id holds
    // R.id.id_relation_tv. The message names it as package:id/id_relation_tv, and the later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
