/*
 * Binds the logoff confirmation layout to thirteen typed child views under a ConstraintLayout
 * root, among them five tip rows, an image used alongside a privacy row and several text views.
 * Both inflate overloads inflate detached and then call bind, which also accepts a view inflated
 * elsewhere. bind resolves each child in declaration order and constructs the holder only after
 * all thirteen are found; the first absent id stops the sequence and is reported in the thrown
 * exception.
 */
package com.fenvatia.haoqing.account.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivitySettingUserLogoffComfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gotoLogoffBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutLogoffPrivacy;

  @NonNull
  public final LinearLayout llTip1;

  @NonNull
  public final LinearLayout llTip2;

  @NonNull
  public final LinearLayout llTip3;

  @NonNull
  public final LinearLayout llTip4;

  @NonNull
  public final LinearLayout llTip5;

  @NonNull
  public final ImageView logoffCk;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTip5;

  private ActivitySettingUserLogoffComfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gotoLogoffBtn, @NonNull ImageView icon,
      @NonNull LinearLayout layoutLogoffPrivacy, @NonNull LinearLayout llTip1,
      @NonNull LinearLayout llTip2, @NonNull LinearLayout llTip3, @NonNull LinearLayout llTip4,
      @NonNull LinearLayout llTip5, @NonNull ImageView logoffCk, @NonNull CustomTitleView title,
      @NonNull TextView tvProtocol, @NonNull TextView tvText, @NonNull TextView tvTip5) {
    this.rootView = rootView;
    this.gotoLogoffBtn = gotoLogoffBtn;
    this.icon = icon;
    this.layoutLogoffPrivacy = layoutLogoffPrivacy;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.llTip3 = llTip3;
    this.llTip4 = llTip4;
    this.llTip5 = llTip5;
    this.logoffCk = logoffCk;
    this.title = title;
    this.tvProtocol = tvProtocol;
    this.tvText = tvText;
    this.tvTip5 = tvTip5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUserLogoffComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so default layout params apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUserLogoffComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_user_logoff_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUserLogoffComfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // gotoLogoffBtn is checked first, so a layout missing several views reports goto_logoff_btn
      // whenever it is among them.
      id = R.id.goto_logoff_btn;
      TextView gotoLogoffBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoLogoffBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_logoff_privacy;
      LinearLayout layoutLogoffPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoffPrivacy == null) {
        break missingId;
      }

      // Tip rows use ids with an underscore before the digit, such as ll_tip_1, while the fields
      // drop it; renaming must follow the id, not the field.
      id = R.id.ll_tip_1;
      LinearLayout llTip1 = ViewBindings.findChildViewById(rootView, id);
      if (llTip1 == null) {
        break missingId;
      }

      id = R.id.ll_tip_2;
      LinearLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.ll_tip_3;
      LinearLayout llTip3 = ViewBindings.findChildViewById(rootView, id);
      if (llTip3 == null) {
        break missingId;
      }

      id = R.id.ll_tip_4;
      LinearLayout llTip4 = ViewBindings.findChildViewById(rootView, id);
      if (llTip4 == null) {
        break missingId;
      }

      id = R.id.ll_tip_5;
      LinearLayout llTip5 = ViewBindings.findChildViewById(rootView, id);
      if (llTip5 == null) {
        break missingId;
      }

      id = R.id.logoff_ck;
      ImageView logoffCk = ViewBindings.findChildViewById(rootView, id);
      if (logoffCk == null) {
        break missingId;
      }

      // Looked up by the bare id title, not title_view as in the scan and family relevance
      // bindings.
      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tip_5;
      TextView tvTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip5 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws ClassCastException
      // rather than the missing-id error.
      return new ActivitySettingUserLogoffComfirmBinding((ConstraintLayout) rootView, gotoLogoffBtn,
          icon, layoutLogoffPrivacy, llTip1, llTip2, llTip3, llTip4, llTip5, logoffCk, title,
          tvProtocol, tvText, tvTip5);
    }
    // Reached only via a break, so id names the failed lookup: with all tip rows found but
    // logoff_ck absent, the message names logoff_ck and title, tv_protocol, tv_text and tv_tip_5
    // go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
