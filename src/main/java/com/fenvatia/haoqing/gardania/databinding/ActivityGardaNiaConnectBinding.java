/*
 * Wraps the inflated connect layout: a ConstraintLayout root plus a retry button, a reconnect
 * scroll container, a PAG animation view, a title and a state text. The inflate overloads produce
 * a root view and pass it to bind, which is also the entry for an already inflated view; bind
 * resolves the five children by id in declaration order and creates the holder only if every one
 * is found, otherwise it throws naming the first missing id.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.ui.view.CustomNestedScrollView;

import org.libpag.PAGView;

public final class ActivityGardaNiaConnectBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final CustomNestedScrollView cvReConnect;

  /**
   * The view under this id must be a PAGView or a subclass, or the generic lookup in bind fails
   * with ClassCastException on assignment.
   */
  @NonNull
  public final PAGView searchView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvState;

  private ActivityGardaNiaConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRetry, @NonNull CustomNestedScrollView cvReConnect,
      @NonNull PAGView searchView, @NonNull TextView titleName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.cvReConnect = cvReConnect;
    this.searchView = searchView;
    this.titleName = titleName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardaNiaConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent only as the source of layout params; the
    // later addView does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fascia_gun_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardaNiaConnectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cvReConnect;
      CustomNestedScrollView cvReConnect = ViewBindings.findChildViewById(rootView, id);
      if (cvReConnect == null) {
        break missingId;
      }

      id = R.id.searchView;
      PAGView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityGardaNiaConnectBinding((ConstraintLayout) rootView, btnRetry, cvReConnect,
          searchView, titleName, tvState);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
