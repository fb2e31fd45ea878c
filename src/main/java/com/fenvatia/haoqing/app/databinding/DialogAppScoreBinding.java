/*
 * Exposes the dialog_app_score views: a card container, an icon, a title and a description text,
 * and three CustomBlockLayout views for closing, feedback and store. inflate builds the tree from
 * the layout and hands it to bind. bind resolves the seven IDs in order under the RelativeLayout
 * root, and the private constructor stores them. Every field is non-null once an instance exists.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class DialogAppScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flCard;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The three CustomBlockLayout fields must match the class the layout uses for these IDs; a
   * mismatch surfaces as a ClassCastException during bind.
   */
  @NonNull
  public final CustomBlockLayout tvClose;

  @NonNull
  public final TextView tvDecs;

  @NonNull
  public final CustomBlockLayout tvGotoFeedback;

  @NonNull
  public final CustomBlockLayout tvGotoStore;

  @NonNull
  public final TextView tvTitle;

  private DialogAppScoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout flCard,
      @NonNull ImageView ivIcon, @NonNull CustomBlockLayout tvClose, @NonNull TextView tvDecs,
      @NonNull CustomBlockLayout tvGotoFeedback, @NonNull CustomBlockLayout tvGotoStore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCard = flCard;
    this.ivIcon = ivIcon;
    this.tvClose = tvClose;
    this.tvDecs = tvDecs;
    this.tvGotoFeedback = tvGotoFeedback;
    this.tvGotoStore = tvGotoStore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout parameters here; attaching is a separate step, so a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_app_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.fl_card;
      LinearLayout flCard = ViewBindings.findChildViewById(rootView, id);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // Only the first absent ID is reported; for example, with both tv_close and tv_title
      // missing, the error names tv_close, because it is checked earlier.
      CustomBlockLayout tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_decs;
      TextView tvDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs == null) {
        break missingId;
      }

      id = R.id.tv_goto_feedback;
      CustomBlockLayout tvGotoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoFeedback == null) {
        break missingId;
      }

      id = R.id.tv_goto_store;
      CustomBlockLayout tvGotoStore = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoStore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all seven children are found, so a
      // wrong root type is reported only when every child is present.
      return new DialogAppScoreBinding((RelativeLayout) rootView, flCard, ivIcon, tvClose, tvDecs,
          tvGotoFeedback, tvGotoStore, tvTitle);
    }
    // getResourceName returns the qualified form, so the message ends in, for example,
    // "id/tv_goto_store".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
