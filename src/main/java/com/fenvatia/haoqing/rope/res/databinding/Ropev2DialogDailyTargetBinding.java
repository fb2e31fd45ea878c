/*
 * Binds the daily-target dialog layout. The root itself serves as the background field, and bind()
 * finds the cancel, close, confirm, content, count and title views below it. inflate() passes a
 * fresh root to bind(). bind() returns a binding only when all six lookups succeed and otherwise
 * throws with the first missing id.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;

public final class Ropev2DialogDailyTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind() takes it from the root instead of looking it up by id, so
   * both fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout dailyTargetBg;

  @NonNull
  public final TextView dailyTargetCancel;

  @NonNull
  public final ImageView dailyTargetClose;

  @NonNull
  public final TextView dailyTargetConfirm;

  @NonNull
  public final ConstraintLayout dailyTargetContent;

  @NonNull
  public final EditText dailyTargetCount;

  @NonNull
  public final TextView dailyTargetTitle;

  /**
   * Private, so every instance comes from bind(), with all seven views non-null.
   */
  private Ropev2DialogDailyTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dailyTargetBg, @NonNull TextView dailyTargetCancel,
      @NonNull ImageView dailyTargetClose, @NonNull TextView dailyTargetConfirm,
      @NonNull ConstraintLayout dailyTargetContent, @NonNull EditText dailyTargetCount,
      @NonNull TextView dailyTargetTitle) {
    this.rootView = rootView;
    this.dailyTargetBg = dailyTargetBg;
    this.dailyTargetCancel = dailyTargetCancel;
    this.dailyTargetClose = dailyTargetClose;
    this.dailyTargetConfirm = dailyTargetConfirm;
    this.dailyTargetContent = dailyTargetContent;
    this.dailyTargetCount = dailyTargetCount;
    this.dailyTargetTitle = dailyTargetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not applied as layout params.
   */
  @NonNull
  public static Ropev2DialogDailyTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2DialogDailyTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated root, not parent, and parent
    // still supplies layout params; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dralerex_dialog_daily_target, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2DialogDailyTargetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even if every child is present, and no id is reported for it.
      ConstraintLayout dailyTargetBg = (ConstraintLayout) rootView;

      // For example, if cancel and close are found but confirm is not, id holds
      // R.id.daily_target_confirm when the block exits, and content, count and title are never
      // searched.
      id = R.id.daily_target_cancel;
      TextView dailyTargetCancel = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetCancel == null) {
        break missingId;
      }

      id = R.id.daily_target_close;
      ImageView dailyTargetClose = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetClose == null) {
        break missingId;
      }

      id = R.id.daily_target_confirm;
      TextView dailyTargetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetConfirm == null) {
        break missingId;
      }

      id = R.id.daily_target_content;
      ConstraintLayout dailyTargetContent = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetContent == null) {
        break missingId;
      }

      id = R.id.daily_target_count;
      EditText dailyTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetCount == null) {
        break missingId;
      }

      id = R.id.daily_target_title;
      TextView dailyTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetTitle == null) {
        break missingId;
      }

      return new Ropev2DialogDailyTargetBinding((ConstraintLayout) rootView, dailyTargetBg,
          dailyTargetCancel, dailyTargetClose, dailyTargetConfirm, dailyTargetContent,
          dailyTargetCount, dailyTargetTitle);
    }
    // The message uses the full resource name of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
