/*
 * Binds R.layout.activity_feedback_chat, a ConstraintLayout tree holding a CustomTitleView, a
 * RecyclerView, a ProgressBar, a LinearLayout llBottomSend, an EditText edSend and a TextView
 * layoutSend. inflate hands the new tree to bind, which finds the six views in a fixed order and
 * builds the binding only if all of them exist. Otherwise it throws NullPointerException naming
 * the first absent ID, and the root must be a ConstraintLayout because bind casts it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityFeedbackChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSend;

  /**
   * Although named like a layout, layoutSend is typed and looked up as a TextView.
   */
  @NonNull
  public final TextView layoutSend;

  @NonNull
  public final LinearLayout llBottomSend;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final CustomTitleView title;

  private ActivityFeedbackChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSend, @NonNull TextView layoutSend, @NonNull LinearLayout llBottomSend,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleview,
      @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.edSend = edSend;
    this.layoutSend = layoutSend;
    this.llBottomSend = llBottomSend;
    this.progressBar = progressBar;
    this.recycleview = recycleview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityFeedbackChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_feedback_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackChatBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw with id still set, so ed_send is reported before
    // the others when several views are missing.
    missingId: {
      id = R.id.ed_send;
      EditText edSend = ViewBindings.findChildViewById(rootView, id);
      if (edSend == null) {
        break missingId;
      }

      id = R.id.layoutSend;
      // The found view is assigned as a TextView, so the layout must declare layoutSend as a
      // TextView or a subclass such as Button; any other type throws ClassCastException here.
      TextView layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.ll_bottom_send;
      LinearLayout llBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSend == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityFeedbackChatBinding((ConstraintLayout) rootView, edSend, layoutSend,
          llBottomSend, progressBar, recycleview, title);
    }
    // For example, if only progress_bar were absent, the message would end in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
