/*
 * Holds typed references to the views of the family_user_add_window layout, so screen code can
 * reach the phone field, the send controls and the texts without looking them up again. An
 * instance comes from inflate, which inflates the layout and hands the root to bind, or from
 * calling bind on a root the caller already has. The constructor is private, so bind is the only
 * path that builds an object. bind looks up each child by id in a fixed order and fails at the
 * first one that is absent, so every returned object has all thirteen public references set.
 */
package com.fenvatia.haoqing.account.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FamilyUserAddWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root to LinearLayout and passes it
   * in here, so changing this view changes the root itself.
   */
  @NonNull
  public final LinearLayout idBgLayout;

  /**
   * This field is typed as a plain View and bind applies no narrower cast, so any widget type
   * carrying this id is accepted.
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
      @NonNull LinearLayout idBgLayout, @NonNull View idCheckBox, @NonNull FrameLayout idCloseView,
      @NonNull LinearLayout idHintLayout, @NonNull ImageView idImgIv, @NonNull EditText idPhoneEt,
      @NonNull TextView idPhoneRegTv, @NonNull AppCompatTextView idPromptTv,
      @NonNull AppCompatTextView idRelationTv, @NonNull LinearLayout idSendLayout,
      @NonNull ProgressBar idSendProgressBar, @NonNull AppCompatTextView idSendTv,
      @NonNull AppCompatTextView idTitleTv) {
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

  /**
   * Returns the root that was passed to bind; for an instance made by inflate, this is the freshly
   * inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FamilyUserAddWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters are built for it, and the
   * inflater is always told not to attach. Attaching is done separately by addView, so parent must
   * be non-null whenever attachToParent is true.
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

  /**
   * The root must be a LinearLayout, or the cast on the first line inside the block throws
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static FamilyUserAddWindowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed check breaks out of this block and skips the return, so control reaches the
    // error code only when a view is missing.
    missingId: {
      LinearLayout idBgLayout = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first absence. For example, if both id_check_box
      // and id_send_tv are missing, only id_check_box is reported.
      id = R.id.id_check_box;
      View idCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (idCheckBox == null) {
        break missingId;
      }

      id = R.id.id_close_view;
      FrameLayout idCloseView = ViewBindings.findChildViewById(rootView, id);
      if (idCloseView == null) {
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

      id = R.id.id_phone_et;
      EditText idPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneEt == null) {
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

      id = R.id.id_relation_tv;
      AppCompatTextView idRelationTv = ViewBindings.findChildViewById(rootView, id);
      if (idRelationTv == null) {
        break missingId;
      }

      id = R.id.id_send_layout;
      LinearLayout idSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSendLayout == null) {
        break missingId;
      }

      id = R.id.id_send_progress_bar;
      ProgressBar idSendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idSendProgressBar == null) {
        break missingId;
      }

      id = R.id.id_send_tv;
      AppCompatTextView idSendTv = ViewBindings.findChildViewById(rootView, id);
      if (idSendTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      AppCompatTextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root is passed twice, once as
      // rootView and once as idBgLayout.
      return new FamilyUserAddWindowBinding((LinearLayout) rootView, idBgLayout, idCheckBox,
          idCloseView, idHintLayout, idImgIv, idPhoneEt, idPhoneRegTv, idPromptTv, idRelationTv,
          idSendLayout, idSendProgressBar, idSendTv, idTitleTv);
    }
    // Turns the numeric id into its resource name so the message is readable. For example, a
    // missing phone field gives a name ending in id/id_phone_et.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
