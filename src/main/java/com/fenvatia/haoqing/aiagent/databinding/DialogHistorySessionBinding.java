/*
 * View binding for the dialog_history_session layout, holding its ConstraintLayout root plus close
 * and edit icons, a pull-to-refresh recycler view for history sessions and two text views. Any
 * inflate call ends in bind, which finds all five children by id in a fixed order and builds the
 * binding only when none is missing; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent view.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class DialogHistorySessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final PullToRefreshRecyclerView rvHistorySession;

  @NonNull
  public final TextView tvAiXiaoqing;

  @NonNull
  public final TextView tvHistorySession;

  private DialogHistorySessionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivEdit, @NonNull PullToRefreshRecyclerView rvHistorySession,
      @NonNull TextView tvAiXiaoqing, @NonNull TextView tvHistorySession) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.rvHistorySession = rvHistorySession;
    this.tvAiXiaoqing = tvAiXiaoqing;
    this.tvHistorySession = tvHistorySession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistorySessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistorySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the returned view is the
    // layout root that bind expects; attaching happens just below and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_history_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistorySessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is iv_close, iv_edit, rv_history_session, tv_ai_xiaoqing, tv_history_session;
    // if, say, rv_history_session and tv_history_session are both absent, the third lookup breaks
    // first and the message names rv_history_session.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rv_history_session;
      PullToRefreshRecyclerView rvHistorySession = ViewBindings.findChildViewById(rootView, id);
      if (rvHistorySession == null) {
        break missingId;
      }

      id = R.id.tv_ai_xiaoqing;
      TextView tvAiXiaoqing = ViewBindings.findChildViewById(rootView, id);
      if (tvAiXiaoqing == null) {
        break missingId;
      }

      id = R.id.tv_history_session;
      TextView tvHistorySession = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySession == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogHistorySessionBinding((ConstraintLayout) rootView, ivClose, ivEdit,
          rvHistorySession, tvAiXiaoqing, tvHistorySession);
    }
    // getResourceName maps the stored id back to its package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
