/*
 * Binds the item_assistant_chat_normal_text layout into one object with typed, final references to
 * its fourteen required child views, so callers reach each child without repeated id lookups.
 * Either inflate overload creates the layout and hands its root to bind. bind looks up every child
 * by id in a fixed order and builds the instance only when all are found; otherwise it throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, and getRoot returns
 * it.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ai.view.TyperTextView;

public final class ItemAssistantChatNormalTextBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. It is kept private and exposed only through getRoot,
   * which meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so it refers to the
   * same view for the life of this binding; bind never builds a binding with any of them null.
   */
  @NonNull
  public final RelativeLayout clMessageContent;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  @NonNull
  public final ImageView ivChatReceiveContentError;

  @NonNull
  public final ConstraintLayout layoutActionButton;

  @NonNull
  public final ConstraintLayout layoutAssistantChatNormalText;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView tvAssistantAiLabel;

  /**
   * Declared as the project's TyperTextView rather than TextView. bind's lookup is cast to that
   * type at the assignment, so a layout with a plain TextView under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TyperTextView tvAssistantChatNormalText;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final TextView tvAssistantMoreActionLeft;

  @NonNull
  public final TextView tvAssistantMoreActionRight;

  /**
   * The three viewPoint fields are typed as plain View, so only base View methods are available
   * without a cast.
   */
  @NonNull
  public final View viewPoint1;

  @NonNull
  public final View viewPoint2;

  @NonNull
  public final View viewPoint3;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemAssistantChatNormalTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clMessageContent, @NonNull FlexboxLayout flexboxOtherReply,
      @NonNull ImageView ivChatReceiveContentError, @NonNull ConstraintLayout layoutActionButton,
      @NonNull ConstraintLayout layoutAssistantChatNormalText,
      @NonNull LinearLayout loadingLayout, @NonNull TextView tvAssistantAiLabel,
      @NonNull TyperTextView tvAssistantChatNormalText, @NonNull TextView tvAssistantChatTime,
      @NonNull TextView tvAssistantMoreActionLeft, @NonNull TextView tvAssistantMoreActionRight,
      @NonNull View viewPoint1, @NonNull View viewPoint2, @NonNull View viewPoint3) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.flexboxOtherReply = flexboxOtherReply;
    this.ivChatReceiveContentError = ivChatReceiveContentError;
    this.layoutActionButton = layoutActionButton;
    this.layoutAssistantChatNormalText = layoutAssistantChatNormalText;
    this.loadingLayout = loadingLayout;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatNormalText = tvAssistantChatNormalText;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvAssistantMoreActionLeft = tvAssistantMoreActionLeft;
    this.tvAssistantMoreActionRight = tvAssistantMoreActionRight;
    this.viewPoint1 = viewPoint1;
    this.viewPoint2 = viewPoint2;
    this.viewPoint3 = viewPoint3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatNormalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatNormalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so it can build layout params for the
    // root from parent's type; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_assistant_chat_normal_text, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere, as long as that root is a ConstraintLayout
   * holding every id below; each call returns a new binding.
   */
  @NonNull
  public static ItemAssistantChatNormalTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up among rootView's descendants, so when a check
      // fails id already names the view that was not found.
      id = R.id.cl_message_content;
      RelativeLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      // Example: if cl_message_content is found but flexbox_other_reply is not, the block is left
      // here with id equal to R.id.flexbox_other_reply. The later ids are never looked up, so only
      // that first missing view is reported.
      id = R.id.flexbox_other_reply;
      FlexboxLayout flexboxOtherReply = ViewBindings.findChildViewById(rootView, id);
      if (flexboxOtherReply == null) {
        break missingId;
      }

      id = R.id.iv_chat_receive_content_error;
      ImageView ivChatReceiveContentError = ViewBindings.findChildViewById(rootView, id);
      if (ivChatReceiveContentError == null) {
        break missingId;
      }

      id = R.id.layout_action_button;
      ConstraintLayout layoutActionButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButton == null) {
        break missingId;
      }

      id = R.id.layout_assistant_chat_normal_text;
      ConstraintLayout layoutAssistantChatNormalText = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssistantChatNormalText == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_assistant_ai_label;
      TextView tvAssistantAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantAiLabel == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_normal_text;
      TyperTextView tvAssistantChatNormalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatNormalText == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      id = R.id.tv_assistant_more_action_left;
      TextView tvAssistantMoreActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantMoreActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_assistant_more_action_right;
      TextView tvAssistantMoreActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantMoreActionRight == null) {
        break missingId;
      }

      id = R.id.view_point_1;
      View viewPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint1 == null) {
        break missingId;
      }

      id = R.id.view_point_2;
      View viewPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint2 == null) {
        break missingId;
      }

      id = R.id.view_point_3;
      View viewPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemAssistantChatNormalTextBinding((ConstraintLayout) rootView, clMessageContent,
          flexboxOtherReply, ivChatReceiveContentError, layoutActionButton,
          layoutAssistantChatNormalText, loadingLayout, tvAssistantAiLabel,
          tvAssistantChatNormalText, tvAssistantChatTime, tvAssistantMoreActionLeft,
          tvAssistantMoreActionRight, viewPoint1, viewPoint2, viewPoint3);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // code that catches this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
