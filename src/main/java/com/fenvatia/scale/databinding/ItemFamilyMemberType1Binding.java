/*
 * Binds the item_family_member_type1 layout to eight typed fields under a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind; bind fills seven fields by ID lookup and
 * sets idItemLayout to the root itself, so idItemLayout and getRoot return the same object. A
 * binding is returned only when every lookup succeeds; otherwise a NullPointerException names the
 * first missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemFamilyMemberType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idBindTv;

  /**
   * Refers to the same object getRoot returns, so changes made through either affect one view.
   */
  @NonNull
  public final ConstraintLayout idItemLayout;

  @NonNull
  public final ImageDraweeView idUserImgIv;

  /**
   * A LinearLayout inside the root; the cast in bind requires the view with this ID to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout idUserInfoLayout;

  @NonNull
  public final TextView idUserNameTv;

  @NonNull
  public final TextView idUserRelationTv;

  @NonNull
  public final TextView idUserTimeTv;

  @NonNull
  public final TextView idUserWeightTv;

  private ItemFamilyMemberType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idBindTv, @NonNull ConstraintLayout idItemLayout,
      @NonNull ImageDraweeView idUserImgIv, @NonNull LinearLayout idUserInfoLayout,
      @NonNull TextView idUserNameTv, @NonNull TextView idUserRelationTv,
      @NonNull TextView idUserTimeTv, @NonNull TextView idUserWeightTv) {
    this.rootView = rootView;
    this.idBindTv = idBindTv;
    this.idItemLayout = idItemLayout;
    this.idUserImgIv = idUserImgIv;
    this.idUserInfoLayout = idUserInfoLayout;
    this.idUserNameTv = idUserNameTv;
    this.idUserRelationTv = idUserRelationTv;
    this.idUserTimeTv = idUserTimeTv;
    this.idUserWeightTv = idUserWeightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true is carried out by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_family_member_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_bind_tv;
      TextView idBindTv = (TextView) rootView.findViewById(id);
      if (idBindTv == null) {
        break missingId;
      }

      // The item layout is the root view itself.
      ConstraintLayout idItemLayout = (ConstraintLayout) rootView;

      // The root-as-item-layout step above sets no id and has no null check, because bind requires
      // a non-null root; ID lookups resume here.
      id = R.id.id_user_img_iv;
      ImageDraweeView idUserImgIv = (ImageDraweeView) rootView.findViewById(id);
      if (idUserImgIv == null) {
        break missingId;
      }

      id = R.id.id_user_info_layout;
      LinearLayout idUserInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (idUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.id_user_name_tv;
      TextView idUserNameTv = (TextView) rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = R.id.id_user_relation_tv;
      TextView idUserRelationTv = (TextView) rootView.findViewById(id);
      if (idUserRelationTv == null) {
        break missingId;
      }

      id = R.id.id_user_time_tv;
      TextView idUserTimeTv = (TextView) rootView.findViewById(id);
      if (idUserTimeTv == null) {
        break missingId;
      }

      // Last lookup; a null here leaves id at this value and the message names this view.
      id = R.id.id_user_weight_tv;
      TextView idUserWeightTv = (TextView) rootView.findViewById(id);
      if (idUserWeightTv == null) {
        break missingId;
      }

      // The root is cast twice, once above for idItemLayout and once here, to the same type, so
      // the two references match.
      return new ItemFamilyMemberType1Binding((ConstraintLayout) rootView, idBindTv, idItemLayout,
          idUserImgIv, idUserInfoLayout, idUserNameTv, idUserRelationTv, idUserTimeTv,
          idUserWeightTv);
    }
    // Reached by any break above; the name comes from id, set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
