/*
 * Holds typed references to the officialewebsite layout: a toolbar with back and close buttons and
 * their containers, a centre title, a share button, right-hand text, and a content area. inflate
 * creates the tree unattached, adds it to the parent if asked, and calls bind. bind runs ten
 * lookups in a fixed order and throws NullPointerException naming the first id it cannot find. The
 * root ConstraintLayout is exposed both through getRoot and as llContentBg.
 */
package com.fenvatia.haoqing.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.webview.R;

public final class OfficialewebsiteBinding implements ViewBinding {
  /**
   * This is the same object as llContentBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView backIv2;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final ImageView bbsShareButton;

  @NonNull
  public final TextView centerTitleTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout closeLl;

  @NonNull
  public final LinearLayout content;

  /**
   * Not a looked-up child: bind fills this with the root view itself.
   */
  @NonNull
  public final ConstraintLayout llContentBg;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ConstraintLayout tbToolbar;

  private OfficialewebsiteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView backIv2, @NonNull LinearLayout backLl, @NonNull ImageView bbsShareButton,
      @NonNull TextView centerTitleTv, @NonNull ImageView closeIv, @NonNull LinearLayout closeLl,
      @NonNull LinearLayout content, @NonNull ConstraintLayout llContentBg,
      @NonNull TextView rightText, @NonNull ConstraintLayout tbToolbar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backIv2 = backIv2;
    this.backLl = backLl;
    this.bbsShareButton = bbsShareButton;
    this.centerTitleTv = centerTitleTv;
    this.closeIv = closeIv;
    this.closeLl = closeLl;
    this.content = content;
    this.llContentBg = llContentBg;
    this.rightText = rightText;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialewebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialewebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.officialewebsite, parent, false);
    // With attachToParent true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialewebsiteBinding bind(@NonNull View rootView) {
    // Always holds the id being searched, so the message after a break names the view that was
    // missing.
    int id;
    missingId: {
      id = R.Id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.Id.back_iv2;
      ImageView backIv2 = ViewBindings.findChildViewById(rootView, id);
      if (backIv2 == null) {
        break missingId;
      }

      id = R.Id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.Id.bbs_share_button;
      ImageView bbsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (bbsShareButton == null) {
        break missingId;
      }

      id = R.Id.center_title_tv;
      TextView centerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleTv == null) {
        break missingId;
      }

      id = R.Id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.Id.close_ll;
      LinearLayout closeLl = ViewBindings.findChildViewById(rootView, id);
      if (closeLl == null) {
        break missingId;
      }

      // content is searched under the root; a missing view stops here with content named in the
      // error.
      id = R.Id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root carries the ll_content_bg id, so it is cast rather than searched; id keeps the
      // value content, which does no harm because this step never breaks out.
      ConstraintLayout llContentBg = (ConstraintLayout) rootView;

      id = R.Id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // tb_toolbar is the last lookup; if only it is missing, all earlier views were found and the
      // message names tb_toolbar.
      id = R.Id.tb_toolbar;
      ConstraintLayout tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // Casts the root again for rootView; a root that is not a ConstraintLayout would already
      // have thrown ClassCastException at the llContentBg cast.
      return new OfficialewebsiteBinding((ConstraintLayout) rootView, backIv, backIv2, backLl,
          bbsShareButton, centerTitleTv, closeIv, closeLl, content, llContentBg, rightText,
          tbToolbar);
    }
    // getResourceName gives the package:type/name form of the id that failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
