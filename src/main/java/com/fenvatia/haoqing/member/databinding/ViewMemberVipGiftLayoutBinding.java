/*
 * Binds a gift section, made of a background view, a RecyclerView and title, subtitle and usage
 * text views, that inflate adds straight into a caller-supplied parent. Binding from that parent
 * makes it the root returned by getRoot. bind requires all five ids and names the first one absent
 * in a NullPointerException.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewMemberVipGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgGiftItem;

  @NonNull
  public final RecyclerView rvGiftItem;

  @NonNull
  public final TextView tvVipGalvaNexSubTitle;

  @NonNull
  public final TextView tvVipGalvaNexTitle;

  @NonNull
  public final TextView tvVipGalvaNexUseDesc;

  private ViewMemberVipGiftLayoutBinding(@NonNull View rootView, @NonNull View bgGiftItem,
      @NonNull RecyclerView rvGiftItem, @NonNull TextView tvVipGalvaNexSubTitle,
      @NonNull TextView tvVipGalvaNexTitle, @NonNull TextView tvVipGalvaNexUseDesc) {
    this.rootView = rootView;
    this.bgGiftItem = bgGiftItem;
    this.rvGiftItem = rvGiftItem;
    this.tvVipGalvaNexSubTitle = tvVipGalvaNexSubTitle;
    this.tvVipGalvaNexTitle = tvVipGalvaNexTitle;
    this.tvVipGalvaNexUseDesc = tvVipGalvaNexUseDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberVipGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails immediately with the message "parent", because there is nowhere to put
    // the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent and returns parent, so the result is not kept and parent
    // itself is bound next.
    inflater.inflate(R.layout.view_member_vip_gift_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMemberVipGiftLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order matters only for error reporting. The first missing id among background, list,
    // subtitle, title and usage text is the one named.
    missingId: {
      id = R.id.bg_gift_item;
      // The background is declared as plain View, so any widget class under this id satisfies the
      // lookup.
      View bgGiftItem = ViewBindings.findChildViewById(rootView, id);
      if (bgGiftItem == null) {
        break missingId;
      }

      id = R.id.rv_gift_item;
      // The returned RecyclerView has no adapter or layout manager set here, so both must be
      // supplied by whoever uses the binding.
      RecyclerView rvGiftItem = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftItem == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_sub_title;
      TextView tvVipGalvaNexSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_title;
      TextView tvVipGalvaNexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_gift_use_desc;
      TextView tvVipGalvaNexUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGalvaNexUseDesc == null) {
        break missingId;
      }

      return new ViewMemberVipGiftLayoutBinding(rootView, bgGiftItem, rvGiftItem,
          tvVipGalvaNexSubTitle, tvVipGalvaNexTitle, tvVipGalvaNexUseDesc);
    }
    // Resolving the name throws Resources.NotFoundException if id was never a resource in this
    // app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
