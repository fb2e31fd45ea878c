/*
 * Connects the device search screen's layout to typed fields. inflate builds the
 * activity_device_search hierarchy and hands its root to bind. bind looks up twelve child views by
 * id and passes the view found under include_layout on to ItemMainTitleLayoutBinding.bind. The
 * resulting object only holds these references, all final and set once by the private constructor.
 * The fields cover a searching section with an animation view, a list, and a failure section with
 * its own buttons and texts, so callers switch between those sections through these references.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

/**
 * Instances come only from bind, because the constructor is private; inflate is the other entry
 * point and ends in bind as well.
 */
public final class ActivityDeviceSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deviceSearchFailBtnLayout;

  @NonNull
  public final TextView deviceSearchFailGiveUpBtn;

  @NonNull
  public final TextView deviceSearchFailRetryBtn;

  @NonNull
  public final LinearLayout deviceSearchFailTipsLayout;

  @NonNull
  public final TextView deviceSearchFailTv;

  @NonNull
  public final CustomLottieView deviceSearchLt;

  @NonNull
  public final TextView deviceSearchResearchBtn;

  @NonNull
  public final RecyclerView deviceSearchRv;

  @NonNull
  public final ConstraintLayout deviceSearchSearchFailLayout;

  @NonNull
  public final ConstraintLayout deviceSearchSearchingLayout;

  @NonNull
  public final TextView deviceSearchTips;

  /**
   * Holds a binding object for the included title section, not the raw included View, so the
   * title's own child views are reached through this field.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  /**
   * Stores the references exactly as bind resolved them, with no checks of its own, since bind
   * calls it only after every lookup returned non-null.
   */
  private ActivityDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceSearchFailBtnLayout, @NonNull TextView deviceSearchFailGiveUpBtn,
      @NonNull TextView deviceSearchFailRetryBtn, @NonNull LinearLayout deviceSearchFailTipsLayout,
      @NonNull TextView deviceSearchFailTv, @NonNull CustomLottieView deviceSearchLt,
      @NonNull TextView deviceSearchResearchBtn, @NonNull RecyclerView deviceSearchRv,
      @NonNull ConstraintLayout deviceSearchSearchFailLayout,
      @NonNull ConstraintLayout deviceSearchSearchingLayout, @NonNull TextView deviceSearchTips,
      @NonNull ItemMainTitleLayoutBinding includeLayout) {
    this.rootView = rootView;
    this.deviceSearchFailBtnLayout = deviceSearchFailBtnLayout;
    this.deviceSearchFailGiveUpBtn = deviceSearchFailGiveUpBtn;
    this.deviceSearchFailRetryBtn = deviceSearchFailRetryBtn;
    this.deviceSearchFailTipsLayout = deviceSearchFailTipsLayout;
    this.deviceSearchFailTv = deviceSearchFailTv;
    this.deviceSearchLt = deviceSearchLt;
    this.deviceSearchResearchBtn = deviceSearchResearchBtn;
    this.deviceSearchRv = deviceSearchRv;
    this.deviceSearchSearchFailLayout = deviceSearchSearchFailLayout;
    this.deviceSearchSearchingLayout = deviceSearchSearchingLayout;
    this.deviceSearchTips = deviceSearchTips;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards with addView, so the returned
   * root is the layout's own root and never the parent. A non-null parent still lets the inflater
   * build layout params for the root. When attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and stops at the first null. With both device_search_rv
   * and device_search_tips absent, only device_search_rv is reported because it is checked first.
   * findChildViewById searches below rootView, so an id carried by rootView itself would not be
   * found.
   */
  @NonNull
  public static ActivityDeviceSearchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.device_search_fail_btn_layout;
      LinearLayout deviceSearchFailBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchFailBtnLayout == null) {
        break missingId;
      }

      id = R.id.device_search_fail_give_up_btn;
      TextView deviceSearchFailGiveUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchFailGiveUpBtn == null) {
        break missingId;
      }

      id = R.id.device_search_fail_retry_btn;
      TextView deviceSearchFailRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchFailRetryBtn == null) {
        break missingId;
      }

      id = R.id.device_search_fail_tips_layout;
      LinearLayout deviceSearchFailTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchFailTipsLayout == null) {
        break missingId;
      }

      id = R.id.device_search_fail_tv;
      TextView deviceSearchFailTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchFailTv == null) {
        break missingId;
      }

      id = R.id.device_search_lt;
      CustomLottieView deviceSearchLt = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchLt == null) {
        break missingId;
      }

      id = R.id.device_search_research_btn;
      TextView deviceSearchResearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchResearchBtn == null) {
        break missingId;
      }

      id = R.id.device_search_rv;
      RecyclerView deviceSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchRv == null) {
        break missingId;
      }

      id = R.id.device_search_search_fail_layout;
      ConstraintLayout deviceSearchSearchFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchSearchFailLayout == null) {
        break missingId;
      }

      id = R.id.device_search_searching_layout;
      ConstraintLayout deviceSearchSearchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchSearchingLayout == null) {
        break missingId;
      }

      id = R.id.device_search_tips;
      TextView deviceSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchTips == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Fetched as a plain View because its concrete type belongs to the other layout. Its inner
      // views are then resolved by ItemMainTitleLayoutBinding.bind rather than here.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      // Reached only when all twelve lookups found a view. The passed view and the resolved
      // children become the binding's fields.
      return new ActivityDeviceSearchBinding((ConstraintLayout) rootView, deviceSearchFailBtnLayout,
          deviceSearchFailGiveUpBtn, deviceSearchFailRetryBtn, deviceSearchFailTipsLayout,
          deviceSearchFailTv, deviceSearchLt, deviceSearchResearchBtn, deviceSearchRv,
          deviceSearchSearchFailLayout, deviceSearchSearchingLayout, deviceSearchTips,
          binding_includeLayout);
    }
    // Turns the last assigned id into its resource name, of the form package:id/device_search_rv,
    // so the exception message names the absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
