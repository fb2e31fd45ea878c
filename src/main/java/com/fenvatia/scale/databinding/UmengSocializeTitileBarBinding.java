/*
 * Holds typed references to the seven views of the title bar layout: four Buttons, a nested
 * RelativeLayout, a TextView and a ProgressBar, all under a RelativeLayout root. Either inflate
 * overload builds the layout and passes its root to bind, or bind can be called on a root inflated
 * elsewhere. Each public field is set once in the private constructor, and only bind calls that
 * constructor, after every lookup has succeeded. A binding therefore exists only when all seven
 * views were found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengSocializeTitileBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button umengSocializeTitleBarLeftBt;

  /**
   * This RelativeLayout is a nested view found by ID, separate from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout umengSocializeTitleBarMiddleTab;

  @NonNull
  public final TextView umengSocializeTitleBarMiddleTv;

  @NonNull
  public final Button umengSocializeTitleBarRightBt;

  @NonNull
  public final ProgressBar umengSocializeTitleBarRightBtProgress;

  @NonNull
  public final Button umengSocializeTitleMiddleLeft;

  @NonNull
  public final Button umengSocializeTitleMiddleRight;

  private UmengSocializeTitileBarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button umengSocializeTitleBarLeftBt,
      @NonNull RelativeLayout umengSocializeTitleBarMiddleTab,
      @NonNull TextView umengSocializeTitleBarMiddleTv, @NonNull Button umengSocializeTitleBarRightBt,
      @NonNull ProgressBar umengSocializeTitleBarRightBtProgress,
      @NonNull Button umengSocializeTitleMiddleLeft, @NonNull Button umengSocializeTitleMiddleRight) {
    this.rootView = rootView;
    this.umengSocializeTitleBarLeftBt = umengSocializeTitleBarLeftBt;
    this.umengSocializeTitleBarMiddleTab = umengSocializeTitleBarMiddleTab;
    this.umengSocializeTitleBarMiddleTv = umengSocializeTitleBarMiddleTv;
    this.umengSocializeTitleBarRightBt = umengSocializeTitleBarRightBt;
    this.umengSocializeTitleBarRightBtProgress = umengSocializeTitleBarRightBtProgress;
    this.umengSocializeTitleMiddleLeft = umengSocializeTitleMiddleLeft;
    this.umengSocializeTitleMiddleRight = umengSocializeTitleMiddleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeTitileBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeTitileBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params; the inflater's own
    // attach flag stays false, and addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.umeng_socialize_titile_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeTitileBarBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    // The seven lookups run in the order of the constructor's parameters, and each one sets id
    // before its search, so a break leaves id holding the view that was missing. Reordering them
    // changes which ID a failure reports when several views are absent.
    missingId: {
      id = R.id.umeng_socialize_title_bar_leftBt;
      Button umengSocializeTitleBarLeftBt = rootView.findViewById(id);
      if (umengSocializeTitleBarLeftBt == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_title_bar_middle_tab;
      RelativeLayout umengSocializeTitleBarMiddleTab = rootView.findViewById(id);
      if (umengSocializeTitleBarMiddleTab == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_title_bar_middleTv;
      TextView umengSocializeTitleBarMiddleTv = rootView.findViewById(id);
      if (umengSocializeTitleBarMiddleTv == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_title_bar_rightBt;
      Button umengSocializeTitleBarRightBt = rootView.findViewById(id);
      if (umengSocializeTitleBarRightBt == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_title_bar_rightBt_progress;
      ProgressBar umengSocializeTitleBarRightBtProgress = rootView.findViewById(id);
      if (umengSocializeTitleBarRightBtProgress == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_title_middle_left;
      Button umengSocializeTitleMiddleLeft = rootView.findViewById(id);
      if (umengSocializeTitleMiddleLeft == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_title_middle_right;
      Button umengSocializeTitleMiddleRight = rootView.findViewById(id);
      if (umengSocializeTitleMiddleRight == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new UmengSocializeTitileBarBinding((RelativeLayout) rootView, umengSocializeTitleBarLeftBt,
          umengSocializeTitleBarMiddleTab, umengSocializeTitleBarMiddleTv,
          umengSocializeTitleBarRightBt, umengSocializeTitleBarRightBtProgress,
          umengSocializeTitleMiddleLeft, umengSocializeTitleMiddleRight);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, a missing right button gives a name ending in id/umeng_socialize_title_bar_rightBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
