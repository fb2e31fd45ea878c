/*
 * Binds the basic info layout, which carries an avatar image, a linear container, a PAG animation
 * view, three text views and two plain views. As in the assessment result binding, inflate puts
 * the layout into a required parent and binds that parent. bind resolves all eight ids in a fixed
 * order and throws on the first one that is absent.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.velrono.R;

import org.libpag.PAGView;

public final class ViewVelroNoVipBasicInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageDraweeView ivUserAvatar;

  @NonNull
  public final LinearLayout layoutBasicInfoContainer;

  /**
   * Typed as PAGView from org.libpag; like every field it is cast on assignment in bind, so a
   * match on this id with another view class fails with ClassCastException.
   */
  @NonNull
  public final PAGView pagLoading;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVelroNoHistory;

  @NonNull
  public final TextView tvVelroNoName;

  @NonNull
  public final View viewInfoBg;

  @NonNull
  public final View viewInfoBgV;

  private ViewVelroNoVipBasicInfoBinding(@NonNull View rootView,
      @NonNull ImageDraweeView ivUserAvatar, @NonNull LinearLayout layoutBasicInfoContainer,
      @NonNull PAGView pagLoading, @NonNull TextView tvUserName,
      @NonNull TextView tvVelroNoHistory, @NonNull TextView tvVelroNoName,
      @NonNull View viewInfoBg, @NonNull View viewInfoBgV) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutBasicInfoContainer = layoutBasicInfoContainer;
    this.pagLoading = pagLoading;
    this.tvUserName = tvUserName;
    this.tvVelroNoHistory = tvVelroNoHistory;
    this.tvVelroNoName = tvVelroNoName;
    this.viewInfoBg = viewInfoBg;
    this.viewInfoBgV = viewInfoBgV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVelroNoVipBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check makes a null parent fail here with
    // the parameter named.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's views to parent, which
    // is why bind below finds them by searching parent.
    inflater.inflate(R.layout.view_weight_target_vip_basic_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVelroNoVipBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block with id set to the failing view's id; if
    // pag_loading is absent, for example, the avatar and container have already been found, but no
    // binding is made and the error names pag_loading.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageDraweeView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_basic_info_container;
      LinearLayout layoutBasicInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfoContainer == null) {
        break missingId;
      }

      id = R.id.pag_loading;
      PAGView pagLoading = ViewBindings.findChildViewById(rootView, id);
      if (pagLoading == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_history;
      TextView tvVelroNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoHistory == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_name;
      TextView tvVelroNoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoName == null) {
        break missingId;
      }

      id = R.id.view_info_bg;
      View viewInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBg == null) {
        break missingId;
      }

      id = R.id.view_info_bg_v;
      View viewInfoBgV = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBgV == null) {
        break missingId;
      }

      // All eight views were found; the stored root is the view given to bind, which is the parent
      // when this is called from inflate.
      return new ViewVelroNoVipBasicInfoBinding(rootView, ivUserAvatar,
          layoutBasicInfoContainer, pagLoading, tvUserName, tvVelroNoHistory,
          tvVelroNoName, viewInfoBg, viewInfoBgV);
    }
    // Converts the failing numeric id to its resource name so the message identifies the layout
    // entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
