/*
 * Binds the scale_search_wifi_dialog_layout tree, a RelativeLayout root holding fourteen required
 * children: containers, text views, image views, an EditText and a RecyclerView. Either inflate
 * overload inflates the layout and passes the root to bind, which can also wrap a tree inflated
 * elsewhere. bind looks up each child by ID in a fixed order inside one labelled block and returns
 * the binding only when every lookup succeeds; the first absent view ends the process with a
 * NullPointerException naming its resource. The binding holds only final references and keeps no
 * other state.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * A successful bind is the only path to an instance, so each of the fourteen public fields is
 * non-null; the fields are final, so the references never change, though the views they point to
 * stay mutable.
 */
public final class ScaleSearchWifiDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView scaleSearchWifiCancelBtn;

  @NonNull
  public final ConstraintLayout scaleSearchWifiContentLayout;

  @NonNull
  public final TextView scaleSearchWifiInputPasswordBtn;

  @NonNull
  public final ImageView scaleSearchWifiInputPasswordCancel;

  /**
   * Typed as EditText, so bind fails with ClassCastException if the view under this ID is only a
   * plain TextView.
   */
  @NonNull
  public final EditText scaleSearchWifiInputPasswordEt;

  @NonNull
  public final ConstraintLayout scaleSearchWifiInputPasswordLayout;

  @NonNull
  public final LinearLayout scaleSearchWifiListLayout;

  @NonNull
  public final ConstraintLayout scaleSearchWifiListSearchFailLayout;

  @NonNull
  public final TextView scaleSearchWifiListSearchTips;

  @NonNull
  public final TextView scaleSearchWifiListTv;

  @NonNull
  public final TextView scaleSearchWifiResearchBtn;

  /**
   * This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView scaleSearchWifiRv;

  @NonNull
  public final TextView scaleSearchWifiTipsLayoutContent;

  @NonNull
  public final TextView scaleSearchWifiTipsLayoutTitle;

  /**
   * Private, with parameters in the same alphabetical order bind collects them; adding a view
   * means changing the field list, this signature and the call in bind together.
   */
  private ScaleSearchWifiDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView scaleSearchWifiCancelBtn,
      @NonNull ConstraintLayout scaleSearchWifiContentLayout,
      @NonNull TextView scaleSearchWifiInputPasswordBtn,
      @NonNull ImageView scaleSearchWifiInputPasswordCancel,
      @NonNull EditText scaleSearchWifiInputPasswordEt,
      @NonNull ConstraintLayout scaleSearchWifiInputPasswordLayout,
      @NonNull LinearLayout scaleSearchWifiListLayout,
      @NonNull ConstraintLayout scaleSearchWifiListSearchFailLayout,
      @NonNull TextView scaleSearchWifiListSearchTips, @NonNull TextView scaleSearchWifiListTv,
      @NonNull TextView scaleSearchWifiResearchBtn, @NonNull RecyclerView scaleSearchWifiRv,
      @NonNull TextView scaleSearchWifiTipsLayoutContent,
      @NonNull TextView scaleSearchWifiTipsLayoutTitle) {
    this.rootView = rootView;
    this.scaleSearchWifiCancelBtn = scaleSearchWifiCancelBtn;
    this.scaleSearchWifiContentLayout = scaleSearchWifiContentLayout;
    this.scaleSearchWifiInputPasswordBtn = scaleSearchWifiInputPasswordBtn;
    this.scaleSearchWifiInputPasswordCancel = scaleSearchWifiInputPasswordCancel;
    this.scaleSearchWifiInputPasswordEt = scaleSearchWifiInputPasswordEt;
    this.scaleSearchWifiInputPasswordLayout = scaleSearchWifiInputPasswordLayout;
    this.scaleSearchWifiListLayout = scaleSearchWifiListLayout;
    this.scaleSearchWifiListSearchFailLayout = scaleSearchWifiListSearchFailLayout;
    this.scaleSearchWifiListSearchTips = scaleSearchWifiListSearchTips;
    this.scaleSearchWifiListTv = scaleSearchWifiListTv;
    this.scaleSearchWifiResearchBtn = scaleSearchWifiResearchBtn;
    this.scaleSearchWifiRv = scaleSearchWifiRv;
    this.scaleSearchWifiTipsLayoutContent = scaleSearchWifiTipsLayoutContent;
    this.scaleSearchWifiTipsLayoutTitle = scaleSearchWifiTipsLayoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaleSearchWifiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent-derived layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleSearchWifiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false in the inflater call so the returned view is always this
    // layout's root; attaching, when asked for, is done below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.scale_search_wifi_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleSearchWifiDialogLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a null result, it still identifies the view that
    // failed.
    int id;
    // Each null check exits this labelled block to the throw after it; only a tree with all
    // fourteen views reaches the return.
    missingId: {
      id = R.id.scale_search_wifi_cancel_btn;
      // findViewById walks rootView and its descendants, so a view nested deep inside the content
      // or password containers is still found by its ID.
      ImageView scaleSearchWifiCancelBtn = (ImageView) rootView.findViewById(id);
      if (scaleSearchWifiCancelBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_content_layout;
      ConstraintLayout scaleSearchWifiContentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (scaleSearchWifiContentLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_input_password_btn;
      TextView scaleSearchWifiInputPasswordBtn = (TextView) rootView.findViewById(id);
      if (scaleSearchWifiInputPasswordBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_input_password_cancel;
      ImageView scaleSearchWifiInputPasswordCancel = (ImageView) rootView.findViewById(id);
      if (scaleSearchWifiInputPasswordCancel == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_input_password_et;
      EditText scaleSearchWifiInputPasswordEt = (EditText) rootView.findViewById(id);
      if (scaleSearchWifiInputPasswordEt == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_input_password_layout;
      ConstraintLayout scaleSearchWifiInputPasswordLayout = (ConstraintLayout) rootView.findViewById(id);
      if (scaleSearchWifiInputPasswordLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_list_layout;
      LinearLayout scaleSearchWifiListLayout = (LinearLayout) rootView.findViewById(id);
      if (scaleSearchWifiListLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_list_search_fail_layout;
      ConstraintLayout scaleSearchWifiListSearchFailLayout = (ConstraintLayout) rootView.findViewById(id);
      if (scaleSearchWifiListSearchFailLayout == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_list_search_tips;
      TextView scaleSearchWifiListSearchTips = (TextView) rootView.findViewById(id);
      if (scaleSearchWifiListSearchTips == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_list_tv;
      TextView scaleSearchWifiListTv = (TextView) rootView.findViewById(id);
      if (scaleSearchWifiListTv == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_research_btn;
      TextView scaleSearchWifiResearchBtn = (TextView) rootView.findViewById(id);
      if (scaleSearchWifiResearchBtn == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_rv;
      RecyclerView scaleSearchWifiRv = (RecyclerView) rootView.findViewById(id);
      if (scaleSearchWifiRv == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_tips_layout_content;
      TextView scaleSearchWifiTipsLayoutContent = (TextView) rootView.findViewById(id);
      if (scaleSearchWifiTipsLayoutContent == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_tips_layout_title;
      TextView scaleSearchWifiTipsLayoutTitle = (TextView) rootView.findViewById(id);
      if (scaleSearchWifiTipsLayoutTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a tree with every child but a non-RelativeLayout root fails
      // here with ClassCastException rather than the missing-view exception.
      return new ScaleSearchWifiDialogLayoutBinding((RelativeLayout) rootView,
          scaleSearchWifiCancelBtn, scaleSearchWifiContentLayout, scaleSearchWifiInputPasswordBtn,
          scaleSearchWifiInputPasswordCancel, scaleSearchWifiInputPasswordEt,
          scaleSearchWifiInputPasswordLayout, scaleSearchWifiListLayout,
          scaleSearchWifiListSearchFailLayout, scaleSearchWifiListSearchTips,
          scaleSearchWifiListTv, scaleSearchWifiResearchBtn, scaleSearchWifiRv,
          scaleSearchWifiTipsLayoutContent, scaleSearchWifiTipsLayoutTitle);
    }
    // Example: a tree lacking only scale_search_wifi_rv passes the first eleven checks, breaks at
    // the twelfth with id set to that ID, and getResourceName turns it into the package:id/entry
    // name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
