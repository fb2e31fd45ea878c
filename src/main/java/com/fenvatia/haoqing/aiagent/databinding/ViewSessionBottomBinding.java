/*
 * Binds the view_session_bottom layout into a parent the caller supplies, so the parent itself
 * serves as the root. It finds plain views: two FrameLayouts, two RecyclerViews, a TextView and a
 * divider. It also finds three child containers and wraps each in its own holder,
 * ViewSessionChatBinding, ViewVoiceRecordBinding or ViewDietTrackerBinding, so one bind call
 * yields every view of the bottom area. A required view missing at either level ends in a
 * NullPointerException that names it.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;

public final class ViewSessionBottomBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flChatCenter;

  @NonNull
  public final FrameLayout flChatTop;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvTracker;

  @NonNull
  public final TextView tvAiTips;

  @NonNull
  public final ViewSessionChatBinding viewChildChat;

  @NonNull
  public final ViewVoiceRecordBinding viewChildRecord;

  @NonNull
  public final ViewDietTrackerBinding viewChildTracker;

  @NonNull
  public final View viewDivider;

  private ViewSessionBottomBinding(@NonNull View rootView, @NonNull FrameLayout flChatCenter,
      @NonNull FrameLayout flChatTop, @NonNull RecyclerView rvPhoto,
      @NonNull RecyclerView rvTracker, @NonNull TextView tvAiTips,
      @NonNull ViewSessionChatBinding viewChildChat, @NonNull ViewVoiceRecordBinding viewChildRecord,
      @NonNull ViewDietTrackerBinding viewChildTracker, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flChatCenter = flChatCenter;
    this.flChatTop = flChatTop;
    this.rvPhoto = rvPhoto;
    this.rvTracker = rvTracker;
    this.tvAiTips = tvAiTips;
    this.viewChildChat = viewChildChat;
    this.viewChildRecord = viewChildRecord;
    this.viewChildTracker = viewChildTracker;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the annotation at runtime, because the inflation below cannot proceed without a
    // parent to receive the layout's views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent directly. So parent, not a
    // new inner view, is what bind receives and what getRoot later returns.
    inflater.inflate(R.layout.view_session_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSessionBottomBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups go in a fixed order and the first miss wins. For example, if rv_tracker is absent,
    // id still holds R.id.rv_tracker and the later ids are never checked.
    missingId: {
      id = R.id.fl_chat_center;
      FrameLayout flChatCenter = ViewBindings.findChildViewById(rootView, id);
      if (flChatCenter == null) {
        break missingId;
      }

      id = R.id.fl_chat_top;
      FrameLayout flChatTop = ViewBindings.findChildViewById(rootView, id);
      if (flChatTop == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.rv_tracker;
      RecyclerView rvTracker = ViewBindings.findChildViewById(rootView, id);
      if (rvTracker == null) {
        break missingId;
      }

      id = R.id.tv_ai_tips;
      TextView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.view_child_chat;
      View viewChildChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChildChat == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws with its own missing id, such as
      // et_content, before the rest of this method runs.
      ViewSessionChatBinding binding_viewChildChat = ViewSessionChatBinding.bind(viewChildChat);

      id = R.id.view_child_record;
      View viewChildRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewChildRecord == null) {
        break missingId;
      }
      ViewVoiceRecordBinding binding_viewChildRecord = ViewVoiceRecordBinding.bind(viewChildRecord);

      id = R.id.view_child_tracker;
      View viewChildTracker = ViewBindings.findChildViewById(rootView, id);
      if (viewChildTracker == null) {
        break missingId;
      }
      // ViewDietTrackerBinding.bind casts this child to ConstraintLayout, so the container under
      // view_child_tracker must be one.
      ViewDietTrackerBinding binding_viewChildTracker = ViewDietTrackerBinding.bind(viewChildTracker);

      // Each nested holder is built as soon as its container is found, so a miss here discards the
      // three holders already created.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is passed uncast, since this holder's root is a plain View.
      return new ViewSessionBottomBinding(rootView, flChatCenter, flChatTop, rvPhoto, rvTracker,
          tvAiTips, binding_viewChildChat, binding_viewChildRecord, binding_viewChildTracker,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
