/*
 * Binds the mall welfare dialog: a GeneralRoundConstraintLayout root carrying a PAG animation view
 * and two text views. inflate produces the view tree and bind checks it. A binding is returned
 * only when every required child is found; otherwise bind throws with the name of the first
 * missing id.
 */
package com.fenvatia.haoqing.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.mall.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import org.libpag.PAGView;

public final class DialogMallWelfareBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final GeneralRoundConstraintLayout mallWelfare;

  /**
   * The libpag animation view, found by id inside the dialog.
   */
  @NonNull
  public final PAGView pagMallWelfare;

  @NonNull
  public final TextView tvMallWelfareReceive;

  @NonNull
  public final TextView tvMallWelfareTitle;

  private DialogMallWelfareBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout mallWelfare, @NonNull PAGView pagMallWelfare,
      @NonNull TextView tvMallWelfareReceive, @NonNull TextView tvMallWelfareTitle) {
    this.rootView = rootView;
    this.mallWelfare = mallWelfare;
    this.pagMallWelfare = pagMallWelfare;
    this.tvMallWelfareReceive = tvMallWelfareReceive;
    this.tvMallWelfareTitle = tvMallWelfareTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false because with true it would return the parent instead of
    // the layout root. This way bind always receives the inflated root, and attaching happens only
    // through the branch below.
    View root = inflater.inflate(R.layout.dialog_mall_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallWelfareBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // without any child being checked.
      GeneralRoundConstraintLayout mallWelfare = (GeneralRoundConstraintLayout) rootView;

      // Children are checked in the order pag_mall_welfare, tv_mall_welfare_receive,
      // tv_mall_welfare_title. The first null decides which id is reported.
      PAGView pagMallWelfare = ViewBindings.findChildViewById(rootView, R.id.pag_mall_welfare);
      if (pagMallWelfare == null) {
        id = R.id.pag_mall_welfare;
        break missingId;
      }
      TextView tvMallWelfareReceive = ViewBindings.findChildViewById(rootView, R.id.tv_mall_welfare_receive);
      if (tvMallWelfareReceive == null) {
        id = R.id.tv_mall_welfare_receive;
        break missingId;
      }
      TextView tvMallWelfareTitle = ViewBindings.findChildViewById(rootView, R.id.tv_mall_welfare_title);
      if (tvMallWelfareTitle == null) {
        id = R.id.tv_mall_welfare_title;
        break missingId;
      }
      return new DialogMallWelfareBinding((GeneralRoundConstraintLayout) rootView, mallWelfare,
          pagMallWelfare, tvMallWelfareReceive, tvMallWelfareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
