/*
 * Binds the view_session_head layout into a parent the caller supplies, so that parent is the
 * root. It exposes back, session and share icons, a PAGView and two TextViews. Inflation and
 * binding both target that parent: after the layout is added under it, bind looks up six children
 * in order and fails on the first missing one.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;

import org.libpag.PAGView;

public final class ViewSessionHeadBinding implements ViewBinding {
  /**
   * A plain View because it is the parent passed to inflate, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSession;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final PAGView pagAiAgentName;

  @NonNull
  public final TextView tvAvailableTimes;

  @NonNull
  public final TextView tvName;

  private ViewSessionHeadBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSession, @NonNull ImageView ivShare, @NonNull PAGView pagAiAgentName,
      @NonNull TextView tvAvailableTimes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSession = ivSession;
    this.ivShare = ivShare;
    this.pagAiAgentName = pagAiAgentName;
    this.tvAvailableTimes = tvAvailableTimes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the annotation at runtime, since the layout is inflated straight into parent and
    // cannot be built without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the content, so bind below is given
    // parent itself.
    inflater.inflate(R.layout.view_session_head, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSessionHeadBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups follow a fixed order and the first miss is the one reported. For example, if
    // pag_ai_agent_name is absent, the exception names it, and tv_available_times and tv_name go
    // unchecked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_session;
      ImageView ivSession = ViewBindings.findChildViewById(rootView, id);
      if (ivSession == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pag_ai_agent_name;
      PAGView pagAiAgentName = ViewBindings.findChildViewById(rootView, id);
      if (pagAiAgentName == null) {
        break missingId;
      }

      id = R.id.tv_available_times;
      TextView tvAvailableTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTimes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewSessionHeadBinding(rootView, ivBack, ivSession, ivShare, pagAiAgentName,
          tvAvailableTimes, tvName);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
