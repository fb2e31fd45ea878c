/*
 * Binds the new-user snackbar layout by fetching seven child views by ID and keeping them in final
 * fields. They are a constraint Barrier, a close image, a gift image of type ImageDraweeView, a
 * privilege container and three texts. inflate adds the layout directly into a required parent and
 * binds that parent, so the parent doubles as the root. bind can also be called on any view that
 * already contains these children. A binding exists only if every child is present.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ViewNewUserMainHomeSnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierReceiveBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageDraweeView ivNewUserHomeSnackbarGift;

  @NonNull
  public final LinearLayout layoutNewUserReceivePrivilege;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvNewUserHomeSnackbarSubTitle;

  @NonNull
  public final TextView tvNewUserHomeSnackbarTitle;

  private ViewNewUserMainHomeSnackbarBinding(@NonNull View rootView,
      @NonNull Barrier barrierReceiveBtn, @NonNull ImageView ivClose,
      @NonNull ImageDraweeView ivNewUserHomeSnackbarGift,
      @NonNull LinearLayout layoutNewUserReceivePrivilege, @NonNull TextView tvAction,
      @NonNull TextView tvNewUserHomeSnackbarSubTitle,
      @NonNull TextView tvNewUserHomeSnackbarTitle) {
    this.rootView = rootView;
    this.barrierReceiveBtn = barrierReceiveBtn;
    this.ivClose = ivClose;
    this.ivNewUserHomeSnackbarGift = ivNewUserHomeSnackbarGift;
    this.layoutNewUserReceivePrivilege = layoutNewUserReceivePrivilege;
    this.tvAction = tvAction;
    this.tvNewUserHomeSnackbarSubTitle = tvNewUserHomeSnackbarSubTitle;
    this.tvNewUserHomeSnackbarTitle = tvNewUserHomeSnackbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewUserMainHomeSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because the children are inflated into parent and parent itself becomes
    // the binding's root. A null parent would leave nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated children, so the returned view is
    // dropped and parent is bound instead.
    inflater.inflate(R.layout.view_new_user_main_home_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewUserMainHomeSnackbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barrier_receive_btn;
      Barrier barrierReceiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (barrierReceiveBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_new_user_home_snackbar_gift;
      // The lookup is generic and its result takes the type of the variable. A view with this ID
      // but of another class would fail here with ClassCastException.
      ImageDraweeView ivNewUserHomeSnackbarGift = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserHomeSnackbarGift == null) {
        break missingId;
      }

      id = R.id.layout_new_user_receive_privilege;
      LinearLayout layoutNewUserReceivePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUserReceivePrivilege == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_new_user_home_snackbar_sub_title;
      TextView tvNewUserHomeSnackbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserHomeSnackbarSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_user_home_snackbar_title;
      TextView tvNewUserHomeSnackbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserHomeSnackbarTitle == null) {
        break missingId;
      }

      return new ViewNewUserMainHomeSnackbarBinding(rootView, barrierReceiveBtn, ivClose,
          ivNewUserHomeSnackbarGift, layoutNewUserReceivePrivilege, tvAction,
          tvNewUserHomeSnackbarSubTitle, tvNewUserHomeSnackbarTitle);
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
