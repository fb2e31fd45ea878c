/*
 * Gives typed access to the share bottom layout's views: a divider view, a cancel TextView, a
 * cancel Group and seven YMShareIconView share targets, so callers avoid repeated id lookups.
 * inflate adds the layout's views directly into a caller-supplied parent and then passes that
 * parent to bind. bind resolves all ten views from the parent's subtree and either builds the
 * binding or throws. The only way to construct an instance is through bind, so every public field
 * is non-null once a binding exists.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareIconView;

public final class YmShareBottomLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the caller's parent rather than a
   * view created from the layout, so it may also contain children that existed before inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View spaceLine;

  @NonNull
  public final TextView ymShareCancel;

  @NonNull
  public final YMShareIconView ymShareDownload;

  @NonNull
  public final Group ymShareGroupCancel;

  @NonNull
  public final YMShareIconView ymShareHqCommunity;

  @NonNull
  public final YMShareIconView ymShareQq;

  @NonNull
  public final YMShareIconView ymShareSina;

  @NonNull
  public final YMShareIconView ymShareWechat;

  @NonNull
  public final YMShareIconView ymShareWechatCircle;

  @NonNull
  public final YMShareIconView ymShareWechatText;

  /**
   * Private, so instances exist only after bind has found every child. Each argument is stored as
   * given, with no further checks.
   */
  private YmShareBottomLayoutBinding(@NonNull View rootView, @NonNull View spaceLine,
      @NonNull TextView ymShareCancel, @NonNull YMShareIconView ymShareDownload,
      @NonNull Group ymShareGroupCancel, @NonNull YMShareIconView ymShareHqCommunity,
      @NonNull YMShareIconView ymShareQq, @NonNull YMShareIconView ymShareSina,
      @NonNull YMShareIconView ymShareWechat, @NonNull YMShareIconView ymShareWechatCircle,
      @NonNull YMShareIconView ymShareWechatText) {
    this.rootView = rootView;
    this.spaceLine = spaceLine;
    this.ymShareCancel = ymShareCancel;
    this.ymShareDownload = ymShareDownload;
    this.ymShareGroupCancel = ymShareGroupCancel;
    this.ymShareHqCommunity = ymShareHqCommunity;
    this.ymShareQq = ymShareQq;
    this.ymShareSina = ymShareSina;
    this.ymShareWechat = ymShareWechat;
    this.ymShareWechatCircle = ymShareWechatCircle;
    this.ymShareWechatText = ymShareWechatText;
  }

  /**
   * Returns the container the views were looked up in. For a binding made by inflate, this is the
   * same parent object the caller passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: inflate(int, ViewGroup) with a non-null root always attaches
   * the inflated views to that root and returns the root. The binding is therefore built from
   * parent, not from a new view. The explicit null check fails immediately with the argument name
   * instead of somewhere inside the inflater.
   */
  @NonNull
  public static YmShareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_share_bottom_layout, parent);
    return bind(parent);
  }

  /**
   * Looks up each required id in a fixed order inside the labeled block. id always holds the last
   * id tried, so when a lookup returns null the break leaves id naming the missing view. Example:
   * if ym_share_download is absent, the first two lookups succeed, id is R.id.ym_share_download at
   * the break, and the exception reports that resource. Only the first missing view in this order
   * is reported.
   */
  @NonNull
  public static YmShareBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.space_line;
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.ym_share_cancel;
      TextView ymShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (ymShareCancel == null) {
        break missingId;
      }

      id = R.id.ym_share_download;
      YMShareIconView ymShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (ymShareDownload == null) {
        break missingId;
      }

      id = R.id.ym_share_group_cancel;
      Group ymShareGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (ymShareGroupCancel == null) {
        break missingId;
      }

      id = R.id.ym_share_hq_community;
      YMShareIconView ymShareHqCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHqCommunity == null) {
        break missingId;
      }

      id = R.id.ym_share_qq;
      YMShareIconView ymShareQq = ViewBindings.findChildViewById(rootView, id);
      if (ymShareQq == null) {
        break missingId;
      }

      id = R.id.ym_share_sina;
      YMShareIconView ymShareSina = ViewBindings.findChildViewById(rootView, id);
      if (ymShareSina == null) {
        break missingId;
      }

      id = R.id.ym_share_wechat;
      YMShareIconView ymShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ymShareWechat == null) {
        break missingId;
      }

      id = R.id.ym_share_wechat_circle;
      YMShareIconView ymShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (ymShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.ym_share_wechat_text;
      YMShareIconView ymShareWechatText = ViewBindings.findChildViewById(rootView, id);
      if (ymShareWechatText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new YmShareBottomLayoutBinding(rootView, spaceLine, ymShareCancel, ymShareDownload,
          ymShareGroupCancel, ymShareHqCommunity, ymShareQq, ymShareSina, ymShareWechat,
          ymShareWechatCircle, ymShareWechatText);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
