/*
 * Binds the message_flow_body_details_statusbar layout, whose root is a BodyDetailCardView.
 * inflate builds the tree and passes the root to bind. bind finds the SlidingControl and ImageView
 * children by id and exposes the root twice, as getRoot and as cardView.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.SlidingControl;
import com.fenvatia.haoqing.ui.view.BodyDetailCardView;

public final class MessageFlowBodyDetailsStatusbarBinding implements ViewBinding {

  @NonNull
  private final BodyDetailCardView rootView;

  @NonNull
  public final SlidingControl bodyNumSc;

  /**
   * The same object as rootView. It has no lookup, so it can never be reported as missing.
   */
  @NonNull
  public final BodyDetailCardView cardView;

  @NonNull
  public final ImageView imgEmojiView;

  private MessageFlowBodyDetailsStatusbarBinding(@NonNull BodyDetailCardView rootView,
      @NonNull SlidingControl bodyNumSc, @NonNull BodyDetailCardView cardView,
      @NonNull ImageView imgEmojiView) {
    this.rootView = rootView;
    this.bodyNumSc = bodyNumSc;
    this.cardView = cardView;
    this.imgEmojiView = imgEmojiView;
  }

  @Override
  @NonNull
  public BodyDetailCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFlowBodyDetailsStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFlowBodyDetailsStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card root. Attaching follows only if
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.message_flow_body_details_statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFlowBodyDetailsStatusbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.body_num_sc;
      SlidingControl bodyNumSc = rootView.findViewById(id);
      if (bodyNumSc == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up. A root of another type throws
      // ClassCastException here, before imgEmojiView is checked.
      BodyDetailCardView cardView = (BodyDetailCardView) rootView;

      id = R.id.imgEmojiView;
      ImageView imgEmojiView = rootView.findViewById(id);
      if (imgEmojiView == null) {
        break missingId;
      }

      return new MessageFlowBodyDetailsStatusbarBinding((BodyDetailCardView) rootView, bodyNumSc,
          cardView, imgEmojiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
