/*
 * View binding for the dialog_mall_welfare layout, whose root is a GeneralRoundConstraintLayout.
 * The root is reused as the mallWelfare field, and a PAG animation view and two text views are
 * looked up under it. inflate creates the layout and optionally attaches it, then bind checks the
 * three children in order. The first missing child raises a NullPointerException that names its
 * id.
 */
package com.fenvatia.scale.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class DialogMallWelfareBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final GeneralRoundConstraintLayout mallWelfare;

  /**
   * A libpag view for playing PAG animations; this class only finds it and does not start or load
   * any animation.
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
    // Convenience form: there is no parent, so the result is never attached and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, which is what bind needs;
    // attaching is a separate step below.
    View root = inflater.inflate(R.layout.dialog_mall_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallWelfareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child can be reported.
      GeneralRoundConstraintLayout mallWelfare = (GeneralRoundConstraintLayout) rootView;

      PAGView pagMallWelfare;
      // id is assigned before the search so that the error path after the block can name this view
      // if it is missing.
      id = R.id.pag_mall_welfare;
      pagMallWelfare = ViewBindings.findChildViewById(rootView, id);
      if (pagMallWelfare == null) {
        break missingId;
      }

      TextView tvMallWelfareReceive;
      id = R.id.tv_mall_welfare_receive;
      tvMallWelfareReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvMallWelfareReceive == null) {
        break missingId;
      }

      TextView tvMallWelfareTitle;
      id = R.id.tv_mall_welfare_title;
      tvMallWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallWelfareTitle == null) {
        break missingId;
      }

      // Both rootView and mallWelfare receive the same root object.
      return new DialogMallWelfareBinding((GeneralRoundConstraintLayout) rootView, mallWelfare,
          pagMallWelfare, tvMallWelfareReceive, tvMallWelfareTitle);
    }
    // Only a break reaches this line. The numeric id is resolved to its resource name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
